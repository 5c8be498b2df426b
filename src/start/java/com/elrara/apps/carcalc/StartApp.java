/*
 * Walks the app's screens in a Robolectric sandbox. It resolves the launcher activity from the
 * manifest, builds it, and then follows the chain of activities that each screen starts, one at a
 * time. For every screen it advances both real time and the main looper until a next start is
 * queued or about three seconds pass. It then saves the drawn window as a PNG and moves on to the
 * queued intent. The walk stops after ten screens or at a screen that starts nothing.
 */
package com.elrara.apps.carcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: opens the manifest's launcher activity, lets the clock run,
 * builds each activity that the app starts and saves a PNG of each screen to target/screens/.
 * Run with: mvn -Pstart test -Dtest=StartApp [-Dcarcalc.server=http://127.0.0.1:8000]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The app's package must have at least one launcher activity; with none, get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        int shot = 0;
        // The cap of ten ends a walk that would otherwise cycle between screens forever.
        while (next != null && shot < 10) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Up to 30 rounds of 100 ms: sleeping gives background threads real time, idleFor runs
            // posted and delayed main-thread work, and peek leaves the queued intent in place.
            for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Files are numbered in visit order, e.g. "1-" followed by the activity's simple name
            // and ".png".
            save(activity, new File(dir, (++shot) + "-" + type.getSimpleName() + ".png"));
            System.out.println("screen " + shot + ": " + type.getName());
            // get removes the intent so it is not seen again, and null ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects zero sizes, so an unmeasured window still gives a 1 by 1 image;
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
