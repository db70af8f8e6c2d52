package com.meldalia.Views.Activity.Custmization;

import com.facebook.ads.at;

/**
 * Fills the native banner only for the ad this screen holds.
 */
final class PhotoRotationAdListener implements at {

    private PhotoRotation rotation;

    PhotoRotationAdListener(PhotoRotation rotation) {
        this.rotation = rotation;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        // A null field, or a callback for a different ad instance, is ignored by this reference
        // comparison.
        if (this.rotation.nativeBannerAd != null && this.rotation.nativeBannerAd == ad) {

            this.rotation.populateNativeAd(this.rotation.nativeBannerAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g adError) {

    }

    @Override
    public final void b(android.support.design.widget.g ad) {

    }
}
