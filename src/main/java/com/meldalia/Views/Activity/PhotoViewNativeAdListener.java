/*
 * Fills the photo view's native ad views once its ad has loaded; every other callback, onError
 * included, does nothing, so a failed load leaves those views unfilled.
 */
package com.meldalia.Views.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class PhotoViewNativeAdListener implements NativeAdListener {
    private PhotoView photoView;

    PhotoViewNativeAdListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // A callback for any other ad object is ignored.
        if (photoView.nativeAd != null && photoView.nativeAd == ad) {
            photoView.populateNativeAd(photoView.nativeAd);
        }
    }

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void b(Ad ad) {
    }
}
