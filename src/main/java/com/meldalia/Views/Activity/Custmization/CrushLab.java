/*
 * Shows the activity_downloaderg layout with its toolbar as the action bar and passes clicks on
 * the install button to InstallClickListener, using this activity as the listener's context.
 */
package com.meldalia.Views.Activity.Custmization;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;

import com.meldalia.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CrushLab extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaderg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatButton installButton = (AppCompatButton) findViewById(R.id.install);
        installButton.setOnClickListener(new InstallClickListener(CrushLab.this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The Calligraphy wrapper must be in place here, before onCreate inflates any views, for
        // its fonts to apply.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
