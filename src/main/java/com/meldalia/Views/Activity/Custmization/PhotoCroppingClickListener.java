/*
 * Saves whatever bitmap PhotoCropping.bitmap holds through BitmapStore and toasts success,
 * directly on the click thread with no capture or progress view.
 */
package com.meldalia.Views.Activity.Custmization;

import android.view.View;
import android.widget.Toast;

import com.meldalia.Utils.BitmapStore;

final class PhotoCroppingClickListener implements View.OnClickListener {

    private PhotoCropping cropping;

    PhotoCroppingClickListener(PhotoCropping cropping) {
        this.cropping = cropping;
    }

    @Override
    public final void onClick(View view) {
        BitmapStore.saveBitmap(this.cropping, this.cropping.bitmap);
        Toast.makeText(this.cropping, "Your setting successfully applied", Toast.LENGTH_LONG).show();
    }
}
