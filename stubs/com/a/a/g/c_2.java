// Stand-in for the image loader's RequestOptions (obfuscated name): a() crops to a circle, a(t) applies t.
package com.a.a.g;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.a.a.c.n;

public final class c_2 {
    private final n transformation;

    private c_2(n transformation) {
        this.transformation = transformation;
    }

    public static c_2 a() {
        return new c_2(c_2::circleCrop);
    }

    public static c_2 a(n transformation) {
        return new c_2(transformation);
    }

    public Bitmap transform(Bitmap source) {
        return transformation.a(source);
    }

    /** The centred square, clear outside its inscribed circle. */
    private static Bitmap circleCrop(Bitmap source) {
        Bitmap square = new b.a.a.a.b_2().a(source);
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
