package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.at;

/**
 * Fills the banner only for the ad instance this activity holds.
 */
final class DressAdListener implements at {

    private DressActivity activity;

    DressAdListener(DressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        // Callbacks for a null or different ad are ignored.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {

            DressActivity.showNativeAd(this.activity, this.activity.nativeBannerAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g adError) {

    }

    @Override
    public final void b(android.support.design.widget.g ad) {

    }
}
