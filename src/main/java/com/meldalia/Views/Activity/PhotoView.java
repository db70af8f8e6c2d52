/*
 * Shows one photo full screen alongside two ads. onCreate starts loading a native ad and an
 * interstitial. It then takes the bitmap from BitmapStore when the intent's "fromdashboard" extra
 * is true, or decodes the app-private file "myImage" otherwise. onAdLoaded draws the native banner
 * at most once, and the back key shows the interstitial instead of leaving whenever one has
 * loaded.
 */
package com.meldalia.Views.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalia.R;
import com.meldalia.Utils.BitmapStore;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase.NativeComponentTag;
import com.facebook.ads.NativeAdListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;


public class PhotoView extends AppCompatActivity implements NativeAdListener {


    private InterstitialAd interstitialAd;
    /**
     * Read from the "fromdashboard" intent extra, and a missing extra counts as false.
     */
    private boolean fromDashboard = false;
    /**
     * Stays null when the file is missing or cannot be decoded, and setting a null bitmap leaves
     * the image view empty.
     */
    private Bitmap bitmap = null;
    private LinearLayout nativeAdContainer;
    /**
     * Null until the banner is inflated, and onAdLoaded skips drawing once it is set.
     */
    private View nativeAdView;

    NativeAd nativeAd;

    void populateNativeAd(NativeAd nativeAd) {


        nativeAd.unregisterView();
        nativeAdContainer = (LinearLayout)
                findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);


        // Inflated without attaching and then added by hand, so each call adds one more banner.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);

        nativeAdContainer.addView(nativeAdView);



        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adOptionsView = new AdChoicesView(this, nativeAd, true);
        // Found in the whole activity tree, which now includes the new banner, and the AdChoices
        // view is inserted at index 0.
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);


        MediaView nativeAdMedia =  nativeAdView.findViewById(R.id.native_ad_media);


        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);


        nativeAdMedia.setListener(new PhotoViewMediaViewListener(this));


        // Add the Ad link text
        TextView nativeAdSocialContext =  nativeAdView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views


        List<View> clickableViews = new ArrayList<>();


        // Only the icon, media and call-to-action views are made clickable.
        clickableViews.add(nativeAdIcon);


        clickableViews.add(nativeAdMedia);


        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


        // Tags the shown components for the ad library, leaving the media view and sponsored label
        // untagged.
        NativeComponentTag.tagView(nativeAdIcon, NativeComponentTag.AD_ICON);
        NativeComponentTag.tagView(nativeAdTitle, NativeComponentTag.AD_TITLE);
        NativeComponentTag.tagView(nativeAdBody, NativeComponentTag.AD_BODY);
        NativeComponentTag.tagView(nativeAdSocialContext, NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeComponentTag.tagView(nativeAdCallToAction, NativeComponentTag.AD_CALL_TO_ACTION);

    }

    @Override
    public final void a() {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container

        if (nativeAdView != null) {
            // A banner is already shown, and returning here stops a later load from adding a
            // second one.
            return ;

        }
        nativeAd.unregisterView();

        populateNativeAd(nativeAd);
        nativeAd.setOnTouchListener(new PhotoViewAdTouchListener(this));
    }

    @Override
    public final void onError(AdError error) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public final void b(Ad ad) {

    }


    @Override
    public void onBackPressed() {


        // Without a loaded ad the activity is left at once. Otherwise super.onBackPressed is not
        // called here, so the screen stays open.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // The listener is attached only after show() has been called.
            interstitialAd.setAdListener(new PhotoViewInterstitialListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);


        nativeAd = new NativeAd(this, getResources().getString(R.string.Native));
        nativeAd.setAdListener(new PhotoViewNativeAdListener(this));

        nativeAd.loadAd();


        // Loading starts here, and any back press before it finishes leaves the screen directly.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inters4));

        interstitialAd.loadAd();


        ImageView imageView = (ImageView) this.findViewById(R.id.imageView);

        fromDashboard = getIntent().getBooleanExtra("fromdashboard", false);

        if (fromDashboard) {

            // A null result from the store leaves the image view empty.
            bitmap = BitmapStore.getBitmap(this);
        } else {
            // try-with-resources closes the stream. A missing file throws FileNotFoundException,
            // which is an IOException, so it is caught and bitmap stays null.
            try (FileInputStream fis = openFileInput("myImage")) {


                 // decodeStream returns null for data it cannot decode.
                 bitmap  = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        imageView.setImageBitmap(bitmap);




    }


    @Override
    public void onDestroy() {

        // nativeAd is released only when it was created. unregisterView() runs first; both run before
        // super.onDestroy.
        if (nativeAd != null) {
            nativeAd.unregisterView();

            nativeAd.destroy();

        }
        super.onDestroy();
    }
}
