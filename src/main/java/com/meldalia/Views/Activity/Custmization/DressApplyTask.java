/*
 * Posts a DressApplyUiTask to DressActivity's UI thread; the thread started by
 * DressActivityClickListener does nothing else.
 */
package com.meldalia.Views.Activity.Custmization;

final class DressApplyTask implements Runnable {

    final DressActivity activity;

    DressApplyTask(DressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        this.activity.runOnUiThread(new DressApplyUiTask(this));
    }
}
