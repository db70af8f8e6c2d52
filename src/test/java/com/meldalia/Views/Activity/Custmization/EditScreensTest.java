/*
 * Drives the sticker, crop, rotation and photo screens under Robolectric with native graphics.
 * Each test stores a synthetic four-colour photo through BitmapStore, starts a screen with boolean
 * flag extras and works it with synthetic touches and clicks, advancing the paused main looper in
 * small virtual-time steps. Results are read back from BitmapStore after Apply or from the
 * screen's ImageView. Colour checks sample one point per quadrant, so a rotation, flip or crop
 * shows up as a permutation or a loss of the four colours.
 */
package com.meldalia.Views.Activity.Custmization;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalia.R;
import com.meldalia.Utils.BitmapStore;
import com.meldalia.Views.Activity.PhotoView;
import com.meldalia.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The sticker, crop, rotation and photo screens, started as the dashboard starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreensTest {
    private static final int R_ = Color.RED, G_ = Color.GREEN, B_ = Color.BLUE, Y_ = Color.YELLOW;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Four coloured quadrants: red, green / blue, yellow. */
    private static Bitmap quadrants(int w, int h) {
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = i / w < h / 2 ? (i % w < w / 2 ? R_ : G_) : (i % w < w / 2 ? B_ : Y_);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] corners(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        // Samples the centre of each quadrant in reading order (top-left, top-right, bottom-left,
        // bottom-right); for 100x100 these are (25,25), (75,25), (25,75), (75,75), clear of the
        // borders where blur or crop edges mix colours.
        return new int[]{b.getPixel(w / 4, h / 4), b.getPixel(3 * w / 4, h / 4), b.getPixel(w / 4, 3 * h / 4), b.getPixel(3 * w / 4, 3 * h / 4)};
    }

    /** The media store keeps the photo as a JPEG: its colours come back close, not equal. */
    private static void assertNear(int[] expected, int[] actual) {
        // Shifts 0, 8 and 16 compare the blue, green and red bytes, each within 24; alpha, the top
        // byte, is never compared.
        for (int i = 0; i < expected.length; i++)
            for (int shift = 0; shift < 24; shift += 8)
                assertEquals(expected[i] >> shift & 255, actual[i] >> shift & 255, 24);
    }

    private static void idle() {
        // Advances virtual time by 50 ms, running posted and delayed main-thread work that falls
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private <T extends Activity> T start(Class<T> type, String... flags) {
        // Full setup, so the layout pass has run and list children have positions that touches can
        // hit.
        T activity = Robolectric.buildActivity(type, intent(type, flags)).setup().get();
        idle();
        return activity;
    }

    private Intent intent(Class<?> type, String... flags) {
        Intent intent = new Intent(app, type);
        // Every flag becomes a boolean extra set to true; the screens pick their content by which
        // extras are present.
        for (String flag : flags) intent.putExtra(flag, true);
        return intent;
    }

    /** Only creates the screen: its grid is filled in onCreate. */
    private Activity create(Class<? extends Activity> type, String... flags) {
        return Robolectric.buildActivity(type, intent(type, flags)).create().get();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now and meta state is 0; the event goes straight to the
        // view rather than through the window.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tap(RecyclerView list, int index) {
        View item = list.getChildAt(index);
        // The child's centre in the list's own coordinates, which is where dispatchTouchEvent on
        // the list expects it.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        // Past the double-tap timeout, so that the next tap is a tap of its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps Apply and waits for its toast; returns the photo stored then. */
    private static Bitmap apply(Activity a) throws InterruptedException {
        // Counting toasts first lets the loop tell a new toast from one left by an earlier Apply.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.apply).performClick();
        // The loop sleeps in real time as well as idling the looper, so work finishing on another
        // thread can post its toast; it fails after 5 s of wall-clock time.
        for (long end = System.currentTimeMillis() + 5000; ShadowToast.shownToastCount() == toasts; Thread.sleep(5)) {
            assertTrue("no toast after Apply", System.currentTimeMillis() < end);
            idle();
        }
        assertEquals("Your setting successfully applied", ShadowToast.getTextOfLatestToast());
        // Read only after the toast, so this is the photo Apply saved.
        return BitmapStore.getBitmap(a);
    }

    private static Bitmap shown(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    /** Back with the loaded interstitial shows it; its dismissal closes the screen. */
    private static void assertBackClosesThroughInterstitial(Activity a) {
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // One idle step lets the interstitial's dismissal run, and only then may the screen be
        // finishing.
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void stickerScreenPutsAMovableStickerOverThePhotoAndAppliesTheCanvas() throws Exception {
        // The photo is scaled over the whole canvas, so its lower-right quadrant gives the yellow
        // checked below.
        BitmapStore.saveBitmap(app, quadrants(100, 100));
        AccessActivity a = start(AccessActivity.class, "lips");
        RecyclerView grid = a.findViewById(R.id.mainemoji);
        // The lips extra gives 24 items (l0 to l23); children 0 and 3 share a top and child 4
        // starts a new row at child 0's left, so the grid is four columns wide.
        assertEquals(24, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(4).getLeft());
        assertTrue(grid.getChildAt(4).getTop() > grid.getChildAt(3).getTop());

        // Item 5 is drawable l5; tapping it must add a StickerView as the canvas's last child.
        tap(grid, 5);
        ViewGroup canvas = a.findViewById(R.id.mainrv);
        assertTrue(canvas.getChildAt(canvas.getChildCount() - 1) instanceof StickerView);
        // The drop point is checked against the centre colour of l5 itself, because the drag below
        // starts at the sticker's centre.
        int sticker = centreColour(a, R.drawable.l5);
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // Drags from the canvas centre, where the new sticker sits, by (-80, -50); afterwards
        // (cx+20, cy+20) is clear of the sticker and must show the photo's yellow.
        touch(canvas, MotionEvent.ACTION_DOWN, cx, cy);
        touch(canvas, MotionEvent.ACTION_MOVE, cx - 80, cy - 50);
        touch(canvas, MotionEvent.ACTION_UP, cx - 80, cy - 50);
        idle();

        Bitmap out = apply(a);
        assertEquals(canvas.getWidth(), out.getWidth());
        assertEquals(sticker, out.getPixel((int) cx - 80, (int) cy - 50));
        assertEquals(Y_, out.getPixel((int) cx + 20, (int) cy + 20));
        // Every pixel is checked against the edit frame colour rgb(0, 150, 255), so the selection
        // border must not be drawn into the applied image.
        for (int x = 0; x < out.getWidth(); x++)
            for (int y = 0; y < out.getHeight(); y++)
                assertNotEquals("edit frame captured", Color.rgb(0, 150, 255), out.getPixel(x, y));
        assertEquals(View.GONE, a.findViewById(R.id.pg).getVisibility());
        assertBackClosesThroughInterstitial(a);

        // The screen's own ad callback, before any banner is shown, fills one banner
        AccessActivity early = (AccessActivity) create(AccessActivity.class, "lips");
        early.onAdLoaded(early.nativeBannerAd);
        early.onAdLoaded(early.nativeBannerAd);
        assertEquals(1, ((ViewGroup) early.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    private static int centreColour(Activity a, int res) {
        Bitmap b = BitmapFactory.decodeResource(a.getResources(), res);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The drawable names of the sticker screen's grid. */
    private static List<String> names(Activity a) {
        // Screens keep their ids in different fields: resourceIds on FaceActivity, items on the
        // other two.
        List<?> ids = a instanceof FaceActivity ? ((FaceActivity) a).resourceIds
                : a instanceof DressActivity ? ((DressActivity) a).items : ((AccessActivity) a).items;
        assertEquals(ids.size(), ((ViewGroup) a.findViewById(R.id.mainemoji)).getChildCount());
        List<String> names = new ArrayList<>();
        // Ids become entry names such as l5, to compare with the names built from CATEGORIES.
        for (Object id : ids) names.add(a.getResources().getResourceEntryName((Integer) id));
        return names;
    }

    /** Per screen, in the order of its checks: "extra prefix from to" (from -1: the bare prefix). */
    private static final Object[][] CATEGORIES = {
            {AccessActivity.class, "eyebrow e -1 40", "lips l 0 23", "crown z 0 29", "glassess g 0 18", "cute f 0 44",
                    "abs absforfemale_ 0 38", "unisticker t 0 25"},
            {FaceActivity.class, "cap a 1 13", "eyelash q 0 29", "hair w 0 50", "earring r 0 24", "eyelashes p 0 34",
                    "tatto h 0 46", "flower t 26 56"},
            {DressActivity.class, "dress k 1 21", "eyeshadow c 0 39", "artihair d 0 25", "neckless v 0 47", "Fun n 0 60",
                    "lens y 0 36", "unicorn s 0 41"}};

    @Test
    @SuppressWarnings("unchecked")
    public void eachExtraFillsTheGridWithItsCategoryTheFirstSetWinsAndNoneLeavesItEmpty() {
        for (Object[] screen : CATEGORIES) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            List<String> flags = new ArrayList<>();
            List<String> first = null;
            for (int i = 1; i < screen.length; i++) {
                String[] row = ((String) screen[i]).split(" ");
                List<String> expected = new ArrayList<>();
                // "lips l 0 23" gives l0 through l23, 24 names; "eyebrow e -1 40" gives the bare
                // name e for -1, then e0 to e40, 42 names.
                for (int n = Integer.parseInt(row[2]); n <= Integer.parseInt(row[3]); n++)
                    expected.add(n < 0 ? row[1] : row[1] + n);
                assertEquals(type.getSimpleName() + " " + row[0], expected, names(create(type, row[0])));
                // Flags are prepended, so later categories come first in the final array; the
                // combined intent must still give the first row's category.
                flags.add(0, row[0]);
                if (first == null) first = expected;
            }
            assertEquals(first, names(create(type, flags.toArray(new String[0]))));
            // With no extra the grid must be empty rather than falling back to a category.
            assertEquals(0, names(create(type)).size());
        }
    }

    /** Taps the ratio tile at index; a crop screen it opens runs and hands its result back. */
    private static void crop(PhotoCropping a, int index) {
        tap(a.findViewById(R.id.rv), index);
        // Tiles 0 and 1 (circle and square) crop in place; later tiles start uCrop for a result.
        if (index < 2) return;
        // Takes the recorded start request; uCrop is then set up with it, and its result code and
        // data are fed back to the cropping screen.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity ucrop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, request).setup().get();
        shadowOf(a).receiveResult(request, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
    }

    private static float ratio(Bitmap b) {
        return b.getWidth() / (float) b.getHeight();
    }

    @Test
    public void cropScreenCropsToTheTappedRatioAndApplyKeepsIt() throws Exception {
        BitmapStore.saveBitmap(app, quadrants(600, 400));
        PhotoCropping a = start(PhotoCropping.class);
        // Twelve tiles; tile 3 crops to 4:3, so the 600x400 (3:2) photo must come back at 4/3
        // within 0.01.
        assertEquals(12, ((ViewGroup) a.findViewById(R.id.rv)).getChildCount());
        crop(a, 3);
        Bitmap shown = shown(a);
        assertEquals(4 / 3f, ratio(shown), 0.01);
        Bitmap kept = apply(a);
        // Apply must store the cropped size shown, not the original 600x400.
        assertEquals(shown.getWidth(), kept.getWidth());
        assertEquals(shown.getHeight(), kept.getHeight());
        assertBackClosesThroughInterstitial(a);
    }

    @Test
    public void eachRatioTileCropsToTheRatioItsLabelNames() {
        BitmapStore.saveBitmap(app, quadrants(600, 400));
        PhotoCropping a = start(PhotoCropping.class);
        RecyclerView tiles = a.findViewById(R.id.rv);
        for (int i = 2; i < 12; i++) {
            String label = ((TextView) tiles.getChildAt(i).findViewById(R.id.textView)).getText().toString();
            // Dynamic must keep the ratio of what is shown before its tap; tiles crop the shown
            // photo one after another.
            float expected = ratio(shown(a));
            if (!label.equals("Dynamic")) {
                String[] xy = label.split(":");
                // A label a:b gives a / b, e.g. 3:2 gives 1.5; 0.02 allows for whole-pixel
                // rounding.
                expected = Float.parseFloat(xy[0]) / Float.parseFloat(xy[1]);
            }
            crop(a, i);
            assertEquals(label, expected, ratio(shown(a)), 0.02);
        }
    }

    @Test
    public void circleAndSquareShowTheCentredSquareOfThePhoto() {
        BitmapStore.saveBitmap(app, quadrants(600, 400));
        PhotoCropping a = start(PhotoCropping.class);
        crop(a, 0);
        Bitmap circle = shown(a);
        // The side is the shorter edge: 600x400 gives 400x400 from columns 100 to 499, so the
        // quadrant boundary at column 300 lands on the square's middle and every quadrant colour
        // keeps its corner.
        assertEquals(400, circle.getWidth());
        assertEquals(400, circle.getHeight());
        // Pixel (0,0) lies outside the circle and is transparent; the square keeps full alpha
        // there.
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        assertNear(new int[]{R_, G_, B_, Y_}, corners(circle));
        crop(a, 1);
        Bitmap square = shown(a);
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());
        assertEquals(255, Color.alpha(square.getPixel(0, 0)));
        assertNear(new int[]{R_, G_, B_, Y_}, corners(square));
    }

    @Test
    public void aFailedCropLeavesThePhotoAsItWas() throws Exception {
        BitmapStore.saveBitmap(app, quadrants(600, 400));
        PhotoCropping a = start(PhotoCropping.class);
        Bitmap before = shown(a);
        assertTrue(new File(a.getCacheDir(), ".png").mkdirs()); // the crop's output cannot be written
        crop(a, 3);
        // The very same bitmap object stays shown, and Apply still stores the uncropped 600-pixel
        // width.
        assertSame(before, shown(a));
        assertEquals(600, apply(a).getWidth());
    }

    private static int[] turn(PhotoRotation a, int... controls) throws InterruptedException {
        // All controls are clicked before a single idle, then Apply's stored photo is sampled.
        for (int control : controls) a.findViewById(control).performClick();
        idle();
        return corners(apply(a));
    }

    @Test
    public void rotationScreenAppliesTheTurnedPhoto() throws Exception {
        BitmapStore.saveBitmap(app, quadrants(100, 100));
        PhotoRotation a = start(PhotoRotation.class);
        // Undo turns the photo a quarter clockwise: the old bottom-left blue moves to the top-left
        // and the red to the top-right, giving blue, red / yellow, green.
        assertArrayEquals(new int[]{B_, R_, Y_, G_}, turn(a, R.id.undo));
        assertBackClosesThroughInterstitial(a);
    }

    @Test
    public void flipsToggleAndATurnStartsFromTheUnflippedPhoto() throws Exception {
        BitmapStore.saveBitmap(app, quadrants(100, 100));
        PhotoRotation a = start(PhotoRotation.class);
        assertArrayEquals(new int[]{G_, R_, Y_, B_}, turn(a, R.id.swaphorizentaly));
        // Blue, yellow / red, green is the original flipped vertically, not the horizontal flip
        // flipped again.
        assertArrayEquals(new int[]{B_, Y_, R_, G_}, turn(a, R.id.swapvertical));
        // Flipping vertically back returns to the horizontal flip, and flipping that back to the photo.
        assertArrayEquals(new int[]{G_, R_, Y_, B_}, turn(a, R.id.swapvertical));
        assertArrayEquals(new int[]{R_, G_, B_, Y_}, turn(a, R.id.swaphorizentaly));
        // Flip then redo gives the original turned a quarter anticlockwise (green, yellow / red,
        // blue), with no flip in it.
        assertArrayEquals(new int[]{G_, Y_, R_, B_}, turn(a, R.id.swaphorizentaly, R.id.redo));
    }

    @Test
    public void rotationScreenWithoutACurrentPhotoOpensThePickedUri() throws Exception {
        // No photo is stored here, so the screen must open the picked Uri from the URI preference
        // instead.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new java.io.FileOutputStream(picked)) {
            quadrants(30, 20).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new com.meldalia.Utils.AppPreferences(app).putString("URI", android.net.Uri.fromFile(picked).toString());
        // Width 30 shows the picked PNG itself was decoded.
        assertEquals(30, shown(start(PhotoRotation.class)).getWidth());
    }

    @Test
    public void photoViewShowsTheCurrentPhotoWithItsAdAndBackCloses() {
        BitmapStore.saveBitmap(app, quadrants(40, 40));
        PhotoView a = start(PhotoView.class, "fromdashboard");
        Bitmap shown = shown(a);
        assertEquals(40, shown.getWidth());
        // (30,30) lies in the lower-right quadrant of the 40x40 photo, so it must be yellow.
        assertEquals(Y_, shown.getPixel(30, 30));
        assertEquals("Ad title", ((TextView) a.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_title)).getText().toString());
        assertBackClosesThroughInterstitial(a);
    }

    @Test
    public void photoViewNotFromTheDashboardShowsTheDisplayPhotoOrNothing() throws Exception {
        BitmapStore.saveBitmap(app, quadrants(40, 40));
        // Without the fromdashboard extra the stored photo is not shown, and with no myImage file
        // nothing is.
        assertNull(shown(start(PhotoView.class)));
        // Mode 0 is MODE_PRIVATE; a myImage file in the app's files directory must be shown on the
        // next start, 30 pixels wide.
        try (OutputStream out = app.openFileOutput("myImage", 0)) {
            quadrants(30, 20).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(30, shown(start(PhotoView.class)).getWidth());
    }
}
