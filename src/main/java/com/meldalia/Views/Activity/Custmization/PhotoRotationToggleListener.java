/*
 * Vertically flips the preview on one tap and undoes it on the next by switching which image view
 * is visible.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

final class PhotoRotationToggleListener implements View.OnClickListener {

    private PhotoRotation rotation;

    PhotoRotationToggleListener(PhotoRotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public final void onClick(View view) {

        // Toggles between the vertically flipped preview and the previously shown image
        if (this.rotation.flipCount == 0) {

            this.rotation.mainImageView.setVisibility(View.GONE);
            this.rotation.horizontalImageView.setVisibility(View.GONE);
            this.rotation.verticalImageView.setVisibility(View.VISIBLE);

            // flipCount is 1 while the vertical view shows; any value other than 0 or 1 makes a
            // tap do nothing.
            this.rotation.flipCount++;
        } else if (this.rotation.flipCount == 1) {

            this.rotation.flipCount--;

            this.rotation.verticalImageView.setVisibility(View.GONE);

            // flipState 1 brings back horizontalImageView; the rotate listeners reset it to 0, so
            // after a rotation mainImageView returns.
            if (this.rotation.flipState == 1) {

                this.rotation.horizontalImageView.setVisibility(View.VISIBLE);
            } else {

                this.rotation.mainImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
