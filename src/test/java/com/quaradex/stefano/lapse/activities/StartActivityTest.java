/*
 * Tests StartActivity's timed intro and its sign-in rule under Robolectric, advancing time in 10
 * ms steps with a paused choreographer and 200 ms media. The first test checks when the title, the
 * sun animation and the loading views change, and that only a tap after loading opens
 * HomeActivity, exactly once and two seconds later. The second checks that a failed connection
 * stores AUTO_SIGN_IN as false and that sign-in is not attempted again.
 */
package com.quaradex.stefano.lapse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.quaradex.stefano.lapse.pt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", 0);

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowChoreographer.setPaused(true);
    }

    // Frames follow the clock (paused choreographer), so time passes in 10 ms steps as on a device.
    private static void pass(long ms) {
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void timelineThenTapOpensHomeTwoSecondsLater() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View title = activity.findViewById(R.id.title_text);
        View sun = activity.findViewById(R.id.circle_sun);
        View loadingText = activity.findViewById(R.id.loading_text);
        View loadingImage = activity.findViewById(R.id.loading_image);

        // The title appears between 950 and 1050 ms, and the sun starts animating between 1050 and
        // 2050 ms.
        pass(950);
        assertEquals(View.INVISIBLE, title.getVisibility());
        pass(100);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertNull(sun.getAnimation());
        pass(1000);
        assertNotNull(sun.getAnimation());
        // At 2950 ms the loading text is still hidden and a tap is ignored: the loading image
        // stays hidden and, as checked below, no home screen follows.
        pass(900);
        assertEquals(View.INVISIBLE, loadingText.getVisibility());
        activity.findViewById(R.id.screen).performClick();
        assertEquals(View.INVISIBLE, loadingImage.getVisibility());

        // By 3050 ms the loading text shows, and three more seconds without a tap start nothing.
        pass(100);
        assertEquals(View.VISIBLE, loadingText.getVisibility());
        pass(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first tap now shows the loading image and the second adds nothing: home starts once,
        // between 1950 and 2050 ms later, and nothing else follows in the next second.
        activity.findViewById(R.id.screen).performClick();
        assertEquals(View.VISIBLE, loadingImage.getVisibility());
        activity.findViewById(R.id.screen).performClick();
        pass(1950);
        assertNull(shadowOf(activity).getNextStartedActivity());
        pass(100);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        pass(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedConnectionTriesSignInOnlyOnce() {
        // The connection fails under Robolectric, and by the time the looper is idle, AUTO_SIGN_IN
        // has been stored as false.
        ActivityController<StartActivity> first = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("AUTO_SIGN_IN", true));

        // A retry would store false again over the true put here.
        prefs.edit().putBoolean("AUTO_SIGN_IN", true).commit();
        // After a stop and start the true flag survives, so no second attempt stored false.
        first.stop().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("AUTO_SIGN_IN", false));
        first.pause().stop().destroy();

        // The flag is false when the activity is created and true only from start on. It stays
        // true, so an activity created with the flag false does not store false later.
        prefs.edit().putBoolean("AUTO_SIGN_IN", false).commit();
        ActivityController<StartActivity> second = Robolectric.buildActivity(StartActivity.class).create();
        prefs.edit().putBoolean("AUTO_SIGN_IN", true).commit();
        second.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("AUTO_SIGN_IN", false));
    }
}
