package com.quaradex.stefano.lapse.quest;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the story-progress flags and counters that decide which quests go into the quests list.
 */
public class DeathTracker {

    private boolean governorSeen;
    private boolean timeTravelResearch;
    private int timeResearchLevel;
    private boolean allowQuest51;
    private boolean governorUnmasked;
    private boolean projectStolen;
    private boolean homeMoving;
    private boolean projectFound;
    private boolean presidentRevealed;
    private boolean kennyRoswell;
    private boolean kennyTips;

    private boolean clericTips, foolTips, foolJail, churchRefound, isLoverOnce, lateFlag, gardenerCanBeSeen, cakeDone, virusAnalysis, securityOn, virusDone, hackerTips;
    private int virusStage;
    private int virusResearch;
    private int virusLab;
    private boolean combinedTimeResearch;

    private boolean wifeDone;
    private boolean oracleTried;
    private boolean leaderDone;
    private boolean leaderFriend;
    private boolean leaderFoe;
    private int attempts;
    private boolean blackout;
    private boolean leaderVanish;
    private boolean canWar;
    private boolean firstWar;
    private boolean leaderSearching;
    private boolean leaderPresence;
    private boolean canSendMessages;
    private boolean myNumber;
    private ArrayList<Object> pendingItems;
    private boolean creatorTalkedA;
    private boolean creatorTalkedB;
    private boolean creatorTalkedC;
    private boolean creatorIntroDone;
    private boolean metCharacter;
    private boolean alienResearch;
    private boolean alienFound;
    private boolean phoneLost;
    private boolean finished;
    private int day;
    private ArrayList<Object>effects;
    private ArrayList<Quest> quests;
    private boolean commodoreAssemble;
    QuestListener listener;
    private boolean enabled;

    // Adds the quests available in the current game state.
    public void buildQuests(){
        // This method only appends to quests and never clears it, so calling it twice without
        // clearing duplicates every entry. quests, effects and listener must be non-null before
        // the call.
        if (!cakeDone && isLoverOnce) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};
            // Unlike the other directly built quests, 173, 174, 176 and 177 are added without
            // setReady(true).
            Quest spQuest1 = new Quest(
                    173,
                    R.string.character_24,
                    R.string.quest_173,
                    R.drawable.character_24,
                    R.string.quest_173_l,
                    R.string.quest_173_r,
                    statChanges
            );
            quests.add(spQuest1);
        }
        // timeTravelResearch also adds stage 36 at 491, so these two quests always come with it.
        if (timeTravelResearch) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};
            Quest spQuest1 = new Quest(
                    174,
                    R.string.character_24,
                    R.string.quest_174,
                    R.drawable.character_24,
                    R.string.quest_174_l,
                    R.string.quest_174_r,
                    statChanges
            );
            quests.add(spQuest1);
            int[][] statChanges2 = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};

            Quest spQuest2 = new Quest(
                    176,
                    R.string.character_24,
                    R.string.quest_176,
                    R.drawable.character_24,
                    R.string.quest_176_l,
                    R.string.quest_176_r,
                    statChanges2
            );
            quests.add(spQuest2);
        }
        if (hackerTips) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};
            Quest spQuest1 = new Quest(
                    177,
                    R.string.character_24,
                    R.string.quest_177,
                    R.drawable.character_24,
                    R.string.quest_177_l,
                    R.string.quest_177_r,
                    statChanges
            );
            quests.add(spQuest1);
        }
        // This branch and the one at 631 share a condition, so quest 380 and stage 200 are always
        // added together.
        if (foolTips && !foolJail) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};
            Quest spQuest2 = new Quest(
                    380,
                    R.string.character_24,
                    R.string.sp_quest_380,
                    R.drawable.character_24,
                    R.string.sp_quest_380_l,
                    R.string.sp_quest_380_r,
                    statChanges
            );
            spQuest2.setReady(true);
            quests.add(spQuest2);
        }
        if (canSendMessages) {
            if (!myNumber) {
                addQuestsForStage(387);
            }
        }
        // && binds tighter than ||, so this reads (A && B && C) || D. Before 2119 the leader flags
        // must all be clear, gardenerCanBeSeen must equal cakeDone, and (virusStage > 0) must
        // equal virusDone. From 2119 on, only the three leader flags matter.
        if ((listener.getYear() >= 2080 && !leaderDone && !leaderFriend && !leaderFoe) &&
                !(gardenerCanBeSeen ^ cakeDone) &&
                !((virusStage > 0) ^ virusDone) ||
                (listener.getYear() >= 2119 && !leaderDone && !leaderFriend && !leaderFoe)) {
            addQuestsForStage(406);
            // After day 30, stage 406 is added a second time, so it has two entries in the list.
            if (day > 30)
                addQuestsForStage(406);
        }
        // Stage 171 comes from here while the leader is a friend and not done, and from 168 once
        // done. leaderDone keeps the two cases apart, so only one of them applies on a given call.
        if (!leaderDone && leaderFriend && !blackout) {
            addQuestsForStage(323);
            addQuestsForStage(171);
        }
        if (!leaderDone && attempts > 2 && !blackout) {
            addQuestsForStage(333);
        }
        if (!leaderDone && blackout && !leaderVanish) {
            addQuestsForStage(335);
        }
        if (!leaderDone && leaderVanish && !canWar) {
            addQuestsForStage(336);
        }
        if (!leaderDone && canWar && !firstWar) {
            addQuestsForStage(340);
        }
        // ArrayList.contains compares with equals, so a new Effect matches a stored one only
        // through Effect's equals. Every effects check in this method depends on that.
        if (effects.contains(new Effect(11, -1))) {
            addQuestsForStage(341);
        }
        // Stage 342 needs effect 11 absent, while 341 above needs it present, so only one of the
        // two is added.
        if (!leaderDone && firstWar && !effects.contains(new Effect(11, -1))) {
            addQuestsForStage(342);
        }
        if (!leaderDone && firstWar) {
            addQuestsForStage(343);
        }
        if (!leaderDone && leaderSearching && firstWar) {
            addQuestsForStage(344);
        }
        if (leaderDone) {
            addQuestsForStage(171);
        }

        // The !leaderPresence test on the else branch always holds. Once the leader is done and
        // absent, stage 361 gets three entries instead of one.
        if (leaderPresence) {
            addQuestsForStage(361);
        } else if (!leaderPresence && leaderDone) {

            addQuestsForStage(361);
            addQuestsForStage(361);
            addQuestsForStage(361);
        }
        // Before the oracle is tried, quest 305 is offered on every day from day 2. After that it
        // is offered only on days divisible by 6 (0, 6, 12, ...). Effect 10 blocks both branches.
        if (!oracleTried && (day > 1) && !effects.contains(new Effect(10, -1))) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};

            Quest spQuest = new Quest(305,
                    R.string.character_1,
                    R.string.sp_quest_305,
                    R.drawable.character_01,
                    R.string.sp_quest_305_l,
                    R.string.sp_quest_305_r,
                    statChanges);
            spQuest.setReady(true);
            quests.add(spQuest);
        } else if (oracleTried && (day % 6) == 0 && !effects.contains(new Effect(10, -1))) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};

            Quest spQuest = new Quest(305,
                    R.string.character_1,
                    R.string.sp_quest_305,
                    R.drawable.character_01,
                    R.string.sp_quest_305_l,
                    R.string.sp_quest_305_r,
                    statChanges);
            spQuest.setReady(true);
            quests.add(spQuest);
        }
        if (timeTravelResearch && isLoverOnce) {
            addQuestsForStage(299);
        }
        if (!creatorIntroDone) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};


            // The same Quest instance is added four times. All four entries share one object, so a
            // change made through one entry shows in every entry.
            Quest spQuest1 = new Quest(280,
                    R.string.creator,
                    R.string.sp_quest_280,
                    R.drawable.creator,
                    R.string.yes,
                    R.string.no,
                    statChanges);
            spQuest1.setReady(true);
            quests.add(spQuest1);
            quests.add(spQuest1);
            quests.add(spQuest1);
            quests.add(spQuest1);
        }
        // securityOn picks 278. Otherwise 276 is added only from 2088, and before that neither is
        // added.
        if (securityOn) {
            addQuestsForStage(278);
        }
        if (listener.getYear() >= 2088 && !securityOn) {
            addQuestsForStage(276);

        }

        // Effects 8 and 9 each suppress the stage-specific virus quest, but not stage 252 below.
        if (!virusDone && virusStage > 0 && !effects.contains(new Effect(8, -1)) && !effects.contains(new Effect(9, -1))) {
            // Stages 245 to 251 map to themselves, but 252 maps back to 245. Any other value, such
            // as 1 or 253, adds nothing here.
            switch (virusStage) {
                case 245:
                    addQuestsForStage(245);
                    break;
                case 246:
                    addQuestsForStage(246);
                    break;
                case 247:
                    addQuestsForStage(247);
                    break;
                case 248:
                    addQuestsForStage(248);
                    break;
                case 249:
                    addQuestsForStage(249);
                    break;
                case 250:
                    addQuestsForStage(250);
                    break;
                case 251:
                    addQuestsForStage(251);
                    break;
                case 252:
                    addQuestsForStage(245);
                    break;
            }
        }
        // This is separate from the switch above, so stage 250 adds both 250 and 252, and stage
        // 252 adds both 245 and 252.
        if (!virusDone && virusStage >= 250) {
            addQuestsForStage(252);
        }
        // The inner virusLab == 0 test repeats the outer one. Stage 263 needs virusResearch of at
        // least 3, while 258 and 261 need only 1.
        if (!virusDone && virusStage != 0 && virusResearch > 0 && virusLab == 0) {
            addQuestsForStage(258);
            addQuestsForStage(261);
            if (virusResearch > 2 && virusLab == 0) {

                addQuestsForStage(263);
            }
        }
        // Lab levels map to stages as 1 to 265, 2 to 270, 3 to 272 and 4 to 271, so 3 and 4 are
        // not in stage order. Levels 0 and above 4 add nothing. Unlike the checks above, these
        // ignore virusDone.
        if (virusLab == 1) {
            addQuestsForStage(265);
        }
        if (virusLab == 2) {
            addQuestsForStage(270);
        }
        if (virusLab == 3) {
            addQuestsForStage(272);
        }
        if (virusLab == 4) {
            addQuestsForStage(271);
        }
        if (!virusDone && virusAnalysis && virusResearch == 0) {
            addQuestsForStage(239);
        }
        // Stage 237 unlocks at 2089, or earlier once combinedTimeResearch is set.
        if ((listener.getYear() >= 2089 || combinedTimeResearch) && !virusAnalysis) {
            addQuestsForStage(237);
        }
        if (!cakeDone && isLoverOnce && !lateFlag) {
            addQuestsForStage(211);
        }
        if (!cakeDone && lateFlag) {
            addQuestsForStage(223);
        }

        if (!cakeDone && gardenerCanBeSeen) {
            addQuestsForStage(275);
        }

        // cakeDone selects exactly one of 152 or 279 on every call.
        if (!cakeDone) {
            addQuestsForStage(152);
        }
        if (cakeDone) {
            addQuestsForStage(279);
        }
        if (commodoreAssemble) {
            addSpecialQuests();
        }

        if (day > 0 && !creatorTalkedA) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};

            // Quests 101, 102 and 103 each get two entries, and both entries refer to the same
            // object.
            Quest spQuest1 = new Quest(101,
                    R.string.creator,
                    R.string.sp_quest_101,
                    R.drawable.creator,
                    R.string.yes,
                    R.string.no,
                    statChanges);
            spQuest1.setReady(true);
            quests.add(spQuest1);
            quests.add(spQuest1);
        }
        if (day > 0 && !creatorTalkedB) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};

            Quest spQuest1 = new Quest(102,
                    R.string.creator,
                    R.string.sp_quest_102,
                    R.drawable.creator,
                    R.string.yes,
                    R.string.no,
                    statChanges);
            spQuest1.setReady(true);
            quests.add(spQuest1);
            quests.add(spQuest1);
        }
        if (day > 0 && !creatorTalkedC) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};

            Quest spQuest1 = new Quest(103,
                    R.string.creator,
                    R.string.sp_quest_103,
                    R.drawable.creator,
                    R.string.yes,
                    R.string.no,
                    statChanges);
            spQuest1.setReady(true);
            quests.add(spQuest1);
            quests.add(spQuest1);
        }
        // Quests 43 and 184 have no effect gate, so they are added on every day after day 0. The
        // effects checks decide only 19, 21, 186 and 207.
        if (day > 0) {

            if (!effects.contains(new Effect(1, -1))) {
                int[][] statChanges = new int[][]{{0, 0, 15, -15}, {0, 0, 0, 0}};
                Quest spQuest1 = new Quest(
                        19,
                        R.string.character_2,
                        R.string.sp_quest_19,
                        R.drawable.character_02,
                        R.string.sp_quest_19_l,
                        R.string.sp_quest_19_r,
                        statChanges
                );
                spQuest1.setReady(true);
                quests.add(spQuest1);
            }
            if (!effects.contains(new Effect(2, -1))) {
                int[][] statChanges3 = new int[][]{{15, 0, 0, -15}, {0, 0, 0, 0}};
                Quest spQuest3 = new Quest(
                        21,
                        R.string.character_1,
                        R.string.sp_quest_21,
                        R.drawable.character_01,
                        R.string.sp_quest_21_l,
                        R.string.sp_quest_21_r,
                        statChanges3
                );
                spQuest3.setReady(true);
                quests.add(spQuest3);
                // This check is nested inside the effect 2 check, so quest 186 needs both effect 2
                // and effect 5 absent.
                if (!effects.contains(new Effect(5, -1))) {


                    int[][] statChanges2 = new int[][]{{0, -15, 0, 15}, {0, 0, 0, 0}};
                    Quest spQuest2 = new Quest(
                            186,
                            R.string.character_1,
                            R.string.sp_quest_186,
                            R.drawable.character_01,
                            R.string.sp_quest_186_l,
                            R.string.sp_quest_186_r,
                            statChanges2
                    );
                    spQuest2.setReady(true);
                    quests.add(spQuest2);
                }

            }
            if (!effects.contains(new Effect(7, -1))) {
                int[][] statChanges = new int[][]{{0, 0, 0, -15}, {0, 0, 0, 0}};
                Quest spQuest1 = new Quest(
                        207,
                        R.string.character_9,
                        R.string.sp_quest_207,
                        R.drawable.character_09,
                        R.string.sp_quest_207_l,
                        R.string.sp_quest_207_r,
                        statChanges
                );
                spQuest1.setReady(true);
                quests.add(spQuest1);
            }
            {
                int[][] statChanges = new int[][]{{-100, 0, 15, 0}, {0, 0, -10, 0}};
                Quest spQuest1 = new Quest(
                        43,
                        R.string.character_2,
                        R.string.sp_quest_43,
                        R.drawable.character_02,
                        R.string.sp_quest_43_l,
                        R.string.sp_quest_43_r,
                        statChanges
                );
                spQuest1.setReady(true);
                quests.add(spQuest1);
            }
            {
                int[][] statChanges = new int[][]{{0, 15, 0, -15}, {0, -100, 0, 10}};
                Quest spQuest2 = new Quest(
                        184,
                        R.string.character_3,
                        R.string.sp_quest_184,
                        R.drawable.character_03,
                        R.string.sp_quest_184_l,
                        R.string.sp_quest_184_r,
                        statChanges
                );
                spQuest2.setReady(true);
                quests.add(spQuest2);
            }
        }




        // When alienResearch is also set, stage 8 is added at 468 on top of this direct quest 8.
        if (!alienFound) {
            int[][] statChanges = new int[][]{{0, 15, -15, -15}, {0, -15, 10, 0}};
            Quest spQuest1 = new Quest(
                    8,
                    R.string.character_9,
                    R.string.sp_quest_8,
                    R.drawable.character_09,
                    R.string.sp_quest_8_l,
                    R.string.sp_quest_8_r,
                    statChanges
            );
            spQuest1.setReady(true);
            quests.add(spQuest1);
        }
        if (metCharacter && !phoneLost) {
            addQuestsForStage(1);
        }

        if (phoneLost) {
            addQuestsForStage(4);
        }
        if (alienResearch && !alienFound) {
            addQuestsForStage(8);
        }
        if (alienFound && !governorSeen) {
            addQuestsForStage(9);
        }
        if (governorSeen && !kennyRoswell) {
            addQuestsForStage(18);
        }
        if (listener.getYear() >= 2085 && !timeTravelResearch) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};
            Quest spQuest1 = new Quest(
                    33,
                    R.string.character_6,
                    R.string.sp_quest_33,
                    R.drawable.character_06,
                    R.string.sp_quest_33_l,
                    R.string.sp_quest_33_r,
                    statChanges
            );
            spQuest1.setReady(true);
            quests.add(spQuest1);
        }
        if (timeTravelResearch) {
            addQuestsForStage(36);
        }
        int qF = timeResearchLevel;
        if (listener.getYear() > 2084 && alienFound && !governorUnmasked) {
            Random r = new Random();
            int i = (r.nextInt(3));
            // Without the flag, quest 49 is always chosen
            if (!allowQuest51) i = 0;
            // With the flag set, nextInt(3) yields 0, 1 or 2. Quest 49 is picked only on 0 (one
            // chance in three) and quest 51 on 1 or 2. A new Random is created on every call.
            if (i < 1) {
                int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, -10, 0}};
                Quest spQuest1 = new Quest(
                        49,
                        R.string.character_2,
                        R.string.sp_quest_49,
                        R.drawable.character_02,
                        R.string.sp_quest_49_l,
                        R.string.sp_quest_49_r,
                        statChanges
                );
                spQuest1.setReady(true);
                quests.add(spQuest1);

            } else {
                int[][] statChanges2 = new int[][]{{0, 0, 0, 0}, {0, 0, -10, 0}};
                Quest spQuest2 = new Quest(
                        51,
                        R.string.character_2,
                        R.string.sp_quest_51,
                        R.drawable.character_02,
                        R.string.sp_quest_51_l,
                        R.string.sp_quest_51_r,
                        statChanges2
                );
                spQuest2.setReady(true);
                quests.add(spQuest2);
            }
        }
        if (timeResearchLevel > 2 && !effects.contains(new Effect(4, -1))) {

            addQuestsForStage(64);
        }
        // governorUnmasked picks exactly one of 71 or 72 when the other conditions hold. Before
        // 2090 neither is added.
        if (!projectFound && listener.getYear() >= 2090 && timeTravelResearch && !governorUnmasked) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 10, 0, 0}};
            Quest spQuest1 = new Quest(
                    71,
                    R.string.character_13,
                    R.string.sp_quest_71,
                    R.drawable.character_13,
                    R.string.sp_quest_71_l,
                    R.string.sp_quest_71_r,
                    statChanges
            );
            spQuest1.setReady(true);
            quests.add(spQuest1);
        } else if (!projectFound && listener.getYear() >= 2090 && timeTravelResearch && governorUnmasked) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}};
            Quest spQuest1 = new Quest(
                    72,
                    R.string.character_13,
                    R.string.sp_quest_72,
                    R.drawable.character_13,
                    R.string.sp_quest_72_l,
                    R.string.sp_quest_72_r,
                    statChanges
            );
            spQuest1.setReady(true);
            quests.add(spQuest1);
        }
        if (!projectFound && timeResearchLevel > 1 && projectStolen && !homeMoving) {
            addQuestsForStage(77);
        }
        if (homeMoving && !projectFound) {
            addQuestsForStage(78);
        }
        if (projectFound && !presidentRevealed) {
            addQuestsForStage(82);
        }
        if (!wifeDone) {
            // Quest 284 also needs presidentRevealed and a year of at least 2119.
            if (presidentRevealed && listener.getYear() >= 2119) {

                addQuestsForStage(284);
            }
        }
        if (listener.getYear() > 2088 && governorUnmasked && !kennyRoswell && alienFound) {
            addQuestsForStage(120);
        }
        if (kennyTips) {
            addQuestsForStage(136);
        }
        if (timeResearchLevel > 2 && hackerTips && !combinedTimeResearch) {
            addQuestsForStage(137);
        }

        if (combinedTimeResearch) {
            addQuestsForStage(142);
        }
        if (listener.getYear() > 2086 && !hackerTips) {
            addQuestsForStage(144);
        }
        if (hackerTips) {
            addQuestsForStage(146);
        }
        // The year test is strictly greater, so 2121 itself does not qualify.
        if (listener.getYear() > 2121 && combinedTimeResearch && presidentRevealed && wifeDone) {

            addQuestsForStage(153);
        }
        // From 2090 on, while the phone is kept, both 45 and 47 are added. Between 2084 and 2089
        // only 45 is added.
        if (listener.getYear() >= 2084 && !phoneLost) {
            addQuestsForStage(45);
        }
        if (listener.getYear() >= 2090 && !phoneLost) {
            addQuestsForStage(47);
        }
        if (listener.getYear() >= 2076 && !clericTips) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, -15, 0, -15}};
            Quest spQuest = new Quest(188,
                    R.string.character_1,
                    R.string.sp_quest_188,
                    R.drawable.character_01,
                    R.string.sp_quest_188_l,
                    R.string.sp_quest_188_r,
                    statChanges);
            spQuest.setReady(true);
            quests.add(spQuest);
        }
        if (clericTips) {
            addQuestsForStage(190);
        }
        if (listener.getYear() >= 2090 && !foolTips) {
            int[][] statChanges = new int[][]{{0, 0, 0, 0}, {0, -15, 0, -15}};
            Quest spQuest = new Quest(192,
                    R.string.character_1,
                    R.string.sp_quest_192,
                    R.drawable.character_01,
                    R.string.sp_quest_192_l,
                    R.string.sp_quest_192_r,
                    statChanges);
            spQuest.setReady(true);
            quests.add(spQuest);
        }
        // Both branches need foolTips, and foolJail picks between 200 and 201.
        if (foolTips && !foolJail) {
            addQuestsForStage(200);
        }
        if (foolTips && foolJail) {
            addQuestsForStage(201);
        }
        if (churchRefound) {
            addQuestsForStage(204);
        }
        if (timeTravelResearch && foolTips) {
            addQuestsForStage(118);
        }
        if (timeTravelResearch && clericTips) {
            addQuestsForStage(119);
        }
        if (foolTips && clericTips) {
            addQuestsForStage(121);
        }
        if (kennyRoswell && !kennyTips) {
            addQuestsForStage(126);
        }
    }
}
