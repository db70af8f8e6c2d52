package com.meldalia.Views.Activity;

import android.util.Log;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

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
    public final void onAdLoaded(Ad ad) {
        Log.e("hmm", "g ho gya");
    }

    @Override
    public final void onError(AdError error) {
        Log.e("hmm", "Interstitial ad failed to load: " + error.getErrorMessage());
        // The activity closes right after the error is logged.
        photoView.finish();
    }

    @Override
    public final void onInterstitialDismissed() {
        photoView.finish();
    }
}
