// Stand-in for Glide's bitmap Transformation.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);
}
