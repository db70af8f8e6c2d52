/*
 * Fills a dashboard grid with AdjustmentItem entries, showing each name as a title and each icon
 * loaded through Glide. Each bind attaches a DashboardClickListener that carries the row's
 * position; that listener reads context from this adapter to start the screen for that position.
 */
package com.meldalia.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.meldalia.R;
import com.meldalia.models.AdjustmentItem;

import java.util.List;

public final class DashboardAdapter extends RecyclerView.Adapter {

    private List items;
    /**
     * Package-private so DashboardClickListener can start activities through it.
     */
    Context context;

    public DashboardAdapter(Context applicationContext, List items) {
        this.context = applicationContext;
        this.items = items;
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.singelitem_dashboard, parent, false);
        return new DashboardHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardHolder dashboardHolder = (DashboardHolder) holder;
        dashboardHolder.title.setText(((AdjustmentItem) items.get(position)).name);
        // The icon resource is first resolved to a Drawable, and Glide then loads that Drawable
        // into the holder's icon view.
        Glide.with(context).load(context.getResources().getDrawable(((AdjustmentItem) items.get(position)).getIconResource())).into(dashboardHolder.icon);
        // A new listener is created on every bind, so a rebound holder always carries its current
        // position.
        dashboardHolder.cardView.setOnClickListener(new DashboardClickListener(this, position));
    }


}
