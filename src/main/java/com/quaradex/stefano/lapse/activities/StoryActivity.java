/*
 * Runs one play session of cards. onCreate builds the tracker and story objects, chooses scripted
 * or drawn play and shows the first card. Each tap then goes through answer, which advances the
 * script, steps through the death sequence, or applies the card's level changes and draws the next
 * card. The deathStep and death fields hold state between taps, so a death unfolds over several
 * cards: an optional second-chance card, the character's last card, the death card and finally
 * endRun. Every card passes through show, which also redraws the four level bars, the active
 * effects and the year from the tracker.
 */
package com.quaradex.stefano.lapse.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brisato.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.quaradex.stefano.lapse.pt.R;
import com.quaradex.stefano.lapse.quest.DataStore;
import com.quaradex.stefano.lapse.quest.DeathTracker;
import com.quaradex.stefano.lapse.quest.GoalItem;
import com.quaradex.stefano.lapse.quest.LanguageFonts;
import com.quaradex.stefano.lapse.quest.Quest;
import com.quaradex.stefano.lapse.quest.StoryProgress;
import com.quaradex.stefano.lapse.utilities.LocaleHelper;

/**
 * The card screen. The story scripts come first (first intro, second intro after the first death,
 * the ending once it was seen), then DeathTracker's cards until a death sends the player back to
 * the title screen. The left answer counts as 0, the right one as 1.
 */
public class StoryActivity extends AppCompatActivity {

    /**
     * Effect type to icon, as the options screen shows them.
     */
    private static final int[] EFFECT_ICONS = {0, R.drawable.radar, R.drawable.antiradiation,
            R.drawable.time, R.drawable.lover, R.drawable.euro, R.drawable.church, R.drawable.fox,
            R.drawable.virus, R.drawable.cobra, R.drawable.oracle, R.drawable.war};

    /**
     * Death-sequence states, advanced one per tap: ALIVE plays normally, SECOND_CHANCE waits for
     * the answer to the item offer, PRE_DEATH means the character's last card is showing, and
     * DEATH ends the run on the next tap.
     */
    private static final int ALIVE = 0, SECOND_CHANCE = 1, PRE_DEATH = 2, DEATH = 3;

    private SharedPreferences prefs;
    private DeathTracker tracker;
    private StoryProgress story;
    private GoogleApiClient client;
    /**
     * True while cards come from story instead of tracker; answer clears it only once the intro is
     * done.
     */
    private boolean scripted;
    private int deathStep = ALIVE;
    /**
     * The applyDeltas result or the pending death that ends the run.
     */
    private int death;

    private TextView nameText, questText, leftText, rightText, yearText;
    private ImageView questImage, effectIcon;
    private ProgressBar[] levelBars = new ProgressBar[4];
    private ImageView[] effectImages = new ImageView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are held in landscape and follow the sensor between its two sides; phones stay
        // in portrait.
        if (HomeActivity.isTablet(getApplicationContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Immersive sticky hides the status and navigation bars; a swipe shows them briefly and
        // then they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_story);

        prefs = getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        tracker = new DeathTracker(this);
        story = new StoryProgress(this);
        // Any failure while building the games client is swallowed and leaves client null. onStart
        // and onStop also catch exceptions, so a null client only skips connecting.
        try {
            client = new GoogleApiClient.Builder(getApplicationContext())
                    .a(Games.d)
                    .a(Games.b)
                    .setViewForPopups(findViewById(android.R.id.content))
                    .build();
        } catch (Exception ignored) {}
        tracker.setClient(client);

        nameText = (TextView) findViewById(R.id.character_name);
        questText = (TextView) findViewById(R.id.quest_text);
        leftText = (TextView) findViewById(R.id.answer_left);
        rightText = (TextView) findViewById(R.id.answer_right);
        yearText = (TextView) findViewById(R.id.year_text);
        questImage = (ImageView) findViewById(R.id.quest_image);
        effectIcon = (ImageView) findViewById(R.id.effect_icon);
        int[] levelIds = {R.id.level_0, R.id.level_1, R.id.level_2, R.id.level_3};
        int[] effectIds = {R.id.effect_0, R.id.effect_1, R.id.effect_2, R.id.effect_3};
        // Index i of both view arrays matches index i of tracker.getLevels and
        // tracker.effectTypes, which show reads by position.
        for (int i = 0; i < 4; i++) {
            levelBars[i] = (ProgressBar) findViewById(levelIds[i]);
            effectImages[i] = (ImageView) findViewById(effectIds[i]);
        }

        Typeface typeface = LanguageFonts.getLanguageFont(this);
        for (TextView view : new TextView[]{nameText, questText, leftText, rightText, yearText}) {
            view.setTypeface(typeface);
        }

        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The direction passed here selects the row of Quest.getDeltas through
                // getLevelsFor and also goes to nextCard.
                answer(0);
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer(1);
            }
        });

        // Example: with FIRST_INTRO_FINISHED true, TOTAL_DEATH 1 and SECOND_INTRO_FINISHED false,
        // the second intro plays; with 4 deaths and SHOW_ENDING true, the script plays again; once
        // the first intro is finished, 2 or 3 deaths always start with a drawn card.
        int deaths = prefs.getInt("TOTAL_DEATH", 0);
        scripted = !prefs.getBoolean("FIRST_INTRO_FINISHED", false)
                || (deaths == 1 && !prefs.getBoolean("SECOND_INTRO_FINISHED", false))
                || (deaths > 3 && prefs.getBoolean("SHOW_ENDING", false));
        show(scripted ? story.nextScene(0) : firstCard());
    }

    /**
     * Card 94 opens the run while the player holds the item it spends; otherwise a special year
     * brings its card, or a random one is drawn.
     */
    private Quest firstCard() {
        Quest quest;
        if (prefs.getInt("AMOUNT_ITEM_2", 0) > 0) {
            // Both answer rows of this card are all zeros, so answering it leaves the levels as
            // they are.
            quest = new Quest(94, R.string.creator, R.string.sp_quest_94, R.drawable.creator, R.string.sp_quest_94_l, R.string.sp_quest_94_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            tracker.setCurrentQuest(quest);
        } else if (tracker.isSpecialYear()) {
            quest = tracker.characterForYear(tracker.currentYear());
        } else {
            quest = tracker.nextCharacter();
        }
        // Runs after every branch, so the chosen card is stored before it is shown.
        tracker.saveCharacter();
        return quest;
    }

    /**
     * Handles one tap on an answer. The order matters: the script is checked first, then the death
     * sequence, then a pending death, and only after that are levels changed. As a result, a tap
     * during the death sequence never applies deltas or advances the day.
     */
    private void answer(int answer) {
        if (scripted) {
            // Once the story reports the intro done, the next tap leaves the script and starts
            // drawn play with firstCard; the answer given on that tap is not used.
            if (story.isIntroDone()) {
                scripted = false;
                show(firstCard());
            } else {
                show(story.nextScene(answer));
            }
            return;
        }
        switch (deathStep) {
            case SECOND_CHANCE:
                if (answer == 0) {
                    // Taking the second chance spends one item and resets all four levels to 50,
                    // then play continues with a new card. SECOND_CHANCE is entered only when the
                    // count is above 0.
                    prefs.edit().putInt("AMOUNT_ITEM_1", prefs.getInt("AMOUNT_ITEM_1", 0) - 1).apply();
                    tracker.setBarWidths(new int[]{50, 50, 50, 50});
                    deathStep = ALIVE;
                    show(tracker.nextCharacter());
                } else {
                    // Declining shows the character's last card for the stored death, and the
                    // death card follows on the next tap.
                    deathStep = PRE_DEATH;
                    show(tracker.createCharacter(death));
                }
                return;
            case PRE_DEATH:
                deathStep = DEATH;
                show(tracker.createDeath(death));
                return;
            case DEATH:
                endRun();
                return;
        }
        // A failure card set a pending death: it follows once it has been read.
        if (tracker.getPendingDeath() != 0) {
            // The pending death is cleared before the card is shown so it is not taken again, and
            // it goes straight to the death card without the second-chance or last-card steps.
            death = tracker.getPendingDeath();
            tracker.setPendingDeath(0);
            deathStep = DEATH;
            show(tracker.createDeath(death));
            return;
        }
        // A nonzero result is a death code; it is kept in death for the later cards of the
        // sequence.
        int result = tracker.applyDeltas(tracker.getLevelsFor(answer));
        // While a special year's time travel runs, levels may run out and come back.
        if (result != 0 && !(tracker.isTimeTravelling() && tracker.hasPending())) {
            death = result;
            // Rescue order: an undeath code first, then the second-chance item, otherwise straight
            // to the last card. The undeath card leaves deathStep at ALIVE, so the next tap is
            // handled as ordinary play.
            if (tracker.getUndeathCode() != 0) {
                show(tracker.createUndeathQuest());
            } else if (prefs.getInt("AMOUNT_ITEM_1", 0) > 0) {
                deathStep = SECOND_CHANCE;
                show(tracker.createCreatorQuest());
            } else {
                deathStep = PRE_DEATH;
                show(tracker.createCharacter(result));
            }
            return;
        }
        // The day advances and effects tick only after a surviving answer and before the next card
        // is drawn, so the year and effect icons shown with that card are already updated.
        tracker.advanceDay();
        tracker.tickEffects();
        // A special year's card takes over unless a chain is pending; otherwise the answer given
        // goes to nextCard.
        Quest next = tracker.isSpecialYear() && !tracker.hasPending()
                ? tracker.characterForYear(tracker.currentYear()) : tracker.nextCard(answer);
        // SHOW_ENDING is set only here and read in onCreate, so once more than three deaths are
        // counted, later runs open with the script again.
        if (tracker.isEndingSeen()) {
            prefs.edit().putBoolean("SHOW_ENDING", true).apply();
        }
        tracker.saveCharacter();
        // A goal toast, if there is one, is raised before the next card is drawn on screen.
        if (tracker.getPendingStage() != 0) {
            showGoal(tracker.getPendingStage());
        }
        show(next);
    }

    /**
     * Raises a toast for every saved goal with this id whose state is 2; goals in any other state
     * stay silent. The list is read from a new DataStore each time, so it reflects the latest
     * save.
     */
    private void showGoal(int id) {
        for (Object goal : new DataStore(this).loadList("MyGoals", GoalItem.class)) {
            if (((GoalItem) goal).getId() == id && ((GoalItem) goal).getState() == 2) {
                Utils.showToast(((GoalItem) goal).getTitle());
            }
        }
    }

    /**
     * Records are saved and the death counted before leaving. HomeActivity receives the adsActive
     * extra of 1, and finish removes this screen so that back cannot return to the ended run.
     */
    private void endRun() {
        tracker.saveRecords();
        tracker.setTotalDeaths(tracker.getTotalDeaths() + 1);
        tracker.unlockDeathAchievements();
        tracker.notifyBackupChanged();
        Intent home = new Intent(this, HomeActivity.class);
        home.putExtra("adsActive", 1);
        startActivity(home);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * An effect card shows its effect's icon, title and details and has a single answer, as has a
     * text card.
     */
    private void show(Quest quest) {
        // An effect card is recognised by a nonzero icon alone; it then shows its title instead of
        // the speaker and appends its details on a new line.
        boolean effectCard = quest.getIcon() != 0;
        nameText.setText(effectCard ? quest.getTitle() : quest.getCharacterName());
        questText.setText(getString(quest.getText())
                + (effectCard ? "\n" + getString(quest.getDetails()) : ""));
        questImage.setImageResource(quest.getImage());
        effectIcon.setVisibility(effectCard ? View.VISIBLE : View.GONE);
        if (effectCard) {
            effectIcon.setImageResource(quest.getIcon());
        }
        // An answer id of 0 means no answer. An empty left answer becomes the tap-to-continue
        // prompt and an empty right one hides its view, so text and effect cards show a single
        // button.
        String left = quest.getLeft() == 0 ? "" : getString(quest.getLeft());
        String right = quest.getRight() == 0 ? "" : getString(quest.getRight());
        leftText.setText(left.isEmpty() ? getString(R.string.tap_to_continue) : left);
        rightText.setText(right);
        rightText.setVisibility(right.isEmpty() ? View.GONE : View.VISIBLE);

        // An effect type of 0 hides its slot; any other value indexes EFFECT_ICONS, whose entry 0
        // is never used.
        int[] levels = tracker.getLevels();
        int[] effects = tracker.effectTypes();
        for (int i = 0; i < 4; i++) {
            levelBars[i].setProgress(levels[i]);
            effectImages[i].setVisibility(effects[i] == 0 ? View.GONE : View.VISIBLE);
            if (effects[i] != 0) {
                effectImages[i].setImageResource(EFFECT_ICONS[effects[i]]);
            }
        }
        yearText.setText(String.valueOf(tracker.currentYear()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting and disconnecting follow start and stop; their exceptions, including those
        // from a null client, are ignored.
        try {
            client.connect();
        } catch (Exception ignored) {}
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            client.disconnect();
        } catch (Exception ignored) {}
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale comes from the prefix string resource and is applied before the activity's
        // resources are built, so every string on this screen follows it.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, newBase.getString(R.string.prefix)));
    }
}
