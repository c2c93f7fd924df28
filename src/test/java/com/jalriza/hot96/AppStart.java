/*
 * Walks the app's screens as a user would at launch. It resolves the package's launcher intent,
 * builds and shows each activity under Robolectric, waits for its background work and saves the
 * window as a PNG. It then follows whatever activity that screen started. idle is also used by the
 * other tests to drain the single worker thread and the main looper.
 */
package com.jalriza.hot96;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;

import unnamed.TaskExecutor;

/**
 * The start: opens the manifest's launcher activity as Android does, follows each screen that it
 * opens and writes a picture of each to target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.stream.hot96kenya");
        File dir = new File("target/screens");
        dir.mkdirs();
        // i numbers the pictures from 1. The walk ends when a screen starts no further activity,
        // so getNextStartedActivity returns null.
        for (int i = 1; intent != null; i++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so the decor view is measured and has a size to draw
            // into the bitmap.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            idle();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, the second screen reached is saved as 2-<class simple name>.png.
            File png = new File(dir, i + "-" + screen.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void idle() throws Exception {
        // Each round waits until every task already queued on the single worker has run, and then
        // runs the pending main-looper messages. Three rounds let results that pass between the
        // two threads settle.
        for (int i = 0; i < 3; i++) {
            ((ExecutorService) TaskExecutor.getInstance().getExecutor()).submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
