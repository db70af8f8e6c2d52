/*
 * Runs on the UI thread once PhotoRotationApplyTask posts it: captures the canvas, saves it with
 * BitmapStore, deletes the temp file, shows a toast and hides the progress view.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;
import android.widget.Toast;

import com.meldalia.Utils.BitmapStore;

final class PhotoRotationApplyUiTask implements Runnable {

    private PhotoRotationApplyTask task;

    PhotoRotationApplyUiTask(PhotoRotationApplyTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.rotation.bitmap = this.task.rotation.captureCanvas();
        BitmapStore.saveBitmap(this.task.rotation, this.task.rotation.bitmap);

        // Skipped when the temp file is already gone.
        if (this.task.rotation.tempFile.exists()) this.task.rotation.tempFile.delete();

        Toast.makeText(this.task.rotation, "Your setting successfully applied", Toast.LENGTH_LONG).show();

        this.task.rotation.progressView.setVisibility(View.GONE);
    }
}
