package com.quaradex.stefano.lapse.quest;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Adds stage-specific quests to a shared list. It reads alienResearchLevel and effects to choose
 * among them for stages 8 and 190.
 */
public class DeathTracker {
    private ArrayList<Object> pendingItems;
    /**
     * This is read only at stage 8, where it is compared against a roll of 0 to 2.
     */
    private int alienResearchLevel;
    /**
     * This is read only at stage 190, through contains and therefore through Effect's equals.
     */
    private ArrayList<Object> effects;
    /**
     * The list can hold the same Quest object several times, and different quests with the same
     * id. Its order is the order of the adds.
     */
    private ArrayList<Quest> quests;
    QuestListener listener;
    private boolean enabled;

    // Adds the quests unlocked at the given stage to the quest list.
    public void addQuestsForStage(int stage) {
        Quest quest;
        // Stages without a case leave the list untouched. Nothing checks for earlier adds, so
        // calling this again with the same stage appends those quests a second time. quests must
        // be non-null for any listed stage, and effects is read only for stage 190. Stage numbers
        // often match the quest ids they add, but not always: stage 9 adds 17, stage 201 adds 202,
        // and stage 275 adds 281 to 283.
        switch (stage) {
            case 1:
                // Each quest takes an id, a speaker string, a text, an image, the _l and _r
                // strings, and an int table of two rows with four values each.
                quest = new Quest(4, R.string.character_2, R.string.sp_quest_4, R.drawable.character_02, R.string.sp_quest_4_l, R.string.sp_quest_4_r, new int[][]{{0, 0, 0, 0}, {0, 0, -10, 0}});
                // Quests built from sp_ strings are usually marked ready as soon as they are
                // added. Plain quest_ entries are added as they are, without setReady.
                quest.setReady(true);
                quests.add(quest);
                break;
            case 4:
                // Quests 5 and 6 use sp_ strings but, unlike quest 7, are not marked ready; they
                // keep whatever Quest sets by default.
                quests.add(new Quest(5, R.string.character_2, R.string.sp_quest_5, R.drawable.character_02, R.string.sp_quest_5_l, R.string.sp_quest_5_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(6, R.string.character_1, R.string.sp_quest_6, R.drawable.character_01, R.string.sp_quest_6_l, R.string.sp_quest_6_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quest = new Quest(7, R.string.character_7, R.string.sp_quest_7, R.drawable.character_07, R.string.sp_quest_7_l, R.string.sp_quest_7_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 8:
                // nextInt(3) returns 0, 1 or 2, so the chance of quest 9 depends on
                // alienResearchLevel. At 0 or below it never happens, at 1 it is one in three, at
                // 2 two in three, and at 3 or more it is certain. Otherwise quest 16 is added
                // instead, so this stage always adds exactly one of the two. A new Random is made
                // on every call, so repeated calls at stage 8 roll independently.
                if (alienResearchLevel > new Random().nextInt(3)) {
                    quest = new Quest(9, R.string.character_9, R.string.sp_quest_9, R.drawable.character_09, R.string.sp_quest_9_l, R.string.sp_quest_9_r, new int[][]{{0, 0, 0, 0}, {0, 0, -10, 0}});
                    quest.setReady(true);
                    quests.add(quest);
                } else {
                    quest = new Quest(16, R.string.character_5, R.string.sp_quest_16, R.drawable.character_05, R.string.sp_quest_16_l, R.string.sp_quest_16_r, new int[][]{{0, 0, 0, 10}, {0, 0, 0, -10}});
                    quest.setReady(true);
                    quests.add(quest);
                }
                break;
            case 9:
                quest = new Quest(17, R.string.character_9, R.string.sp_quest_17, R.drawable.character_09, R.string.sp_quest_17_l, R.string.sp_quest_17_r, new int[][]{{0, 0, 0, 0}, {0, 0, -10, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 18:
                quests.add(new Quest(22, R.string.character_19, R.string.quest_22, R.drawable.character_19, R.string.quest_22_l, R.string.quest_22_r, new int[][]{{0, 20, 0, -15}, {0, -10, 0, 0}}));
                quests.add(new Quest(26, R.string.character_19, R.string.quest_26, R.drawable.character_19, R.string.quest_26_l, R.string.quest_26_r, new int[][]{{10, 10, 10, 10}, {-10, -10, -10, -10}}));
                quests.add(new Quest(27, R.string.character_19, R.string.quest_27, R.drawable.character_19, R.string.quest_27_l, R.string.quest_27_r, new int[][]{{0, 15, -15, 0}, {0, -15, 15, 0}}));
                quests.add(new Quest(28, R.string.character_19, R.string.quest_28, R.drawable.character_19, R.string.quest_28_l, R.string.quest_28_r, new int[][]{{0, -15, 0, 15}, {0, 15, 0, -15}}));
                quests.add(new Quest(29, R.string.character_19, R.string.quest_29, R.drawable.character_19, R.string.quest_29_l, R.string.quest_29_r, new int[][]{{10, 10, 10, 10}, {-10, -10, -10, -10}}));
                quests.add(new Quest(30, R.string.character_19, R.string.quest_30, R.drawable.character_19, R.string.quest_30_l, R.string.quest_30_r, new int[][]{{20, -10, 0, 0}, {0, 0, -10, 20}}));
                break;
            case 36:
                // This stage adds five ready quests followed by two plain ones, and the list keeps
                // that order.
                quest = new Quest(39, R.string.character_13, R.string.sp_quest_39, R.drawable.character_13, R.string.sp_quest_39_l, R.string.sp_quest_39_r, new int[][]{{0, 0, -10, 0}, {0, -10, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(40, R.string.character_13, R.string.sp_quest_40, R.drawable.character_13, R.string.sp_quest_40_l, R.string.sp_quest_40_r, new int[][]{{0, 0, -10, 0}, {0, -10, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(41, R.string.character_2, R.string.sp_quest_41, R.drawable.character_02, R.string.sp_quest_41_l, R.string.sp_quest_41_r, new int[][]{{0, 0, 15, 0}, {0, 0, -10, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(42, R.string.character_7, R.string.sp_quest_42, R.drawable.character_07, R.string.sp_quest_42_l, R.string.sp_quest_42_r, new int[][]{{0, 10, 0, 0}, {0, 0, 0, 10}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(397, R.string.character_13, R.string.sp_quest_397, R.drawable.character_13, R.string.sp_quest_397_l, R.string.sp_quest_397_r, new int[][]{{0, 10, 0, 0}, {0, 10, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                // This plain quest reuses id 39 from the ready quest added just above, but with
                // different text and values, so an id alone does not identify one quest.
                quests.add(new Quest(39, R.string.character_13, R.string.quest_39, R.drawable.character_13, R.string.quest_39_l, R.string.quest_39_r, new int[][]{{0, 10, -10, 0}, {0, -10, 0, 0}}));
                quests.add(new Quest(117, R.string.character_13, R.string.quest_117, R.drawable.character_13, R.string.quest_117_l, R.string.quest_117_r, new int[][]{{15, 15, 0, -15}, {0, -15, 0, 0}}));
                break;
            case 45:
                // Stages 45 and 47 use unknown_character and the phone_matrix_card image rather
                // than a character image. Id 45 is also used by a plain quest at stage 146.
                quest = new Quest(45, R.string.unknown_character, R.string.sp_quest_45, R.drawable.phone_matrix_card, R.string.sp_quest_45_l, R.string.sp_quest_45_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 47:
                quest = new Quest(47, R.string.unknown_character, R.string.sp_quest_47, R.drawable.phone_matrix_card, R.string.sp_quest_47_l, R.string.sp_quest_47_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 64:
                quest = new Quest(64, R.string.character_13, R.string.sp_quest_64, R.drawable.character_13, R.string.sp_quest_64_l, R.string.sp_quest_64_r, new int[][]{{0, 10, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 77:
                quest = new Quest(77, R.string.character_9, R.string.sp_quest_77, R.drawable.character_09, R.string.sp_quest_77_l, R.string.sp_quest_77_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                // The same Quest object is added twice, so both list entries refer to one
                // instance. A state change made through either entry shows in both, and
                // ArrayList.remove(Object) drops only the first occurrence.
                quests.add(quest);
                break;
            case 78:
                quest = new Quest(78, R.string.character_9, R.string.sp_quest_78, R.drawable.character_09, R.string.sp_quest_78_l, R.string.sp_quest_78_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 82:
                quest = new Quest(82, R.string.character_13, R.string.sp_quest_82, R.drawable.character_13, R.string.sp_quest_82_l, R.string.sp_quest_82_r, new int[][]{{0, 0, 0, 0}, {0, -10, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 118:
                quests.add(new Quest(118, R.string.character_13, R.string.quest_118, R.drawable.character_13, R.string.quest_118_l, R.string.quest_118_r, new int[][]{{0, 10, -10, 0}, {-10, -10, 0, 0}}));
                break;
            case 119:
                quests.add(new Quest(119, R.string.character_16, R.string.quest_119, R.drawable.character_16, R.string.quest_119_l, R.string.quest_119_r, new int[][]{{0, -15, 0, 10}, {0, 15, 0, -10}}));
                break;
            case 120:
                quest = new Quest(120, R.string.character_3, R.string.sp_quest_120, R.drawable.character_03, R.string.sp_quest_120_l, R.string.sp_quest_120_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 121:
                quests.add(new Quest(121, R.string.character_16, R.string.quest_121, R.drawable.character_16, R.string.quest_121_l, R.string.quest_121_r, new int[][]{{0, -15, 0, 10}, {0, 15, 0, -15}}));
                break;
            case 126:
                // The speaker is alien_name while the image is character_19. The one ready object
                // is added three times and shares its state across all three entries.
                quest = new Quest(126, R.string.alien_name, R.string.sp_quest_126, R.drawable.character_19, R.string.sp_quest_126_l, R.string.sp_quest_126_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 136:
                // This repeats stage 18's quests 22 to 30 with the same ids, text, image and
                // values; only the speaker string is alien_name instead of character_19. A change
                // to one set has no effect on the other.
                quests.add(new Quest(22, R.string.alien_name, R.string.quest_22, R.drawable.character_19, R.string.quest_22_l, R.string.quest_22_r, new int[][]{{0, 20, 0, -15}, {0, -10, 0, 0}}));
                quests.add(new Quest(26, R.string.alien_name, R.string.quest_26, R.drawable.character_19, R.string.quest_26_l, R.string.quest_26_r, new int[][]{{10, 10, 10, 10}, {-10, -10, -10, -10}}));
                quests.add(new Quest(27, R.string.alien_name, R.string.quest_27, R.drawable.character_19, R.string.quest_27_l, R.string.quest_27_r, new int[][]{{0, 15, -15, 0}, {0, -15, 15, 0}}));
                quests.add(new Quest(28, R.string.alien_name, R.string.quest_28, R.drawable.character_19, R.string.quest_28_l, R.string.quest_28_r, new int[][]{{0, -15, 0, 15}, {0, 15, 0, -15}}));
                quests.add(new Quest(29, R.string.alien_name, R.string.quest_29, R.drawable.character_19, R.string.quest_29_l, R.string.quest_29_r, new int[][]{{10, 10, 10, 10}, {-10, -10, -10, -10}}));
                quests.add(new Quest(30, R.string.alien_name, R.string.quest_30, R.drawable.character_19, R.string.quest_30_l, R.string.quest_30_r, new int[][]{{20, -10, 0, 0}, {0, 0, -10, 20}}));
                break;
            case 137:
                quest = new Quest(137, R.string.character_1, R.string.sp_quest_137, R.drawable.character_01, R.string.sp_quest_137_l, R.string.sp_quest_137_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 144:
                quest = new Quest(144, R.string.character_9, R.string.sp_quest_144, R.drawable.character_09, R.string.sp_quest_144_l, R.string.sp_quest_144_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 146:
                // Ids 40, 41, 42 and 45 here are also used by ready quests added at stages 36 and
                // 45, which carry other text and values.
                quests.add(new Quest(40, R.string.character_18, R.string.quest_40, R.drawable.character_18, R.string.quest_40_l, R.string.quest_40_r, new int[][]{{0, 15, -10, -20}, {0, -31, 0, 0}}));
                quests.add(new Quest(41, R.string.character_18, R.string.quest_41, R.drawable.character_18, R.string.quest_41_l, R.string.quest_41_r, new int[][]{{15, 15, 0, -20}, {-20, -20, 0, 0}}));
                quests.add(new Quest(42, R.string.character_18, R.string.quest_42, R.drawable.character_18, R.string.quest_42_l, R.string.quest_42_r, new int[][]{{0, 15, 0, -15}, {0, -20, 0, 10}}));
                quests.add(new Quest(43, R.string.character_18, R.string.quest_43, R.drawable.character_18, R.string.quest_43_l, R.string.quest_43_r, new int[][]{{0, 15, -20, 0}, {0, -15, 0, 0}}));
                quests.add(new Quest(44, R.string.character_18, R.string.quest_44, R.drawable.character_18, R.string.quest_44_l, R.string.quest_44_r, new int[][]{{0, 20, 0, -15}, {0, -15, 0, 10}}));
                quests.add(new Quest(45, R.string.character_18, R.string.quest_45, R.drawable.character_18, R.string.quest_45_l, R.string.quest_45_r, new int[][]{{0, 10, 10, 0}, {0, -10, -10, 0}}));
                quests.add(new Quest(46, R.string.character_18, R.string.quest_46, R.drawable.character_18, R.string.quest_46_l, R.string.quest_46_r, new int[][]{{0, 15, -10, 0}, {0, -15, 10, 0}}));
                quests.add(new Quest(101, R.string.character_18, R.string.quest_101, R.drawable.character_18, R.string.quest_101_l, R.string.quest_101_r, new int[][]{{0, 15, -20, 0}, {0, -20, 15, 0}}));
                quests.add(new Quest(102, R.string.character_18, R.string.quest_102, R.drawable.character_18, R.string.quest_102_l, R.string.quest_102_r, new int[][]{{15, 15, 0, -31}, {-31, 0, 0, 15}}));
                break;
            case 152:
                // These are added in descending id order (157, 155, 154, 153, 152), and the list
                // keeps that order. Id 153 also belongs to the ready quest of stage 153.
                quests.add(new Quest(157, R.string.character_21, R.string.quest_157, R.drawable.character_21, R.string.quest_157_l, R.string.quest_157_r, new int[][]{{10, 0, 0, -10}, {-10, 0, 0, 0}}));
                quests.add(new Quest(155, R.string.character_21, R.string.quest_155, R.drawable.character_21, R.string.quest_155_l, R.string.quest_155_r, new int[][]{{0, 10, 0, -10}, {0, 0, 0, 0}}));
                quests.add(new Quest(154, R.string.character_21, R.string.quest_154, R.drawable.character_21, R.string.quest_154_l, R.string.quest_154_r, new int[][]{{15, 10, 0, -15}, {0, -10, 0, 0}}));
                quests.add(new Quest(153, R.string.character_21, R.string.quest_153, R.drawable.character_21, R.string.quest_153_l, R.string.quest_153_r, new int[][]{{15, 0, 0, -15}, {-15, 0, 0, 15}}));
                quests.add(new Quest(152, R.string.character_21, R.string.quest_152, R.drawable.character_21, R.string.quest_152_l, R.string.quest_152_r, new int[][]{{-10, 0, 0, 10}, {10, 0, 0, 0}}));
                break;
            case 153:
                quest = new Quest(153, R.string.character_13, R.string.sp_quest_153, R.drawable.character_13, R.string.sp_quest_153_l, R.string.sp_quest_153_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 171:
                quests.add(new Quest(171, R.string.character_25, R.string.quest_171, R.drawable.character_25, R.string.quest_171_l, R.string.quest_171_r, new int[][]{{0, -15, 0, 20}, {0, 0, -5, 0}}));
                quests.add(new Quest(181, R.string.character_25, R.string.quest_181, R.drawable.character_25, R.string.quest_181_l, R.string.quest_181_r, new int[][]{{0, 0, -10, 15}, {10, 0, 0, 0}}));
                quests.add(new Quest(182, R.string.character_25, R.string.quest_182, R.drawable.character_25, R.string.quest_182_l, R.string.quest_182_r, new int[][]{{20, 5, 0, -15}, {-5, -5, 0, 5}}));
                quests.add(new Quest(183, R.string.character_25, R.string.quest_183, R.drawable.character_25, R.string.quest_183_l, R.string.quest_183_r, new int[][]{{0, 15, -10, 0}, {0, -15, 0, 0}}));
                quests.add(new Quest(184, R.string.character_25, R.string.quest_184, R.drawable.character_25, R.string.quest_184_l, R.string.quest_184_r, new int[][]{{-15, 0, 20, 0}, {10, 0, -10, 0}}));
                break;
            case 190:
                // Quest 192 is added before the effect check and 57 to 73 after it, so when quest
                // 203 is present it sits second among this stage's entries.
                quests.add(new Quest(192, R.string.character_16, R.string.quest_192, R.drawable.character_16, R.string.quest_192_l, R.string.quest_192_r, new int[][]{{0, 10, 0, -10}, {0, -10, 0, 10}}));
                // contains compares with equals, so a freshly built Effect(6, -1) matches only if
                // Effect's equality compares these values rather than identity. On a match only
                // quest 203 is skipped; the other eighteen quests of this stage are still added.
                if (!effects.contains(new Effect(6, -1))) {
                    quest = new Quest(203, R.string.character_16, R.string.sp_quest_203, R.drawable.character_16, R.string.sp_quest_203_l, R.string.sp_quest_203_r, new int[][]{{0, 15, 0, -20}, {0, -10, 0, 0}});
                    quest.setReady(true);
                    quests.add(quest);
                }
                quests.add(new Quest(57, R.string.character_16, R.string.quest_57, R.drawable.character_16, R.string.quest_57_l, R.string.quest_57_r, new int[][]{{0, -20, 15, 10}, {0, -10, 0, 0}}));
                quests.add(new Quest(58, R.string.character_16, R.string.quest_58, R.drawable.character_16, R.string.quest_58_l, R.string.quest_58_r, new int[][]{{0, -10, 0, 15}, {15, -10, 0, 0}}));
                quests.add(new Quest(59, R.string.character_16, R.string.quest_59, R.drawable.character_16, R.string.quest_59_l, R.string.quest_59_r, new int[][]{{0, 15, -20, 0}, {0, -20, 0, 0}}));
                quests.add(new Quest(60, R.string.character_16, R.string.quest_60, R.drawable.character_16, R.string.quest_60_l, R.string.quest_60_r, new int[][]{{0, 15, -15, -20}, {0, -15, 0, 0}}));
                quests.add(new Quest(61, R.string.character_2, R.string.quest_61, R.drawable.character_02, R.string.quest_61_l, R.string.quest_61_r, new int[][]{{0, -15, 20, 0}, {0, 10, -15, 0}}));
                quests.add(new Quest(62, R.string.character_2, R.string.quest_62, R.drawable.character_02, R.string.quest_62_l, R.string.quest_62_r, new int[][]{{0, -15, 15, 0}, {0, 15, -20, -15}}));
                quests.add(new Quest(63, R.string.character_16, R.string.quest_63, R.drawable.character_16, R.string.quest_63_l, R.string.quest_63_r, new int[][]{{0, 15, 10, -20}, {0, -15, 0, 0}}));
                // Id 64 is also used by the ready quest that stage 64 adds.
                quests.add(new Quest(64, R.string.character_16, R.string.quest_64, R.drawable.character_16, R.string.quest_64_l, R.string.quest_64_r, new int[][]{{20, 0, 0, -15}, {0, -20, 0, 0}}));
                quests.add(new Quest(65, R.string.character_16, R.string.quest_65, R.drawable.character_16, R.string.quest_65_l, R.string.quest_65_r, new int[][]{{0, 15, -20, 0}, {0, -20, 15, 0}}));
                quests.add(new Quest(66, R.string.character_16, R.string.quest_66, R.drawable.character_16, R.string.quest_66_l, R.string.quest_66_r, new int[][]{{0, 15, 0, -20}, {0, -10, 0, 0}}));
                quests.add(new Quest(67, R.string.character_16, R.string.quest_67, R.drawable.character_16, R.string.quest_67_l, R.string.quest_67_r, new int[][]{{0, 20, 0, -15}, {0, -15, 0, 0}}));
                quests.add(new Quest(68, R.string.character_16, R.string.quest_68, R.drawable.character_16, R.string.quest_68_l, R.string.quest_68_r, new int[][]{{-15, 15, 0, -20}, {15, -20, 0, 0}}));
                quests.add(new Quest(69, R.string.character_16, R.string.quest_69, R.drawable.character_16, R.string.quest_69_l, R.string.quest_69_r, new int[][]{{0, 15, 0, 10}, {0, -10, -15, 0}}));
                quests.add(new Quest(70, R.string.character_5, R.string.quest_70, R.drawable.character_05, R.string.quest_70_l, R.string.quest_70_r, new int[][]{{15, -15, 0, 0}, {-20, 10, 0, 10}}));
                quests.add(new Quest(71, R.string.character_16, R.string.quest_71, R.drawable.character_16, R.string.quest_71_l, R.string.quest_71_r, new int[][]{{0, 15, -15, -20}, {0, -20, 10, 0}}));
                quests.add(new Quest(72, R.string.character_16, R.string.quest_72, R.drawable.character_16, R.string.quest_72_l, R.string.quest_72_r, new int[][]{{0, 15, -15, -20}, {0, -31, 0, 10}}));
                quests.add(new Quest(73, R.string.character_16, R.string.quest_73, R.drawable.character_16, R.string.quest_73_l, R.string.quest_73_r, new int[][]{{0, 0, 0, -15}, {0, -20, 0, 0}}));
                break;
            case 200:
                quests.add(new Quest(185, R.string.character_17, R.string.quest_185, R.drawable.character_17, R.string.quest_185_l, R.string.quest_185_r, new int[][]{{0, 0, 0, 5}, {0, 0, 5, 0}}));
                quests.add(new Quest(74, R.string.character_17, R.string.quest_74, R.drawable.character_17, R.string.quest_74_l, R.string.quest_74_r, new int[][]{{15, 15, 0, -15}, {-15, -15, 0, 0}}));
                quests.add(new Quest(75, R.string.character_17, R.string.quest_75, R.drawable.character_17, R.string.quest_75_l, R.string.quest_75_r, new int[][]{{0, 15, 0, -15}, {0, -15, 0, 10}}));
                quests.add(new Quest(76, R.string.character_17, R.string.quest_76, R.drawable.character_17, R.string.quest_76_l, R.string.quest_76_r, new int[][]{{0, 0, 0, 15}, {0, 10, 0, 0}}));
                // Ids 77, 78, 82 and 120 in this stage are also used by the ready quests of stages
                // 77, 78, 82 and 120, which carry other text.
                quests.add(new Quest(77, R.string.character_17, R.string.quest_77, R.drawable.character_17, R.string.quest_77_l, R.string.quest_77_r, new int[][]{{0, 0, 15, -15}, {0, 0, -10, 10}}));
                quests.add(new Quest(78, R.string.character_17, R.string.quest_78, R.drawable.character_17, R.string.quest_78_l, R.string.quest_78_r, new int[][]{{15, 15, -15, -15}, {-15, -15, 0, 15}}));
                quests.add(new Quest(79, R.string.character_17, R.string.quest_79, R.drawable.character_17, R.string.quest_79_l, R.string.quest_79_r, new int[][]{{0, 20, -15, -20}, {0, -20, 15, 15}}));
                quests.add(new Quest(80, R.string.character_17, R.string.quest_80, R.drawable.character_17, R.string.quest_80_l, R.string.quest_80_r, new int[][]{{0, 10, -10, 0}, {0, -10, 10, 0}}));
                quests.add(new Quest(81, R.string.character_1, R.string.quest_81, R.drawable.character_01, R.string.quest_81_l, R.string.quest_81_r, new int[][]{{0, -10, 10, 0}, {0, 10, -10, 0}}));
                quests.add(new Quest(82, R.string.character_1, R.string.quest_82, R.drawable.character_01, R.string.quest_82_l, R.string.quest_82_r, new int[][]{{0, -10, 10, 0}, {0, 10, -10, 0}}));
                quests.add(new Quest(83, R.string.character_17, R.string.quest_83, R.drawable.character_17, R.string.quest_83_l, R.string.quest_83_r, new int[][]{{0, 15, -10, 0}, {0, -10, 10, 0}}));
                quests.add(new Quest(84, R.string.character_17, R.string.quest_84, R.drawable.character_17, R.string.quest_84_l, R.string.quest_84_r, new int[][]{{0, 15, -10, 0}, {0, -10, 10, 0}}));
                quests.add(new Quest(85, R.string.character_17, R.string.quest_85, R.drawable.character_17, R.string.quest_85_l, R.string.quest_85_r, new int[][]{{0, 15, -10, 0}, {0, -10, 10, 0}}));
                quests.add(new Quest(86, R.string.character_17, R.string.quest_86, R.drawable.character_17, R.string.quest_86_l, R.string.quest_86_r, new int[][]{{0, 15, -10, 0}, {0, -10, 10, 0}}));
                quests.add(new Quest(87, R.string.character_17, R.string.quest_87, R.drawable.character_17, R.string.quest_87_l, R.string.quest_87_r, new int[][]{{0, 15, -10, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(116, R.string.character_17, R.string.quest_116, R.drawable.character_17, R.string.quest_116_l, R.string.quest_116_r, new int[][]{{0, 20, 0, -15}, {0, -15, 0, 10}}));
                quests.add(new Quest(120, R.string.character_17, R.string.quest_120, R.drawable.character_17, R.string.quest_120_l, R.string.quest_120_r, new int[][]{{0, 15, -15, 0}, {0, -15, 10, 0}}));
                quests.add(new Quest(151, R.string.character_22, R.string.quest_151, R.drawable.character_22, R.string.quest_151_l, R.string.quest_151_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                break;
            case 201:
                quest = new Quest(202, R.string.character_9, R.string.sp_quest_202, R.drawable.character_09, R.string.sp_quest_202_l, R.string.sp_quest_202_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 204:
                quest = new Quest(205, R.string.character_16, R.string.sp_quest_205, R.drawable.character_16, R.string.sp_quest_205_l, R.string.sp_quest_205_r, new int[][]{{0, 0, 0, 20}, {15, 15, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 211:
                quest = new Quest(211, R.string.character_22, R.string.sp_quest_211, R.drawable.character_22, R.string.sp_quest_211_l, R.string.sp_quest_211_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 213:
                quest = new Quest(213, R.string.character_1, R.string.sp_quest_213, R.drawable.character_01, R.string.sp_quest_213_l, R.string.sp_quest_213_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                // Six entries here all refer to the one quest 213 object, so they share its state;
                // removing it by object takes out one entry per call.
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 223:
                quest = new Quest(223, R.string.character_9, R.string.sp_quest_223, R.drawable.character_09, R.string.sp_quest_223_l, R.string.sp_quest_223_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 237:
                quest = new Quest(237, R.string.character_5, R.string.sp_quest_237, R.drawable.character_05, R.string.sp_quest_237_l, R.string.sp_quest_237_r, new int[][]{{0, 15, 0, -15}, {15, 0, 0, -15}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 238:
                quest = new Quest(238, R.string.character_6, R.string.sp_quest_238, R.drawable.character_06, R.string.sp_quest_238_l, R.string.sp_quest_238_r, new int[][]{{0, 15, 0, -15}, {-15, -20, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 239:
                quest = new Quest(239, R.string.character_6, R.string.sp_quest_239, R.drawable.character_06, R.string.sp_quest_239_l, R.string.sp_quest_239_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 245:
                quest = new Quest(245, R.string.character_5, R.string.sp_quest_245, R.drawable.character_05, R.string.sp_quest_245_l, R.string.sp_quest_245_r, new int[][]{{-10, 10, 0, -10}, {10, -10, -10, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 246:
                quest = new Quest(246, R.string.character_1, R.string.sp_quest_246, R.drawable.character_01, R.string.sp_quest_246_l, R.string.sp_quest_246_r, new int[][]{{10, -15, 0, 0}, {-15, 10, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 247:
                quest = new Quest(247, R.string.character_1, R.string.sp_quest_247, R.drawable.character_01, R.string.sp_quest_247_l, R.string.sp_quest_247_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 248:
                quest = new Quest(248, R.string.character_1, R.string.sp_quest_248, R.drawable.character_01, R.string.sp_quest_248_l, R.string.sp_quest_248_r, new int[][]{{-15, -15, 0, 0}, {0, 0, -15, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 249:
                quest = new Quest(249, R.string.character_2, R.string.sp_quest_249, R.drawable.character_02, R.string.sp_quest_249_l, R.string.sp_quest_249_r, new int[][]{{10, -10, 0, 0}, {0, 10, 0, -10}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 250:
                quest = new Quest(250, R.string.character_10, R.string.sp_quest_250, R.drawable.character_10, R.string.sp_quest_250_l, R.string.sp_quest_250_r, new int[][]{{0, -15, 0, 0}, {-15, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 251:
                quest = new Quest(251, R.string.character_2, R.string.sp_quest_251, R.drawable.character_02, R.string.sp_quest_251_l, R.string.sp_quest_251_r, new int[][]{{-10, -10, 0, 0}, {10, -20, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 252:
                quest = new Quest(252, R.string.character_11, R.string.sp_quest_252, R.drawable.character_11, R.string.sp_quest_252_l, R.string.sp_quest_252_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 258:
                quest = new Quest(258, R.string.character_6, R.string.sp_quest_258, R.drawable.character_06, R.string.sp_quest_258_l, R.string.sp_quest_258_r, new int[][]{{10, 0, -10, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(259, R.string.character_6, R.string.sp_quest_259, R.drawable.character_06, R.string.sp_quest_259_l, R.string.sp_quest_259_r, new int[][]{{10, -10, 0, 0}, {-10, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(260, R.string.character_6, R.string.sp_quest_260, R.drawable.character_06, R.string.sp_quest_260_l, R.string.sp_quest_260_r, new int[][]{{10, 0, 0, -10}, {-10, -10, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 261:
                quest = new Quest(261, R.string.character_1, R.string.sp_quest_261, R.drawable.character_01, R.string.sp_quest_261_l, R.string.sp_quest_261_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 263:
                quest = new Quest(263, R.string.character_18, R.string.sp_quest_263, R.drawable.character_18, R.string.sp_quest_263_l, R.string.sp_quest_263_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 265:
                quest = new Quest(265, R.string.character_6, R.string.sp_quest_265, R.drawable.character_06, R.string.sp_quest_265_l, R.string.sp_quest_265_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 270:
                quest = new Quest(270, R.string.character_1, R.string.sp_quest_270, R.drawable.character_01, R.string.sp_quest_270_l, R.string.sp_quest_270_r, new int[][]{{0, 20, 0, -10}, {0, -15, 0, 20}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 271:
                // Both rows hold the same values, so the table gives the same result whichever row
                // is read.
                quest = new Quest(271, R.string.character_6, R.string.sp_quest_271, R.drawable.character_06, R.string.sp_quest_271_l, R.string.sp_quest_271_r, new int[][]{{10, 10, 10, 10}, {10, 10, 10, 10}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 272:
                quest = new Quest(272, R.string.character_1, R.string.sp_quest_272, R.drawable.character_01, R.string.sp_quest_272_l, R.string.sp_quest_272_r, new int[][]{{0, 20, 0, -10}, {0, -15, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 275:
                // Three ready quests, each with its own speaker, come first, followed by six plain
                // quests whose tables are all zero.
                quest = new Quest(281, R.string.character_5, R.string.sp_quest_281, R.drawable.character_05, R.string.sp_quest_281_l, R.string.sp_quest_281_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(282, R.string.character_1, R.string.sp_quest_282, R.drawable.character_01, R.string.sp_quest_282_l, R.string.sp_quest_282_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(283, R.string.character_3, R.string.sp_quest_283, R.drawable.character_03, R.string.sp_quest_283_l, R.string.sp_quest_283_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(new Quest(128, R.string.character_21, R.string.quest_128, R.drawable.character_21, R.string.quest_128_l, R.string.quest_128_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(129, R.string.character_21, R.string.quest_129, R.drawable.character_21, R.string.quest_129_l, R.string.quest_129_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(130, R.string.character_21, R.string.quest_130, R.drawable.character_21, R.string.quest_130_l, R.string.quest_130_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(131, R.string.character_7, R.string.quest_131, R.drawable.character_07, R.string.quest_131_l, R.string.quest_131_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(132, R.string.character_7, R.string.quest_132, R.drawable.character_07, R.string.quest_132_l, R.string.quest_132_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(133, R.string.character_7, R.string.quest_133, R.drawable.character_07, R.string.quest_133_l, R.string.quest_133_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                break;
            case 276:
                quest = new Quest(276, R.string.character_9, R.string.sp_quest_276, R.drawable.character_09, R.string.sp_quest_276_l, R.string.sp_quest_276_r, new int[][]{{0, 0, 0, -10}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 278:
                // Every quest of this stage has an all-zero second row.
                quests.add(new Quest(194, R.string.character_12, R.string.quest_194, R.drawable.character_12, R.string.quest_194_l, R.string.quest_194_r, new int[][]{{0, 5, 0, -5}, {0, 0, 0, 0}}));
                quests.add(new Quest(134, R.string.character_12, R.string.quest_134, R.drawable.character_12, R.string.quest_134_l, R.string.quest_134_r, new int[][]{{0, 0, 10, -5}, {0, 0, 0, 0}}));
                quests.add(new Quest(135, R.string.character_12, R.string.quest_135, R.drawable.character_12, R.string.quest_135_l, R.string.quest_135_r, new int[][]{{0, -10, 10, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(136, R.string.character_12, R.string.quest_136, R.drawable.character_12, R.string.quest_136_l, R.string.quest_136_r, new int[][]{{0, -5, 5, 0}, {0, 0, 0, 0}}));
                // Id 137 is also used by the ready quest that stage 137 adds.
                quests.add(new Quest(137, R.string.character_12, R.string.quest_137, R.drawable.character_12, R.string.quest_137_l, R.string.quest_137_r, new int[][]{{0, -5, 5, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(138, R.string.character_12, R.string.quest_138, R.drawable.character_12, R.string.quest_138_l, R.string.quest_138_r, new int[][]{{0, 0, 0, -5}, {0, 0, 0, 0}}));
                quests.add(new Quest(139, R.string.character_12, R.string.quest_139, R.drawable.character_12, R.string.quest_139_l, R.string.quest_139_r, new int[][]{{0, -10, 10, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(140, R.string.character_12, R.string.quest_140, R.drawable.character_12, R.string.quest_140_l, R.string.quest_140_r, new int[][]{{0, 5, 0, -5}, {0, 0, 0, 0}}));
                quests.add(new Quest(141, R.string.character_12, R.string.quest_141, R.drawable.character_12, R.string.quest_141_l, R.string.quest_141_r, new int[][]{{0, 0, -5, 0}, {0, 0, 0, 0}}));
                quests.add(new Quest(142, R.string.character_12, R.string.quest_142, R.drawable.character_12, R.string.quest_142_l, R.string.quest_142_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                break;
            case 279:
                // These five tables match stage 152's quests 157, 155, 154, 153 and 152 in the
                // same order, under a different speaker and different ids.
                quests.add(new Quest(127, R.string.character_23, R.string.quest_127, R.drawable.character_23, R.string.quest_127_l, R.string.quest_127_r, new int[][]{{10, 0, 0, -10}, {-10, 0, 0, 0}}));
                quests.add(new Quest(125, R.string.character_23, R.string.quest_125, R.drawable.character_23, R.string.quest_125_l, R.string.quest_125_r, new int[][]{{0, 10, 0, -10}, {0, 0, 0, 0}}));
                quests.add(new Quest(124, R.string.character_23, R.string.quest_124, R.drawable.character_23, R.string.quest_124_l, R.string.quest_124_r, new int[][]{{15, 10, 0, -15}, {0, -10, 0, 0}}));
                quests.add(new Quest(123, R.string.character_23, R.string.quest_123, R.drawable.character_23, R.string.quest_123_l, R.string.quest_123_r, new int[][]{{15, 0, 0, -15}, {-15, 0, 0, 15}}));
                quests.add(new Quest(122, R.string.character_23, R.string.quest_122, R.drawable.character_23, R.string.quest_122_l, R.string.quest_122_r, new int[][]{{-10, 0, 0, 10}, {10, 0, 0, 0}}));
                break;
            case 284:
                quest = new Quest(284, R.string.character_7, R.string.sp_quest_284, R.drawable.character_07, R.string.sp_quest_284_l, R.string.sp_quest_284_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 299:
                quest = new Quest(299, R.string.character_13, R.string.sp_quest_299, R.drawable.character_13, R.string.sp_quest_299_l, R.string.sp_quest_299_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 319:
                quest = new Quest(319, R.string.character_10, R.string.sp_quest_319, R.drawable.character_10, R.string.sp_quest_319_l, R.string.sp_quest_319_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 323:
                quest = new Quest(323, R.string.character_25, R.string.sp_quest_323, R.drawable.character_25, R.string.sp_quest_323_l, R.string.sp_quest_323_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(325, R.string.character_2, R.string.sp_quest_325, R.drawable.character_02, R.string.sp_quest_325_l, R.string.sp_quest_325_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quest = new Quest(326, R.string.character_24, R.string.sp_quest_326, R.drawable.character_24, R.string.sp_quest_326_l, R.string.sp_quest_326_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 333:
                quest = new Quest(333, R.string.character_9, R.string.sp_quest_333, R.drawable.character_09, R.string.sp_quest_333_l, R.string.sp_quest_333_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 335:
                quest = new Quest(335, R.string.character_1, R.string.sp_quest_335, R.drawable.character_01, R.string.sp_quest_335_l, R.string.sp_quest_335_r, new int[][]{{0, 0, 0, 0}, {0, -5, 0, 0}});
                // Four entries refer to the same quest 335 object.
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 336:
                quest = new Quest(336, R.string.character_1, R.string.sp_quest_336, R.drawable.character_01, R.string.sp_quest_336_l, R.string.sp_quest_336_r, new int[][]{{0, 5, 0, 0}, {0, 0, 10, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                quests.add(quest);
                break;
            case 340:
                quest = new Quest(340, R.string.character_3, R.string.sp_quest_340, R.drawable.character_03, R.string.sp_quest_340_l, R.string.sp_quest_340_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 341:
                quest = new Quest(341, R.string.character_2, R.string.sp_quest_341, R.drawable.character_02, R.string.sp_quest_341_l, R.string.sp_quest_341_r, new int[][]{{0, 0, 5, 0}, {0, -5, 0, 0}});
                quest.setReady(true);
                // Quest 341 goes in twice as one shared object, then three plain quests, then
                // ready quest 399.
                quests.add(quest);
                quests.add(quest);
                quests.add(new Quest(167, R.string.character_2, R.string.quest_167, R.drawable.character_02, R.string.quest_167_l, R.string.quest_167_r, new int[][]{{0, 0, 15, -15}, {0, 0, -20, 0}}));
                quests.add(new Quest(168, R.string.character_2, R.string.quest_168, R.drawable.character_02, R.string.quest_168_l, R.string.quest_168_r, new int[][]{{0, 0, 15, -15}, {0, 0, -20, 0}}));
                quests.add(new Quest(169, R.string.character_2, R.string.quest_169, R.drawable.character_02, R.string.quest_169_l, R.string.quest_169_r, new int[][]{{-15, 0, 15, 0}, {0, 0, -15, 0}}));
                quest = new Quest(399, R.string.character_2, R.string.sp_quest_399, R.drawable.character_02, R.string.sp_quest_399_l, R.string.sp_quest_399_r, new int[][]{{0, -10, 20, 0}, {0, 0, -15, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 342:
                quest = new Quest(342, R.string.character_2, R.string.sp_quest_342, R.drawable.character_02, R.string.sp_quest_342_l, R.string.sp_quest_342_r, new int[][]{{0, 0, 15, -15}, {0, 0, -5, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 343:
                quest = new Quest(343, R.string.character_1, R.string.sp_quest_343, R.drawable.character_01, R.string.sp_quest_343_l, R.string.sp_quest_343_r, new int[][]{{0, 0, 0, 0}, {0, -5, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 344:
                quest = new Quest(344, R.string.character_1, R.string.sp_quest_344, R.drawable.character_01, R.string.sp_quest_344_l, R.string.sp_quest_344_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                quests.add(quest);
                break;
            case 361:
                quest = new Quest(361, R.string.character_25, R.string.sp_quest_361, R.drawable.character_25, R.string.sp_quest_361_l, R.string.sp_quest_361_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 387:
                quest = new Quest(387, R.string.character_13, R.string.sp_quest_387, R.drawable.character_13, R.string.sp_quest_387_l, R.string.sp_quest_387_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
            case 406:
                quest = new Quest(406, R.string.character_10, R.string.sp_quest_406, R.drawable.character_10, R.string.sp_quest_406_l, R.string.sp_quest_406_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                quest.setReady(true);
                quests.add(quest);
                break;
        }
    }

}
