/*
 * Toggles PhotoRotation between its main and horizontally flipped image views, recording the
 * choice in flipState, where 0 means main and 1 means horizontal.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

final class SwapHorizontalListener implements View.OnClickListener {
    private PhotoRotation owner;

    SwapHorizontalListener(PhotoRotation owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // From state 0 only the horizontal view stays visible, and from state 1 only the main
        // view. Any other flipState value makes the tap do nothing.
        if (owner.flipState == 0) {
            owner.mainImageView.setVisibility(View.GONE);
            owner.horizontalImageView.setVisibility(View.VISIBLE);
            owner.verticalImageView.setVisibility(View.GONE);
            owner.flipState += 1;


        } else if (owner.flipState == 1) {



            owner.flipState -= 1;

            owner.horizontalImageView.setVisibility(View.GONE);
            owner.mainImageView.setVisibility(View.VISIBLE);
            owner.verticalImageView.setVisibility(View.GONE);
        }
    }
}
