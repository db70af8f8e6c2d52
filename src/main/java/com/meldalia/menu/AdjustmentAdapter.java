/*
 * Shows a list of AdjustmentItem entries as cards, each with the item's name and icon, inside a
 * RecyclerView. When preview is enabled, one shared bitmap replaces every row's icon. Rows are
 * inflated in onCreateViewHolder, wrapped in an AdjustmentHolder that finds the label and image
 * once, and filled in onBindViewHolder.
 */
package com.meldalia.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldalia.R;
import com.meldalia.models.AdjustmentItem;

import java.util.List;

public final class AdjustmentAdapter extends RecyclerView.Adapter {
    private Boolean previewEnabled = Boolean.FALSE;
    private Context context;
    /**
     * Raw list; onBindViewHolder casts each element to AdjustmentItem, so any other element type
     * fails with a ClassCastException when its row is bound.
     */
    private List items;
    /**
     * The same bitmap is drawn in every row while preview is on, so no row shows its own icon.
     */
    private Bitmap bitmap;

    public AdjustmentAdapter(Context context, List items, Boolean previewEnabled, Bitmap bitmap) {
        this.context = context;
        this.items = items;
        this.previewEnabled = previewEnabled;
        this.bitmap = bitmap;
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
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_adjustment, parent, false);
        return new AdjustmentHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdjustmentHolder adjustmentHolder = (AdjustmentHolder) holder;
        adjustmentHolder.label.setText(((AdjustmentItem) items.get(position)).name);
        // The resource icon is always set first, so with preview off each row shows its item's
        // icon.
        adjustmentHolder.imageView.setImageResource(((AdjustmentItem) items.get(position)).getIconResource());
        // With preview enabled the icon is replaced by the given bitmap
        if (previewEnabled) {
            adjustmentHolder.imageView.setImageBitmap(bitmap);
        }
    }
}
