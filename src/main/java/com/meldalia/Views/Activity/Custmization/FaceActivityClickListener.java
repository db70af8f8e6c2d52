/*
 * Shows the progress view, turns off edit mode on every sticker in items, and starts FaceApplyTask
 * on a new thread.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

import com.meldalia.sticker.StickerView;

final class FaceActivityClickListener implements View.OnClickListener {

    private FaceActivity activity;

    FaceActivityClickListener(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.progressView.setVisibility(View.VISIBLE);

        // Done before the thread starts, so the later capture sees the stickers out of edit mode.
        for (int i = 0; i < this.activity.items.size(); i++) {
            ((StickerView) this.activity.items.get(i)).setInEdit(false);
        }
        new Thread(new FaceApplyTask(this.activity)).start();
    }
}
