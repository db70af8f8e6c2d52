// Stand-in for the ad SDK's native ad base: no ad service; a load posts the loaded callback with placeholder words.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements android.support.design.widget.g {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<View> registeredViews = new ArrayList<>();
    private at listener;
    private View.OnTouchListener touchListener;
    private boolean destroyed;

    public void a(at listener) {
        this.listener = listener;
    }

    public void a(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        for (View view : registeredViews) {
            view.setOnTouchListener(touchListener);
        }
    }

    /** Loads: the listener's a(ad) follows on the main thread. */
    public void e() {
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.a(this);
            }
        });
    }

    /** Forgets the views registered for this ad. */
    public void r() {
        for (View view : registeredViews) {
            view.setOnTouchListener(null);
        }
        registeredViews.clear();
    }

    /** Destroys the ad: no callback follows. */
    public void f() {
        r();
        destroyed = true;
        listener = null;
    }

    public boolean g() {
        return true;
    }

    public String i() {
        return "Ad title";
    }

    public String k() {
        return "Install";
    }

    public String l() {
        return "Social";
    }

    public String m() {
        return "Sponsored";
    }

    void register(View adView, List<View> clickableViews) {
        registeredViews.add(adView);
        registeredViews.addAll(clickableViews);
        if (touchListener != null) {
            a(touchListener);
        }
    }
}
