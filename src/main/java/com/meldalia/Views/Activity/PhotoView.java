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
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.am;
import com.facebook.ads.as;
import com.facebook.ads.at;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;


/**
 * Shows one bitmap along with a native ad, and handles an interstitial when Back is pressed.
 */
public class PhotoView extends AppCompatActivity implements at {


    private InterstitialAd interstitialAd;
    private boolean fromDashboard = false;
    private Bitmap bitmap = null;
    private LinearLayout nativeAdContainer;
    private View nativeAdView;

    am nativeAd;

    void populateNativeAd(am nativeAd) {


        nativeAd.r();
        nativeAdContainer = (LinearLayout)
                findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);


        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);

        nativeAdContainer.addView(nativeAdView);



        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adOptionsView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);


        MediaView nativeAdMedia =  nativeAdView.findViewById(R.id.native_ad_media);


        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);


        nativeAdMedia.a(new PhotoViewMediaViewListener(this));


        // Add the Ad link text
        TextView nativeAdSocialContext =  nativeAdView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(nativeAd.l());
        nativeAdCallToAction.setText(nativeAd.k());
        nativeAdCallToAction.setVisibility(nativeAd.g() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.i());
        nativeAdBody.setText(nativeAd.j());
        sponsoredLabel.setText(nativeAd.m());
        // Create a list of clickable views


        List<View> clickableViews = new ArrayList<>();


        clickableViews.add(nativeAdIcon);


        clickableViews.add(nativeAdMedia);


        clickableViews.add(nativeAdCallToAction);
        nativeAd.a(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


        as.a(nativeAdIcon, as.AD_ICON);
        as.a(nativeAdTitle, as.AD_TITLE);
        as.a(nativeAdBody, as.AD_BODY);
        as.a(nativeAdSocialContext, as.AD_SOCIAL_CONTEXT);
        as.a(nativeAdCallToAction, as.AD_CALL_TO_ACTION);

    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(android.support.design.widget.g ad) {
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container

        if (nativeAdView != null) {
            return ;

        }
        nativeAd.r();

        populateNativeAd(nativeAd);
        nativeAd.a(new PhotoViewAdTouchListener(this));
    }

    @Override
    public final void a(com.facebook.ads.g error) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public final void b(android.support.design.widget.g ad) {

    }


    @Override
    public void onBackPressed() {


        // When c() is false the activity is left at once. Otherwise super.onBackPressed is not
        // called here, so the screen stays open.
        if (interstitialAd.c()) {
            interstitialAd.d();
            interstitialAd.a(new PhotoViewInterstitialListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);


        // The native ad and the interstitial are both set up when the screen is created, before
        // the image is shown.
        nativeAd = new am(this, getResources().getString(R.string.Native));
        nativeAd.a(new PhotoViewNativeAdListener(this));

        nativeAd.e();


        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inters4));

        interstitialAd.a();


        ImageView imageView = (ImageView) this.findViewById(R.id.imageView);

        // The "fromdashboard" extra defaults to false. Then the image comes from the app-private
        // file "myImage" instead of BitmapStore.
        fromDashboard = getIntent().getBooleanExtra("fromdashboard", false);

        if (fromDashboard) {

            bitmap = BitmapStore.getBitmap(this);
        } else {
            // If the file is missing, bitmap stays null. decodeStream also returns null for
            // data it cannot decode. In both cases the ImageView gets null and shows nothing.
            try (FileInputStream fis = openFileInput("myImage")) {


                 bitmap  = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        imageView.setImageBitmap(bitmap);




    }


    @Override
    public void onDestroy() {

        // nativeAd is released only when it was created. r() runs before f(), and both run before
        // super.onDestroy.
        if (nativeAd != null) {
            nativeAd.r();

            nativeAd.f();

        }
        super.onDestroy();
    }
}
