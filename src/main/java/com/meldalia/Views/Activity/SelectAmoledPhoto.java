// The Amold display screen: picks its photo ("myImage"); with "ShowAmoldScreen" shows it full screen on black
package com.meldalia.Views.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalia.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * One layout serves two modes: the picker mode saves the chosen gallery photo to the private file
 * "myImage" and shows it, and the mode set by the boolean extra "ShowAmoldScreen" shows that saved
 * photo full screen on black, with the pick button and ad hidden. Either mode closes on the local
 * broadcast registered in onCreate.
 */
public class SelectAmoledPhoto extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    /**
     * Created and loaded in onCreate and released in onDestroy; the null check there covers a
     * destroy before it was assigned.
     */
    NativeBannerAd nativeBannerAd;
    private ImageView imageView;
    private SelectAmoledCloseReceiver closeReceiver;

    /**
     * Takes the activity as a parameter because it is static. It drops any earlier view binding
     * first, then inflates a new ad row into the container and binds it.
     */
    static void populateNativeAd(SelectAmoledPhoto photo, NativeBannerAd nativeAd) {
        nativeAd.unregisterView();
        RelativeLayout adContainer = photo.findViewById(R.id.native_banner_ad_container);
        // attachToRoot is false, so the row is attached by the next line but still gets layout
        // params suited to the container.
        LinearLayout nativeAdView = (LinearLayout) LayoutInflater.from(photo).inflate(R.layout.native_bannerad, adContainer, false);
        adContainer.addView(nativeAdView);
        ((RelativeLayout) nativeAdView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(photo, nativeAd, true), 0);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row keeps its layout when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        // Only the call-to-action button is registered as clickable; the icon view is passed
        // separately so the ad can show its icon there.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdIcon, clickableViews);
    }

    // Opens the gallery; onActivityResult keeps the picked photo
    void openImagePicker() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and empty data all return early, leaving the shown
        // photo and the file unchanged.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            // Overwrites any earlier "myImage", which onCreate reads in both modes.
            FileOutputStream out = openFileOutput("myImage", MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The view changes only after the file is written and closed; an IOException anywhere
            // above leaves the view as it was.
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean showAmold = getIntent().getBooleanExtra("ShowAmoldScreen", false);
        if (showAmold) {
            // Set before setContentView, so the first layout pass has no status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_select_amoled_photo);
        imageView = (ImageView) findViewById(R.id.imageView);
        View pickButton = findViewById(R.id.selectphoto);
        // The listener is set in both modes, but the button is hidden below in the full-screen
        // mode.
        pickButton.setOnClickListener(new SelectAmoledClickListener(this));

        // The ad loads in both modes, even though its container is hidden in the full-screen mode.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.nativebanner));
        nativeBannerAd.setAdListener(new SelectAmoledAdListener(this));
        nativeBannerAd.loadAd();

        if (showAmold) {
            findViewById(R.id.amoledroot).setBackgroundColor(Color.BLACK);
            pickButton.setVisibility(View.GONE);
            findViewById(R.id.native_banner_ad_container).setVisibility(View.GONE);
            // Only the full-screen mode gives the photo its own touch listener.
            imageView.setOnTouchListener(new SelectAmoledDoubleTapListener(this));
        }
        // Without a picked photo the file is missing and the view stays empty.
        try (FileInputStream in = openFileInput("myImage")) {
            // decodeStream returns null for a file it cannot decode, which also leaves the view
            // empty.
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // CallStateListener sends this when the phone rings, so the screen gives way to the call.
        closeReceiver = new SelectAmoledCloseReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("com.sample.action.close"));
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onCreate, so a later close broadcast no longer reaches
        // this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        if (nativeBannerAd != null) {
            // The view binding made by populateNativeAd is released before the ad itself is
            // destroyed.
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }
}
