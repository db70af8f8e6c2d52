/*
 * Touch listener for PhotoRotation views that never consumes an event.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.MotionEvent;
import android.view.View;

final class PhotoRotationTouchListener implements View.OnTouchListener {

    private PhotoRotation rotation;

    PhotoRotationTouchListener(PhotoRotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.getId();
        }
        // Returning false leaves the touch unconsumed, so the view's own click and touch handling
        // still runs.
        return false;
    }
}
