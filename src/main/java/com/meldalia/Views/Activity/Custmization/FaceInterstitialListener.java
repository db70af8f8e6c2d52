/*
 * Handles interstitial ad callbacks for FaceActivity: a load only logs, while a load failure or
 * the user dismissing the ad both finish the activity, so the screen closes either way.
 */
package com.meldalia.Views.Activity.Custmization;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class FaceInterstitialListener implements InterstitialAdListener {

    private FaceActivity activity;

    FaceInterstitialListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Only logs; nothing in this listener shows the ad once it has loaded.
        Log.e("hmm", "g ho gya");
    }

    @Override
    public final void onError(AdError adError) {
        // Logs the error text from adError.getErrorMessage(), then closes the screen.
        Log.e("hmm", "Interstitial ad failed to load: " + adError.getErrorMessage());
        this.activity.finish();
    }

    @Override
    public final void onInterstitialDismissed() {
        this.activity.finish();
    }
}
