// The dashboard's native ad listener: fills the ad views once its ad has loaded
package com.meldalia.Views.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class DashBoardNativeAdListener implements NativeAdListener {
    private DashBoard dashBoard;

    DashBoardNativeAdListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void a() {
    }

    /**
     * Fills the ad view only when the callback's object is the same instance held in
     * dashBoard.nativeAd.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        if (dashBoard.nativeAd != null && dashBoard.nativeAd == ad) {
            dashBoard.populateNativeAd(dashBoard.nativeAd);
        }
    }

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void b(Ad ad) {
    }
}
