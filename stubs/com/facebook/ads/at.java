// Stand-in for the ad SDK's native ad listener (obfuscated name): a(ad) is the loaded callback.
package com.facebook.ads;

public interface at {
    void a();

    void a(android.support.design.widget.g ad);

    void a(g error);

    void b(android.support.design.widget.g ad);
}
