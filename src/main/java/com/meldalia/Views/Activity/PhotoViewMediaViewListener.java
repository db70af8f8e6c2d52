package com.meldalia.Views.Activity;

import android.util.Log;

import com.facebook.ads.ad;

final class PhotoViewMediaViewListener implements ad {
    private PhotoView photoView;

    PhotoViewMediaViewListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    /**
     * These callbacks only write one info line each under the tag "g" and never touch photoView,
     * so order and repeat calls change nothing.
     */
    @Override
    public final void a() {
        Log.i("g", "MediaViewEvent: Paused");
    }

    @Override
    public final void a(float f) {
        // The volume value is logged exactly as received, with no range check.
        Log.i("g", "MediaViewEvent: Volume " + f);
    }

    @Override
    public final void b() {
        Log.i("g", "MediaViewEvent: Play");
    }

    @Override
    public final void c() {
        Log.i("g", "MediaViewEvent: FullscreenBackground");
    }

    @Override
    public final void d() {
        Log.i("g", "MediaViewEvent: FullscreenForeground");
    }

    @Override
    public final void e() {
        Log.i("g", "MediaViewEvent: ExitFullscreen");
    }

    @Override
    public final void f() {
        Log.i("g", "MediaViewEvent: EnterFullscreen");
    }

    @Override
    public final void g() {
        Log.i("g", "MediaViewEvent: Completed");
    }
}
