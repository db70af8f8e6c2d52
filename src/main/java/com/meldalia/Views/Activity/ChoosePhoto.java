// Picks the photo to edit, from the gallery or the camera, makes it the current photo and opens DashBoard
package com.meldalia.Views.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.meldalia.R;
import com.meldalia.Utils.AppPreferences;
import com.meldalia.Utils.BitmapStore;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ChoosePhoto extends AppCompatActivity {

    private static final int GALLERY = 1, CAMERA = 2;

    // android:onClick of the layout's gallery button
    public void gallery(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
    }

    // android:onClick of the layout's camera button; the camera hands back a small picture
    public void camera(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap;
        if (requestCode == GALLERY) {
            Uri uri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // PhotoRotation reloads the photo from this Uri when BitmapStore holds none.
            new AppPreferences(this).putString("URI", uri.toString());
        } else {
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        BitmapStore.saveBitmap(this, bitmap);
        // CLEAR_TOP reuses a dashboard that opened this screen, so no second copy is stacked.
        Intent intent = new Intent(this, DashBoard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
    }
}
