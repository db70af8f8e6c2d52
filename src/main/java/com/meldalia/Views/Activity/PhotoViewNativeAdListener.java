package com.meldalia.Views.Activity;

import com.facebook.ads.at;

final class PhotoViewNativeAdListener implements at {
    private PhotoView photoView;

    PhotoViewNativeAdListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final void a() {
    }

    /**
     * Fills the ad view only when the callback's object is the same instance held in
     * photoView.nativeAd.
     */
    @Override
    public final void a(android.support.design.widget.g gVar) {
        // A null field or a callback from any other instance is ignored.
        if (photoView.nativeAd != null && photoView.nativeAd == gVar) {
            photoView.populateNativeAd(photoView.nativeAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g error) {
    }

    @Override
    public final void b(android.support.design.widget.g gVar) {
    }
}
