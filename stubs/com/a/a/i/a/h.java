// Stand-in for the image loader's pool Resetter (obfuscated name): a(instance) readies an instance for reuse.
package com.a.a.i.a;

public interface h {
    void a(Object instance);
}
