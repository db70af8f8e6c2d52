/*
 * Touch listener for DressActivity views that never consumes an event.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.MotionEvent;
import android.view.View;

final class DressTouchListener implements View.OnTouchListener {

    private DressActivity activity;

    DressTouchListener(DressActivity activity) {
        this.activity = activity;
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
