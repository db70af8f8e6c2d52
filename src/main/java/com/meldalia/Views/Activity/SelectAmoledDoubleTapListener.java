/*
 * Times presses on its view and finishes the given SelectAmoledPhoto screen on a short tap that
 * starts a new tap sequence. It returns true for every event, consuming it.
 */
package com.meldalia.Views.Activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class SelectAmoledDoubleTapListener implements View.OnTouchListener {

    private SelectAmoledPhoto photo;

    private int tapCount;
    private Handler handler;
    private long lastTapTime;
    private long downTime;

    SelectAmoledDoubleTapListener(SelectAmoledPhoto photo) {
        this.photo = photo;
        this.handler = new Handler();
        tapCount = 0;
        lastTapTime = 0;
        downTime = 0;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN; the press start time is recorded.
            case 0:
                downTime = System.currentTimeMillis();
                break;
            // Action 1 is ACTION_UP. A press longer than the tap timeout resets both counters,
            // while a quicker one counts as a tap.
            case 1:
                handler.removeCallbacksAndMessages(null);
                if (System.currentTimeMillis() - downTime > ((long) ViewConfiguration.getTapTimeout())) {
                    tapCount = 0;
                    lastTapTime = 0;
                } else {
                    // A tap with no earlier tap, or one after the double-tap timeout, restarts the
                    // count at 1, so finish runs. A second quick tap within the timeout makes the
                    // count 2 and does not call finish again.
                    if (tapCount <= 0 || System.currentTimeMillis() - lastTapTime >= ((long) ViewConfiguration.getDoubleTapTimeout())) {
                        tapCount = 1;
                    } else {
                        tapCount++;
                    }
                    lastTapTime = System.currentTimeMillis();
                    if (tapCount == 1) {
                        photo.finish();
                    }
                }
                break;
        }
        return true;
    }
}
