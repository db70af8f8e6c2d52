/*
 * Turns a picked list index into a new BitmapStickerView on the container, decoded from the
 * resource ID stored at that index of items.
 */
package com.meldalia.Views.Activity.Custmization;

import android.graphics.BitmapFactory;

import com.meldalia.Utils.ImageIndexListener;
import com.meldalia.sticker.BitmapStickerView;

final class DressActivityImageCallback implements ImageIndexListener {

    private DressActivity activity;

    DressActivityImageCallback(DressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {

        // items holds boxed resource IDs, so index must be a valid position in it; each pick
        // decodes a new bitmap into previewBitmap.
        this.activity.previewBitmap = BitmapFactory.decodeResource(this.activity.getResources(), (Integer) this.activity.items.get(index));

        // latestSticker is overwritten on each pick. emojiList keeps all stickers for the apply
        // step.
        this.activity.latestSticker = new BitmapStickerView(this.activity);
        this.activity.latestSticker.setBitmap(this.activity.previewBitmap);

        this.activity.container.addView(this.activity.latestSticker);
        this.activity.emojiList.add(this.activity.latestSticker);
    }
}
