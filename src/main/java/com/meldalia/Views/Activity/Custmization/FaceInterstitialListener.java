package com.meldalia.Views.Activity.Custmization;

import android.util.Log;

import com.facebook.ads.z;

/**
 * Both callbacks below that finish the activity close the screen.
 */
final class FaceInterstitialListener implements z {

    private FaceActivity activity;

    FaceInterstitialListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        Log.e("hmm", "g ho gya");
    }

    @Override
    public final void a(com.facebook.ads.g adError) {
        // Logs the error text from adError.b(), then closes the screen.
        Log.e("hmm", "Interstitial ad failed to load: " + adError.b());
        this.activity.finish();
    }

    @Override
    public final void b() {
        this.activity.finish();
    }
}
