// Stand-in for the ad SDK's NativeBannerAd (obfuscated name): a native banner ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class au extends NativeAdBase {
    public au(Context context, String placementId) {
    }

    public void a(View adView, AdIconView iconView, List<View> clickableViews) {
        register(adView, clickableViews);
    }
}
