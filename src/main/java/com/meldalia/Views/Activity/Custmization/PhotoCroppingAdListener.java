package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.at;

/**
 * Populates the banner only for the ad instance held in nativeBannerAd.
 */
final class PhotoCroppingAdListener implements at {

    private PhotoCropping cropping;

    PhotoCroppingAdListener(PhotoCropping cropping) {
        this.cropping = cropping;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        // Callbacks for a null or different ad are ignored.
        if (this.cropping.nativeBannerAd != null && this.cropping.nativeBannerAd == ad) {

            this.cropping.populateNativeAd(this.cropping.nativeBannerAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g adError) {

    }

    @Override
    public final void b(android.support.design.widget.g ad) {

    }
}
