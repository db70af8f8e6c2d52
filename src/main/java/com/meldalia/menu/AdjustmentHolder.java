/*
 * Holds one inflated adjustment row and finds its label, image and card views once, so
 * AdjustmentAdapter can write into label and imageView on every bind without searching the view
 * tree again.
 */
package com.meldalia.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalia.R;

public final class AdjustmentHolder extends RecyclerView.ViewHolder {
    private AdjustmentAdapter adapter;
    TextView label;
    ImageView imageView;
    private View cardView;

    public AdjustmentHolder(AdjustmentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.label = itemView.findViewById(R.id.textView);
        this.imageView = itemView.findViewById(R.id.imgv);
        this.cardView = itemView.findViewById(R.id.cv);
    }
}
