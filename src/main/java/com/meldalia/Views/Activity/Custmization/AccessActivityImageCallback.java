/*
 * Turns a picked list index into a new sticker: decodes the resource stored at that index of items
 * and adds it as a BitmapStickerView on the container.
 */
package com.meldalia.Views.Activity.Custmization;

import android.graphics.BitmapFactory;

import com.meldalia.Utils.ImageIndexListener;
import com.meldalia.sticker.BitmapStickerView;

final class AccessActivityImageCallback implements ImageIndexListener {

    private AccessActivity activity;

    AccessActivityImageCallback(AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {

        // items holds boxed resource IDs, so index must be a valid position in it; each pick
        // decodes a fresh bitmap into previewBitmap.
        this.activity.previewBitmap = BitmapFactory.decodeResource(this.activity.getResources(), (Integer) this.activity.items.get(index));

        // latestSticker is replaced on each pick. emojiList keeps every one added.
        this.activity.latestSticker = new BitmapStickerView(this.activity);
        this.activity.latestSticker.setBitmap(this.activity.previewBitmap);

        this.activity.container.addView(this.activity.latestSticker);
        this.activity.emojiList.add(this.activity.latestSticker);
    }
}
