// Stand-in for the image loader's StateVerifier (obfuscated name): a(released) records whether a pooled instance is back in its pool.
package com.a.a.i.a;

public interface j {
    void a(boolean released);
}
