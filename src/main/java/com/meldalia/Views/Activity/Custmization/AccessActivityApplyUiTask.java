/*
 * Runs on the UI thread once AccessActivityApplyTask posts it: captures the layout, saves it with
 * BitmapStore, deletes the temp file, shows a toast and hides the progress view.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;
import android.widget.Toast;

import com.meldalia.Utils.BitmapStore;

final class AccessActivityApplyUiTask implements Runnable {

    private AccessActivityApplyTask task;

    AccessActivityApplyUiTask(AccessActivityApplyTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.activity.bitmap = AccessActivity.captureLayoutBitmap(this.task.activity);
        BitmapStore.saveBitmap(this.task.activity, this.task.activity.bitmap);

        // Skipped when the temp file is already gone.
        if (this.task.activity.tempFile.exists()) this.task.activity.tempFile.delete();

        Toast.makeText(this.task.activity, "Your setting successfully applied", Toast.LENGTH_LONG).show();

        this.task.activity.progressView.setVisibility(View.GONE);
    }
}
