// The dashboard's dream info button: opens DreamLab
package com.meldalia.Views.Activity;

import android.content.Intent;
import android.view.View;

final class DashBoardInfoClickListener implements View.OnClickListener {
    private DashBoard dashBoard;

    DashBoardInfoClickListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View view) {
        // No intent flags are set and the dashboard is not finished, so it stays below DreamLab on
        // the back stack.
        dashBoard.startActivity(new Intent(dashBoard, DreamLab.class));
    }
}
