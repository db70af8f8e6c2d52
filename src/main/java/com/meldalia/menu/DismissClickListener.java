/*
 * Closes the sticker preview dialog without returning a result. Because the dialog is not
 * cancelable, this button or the use button must close it.
 */
package com.meldalia.menu;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private EmojiAdapter adapter;
    private AlertDialog dialog;

    DismissClickListener(EmojiAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
