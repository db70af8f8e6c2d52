// Stand-in for the image loader's Key (obfuscated name): a cache key that writes itself into a digest.
package com.a.a.c;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface i {
    Charset a = Charset.forName("UTF-8");

    void a(MessageDigest messageDigest);
}
