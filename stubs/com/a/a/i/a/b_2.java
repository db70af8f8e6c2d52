// Stand-in for the image loader's no-op pool resetter (obfuscated name): resets nothing.
package com.a.a.i.a;

final class b_2 implements h {
    @Override
    public void a(Object instance) {
    }
}
