package com.meldalia.Views.Activity.Custmization;

import android.util.Log;

import com.facebook.ads.z;

/**
 * The two callbacks below both finish the activity.
 */
final class AccessActivityInterstitialListener implements z {

    private AccessActivity activity;

    AccessActivityInterstitialListener(AccessActivity activity) {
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
