/*
 * Drives StoryActivity end to end under Robolectric. Each test seeds the "SharedPref" preferences
 * and the DataStore lists, builds the activity, then clicks the left or right answer view. It then
 * checks the quest text, level bars, year label, effect icons and stored counters that follow. The
 * helpers all read the shared activity field, which launch replaces on every call, while the
 * preferences written by earlier launches stay in place within a test. card94ToCard315 is a fixed
 * answer path that the death, second-chance and undeath tests reuse.
 */
package com.quaradex.stefano.lapse.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.Effect;
import com.quaradex.stefano.lapse.quest.GoalItem;
import com.quaradex.stefano.lapse.quest.QuestListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    /**
     * Built on the application context so tests can seed "MyEffects" before a launch and read
     * "MyGoals" afterwards, lists the activity under test is expected to share.
     */
    private final DataStore data = new DataStore(RuntimeEnvironment.getApplication());
    /**
     * Mode 0 is MODE_PRIVATE; the tests read counters the activity writes here, so the file name
     * must be the one the activity uses.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", 0);
    private StoryActivity activity;

    @Before
    public void setUp() {
        // Every media source gets the same fake info, a 200 ms duration with no preparation delay,
        // so any sound the activity plays can be prepared without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Stores the given keys (Boolean or Integer values) in "SharedPref" and opens the card screen. */
    private void launch(Object... keysAndValues) {
        // Arguments are read in pairs, key at even index and value after it; an odd count throws
        // ArrayIndexOutOfBoundsException and a value that is neither Boolean nor Integer fails the
        // Integer cast.
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] instanceof Boolean) editor.putBoolean((String) keysAndValues[i], (Boolean) keysAndValues[i + 1]);
            else editor.putInt((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
        }
        // commit writes synchronously, so the values are in place before the activity is created
        // below and reads them.
        editor.commit();
        // setup() takes the activity through create, start and resume; calling launch() with no
        // pairs just rebuilds the screen on the preferences as they stand.
        activity = Robolectric.buildActivity(StoryActivity.class).setup().get();
    }

    private void answer(int... answers) {
        // 0 clicks the left answer and any other value the right one, in the order given.
        for (int a : answers) activity.findViewById(a == 0 ? R.id.answer_left : R.id.answer_right).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String text() {
        return text(R.id.quest_text);
    }

    private String levels() {
        int[] ids = {R.id.level_0, R.id.level_1, R.id.level_2, R.id.level_3};
        StringBuilder s = new StringBuilder();
        // Joins the four progress values in level_0 to level_3 order, so a fresh run reads
        // "50,50,50,50".
        for (int id : ids) s.append(s.length() == 0 ? "" : ",").append(((ProgressBar) activity.findViewById(id)).getProgress());
        return s.toString();
    }

    private int goalState(int id) {
        // Returns -1 when no stored goal has that id.
        for (Object goal : data.loadList("MyGoals", GoalItem.class)) if (((GoalItem) goal).getId() == id) return ((GoalItem) goal).getState();
        return -1;
    }

    /** Icon shown in effect slot i, 0 when the slot is hidden. */
    private int effectIcon(int i) {
        ImageView view = activity.findViewById(new int[]{R.id.effect_0, R.id.effect_1, R.id.effect_2, R.id.effect_3}[i]);
        // The Robolectric shadow reports which drawable resource the image was inflated from,
        // letting the test compare against R.drawable ids.
        return view.getVisibility() == View.VISIBLE ? shadowOf(view.getDrawable()).getCreatedFromResId() : 0;
    }

    /** Card 94 opens the run; with these flags it leads to cards 308, 309, 311 … 315, whose left answer costs 10 morale and food. */
    private void card94ToCard315(Effect... effects) {
        // Saved before launch so the activity starts the run with these effects already active.
        data.saveList("MyEffects", new ArrayList<>(Arrays.asList((Object[]) effects)));
        launch("FIRST_INTRO_FINISHED", true, "AMOUNT_ITEM_2", 1, "TIME_TRAVEL_RESEARCH", true, "FOOL_TIPS", true,
                "HACKER_TIPS", true, "CLERIC_TIPS", true, "SECURITY_ON", true);
        assertEquals("sp quest 94", text());
        // Seven answers, right on the second and last, walk card 94 through to card 315.
        answer(0, 1, 0, 0, 0, 0, 1);
        assertEquals("sp quest 315", text());
    }

    @Test
    public void firstIntroPlaysToItsEndThenTrackerCardsFollow() {
        // No flags at all, so the first intro plays.
        launch();
        assertEquals("intro 1", text());
        answer(0, 0, 0, 1);
        assertEquals("intro 8", text());
        // The flag is stored only once the last intro card is answered, not when it is reached.
        assertFalse(prefs.getBoolean("FIRST_INTRO_FINISHED", false));
        answer(0);
        assertEquals("card intro 1", text(R.id.answer_left));
        // The card ending the intro offers a single answer; the right button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.answer_right).getVisibility());
        assertTrue(prefs.getBoolean("FIRST_INTRO_FINISHED", false));
        answer(0);
        // Drawn cards are random, so only the quest text pattern is checked.
        assertTrue(text(), text().matches("(sp )?quest \\d+"));
        assertEquals("50,50,50,50", levels());
        assertEquals("2075", text(R.id.year_text));
    }

    @Test
    public void timeTravelLetsLevelsRunOutAndComeBack() {
        // 2555 days is 7 × 365, the start of 2082, which DeathTrackerTest maps to special card 23.
        launch("FIRST_INTRO_FINISHED", true, "TIME", 2555);
        assertEquals("sp quest 23", text());
        // Eight left answers move from card 23 to card 31 and empty all four levels without a
        // death.
        answer(0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals("sp quest 31", text());
        assertEquals("0,0,0,0", levels());
        answer(0);
        assertEquals("card time 2", text(R.id.answer_left));
        // The answer after card 31 puts all levels back to 50.
        assertEquals("50,50,50,50", levels());
    }

    @Test
    public void secondIntroPlaysOnceAfterTheFirstDeath() {
        // One recorded death with the first intro done starts the second intro at intro 16.
        launch("TOTAL_DEATH", 1, "FIRST_INTRO_FINISHED", true);
        assertEquals("intro 16", text());
        answer(0, 0, 1);
        assertEquals("intro 19", text());
        answer(0);
        assertEquals("card intro 2", text(R.id.answer_left));
        assertTrue(prefs.getBoolean("SECOND_INTRO_FINISHED", false));
        answer(0);
        assertTrue(text(), text().matches("(sp )?quest \\d+"));
        // Relaunching with SECOND_INTRO_FINISHED stored goes straight to a quest card, so the
        // second intro does not repeat.
        launch();
        assertTrue(text(), text().matches("(sp )?quest \\d+"));
    }

    @Test
    public void endingAfterTheFourthDeathResetsTimeAndPlaysOnce() {
        // Four deaths plus SHOW_ENDING start the ending sequence at intro 31.
        launch("TOTAL_DEATH", 4, "FIRST_INTRO_FINISHED", true, "SECOND_INTRO_FINISHED", true, "SHOW_ENDING", true, "TIME", 5000);
        assertEquals("intro 31", text());
        assertEquals("creator", text(R.id.character_name));
        answer(0, 0, 0);
        // The stored time survives the first three ending cards and is cleared only when intro 34
        // is reached.
        assertEquals(5000, prefs.getInt("TIME", -1));
        answer(0);
        assertEquals("intro 34", text());
        assertEquals("tap to continue", text(R.id.answer_left));
        assertEquals(0, prefs.getInt("TIME", -1));
        assertFalse(prefs.getBoolean("SHOW_ENDING", true));
        answer(0);
        assertTrue(text(), text().matches("(sp )?quest \\d+"));
        // With TIME reset to 0 the year label is back at 2075.
        assertEquals("2075", text(R.id.year_text));
        launch();
        assertTrue(text(), text().matches("(sp )?quest \\d+"));
    }

    @Test
    public void specialYearBringsThePhoneChainWhileTheClockAdvances() {
        // 1430 days is under 4 × 365 = 1460, so the year shows 2078, one of the special years.
        launch("FIRST_INTRO_FINISHED", true, "TIME", 1430);
        assertEquals("sp quest 1", text());
        assertEquals("2078", text(R.id.year_text));
        answer(0);
        assertEquals("sp quest 2", text());
        // Each answered card adds DAYS_PER_CARD to TIME; with 30 days per card, 1430 + 30 = 1460
        // crosses into 2079.
        assertEquals(1430 + QuestListener.DAYS_PER_CARD, prefs.getInt("TIME", 0));
        assertEquals("2079", text(R.id.year_text));
        answer(1);
        assertEquals("sp quest 3", text());
        assertEquals("smartphone", text(R.id.character_name));
        answer(0);
        assertEquals(1430 + 3 * QuestListener.DAYS_PER_CARD, prefs.getInt("TIME", 0));
        // The chain completes goal 1 (state 2) and activates goal 32 (state 1).
        assertEquals(2, goalState(1));
        assertEquals(1, goalState(32));
        assertEquals("goal 1", ShadowToast.getTextOfLatestToast());
        // 2078 is taken out of the stored special years so its chain is not offered again.
        assertFalse(data.loadList("MySpecialYears", Integer.class).contains(2078));
    }

    @Test
    public void card94ChainMovesLevelsUnderThePenaltyAndUnlocksCharacters() {
        // The type-8 effect is already active when card 94 is shown, so the level readings below
        // include its effect.
        data.saveList("MyEffects", new ArrayList<>(Arrays.asList((Object) new Effect(8, 20))));
        launch("FIRST_INTRO_FINISHED", true, "AMOUNT_ITEM_2", 1);
        assertEquals("sp quest 94", text());
        assertFalse(prefs.getBoolean("CHAR_6", false));
        answer(0);
        // Card 94's left answer spends the single item 2.
        assertEquals(0, prefs.getInt("AMOUNT_ITEM_2", -1));
        assertEquals("sp quest 33", text());
        // CHAR_6 is unlocked only on reaching card 33, not before.
        assertTrue(prefs.getBoolean("CHAR_6", false));
        assertEquals("45,50,50,50", levels());
        answer(0, 0, 0);
        assertEquals("sp quest 36", text());
        assertTrue(prefs.getBoolean("CHAR_13", false));
        answer(0);
        assertEquals("card research started", text(R.id.answer_left));
        // By card 36's answer level_0 has fallen to 25 and level_3 to 40 while the middle two stay
        // at 50.
        assertEquals("25,50,50,40", levels());
        assertEquals("goal 36", ShadowToast.getTextOfLatestToast());
        assertEquals(2, goalState(36));
    }

    @Test
    public void effectsAreGainedShownCountedDownAndLost() {
        // Four effects of types 1, 2, 4 and 5 with durations 9, 1, 1 and 9, filling all four
        // slots.
        data.saveList("MyEffects", new ArrayList<>(Arrays.asList(new Effect(1, 9), new Effect(2, 1), new Effect(4, 1), new Effect(5, 9))));
        // 75 × 365 days puts the clock at 2150, a special year, which opens on card 178.
        launch("FIRST_INTRO_FINISHED", true, "TIME", 75 * 365);
        assertEquals("sp quest 178", text());
        // Slots show the effects in stored order.
        assertEquals(Arrays.asList(R.drawable.antiradiation, R.drawable.lover, R.drawable.euro, R.drawable.time),
                Arrays.asList(effectIcon(0), effectIcon(1), effectIcon(2), effectIcon(3)));
        answer(0);
        assertEquals("title time", text(R.id.character_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_icon).getVisibility());
        // Two slots empty after the first answer and the remaining icons shift left; hidden slots
        // read 0.
        assertEquals(Arrays.asList(R.drawable.euro, R.drawable.time, 0, 0),
                Arrays.asList(effectIcon(0), effectIcon(1), effectIcon(2), effectIcon(3)));
        answer(0);
        assertEquals("sp quest 180", text());
        assertEquals(View.GONE, activity.findViewById(R.id.effect_icon).getVisibility());
        assertEquals(Arrays.asList(R.drawable.euro, 0, 0, 0),
                Arrays.asList(effectIcon(0), effectIcon(1), effectIcon(2), effectIcon(3)));
        // Two answered cards leave the type-5 effect with 9 − 2 = 7 of its duration.
        assertEquals("[Effect 5 (7)]", data.loadList("MyEffects", Effect.class).toString());
    }

    @Test
    public void levelRunningOutLeadsThroughDeathToRecordsAndTitle() {
        // Existing records: 300 days in 2080 first and 100 days second.
        prefs.edit().putInt("RECORD_1", 300).putInt("RECORDYEAR_1", 2080).putInt("RECORD_2", 100).commit();
        // The type-11 effect is part of the setup used for the run-out below.
        card94ToCard315(new Effect(11, 20));
        answer(0);
        assertEquals("pre death 3n", text());
        // Index 2 of the levels string is level_2, the level that ran out.
        assertEquals(0, Integer.parseInt(levels().split(",")[2]));
        answer(0);
        assertEquals("death 3n", text());
        // The death count is raised only when the death card is answered.
        assertEquals(0, prefs.getInt("TOTAL_DEATH", 0));
        answer(0);
        assertEquals(1, prefs.getInt("TOTAL_DEATH", 0));
        assertEquals(300, prefs.getInt("RECORD_1", 0));
        // The run lasted 7 cards, 7 × 30 = 210 days, which ranks between 300 and 100, so 100 moves
        // down to RECORD_3.
        assertEquals(7 * QuestListener.DAYS_PER_CARD, prefs.getInt("RECORD_2", 0));
        assertEquals(100, prefs.getInt("RECORD_3", 0));
        assertEquals("in power\n210 days (year big 2075)", prefs.getString("RECORD_2_TEXT", ""));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started with adsActive set to 1 and the story activity finishes.
        assertEquals(1, home.getIntExtra("adsActive", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondChanceSpendsAnItemAndResetsLevelsOrLeadsToDeath() {
        // Two second-chance items.
        prefs.edit().putInt("AMOUNT_ITEM_1", 2).commit();
        card94ToCard315(new Effect(11, 20));
        answer(0);
        assertEquals("second chance request", text());
        answer(0);
        // Accepting the offer spends one item, 2 to 1, and resets all levels to 50.
        assertEquals(1, prefs.getInt("AMOUNT_ITEM_1", 0));
        assertEquals("50,50,50,50", levels());
        assertTrue(text(), text().matches("(sp )?quest \\d+"));

        // A second run from card 94 in the same test; the preferences still hold the remaining
        // item.
        card94ToCard315(new Effect(11, 20));
        // Declining with the right answer leads to the pre-death card and the item count stays at
        // 1.
        answer(0, 1);
        assertEquals("pre death 3n", text());
        assertEquals(1, prefs.getInt("AMOUNT_ITEM_1", 0));
    }

    @Test
    public void lezarusTurnsFoodRunningOutIntoTheUndeathCard() {
        // Types 9 and 7 together; DeathTrackerTest shows type 7 is the one that produces undeath
        // codes.
        card94ToCard315(new Effect(9, 20), new Effect(7, 20));
        answer(0);
        assertEquals("undeath 3", text());
        // The undeath card removes the type-7 effect, and type 9 has 20 − 7 = 13 left after the
        // seven answers from card 94.
        assertEquals("[Effect 9 (13)]", data.loadList("MyEffects", Effect.class).toString());
        answer(0);
        assertEquals("50,25,40,50", levels());
        assertTrue(text(), text().matches("(sp )?quest \\d+"));
        // Undeath leaves the death counter at 0.
        assertEquals(0, prefs.getInt("TOTAL_DEATH", 0));
    }

    @Test
    public void failureCardIsFollowedByItsDeath() {
        // Drawn cards are random; card 211 (twice in the pool) or 43 leads to a failure card.
        launch("FIRST_INTRO_FINISHED", true, "IS_LOVER_ONCE", true, "AMOUNT_ITEM_1", 1000);
        String failure = "";
        // Capped at 3000 answers; the large item stock keeps accepting second chances until a
        // failure chain comes up.
        for (int i = 0; i < 3000 && !text().startsWith("death "); i++) {
            // Remembers the left label of the card shown just before the death card.
            failure = text(R.id.answer_left);
            answer(0);
        }
        // Each failure label maps to its own death card; any other label gives null and the
        // assertion fails.
        assertEquals(Map.of("card cake 1", "death 212", "card army failure", "death 43").get(failure), text());
        answer(0);
        assertEquals(1, prefs.getInt("TOTAL_DEATH", 0));
        // Answering the death card ends the activity and counts one death.
        assertTrue(activity.isFinishing());
    }
}
