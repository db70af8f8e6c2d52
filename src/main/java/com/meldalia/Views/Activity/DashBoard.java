/*
 * Runs the home screen. onCreate wires up the toolbar, drawer, display switch, floating buttons
 * and two-column grid, starts an item-loading task on a new thread, and then requests a native ad.
 * The display switch and onCreate share the "AmoldDisplay" preference. A stored "1" enqueues a
 * one-time WorkManager request and shows the switch on, and turning the switch off stores "0".
 * onResume refreshes the preview from BitmapStore each time the screen returns, onAdLoaded draws a
 * loaded ad into native_ad_container at most once, and onDestroy releases that ad.
 */
package com.meldalia.Views.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.meldalia.menu.DashboardAdapter;
import com.meldalia.models.AdjustmentItem;
import com.meldalia.Utils.AppPreferences;
import com.meldalia.R;
import com.meldalia.Services.WorkManagers;
import com.meldalia.Utils.BitmapStore;
import com.meldalia.Utils.GridSpacingDecoration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase.NativeComponentTag;
import com.facebook.ads.NativeAdListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;


/**
 * Home screen with the photo preview, a two-column grid, the drawer menu, the display switch and a
 * native ad. The ad callbacks below ignore any object that is not this activity's current
 * nativeAd.
 */
public class DashBoard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener, NativeAdListener {


    /**
     * Created in onCreate before the stored switch state is read, and onCheckedChanged writes the
     * "AmoldDisplay" key through it.
     */
    AppPreferences prefs;
    private SwitchButton displayOnSwitch;
    private FloatingActionButton editPhotoButton, savePhotoButton, shareButton , dreamInfoButton;
    /**
     * Set by loadNativeAd and null before that, which is why onAdLoaded and onDestroy test it for
     * null.
     */
    NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    /**
     * Null until populateNativeAd inflates the banner, and onAdLoaded treats a non-null value as
     * "already drawn".
     */
    private LinearLayout nativeAdView;


    ArrayList photoList;
    private RecyclerView recyclerView;
    DashboardAdapter adapter;
    /**
     * The same value goes to the GridLayoutManager and to GridSpacingDecoration, so the spacing is
     * worked out for the same two columns the grid uses.
     */
    private int spanCount = 2;
    private int spacing = 10;
    AdjustmentItem photoRepository;
    String filePath;
    Bitmap bitmap;
    ImageView imageView;
    Uri photoUri;


    // Builds a timestamped PNG path inside the public save folder, creating the folder if needed
    String createSavePath() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(),
                "Girl Photo Editor Lab/Girl Saved Photos");
        // mkdirs also creates missing parent folders, so the first save on a device builds the
        // whole path.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the current time in milliseconds, so a call at 123456 ms returns
        // <folder>/123456.png, and two calls within the same millisecond return the same path.
        return file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
    }

    // Asks the media scanner to index the file at filePath
    void scanSavedFile() {
        // filePath must be set before this call, because new File(null) throws
        // NullPointerException.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(filePath)));
        sendBroadcast(intent);
    }

    void loadNativeAd() {
        // Each call replaces the field, so callbacks for a NativeAd built by an earlier call fail
        // the identity check in onAdLoaded.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Native));
        // The listener is attached before loadAd() is called.
        nativeAd.setAdListener(new DashBoardNativeAdListener(this));
        nativeAd.loadAd();
    }


    void populateNativeAd(NativeAd nativeAd) {


        // Clears any views this ad was registered with before the new banner is registered further
        // down.
        nativeAd.unregisterView();


        nativeAdContainer =findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the container's layout params apply while the next
        // line adds the view by hand, and every call adds one more banner to the container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        // Looked up in the whole activity tree, which now includes the banner just added, and the
        // AdChoices view is put at index 0, ahead of any children already there.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adOptionsView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);


        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdMedia.setListener(new DashBoardMediaViewListener(this));
        // Add the Ad link text
        TextView nativeAdSocialContext =  nativeAdView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space, so the banner keeps its layout when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views


        List<View> clickableViews = new ArrayList<>();


        // Only the icon, media and call-to-action views react to taps, while the title, body,
        // social context and sponsored label stay out of this list.
        clickableViews.add(nativeAdIcon);


        clickableViews.add(nativeAdMedia);


        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


        // Tags each shown component with its role for the ad library, and the media view and
        // sponsored label are not tagged here.
        NativeComponentTag.tagView(nativeAdIcon, NativeComponentTag.AD_ICON);
        NativeComponentTag.tagView(nativeAdTitle, NativeComponentTag.AD_TITLE);
        NativeComponentTag.tagView(nativeAdBody, NativeComponentTag.AD_BODY);
        NativeComponentTag.tagView(nativeAdSocialContext, NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeComponentTag.tagView(nativeAdCallToAction, NativeComponentTag.AD_CALL_TO_ACTION);
    }


    private static void startBackgroundWork() {


        // Every call enqueues a new independent request, with no check for one already queued, and
        // the "canceltag" tag lets all of them be cancelled together by tag.
        OneTimeWorkRequest workRequest;
        workRequest = new OneTimeWorkRequest.Builder(WorkManagers.class)
                .addTag("canceltag")
                .build();


        WorkManager.getInstance().enqueue(workRequest);
    }



    /**
     * The public method taking a View matches the form of an XML onClick handler, and
     * startActivity throws ActivityNotFoundException when no app handles the market scheme.
     */
    public void RateUs(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=com.meldalia"));
        startActivity(i);
    }


    @Override
    public final void a() {
    }

    @Override
    public final void onError(AdError error) {

    }


    @Override
    public final void onAdLoaded(Ad ad) {
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container

        if (nativeAdView != null) {
            // A banner is already drawn, and returning here keeps a later load from adding a
            // second banner to the container.
            return ;

        }
        nativeAd.unregisterView();

        populateNativeAd(nativeAd);
        nativeAd.setOnTouchListener(new DashBoardAdTouchListener(this));
    }

    @Override
    public final void b(Ad ad) {

    }


    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {


        // finish() followed by startActivity() with the same intent gives a fresh instance, so
        // onCreate runs again and reloads the grid and the ad.
        if (item.getItemId() == R.id.home) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);

        } else if (item.getItemId() == R.id.rate) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.meldalia"));
            startActivity(intent);

        } else if (item.getItemId() == R.id.share) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Girl Photo Editor Lab");
            String shareMessage = "I just found this beautiful  App  \"Girl Photo Editor Lab \" on Play Store- Download Free Now\n https://play.google.com/store/apps/details?id=com.meldalia";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // Wrapping the intent in a chooser makes the system list the share targets each time
            // rather than using a default app.
            intent = Intent.createChooser(intent, "Share via");
            startActivity(intent);

        } else if (item.getItemId() == R.id.moreapps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://search?q=pub:Example Studio"));
            startActivity(i);

        }

        // Reached for every item, including ids that match no branch, so the drawer always closes,
        // and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context so that views inflated by this activity get the configured
        // custom font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    /**
     * Opens the same store search as the drawer's moreapps item.
     */
    public void moreapps(View v) {


        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://search?q=pub:Example Studio"));
        startActivity(i);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and only with the drawer closed does it leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the display switch is handled here, and any other button routed to this listener is
        // ignored.
        switch (buttonView.getId()) {
            case R.id.displayon: {
                if (isChecked) {

                    // Checking the switch enqueues a fresh work request each time, while
                    // unchecking it only stores "0".
                    startBackgroundWork();
                    prefs.putString("AmoldDisplay", "1");

                } else {
                    prefs.putString("AmoldDisplay", "0");

                }
                break;
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        displayOnSwitch = (SwitchButton) findViewById(R.id.displayon);
        displayOnSwitch.setOnCheckedChangeListener(this);

        editPhotoButton = (FloatingActionButton) findViewById(R.id.editphoto);
        savePhotoButton = (FloatingActionButton) findViewById(R.id.savephoto);
        shareButton = (FloatingActionButton) findViewById(R.id.share);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar, and syncState matches that icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        prefs = new AppPreferences(this);


        recyclerView = findViewById(R.id.rv);

        imageView = findViewById(R.id.imageView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, true));


        // The empty list is created before the loader thread starts, and that same instance is
        // handed to the adapter further down.
        photoList = new ArrayList<>();
        photoRepository = new AdjustmentItem();

        PopulateItemsTask populateItemsTask = new PopulateItemsTask(this);
        // Runs off the main thread, and onCreate carries on at once without waiting for it.
        new Thread(populateItemsTask).start();


        dreamInfoButton=(FloatingActionButton) findViewById(R.id.dreaminfo);
        dreamInfoButton.setOnClickListener(new DashBoardInfoClickListener(this));
        editPhotoButton.setOnClickListener(new DashBoardChooseClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        savePhotoButton.setOnClickListener(new SaveClickListener(this));

        adapter = new DashboardAdapter(this, photoList);
        recyclerView.setAdapter(adapter);


        // A stored "1" restores the on state by enqueuing work again and checking the switch, and
        // contains() also matches longer values that hold a 1, such as "10".
        if (prefs.getString("AmoldDisplay").contains("1")) {
            startBackgroundWork();

            displayOnSwitch.setChecked(true);
        }

        // Requested last, after setContentView, because populateNativeAd looks up its container in
        // this layout.
        loadNativeAd();
    }

    @Override
    public void onDestroy() {

        // nativeAd is null when loadNativeAd never ran, and then there is nothing to release.
        // unregisterView() runs before destroy(), and both run before super.onDestroy.
        if (nativeAd != null) {
            nativeAd.unregisterView();

            nativeAd.destroy();

        }
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();


        // When the store returns null, the view keeps whatever image it already showed.
        if (BitmapStore.getBitmap(this) != null) {
            bitmap = BitmapStore.getBitmap(this);

            imageView.setImageBitmap(bitmap);
        }

        // A new click listener replaces the old one on every resume.
        imageView.setOnClickListener(new PhotoViewClickListener(this));

    }


    /**
     * Builds the same share text and chooser as the drawer's share item.
     */
    public void shareapp(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Girl Photo Editor Lab");
        String shareMessage = "I just found this beautiful  App  \"Girl Photo Editor Lab \" on Play Store- Download Free Now\n https://play.google.com/store/apps/details?id=com.meldalia";
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(intent, "Share via"));


    }


}
