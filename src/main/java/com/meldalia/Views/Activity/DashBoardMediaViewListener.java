/*
 * Each callback from the native ad's media view writes one info line under the log tag "g" and
 * returns; none reads or changes the dashboard, so playback, volume and fullscreen changes leave
 * the screen's state as it was.
 */
package com.meldalia.Views.Activity;

import android.util.Log;

import com.facebook.ads.MediaViewListener;

// Logs the media view events of the dashboard's native ad
final class DashBoardMediaViewListener implements MediaViewListener {
    private DashBoard dashBoard;

    DashBoardMediaViewListener(DashBoard dashBoard){
        this.dashBoard  = dashBoard;
    }

    @Override
    public final void onPause() {
        Log.i("g", "MediaViewEvent: Paused");
    }

    @Override
    public final void onVolumeChange(float volume) {
        // Concatenation prints the float as Java formats it, so a volume of 0.5 logs
        // "MediaViewEvent: Volume 0.5".
        Log.i("g", "MediaViewEvent: Volume " + volume);
    }

    @Override
    public final void onPlay() {
        Log.i("g", "MediaViewEvent: Play");
    }

    @Override
    public final void onFullscreenBackground() {
        Log.i("g", "MediaViewEvent: FullscreenBackground");
    }

    @Override
    public final void onFullscreenForeground() {
        Log.i("g", "MediaViewEvent: FullscreenForeground");
    }

    @Override
    public final void onExitFullscreen() {
        Log.i("g", "MediaViewEvent: ExitFullscreen");
    }

    @Override
    public final void onEnterFullscreen() {
        Log.i("g", "MediaViewEvent: EnterFullscreen");
    }

    @Override
    public final void onComplete() {
        Log.i("g", "MediaViewEvent: Completed");
    }
}
