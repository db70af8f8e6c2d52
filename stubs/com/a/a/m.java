// Stand-in for the image loader's request manager (obfuscated name): a(picture) starts a request for it.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class m {
    private final Context context;

    m(Context context) {
        this.context = context;
    }

    public k a(Bitmap bitmap) {
        return new k(context, bitmap);
    }

    public k a(Uri uri) {
        return new k(context, uri);
    }

    public k a(Drawable drawable) {
        return new k(context, drawable);
    }

    public k a(Integer resourceId) {
        return new k(context, resourceId);
    }
}
