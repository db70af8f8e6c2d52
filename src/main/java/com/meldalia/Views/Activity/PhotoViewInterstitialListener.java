package com.meldalia.Views.Activity;

import android.util.Log;

/**
 * The error callback and the dismissal both end the photo view; the loaded callback only logs.
 */
final class PhotoViewInterstitialListener implements com.facebook.ads.InterstitialAdListener {

    private PhotoView photoView;

    PhotoViewInterstitialListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onAdLoaded(com.facebook.ads.Ad ad) {
        Log.e("hmm", "g ho gya");
    }

    @Override
    public final void onError(com.facebook.ads.AdError error) {
        Log.e("hmm", "Interstitial ad failed to load: " + error.getErrorMessage());
        // The activity closes right after the error is logged.
        photoView.finish();
    }

    @Override
    public final void onInterstitialDismissed() {
        photoView.finish();
    }
}
