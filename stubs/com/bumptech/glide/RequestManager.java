// Stand-in for Glide's RequestManager: load(picture) starts a request for it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Only these four sources load in this stub; Glide's RequestManager also loads strings, files and
 * byte arrays.
 */
public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Bitmap bitmap) {
        return new RequestBuilder(context, bitmap);
    }

    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(context, uri);
    }

    public RequestBuilder load(Drawable drawable) {
        return new RequestBuilder(context, drawable);
    }

    public RequestBuilder load(Integer resourceId) {
        return new RequestBuilder(context, resourceId);
    }
}
