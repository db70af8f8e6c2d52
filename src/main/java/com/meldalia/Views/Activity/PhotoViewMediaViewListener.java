/*
 * Logs the media view events of the photo view's native ad: each callback writes one info line
 * under the tag "g", the same lines DashBoardMediaViewListener writes, and none reads or changes
 * photoView.
 */
package com.meldalia.Views.Activity;

import android.util.Log;

import com.facebook.ads.MediaViewListener;

final class PhotoViewMediaViewListener implements MediaViewListener {
    private PhotoView photoView;

    PhotoViewMediaViewListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final void onPause() {
        Log.i("g", "MediaViewEvent: Paused");
    }

    @Override
    public final void onVolumeChange(float volume) {
        // Concatenation prints the float as Java formats it, so a volume of 1.0 logs
        // "MediaViewEvent: Volume 1.0".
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
