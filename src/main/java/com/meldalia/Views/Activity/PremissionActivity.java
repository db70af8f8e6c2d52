/*
 * Acts as a gate before the photo chooser. One button requests the four listed permissions, and
 * another moves on to ChoosePhoto only when hasPermissions accepts them. Moving on stores
 * "OneTimeRun" and "AmoldDisplay" as "1", and the latter makes the dashboard enqueue its work and
 * show the display switch on at its next onCreate.
 */
package com.meldalia.Views.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.meldalia.Utils.AppPreferences;
import com.meldalia.R;
import com.meldalia.Utils.PermissionUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;


public class PremissionActivity extends AppCompatActivity {
    /**
     * The same array is passed both to the check and to the request, so the two always cover the
     * same four permissions.
     */
    private String[] permissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE

    };

    private AppPreferences prefs;

    public void GotoDashboard(View view) {
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            Toast.makeText(this, "Pleas give compulsory permission", Toast.LENGTH_LONG).show();
        } else {

            // Both flags are written before ChoosePhoto starts, and this activity is not finished,
            // so back returns here.
            prefs.putString("OneTimeRun", "1");
            prefs.putString("AmoldDisplay", "1");
            Intent intent = new Intent(PremissionActivity.this, ChoosePhoto.class);
            startActivity(intent);
        }
    }

    public void PhonePermission(View view) {

        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // Requests with code 1, and the outcome arrives through the activity's permission
            // result callback.
            PermissionUtils.requestPermissions(this, 1, permissions);
        } else {
            Toast.makeText(this, "You already give permission about READ & WRITE Permission", Toast.LENGTH_LONG).show();

        }


    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




        // The full-screen flags are set before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);

        prefs = new AppPreferences(this);
    }


}
