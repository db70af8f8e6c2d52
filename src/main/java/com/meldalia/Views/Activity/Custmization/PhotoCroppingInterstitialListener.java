package com.meldalia.Views.Activity.Custmization;

import android.util.Log;

final class PhotoCroppingInterstitialListener implements com.facebook.ads.z {
    private PhotoCropping owner;

    PhotoCroppingInterstitialListener(PhotoCropping owner) {
        this.owner = owner;
    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        Log.e("hmm", "g ho gya");
    }

    /**
     * Finishing on error means a back press that showed this listener still leaves the screen when
     * the ad cannot load.
     */
    @Override
    public final void a(com.facebook.ads.g adError) {
        Log.e("hmm", ("Interstitial ad failed to load: " + adError.b()));
        owner.finish();
    }

    @Override
    public final void a() {
    }

    /**
     * Finishes the owner, which completes the back navigation the activity started.
     */
    @Override
    public final void b() {
        owner.finish();
    }
}
