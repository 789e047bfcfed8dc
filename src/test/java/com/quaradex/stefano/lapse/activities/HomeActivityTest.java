/*
 * Drives HomeActivity under Robolectric with a paused choreographer and 200 ms media. The tests
 * check the year count-up, when a tap opens the story, the options button, the rules for the
 * lapse_2 promotion, and that ad settings without a loaded ad keep the usual timing. Helpers
 * launch the activity with an optional intent and save a reached goal to the MyGoals list in
 * DataStore.
 */
package com.quaradex.stefano.lapse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.GoalItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SharedPref", 0);

    @Before
    public void setUp() {
        // Every media source reports a 200 ms duration and no preparation delay, so playback never
        // holds up the screen's timeline.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowChoreographer.setPaused(true);
    }

    // Frames follow the clock (paused choreographer), so time passes in 10 ms steps as on a device.
    private static void pass(long ms) {
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private HomeActivity launch(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * State 2 is the reached state that StoryActivity.showGoal also checks; saving a one-item list
     * under MyGoals replaces any goals saved earlier.
     */
    private void reachGoal(int id) {
        GoalItem goal = new GoalItem(id, "t", "a", "i");
        goal.setState(2);
        ArrayList<Object> goals = new ArrayList<>();
        goals.add(goal);
        new DataStore(app).saveList("MyGoals", goals);
    }

    @Test
    public void yearCountsUpAndTapAfterPromptOpensStory() {
        // TIME 3285 is 9 years of 365 days, so the count ends at 2075 + 9 = 2084 by 4250 ms, yet a
        // tap at that moment starts nothing.
        prefs.edit().putInt("TIME", 3285).commit();
        HomeActivity activity = launch(null);
        pass(4250);
        assertEquals("2084", ((TextView) activity.findViewById(R.id.year_count)).getText().toString());
        activity.findViewById(R.id.screen).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back is swallowed here: the activity does not finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.settings_icon).performClick();
        Intent options = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptionActivity.class.getName(), options.getComponent().getClassName());
        assertEquals("0", options.getStringExtra("page"));

        // At 4350 ms the tap is accepted, starts StoryActivity and finishes this screen, so taps
        // begin to count between 4250 and 4350 ms.
        pass(100);
        activity.findViewById(R.id.screen).performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sequelPromoNeedsReachedGoalAndUnclickedFlag() {
        // The promo animates only with a reached goal (177 here) and LAPSE_2_NOT_CLICKED either
        // unset or true; each launch below changes one of these conditions.
        HomeActivity none = launch(null);
        pass(1000);
        assertNull(none.findViewById(R.id.lapse_2_layout).getAnimation());

        reachGoal(177);
        prefs.edit().putBoolean("LAPSE_2_NOT_CLICKED", false).commit();
        HomeActivity clicked = launch(null);
        pass(1000);
        assertNull(clicked.findViewById(R.id.lapse_2_layout).getAnimation());

        prefs.edit().remove("LAPSE_2_NOT_CLICKED").commit();
        HomeActivity shown = launch(null);
        pass(1000);
        assertNotNull(shown.findViewById(R.id.lapse_2_layout).getAnimation());

        // Clicking stores the flag as false, which the second case shows hides the promo on later
        // launches, and opens a view intent for the store page of the package name with 2
        // appended.
        shown.findViewById(R.id.lapse_2_layout).performClick();
        assertFalse(prefs.getBoolean("LAPSE_2_NOT_CLICKED", true));
        Intent store = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName() + "2", store.getDataString());
    }

    @Test
    @Config(qualifiers = "de")
    public void sequelPromoHiddenForUnlistedPrefix() {
        // With German resources, even a reached goal 168 brings no promo animation.
        reachGoal(168);
        HomeActivity activity = launch(null);
        pass(1000);
        assertNull(activity.findViewById(R.id.lapse_2_layout).getAnimation());
    }

    @Test
    public void adConditionsWithoutLoadedAdKeepNormalDelay() {
        // ADS_WARNING is set together with adsActive 1, the extra that StoryActivity.endRun
        // passes, but no ad has loaded, so the story still opens on the same schedule between 4250
        // and 4350 ms.
        prefs.edit().putBoolean("ADS_WARNING", true).commit();
        HomeActivity activity = launch(new Intent(app, HomeActivity.class).putExtra("adsActive", 1));
        pass(4250);
        activity.findViewById(R.id.screen).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        pass(100);
        activity.findViewById(R.id.screen).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
