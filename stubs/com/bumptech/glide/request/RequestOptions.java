// Stand-in for Glide's RequestOptions: circleCropTransform() crops to a circle, bitmapTransform(t) applies t.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public final class RequestOptions {
    private final Transformation transformation;

    private RequestOptions(Transformation transformation) {
        this.transformation = transformation;
    }

    public static RequestOptions circleCropTransform() {
        return new RequestOptions(RequestOptions::circleCrop);
    }

    public static RequestOptions bitmapTransform(Transformation transformation) {
        return new RequestOptions(transformation);
    }

    public Bitmap transform(Bitmap source) {
        return transformation.transform(source);
    }

    /** The centred square, clear outside its inscribed circle. */
    private static Bitmap circleCrop(Bitmap source) {
        // The circle is cut from the source's own centred square at that square's size, while
        // Glide's CircleCrop scales it to the target's smaller side.
        Bitmap square = new CropSquareTransformation().transform(source);
        int size = square.getWidth();
        int[] pixels = new int[size * size];
        square.getPixels(pixels, 0, size, 0, 0, size, size);
        float radius = size / 2f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                float dx = x + 0.5f - radius;
                float dy = y + 0.5f - radius;
                if (dx * dx + dy * dy > radius * radius) {
                    pixels[y * size + x] = Color.TRANSPARENT;
                }
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
