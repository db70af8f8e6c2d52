/*
 * Posts a FaceApplyUiTask to FaceActivity's UI thread; the thread started by
 * FaceActivityClickListener does nothing else.
 */
package com.meldalia.Views.Activity.Custmization;

final class FaceApplyTask implements Runnable {

    final FaceActivity activity;

    FaceApplyTask(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        this.activity.runOnUiThread(new FaceApplyUiTask(this));
    }
}
