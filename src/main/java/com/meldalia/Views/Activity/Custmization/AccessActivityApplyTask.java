/*
 * Posts an AccessActivityApplyUiTask to AccessActivity's UI thread, so the capture and save run
 * there whichever thread calls run().
 */
package com.meldalia.Views.Activity.Custmization;

final class AccessActivityApplyTask implements Runnable {

    final AccessActivity activity;

    AccessActivityApplyTask(AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        this.activity.runOnUiThread(new AccessActivityApplyUiTask(this));
    }
}
