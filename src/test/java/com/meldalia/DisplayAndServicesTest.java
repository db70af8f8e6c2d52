/*
 * Robolectric tests, run with native graphics so bitmaps keep real pixels, that drive the display
 * service, the boot receiver, the photo screen, CrushLab, DreamLab and the sticker dialog through
 * their entry points, then check what gets started, stored and shown. The helpers build shared
 * fixtures: a 30x20 all-red PNG whose pixel at (5,5) shows which image reached storage or the
 * screen, a service created and given one start command, and a polling wait for a service start
 * that may come from background work. The main looper is paused and idled by hand, so posted and
 * delayed work runs only when a test asks. The Gate worker lets one test hold WorkManager's queue
 * and watch work that is still pending behind it.
 */
package com.meldalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldalia.Services.AmoldDisplayService;
import com.meldalia.Services.BootDeviceReceiver;
import com.meldalia.Utils.AppPreferences;
import com.meldalia.Views.Activity.Custmization.CrushLab;
import com.meldalia.Views.Activity.DashBoard;
import com.meldalia.Views.Activity.DreamLab;
import com.meldalia.Views.Activity.SelectAmoledPhoto;
import com.meldalia.menu.EmojiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Amold display, CrushLab and DreamLab, and the premium sticker dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayAndServicesTest {
    /**
     * The Robolectric application, whose shadow records the activities, services and broadcasts
     * that the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task already due on the main looper without advancing the simulated clock, so
     * delayed posts such as a 500 ms launch stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills a 30x20 bitmap with red and writes it as lossless PNG, so the pixel checks can expect
     * exactly Color.RED; closing the stream here makes the file complete before anything reads it.
     */
    private static void writeRedPng(OutputStream out) throws Exception {
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Reads pixel (5,5) of the bitmap shown in the screen's imageView; the cast throws if the
     * drawable is not a BitmapDrawable.
     */
    private static int shownPixel(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getBitmap().getPixel(5, 5);
    }

    /**
     * Creates the display service and delivers one start command with flags 0 and start id 1, as
     * the system would after startService.
     */
    private AmoldDisplayService startedService() {
        return Robolectric.buildService(AmoldDisplayService.class).create().startCommand(0, 1).get();
    }

    /**
     * Polls up to 600 times at 50 ms, about 30 seconds, because the start may be issued off the
     * main thread; peek leaves the queue intact, so the final get returns that intent, or null if
     * none arrived.
     */
    private Intent awaitStartedService() throws InterruptedException {
        for (int i = 0; i < 600 && shadowOf(app).peekNextStartedService() == null; i++) Thread.sleep(50);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void pickedPhotoIsKeptAsMyImageAndShownWithItsBanner() throws Exception {
        // A real PNG in the cache dir, so the picker result points at data that decodes.
        File picked = new File(app.getCacheDir(), "picked.png");
        writeRedPng(new FileOutputStream(picked));
        SelectAmoledPhoto screen = Robolectric.buildActivity(SelectAmoledPhoto.class).setup().get();
        // Idling runs the posted work, so the ad title is checked after any queued updates.
        idle();
        TextView title = screen.findViewById(R.id.native_ad_title);
        assertFalse(title.getText().toString().isEmpty());

        screen.findViewById(R.id.selectphoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the pick result directly; the screen is then expected to copy the image into
        // the private file myImage and display it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Width 30 and red at (5,5) show that the stored file is the picked image itself at its
        // own width.
        Bitmap kept = BitmapFactory.decodeStream(app.openFileInput("myImage"));
        assertEquals(30, kept.getWidth());
        assertEquals(Color.RED, kept.getPixel(5, 5));
        assertEquals(Color.RED, shownPixel(screen));
    }

    @Test
    public void displaySwitchRunsTheServiceInTheForeground() throws Exception {
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        ((SwitchButton) dashBoard.findViewById(R.id.displayon)).setChecked(true);
        // The switch must store "1" synchronously, before any service start is looked for.
        assertEquals("1", new AppPreferences(app).getValue("AmoldDisplay"));

        Intent start = awaitStartedService();
        assertEquals(AmoldDisplayService.class.getName(), start.getComponent().getClassName());
        // The service is built from the intent that was actually started, and only create() runs,
        // so its onCreate must enter the foreground on this channel and register the channel with
        // the notification manager.
        AmoldDisplayService service = Robolectric.buildService(AmoldDisplayService.class, start).create().get();
        assertEquals("com.alwaysondisplay", shadowOf(service).getLastForegroundNotification().getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("com.alwaysondisplay"));
    }

    @Test
    public void screenEventWithDisplayOnShowsThePhotoFullScreenAfter500ms() throws Exception {
        // A stored photo and the preference "1" are both in place before the service starts.
        writeRedPng(app.openFileOutput("myImage", Context.MODE_PRIVATE));
        new AppPreferences(app).putString("AmoldDisplay", "1");
        AmoldDisplayService service = startedService();
        // Screen off reaches the receiver that the started service registered; idle delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // 499 ms then 1 more pins the launch delay to exactly 500 ms: nothing has started at 499,
        // the activity has at 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectAmoledPhoto.class.getName(), shown.getComponent().getClassName());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Building the screen from the launched intent checks that its extras switch it into
        // display mode: fullscreen, black root, picker button gone, stored photo shown.
        SelectAmoledPhoto screen = Robolectric.buildActivity(SelectAmoledPhoto.class, shown).setup().get();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.BLACK, ((ColorDrawable) screen.findViewById(R.id.amoledroot).getBackground()).getColor());
        assertEquals(View.GONE, screen.findViewById(R.id.selectphoto).getVisibility());
        assertEquals(Color.RED, shownPixel(screen));
        View photo = screen.findViewById(R.id.imageView);
        long now = SystemClock.uptimeMillis();
        // A down event alone must not close the screen; the matching up completes the tap that
        // finishes it.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(screen.isFinishing());
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringingCallClosesTheDisplayScreen() {
        // A service started twice and destroyed leaves no call listener behind
        Robolectric.buildService(AmoldDisplayService.class).create().startCommand(0, 1).startCommand(0, 2).destroy();
        // The ShowAmoldScreen extra opens the activity in display mode.
        SelectAmoledPhoto screen = Robolectric.buildActivity(SelectAmoledPhoto.class,
                new Intent().putExtra("ShowAmoldScreen", true)).setup().get();
        // A ringing call with no running service must not finish the screen, so the destroyed
        // service left no listener acting on it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(screen.isFinishing());
        // The call state goes back to idle before a new service starts, so the states that follow
        // are fresh changes; offhook must not close the screen, ringing must.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        startedService();
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        idle();
        assertFalse(screen.isFinishing());
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertTrue(screen.isFinishing());
    }

    /** Blocks the work queue until opened, so work queued behind it is still pending. */
    public static class Gate extends Worker {
        /**
         * Set by the test before any Gate is queued: passed counts the Gates that have begun
         * running, and open releases them all at once.
         */
        static CountDownLatch open, passed;

        public Gate(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            // Counts down before blocking, so the test can tell that this Gate is running while it
            // still holds the queue.
            passed.countDown();
            try {
                // The wait is capped at 30 seconds, so a gate that is never opened cannot block
                // the executor forever; an interrupt restores the flag and the worker still
                // returns success.
                open.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return Result.success();
        }
    }

    @Test
    public void screenEventWithDisplayOffCancelsTheTaggedWorkAndStopsTheService() throws Exception {
        // Started first, so its screen receiver is registered before the broadcasts below.
        AmoldDisplayService service = startedService();
        SwitchButton display = Robolectric.buildActivity(DashBoard.class).setup().get().findViewById(R.id.displayon);
        Gate.open = new CountDownLatch(1);
        // Two counts, one for each Gate queued below; the await only succeeds once both have run.
        Gate.passed = new CountDownLatch(2);
        // The first Gate holds the work queue, so the work the switch queues next stays pending
        // instead of starting the service at once.
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(Gate.class).build());
        display.setChecked(true);
        // Two screen events within 500 ms: the service's stop cancels both pending launches
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // A second Gate queued after that work; the test relies on the queue running work in
        // order, so once both Gates have passed, the work queued between them has had its turn.
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest.Builder(Gate.class).build());
        display.setChecked(false);

        // With the preference now "0", this screen event makes the service stop itself, which is
        // expected to cancel the pending tagged work.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        Gate.open.countDown();
        assertTrue(Gate.passed.await(30, TimeUnit.SECONDS));
        // No service start appeared, so the work queued by switching on was cancelled rather than
        // run.
        assertNull(shadowOf(app).peekNextStartedService());
        // A full second covers the 500 ms delay of both earlier screen events; no started activity
        // means their launches were dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void bootStartsTheServiceForBothBootActionsOnly() {
        // Both boot actions must start the display service; each pass takes its start off the
        // queue, so the next pass sees a fresh one.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON"}) {
            app.sendBroadcast(new Intent(action));
            idle();
            assertEquals(action, AmoldDisplayService.class.getName(),
                    shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
        // Called directly rather than broadcast, so the receiver's own action check decides; a
        // screen event must start nothing.
        new BootDeviceReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void crushLabAndDreamLabOpenTheStoreFromTheirToolbarScreen() {
        // DreamLab extends CrushLab, so one loop covers both; each needs an action bar, and its
        // install button must open a market: URI with ACTION_VIEW.
        for (Class<? extends CrushLab> type : Arrays.asList(CrushLab.class, DreamLab.class)) {
            CrushLab screen = Robolectric.buildActivity(type).setup().get();
            assertNotNull(screen.getActionBar());
            screen.findViewById(R.id.install).performClick();
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market", store.getData().getScheme());
        }
    }

    private static AlertDialog tapSticker(Activity host, int unlockState) {
        // One item, the demo drawable, with the flag true and the given unlock state; binding
        // position 0 and tapping it is expected to show a dialog, which is returned.
        EmojiAdapter adapter = new EmojiAdapter(host, Arrays.asList(R.drawable.demo), true, unlockState);
        ViewGroup parent = new FrameLayout(host);
        android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onCreateViewHolder(parent, 1); // created before the first is bound, as a prefetch does
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void premiumStickerIsHandedBackOnlyOnceItsSeriesIsUnlocked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlock state 99 with no "99" key stored: the dialog opens, and dismiss closes it while
        // the host stays open.
        AlertDialog dialog = tapSticker(host, 99);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dismiss).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(host.isFinishing());

        // Use while the series is still locked only shows a toast mentioning purchasing.
        tapSticker(host, 99).findViewById(R.id.usethis).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("purchasing"));
        assertFalse(host.isFinishing());

        // Storing "1" under the key that matches the unlock state unlocks the series, so use now
        // finishes the host with RESULT_OK and the drawable id in the "id" extra.
        new AppPreferences(app).putString("99", "1");
        tapSticker(host, 99).findViewById(R.id.usethis).performClick();
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(R.drawable.demo, shadowOf(host).getResultIntent().getSerializableExtra("id"));
    }

    @Test
    public void purchaseCheckStaysClosedForEveryOtherKeyAndUnlockState() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppPreferences preferences = new AppPreferences(app);
        // Key "0" holds "1" and "99" holds "0"; with unlock state 0 the tap must still leave the
        // host open and without RESULT_OK.
        preferences.putString("0", "1");
        preferences.putString("99", "0");
        tapSticker(host, 0).findViewById(R.id.usethis).performClick();
        assertFalse(host.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }
}
