package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.at;

/**
 * Populates the banner only for the ad held in nativeBannerAd.
 */
final class FaceAdListener implements at {

    private FaceActivity activity;

    FaceAdListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        // A null field or a different ad instance skips population.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {

            this.activity.populateNativeAd(this.activity.nativeBannerAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g adError) {

    }

    @Override
    public final void b(android.support.design.widget.g ad) {

    }
}
