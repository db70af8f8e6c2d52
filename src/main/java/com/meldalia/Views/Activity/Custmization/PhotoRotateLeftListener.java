/*
 * Turns mainImageView 90 degrees counter-clockwise per tap after switching back from any flipped
 * preview.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

final class PhotoRotateLeftListener implements View.OnClickListener {

    private PhotoRotation rotation;

    PhotoRotateLeftListener(PhotoRotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public final void onClick(View view) {

        this.rotation.mainImageView.setVisibility(View.VISIBLE);
        this.rotation.horizontalImageView.setVisibility(View.GONE);
        this.rotation.verticalImageView.setVisibility(View.GONE);
        // Neither flip shows now, so the next flip tap flips again rather than restoring
        this.rotation.flipCount = 0;
        // flipState 0 makes PhotoRotationToggleListener restore mainImageView, not
        // horizontalImageView, when it next un-flips.
        this.rotation.flipState = 0;
        // Not wrapped: from 0, four taps give -360, which is drawn the same as 0.
        this.rotation.rotation -= 90;
        this.rotation.mainImageView.setRotation(this.rotation.rotation);
    }
}
