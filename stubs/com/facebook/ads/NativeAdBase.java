// Stand-in for the ad SDK's native ad base: no ad service; a load posts the loaded callback with placeholder words.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private View.OnTouchListener touchListener;
    private boolean destroyed;

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        for (View view : registeredViews) {
            view.setOnTouchListener(touchListener);
        }
    }

    /** Loads: the listener's onAdLoaded(ad) follows on the main thread. */
    public void loadAd() {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Forgets the views registered for this ad. */
    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnTouchListener(null);
        }
        registeredViews.clear();
    }

    /** Destroys the ad: no callback follows. */
    public void destroy() {
        unregisterView();
        destroyed = true;
        listener = null;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Ad title";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getAdSocialContext() {
        return "Social";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** The parts of a native ad's view; tagView(view, tag) tags one. */
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }

    void register(View adView, List<View> clickableViews) {
        registeredViews.add(adView);
        registeredViews.addAll(clickableViews);
        if (touchListener != null) {
            setOnTouchListener(touchListener);
        }
    }
}
