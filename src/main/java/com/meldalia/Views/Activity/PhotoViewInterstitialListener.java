package com.meldalia.Views.Activity;

import android.util.Log;

/**
 * The error callback and b() both end the photo view; a() with a g only logs.
 */
final class PhotoViewInterstitialListener implements com.facebook.ads.z {

    private PhotoView photoView;

    PhotoViewInterstitialListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(android.support.design.widget.g gVar) {
        Log.e("hmm", "g ho gya");
    }

    @Override
    public final void a(com.facebook.ads.g error) {
        Log.e("hmm", "Interstitial ad failed to load: " + error.b());
        // The activity closes right after the error is logged.
        photoView.finish();
    }

    @Override
    public final void b() {
        photoView.finish();
    }
}
