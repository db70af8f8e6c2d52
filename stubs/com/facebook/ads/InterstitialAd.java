// Stand-in for the ad SDK's InterstitialAd: no ad service; a shown ad is dismissed on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements android.support.design.widget.g {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private z listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void a(z listener) {
        this.listener = listener;
    }

    /** Loads the ad: c() is true after. */
    public void a() {
        loaded = !destroyed;
    }

    public boolean c() {
        return loaded;
    }

    /** Shows a loaded ad; its dismissal b() reaches the listener set by then. */
    public void d() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.b();
            }
        });
    }

    /** Destroys the ad: no callback follows. */
    public void b() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
