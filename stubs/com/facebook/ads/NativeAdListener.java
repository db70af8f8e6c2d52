// Stand-in for the ad SDK's NativeAdListener: onAdLoaded(ad) is the loaded callback; nothing calls a() or b(ad).
package com.facebook.ads;

public interface NativeAdListener {
    void a();

    void onAdLoaded(Ad ad);

    void onError(AdError error);

    void b(Ad ad);
}
