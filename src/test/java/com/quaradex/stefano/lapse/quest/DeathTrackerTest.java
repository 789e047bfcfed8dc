/*
 * Tests DeathTracker directly against a bare Activity's "SharedPref" file and DataStore: level
 * arithmetic and run-out codes, undeath codes, the four-slot effect list, top-three records, the
 * quest pool draw, special years and goal states. Each test builds fresh trackers with tracker();
 * one built later reads what earlier ones stored, which several tests use to check persistence.
 */
package com.quaradex.stefano.lapse.quest;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quaradex.stefano.lapse.pt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class DeathTrackerTest {

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Gives every media source a fake 200 ms duration so the effect sounds can be prepared
        // without a file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    private DeathTracker tracker() {
        return new DeathTracker(activity);
    }

    private int goalState(int id) {
        for (Object goal : new DataStore(activity).loadList("MyGoals", GoalItem.class)) {
            if (((GoalItem) goal).getId() == id) return ((GoalItem) goal).getState();
        }
        return -1;
    }

    @Test
    public void applyDeltasClampsAndReportsTheLevel() {
        DeathTracker t = tracker();
        // 50 + 50 lands exactly on 100, the top of the range, which is not an overflow, so 0 is
        // returned.
        assertEquals(0, t.applyDeltas(new int[]{0, 0, 0, 50}));
        assertEquals(100, t.getLevels()[3]);
        // One more on level 3 clamps at 100 and returns index + 1 = 4.
        assertEquals(4, t.applyDeltas(new int[]{0, 0, 0, 1}));
        assertArrayEquals(new int[]{50, 50, 50, 100}, t.getLevels());
        t.setBarWidths(new int[]{50, 50, 50, 50});
        // 50 − 50 = 0 on level 2 is a run-out and returns −(index + 1) = −3.
        assertEquals(-3, t.applyDeltas(new int[]{0, 0, -50, 0}));
        assertEquals(0, t.getLevels()[2]);
        // Food overflow is forgiven while HP >= 40, HP overflow while food >= 40.
        t.setBarWidths(new int[]{40, 95, 50, 50});
        assertEquals(0, t.applyDeltas(new int[]{0, 10, 0, 0}));
        t.setBarWidths(new int[]{39, 95, 50, 50});
        assertEquals(2, t.applyDeltas(new int[]{0, 10, 0, 0}));
        t.setBarWidths(new int[]{95, 40, 50, 50});
        assertEquals(0, t.applyDeltas(new int[]{10, 0, 0, 0}));
        t.setBarWidths(new int[]{95, 39, 50, 50});
        assertEquals(1, t.applyDeltas(new int[]{10, 0, 0, 0}));
        // Sleeping: -5 on HP only while nothing is pending; an HP run-out reports 5.
        t.updateEffect(1, new Effect(8, 5));
        t.setBarWidths(new int[]{50, 50, 50, 50});
        t.applyDeltas(new int[]{3, 0, 0, 0});
        // With sleeping active and nothing pending, 50 + 3 − 5 = 48.
        assertEquals(48, t.getLevels()[0]);
        t.setReady(true);
        // setReady(true) marks something pending, so the same +3 gives 48 + 3 = 51 with no
        // deduction.
        t.applyDeltas(new int[]{3, 0, 0, 0});
        assertEquals(51, t.getLevels()[0]);
        // 51 − 60 empties HP; with sleeping active this reports 5 instead of the usual −1.
        assertEquals(5, t.applyDeltas(new int[]{-60, 0, 0, 0}));
    }

    @Test
    public void undeathCodesOnlyWhileNothingPendingAndNotTimeTravelling() {
        DeathTracker t = tracker();
        t.updateEffect(1, new Effect(7, 9));
        t.updateEffect(1, new Effect(2, 9));
        t.setReady(true);
        // While something is pending the overflow is reported but no undeath code is set.
        assertEquals(3, t.applyDeltas(new int[]{0, 0, 60, 0}));
        assertEquals(0, t.getUndeathCode());
        t.setReady(false);
        t.setBarWidths(new int[]{50, 50, 50, 50});
        // With nothing pending the same level-2 overflow sets undeath code 5.
        assertEquals(3, t.applyDeltas(new int[]{0, 0, 60, 0}));
        assertEquals(5, t.getUndeathCode());
        t.setBarWidths(new int[]{50, 50, 50, 50});
        // An HP run-out returns −1 and sets code 2.
        assertEquals(-1, t.applyDeltas(new int[]{-60, 0, 0, 0}));
        assertEquals(2, t.getUndeathCode());
        // A forgiven HP overflow clears the code.
        t.setBarWidths(new int[]{50, 50, 50, 50});
        // 50 + 60 overflows HP but food is 50, at least 40, so it is forgiven with 0.
        assertEquals(0, t.applyDeltas(new int[]{60, 0, 0, 0}));
        assertEquals(0, t.getUndeathCode());

        DeathTracker timeTravelling = tracker();
        // Asking for the 2082 card puts this tracker into time travel, which blocks undeath codes
        // below.
        timeTravelling.characterForYear(2082);
        assertTrue(timeTravelling.isTimeTravelling());
        timeTravelling.setReady(false);
        assertEquals(3, timeTravelling.applyDeltas(new int[]{0, 0, 60, 0}));
        assertEquals(0, timeTravelling.getUndeathCode());
    }

    @Test
    public void effectsCappedAtFourWithSoundCountedDownAndKept() {
        DeathTracker t = tracker();
        // With the EFFECTS preference off no media player is created for a new effect.
        prefs.edit().putBoolean("EFFECTS", false).commit();
        t.updateEffect(1, new Effect(1, 2));
        assertNull(t.mediaPlayer);
        prefs.edit().putBoolean("EFFECTS", true).commit();
        t.updateEffect(1, new Effect(2, 1));
        assertNotNull(t.mediaPlayer);
        t.updateEffect(1, new Effect(4, 3));
        t.updateEffect(1, new Effect(5, 3));
        // Adding type 1 again leaves the order unchanged, so a repeated type does not take a
        // second slot.
        t.updateEffect(1, new Effect(1, 9));
        assertArrayEquals(new int[]{1, 2, 4, 5}, t.effectTypes());
        // A fifth type drops the first slot and appends the new one.
        t.updateEffect(1, new Effect(6, 3));
        assertArrayEquals(new int[]{2, 4, 5, 6}, t.effectTypes());

        // Type 2 had one turn left, so this tick ends it, returns true and shifts the rest left
        // with 0 in the empty slot.
        assertTrue(t.tickEffects());
        assertArrayEquals(new int[]{4, 5, 6, 0}, t.effectTypes());
        assertFalse(t.tickEffects());
        // A fresh tracker sees the same list, so ticks are stored, not kept only in memory.
        assertArrayEquals(new int[]{4, 5, 6, 0}, tracker().effectTypes());
        // Types 4, 5 and 6 started at 3, so the third tick ends all of them together.
        assertTrue(t.tickEffects());
        assertArrayEquals(new int[]{0, 0, 0, 0}, t.effectTypes());
    }

    @Test
    public void saveRecordsKeepsTheTopThree() {
        tracker().saveRecords();
        // With no records stored the first record's text is the "no record" placeholder.
        assertEquals("no record", prefs.getString("RECORD_1_TEXT", null));
        prefs.edit().putInt("RECORD_1", 500).putInt("RECORD_2", 300).putInt("RECORD_3", 100)
                .putInt("RECORDYEAR_1", 2100).putInt("RECORDYEAR_2", 2090).putInt("RECORDYEAR_3", 2080).commit();
        DeathTracker t = tracker();
        // Ten days at 30 each make a 300-day run.
        for (int i = 0; i < 10; i++) t.advanceDay();
        t.saveRecords();
        // A 300 that ties the existing second record goes below it, pushing 100 out; its year is
        // 2075.
        assertEquals(Arrays.asList(500, 300, 300, 2100, 2090, 2075), records());
        assertEquals("in power\n300 days (year big 2075)", prefs.getString("RECORD_3_TEXT", null));

        DeathTracker best = tracker();
        // Twenty days give 600, which beats every record and shifts the others down.
        for (int i = 0; i < 20; i++) best.advanceDay();
        best.saveRecords();
        assertEquals(Arrays.asList(600, 500, 300, 2077, 2100, 2090), records());
        // 600 days is written as one year of 365 plus 235 days.
        assertEquals("in power\n1 year 235 days (year big 2077)", prefs.getString("RECORD_1_TEXT", null));
    }

    private List<Integer> records() {
        return Arrays.asList(prefs.getInt("RECORD_1", 0), prefs.getInt("RECORD_2", 0), prefs.getInt("RECORD_3", 0),
                prefs.getInt("RECORDYEAR_1", 0), prefs.getInt("RECORDYEAR_2", 0), prefs.getInt("RECORDYEAR_3", 0));
    }

    @Test
    public void nextCharacterDrawsWithoutReplacementAndRemovalMatchesIdAndText() {
        // Set before any tracker is built so every tracker below sees it.
        prefs.edit().putBoolean("HELPER_280", true).commit();
        Set<Quest> pool = new HashSet<>();
        DeathTracker t = tracker();
        while (pool.add(t.nextCharacter())) assertTrue(pool.size() < 500);

        DeathTracker rest = tracker();
        rest.removeCharacter3Quests();
        Set<Quest> drawn = new HashSet<>();
        // After removing character 3's quests, drawing pool.size() − 12 quests gives no repeat, so
        // draws are without replacement.
        for (int i = 0; i < pool.size() - 12; i++) assertTrue(drawn.add(rest.nextCharacter()));
        Set<Quest> removed = new HashSet<>(pool);
        removed.removeAll(drawn);
        assertEquals(12, removed.size());
        // Exactly the 12 missing quests belong to character 3.
        for (Quest q : removed) assertEquals(R.string.character_3, q.getCharacterName());

        Set<Quest> refilled = new HashSet<>();
        for (int i = 0; i < pool.size(); i++) refilled.add(rest.nextCharacter());
        // Drawing another full pool's worth brings the removed quests back.
        assertTrue(refilled.containsAll(removed));

        // The cake chain's prune takes stage 275's quests 128 to 133 out of the pool again.
        DeathTracker cake = tracker();
        // Stage 275 is added first, then updateQuestList is called; the loop draws until the first
        // repeat.
        cake.addQuestsForStage(275);
        cake.updateQuestList();
        Set<Quest> left = new HashSet<>();
        for (Quest q = cake.nextCharacter(); left.add(q); q = cake.nextCharacter()) {
            assertNotEquals(R.string.quest_128, q.getText());
        }
    }

    @Test
    public void specialYearsBringTheirCards() {
        DeathTracker t = tracker();
        Set<Integer> special = new TreeSet<>();
        for (int year = 2075; year <= 2150; year++) {
            // Sets the clock to the start of each year, (year − 2075) × 365 days.
            prefs.edit().putInt("TIME", (year - 2075) * 365).commit();
            if (t.isSpecialYear()) special.add(year);
        }
        assertEquals(new TreeSet<>(Arrays.asList(2078, 2082, 2083, 2085, 2119, 2150)), special);
        int[][] cards = {{2078, 1}, {2082, 23}, {2083, 108}, {2085, 104}};
        for (int[] card : cards) {
            // Each special year's card id; every call leaves a card pending.
            assertEquals(card[1], t.characterForYear(card[0]).getId());
            assertTrue(t.hasPending());
        }
        // Of the effect types, only type 3 is active after these cards.
        assertArrayEquals(new int[]{3, 0, 0, 0}, t.effectTypes());

        // With PREMIUM_VERSION set and the clock in 2083 (8 × 365), the 2083 card no longer gives
        // quest 108.
        prefs.edit().putBoolean("PREMIUM_VERSION", true).putInt("TIME", 8 * 365).commit();
        assertNotEquals(R.string.sp_quest_108, t.characterForYear(2083).getText());
        assertFalse(t.isSpecialYear());
        // A fresh tracker agrees, so the change is stored.
        assertFalse(tracker().isSpecialYear());
    }

    @Test
    public void goalsCompleteOnceAndActivateOnlyFromZero() {
        DeathTracker t = tracker();
        // A fresh goal list starts with goal 1 in state 1.
        assertEquals(1, goalState(1));
        t.completeGoal(1);
        t.completeGoal(1);
        // Completing goal 1 twice raises STORY_PROGRESS only once.
        assertEquals(1, prefs.getInt("STORY_PROGRESS", 0));
        assertTrue(t.isGoalCompleted(1));
        assertFalse(t.isGoalCompleted(10));
        t.activateGoal(18);
        t.activateGoal(1);
        // Goal 18 moves from state 0 to 1 when activated.
        assertEquals(1, goalState(18));
        // Activating goal 1 leaves it at 2, since activation applies only to a goal in state 0.
        assertEquals(2, goalState(1));
        assertTrue(tracker().isGoalCompleted(1));
    }

    @Test
    public void year2085CardsOnAFreshTrackerStoreTheReview() {
        // 10 × 365 days puts the clock at the start of 2085.
        prefs.edit().putInt("TIME", 10 * 365).commit();
        DeathTracker t = tracker();
        assertTrue(t.isSpecialYear());
        assertEquals(104, t.characterForYear(t.currentYear()).getId());
        // The 2085 chain continues with 106 and then 107.
        assertEquals(106, t.nextCard(0).getId());
        assertEquals(107, t.nextCard(0).getId());
        assertTrue(prefs.getBoolean("GAME_REVIEWED", false));
        // Once the chain has run, 2085 is no longer special and GAME_REVIEWED is stored.
        assertFalse(t.isSpecialYear());
    }
}
