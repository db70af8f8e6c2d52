// The dashboard's share button: sends the current photo as a PNG through a chooser
package com.meldalia.Views.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.meldalia.Utils.BitmapStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        // The receiving app reads the photo from this file in the external cache folder.
        File file = new File(dashBoard.getExternalCacheDir(), "share.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        dashBoard.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
