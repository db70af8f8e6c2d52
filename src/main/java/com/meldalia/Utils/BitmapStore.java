// The app's current photo, kept as an app-private PNG file across screens and restarts
package com.meldalia.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapStore {

    private static final String FILE_NAME = "current.png";

    private BitmapStore() {
    }

    /**
     * Replaces the stored photo. A write failure is only logged, and the earlier file may then be
     * left incomplete.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Returns null when no photo has been stored yet, or when the file does not decode.
    public static Bitmap getBitmap(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
