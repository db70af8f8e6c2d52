/*
 * Applies the crop shape picked at a list index to the image in PhotoCropping. Indices 0 and 1
 * only restyle the on-screen preview through Glide, while 2 to 11 open a UCrop screen on
 * croppedUri, with no fixed ratio for 2 and a fixed aspect ratio for the rest. Any other index is
 * stored but does nothing.
 */
package com.meldalia.Views.Activity.Custmization;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldalia.Utils.ImageIndexListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

final class PhotoCroppingCallback implements ImageIndexListener {

    private PhotoCropping cropping;

    PhotoCroppingCallback(PhotoCropping cropping) {
        this.cropping = cropping;
    }

    @Override
    public final void onItemSelected(int index) {

        // Stored before the switch, so even an index with no case is remembered.
        this.cropping.selectedRatio = index;

        switch (this.cropping.selectedRatio) {

            case 0:
                // Preview only: Glide loads croppedUri, circle-crops it into imageView, and no
                // file is written.
                Glide.with(this.cropping).load(this.cropping.croppedUri).apply(RequestOptions.circleCropTransform()).into(this.cropping.imageView);
                break;

            case 1:
                // Same as case 0 but with a square crop.
                Glide.with(this.cropping).load(this.cropping.croppedUri).apply(RequestOptions.bitmapTransform(new CropSquareTransformation())).into(this.cropping.imageView);
                break;

            case 2:
                // No aspect ratio is fixed here, unlike cases 3 to 11. Every case writes to the
                // same cache file named .png, so each crop overwrites the last, and UCrop returns
                // its result to the activity's onActivityResult.
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).start(this.cropping);
                break;

            case 3:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(4f, 3f).start(this.cropping);
                break;

            case 4:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(5f, 3f).start(this.cropping);
                break;

            case 5:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(5f, 4f).start(this.cropping);
                break;

            case 6:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(6f, 4f).start(this.cropping);
                break;

            case 7:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(6f, 5f).start(this.cropping);
                break;

            case 8:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(7f, 5f).start(this.cropping);
                break;

            case 9:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(14f, 11f).start(this.cropping);
                break;

            case 10:
                // For example, index 10 asks for 16:9, so a 1600-pixel-wide result is 900 pixels
                // high.
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(16f, 9f).start(this.cropping);
                break;

            case 11:
                UCrop.of(this.cropping.croppedUri, Uri.fromFile(new File(this.cropping.getCacheDir(), ".png"))).withAspectRatio(16f, 10f).start(this.cropping);
                break;
        }
    }
}
