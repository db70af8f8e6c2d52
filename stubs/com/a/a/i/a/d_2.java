// Stand-in for the image loader's list resetter (obfuscated name): clears a list.
package com.a.a.i.a;

import java.util.List;

final class d_2 implements h {
    @Override
    public void a(Object instance) {
        ((List<?>) instance).clear();
    }
}
