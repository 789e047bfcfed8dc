package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;

public class DeathTracker {

    QuestListener listener;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    MediaPlayer mediaPlayer;
    private Activity activity;

    private DataStore dataStore;

    private com.google.android.gms.common.api.f apiClient;

    private Quest currentQuest;

    private ArrayList<Object> pendingItems;
    private ArrayList<Object> effects;
    private ArrayList<Object> flags;

    private int pendingStage;
    private int day;
    private int counter;
    private int cursor;

    private boolean hasPending;
    private boolean finished;
    private boolean enabled;
    private boolean recordsSaved;

    private int charNum;
    private boolean[] charsUnlocked = new boolean[26];
    private boolean connected;

    private boolean creatorTalkedA;
    private boolean creatorTalkedB;
    private boolean creatorTalkedC;
    private boolean creatorIntroDone;

    private boolean alienResearch;
    private boolean adsWarning;
    private boolean messagesErased;
    private boolean messagesSeen;
    private boolean metCharacter;
    private boolean endingSeen;
    private int alienResearchLevel;

    private int storyProgress;

    public boolean hasPending() {
        return hasPending;
    }

    public int getPendingStage() {
        return pendingStage;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int i) {
        this.day = i;
        prefsEditor = prefs.edit();
        prefsEditor.putInt("TOTAL_DEATH", i);
        prefsEditor.apply();
    }


    /**
     * Operation 1 adds the effect and operation 2 removes it. Any other value changes nothing, but
     * the list is still saved. Membership is tested with the effect's equals().
     */
    public void updateEffect(int operation, Effect effect) {
        if (operation == 1) {
            if (!effects.contains(effect)) {
                // Caps the list at four, which effectLevels() relies on. The oldest entry at index
                // 0 is evicted first, so the list stays in insertion order.
                if (effects.size() == 4) {
                    effects.remove(0); //Oldest effect
                    System.out.println("Too much effects; effect removed");
                }
                effects.add(effect);
                System.out.println("Effect added");
            }
            // This switch sits outside the contains() check, so re-adding an effect that is
            // already active still plays its sound. Types with no case play nothing.
            switch (effect.getType()) {
                case 1:
                    playSound(R.raw.radar_sound);
                    break;
                case 2:
                    playSound(com.brisato.R.style.AppBaseTheme);
                    break;
                case 4:
                    playSound(com.brisato.R.style.Widget_Compat_NotificationActionText);
                    break;
                case 5:
                    playSound(com.brisato.R.style.TextAppearance_Compat_Notification_Time);
                    break;
                case 6:
                    playSound(com.brisato.R.style.TextAppearance_Compat_Notification);
                    break;
                case 7:
                    playSound(com.brisato.R.style.TextAppearance_Compat_Notification_Title);
                    break;
                case 8:
                    playSound(R.raw.virus_sound);
                    break;
                case 9:
                    playSound(com.brisato.R.style.TextAppearance_Compat_Notification_Line2);
                    break;
                case 10:
                    playSound(R.raw.oracle_sound);
                    break;
                case 11:
                    playSound(R.raw.war_sound);
                    break;
            }
        } else if (operation == 2) {
            // Removing an effect that is not present is a no-op.
            if (effects.contains(effect)) {
                effects.remove(effect);
                System.out.println("Effect removed");
            }
        }
        dataStore.saveList("MyEffects", effects);
    }

    /**
     * Lowers every active effect's duration by one. Any effect that reaches zero or below is
     * removed, and the method then returns true. For example, durations {1, 3} become {2} with a
     * true result. The list is saved even when nothing expired.
     */
    public boolean tickEffects() {
        boolean goybackmenu = false;
        for (int i = 0; i < effects.size(); i++) {
            ((Effect) effects.get(i)).setDuration(((Effect) effects.get(i)).getDuration() - 1);
            if (((Effect) effects.get(i)).getDuration() <= 0) {
                System.out.println("Going to remove effect: " + effects.get(i));
                // updateEffect(2, ...) removes the item from this same list, which is why the
                // index is stepped back below.
                updateEffect(2, (Effect) effects.get(i));
                goybackmenu = true;
                // the next effect has moved into this slot
                i--;
            }
        }
        dataStore.saveList("MyEffects", effects);
        return goybackmenu;
    }

    /**
     * Returns exactly four slots holding effect types in insertion order, with 0 for any empty
     * slot. Entries beyond the fourth are ignored, in case the list was loaded with more.
     */
    public int[] effectLevels() {
        int levels[] = {0, 0, 0, 0};
        for (int i = 0; i < effects.size(); i++) {
            if (i < 4) {
                levels[i] = ((Effect) effects.get(i)).getType();
            }
        }
        return levels;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The list is matched by Integer.equals, so only boxed Integer years count. A Long with the
     * same value would not match.
     */
    public boolean isSpecialYear() {
        int currentY = listener.getYear();
        if (pendingItems.contains(new Integer(currentY))) {
            System.out.println("Assembler, isSpecialYear(): year" + currentY + " is inside");
            return true;
        }
        return false;
    }

    public int currentYear() {
        return listener.getYear();
    }

    /**
     * The listener is advanced before the day count is read, so the thresholds see the updated
     * total. Only the highest tier reached is unlocked per call, using 365-day years. For example,
     * 1100 days is at least 1095, so tier 3 unlocks. Below 730 days nothing unlocks.
     */
    public void unlockDeathAchievements() {
        listener.advance();
        if (listener.getDays() >= 4 * 365) {
            unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_4");
        } else if (listener.getDays() >= 3 * 365) {
            unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_3");
        } else if (listener.getDays() >= 2 * 365) {
            unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER_2");
        }
    }

    public void advanceDay() {
        listener.step();
    }

    public int daysLived() {
        return listener.getDays();
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /**
     * Sound is skipped when the "EFFECTS" preference is false, which defaults to on. Each call
     * creates a new player that releases itself on completion. The field only holds the most
     * recent one.
     */
    public void playSound(int sound) {
        if (prefs.getBoolean("EFFECTS", true)) {
            mediaPlayer = MediaPlayer.create(activity.getApplicationContext(), sound);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });
            mediaPlayer.start();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Inserts the current run into a top-three table kept in descending order by days. Each
     * record's year moves with it. The comparisons are strict, so a run that only ties a record
     * does not displace it. For example, with records {500, 300, 100} and current 300, the third
     * record becomes 300.
     */
    public void saveRecords() {

        int record1 = prefs.getInt("RECORD_1", 0);
        int record2 = prefs.getInt("RECORD_2", 0);
        int record3 = prefs.getInt("RECORD_3", 0);

        int recordYear1 = prefs.getInt("RECORDYEAR_1", 0);
        int recordYear2 = prefs.getInt("RECORDYEAR_2", 0);
        int recordYear3 = prefs.getInt("RECORDYEAR_3", 0);

        int current = listener.getDays();
        int currentYear = listener.getYear();
        int newRecord1, newRecord2, newRecord3, newYear1, newYear2, newYear3;

        if (current > record1) {
            // A new best pushes the old first and second records down one place, and the old third
            // is dropped.
            newRecord3 = record2;
            newRecord2 = record1;
            newRecord1 = current;
            newYear3 = recordYear2;
            newYear2 = recordYear1;
            newYear1 = currentYear;
        } else if (current > record2) {
            // Only the old second record shifts down. The first stays put.
            newRecord3 = record2;
            newRecord2 = current;
            newRecord1 = record1;
            newYear3 = recordYear2;
            newYear2 = currentYear;
            newYear1 = recordYear1;
        } else if (current > record3) {
            newRecord3 = current;
            newRecord2 = record2;
            newRecord1 = record1;
            newYear3 = currentYear;
            newYear2 = recordYear2;
            newYear1 = recordYear1;
        } else {
            newRecord3 = record3;
            newRecord2 = record2;
            newRecord1 = record1;
            newYear3 = recordYear3;
            newYear2 = recordYear2;
            newYear1 = recordYear1;
        }

        prefsEditor = prefs.edit();

        prefsEditor.putInt("RECORD_1", newRecord1);
        prefsEditor.putInt("RECORD_2", newRecord2);
        prefsEditor.putInt("RECORD_3", newRecord3);

        prefsEditor.putInt("RECORDYEAR_1", newYear1);
        prefsEditor.putInt("RECORDYEAR_2", newYear2);
        prefsEditor.putInt("RECORDYEAR_3", newYear3);

        // The display strings are stored alongside the raw values so readers do not have to
        // reformat them. They are rebuilt from the post-update values.
        prefsEditor.putString("RECORD_1_TEXT", formatRecord(newRecord1, newYear1));
        prefsEditor.putString("RECORD_2_TEXT", formatRecord(newRecord2, newYear2));
        prefsEditor.putString("RECORD_3_TEXT", formatRecord(newRecord3, newYear3));

        prefsEditor.apply();
    }

    /**
     * Splits the day count into 365-day years plus remaining days. For example, 800 days gives 2
     * years and 70 days, using the plural label. A count of zero gives the "no record" text
     * instead.
     */
    private String formatRecord(int days, int year) {
        String record;
        int daysLeft, timeYears;
        String yearsString = "";

        timeYears = days / 365;
        daysLeft = days - (timeYears * 365);

        if (days == 0) {
            record = activity.getString(R.string.no_record);
        } else {
            // Runs shorter than one year show days only, with no year part.
            if (timeYears == 0) {
                yearsString = "";
            } else if (timeYears == 1) {
                yearsString = timeYears + " " + activity.getString(R.string.year) + " ";
            } else {
                yearsString = timeYears + " " + activity.getString(R.string.years) + " ";
            }
            record = activity.getString(R.string.in_power) + "\n"
                    + yearsString + daysLeft + " " + activity.getString(R.string.days) + " ("
                    + activity.getString(R.string.year_big) + " " + year + ")";
        }

        return record;
    }

    /**
     * Maps the current quest's character name resource to an unlock slot. charNum is raised only
     * the first time a slot is set, so repeat calls do not inflate the count. A name with no case
     * writes only CHAR_NUM.
     */
    public void saveCharacter() {
        prefsEditor = prefs.edit();

        switch (currentQuest.getCharacterName()) {
            case R.string.creator:
                if (!charsUnlocked[0]) {
                    charsUnlocked[0] = true;
                    charNum++;
                }
                // Slot 0 is stored under "CHAR_00", not "CHAR_0". Readers must use this exact key.
                prefsEditor.putBoolean("CHAR_00", true);
                break;
            case R.string.character_1:
                if (!charsUnlocked[1]) {
                    charsUnlocked[1] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_1", true);
                break;
            case R.string.character_2:
                if (!charsUnlocked[2]) {
                    charsUnlocked[2] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_2", true);
                break;
            case R.string.character_3:
                if (!charsUnlocked[3]) {
                    charsUnlocked[3] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_3", true);
                break;
            case R.string.character_4:
                if (!charsUnlocked[4]) {
                    charsUnlocked[4] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_4", true);
                break;
            case R.string.character_5:
                if (!charsUnlocked[5]) {
                    charsUnlocked[5] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_5", true);
                break;
            case R.string.character_6:
                if (!charsUnlocked[6]) {
                    charsUnlocked[6] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_6", true);
                break;
            case R.string.character_7:
                if (!charsUnlocked[7]) {
                    charsUnlocked[7] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_7", true);
                break;
            // Indices 8, 20 and 23 have no case here, so those slots never change through this
            // method.
            case R.string.character_9:
                if (!charsUnlocked[9]) {
                    charsUnlocked[9] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_9", true);
                break;
            case R.string.character_10:
                if (!charsUnlocked[10]) {
                    charsUnlocked[10] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_10", true);
                break;
            case R.string.character_11:
                if (!charsUnlocked[11]) {
                    charsUnlocked[11] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_11", true);
                break;
            case R.string.character_12:
                if (!charsUnlocked[12]) {
                    charsUnlocked[12] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_12", true);
                break;
            case R.string.character_13:
                if (!charsUnlocked[13]) {
                    charsUnlocked[13] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_13", true);
                break;
            case R.string.character_14:
                if (!charsUnlocked[14]) {
                    charsUnlocked[14] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_14", true);
                break;
            case R.string.character_15:
                if (!charsUnlocked[15]) {
                    charsUnlocked[15] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_15", true);
                break;
            case R.string.character_16:
                if (!charsUnlocked[16]) {
                    charsUnlocked[16] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_16", true);
                break;
            case R.string.character_17:
                if (!charsUnlocked[17]) {
                    charsUnlocked[17] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_17", true);
                break;
            case R.string.character_18:
                if (!charsUnlocked[18]) {
                    charsUnlocked[18] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_18", true);
                break;
            case R.string.character_19:
                if (!charsUnlocked[19]) {
                    charsUnlocked[19] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_19", true);
                break;
            case R.string.character_21:
                if (!charsUnlocked[21]) {
                    charsUnlocked[21] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_21", true);
                break;
            case R.string.character_22:
                if (!charsUnlocked[22]) {
                    charsUnlocked[22] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_22", true);
                break;
            case R.string.character_24:
                if (!charsUnlocked[24]) {
                    charsUnlocked[24] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_24", true);
                break;
            case R.string.character_25:
                if (!charsUnlocked[25]) {
                    charsUnlocked[25] = true;
                    charNum++;
                }
                prefsEditor.putBoolean("CHAR_25", true);
                break;
        }
        prefsEditor.putInt("CHAR_NUM", charNum);
        prefsEditor.apply();
    }

    /**
     * Each call increments and persists the progress immediately. Callers must invoke it once per
     * story step.
     */
    public void advanceStory() {
        storyProgress++;
        prefsEditor = prefs.edit();
        prefsEditor.putInt("STORY_PROGRESS", storyProgress);
        prefsEditor.apply();
    }

    /**
     * Story progress advances only on the first transition to state 2, so completing a goal twice
     * counts once. Every goal with a matching id is updated and saved.
     */
    public void completeGoal(int id) {
        for (GoalItem goal : (ArrayList<GoalItem>) (ArrayList) flags) {
            if (goal.getId() == id) {
                if (goal.getState() != 2) {
                    advanceStory();
                }
                goal.setState(2);
                dataStore.saveList("MyGoals", flags);
            }
        }
    }

    /**
     * State 2 is what this class treats as completed.
     */
    public boolean isGoalCompleted(int id) {
        for (GoalItem goal : (ArrayList<GoalItem>) (ArrayList) flags) {
            if (goal.getId() == id && goal.getState() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only moves a goal from state 0 to 1. Goals that are already active or completed keep their
     * state.
     */
    public void activateGoal(int id) {
        for (GoalItem goal : (ArrayList<GoalItem>) (ArrayList) flags) {
            if (goal.getId() == id && goal.getState() == 0) {
                if (goal.getState() != 2) {
                    goal.setState(1);
                }
                dataStore.saveList("MyGoals", flags);
            }
        }
    }

    /**
     * Goals are appended, so a second call would duplicate every entry. Each activateGoal call
     * must come after the add of its goal, or it finds nothing to activate. Only goals 1, 10 and
     * 323 start active.
     */
    public void initGoals() {
        flags.add(new GoalItem(1, activity.getResources().getString(R.string.goal_1), activity.getResources().getString(R.string.goal_1_sub), activity.getResources().getString(R.string.goal_1_tip)));
        activateGoal(1);
        flags.add(new GoalItem(10, activity.getResources().getString(R.string.goal_10), activity.getResources().getString(R.string.goal_10_sub), activity.getResources().getString(R.string.goal_10_tip)));
        activateGoal(10);
        flags.add(new GoalItem(190, activity.getResources().getString(R.string.goal_190), activity.getResources().getString(R.string.goal_190_sub), activity.getResources().getString(R.string.goal_190_tip)));
        flags.add(new GoalItem(18, activity.getResources().getString(R.string.goal_18), activity.getResources().getString(R.string.goal_18_sub), activity.getResources().getString(R.string.goal_18_tip)));
        flags.add(new GoalItem(32, activity.getResources().getString(R.string.goal_32), activity.getResources().getString(R.string.goal_32_sub), activity.getResources().getString(R.string.goal_32_tip)));
        flags.add(new GoalItem(36, activity.getResources().getString(R.string.goal_36), activity.getResources().getString(R.string.goal_36_sub), activity.getResources().getString(R.string.goal_36_tip)));
        flags.add(new GoalItem(277, activity.getResources().getString(R.string.goal_277), activity.getResources().getString(R.string.goal_277_sub), activity.getResources().getString(R.string.goal_277_tip)));
        flags.add(new GoalItem(323, activity.getResources().getString(R.string.goal_323), activity.getResources().getString(R.string.goal_323_sub), activity.getResources().getString(R.string.goal_323_tip)));
        activateGoal(323);
        flags.add(new GoalItem(336, activity.getResources().getString(R.string.goal_336), activity.getResources().getString(R.string.goal_336_sub), activity.getResources().getString(R.string.goal_336_tip)));
        flags.add(new GoalItem(361, activity.getResources().getString(R.string.goal_361), activity.getResources().getString(R.string.goal_361_sub), activity.getResources().getString(R.string.goal_361_tip)));
        flags.add(new GoalItem(214, activity.getResources().getString(R.string.goal_214), activity.getResources().getString(R.string.goal_214_sub), activity.getResources().getString(R.string.empty_string)));
        flags.add(new GoalItem(235, activity.getResources().getString(R.string.goal_235), activity.getResources().getString(R.string.goal_235_sub), activity.getResources().getString(R.string.empty_string)));
        flags.add(new GoalItem(146, activity.getResources().getString(R.string.goal_146), activity.getResources().getString(R.string.goal_146_sub), activity.getResources().getString(R.string.goal_146_tip)));
        flags.add(new GoalItem(192, activity.getResources().getString(R.string.goal_192), activity.getResources().getString(R.string.goal_192_sub), activity.getResources().getString(R.string.goal_192_tip)));
        flags.add(new GoalItem(240, activity.getResources().getString(R.string.goal_240), activity.getResources().getString(R.string.goal_240_sub), activity.getResources().getString(R.string.empty_string)));
        flags.add(new GoalItem(264, activity.getResources().getString(R.string.goal_264), activity.getResources().getString(R.string.goal_264_sub), activity.getResources().getString(R.string.goal_264_tip)));
        flags.add(new GoalItem(270, activity.getResources().getString(R.string.goal_270), activity.getResources().getString(R.string.goal_270_sub), activity.getResources().getString(R.string.goal_270_tip)));
        flags.add(new GoalItem(78, activity.getResources().getString(R.string.goal_78), activity.getResources().getString(R.string.goal_78_sub), activity.getResources().getString(R.string.goal_78_tip)));
        flags.add(new GoalItem(91, activity.getResources().getString(R.string.goal_91), activity.getResources().getString(R.string.goal_91_sub), activity.getResources().getString(R.string.goal_91_tip)));
        flags.add(new GoalItem(93, activity.getResources().getString(R.string.goal_93), activity.getResources().getString(R.string.goal_93_sub), activity.getResources().getString(R.string.goal_93_tip)));
        flags.add(new GoalItem(119, activity.getResources().getString(R.string.goal_119), activity.getResources().getString(R.string.goal_119_sub), activity.getResources().getString(R.string.goal_119_tip)));
        flags.add(new GoalItem(136, activity.getResources().getString(R.string.goal_136), activity.getResources().getString(R.string.goal_136_sub), activity.getResources().getString(R.string.goal_136_tip)));
        flags.add(new GoalItem(142, activity.getResources().getString(R.string.goal_142), activity.getResources().getString(R.string.goal_142_sub), activity.getResources().getString(R.string.goal_142_tip)));
        flags.add(new GoalItem(168, activity.getResources().getString(R.string.goal_168), activity.getResources().getString(R.string.goal_168_sub), activity.getResources().getString(R.string.empty_string)));
        flags.add(new GoalItem(177, activity.getResources().getString(R.string.goal_177), activity.getResources().getString(R.string.goal_177_sub), activity.getResources().getString(R.string.empty_string)));
        flags.add(new GoalItem(183, activity.getResources().getString(R.string.goal_183), activity.getResources().getString(R.string.goal_183_sub), activity.getResources().getString(R.string.empty_string)));
        // Saves the full list once more after all additions, since activateGoal only saves when it
        // finds a matching goal.
        dataStore.saveList("MyGoals", flags);
    }
}
