/*
 * Posts a PhotoRotationApplyUiTask to PhotoRotation's UI thread, so the capture and save run there
 * whichever thread calls run().
 */
package com.meldalia.Views.Activity.Custmization;

final class PhotoRotationApplyTask implements Runnable {

    final PhotoRotation rotation;

    PhotoRotationApplyTask(PhotoRotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public final void run() {

        this.rotation.runOnUiThread(new PhotoRotationApplyUiTask(this));
    }
}
