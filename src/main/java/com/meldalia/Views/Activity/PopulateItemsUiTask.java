// PopulateItemsTask's step on the UI thread: the grid's adapter shows the tiles added to photoList
package com.meldalia.Views.Activity;

final class PopulateItemsUiTask implements Runnable {
    private DashBoard dashBoard;

    PopulateItemsUiTask(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void run() {
        // Runs after onCreate has set the adapter, since onCreate holds the UI thread until then.
        dashBoard.adapter.notifyDataSetChanged();
    }
}
