package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.at;

/**
 * Populates the native banner only when the callback's ad is the one held in nativeBannerAd.
 */
final class AccessActivityAdListener implements at {

    private AccessActivity activity;

    AccessActivityAdListener(AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        // The null check and reference equality skip other ad instances.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {

            AccessActivity.showNativeAd(this.activity, this.activity.nativeBannerAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g adError) {

    }

    @Override
    public final void b(android.support.design.widget.g ad) {

    }
}
