// A tap on the dashboard's photo: opens PhotoView on the current photo
package com.meldalia.Views.Activity;

import android.content.Intent;
import android.view.View;

final class PhotoViewClickListener implements View.OnClickListener {
    private DashBoard dashBoard;

    PhotoViewClickListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(dashBoard, PhotoView.class);
        // PhotoView then shows BitmapStore's photo instead of the file "myImage".
        intent.putExtra("fromdashboard", true);
        dashBoard.startActivity(intent);
    }
}
