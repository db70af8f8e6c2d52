// The sticker the editing screens create: a StickerView showing a given bitmap
package com.meldalia.sticker;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapStickerView extends StickerView {

    public BitmapStickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }
}
