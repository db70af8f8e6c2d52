// Fills the dashboard's grid with its 25 tiles, in the order DashboardClickListener maps positions to screens
package com.meldalia.Views.Activity;

import com.meldalia.R;
import com.meldalia.models.AdjustmentItem;

/**
 * Runs on its own thread: adds the tiles to dashBoard.photoList, then has the grid's adapter
 * refresh on the UI thread.
 */
final class PopulateItemsTask implements Runnable {

    private static final String[] NAMES = {"Amoled Photo", "Crop", "Lips", "Hair", "Arti Hair",
            "Crown", "Dream Lab", "Earring", "Necklace", "Glasses", "Tattoo", "Unicorn",
            "Uni Sticker", "Crush Lab", "Cute", "Fun", "Flower", "Cap", "Dress", "Eyebrow",
            "Eye Shadow", "Eyelash", "Rotate", "Bug Report", "Feedback"};

    private DashBoard dashBoard;

    PopulateItemsTask(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void run() {
        for (String name : NAMES) {
            AdjustmentItem item = new AdjustmentItem();
            item.name = name;
            item.setImageRes(R.drawable.demo);
            dashBoard.photoList.add(item);
        }
        dashBoard.runOnUiThread(new PopulateItemsUiTask(dashBoard));
    }
}
