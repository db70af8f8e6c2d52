// Stand-in for the image loader's entry point (obfuscated name): c_2.a(activity) and c_2.b(context) give its request manager.
package com.a.a;

import android.app.Activity;
import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static m a(Activity activity) {
        return new m(activity);
    }

    public static m b(Context context) {
        return new m(context);
    }
}
