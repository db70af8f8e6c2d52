// Stand-in for the image loader's bitmap Transformation (obfuscated name).
package com.a.a.c;

import android.graphics.Bitmap;

public interface n {
    Bitmap a(Bitmap source);
}
