package com.meldalia.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meldalia.R;
import com.meldalia.Utils.AppPreferences;

import java.util.List;

/**
 * Items are drawable resource ids stored as Integer. Binding and the sticker dialog both cast them
 * that way.
 */
public final class EmojiAdapter extends RecyclerView.Adapter {
    int unlockState;
    List items;
    Boolean premium;
    Context context;
    AppPreferences stickerStore;
    // Set by the most recently created EmojiHolder
    ImageView imageView;

    /**
     * premium is unboxed here, so it must not be null. When it is true, the passed unlockState is
     * ignored and stickerStore is created. Otherwise stickerStore stays null.
     */
    public EmojiAdapter(Context context, List items, Boolean premium, int unlockState) {
        // Premium stickers are checked against the stored purchase state under key 99
        if (premium) {
            this.stickerStore = new AppPreferences(context);
            this.unlockState = 99;
        }

        this.context = context;
        this.items = items;
        this.premium = premium;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Every position gets its own view type
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji, parent, false);
        return new EmojiHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bound holder's own view, not the last created one's
        ImageView imageView = holder.itemView.findViewById(R.id.imageView);
        Glide.with(context).load((Integer) items.get(position)).into(imageView);
        // A fresh listener per bind captures the position being bound, so the dialog shows that
        // item.
        imageView.setOnClickListener(new EmojiClickListener(this, position));
    }
}
