// Stand-in for the image loader's pool Factory (obfuscated name): b() makes a new instance.
package com.a.a.i.a;

public interface e {
    Object b();
}
