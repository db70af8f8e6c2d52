/*
 * Full-screen editor that shows the shared bitmap from BitmapStore above a grid of drawable picks,
 * and hosts Facebook native banner and interstitial ads. onCreate reads the category extras from
 * the launching intent and turns the first enabled one into a list of drawable ids. That list
 * feeds an EmojiAdapter in a four-column grid whose taps go to FaceActivityImageCallback, while
 * the apply button goes to FaceActivityClickListener. captureCanvas and saveBitmap render the
 * canvas layout to a PNG file under the app data directory and read it back into the shared bitmap
 * field. Ads load in onCreate and are released in onDestroy.
 */
package com.meldalia.Views.Activity.Custmization;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldalia.R;
import com.meldalia.Utils.BitmapStore;
import com.meldalia.Utils.GridSpacingDecoration;
import com.meldalia.Utils.RecyclerItemClickListener;
import com.meldalia.menu.EmojiAdapter;
import com.meldalia.sticker.BitmapStickerView;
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

public class FaceActivity extends AppCompatActivity implements NativeAdListener {
    BitmapStickerView latestSticker;
    /**
     * Drawable ids for the chosen category, filled by loadResourceIds and passed to the grid
     * adapter. An entry of 0 means no drawable had that name.
     */
    List resourceIds;
    NativeBannerAd nativeBannerAd;
    private Uri tempUri;
    File tempFile;
    /**
     * Working image: taken from BitmapStore in onCreate and replaced by each saveBitmap or
     * captureCanvas call.
     */
    Bitmap bitmap;
    RelativeLayout canvasLayout;
    private ImageView imageView;
    private InterstitialAd interstitialAd;
    private RelativeLayout adContainer;
    private View adView;
    Bitmap cachedBitmap;
    private GridLayoutManager gridLayoutManager;
    ArrayList items;
    /**
     * The grid layout manager and GridSpacingDecoration share spanCount, so the spacing is
     * computed for the same 4 columns the grid uses.
     */
    private int spacing = 10;
    private int spanCount = 4;
    /**
     * Appended to the app data directory, so saved images go to a tmp subfolder inside it.
     */
    private String cacheDir = "/tmp/";

    /**
     * Resolves a drawable by name in this app's package. Resources.getIdentifier returns 0 when no
     * such drawable exists.
     */
    private int getDrawableId(String name) {
        return this.getResources().getIdentifier(name, "drawable", getPackageName());
    }

    private String errorMessage="";
    /**
     * Package-visible so the helper listener classes in this package can reach it.
     */
    View progressView;
    /**
     * Writes bmp as a PNG, replacing any file of the same name, then reads it back through the
     * content resolver. It also sets tempFile, tempUri and bitmap. If the write fails, the message
     * goes to errorMessage and bmp itself is kept and returned. If the read-back fails, whatever
     * bitmap the field already held is returned.
     */
    final Bitmap saveBitmap(Bitmap bmp, String fileName) {
        String path = getApplicationInfo().dataDir + cacheDir;
        File p = new File(path);
        // Creates the tmp folder on first use. The result is ignored, so a failure only surfaces
        // when the file is opened below.
        p.mkdirs();
        tempFile = new File(path, fileName);
        // Removing the old file first means the new PNG fully replaces an earlier image with the
        // same name.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream os = new FileOutputStream(tempFile)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            errorMessage=e.getMessage();
            e.printStackTrace();
            return bitmap = bmp;
        }
        // The file URI lets the content resolver decode the written PNG back into a new Bitmap.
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
        // Works only because onCreate enabled the drawing cache on canvasLayout. Otherwise
        // getDrawingCache would not hold the rendered layout.
        canvasLayout.buildDrawingCache();
        bitmap = saveBitmap(Bitmap.createBitmap(canvasLayout.getDrawingCache()), "temp.gif");
        return bitmap;
    }

    /**
     * Category flags from the launching intent. loadResourceIds acts on only the first true one,
     * in the order declared here.
     */
    private Boolean capEnabled = false;
    private Boolean eyelashEnabled = false;
    private Boolean hairEnabled = false;
    private Boolean earringEnabled = false;
    private Boolean eyelashesEnabled = false;
    private Boolean tattooEnabled = false;
    private Boolean flowerEnabled = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // With an interstitial ready, back shows it and hands later ad events to
        // FaceInterstitialListener instead of navigating back here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new FaceInterstitialListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_man_art);
        // Ad loading starts before the UI is built. The banner is only placed once onAdLoaded
        // fires.
        loadAds();
        resourceIds = new ArrayList();
        // These extras must be read before loadResourceIds, which picks the category from them.
        // The tattoo flag reads the extra named tatto.
        capEnabled=getIntent().getBooleanExtra("cap", false);
        eyelashEnabled=getIntent().getBooleanExtra("eyelash", false);
        hairEnabled=getIntent().getBooleanExtra("hair", false);
        earringEnabled=getIntent().getBooleanExtra("earring", false);
        eyelashesEnabled=getIntent().getBooleanExtra("eyelashes", false);
        tattooEnabled=getIntent().getBooleanExtra("tatto", false);
        flowerEnabled=getIntent().getBooleanExtra("flower", false);
        loadResourceIds();

        items = new ArrayList();
        canvasLayout = (RelativeLayout) findViewById(R.id.mainrv);
        progressView = findViewById(R.id.pg);
        imageView=(ImageView) findViewById(R.id.imageView);
        // Needed by captureCanvas, which copies the layout's drawing cache.
        canvasLayout.setDrawingCacheEnabled(true);
        AppCompatButton apply = (AppCompatButton) findViewById(R.id.apply);
        apply.setOnClickListener(new FaceActivityClickListener(this));
        // When BitmapStore holds no image, bitmap keeps its current value, which is null on a
        // fresh instance.
        if(BitmapStore.getBitmap(this)!=null) {
            bitmap = BitmapStore.getBitmap(this);
        }
        Glide.with(this).load(bitmap).into(imageView).waitForLayout();
        RecyclerView emojiList = (RecyclerView) findViewById(R.id.mainemoji);
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        emojiList.setLayoutManager(gridLayoutManager);
        emojiList.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, true));
        // The adapter receives the list built by loadResourceIds, so the grid shows the ids in
        // that order.
        EmojiAdapter adapter = new EmojiAdapter(this, resourceIds, false, 99);
        emojiList.setAdapter(adapter);
        // Taps on grid cells pass through RecyclerItemClickListener to FaceActivityImageCallback.
        emojiList.addOnItemTouchListener(new RecyclerItemClickListener(this, emojiList, new FaceActivityImageCallback(this)));
    }

    /**
     * Both ad ids come from string resources. The interstitial gets its listener only when back is
     * pressed.
     */
    private void loadAds(){
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.nativebanner));
        nativeBannerAd.setAdListener(new FaceAdListener(this));
        nativeBannerAd.loadAd();
        // load interstitial
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inter1));
        interstitialAd.loadAd();
    }

    /**
     * The else-if chain means only the first true flag counts, and with no flag set the list stays
     * empty. Names are a prefix plus a number with both ends included. For example, cap gives a1
     * to a13 (13 ids), eyelash gives q0 to q29 (30 ids) and flower gives t26 to t56 (31 ids).
     */
    private void loadResourceIds() {
        // A fresh list replaces the one made in onCreate, so calling this again never appends to
        // old ids.
        resourceIds = new ArrayList();
        if(capEnabled){
            for (int i = 1  ; i <= 13 ; i++) {
                resourceIds.add((getDrawableId(("a"+i))));
            }
        }else if(eyelashEnabled){
            for (int i = 0  ; i <= 29 ; i++) {
                resourceIds.add((getDrawableId(("q"+i))));
            }
        }else if(hairEnabled){
            for (int i = 0  ; i <= 50 ; i++) {
                resourceIds.add((getDrawableId(("w"+i))));
            }
        }else if(earringEnabled){
            for (int i = 0  ; i <= 24 ; i++) {
                resourceIds.add((getDrawableId(("r"+i))));
            }
        }else if(eyelashesEnabled){
            for (int i = 0  ; i <= 34 ; i++) {
                resourceIds.add((getDrawableId(("p"+i))));
            }
        }else if(tattooEnabled){
            for (int i = 0  ; i <= 46 ; i++) {
                resourceIds.add((getDrawableId(("h"+i))));
            }
        }else if(flowerEnabled){
            for (int i = 26  ; i <= 56 ; i++) {
                resourceIds.add((getDrawableId(("t"+i))));
            }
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
        // Once a banner view exists, later loads are ignored, so the container never receives a
        // second banner.
        if (adView != null) {
            return;
        }
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        populateNativeAd(nativeBannerAd);
        nativeBannerAd.setOnTouchListener(new FaceTouchListener(FaceActivity.this));
    }
    /**
     * Builds the banner: it inflates native_bannerad into the ad container, fills the views from
     * the ad's metadata and registers it. Only the call-to-action button is made clickable.
     */
    void populateNativeAd(NativeBannerAd nativeAd) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(FaceActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_bannerad, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        AdChoicesView adChoicesView = new AdChoicesView(FaceActivity.this, nativeAd, true);
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        // Index 0 puts the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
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
        // Both ads release their views and resources before super.onDestroy runs. The null checks
        // skip ads that were never created.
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
