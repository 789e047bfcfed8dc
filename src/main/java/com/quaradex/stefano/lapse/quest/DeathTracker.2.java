package com.quaradex.stefano.lapse.quest;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;

/**
 * Holds the day counter and the quest pool that fillQuests rebuilds from it. The pool depends on
 * the day value at the moment fillQuests runs, so changing day later has no effect on the pool
 * until fillQuests is called again.
 */
public class DeathTracker {
    /**
     * Read only by fillQuests in this class. It decides which special quests join the pool: parity
     * picks between 377 and 365, and the thresholds 1, 5 and 15 control 376 and its repeats.
     */
    private int day;
    private com.google.android.gms.common.api.f apiClient;

    /**
     * Must be non-null before fillQuests runs, because fillQuests calls clear on it first. The
     * list is emptied and refilled in place, so anyone holding a reference to it sees the new
     * contents rather than a fresh list.
     */
    private ArrayList<Quest> quests;

    private ArrayList<Object> pendingItems;

    /**
     * Rebuilds the whole pool. The clear call comes first, so calling this twice gives the same
     * pool rather than doubling it. The regular quests are added in a fixed order and are never
     * marked ready here. The special quests that follow are added after them, each with
     * setReady(true).
     */
    public void fillQuests() {
        //generate quest pool
        quests.clear();
        // Each entry takes an id, a character string, the quest text, a character drawable, the _l
        // and _r strings, and an effect table of two rows with four values each. In this list the
        // table values run from -31 to 31. Some entries, such as 180, 179, 178 and 172, have
        // all-zero tables. Ids are unique across the regular entries but neither contiguous nor
        // sorted, so an id cannot stand in for a list position.
        quests.add(new Quest(180, R.string.character_7, R.string.quest_180, R.drawable.character_07, R.string.quest_180_l, R.string.quest_180_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
        quests.add(new Quest(179, R.string.character_24, R.string.quest_179, R.drawable.character_24, R.string.quest_179_l, R.string.quest_179_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
        quests.add(new Quest(178, R.string.character_24, R.string.quest_178, R.drawable.character_24, R.string.quest_178_l, R.string.quest_178_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
        quests.add(new Quest(175, R.string.character_24, R.string.quest_175, R.drawable.character_24, R.string.quest_175_l, R.string.quest_175_r, new int[][]{{10, 10, 0, -10}, {0, -5, 0, 0}}));
        quests.add(new Quest(172, R.string.character_24, R.string.quest_172, R.drawable.character_24, R.string.quest_172_l, R.string.quest_172_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
        quests.add(new Quest(193, R.string.character_5, R.string.quest_193, R.drawable.character_05, R.string.quest_193_l, R.string.quest_193_r, new int[][]{{15, 15, 0, -15}, {-10, -20, 0, 5}}));
        quests.add(new Quest(191, R.string.character_2, R.string.quest_191, R.drawable.character_02, R.string.quest_191_l, R.string.quest_191_r, new int[][]{{0, 15, -15, 0}, {0, -20, 0, 0}}));
        quests.add(new Quest(190, R.string.character_5, R.string.quest_190, R.drawable.character_05, R.string.quest_190_l, R.string.quest_190_r, new int[][]{{15, 10, 0, -15}, {-15, -15, 0, 0}}));
        quests.add(new Quest(189, R.string.character_6, R.string.quest_189, R.drawable.character_06, R.string.quest_189_l, R.string.quest_189_r, new int[][]{{0, -20, 0, -10}, {0, 0, 0, -20}}));
        quests.add(new Quest(188, R.string.character_3, R.string.quest_188, R.drawable.character_03, R.string.quest_188_l, R.string.quest_188_r, new int[][]{{0, -20, -10, 0}, {0, 0, -10, -20}}));
        quests.add(new Quest(187, R.string.character_3, R.string.quest_187, R.drawable.character_03, R.string.quest_187_l, R.string.quest_187_r, new int[][]{{0, 15, 0, -10}, {-5, -15, 0, 5}}));
        quests.add(new Quest(186, R.string.character_6, R.string.quest_186, R.drawable.character_06, R.string.quest_186_l, R.string.quest_186_r, new int[][]{{0, 0, 0, -5}, {0, -5, 0, 0}}));
        quests.add(new Quest(166, R.string.character_3, R.string.quest_166, R.drawable.character_03, R.string.quest_166_l, R.string.quest_166_r, new int[][]{{-10, -10, -10, 0}, {0, -20, 0, 0}}));
        quests.add(new Quest(165, R.string.character_3, R.string.quest_165, R.drawable.character_03, R.string.quest_165_l, R.string.quest_165_r, new int[][]{{0, 15, -15, -10}, {0, -20, 15, 0}}));
        quests.add(new Quest(164, R.string.character_22, R.string.quest_164, R.drawable.character_22, R.string.quest_164_l, R.string.quest_164_r, new int[][]{{-10, 0, 0, 10}, {10, 0, 0, -15}}));
        quests.add(new Quest(163, R.string.character_3, R.string.quest_163, R.drawable.character_03, R.string.quest_163_l, R.string.quest_163_r, new int[][]{{0, 10, 15, -10}, {0, 0, -15, 5}}));
        quests.add(new Quest(162, R.string.character_1, R.string.quest_162, R.drawable.character_01, R.string.quest_162_l, R.string.quest_162_r, new int[][]{{-15, 0, 0, 15}, {10, 10, 0, -10}}));
        quests.add(new Quest(161, R.string.character_5, R.string.quest_161, R.drawable.character_05, R.string.quest_161_l, R.string.quest_161_r, new int[][]{{15, 15, -10, -15}, {-20, -15, 0, 15}}));
        quests.add(new Quest(160, R.string.character_5, R.string.quest_160, R.drawable.character_05, R.string.quest_160_l, R.string.quest_160_r, new int[][]{{15, 0, -10, -10}, {-15, 10, 0, 0}}));
        quests.add(new Quest(159, R.string.character_5, R.string.quest_159, R.drawable.character_05, R.string.quest_159_l, R.string.quest_159_r, new int[][]{{15, 0, 0, -15}, {-15, 0, 0, 15}}));
        quests.add(new Quest(158, R.string.character_9, R.string.quest_158, R.drawable.character_09, R.string.quest_158_l, R.string.quest_158_r, new int[][]{{0, 15, -15, 0}, {0, -15, 10, -10}}));
        quests.add(new Quest(150, R.string.character_22, R.string.quest_150, R.drawable.character_22, R.string.quest_150_l, R.string.quest_150_r, new int[][]{{0, 5, 0, 0}, {0, -5, 0, 0}}));
        quests.add(new Quest(149, R.string.character_22, R.string.quest_149, R.drawable.character_22, R.string.quest_149_l, R.string.quest_149_r, new int[][]{{0, 5, 0, 0}, {0, 0, 5, 0}}));
        quests.add(new Quest(148, R.string.character_22, R.string.quest_148, R.drawable.character_22, R.string.quest_148_l, R.string.quest_148_r, new int[][]{{0, 0, 0, 0}, {0, 0, 5, 0}}));
        quests.add(new Quest(147, R.string.character_22, R.string.quest_147, R.drawable.character_22, R.string.quest_147_l, R.string.quest_147_r, new int[][]{{0, 0, 5, -5}, {0, 0, 0, 0}}));
        quests.add(new Quest(146, R.string.character_22, R.string.quest_146, R.drawable.character_22, R.string.quest_146_l, R.string.quest_146_r, new int[][]{{0, 5, 0, -5}, {0, -5, 0, 5}}));
        quests.add(new Quest(145, R.string.character_22, R.string.quest_145, R.drawable.character_22, R.string.quest_145_l, R.string.quest_145_r, new int[][]{{0, 5, 0, -5}, {0, 0, 0, 0}}));
        quests.add(new Quest(144, R.string.character_22, R.string.quest_144, R.drawable.character_22, R.string.quest_144_l, R.string.quest_144_r, new int[][]{{0, 5, 0, 0}, {0, 0, 5, 0}}));
        quests.add(new Quest(1, R.string.character_6, R.string.quest_1, R.drawable.character_06, R.string.quest_1_l, R.string.quest_1_r, new int[][]{{-20, -10, 0, 20}, {0, 10, 0, -15}}));
        quests.add(new Quest(2, R.string.character_1, R.string.quest_2, R.drawable.character_01, R.string.quest_2_l, R.string.quest_2_r, new int[][]{{0, -15, 0, 15}, {0, 10, 0, -10}}));
        quests.add(new Quest(3, R.string.character_2, R.string.quest_3, R.drawable.character_02, R.string.quest_3_l, R.string.quest_3_r, new int[][]{{0, 0, 15, -20}, {0, 0, -20, 15}}));
        quests.add(new Quest(4, R.string.character_6, R.string.quest_4, R.drawable.character_06, R.string.quest_4_l, R.string.quest_4_r, new int[][]{{-15, -31, 0, 20}, {0, 15, 0, -15}}));
        quests.add(new Quest(5, R.string.character_2, R.string.quest_5, R.drawable.character_02, R.string.quest_5_l, R.string.quest_5_r, new int[][]{{0, -15, -20, 0}, {0, 15, -15, 0}}));
        quests.add(new Quest(6, R.string.character_2, R.string.quest_6, R.drawable.character_02, R.string.quest_6_l, R.string.quest_6_r, new int[][]{{0, 0, 15, -15}, {0, 15, -15, 0}}));
        quests.add(new Quest(7, R.string.character_6, R.string.quest_7, R.drawable.character_06, R.string.quest_7_l, R.string.quest_7_r, new int[][]{{-31, -15, 0, 20}, {15, 10, 0, -15}}));
        quests.add(new Quest(8, R.string.character_10, R.string.quest_8, R.drawable.character_10, R.string.quest_8_l, R.string.quest_8_r, new int[][]{{0, 0, 15, -20}, {0, 0, -20, 10}}));
        quests.add(new Quest(9, R.string.character_10, R.string.quest_9, R.drawable.character_10, R.string.quest_9_l, R.string.quest_9_r, new int[][]{{0, 15, 0, -20}, {0, -15, -15, 10}}));
        quests.add(new Quest(10, R.string.character_2, R.string.quest_10, R.drawable.character_02, R.string.quest_10_l, R.string.quest_10_r, new int[][]{{-31, -15, 31, -15}, {0, 15, -15, 0}}));
        quests.add(new Quest(11, R.string.character_4, R.string.quest_11, R.drawable.character_04, R.string.quest_11_l, R.string.quest_11_r, new int[][]{{0, 0, 0, 10}, {0, -15, 0, 20}}));
        quests.add(new Quest(13, R.string.character_5, R.string.quest_13, R.drawable.character_05, R.string.quest_13_l, R.string.quest_13_r, new int[][]{{-10, 0, 0, -15}, {-15, -20, 0, 0}}));
        quests.add(new Quest(14, R.string.character_5, R.string.quest_14, R.drawable.character_05, R.string.quest_14_l, R.string.quest_14_r, new int[][]{{0, 15, -15, -20}, {-20, -20, 0, 0}}));
        quests.add(new Quest(15, R.string.character_10, R.string.quest_15, R.drawable.character_10, R.string.quest_15_l, R.string.quest_15_r, new int[][]{{-10, 15, -10, -15}, {0, -20, 0, 0}}));
        quests.add(new Quest(16, R.string.character_9, R.string.quest_16, R.drawable.character_09, R.string.quest_16_l, R.string.quest_16_r, new int[][]{{0, 0, -15, -15}, {0, 0, 0, 0}}));
        quests.add(new Quest(17, R.string.character_4, R.string.quest_17, R.drawable.character_04, R.string.quest_17_l, R.string.quest_17_r, new int[][]{{0, -10, -15, 0}, {0, 0, 0, -20}}));
        quests.add(new Quest(18, R.string.character_2, R.string.quest_18, R.drawable.character_02, R.string.quest_18_l, R.string.quest_18_r, new int[][]{{0, 0, 15, -20}, {0, 0, -15, 10}}));
        quests.add(new Quest(19, R.string.character_5, R.string.quest_19, R.drawable.character_05, R.string.quest_19_l, R.string.quest_19_r, new int[][]{{20, 15, -15, -15}, {-15, -31, 0, 0}}));
        quests.add(new Quest(20, R.string.character_6, R.string.quest_20, R.drawable.character_06, R.string.quest_20_l, R.string.quest_20_r, new int[][]{{10, 0, 10, -15}, {0, 0, 0, 10}}));
        quests.add(new Quest(21, R.string.character_6, R.string.quest_21, R.drawable.character_06, R.string.quest_21_l, R.string.quest_21_r, new int[][]{{20, 15, 0, -20}, {-10, -10, 0, 10}}));
        quests.add(new Quest(23, R.string.character_9, R.string.quest_23, R.drawable.character_09, R.string.quest_23_l, R.string.quest_23_r, new int[][]{{0, 0, 15, -15}, {0, 0, -10, 0}}));
        quests.add(new Quest(24, R.string.character_10, R.string.quest_24, R.drawable.character_10, R.string.quest_24_l, R.string.quest_24_r, new int[][]{{0, 15, -15, -15}, {0, -10, 0, 10}}));
        quests.add(new Quest(25, R.string.character_5, R.string.quest_25, R.drawable.character_05, R.string.quest_25_l, R.string.quest_25_r, new int[][]{{0, 15, -10, -15}, {-10, -15, 0, 0}}));
        quests.add(new Quest(31, R.string.character_3, R.string.quest_31, R.drawable.character_03, R.string.quest_31_l, R.string.quest_31_r, new int[][]{{0, 15, 0, -20}, {0, -31, 0, 0}}));
        quests.add(new Quest(32, R.string.character_3, R.string.quest_32, R.drawable.character_03, R.string.quest_32_l, R.string.quest_32_r, new int[][]{{0, 15, 0, -15}, {0, -20, 0, 10}}));
        quests.add(new Quest(33, R.string.character_3, R.string.quest_33, R.drawable.character_03, R.string.quest_33_l, R.string.quest_33_r, new int[][]{{0, 15, 0, -15}, {0, -20, 0, 10}}));
        quests.add(new Quest(34, R.string.character_3, R.string.quest_34, R.drawable.character_03, R.string.quest_34_l, R.string.quest_34_r, new int[][]{{0, 15, -15, -10}, {0, -15, 0, 0}}));
        quests.add(new Quest(35, R.string.character_3, R.string.quest_35, R.drawable.character_03, R.string.quest_35_l, R.string.quest_35_r, new int[][]{{0, 0, -10, -31}, {0, -31, -10, 0}}));
        quests.add(new Quest(36, R.string.character_3, R.string.quest_36, R.drawable.character_03, R.string.quest_36_l, R.string.quest_36_r, new int[][]{{0, 15, 15, -15}, {0, -15, 0, 0}}));
        quests.add(new Quest(37, R.string.character_3, R.string.quest_37, R.drawable.character_03, R.string.quest_37_l, R.string.quest_37_r, new int[][]{{15, 0, 0, -20}, {-31, -15, 0, 0}}));
        quests.add(new Quest(47, R.string.character_1, R.string.quest_47, R.drawable.character_01, R.string.quest_47_l, R.string.quest_47_r, new int[][]{{10, 10, 10, 10}, {0, 0, 0, 20}}));
        quests.add(new Quest(48, R.string.character_2, R.string.quest_48, R.drawable.character_02, R.string.quest_48_l, R.string.quest_48_r, new int[][]{{0, 10, -15, 0}, {0, -15, 10, 0}}));
        quests.add(new Quest(50, R.string.character_6, R.string.quest_50, R.drawable.character_06, R.string.quest_50_l, R.string.quest_50_r, new int[][]{{20, 0, 0, -15}, {0, 0, 0, 10}}));
        quests.add(new Quest(51, R.string.character_7, R.string.quest_51, R.drawable.character_07, R.string.quest_51_l, R.string.quest_51_r, new int[][]{{15, 15, 15, -15}, {0, -10, 0, 10}}));
        quests.add(new Quest(52, R.string.character_7, R.string.quest_52, R.drawable.character_07, R.string.quest_52_l, R.string.quest_52_r, new int[][]{{0, 15, 15, -15}, {0, -15, 0, 10}}));
        quests.add(new Quest(53, R.string.character_7, R.string.quest_53, R.drawable.character_07, R.string.quest_53_l, R.string.quest_53_r, new int[][]{{0, 10, 0, 10}, {0, -10, 10, 0}}));
        quests.add(new Quest(54, R.string.character_3, R.string.quest_54, R.drawable.character_03, R.string.quest_54_l, R.string.quest_54_r, new int[][]{{0, 15, 0, -15}, {0, -15, 0, 10}}));
        quests.add(new Quest(55, R.string.character_4, R.string.quest_55, R.drawable.character_04, R.string.quest_55_l, R.string.quest_55_r, new int[][]{{0, -15, 0, 20}, {0, 10, 0, -15}}));
        quests.add(new Quest(56, R.string.character_2, R.string.quest_56, R.drawable.character_02, R.string.quest_56_l, R.string.quest_56_r, new int[][]{{10, 10, 10, 0}, {-10, -15, -15, 0}}));
        quests.add(new Quest(89, R.string.character_5, R.string.quest_89, R.drawable.character_05, R.string.quest_89_l, R.string.quest_89_r, new int[][]{{-15, -31, 0, 0}, {0, -10, 0, -20}}));
        quests.add(new Quest(90, R.string.character_2, R.string.quest_90, R.drawable.character_02, R.string.quest_90_l, R.string.quest_90_r, new int[][]{{0, 15, -15, 0}, {0, -15, 15, 0}}));
        quests.add(new Quest(91, R.string.character_4, R.string.quest_91, R.drawable.character_04, R.string.quest_91_l, R.string.quest_91_r, new int[][]{{0, 0, -15, 20}, {0, 10, 0, -10}}));
        quests.add(new Quest(92, R.string.character_1, R.string.quest_92, R.drawable.character_01, R.string.quest_92_l, R.string.quest_92_r, new int[][]{{-31, -15, 0, 20}, {15, 0, 0, -10}}));
        quests.add(new Quest(93, R.string.character_6, R.string.quest_93, R.drawable.character_06, R.string.quest_93_l, R.string.quest_93_r, new int[][]{{15, 0, 0, -15}, {0, 10, 0, 0}}));
        quests.add(new Quest(94, R.string.character_9, R.string.quest_94, R.drawable.character_09, R.string.quest_94_l, R.string.quest_94_r, new int[][]{{0, 15, -15, -20}, {0, -31, 0, 10}}));
        quests.add(new Quest(95, R.string.character_9, R.string.quest_95, R.drawable.character_09, R.string.quest_95_l, R.string.quest_95_r, new int[][]{{0, 15, -15, -15}, {-15, -20, 0, 0}}));
        quests.add(new Quest(96, R.string.character_10, R.string.quest_96, R.drawable.character_10, R.string.quest_96_l, R.string.quest_96_r, new int[][]{{0, 0, -20, 15}, {0, -15, 15, 0}}));
        quests.add(new Quest(97, R.string.character_5, R.string.quest_97, R.drawable.character_05, R.string.quest_97_l, R.string.quest_97_r, new int[][]{{-31, 0, -15, -15}, {0, -31, -15, -15}}));
        quests.add(new Quest(98, R.string.character_6, R.string.quest_98, R.drawable.character_06, R.string.quest_98_l, R.string.quest_98_r, new int[][]{{15, 15, 0, 0}, {0, -15, 0, 20}}));
        quests.add(new Quest(99, R.string.character_1, R.string.quest_99, R.drawable.character_01, R.string.quest_99_l, R.string.quest_99_r, new int[][]{{-15, -15, 0, 20}, {15, 0, 0, -15}}));
        quests.add(new Quest(100, R.string.character_4, R.string.quest_100, R.drawable.character_04, R.string.quest_100_l, R.string.quest_100_r, new int[][]{{0, 0, -15, 15}, {0, 0, 10, -10}}));
        quests.add(new Quest(103, R.string.character_2, R.string.quest_103, R.drawable.character_02, R.string.quest_103_l, R.string.quest_103_r, new int[][]{{0, -31, 20, 0}, {0, 15, -15, 0}}));
        quests.add(new Quest(104, R.string.character_5, R.string.quest_104, R.drawable.character_05, R.string.quest_104_l, R.string.quest_104_r, new int[][]{{20, 15, 0, -20}, {-15, -15, 0, 0}}));
        quests.add(new Quest(105, R.string.character_6, R.string.quest_105, R.drawable.character_06, R.string.quest_105_l, R.string.quest_105_r, new int[][]{{0, 15, 15, -20}, {0, 0, -15, 10}}));
        quests.add(new Quest(106, R.string.character_2, R.string.quest_106, R.drawable.character_02, R.string.quest_106_l, R.string.quest_106_r, new int[][]{{0, 15, 15, -15}, {0, -20, -15, 10}}));
        quests.add(new Quest(107, R.string.character_3, R.string.quest_107, R.drawable.character_03, R.string.quest_107_l, R.string.quest_107_r, new int[][]{{0, 15, 0, -15}, {0, -20, 0, 10}}));
        quests.add(new Quest(108, R.string.character_2, R.string.quest_108, R.drawable.character_02, R.string.quest_108_l, R.string.quest_108_r, new int[][]{{0, 15, -15, -15}, {0, -10, 10, 0}}));
        quests.add(new Quest(109, R.string.character_3, R.string.quest_109, R.drawable.character_03, R.string.quest_109_l, R.string.quest_109_r, new int[][]{{0, 15, -10, -15}, {0, -15, 0, 15}}));
        quests.add(new Quest(110, R.string.character_3, R.string.quest_110, R.drawable.character_03, R.string.quest_110_l, R.string.quest_110_r, new int[][]{{0, 15, -15, 0}, {0, 0, 15, -20}}));
        quests.add(new Quest(111, R.string.character_3, R.string.quest_111, R.drawable.character_03, R.string.quest_111_l, R.string.quest_111_r, new int[][]{{0, -15, -15, 0}, {0, 15, 15, -20}}));
        quests.add(new Quest(112, R.string.character_10, R.string.quest_112, R.drawable.character_10, R.string.quest_112_l, R.string.quest_112_r, new int[][]{{15, 15, 0, -15}, {0, -20, 0, 10}}));
        quests.add(new Quest(113, R.string.character_10, R.string.quest_113, R.drawable.character_10, R.string.quest_113_l, R.string.quest_113_r, new int[][]{{0, 0, 0, 20}, {10, 10, 10, 0}}));
        quests.add(new Quest(114, R.string.character_6, R.string.quest_114, R.drawable.character_06, R.string.quest_114_l, R.string.quest_114_r, new int[][]{{10, 10, 10, 0}, {0, 0, 0, 20}}));
        quests.add(new Quest(115, R.string.character_6, R.string.quest_115, R.drawable.character_06, R.string.quest_115_l, R.string.quest_115_r, new int[][]{{15, 0, -15, 15}, {0, 0, 15, -20}}));
        // This condition and the one on 116 are complements until day passes 15, so on any day at
        // least one of 377 and 365 is added. For example, day 4 adds only 377, day 7 adds only
        // 365, and day 17 adds both. For a negative odd day, Java's % yields -1, which makes this
        // test false and the one on 116 true.
        if (day % 2 == 0 || day > 15) {
            Quest quest = new Quest(377, R.string.character_24, R.string.sp_quest_377, R.drawable.character_24, R.string.sp_quest_377_l, R.string.sp_quest_377_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            quest.setReady(true);
            quests.add(quest);
        }
        // This is true on odd days and on every day after 15. It mirrors the condition on 111 so
        // that 365 fills the days that 377 skips.
        if (day % 2 != 0 || day > 15) {
            Quest quest = new Quest(365, R.string.character_24, R.string.sp_quest_365, R.drawable.character_24, R.string.sp_quest_365_l, R.string.sp_quest_365_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            quest.setReady(true);
            quests.add(quest);
        }
        // 376 joins the pool only after day 1. Day 0 and day 1 get neither it nor its repeats.
        if (day > 1) {
            // A single Quest object is built here, and the repeats below add the same reference
            // again. Any state change on it, including setReady, therefore shows in every copy in
            // the list.
            Quest quest = new Quest(376, R.string.character_24, R.string.sp_quest_376, R.drawable.character_24, R.string.sp_quest_376_l, R.string.sp_quest_376_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            quest.setReady(true);
            quests.add(quest);
            // Each repeat adds one more list entry for 376. Day 3 gives one entry, day 6 gives
            // two, and day 16 gives three. The repeats sit inside the day > 1 block, so they can
            // never appear without the first entry.
            if (day > 5)
                quests.add(quest);
            // This test is nested in the same block as the one on 125. Any day past 15 has
            // therefore already passed the day > 5 test, which gives three entries rather than
            // two.
            if (day > 15)
                quests.add(quest);
        }
        // This local is declared only after the if blocks have closed. The quest variables inside
        // those blocks are out of scope by then, so the name can be reused. Moving this
        // declaration above the blocks would make their own declarations illegal redeclarations.
        Quest quest = new Quest(382, R.string.character_6, R.string.sp_quest_382, R.drawable.character_06, R.string.sp_quest_382_l, R.string.sp_quest_382_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0, 0}});
        quest.setReady(true);
        quests.add(quest);
        // This reuses the variable declared on 130, but the new Quest object means the 382 entry
        // already in the list is left unchanged.
        quest = new Quest(385, R.string.character_3, R.string.sp_quest_385, R.drawable.character_03, R.string.sp_quest_385_l, R.string.sp_quest_385_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0, 10}});
        quest.setReady(true);
        quests.add(quest);
    }
}
