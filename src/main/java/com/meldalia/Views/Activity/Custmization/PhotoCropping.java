/*
 * Crop screen. It takes the bitmap from BitmapStore, shows it, saves a copy through MediaStore and
 * keeps that copy's URI in croppedUri, then lists twelve crop shapes and ratios in a horizontal
 * row. Row taps go to PhotoCroppingCallback and the apply button to PhotoCroppingClickListener.
 * When a UCrop result arrives in onActivityResult, croppedUri and bitmap switch to the cropped
 * image and the preview is refreshed. Native banner and interstitial ads load in onCreate. On
 * back, the interstitial can close the screen through PhotoCroppingInterstitialListener, and both
 * ads are released in onDestroy.
 */
package com.meldalia.Views.Activity.Custmization;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalia.R;
import com.meldalia.Utils.BitmapStore;
import com.meldalia.Utils.RecyclerItemClickListener;
import com.meldalia.menu.AdjustmentAdapter;
import com.meldalia.models.AdjustmentItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PhotoCropping extends AppCompatActivity implements NativeAdListener {
    ImageView imageView;
    private RecyclerView ratioList;
    /**
     * Crop options, in the order onCreate adds them.
     */
    private List ratios;
    int selectedRatio;
    /**
     * URI of the image to crop: first the MediaStore copy made in onCreate, then each successful
     * UCrop output.
     */
    Uri croppedUri;
    Bitmap bitmap;
    NativeBannerAd nativeBannerAd;
    private InterstitialAd interstitialAd;
    private RelativeLayout adContainer;
    private View adView;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Lets Calligraphy apply its fonts to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_cropping);
        // Ad ids come from string resources. The banner appears only after onAdLoaded builds its
        // view.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.nativebanner));
        nativeBannerAd.setAdListener(new PhotoCroppingAdListener(this));
        nativeBannerAd.loadAd();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inters4));
        interstitialAd.loadAd();
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setVisibility(View.VISIBLE);
        // BitmapStore must hold an image at this point, because compress and insertImage below use
        // it directly.
        bitmap = BitmapStore.getBitmap(this);
        Bitmap icon = bitmap;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // insertImage adds the bitmap to the device's media store and returns the new entry's URI
        // as a string, which is parsed into croppedUri.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
        croppedUri = Uri.parse(path);
        imageView.setImageBitmap(bitmap);
        // Twelve entries in this order: Circle, Square, Dynamic, then fixed ratios from 4:3 to
        // 16:10. All use the demo drawable, so only the names tell them apart.
        ratios = new ArrayList();
        // The variable is reused but each entry gets a new AdjustmentItem, so no two list items
        // share an object.
        AdjustmentItem xam = new AdjustmentItem();
        xam.name = "Circle";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "Square";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "Dynamic";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "4:3";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "5:3";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "5:4";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "6:4";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "6:5";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "7:5";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "14:11";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "16:9";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        xam = new AdjustmentItem();
        xam.name = "16:10";
        xam.setImageRes(R.drawable.demo);
        ratios.add(xam);

        ratioList = (RecyclerView) findViewById(R.id.rv);
        // A horizontal, non-reversed row, with dividers drawn in the same orientation as the
        // layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ratioList.getContext(), layoutManager.getOrientation());
        ratioList.addItemDecoration(dividerItemDecoration);
        ratioList.setLayoutManager(layoutManager);
        // The adapter also takes the current bitmap, so it has to be created after bitmap is set
        // above.
        AdjustmentAdapter adapter = new AdjustmentAdapter(this, ratios, true, bitmap);
        ratioList.setAdapter(adapter);
        // Taps on a ratio cell go through RecyclerItemClickListener to PhotoCroppingCallback.
        ratioList.addOnItemTouchListener(new RecyclerItemClickListener(this, ratioList, new PhotoCroppingCallback(this)));
        AppCompatButton apply = (AppCompatButton) findViewById(R.id.apply);
        apply.setOnClickListener(new PhotoCroppingClickListener(this));

    }

    @Override
    public void onBackPressed() {
        // Only the else branch performs the normal back navigation. Otherwise the activity is
        // closed by PhotoCroppingInterstitialListener when the ad fails or is dismissed.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new PhotoCroppingInterstitialListener(this));
        }
        else {
            super.onBackPressed();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful UCrop request updates the image. A cancelled crop matches neither
        // branch and leaves croppedUri and the preview unchanged.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

           // Code that reads croppedUri afterwards now gets the crop output instead of the copy
           // made in onCreate.
           croppedUri = UCrop.getOutput(data);
            try {
                // If decoding fails, bitmap and the preview keep their previous image.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);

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
        // After the first banner is built, later loads return here, so only one banner view is
        // added.
        if (adView != null) {
            return;
        }
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        populateNativeAd(nativeBannerAd);
        nativeBannerAd.setOnTouchListener(new PhotoCroppingTouchListener(PhotoCropping.this));
    }
    /**
     * Inflates native_bannerad into the ad container, copies the ad's texts and icon into it and
     * registers the view. Only the call-to-action button is clickable.
     */
    void populateNativeAd(NativeBannerAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(PhotoCropping.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_bannerad, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        AdChoicesView adChoicesView = new AdChoicesView(PhotoCropping.this, nativeAd, true);
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // Index 0 places the AdChoices icon first in its container.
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
        // Releases both ads before super.onDestroy. The null checks cover ads that were never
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
