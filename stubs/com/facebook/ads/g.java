// Stand-in for the ad SDK's AdError (obfuscated name): b() is its message.
package com.facebook.ads;

public class g {
    private final String message;

    public g(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
