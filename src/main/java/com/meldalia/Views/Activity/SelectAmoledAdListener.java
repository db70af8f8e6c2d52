/*
 * Receives native banner events for a SelectAmoledPhoto screen and fills the banner only when the
 * loaded ad is the instance that screen holds; the other callbacks do nothing.
 */
package com.meldalia.Views.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class SelectAmoledAdListener implements NativeAdListener {
    private SelectAmoledPhoto photo;

    SelectAmoledAdListener(SelectAmoledPhoto photo) {
        this.photo = photo;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The identity check skips callbacks for any other ad object, and each matching callback
        // fills the banner again.
        if (photo.nativeBannerAd != null && photo.nativeBannerAd == ad) {
            SelectAmoledPhoto.populateNativeAd(photo, photo.nativeBannerAd);
        }

    }

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void b(Ad ad) {
    }
}
