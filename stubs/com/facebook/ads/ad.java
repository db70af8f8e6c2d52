// Stand-in for the ad SDK's MediaView listener (obfuscated name): the media events.
package com.facebook.ads;

public interface ad {
    void a();

    void a(float volume);

    void b();

    void c();

    void d();

    void e();

    void f();

    void g();
}
