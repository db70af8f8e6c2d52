// Stand-in for the ad SDK's AdChoicesView (obfuscated name): a plain view for the ad's options.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class a_2 extends LinearLayout {
    public a_2(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
