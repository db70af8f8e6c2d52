/*
 * Passes a loaded native ad to PhotoCropping.populateNativeAd when it is the ad the activity
 * currently holds; the other callbacks have empty bodies.
 */
package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class PhotoCroppingAdListener implements NativeAdListener {

    private PhotoCropping cropping;

    PhotoCroppingAdListener(PhotoCropping cropping) {
        this.cropping = cropping;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Compared by reference, so a callback from any ad other than the one now held in
        // nativeBannerAd is ignored.
        if (this.cropping.nativeBannerAd != null && this.cropping.nativeBannerAd == ad) {

            this.cropping.populateNativeAd(this.cropping.nativeBannerAd);
        }
    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final void b(Ad ad) {

    }
}
