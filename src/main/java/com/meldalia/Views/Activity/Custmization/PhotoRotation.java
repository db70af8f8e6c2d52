/*
 * Rotate and flip screen. onCreate takes the image from BitmapStore, or else decodes the URI saved
 * under the URI preference, and shows it in three image views: the main one plus one each for
 * horizontal and vertical flips. Button listeners from this package switch which view is visible;
 * SwapHorizontalListener, for instance, toggles between the main and horizontal views through
 * flipState. The apply listener shows the progress view and starts PhotoRotationApplyTask on a
 * background thread. captureCanvas and saveBitmap render the canvas layout to temp.png under the
 * app data directory and read it back into bitmap, and the ads are created in onCreate and
 * released in onDestroy.
 */
package com.meldalia.Views.Activity.Custmization;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalia.R;
import com.meldalia.Utils.BitmapStore;
import com.meldalia.Utils.AppPreferences;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PhotoRotation extends AppCompatActivity implements NativeAdListener {
    /**
     * Editing state shared with the button listeners, all starting at 0. flipState is 0 while the
     * main view shows and 1 while the horizontal view shows.
     */
    int rotation = 0;
    int flipState = 0;
    int flipCount = 0;
    /**
     * All three views are given the same bitmap, so visibility decides which version the user
     * sees.
     */
    ImageView mainImageView, horizontalImageView, verticalImageView;
    Bitmap bitmap;
    private Uri sourceUri, tempUri;
    File tempFile;
    private ImageView swapHorizontalButton, swapVerticalButton, rotateRightButton, rotateLeftButton;
    RelativeLayout canvasLayout;
    View progressView;
    NativeBannerAd nativeBannerAd;
    private InterstitialAd interstitialAd;
    private RelativeLayout adContainer;
    private View adView;
    /**
     * Appended to the app data directory, so saved images go to a tmp subfolder inside it.
     */
    private String cacheDir = "/tmp/";
    private String errorMessage="";
    private AppPreferences preferences;


    /**
     * Writes bmp as a PNG over any file of the same name, then reads it back into the bitmap
     * field. A failed write is recorded in errorMessage, and bmp itself is kept and returned. A
     * failed read returns the previous bitmap.
     */
    final Bitmap saveBitmap(Bitmap bmp, String fileName) {
        String path = getApplicationInfo().dataDir + cacheDir;
        File p = new File(path);
        // Creates the tmp folder on first use. Its result is not checked, so a failure only
        // appears when the stream is opened.
        p.mkdirs();
        tempFile = new File(path, fileName);
        // Removing the old file first means the new PNG fully replaces any earlier temp.png.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // The stream is closed by try-with-resources even when compress throws.
        try (FileOutputStream os = new FileOutputStream(tempFile)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            errorMessage=e.getMessage();
            e.printStackTrace();
            return bitmap = bmp;
        }
        // Reading back through the content resolver gives a new Bitmap decoded from the PNG just
        // written.
        tempUri = Uri.fromFile(tempFile);
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), tempUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Renders the canvas layout and saves it to a temporary file
    Bitmap captureCanvas() {
        // Only visible children are drawn, so the cache holds whichever image view is showing and
        // the saved PNG matches the screen.
        canvasLayout.buildDrawingCache();
        bitmap = saveBitmap(Bitmap.createBitmap(canvasLayout.getDrawingCache()), "temp.png");
        return bitmap;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_rotation);
        // Listeners are attached before progressView and canvasLayout are looked up. Clicks can
        // only arrive after onCreate returns, by which point both are set.
        AppCompatButton apply = (AppCompatButton) findViewById(R.id.apply);
        apply.setOnClickListener(new PhotoRotationApplyListener(this));
        progressView = findViewById(R.id.pg);
        canvasLayout = (RelativeLayout) findViewById(R.id.mainrv);
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.nativebanner));
        nativeBannerAd.setAdListener(new PhotoRotationAdListener(this));
        nativeBannerAd.loadAd();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inters4));
        interstitialAd.loadAd();
        // Must exist before the fallback branch below reads the URI preference.
        preferences=new AppPreferences(this);
        mainImageView = (ImageView) findViewById(R.id.imageView);
        horizontalImageView = (ImageView) findViewById(R.id.imagehori);
        verticalImageView = (ImageView) findViewById(R.id.imagevertical);
        canvasLayout.setDrawingCacheEnabled(true);
        if(BitmapStore.getBitmap(this)!=null) {
            bitmap = BitmapStore.getBitmap(this);
        }else{
            // Fallback source: the string saved under the key URI in AppPreferences.
            sourceUri=Uri.parse(preferences.getString("URI"));
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), sourceUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mainImageView.setImageBitmap(bitmap);
        swapHorizontalButton = (ImageView) findViewById(R.id.swaphorizentaly);
        swapVerticalButton = (ImageView) findViewById(R.id.swapvertical);
        // The flip views start from the same bitmap as the main view.
        horizontalImageView.setImageBitmap(bitmap);
        verticalImageView.setImageBitmap(bitmap);
        rotateRightButton = (ImageView) findViewById(R.id.undo);
        rotateLeftButton = (ImageView) findViewById(R.id.redo);
        swapHorizontalButton.setOnClickListener(new SwapHorizontalListener(this));
        swapVerticalButton.setOnClickListener(new PhotoRotationToggleListener(this));
        rotateRightButton.setOnClickListener(new PhotoRotateRightListener(this));
        rotateLeftButton.setOnClickListener(new PhotoRotateLeftListener(this));
    }


    @Override
    public void onBackPressed() {
        // With an interstitial loaded, back shows it and passes later ad events to
        // PhotoRotationInterstitialListener instead of navigating back here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new PhotoRotationInterstitialListener(this));
        }
        else {

            super.onBackPressed();
        }

    }

    //Native Ad Listener code here

    @Override
    public final void onError(AdError adError) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {

        // Ignore callbacks for any ad other than the current one
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // After the first banner is built, later loads stop here, so the container never gets a
        // second banner.
        if (adView != null) {
            return;
        }
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        populateNativeAd(nativeBannerAd);
        nativeBannerAd.setOnTouchListener(new PhotoRotationTouchListener(this));
    }
    /**
     * Inflates native_bannerad into the ad container, fills its views from the ad's metadata and
     * registers it, with only the call-to-action button clickable.
     */
    void populateNativeAd(NativeBannerAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(PhotoRotation.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_bannerad, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        AdChoicesView adChoicesView = new AdChoicesView(PhotoRotation.this, nativeAd, true);
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        // Sponsored label
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }

    // Ad overrides
    @Override
    public final void b(Ad ad) {
    }

    @Override
    public final void a() {

    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy. The null checks skip ads that were never
        // created.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
