// Stand-in for the image loader's Poolable (obfuscated name): d() is the instance's state verifier.
package com.a.a.i.a;

public interface g {
    j d();
}
