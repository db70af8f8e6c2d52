// The dashboard's native ad listener: fills the ad views once its ad has loaded
package com.meldalia.Views.Activity;

import com.facebook.ads.at;

final class DashBoardNativeAdListener implements at {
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
    public final void a(android.support.design.widget.g gVar) {
        if (dashBoard.nativeAd != null && dashBoard.nativeAd == gVar) {
            dashBoard.populateNativeAd(dashBoard.nativeAd);
        }
    }

    @Override
    public final void a(com.facebook.ads.g error) {
    }

    @Override
    public final void b(android.support.design.widget.g gVar) {
    }
}
