// Stand-in for the image loader's list factory (obfuscated name): makes a new ArrayList.
package com.a.a.i.a;

import java.util.ArrayList;

final class c_2 implements e {
    @Override
    public Object b() {
        return new ArrayList<>();
    }
}
