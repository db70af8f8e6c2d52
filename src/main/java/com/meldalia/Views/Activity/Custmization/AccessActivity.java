/*
 * A customization screen that shows the image held by BitmapStore, lists one family of drawables
 * in a four-column grid, and lets separate listener classes capture the composed layout. A boolean
 * intent extra picks the family. onCreate reads the flags before loadEmojis builds items, then
 * passes items to EmojiAdapter. Grid picks go to AccessActivityImageCallback and the apply button
 * goes to AccessClickListener; they reach back through the package-private fields and the static
 * helpers captureLayoutBitmap and showNativeAd. A native banner and an interstitial load in
 * onCreate, the interstitial is shown on back press, and both are destroyed in onDestroy.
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

public class AccessActivity extends AppCompatActivity implements NativeAdListener {

    private GridLayoutManager layoutManager;
    /**
     * spacing and columns feed both the GridLayoutManager span count and GridSpacingDecoration, so
     * change them together or the gaps stop matching the columns.
     */
    private int spacing = 10;
    private int columns = 4;
    /**
     * Raw list of drawable resource ids; loadEmojis replaces it, so its contents depend only on
     * which intent flag was set.
     */
    List items;

    private Uri tempUri;
    /**
     * bitmap holds the BitmapStore image at start and is overwritten by saveBitmap and
     * captureLayoutBitmap on each capture.
     */
    Bitmap bitmap,previewBitmap;
    ArrayList emojiList;
    /**
     * The layout that captureLayoutBitmap renders; its drawing cache is enabled in onCreate.
     */
    RelativeLayout container;
    View progressView;
    /**
     * tempFile and tempUri point at the last file written by saveBitmap; tempUri is set only after
     * a successful write.
     */
    File tempFile;
    private ImageView imageView;
    BitmapStickerView latestSticker;

    private InterstitialAd interstitialAd;
    NativeBannerAd nativeBannerAd;
    private View nativeAdView;
    private RelativeLayout adContainer;

    /**
     * Appended to the app's data directory, so files land in dataDir/tmp/ and not in the system
     * /tmp.
     */
    private String CACHE_DIR = "/tmp/";
    /**
     * Holds the message of the last failed PNG write and stays empty otherwise.
     */
    private String errorMessage = "";
    /**
     * Boxed flags set from intent extras; loadEmojis checks them in this order and uses only the
     * first true one.
     */
    private Boolean isEyebrow=false,isLips=false,isCrown=false,isGlasses=false,isCute=false,isAbs=false,isUnisticker=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_man_art);
        // Ad unit ids come from the string resources nativebanner and inters2, and loading starts
        // at once so the interstitial may be ready by the first back press.
        nativeBannerAd = new NativeBannerAd(AccessActivity.this, getResources().getString(R.string.nativebanner));
        nativeBannerAd.setAdListener(new AccessActivityAdListener(this));
        nativeBannerAd.loadAd();
        interstitialAd = new InterstitialAd(AccessActivity.this, getResources().getString(R.string.inters2));
        interstitialAd.loadAd();

        // loadEmojis creates its own fresh list, so this one is discarded a few lines later.
        items = new ArrayList<>();

        // The extras must be read before loadEmojis, which looks only at these fields; a missing
        // extra counts as false, and keys such as "glassess" must match the sender exactly.
        isEyebrow=getIntent().getBooleanExtra("eyebrow",false);
        isLips=getIntent().getBooleanExtra("lips",false);
        isCrown=getIntent().getBooleanExtra("crown",false);
        isGlasses=getIntent().getBooleanExtra("glassess",false);
        isCute=getIntent().getBooleanExtra("cute",false);
        isAbs=getIntent().getBooleanExtra("abs",false);
        isUnisticker=getIntent().getBooleanExtra("unisticker",false);

        // With no flag set, items stays empty and the grid shows nothing.
        loadEmojis();

        emojiList = new ArrayList<>();

        container = (RelativeLayout) findViewById(R.id.mainrv);
        progressView = findViewById(R.id.pg);
        imageView = (ImageView) findViewById(R.id.imageView);
        // Enabled so captureLayoutBitmap can read the container's drawing cache after
        // buildDrawingCache.
        container.setDrawingCacheEnabled(true);

        // click listener for apply button
        AppCompatButton applyBtn = (AppCompatButton) findViewById(R.id.apply);
        applyBtn.setOnClickListener(new AccessClickListener(this));

        // When BitmapStore has nothing, bitmap stays null and the preview is loaded from null.
        if (BitmapStore.getBitmap(AccessActivity.this) != null) {
            bitmap = BitmapStore.getBitmap(AccessActivity.this);
        }
        // set the preview image to the imageview
        Glide.with(this).load(bitmap).into(imageView).waitForLayout();
        // recyclerview to load the customization menu
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mainemoji);
        layoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(columns, spacing, true));
        recyclerView.setAdapter(new EmojiAdapter(AccessActivity.this, items, false, 99));

        // click listener for image selection in the list
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(AccessActivity.this, recyclerView, new AccessActivityImageCallback(this)));
    }



    /**
     * Resources.getIdentifier returns 0 when no drawable of that name exists, and that 0 is still
     * added to items by loadEmojis.
     */
    private int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /**
     * Writes the bitmap as PNG to dataDir + "/tmp/" + fileName, replacing any earlier file, then
     * decodes it back into this.bitmap and returns that field; the argument only when the write
     * fails.
     */
    final Bitmap saveBitmap(Bitmap bitmap, String fileName) {
        // For fileName "temp.gif" the file ends up at <dataDir>/tmp/temp.gif.
        String path = getApplicationInfo().dataDir + CACHE_DIR;
        // The result of mkdirs is not checked; if the directory is missing, opening the stream
        // below throws and the catch returns the argument.
        new File(path).mkdirs();
        tempFile = new File(path, fileName);
        // An earlier capture with the same name is removed before writing.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        try (FileOutputStream os = new FileOutputStream(tempFile)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            // A failed write is recorded in errorMessage, and the capture itself is returned
            // instead of reading back a missing or stale file.
            errorMessage = e.getMessage();
            e.printStackTrace();
            return this.bitmap = bitmap;
        }
        tempUri = Uri.fromFile(tempFile);

        try {
            // If this read fails, the field keeps what it held before the call, and that value is
            // returned.
            this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), tempUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.bitmap;
    }

    // Helpers used by this activity's listener classes
    static Bitmap captureLayoutBitmap(AccessActivity activity) {
        // Renders container and its children into the drawing cache that the next line reads.
        activity.container.buildDrawingCache();
        // saveBitmap writes PNG data under the name temp.gif and already sets activity.bitmap;
        // this assignment stores the same returned value.
        activity.bitmap = activity.saveBitmap(Bitmap.createBitmap(activity.container.getDrawingCache()), "temp.gif");
        return activity.bitmap;
    }

    /**
     * Static bridge so the listener classes can reach the private populateNativeAd.
     */
    static void showNativeAd(AccessActivity activity, NativeBannerAd nativeAd) {
        activity.populateNativeAd(nativeAd);
    }

    /**
     * The loops are inclusive. The eyebrow set is "e" plus e0 to e40, 42 ids; lips gives l0 to
     * l23, 24 ids; crown gives 30, glasses 19, cute 45 and unisticker 26.
     */
    private void loadEmojis() {
        items = new ArrayList<>();
        if (isEyebrow) {
            items.add(getDrawableId("e"));
            for (int i = 0; i <= 40; i++) {
                items.add(getDrawableId("e"+i));
            }
        } else if(isLips){
            for (int i = 0; i <= 23; i++) {
                items.add(getDrawableId("l"+i));
            }
        }else if(isCrown){
            for (int i = 0; i <= 29; i++) {
                items.add(getDrawableId("z"+i));
            }
        }else if(isGlasses){
            for (int i = 0; i <= 18; i++) {
                items.add(getDrawableId("g"+i));
            }
        }else if(isCute){
            for (int i = 0; i <= 44; i++) {
                items.add(getDrawableId("f"+i));
            }
        }else if(isAbs){
            // This family uses the longer prefix absforfemale_, giving absforfemale_0 through
            // absforfemale_38, 39 ids.
            for (int i = 0; i <= 38; i++) {
                items.add(getDrawableId("absforfemale_"+i));
            }
        }else if(isUnisticker){
            for (int i = 0; i <= 25; i++) {
                items.add(getDrawableId("t"+i));
            }
        }
    }


    /**
     * Each call inflates native_bannerad and adds it to native_banner_ad_container, so two calls
     * leave two banners; onAdLoaded checks nativeAdView to avoid that.
     */
    private void populateNativeAd(NativeBannerAd nativeAd) {
        // Clears any earlier binding before the new view is registered at the end of this method.
        nativeAd.unregisterView();
        adContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false so the container's layout params apply; the next line
        // adds it explicitly.
        nativeAdView =  (LinearLayout)LayoutInflater.from(this).inflate(R.layout.native_bannerad, adContainer, false);
        adContainer.addView(nativeAdView);
        ((RelativeLayout) nativeAdView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this, nativeAd, true), 0);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // When hasCallToAction() is false the button is hidden but keeps its space.
        nativeAdCallToAction.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the call-to-action button is registered as clickable; the icon view is passed
        // separately.
        List arrayList = new ArrayList();
        arrayList.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdIcon, arrayList);
    }



    @Override
    public void onDestroy() {
        // Ads are unregistered and destroyed before super.onDestroy, while the activity is still
        // intact.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so text views inflated by this activity get its
        // configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Acts only for the same instance as nativeBannerAd, and only while no nativeAdView has
        // been filled, so a repeated callback does not stack a second banner.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
        } else if (nativeAdView != null) {
        } else {
            nativeBannerAd.unregisterView();
            populateNativeAd(nativeBannerAd);
            nativeBannerAd.setOnTouchListener(new AccessActivityTouchListener(this));
        }
    }

    @Override
    public final void onError(AdError error) {

    }

    @Override
    public final void b(Ad ad) {

    }

    @Override
    public final void a() {

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only without a loaded ad; otherwise show() is called and a
        // listener is attached right after it.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AccessActivityInterstitialListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
