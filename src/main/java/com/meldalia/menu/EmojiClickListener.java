/*
 * Handles a tap on a sticker by opening a preview dialog, but only for a premium adapter. The
 * dialog shows the tapped sticker's image, and its two buttons get a DismissClickListener and a
 * UseStickerClickListener. Both listeners share the same dialog and adapter.
 */
package com.meldalia.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meldalia.R;

final class EmojiClickListener implements View.OnClickListener {
    private EmojiAdapter adapter;
    private int position;

    EmojiClickListener(EmojiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For a non-premium adapter a tap does nothing at all.
        if (adapter.premium) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_layout, null);
            builder.setView(dialogView);
            ((ImageView) dialogView.findViewById(R.id.emjicon)).setImageResource((Integer) adapter.items.get(position));

            AppCompatButton dismiss = (AppCompatButton) dialogView.findViewById(R.id.dismiss);
            AppCompatButton usethis = (AppCompatButton) dialogView.findViewById(R.id.usethis);
            // The dialog is created before the listeners so both buttons can hold it and dismiss
            // it.
            final AlertDialog dialog = builder.create();

            dismiss.setOnClickListener(new DismissClickListener(adapter, dialog));
            usethis.setOnClickListener(new UseStickerClickListener(adapter, dialog, position));

            // Back presses and outside taps cannot close it, so the user must pick one of the two
            // buttons.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
