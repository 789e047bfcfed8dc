/*
 * Checks the dialogs built by CharacterDialog, StorylineDialog and AboutDialog, hosted by a bare
 * Activity. Each test seeds "SharedPref" or the "MyGoals" list, shows a dialog, fetches it with
 * ShadowDialog.getLatestDialog and inspects its views. assertDarkPanel is run on all three to
 * check the window background colour. The About test follows the hard-reset confirmation through
 * to the restart of StartActivity and checks which preferences survive.
 */
package com.quaradex.stefano.lapse.characters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaradex.stefano.lapse.activities.StartActivity;
import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.GoalItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Gives every media source a fake 200 ms duration so any sound a dialog plays can be
        // prepared without a file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // A plain Activity is enough as host; the dialogs are only given it to build their views
        // and start intents.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    private int drawableId(Dialog dialog, int imageId) {
        // Reads the drawable resource id through the Robolectric shadow; fails with a
        // NullPointerException if the view has no drawable.
        return shadowOf(((ImageView) dialog.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialogs' light texts stand on the dark panel of DialogTheme, not on a white one. */
    private void assertDarkPanel(Dialog dialog) {
        // Fails with ClassCastException if the decor background is not a plain ColorDrawable.
        assertEquals(activity.getColor(R.color.main_text),
                ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void charactersShowUnlockedOnesAndHideLockedOnes() {
        // Only character 1 is unlocked.
        prefs.edit().putBoolean("CHAR_1", true).commit();
        new CharacterDialog().showCharacters(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertDarkPanel(dialog);
        assertEquals("character 1", text(dialog.getWindow().getDecorView(), R.id.character_text_1));
        assertEquals(R.drawable.character_01, drawableId(dialog, R.id.character_image_1));
        // Character 20's name is expected to show even though CHAR_20 is not stored.
        assertEquals("character 20", text(dialog.getWindow().getDecorView(), R.id.character_text_20));
        // A locked character shows "? ? ?" over the empty card image.
        assertEquals("? ? ?", text(dialog.getWindow().getDecorView(), R.id.character_text_2));
        assertEquals(R.drawable.empty_card, drawableId(dialog, R.id.character_image_2));
    }

    @Test
    public void storylineListsTheStoredGoalsByState() {
        // Constructor order is id, title, completed text, open text, as the expected rows below
        // confirm.
        GoalItem done = new GoalItem(1, "one", "one done", "one open");
        GoalItem open = new GoalItem(10, "ten", "ten done", "ten open");
        done.setState(2);
        open.setState(1);
        new DataStore(activity).saveList("MyGoals", new ArrayList<Object>(Arrays.asList(done, open,
                new GoalItem(18, "eighteen", "-", "-"))));
        new StorylineDialog().show(activity);
        assertDarkPanel(ShadowDialog.getLatestDialog());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.goals_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        int enabled = activity.getColor(R.color.option_text_enabled);
        int disabled = activity.getColor(R.color.option_text_disabled);
        // A state-2 goal shows its completed text, a state-1 goal its open text, and goal 18 shows
        // "? ? ?".
        String[][] rows = {{"one", "one done"}, {"ten", "ten open"}, {"eighteen", "? ? ?"}};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.title));
            assertEquals(rows[i][1], text(row, R.id.subtitle));
            // Only the completed goal's subtitle uses the enabled colour.
            assertEquals(i == 0 ? enabled : disabled, ((TextView) row.findViewById(R.id.subtitle)).getCurrentTextColor());
        }
    }

    @Test
    public void aboutSwapsLicenceOpensLinksAndHardResetKeepsPurchases() {
        // Mixes purchase and review flags, which hard reset should keep, with progress keys, which
        // it should clear.
        prefs.edit().putBoolean("PREMIUM_VERSION", true).putInt("AMOUNT_ITEM_1", 2).putInt("AMOUNT_ITEM_2", 1)
                .putInt("AMOUNT_ITEM_3", 3).putBoolean("ADS_WARNING", true).putBoolean("GAME_REVIEWED", true)
                .putInt("TIME", 900).putBoolean("CHAR_1", true).commit();
        new DataStore(activity).saveList("MyGoals", new ArrayList<Object>(Arrays.asList(new GoalItem(1, "a", "b", "c"))));
        new AboutDialog().show(activity);
        Dialog about = ShadowDialog.getLatestDialog();
        assertDarkPanel(about);

        // Tapping the licence name hides it and shows the licence text in its place.
        about.findViewById(R.id.license_name).performClick();
        assertEquals(View.GONE, about.findViewById(R.id.license_name).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.license_content).getVisibility());

        about.findViewById(R.id.instagram_view).performClick();
        // The tap starts an ACTION_VIEW intent for the link.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.instagram.com/example.artist", link.getDataString());

        // The reset button opens a confirmation; its positive button performs the reset.
        about.findViewById(R.id.hard_reset_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper so the reset and restart have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.contains("TIME"));
        assertFalse(prefs.contains("CHAR_1"));
        // The stored goal list is emptied as part of the reset.
        assertTrue(new DataStore(activity).loadList("MyGoals", GoalItem.class).isEmpty());
        assertTrue(prefs.getBoolean("PREMIUM_VERSION", false));
        assertEquals(Arrays.asList(2, 1, 3), Arrays.asList(prefs.getInt("AMOUNT_ITEM_1", 0),
                prefs.getInt("AMOUNT_ITEM_2", 0), prefs.getInt("AMOUNT_ITEM_3", 0)));
        assertTrue(prefs.getBoolean("ADS_WARNING", false) && prefs.getBoolean("GAME_REVIEWED", false));
        // After the reset the activity finishes and StartActivity is started.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
    }
}
