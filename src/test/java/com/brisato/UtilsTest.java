/*
 * Checks the com.brisato helpers under Robolectric. The tests cover the toast on the activity that
 * App tracks, asset loading, dp-to-pixel rounding, OBB extraction with nothing to extract,
 * launching installed apps, and a LazyImageView that drags its window while short touches count as
 * clicks. Each test makes the real calls and reads the results through Robolectric shadows or the
 * returned values.
 */
package com.brisato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quaradex.stefano.lapse.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showToastOnResumedActivity() {
        // setup runs the activity through resume, which makes App store it as the current activity
        // that showToast relies on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, App.mCurActivity);
        Utils.showToast("Goal reached");
        // The main looper is idled so that anything showToast queued on it has run before the
        // latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Goal reached", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assetsAsBitmapOrBytes() throws Exception {
        // A missing asset gives null in both bitmap and byte form; an existing font is read whole
        // and matches the file on disk byte for byte.
        assertNull(Utils.getAssetBitmap(app, "missing.png"));
        assertNull(Utils.getAssets(app, "missing.ttf"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/aquifer.regular.ttf")),
                Utils.getAssets(app, "aquifer.regular.ttf"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dp2pxRoundsToNearestPixel() {
        // hdpi has density 1.5: 3 dp is 4.5 px, which rounds up to 5, while 2.9 dp is 4.35 px,
        // which rounds down to 4.
        assertEquals(5, Utils.dp2px(app, 3f));
        assertEquals(4, Utils.dp2px(app, 2.9f));
    }

    @Test
    public void extractObbWithoutPartsFinishesWithoutFile() throws Exception {
        // The latch lets the test wait, up to ten seconds, for whichever of onFinished or onError
        // arrives first.
        CountDownLatch done = new CountDownLatch(1);
        List<String> calls = new ArrayList<>();
        Utils.extractObb(app, "main.obb", new Utils.ExtractObbCallback() {
            public void onProgress(int percentage) { calls.add("progress"); }
            public void onFinished() { calls.add("finished"); done.countDown(); }
            public void onError(String err) { calls.add("error"); done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // A single finished call with no progress calls means nothing was copied, and neither the
        // target file nor its .tmp file is left behind.
        assertEquals(List.of("finished"), calls);
        assertFalse(new File(app.getObbDir(), "main.obb").exists());
        assertFalse(new File(app.getObbDir(), "main.obb.tmp").exists());
    }

    @Test
    public void startAppOnlyForInstalledPackage() {
        // An absent package has no package info and starts nothing. The app's own package starts
        // StartActivity with FLAG_ACTIVITY_NEW_TASK.
        assertNull(Utils.getPackageInfo(app, "com.example.absent"));
        assertFalse(Utils.installed(app, "com.example.absent"));
        Utils.startApp(app, "com.example.absent");
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(Utils.installed(app, app.getPackageName()));
        Utils.startApp(app, app.getPackageName());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void lazyImageViewDragsItsWindowAndShortTouchClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        LazyImageView view = new LazyImageView(activity);
        parent.addView(view);
        activity.getWindowManager().addView(parent, new WindowManager.LayoutParams());
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);

        // The down event has raw position 100,100 and position 5,5 within the view, so the window
        // is placed at 100 - 5 = 95 and the touch point stays under the finger; gravity START|TOP
        // makes x and y offsets from the top-left corner.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        down.setLocation(5, 5);
        view.dispatchTouchEvent(down);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) parent.getLayoutParams();
        assertEquals(Gravity.START | Gravity.TOP, lp.gravity);
        assertEquals(95, lp.x);
        // Moving to raw position 130,150 places the window at 130 - 5 = 125 and 150 - 5 = 145.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 130, 150, 0));
        lp = (WindowManager.LayoutParams) parent.getLayoutParams();
        assertEquals(125, lp.x);
        assertEquals(145, lp.y);
        // Released 100 ms after the press, the drag still counts as one click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 130, 150, 0));
        assertEquals(1, clicks[0]);

        // A press held for 300 ms without moving adds no click.
        view.dispatchTouchEvent(MotionEvent.obtain(500, 500, MotionEvent.ACTION_DOWN, 130, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(500, 800, MotionEvent.ACTION_UP, 130, 150, 0));
        assertEquals(1, clicks[0]);
    }
}
