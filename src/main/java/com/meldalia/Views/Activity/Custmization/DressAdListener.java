/*
 * Passes a loaded native ad to DressActivity.showNativeAd when it is the ad the activity currently
 * holds; the other callbacks have empty bodies.
 */
package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class DressAdListener implements NativeAdListener {

    private DressActivity activity;

    DressAdListener(DressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Compared by reference, so a callback from any ad other than the one now in
        // nativeBannerAd is ignored.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {

            DressActivity.showNativeAd(this.activity, this.activity.nativeBannerAd);
        }
    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final void b(Ad ad) {

    }
}
