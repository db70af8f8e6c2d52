/*
 * Watches touches on the views PhotoView attaches it to without taking them: onTouch returns false
 * for every event, so each view's own click and scroll handling still runs.
 */
package com.meldalia.Views.Activity;

import android.view.MotionEvent;
import android.view.View;

final class PhotoViewAdTouchListener implements View.OnTouchListener {
    private PhotoView photoView;

    PhotoViewAdTouchListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Actions other than ACTION_DOWN skip the switch entirely.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
            }
        }
        return false;
    }
}
