package com.quaradex.stefano.lapse.quest;
import android.content.SharedPreferences;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Builds the special quests (undeath, tea, creator) and removes fixed chapter and character quests
 * from the quest list. It also stores tea-card progress in SharedPreferences.
 */
public class DeathTracker {

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private com.google.android.gms.common.api.f apiClient;
    QuestListener listener;

    private boolean connected;
    private boolean enabled;
    private boolean pendingRefresh;
    private ArrayList<Object> pendingItems;

    /**
     * Each flag mirrors the key of the same number, "TEA_1" to "TEA_5", and is written together
     * with it. teaAll mirrors "TEA_ALL" and keeps the achievement unlock from repeating.
     */
    private boolean tea1;
    private boolean tea2;
    private boolean tea3;
    private boolean tea4;
    private boolean tea5;
    private boolean teaAll;

    private boolean clericTips;
    private boolean foolTips;
    private boolean kennyTips;

    /**
     * Read and cleared by createUndeathQuest. Only 1 to 9 yield a quest.
     */
    private int counter;
    private Quest currentQuest;
    private ArrayList<Quest> quests;

    /**
     * Picks the undeath quest for the current counter and applies its effect at once, before any
     * answer is shown. Any counter outside 1 to 9 returns null and still clears counter and
     * currentQuest. Callers must handle null.
     */
    public Quest createUndeathQuest() {
        Quest quest = null;

        switch (counter) {
            case 1:
                // Both rows are identical, so the outcome is the same whichever one is used. For
                // example, {-20, 25, 0, 0} applies either way.
                quest = new Quest(1001, R.string.character_6, R.string.undeath_1,
                        R.drawable.character_06, R.string.yes, R.string.no, new int[][]
                        { {-20, 25, 0, 0}, {-20, 25, 0, 0} });

                // Applied here, when the quest is built, and not when it is answered. Building the
                // same quest twice applies the effect twice.
                applyEffect(2, new Effect(7, -1));
                connected = true;
                break;
            case 2:
                quest = new Quest(1002, R.string.character_6, R.string.undeath_2,
                        R.drawable.character_06, R.string.yes, R.string.no, new int[][]
                        { {30, 0, 0, 0}, {30, 0, 0, 0} });

                applyEffect(2, new Effect(2, -1));
                connected = true;
                break;
            case 3:
                quest = new Quest(1003, R.string.character_9, R.string.undeath_3,
                        R.drawable.character_09, R.string.yes, R.string.no, new int[][]
                        { {0, 30, 0, 0}, {0, 30, 0, 0} });

                applyEffect(2, new Effect(7, -1));
                connected = true;
                break;
            case 4:
                quest = new Quest(1004, R.string.character_10, R.string.undeath_4,
                        R.drawable.character_10, R.string.yes, R.string.no, new int[][]
                        { {0, 30, 0, 0}, {0, 30, 0, 0} });

                applyEffect(2, new Effect(4, -1));
                connected = true;
                break;
            case 5:
                quest = new Quest(1005, R.string.character_9, R.string.undeath_5,
                        R.drawable.character_09, R.string.yes, R.string.no, new int[][]
                        { {0, 0, -25, 0}, {0, 0, -25, 0} });

                applyEffect(2, new Effect(7, -1));
                connected = true;
                break;
            case 6:
                quest = new Quest(1006, R.string.character_2, R.string.undeath_6,
                        R.drawable.character_02, R.string.yes, R.string.no, new int[][]
                        { {0, 0, 30, 0}, {0, 0, 30, 0} });

                applyEffect(2, new Effect(1, -1));
                connected = true;
                break;
            case 7:
                quest = new Quest(1007, R.string.character_10, R.string.undeath_7,
                        R.drawable.character_10, R.string.yes, R.string.no, new int[][]
                        { {0, 30, 0, 0}, {0, 30, 0, 0} });

                applyEffect(2, new Effect(6, -1));
                connected = true;
                break;
            case 8:
                quest = new Quest(1008, R.string.character_4, R.string.undeath_8,
                        R.drawable.character_04, R.string.yes, R.string.no, new int[][]
                        { {0, 0, 0, 30}, {0, 0, 0, 30} });

                applyEffect(2, new Effect(5, -1));
                connected = true;
                break;
            case 9:
                quest = new Quest(1009, R.string.character_9, R.string.undeath_9,
                        R.drawable.character_09, R.string.yes, R.string.no, new int[][]
                        { {0, 0, 0, -25}, {0, 0, 0, -25} });

                applyEffect(2, new Effect(7, -1));
                connected = true;
                break;
        }

        // Cleared on every path, including the null one, so the next call returns null until
        // counter is set again.
        counter = 0;
        // Replaces the previous current quest even when quest is null.
        currentQuest = quest;

        return quest;
    }

    /**
     * Removal works through ArrayList.remove(Object), which takes out the first element equal to
     * the new instance. Each built Quest must match the stored one under Quest.equals, or nothing
     * is removed. Missing entries are ignored without error.
     */
    public void removeChapterQuests() {
        quests.remove(new Quest(171, R.string.character_25, R.string.quest_171,
                R.drawable.character_25, R.string.quest_171_l,
                R.string.quest_171_r, new int[][]
                { {0, -15, 0, 15}, {0, 0, -5, 0} }));
        quests.remove(new Quest(181, R.string.character_25, R.string.quest_181,
                R.drawable.character_25, R.string.quest_181_l,
                R.string.quest_181_r, new int[][]
                { {0, 0, -10, 15}, {10, 0, 0, 0} }));
        quests.remove(new Quest(182, R.string.character_25, R.string.quest_182,
                R.drawable.character_25, R.string.quest_182_l,
                R.string.quest_182_r, new int[][]
                { {15, 5, 0, -15}, {-5, -5, 0, 5} }));
        quests.remove(new Quest(183, R.string.character_25, R.string.quest_183,
                R.drawable.character_25, R.string.quest_183_l,
                R.string.quest_183_r, new int[][]
                { {0, 15, -10, 0}, {0, -15, 0, 0} }));
        quests.remove(new Quest(184, R.string.character_25, R.string.quest_184,
                R.drawable.character_25, R.string.quest_184_l,
                R.string.quest_184_r, new int[][]
                { {-15, 0, 15, 0}, {0, 0, -10, 0} }));
    }

    /**
     * Same equality-based removal as removeChapterQuests. Quests 168 and 167 are built with
     * identical value rows but different ids and texts.
     */
    public void removeCharacterQuests() {
        quests.remove(new Quest(167, R.string.character_2, R.string.quest_167,R.drawable.character_02,
                R.string.quest_167_l, R.string.quest_167_r, new int[][]
                { {0, 0, 15, -15}, {0, 0, -20, 0} }));
        quests.remove(new Quest(168, R.string.character_2, R.string.quest_168,R.drawable.character_02,
                R.string.quest_168_l, R.string.quest_168_r, new int[][]
                { {0, 0, 15, -15}, {0, 0, -20, 0} }));
        quests.remove(new Quest(169, R.string.character_2, R.string.quest_169,R.drawable.character_02,
                R.string.quest_169_l, R.string.quest_169_r, new int[][]
                { {-15, 0, 15, 0}, {0, 0, -15, 0} }));

        Quest quest = new Quest(399, R.string.character_2, R.string.sp_quest_399, R.drawable.character_02,
                R.string.sp_quest_399_l, R.string.sp_quest_399_r, new int[][]
                { {0, -10, 31, 0}, {0, 0, -15, 0} });
        // Set before remove. If Quest.equals compares the ready flag, this instance must carry it
        // to match the stored copy.
        quest.setReady(true);
        quests.remove(quest);
    }

    /**
     * Draws one of five tea cards and records that it has been seen. The Spanish variant shares id
     * 413 for every card. The other variant uses 401 to 405, one per card.
     */
    public Quest createTeaQuest(boolean spanish) {
        Quest quest;

        // nextInt(5) gives 0 to 4, so resultado is 1 to 5. The default branches cannot run, and
        // they do not record any flag.
        int resultado = new Random().nextInt(5)+1;

        if (spanish) {
            switch (resultado) {
                case 1:
                    quest = new Quest(413, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_1, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    // A fresh editor per draw batches the card flag and, if due, the TEA_ALL flag
                    // into one apply(). apply() writes asynchronously, while the in-memory fields
                    // update at once.
                    prefsEditor = prefs.edit();
                    tea1 = true;
                    prefsEditor.putBoolean("TEA_1", tea1);

                    // Checked after the current card's flag is set, so the fifth distinct card
                    // completes the set on the same draw. !teaAll makes the unlock happen only
                    // once. Repeat draws after that only rewrite the card flag.
                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 2:
                    quest = new Quest(413, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_2, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea2 = true;
                    prefsEditor.putBoolean("TEA_2", tea2);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 3:
                    quest = new Quest(413, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_3, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea3 = true;
                    prefsEditor.putBoolean("TEA_3", tea3);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 4:
                    quest = new Quest(413, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_4, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea4 = true;
                    prefsEditor.putBoolean("TEA_4", tea4);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 5:
                    quest = new Quest(413, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_5, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea5 = true;
                    prefsEditor.putBoolean("TEA_5", tea5);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                default:
                    quest = new Quest(413, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_1, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});
                    break;
            }
        } else {
            // Same card handling as the Spanish branch. Only the quest ids differ.
            switch (resultado) {
                case 1:
                    quest = new Quest(401, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_1, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea1 = true;
                    prefsEditor.putBoolean("TEA_1", tea1);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 2:
                    quest = new Quest(402, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_2, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea2 = true;
                    prefsEditor.putBoolean("TEA_2", tea2);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 3:
                    quest = new Quest(403, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_3, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea3 = true;
                    prefsEditor.putBoolean("TEA_3", tea3);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 4:
                    quest = new Quest(404, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_4, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea4 = true;
                    prefsEditor.putBoolean("TEA_4", tea4);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                case 5:
                    quest = new Quest(405, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_5, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});

                    prefsEditor = prefs.edit();
                    tea5 = true;
                    prefsEditor.putBoolean("TEA_5", tea5);

                    if (tea1 && tea2 && tea3 && tea4 && tea5 && !teaAll) {
                        teaAll = true;
                        prefsEditor.putBoolean("TEA_ALL", teaAll);

                        unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
                    }

                    prefsEditor.apply();
                    break;
                default:
                    quest = new Quest(401, R.string.empty_string, R.string.tea_time,
                            R.drawable.event_tea_card, R.string.card_tea_1, new int[][]
                            {{0, 0, 0, 0},{0, 0, 0, 0}});
                    break;
            }
        }
        return quest;
    }

    /**
     * Builds the creator quest. Both rows are all zero, so answering changes no values. The quest
     * is marked ready and becomes the current quest.
     */
    public Quest createCreatorQuest(boolean spanish) {
        Quest quest;

        // The Spanish variant uses id 410 and the other uses 415. Both take their texts from the
        // sp_quest string set.
        if (spanish) {
            quest = new Quest(410, R.string.creator, R.string.sp_quest_410,
                    R.drawable.creator, R.string.sp_quest_410_l, R.string.sp_quest_410_r, new int[][]
                    {{0, 0, 0, 0},{0, 0, 0, 0}});
        } else {
            quest = new Quest(415, R.string.creator, R.string.sp_quest_415,
                    R.drawable.creator, R.string.sp_quest_415_l, R.string.sp_quest_415_r, new int[][]
                    {{0, 0, 0, 0},{0, 0, 0, 0}});
        }

        quest.setReady(true);
        currentQuest = quest;

        return quest;
    }

}
