// The dashboard's save button: writes the current photo as a PNG in the save folder and has it scanned
package com.meldalia.Views.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.meldalia.Utils.BitmapStore;

import java.io.FileOutputStream;
import java.io.IOException;

final class SaveClickListener implements View.OnClickListener {
    private DashBoard dashBoard;

    SaveClickListener(DashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = BitmapStore.getBitmap(dashBoard);
        // When BitmapStore holds no photo, or its file does not decode, nothing is written and no
        // message is shown.
        if (bitmap == null) {
            return;
        }
        // The path is stored on the dashboard before writing, so the success message below reports
        // the same path.
        dashBoard.filePath = dashBoard.createSavePath();
        try {
            FileOutputStream out = new FileOutputStream(dashBoard.filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // On a failed open, compress or close, the scan is skipped and the user sees only the
            // failure toast.
            e.printStackTrace();
            Toast.makeText(dashBoard, "Photo not saved", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only after close returned without error, so the scan follows a fully written
        // file.
        dashBoard.scanSavedFile();
        Toast.makeText(dashBoard, "Photo saved to " + dashBoard.filePath, Toast.LENGTH_LONG).show();
    }
}
