// Stand-in for the image loader's view target (obfuscated name): what a(imageView) gives back.
package com.a.a;

public final class p {
    p() {
    }

    /** Waits for the load, which here has already finished: loads run at once. */
    public p e() {
        return this;
    }
}
