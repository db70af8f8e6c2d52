/*
 * Interstitial callbacks for PhotoCropping, set when back shows the ad. A load error or dismissal
 * finishes the activity, completing the back action the ad stood in for, while a successful load
 * is only logged.
 */
package com.meldalia.Views.Activity.Custmization;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class PhotoCroppingInterstitialListener implements InterstitialAdListener {
    private PhotoCropping owner;

    PhotoCroppingInterstitialListener(PhotoCropping owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.e("hmm", "g ho gya");
    }

    @Override
    public final void onError(AdError adError) {
        Log.e("hmm", ("Interstitial ad failed to load: " + adError.getErrorMessage()));
        owner.finish();
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onInterstitialDismissed() {
        owner.finish();
    }
}
