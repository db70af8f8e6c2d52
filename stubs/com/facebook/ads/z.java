// Stand-in for the ad SDK's interstitial listener (obfuscated name): b() is the dismissal.
package com.facebook.ads;

public interface z {
    void a();

    void a(android.support.design.widget.g ad);

    void a(g error);

    void b();
}
