/*
 * Holds one inflated dashboard card and finds its title, icon and card views once.
 * DashboardAdapter then writes into these package-private fields directly, and cardView receives
 * the click listener.
 */
package com.meldalia.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalia.R;

public final class DashboardHolder extends RecyclerView.ViewHolder {
    private DashboardAdapter adapter;
    TextView title;
    ImageView icon;
    View cardView;

    public DashboardHolder(DashboardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.txt);
        this.icon = itemView.findViewById(R.id.imgv);
        this.cardView = itemView.findViewById(R.id.cv);
    }
}
