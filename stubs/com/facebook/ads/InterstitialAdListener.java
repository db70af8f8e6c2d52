// Stand-in for the ad SDK's InterstitialAdListener: onInterstitialDismissed() is the dismissal; nothing calls a().
package com.facebook.ads;

public interface InterstitialAdListener {
    void a();

    void onAdLoaded(Ad ad);

    void onError(AdError error);

    void onInterstitialDismissed();
}
