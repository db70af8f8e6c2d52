/*
 * Handles the preview dialog's use button: it closes the dialog, then either returns the sticker
 * to the calling activity or shows a purchase notice. A result is returned by setting RESULT_OK
 * with the sticker's list element under "id" and finishing the activity, so the adapter's context
 * must be an Activity.
 */
package com.meldalia.menu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.meldalia.Utils.MessageHelper;

import java.io.Serializable;

final class UseStickerClickListener implements View.OnClickListener {
    private EmojiAdapter adapter;
    private AlertDialog dialog;
    private int position;

    UseStickerClickListener(EmojiAdapter adapter, AlertDialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // A premium adapter sets unlockState to 99, so with premium the stored value is read under
        // the key "99"; a value such as "1" or "10" contains "1" and unlocks the sticker.
        if (adapter.unlockState == 0) {
            Intent i = new Intent();
            i.putExtra("id", (Serializable) adapter.items.get(position));
            ((Activity) adapter.context).setResult(Activity.RESULT_OK, i);
            ((Activity) adapter.context).finish();
        } else if (adapter.stickerStore.getValue(String.valueOf(adapter.unlockState)).contains("1")) {
            Intent i = new Intent();
            i.putExtra("id", (Serializable) adapter.items.get(position));
            ((Activity) adapter.context).setResult(Activity.RESULT_OK, i);
            ((Activity) adapter.context).finish();
        } else {
            // Without a stored "1", the dialog is already dismissed and the activity stays open
            // with no result set.
            MessageHelper.INSTANCE.showMessage(adapter.context, "Please note down you can use this sticker after purchasing this sticker series");
        }
    }
}
