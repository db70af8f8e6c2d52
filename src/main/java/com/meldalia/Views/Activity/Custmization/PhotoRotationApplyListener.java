/*
 * Apply tap for PhotoRotation: it shows the progress view, then runs PhotoRotationApplyTask on a
 * new thread so the UI thread stays free.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

final class PhotoRotationApplyListener implements View.OnClickListener {
    private PhotoRotation owner;

    PhotoRotationApplyListener(PhotoRotation owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PhotoRotation owner = this.owner;


        owner.progressView.setVisibility(View.VISIBLE);
        (new Thread(new PhotoRotationApplyTask(owner))).start();
    }
}
