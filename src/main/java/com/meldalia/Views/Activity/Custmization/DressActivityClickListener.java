/*
 * Shows the progress view, turns off edit mode on every sticker in emojiList, and starts
 * DressApplyTask on a new thread.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;

import com.meldalia.sticker.StickerView;

final class DressActivityClickListener implements View.OnClickListener {

    private DressActivity activity;

    DressActivityClickListener(DressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.progressView.setVisibility(View.VISIBLE);

        // Done before the thread starts, so the later capture sees the stickers out of edit mode.
        for (int i = 0; i < this.activity.emojiList.size(); i++) {
            ((StickerView) this.activity.emojiList.get(i)).setInEdit(false);
        }
        new Thread(new DressApplyTask(this.activity)).start();
    }
}
