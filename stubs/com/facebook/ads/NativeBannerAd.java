// Stand-in for the ad SDK's NativeBannerAd: a native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        register(adView, clickableViews);
    }
}
