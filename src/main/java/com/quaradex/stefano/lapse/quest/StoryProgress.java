/*
 * Walks the story as a state machine. The stage field holds the id of the scene returned last, and
 * nextScene switches on that stage and the player's answer to build the next Quest; the new
 * Quest's id then becomes the stage. The constructor picks the entry point (first intro, second
 * intro or ending) from the stored TOTAL_DEATH count. Closing cards set introDone and save the
 * matching finished flag, and the last ending scene sets endingReached and wipes the saved run
 * through resetProgress. Callers call nextScene repeatedly and check isIntroDone and
 * isEndingReached.
 */
package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.content.SharedPreferences;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;

public class StoryProgress {

    private Activity activity;
    private SharedPreferences prefs;
    /**
     * Shared by every branch that writes preferences; each write gets a fresh editor from
     * prefs.edit() first.
     */
    SharedPreferences.Editor editor;
    /**
     * Loads and saves the MySpecialYears and MyEffects lists that resetProgress empties.
     */
    private DataStore listStore;
    /**
     * Every case label in nextScene is a scene id, because nextScene stores the id of the scene it
     * returns here.
     */
    private int stage;
    /**
     * Becomes true when nextScene returns a closing card or the ending card; nothing in this class
     * sets it back to false.
     */
    private boolean introDone;
    /**
     * Set only in case 34, in the same step that calls resetProgress.
     */
    private boolean endingReached;

    public StoryProgress(Activity activity) {

        this.activity = activity;
        // Mode 0 is the private mode, and this is the same "SharedPref" file that StartActivity
        // uses.
        prefs = activity.getSharedPreferences("SharedPref", 0);
        listStore = new DataStore(activity);
        stage = 0;
        introDone = false;
        endingReached = false;

        // Both checks read TOTAL_DEATH with a default of 0. A count of 1 starts the second intro
        // at stage 15, and a count above 3 starts the ending at stage 30. A count of 0, 2 or 3
        // leaves stage at 0, the first intro.
        if (prefs.getInt("TOTAL_DEATH",0)==1)
            stage = 15;

        if (prefs.getInt("TOTAL_DEATH",0)>3)
            stage = 30;

    }

    /**
     * Returns the next scene and advances stage to that scene's id. Where a scene has two
     * follow-ups, answer 0 takes the first and any other answer takes the second.
     */
    public Quest nextScene(int answer) {

        // Every branch of the switch, default included, assigns quest, so the stage update after
        // the switch always has a scene.
        Quest quest;

        // At stage 0 the answer is ignored and scene 1 is always returned. With answer 0 every
        // time, the first intro returns scenes 1, 2, 4, 6, 10, 11, 12 and 13, then card 14.
        switch (stage) {

            //INTRO

            case 0: quest = new Quest(1,
                    R.string.unknown_character,
                    R.string.intro_1,
                    R.drawable.character_20,
                    R.string.intro_1_l,
                    R.string.intro_1_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            // Answer 0 leads to scene 2, then case 2. Otherwise it leads to scene 3 and then case
            // 3.
            case 1: if (answer==0) {
                    quest = new Quest(2,
                            R.string.unknown_character,
                            R.string.intro_2,
                            R.drawable.character_20,
                            R.string.intro_2_l,
                            R.string.intro_2_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(3,
                            R.string.unknown_character,
                            R.string.intro_3,
                            R.drawable.character_20,
                            R.string.intro_3_l,
                            R.string.intro_3_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // Scene 2 has a single follow-up, so both answers lead to scene 4.
            case 2: quest = new Quest(4,
                    R.string.unknown_character,
                    R.string.intro_4,
                    R.drawable.character_20,
                    R.string.intro_4_l,
                    R.string.intro_4_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            // From scene 3, answer 0 rejoins the main path at scene 4, and any other answer goes
            // to scene 5.
            case 3: if (answer==0) {
                    quest = new Quest(4,
                            R.string.unknown_character,
                            R.string.intro_4,
                            R.drawable.character_20,
                            R.string.intro_4_l,
                            R.string.intro_4_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(5,
                            R.string.unknown_character,
                            R.string.intro_5,
                            R.drawable.character_20,
                            R.string.intro_5_l,
                            R.string.intro_5_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // This case and case 5 give identical results: answer 0 goes to scene 6 and any other
            // answer goes to scene 7, so the branches through scenes 2 and 3 merge here.
            case 4: if (answer==0) {
                    quest = new Quest(6,
                            R.string.unknown_character,
                            R.string.intro_6,
                            R.drawable.character_20,
                            R.string.intro_6_l,
                            R.string.intro_6_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(7,
                            R.string.unknown_character,
                            R.string.intro_7,
                            R.drawable.character_20,
                            R.string.intro_7_l,
                            R.string.intro_7_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            case 5: if (answer==0) {
                    quest = new Quest(6,
                            R.string.unknown_character,
                            R.string.intro_6,
                            R.drawable.character_20,
                            R.string.intro_6_l,
                            R.string.intro_6_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(7,
                            R.string.unknown_character,
                            R.string.intro_7,
                            R.drawable.character_20,
                            R.string.intro_7_l,
                            R.string.intro_7_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // From scene 6, answer 0 skips ahead to scene 10, and any other answer goes to scene
            // 8.
            case 6: if (answer==0) {
                    quest = new Quest(10,
                            R.string.unknown_character,
                            R.string.intro_10,
                            R.drawable.character_20,
                            R.string.intro_10_l,
                            R.string.intro_10_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(8,
                            R.string.unknown_character,
                            R.string.intro_8,
                            R.drawable.character_20,
                            R.string.intro_8_l,
                            R.string.intro_8_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // Answer 0 returns scene 6 and sends the player back to case 6. Only the other side
            // reaches scene 9.
            case 7: if (answer==0) {
                    quest = new Quest(6,
                            R.string.unknown_character,
                            R.string.intro_6,
                            R.drawable.character_20,
                            R.string.intro_6_l,
                            R.string.intro_6_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(9,
                            R.string.unknown_character,
                            R.string.intro_9,
                            R.drawable.character_20,
                            R.string.intro_9_l,
                            R.string.intro_9_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // Answer 0 ends the first intro with text card 14. The other side continues to scene
            // 10.
            case 8: if (answer==0) {
                    // This six-argument form passes one card string with the event_text_card
                    // drawable, where the other scenes pass two answer strings. Stage becomes 14,
                    // which has no case of its own.
                    quest = new Quest(14,
                            R.string.unknown_character,
                            R.string.intro_8,
                            R.drawable.event_text_card,
                            R.string.card_intro_1,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                    // These are the same writes as in case 13, because both exits of the first
                    // intro end on card 14. apply() saves in the background, so the method does
                    // not wait for the disk.
                    introDone = true;
                    editor = prefs.edit();
                    editor.putBoolean("FIRST_INTRO_FINISHED",true);
                    editor.apply();
                } else {
                    quest = new Quest(10,
                            R.string.unknown_character,
                            R.string.intro_10,
                            R.drawable.character_20,
                            R.string.intro_10_l,
                            R.string.intro_10_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // From scene 9, answer 0 goes to scene 10 and any other answer goes to scene 8, so
            // both sides enter the loop between cases 8 and 10.
            case 9: if (answer==0) {
                    quest = new Quest(10,
                            R.string.unknown_character,
                            R.string.intro_10,
                            R.drawable.character_20,
                            R.string.intro_10_l,
                            R.string.intro_10_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(8,
                            R.string.unknown_character,
                            R.string.intro_8,
                            R.drawable.character_20,
                            R.string.intro_8_l,
                            R.string.intro_8_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // The other side returns scene 8. Cases 8 and 10 alternate until answer 0 picks
            // card 14 at 8 or scene 11 at 10.
            case 10: if (answer==0) {
                    quest = new Quest(11,
                            R.string.unknown_character,
                            R.string.intro_11,
                            R.drawable.character_20,
                            R.string.intro_11_l,
                            R.string.intro_11_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                } else {
                    quest = new Quest(8,
                            R.string.unknown_character,
                            R.string.intro_8,
                            R.drawable.character_20,
                            R.string.intro_8_l,
                            R.string.intro_8_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                }
                break;

            // Scenes 11, 12 and 13 run in a straight line to the closing card, and the answer is
            // ignored.
            case 11: quest = new Quest(12,
                    R.string.unknown_character,
                    R.string.intro_12,
                    R.drawable.character_20,
                    R.string.intro_12_l,
                    R.string.intro_12_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });

                break;

            case 12: quest = new Quest(13,
                    R.string.unknown_character,
                    R.string.intro_13,
                    R.drawable.character_20,
                    R.string.intro_13_l,
                    R.string.intro_13_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });

                break;

            // This is the second exit of the first intro. It gives the same card 14 and flag write
            // as answer 0 in case 8, but reaching it takes answer 0 at case 10 and then three more
            // calls.
            case 13: quest = new Quest(14,
                    R.string.unknown_character,
                    R.string.intro_8,
                    R.drawable.event_text_card,
                    R.string.card_intro_1,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                introDone = true;
                editor = prefs.edit();
                editor.putBoolean("FIRST_INTRO_FINISHED",true);
                editor.apply();
                break;

            //SECOND INTRO

            case 15:
                    // Entry point when TOTAL_DEATH is exactly 1. Scenes 16, 17 and 18 follow in
                    // order, and the answer is ignored until case 18.
                    quest = new Quest(16,
                            R.string.unknown_character,
                            R.string.intro_16,
                            R.drawable.character_20,
                            R.string.intro_16_l,
                            R.string.intro_16_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                break;

            case 16: quest = new Quest(17,
                    R.string.unknown_character,
                    R.string.intro_17,
                    R.drawable.character_20,
                    R.string.intro_17_l,
                    R.string.intro_17_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            case 17: quest = new Quest(18,
                    R.string.unknown_character,
                    R.string.intro_18,
                    R.drawable.character_20,
                    R.string.intro_18_l,
                    R.string.intro_18_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            // From scene 18, answer 0 goes to scene 20 and any other answer goes to scene 19. Each
            // branch has its own break, so neither falls through into case 19.
            case 18: if (answer==0) {
                    quest = new Quest(20,
                            R.string.unknown_character,
                            R.string.intro_20,
                            R.drawable.character_20,
                            R.string.intro_20_l,
                            R.string.intro_20_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                    break;
                } else {
                    quest = new Quest(19,
                            R.string.unknown_character,
                            R.string.intro_19,
                            R.drawable.character_20,
                            R.string.intro_19_l,
                            R.string.intro_19_r,
                            new int[][]{
                                    {0, 0, 0, 0},
                                    {0, 0, 0, 0}
                            });
                    break;
                }

            // Both exits of the second intro return card 21 and save SECOND_INTRO_FINISHED; they
            // differ only in the text resource, intro_19 here and intro_20 in case 20.
            case 19: quest = new Quest(21,
                    R.string.unknown_character,
                    R.string.intro_19,
                    R.drawable.event_text_card,
                    R.string.card_intro_2,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                introDone = true;
                editor = prefs.edit();
                editor.putBoolean("SECOND_INTRO_FINISHED",true);
                editor.apply();
                break;

            case 20: quest = new Quest(21,
                    R.string.unknown_character,
                    R.string.intro_20,
                    R.drawable.event_text_card,
                    R.string.card_intro_2,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                // Stage becomes 21, which has no case, so the next call lands in default.
                introDone = true;
                editor = prefs.edit();
                editor.putBoolean("SECOND_INTRO_FINISHED",true);
                editor.apply();
                break;

            //ENDING

            case 30: quest = new Quest(31,
                    R.string.creator,
                    R.string.intro_31,
                    R.drawable.creator,
                    R.string.intro_31_l,
                    R.string.intro_31_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            // Ending scenes 31 to 34 run in order from the constructor's stage 30, with no
            // branching on the answer.
            case 31: quest = new Quest(32,
                    R.string.creator,
                    R.string.intro_32,
                    R.drawable.creator,
                    R.string.intro_32_l,
                    R.string.intro_32_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            // Ending scenes use the creator name and drawable in place of the unknown character.
            case 32: quest = new Quest(33,
                    R.string.creator,
                    R.string.intro_33,
                    R.drawable.creator,
                    R.string.intro_33_l,
                    R.string.intro_33_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            case 33: quest = new Quest(34,
                    R.string.creator,
                    R.string.intro_34,
                    R.drawable.creator,
                    R.string.intro_34_l,
                    R.string.intro_34_r,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                break;

            // The last ending step returns scene 35 with the back_card drawable and empty strings.
            // Stage 35 has no case, so a further call falls to default.
            case 34: quest = new Quest(35,
                    R.string.creator,
                    R.string.intro_34,
                    R.drawable.back_card,
                    R.string.empty_string,
                    R.string.empty_string,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                // Both flags are set before the wipe. resetProgress does not write TOTAL_DEATH, so
                // a StoryProgress built afterwards still starts at stage 30 while that count stays
                // above 3.
                introDone = true;
                endingReached = true;
                resetProgress();
                break;

            // Reached for every stage without a case: 14 after the first intro, 21 after the
            // second, 35 after the ending, and any other value. It returns card 14, marks both
            // intros finished and turns SHOW_ENDING off. Because stage then becomes 14 again,
            // every later call stays here.
            default: quest = new Quest(14,
                    R.string.unknown_character,
                    R.string.empty_string,
                    R.drawable.event_text_card,
                    R.string.card_intro_1,
                    new int[][]{
                            {0, 0, 0, 0},
                            {0, 0, 0, 0}
                    });
                introDone = true;
                editor = prefs.edit();
                editor.putBoolean("FIRST_INTRO_FINISHED",true);
                editor.putBoolean("SECOND_INTRO_FINISHED",true);
                editor.putBoolean("SHOW_ENDING",false);
                editor.apply();
                break;
        }

        // The returned scene's id becomes the next switch key. For example, stage 6 with answer 1
        // returns scene 8, so the next call runs case 8.
        stage = quest.getId();
        return quest;
    }

    /**
     * Lets the caller tell when a closing card or the ending card has been returned.
     */
    public boolean isIntroDone() {
        return introDone;
    }

    public boolean isEndingReached() {
        return endingReached;
    }

    /**
     * Clears the saved run after the ending. commit() writes synchronously, unlike the apply()
     * calls in nextScene, so these keys are written before the list stores are touched.
     */
    private void resetProgress() {

        editor = prefs.edit();
        editor.putBoolean("SHOW_ENDING",false);
        // TIME and TIME_RESEARCH_LEVEL go back to 0 and most flags to false, but MESSAGES_ERASED
        // is set to true.
        editor.putInt("TIME",0);
        editor.putBoolean("SP_QUEST_1",false);
        editor.putBoolean("MESSAGES_ERASED",true);
        editor.putBoolean("MESSAGES_SEEN",false);
        editor.putBoolean("PHONE_LOST",false);
        editor.putInt("TIME_RESEARCH_LEVEL",0);
        editor.putBoolean("GOVERNOR_SEEN",false);
        editor.putBoolean("GOVERNOR_UNMASKED",false);
        editor.putBoolean("PROJECT_STOLEN",false);
        editor.putBoolean("HOME_MOVING",false);
        editor.putBoolean("PROJECT_FOUND",false);
        editor.putBoolean("PRESIDENT_REVEALED",false);
        editor.putBoolean("CHURCH_REFOUND",false);
        editor.putBoolean("COMBINED_TIME_RESEARCH",false);
        editor.putBoolean("SECOND_MESSAGE",false);
        editor.putBoolean("THIRD_MESSAGE",false);
        editor.putBoolean("WIFE_DONE",false);
        editor.commit();

        // Each list is loaded with its element type, emptied and saved back under the same key as
        // an empty list.
        ArrayList<Object> storedList = listStore.loadList("MySpecialYears",Integer.class);
        storedList.clear();
        listStore.saveList("MySpecialYears", storedList);

        storedList = listStore.loadList("MyEffects",Effect.class);
        storedList.clear();
        listStore.saveList("MyEffects", storedList);
    }


}
