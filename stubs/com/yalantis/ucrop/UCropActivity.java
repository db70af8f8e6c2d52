// Stand-in for uCrop's UCropActivity: cuts the largest centred rectangle of the asked ratio and writes it as PNG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No screen is shown: the centred crop is chosen and written at once, unlike uCrop, which
        // lets the user move and scale the crop.
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(request.getParcelableExtra(UCrop.EXTRA_INPUT))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("The source is not a picture");
            }
            float x = request.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0);
            float y = request.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
            int width = source.getWidth();
            int height = source.getHeight();
            if (x > 0 && y > 0) {
                if (width * y > height * x) {
                    width = Math.max(1, Math.round(height * x / y));
                } else {
                    height = Math.max(1, Math.round(width * y / x));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(output, "wt")) {
                // Always PNG here, while uCrop writes JPEG unless its options choose another
                // format.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
