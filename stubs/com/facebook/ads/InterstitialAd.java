// Stand-in for the ad SDK's InterstitialAd: no ad service; a shown ad is dismissed on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: isAdLoaded() is true after. */
    public void loadAd() {
        loaded = !destroyed;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad; its dismissal onInterstitialDismissed() reaches the listener set by then. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onInterstitialDismissed();
            }
        });
    }

    /** Destroys the ad: no callback follows. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
