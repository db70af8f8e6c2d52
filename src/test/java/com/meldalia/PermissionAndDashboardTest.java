/*
 * Robolectric tests, with native graphics so pixels are real, that walk the first-run flow and the
 * dashboard: the permission screen, choosing a photo from the gallery or camera, the dashboard's
 * photo, ad, 25-tile grid, buttons and drawer, the display switch, and the two e-mail tiles. A
 * fixed 40x30 photo with one blue corner pixel is stored through BitmapStore and recognised
 * wherever it turns up again. Views are found by their visible text and exact class, and a polling
 * wait idles the main looper until content that loads later, such as the grid, appears or ten
 * seconds pass. One AppPreferences instance reads back what the screens store.
 */
package com.meldalia;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalia.Utils.AppPreferences;
import com.meldalia.Utils.BitmapStore;
import com.meldalia.Views.Activity.ChoosePhoto;
import com.meldalia.Views.Activity.DashBoard;
import com.meldalia.Views.Activity.PremissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission screen, ChoosePhoto, the dashboard and its e-mail tiles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermissionAndDashboardTest {

    /**
     * The four permissions, in the order the screen is expected to request them.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    // Tile name = the screen it opens (and the boolean extra it sets), in grid order 0..22
    private static final String[] TILES = {"Amoled Photo=SelectAmoledPhoto", "Crop=PhotoCropping",
            "Lips=AccessActivity:lips", "Hair=FaceActivity:hair", "Arti Hair=DressActivity:artihair",
            "Crown=AccessActivity:crown", "Dream Lab=DreamLab", "Earring=FaceActivity:earring",
            "Necklace=DressActivity:neckless", "Glasses=AccessActivity:glassess", "Tattoo=FaceActivity:tatto",
            "Unicorn=DressActivity:unicorn", "Uni Sticker=AccessActivity:unisticker", "Crush Lab=CrushLab",
            "Cute=AccessActivity:cute", "Fun=DressActivity:Fun", "Flower=FaceActivity:flower", "Cap=FaceActivity:cap",
            "Dress=DressActivity:dress", "Eyebrow=AccessActivity:eyebrow", "Eye Shadow=DressActivity:eyeshadow",
            "Eyelash=FaceActivity:eyelash", "Rotate=PhotoRotation"};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads back the values the screens store, such as AmoldDisplay and URI.
     */
    private final AppPreferences prefs = new AppPreferences(app);

    @Test
    public void permissionScreenAsksThenOpensChoosePhoto() {
        Activity activity = Robolectric.buildActivity(PremissionActivity.class).setup().get();
        click(activity, Button.class, "Give permission");
        // With nothing granted, the first tap must request exactly these four, in this order.
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        // Once all four are granted, the same button only shows a toast, and Continue opens
        // ChoosePhoto after storing "1" under both OneTimeRun and AmoldDisplay.
        shadowOf(app).grantPermissions(PERMISSIONS);
        click(activity, Button.class, "Give permission");
        assertEquals("You already give permission about READ & WRITE Permission", ShadowToast.getTextOfLatestToast());
        click(activity, Button.class, "Continue");
        assertEquals(ChoosePhoto.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", prefs.getString("OneTimeRun"));
        assertEquals("1", prefs.getString("AmoldDisplay"));
    }

    @Test
    public void continueRefusedUntilAllFourPermissionsAreGranted() {
        // Phone state is the one permission left out.
        shadowOf(app).grantPermissions(PERMISSIONS[0], PERMISSIONS[1], PERMISSIONS[2]);
        Activity activity = Robolectric.buildActivity(PremissionActivity.class).setup().get();
        click(activity, Button.class, "Continue");
        assertEquals("Pleas give compulsory permission", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused Continue stores nothing, so the key still reads as an empty string.
        assertEquals("", prefs.getString("AmoldDisplay"));
        click(activity, Button.class, "Give permission");
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void pickedPhotoBecomesCurrentAndDashboardOpens() throws Exception {
        Activity activity = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        click(activity, Button.class, "Gallery");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        // A content URI whose stream is registered with the shadow resolver, so the activity can
        // decode the PNG bytes from it.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // The decoded photo must be stored, its URI saved as a string, the dashboard opened and
        // the chooser finished.
        assertPhoto(BitmapStore.getBitmap(app));
        assertEquals(uri.toString(), prefs.getString("URI"));
        assertEquals(DashBoard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPhotoBecomesCurrentAndCancelChangesNothing() {
        Activity activity = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        click(activity, Button.class, "Camera");
        Intent take = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // Clearing the recorded camera launch means the null check below sees only what the result
        // itself starts.
        shadowOf(activity).clearNextStartedActivities();
        Intent shot = new Intent().putExtra("data", photo());
        // A cancelled result must store nothing and open nothing, even though its data extra holds
        // a valid photo.
        shadowOf(activity).receiveResult(take, Activity.RESULT_CANCELED, shot);
        assertNull(BitmapStore.getBitmap(app));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).receiveResult(take, Activity.RESULT_OK, shot);
        assertPhoto(BitmapStore.getBitmap(app));
        assertEquals(DashBoard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardShowsPhotoAdAndTilesThatOpenTheirScreens() {
        DashBoard dash = dashboard();
        // The bitmap shown must be the stored photo at full size.
        assertPhoto(((BitmapDrawable) ((ImageView) dash.findViewById(R.id.imageView)).getDrawable()).getBitmap());
        ViewGroup ad = dash.findViewById(R.id.native_ad_container);
        // The ad container holds a single inflated ad view titled "Ad title".
        assertEquals(1, ad.getChildCount());
        assertEquals("Ad title", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());

        ViewGroup grid = dash.findViewById(R.id.rv);
        // 23 screen tiles, then the two e-mail tiles at positions 23 and 24.
        assertEquals(25, grid.getChildCount());
        assertEquals("Bug Report", tileName(grid, 23));
        assertEquals("Feedback", tileName(grid, 24));
        for (int i = 0; i < TILES.length; i++) {
            // Splitting on = or : gives the name, the activity's simple name and, when there is a
            // third part, a boolean extra that must be true; for example,
            // "Lips=AccessActivity:lips" needs a class ending in .AccessActivity with lips set,
            // while two parts make both sides of the extra check false.
            String[] tile = TILES[i].split("[=:]");
            assertEquals(tile[0], tileName(grid, i));
            grid.getChildAt(i).performClick();
            Intent opened = shadowOf(dash).getNextStartedActivity();
            assertTrue(TILES[i], opened.getComponent().getClassName().endsWith("." + tile[1]));
            assertEquals(TILES[i], tile.length > 2, tile.length > 2 && opened.getBooleanExtra(tile[2], false));
        }
    }

    @Test
    public void dashboardButtonsSaveShareAndOpenScreens() {
        DashBoard dash = dashboard();
        dash.findViewById(R.id.savephoto).performClick();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the media scan of the saved file, whose path must be a PNG that
        // decodes back to the photo.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertTrue(scan.getData().getPath().endsWith(".png"));
        assertPhoto(BitmapFactory.decodeFile(scan.getData().getPath()));

        dash.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(dash).getNextStartedActivity();
        // Sharing goes through a chooser whose wrapped ACTION_SEND carries an image type and a
        // stream extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        assertOpens(dash, dash.findViewById(R.id.editphoto), "ChoosePhoto");
        assertOpens(dash, dash.findViewById(R.id.dreaminfo), "DreamLab");
        // Tapping the photo opens PhotoView with fromdashboard set.
        assertTrue(assertOpens(dash, dash.findViewById(R.id.imageView), "PhotoView").getBooleanExtra("fromdashboard", false));
    }

    @Test
    public void drawerItemsAndStoreButtons() {
        DashBoard dash = dashboard();
        DrawerLayout drawer = dash.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        click(dash, TextView.class, "Rate us");
        // Choosing a drawer item closes the drawer before it acts.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("market://details?id=com.meldalia", shadowOf(dash).getNextStartedActivity().getDataString());
        click(dash, TextView.class, "More apps");
        assertTrue(shadowOf(dash).getNextStartedActivity().getDataString().startsWith("market://search"));
        click(dash, TextView.class, "Share");
        Intent text = shadowOf(dash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.meldalia"));
        // Home finishes this dashboard and starts a new one; passing a null view to assertOpens
        // just reads that start.
        click(dash, TextView.class, "Home");
        assertTrue(dash.isFinishing());
        assertOpens(dash, null, "DashBoard");

        // The same store actions also exist as buttons; matching on the exact class Button keeps
        // the drawer TextViews with the same text from being clicked.
        click(dash, Button.class, "Rate us");
        assertEquals("market://details?id=com.meldalia", shadowOf(dash).getNextStartedActivity().getDataString());
        click(dash, Button.class, "More apps");
        assertTrue(shadowOf(dash).getNextStartedActivity().getDataString().startsWith("market://search"));
        click(dash, Button.class, "Share app");
        assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(dash).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void displaySwitchOnStoresOneAndStartsTheDisplayService() {
        DashBoard dash = dashboard();
        View display = dash.findViewById(R.id.displayon);
        // A click turns the switch on, storing "1"; nextService polls because the service start
        // may not be recorded at once.
        display.performClick();
        assertEquals("1", prefs.getString("AmoldDisplay"));
        assertEquals("com.meldalia.Services.AmoldDisplayService", nextService().getComponent().getClassName());
    }

    @Test
    public void displayRestoredOnAtStartAndSwitchOffStoresZeroWithoutWork() throws Exception {
        prefs.putString("AmoldDisplay", "1");
        DashBoard dash = dashboard();
        View display = dash.findViewById(R.id.displayon);
        assertTrue(((android.widget.CompoundButton) display).isChecked());
        // The restored on state starts the service during setup.
        assertTrue(services() > 0);

        // Off stores "0"; the second click turns the switch back on.
        display.performClick();
        assertEquals("0", prefs.getString("AmoldDisplay"));
        display.performClick();
        // Work runs in order: work queued by the "off" would start the service too.
        assertEquals(1, services());
    }

    @Test
    public void emailTilesOpenAMailAppWithTheirSubject() {
        // With checkActivities on, starting an activity that nothing resolves throws, so this test
        // registers a mailto handler for the e-mail tiles to reach.
        shadowOf(app).checkActivities(true);
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Compose"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Compose"), mail);
        DashBoard dash = dashboard();
        ViewGroup grid = dash.findViewById(R.id.rv);
        String[] subjects = {"Girl Photo Editor Lab Bug Report", "Girl Photo Editor Lab Feedback"};
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(23 + i).performClick();
            Intent email = shadowOf(dash).getNextStartedActivity();
            // Each tile sends an empty mailto: with its own subject.
            assertEquals("mailto:", email.getDataString());
            assertEquals(subjects[i], email.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void emailTilesShowTheMessageWhenNoMailAppIsThere() {
        shadowOf(app).checkActivities(true);
        DashBoard dash = dashboard();
        ViewGroup grid = dash.findViewById(R.id.rv);
        for (int i = 23; i <= 24; i++) {
            // Reset for each tile, so the toast checked is the one this tap produced; with no mail
            // handler the tap shows the message and starts nothing.
            ShadowToast.reset();
            grid.getChildAt(i).performClick();
            assertEquals("Pleas install Gmail or other Email Apps", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(dash).getNextStartedActivity());
        }
    }

    // The dashboard as ChoosePhoto leaves it: the picked photo stored, then opened; waits for its tiles and ad.
    private DashBoard dashboard() {
        // Saved before setup, so DashBoard finds this photo when it is created.
        BitmapStore.saveBitmap(app, photo());
        DashBoard dash = Robolectric.buildActivity(DashBoard.class).setup().get();
        waitFor(() -> ((ViewGroup) dash.findViewById(R.id.rv)).getChildCount() == 25);
        return dash;
    }

    private static Bitmap photo() {
        // One solid colour with blue at (0,0), so the size, corner and centre checks together show
        // that the image was not scaled, cropped or flipped.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        bitmap.setPixel(0, 0, Color.BLUE);
        return bitmap;
    }

    /**
     * (20,15) is the centre of the 40x30 photo, away from the blue corner.
     */
    private static void assertPhoto(Bitmap bitmap) {
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
        assertEquals(Color.rgb(200, 40, 90), bitmap.getPixel(20, 15));
    }

    /**
     * Reads the txt label inside the grid child at this position.
     */
    private static String tileName(ViewGroup grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.txt)).getText().toString();
    }

    /**
     * With a null view it only reads the next started activity; the class must sit in the
     * Views.Activity package.
     */
    private static Intent assertOpens(Activity activity, View view, String screen) {
        if (view != null) view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.meldalia.Views.Activity." + screen, intent.getComponent().getClassName());
        return intent;
    }

    private Intent nextService() {
        // A one-element array lets the lambda hand back the intent it polled.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedService()) != null);
        return found[0];
    }

    // Waits for the display service to start, then counts the starts that follow it closely.
    private int services() throws InterruptedException {
        // The 300 ms pause lets starts that follow closely be recorded, and the loop then takes
        // each one off the queue and counts it.
        int count = nextService() != null ? 1 : 0;
        Thread.sleep(300);
        while (shadowOf(app).getNextStartedService() != null) count++;
        return count;
    }

    /**
     * Idles the main looper, then tests the condition every 20 ms, failing with "timed out" after
     * 10 seconds; background threads keep running during the sleeps.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // Clicks the view of exactly this class showing this text, as a user's tap would.
    private static void click(Activity activity, Class<?> type, String text) {
        // Breadth-first walk down from the decor view; exact class equality means a Button does
        // not match a search for TextView. The click must report a listener, and idling afterwards
        // runs the work it posted before returning.
        List<View> all = new ArrayList<>();
        all.add(activity.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            View view = all.get(i);
            if (view.getClass() == type && text.equals(((TextView) view).getText().toString())) {
                assertTrue(view.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) all.add(((ViewGroup) view).getChildAt(c));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }
}
