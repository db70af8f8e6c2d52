// The dashboard's edit button: opens ChoosePhoto to pick another photo
package com.meldalia.Views.Activity;

import android.content.Intent;
import android.view.View;

final class DashBoardChooseClickListener implements View.OnClickListener {
    private DashBoard dashBoard;

    DashBoardChooseClickListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View view) {
        dashBoard.startActivity(new Intent(dashBoard, ChoosePhoto.class));
    }
}
