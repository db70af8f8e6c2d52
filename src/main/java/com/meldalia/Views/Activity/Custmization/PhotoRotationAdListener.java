/*
 * Passes a loaded native ad to PhotoRotation.populateNativeAd when it is the ad the activity
 * currently holds; the other callbacks have empty bodies.
 */
package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class PhotoRotationAdListener implements NativeAdListener {

    private PhotoRotation rotation;

    PhotoRotationAdListener(PhotoRotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Compared by reference, so a callback from any ad other than the one now held in
        // nativeBannerAd is ignored.
        if (this.rotation.nativeBannerAd != null && this.rotation.nativeBannerAd == ad) {

            this.rotation.populateNativeAd(this.rotation.nativeBannerAd);
        }
    }

    @Override
    public final void onError(AdError adError) {

    }

    @Override
    public final void b(Ad ad) {

    }
}
