/*
 * Turns a picked list index into a new BitmapStickerView on canvasLayout, decoded from the
 * resource ID stored at that index of resourceIds.
 */
package com.meldalia.Views.Activity.Custmization;

import android.graphics.BitmapFactory;

import com.meldalia.Utils.ImageIndexListener;
import com.meldalia.sticker.BitmapStickerView;

final class FaceActivityImageCallback implements ImageIndexListener {

    private FaceActivity activity;

    FaceActivityImageCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index) {

        // resourceIds holds boxed resource IDs, so index must be a valid position in it; the
        // decoded bitmap replaces cachedBitmap on each pick.
        this.activity.cachedBitmap = BitmapFactory.decodeResource(this.activity.getResources(), (Integer) this.activity.resourceIds.get(index));
        // latestSticker is replaced on each pick. items keeps all of them for the apply step.
        this.activity.latestSticker = new BitmapStickerView(this.activity);
        this.activity.latestSticker.setBitmap(this.activity.cachedBitmap);

        this.activity.canvasLayout.addView(this.activity.latestSticker);
        this.activity.items.add(this.activity.latestSticker);
    }
}
