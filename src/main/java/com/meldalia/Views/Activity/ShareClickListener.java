// The dashboard's share button: sends the current photo through a chooser
package com.meldalia.Views.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.meldalia.Utils.BitmapStore;

final class ShareClickListener implements View.OnClickListener {
    private DashBoard dashBoard;

    ShareClickListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = BitmapStore.getBitmap(dashBoard);
        if (bitmap == null) {
            return;
        }
        // The receiving app reads the photo through a MediaStore content Uri (insertImage stores a JPEG).
        String uri = MediaStore.Images.Media.insertImage(dashBoard.getContentResolver(), bitmap, "Title", null);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        dashBoard.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
