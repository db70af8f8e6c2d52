// Stand-in for the ad SDK's AdChoicesView: a_2 under its plain name.
package com.facebook.ads;

import android.content.Context;

public class AdChoicesView extends a_2 {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context, ad, expandable);
    }
}
