package com.meldalia.Views.Activity;

import com.facebook.ads.at;

final class SelectAmoledAdListener implements at {
    private SelectAmoledPhoto photo;

    SelectAmoledAdListener(SelectAmoledPhoto photo) {
        this.photo = photo;
    }

    @Override
    public final void a() {
    }

    /**
     * Fills the banner only when the callback's object is the same instance held in
     * photo.nativeBannerAd.
     */
    @Override
    public final void a(android.support.design.widget.g gVar) {
        // A null field or a callback from any other instance is ignored.
        if (photo.nativeBannerAd != null && photo.nativeBannerAd == gVar) {
            SelectAmoledPhoto.populateNativeAd(photo, photo.nativeBannerAd);
        }

    }

    @Override
    public final void a(com.facebook.ads.g error) {
    }

    @Override
    public final void b(android.support.design.widget.g gVar) {
    }
}
