// Stand-in for the ad SDK's NativeBannerAd: au under its plain name.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends au {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
