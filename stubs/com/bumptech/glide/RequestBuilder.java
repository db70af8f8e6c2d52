// Stand-in for Glide's RequestBuilder: into(imageView) loads the picture into the view, at once.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the picture on the calling thread when into is called and caches nothing, where Glide
 * loads in the background, keeps memory and disk caches and sizes the picture to the view.
 */
public final class RequestBuilder {
    private final Context context;
    private final Object model;
    private RequestOptions options;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public ViewTarget into(ImageView view) {
        Object picture = model;
        try {
            if (model instanceof Uri) {
                try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
                    picture = BitmapFactory.decodeStream(in);
                }
            } else if (model instanceof Integer) {
                picture = context.getResources().getDrawable((Integer) model, context.getTheme());
            }
        } catch (IOException | Resources.NotFoundException e) {
            Log.w("ImageLoader", "Cannot load " + model, e);
            picture = null;
        }
        if (picture != null && options != null) {
            picture = options.transform(toBitmap(picture));
        }
        if (picture instanceof Bitmap) {
            view.setImageBitmap((Bitmap) picture);
        } else {
            view.setImageDrawable((Drawable) picture);
        }
        return new ViewTarget();
    }

    private static Bitmap toBitmap(Object picture) {
        if (picture instanceof Bitmap) {
            return (Bitmap) picture;
        }
        if (picture instanceof BitmapDrawable) {
            return ((BitmapDrawable) picture).getBitmap();
        }
        Drawable drawable = (Drawable) picture;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
