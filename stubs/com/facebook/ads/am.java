// Stand-in for the ad SDK's NativeAd (obfuscated name): a native ad with a body and media.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class am extends NativeAdBase {
    public am(Context context, String placementId) {
    }

    public String j() {
        return "Ad body";
    }

    public void a(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        register(adView, clickableViews);
    }
}
