package com.meldalia.Views.Activity.Custmization;

import android.util.Log;

import com.facebook.ads.z;

/**
 * Both callbacks below that finish the activity close this screen.
 */
final class PhotoRotationInterstitialListener implements z {

    private PhotoRotation rotation;

    PhotoRotationInterstitialListener(PhotoRotation rotation) {
        this.rotation = rotation;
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
        this.rotation.finish();
    }

    @Override
    public final void b() {
        this.rotation.finish();
    }
}
