/*
 * Resolves this package's launcher activity through the package manager, then builds and sets it
 * up with that same intent. It drains the main looper, lays the decor view out at a fixed
 * phone-sized frame and draws it into a bitmap of that size. The bitmap is saved as a PNG, so the
 * one test passes only if start-up, layout and drawing all run without throwing.
 */
package com.meldalia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app: launches the manifest's MAIN/LAUNCHER activity in Robolectric and writes a
 * screenshot of its window to target/start.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own activities; get(0) throws when the
        // manifest declares no launcher activity and takes the first when several match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the manifest entry names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible in order, and passing the
        // launcher intent gives the activity the intent it receives on a device.
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Runs work the activity posted during setup, so that the drawing below includes it.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Measure and layout are done by hand at an exact 1080x1920 so that the drawing has a
        // known size; the bitmap below matches it, and any smaller bitmap would clip the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + type.getName() + "; screenshot: " + out.getAbsolutePath());
        // The path is relative to the working directory and throws if target/ is missing; a
        // zero-length file means compress wrote nothing.
        assertTrue(out.length() > 0);
    }
}
