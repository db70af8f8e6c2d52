// Stand-in for the ad SDK's InterstitialAd: v under its plain name.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends v {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }
}
