package com.meldalia.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldalia.R;

/**
 * Each new holder points the adapter's imageView at its own view, replacing the previously created
 * one.
 */
public final class EmojiHolder extends RecyclerView.ViewHolder {
    private EmojiAdapter adapter;

    public EmojiHolder(EmojiAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The image view is kept on the adapter, which binds into it
        adapter.imageView = itemView.findViewById(R.id.imageView);
    }
}
