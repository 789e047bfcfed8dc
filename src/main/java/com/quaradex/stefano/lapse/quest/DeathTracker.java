package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;

import com.quaradex.stefano.lapse.pt.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Loads quest and story state from SharedPreferences and DataStore, and hands out the next quest,
 * giving the special calendar years priority over the random pool.
 */
public class DeathTracker {
    private static final int EFFECT_RADAR = 1;
    private static final int EFFECT_ANTIRADIATION = 2;
    private static final int EFFECT_LOVER = 4;
    private static final int EFFECT_EURO = 5;
    private static final int EFFECT_CHURCH = 6;
    private static final int EFFECT_FOX = 7;
    private static final int EFFECT_VIRUS = 8;
    private static final int EFFECT_COBRA = 9;
    private static final int EFFECT_WAR = 11;

    /**
     * Level types index both levels and the bonus array, so they must stay 0 to 3 in this order.
     */
    private static final int LEVEL_TYPE_HP = 0;
    private static final int LEVEL_TYPE_FOOD = 1;
    private static final int LEVEL_TYPE_MORALE = 2;
    private static final int LEVEL_TYPE_WARMTH = 3;

    MediaPlayer mediaPlayer;
    QuestListener listener;

    private int charNum, storyProgress;
    private boolean metCharacter, creatorVisited, creatorTeaFirst, alienResearch, alienFound, phoneLost, adsWarning, messagesSeen, messagesErased, securityOn, myNumber;
    private boolean helper101Shown, helper102Shown, helper103Shown, helper280Shown;
    private boolean alienTips, timeTravelResearch, governorSeen, governorUnmasked, projectStolen, homeMoving, projectFound, presidentRevealed;
    private boolean kennyRoswell, kennyTips, clericTips, foolTips, foolJail, churchRefound, isLoverOnce, killedByCake, tailChief;
    private boolean gardenerCanBeSeen, gardenerEvidence, cakeDone, virusAnalysis, virusDone, hackerTips, combinedTimeResearch;
    private boolean secondMessage, thirdMessage, wifeDone, gameReviewed, oracleTried, leaderDone, leaderFriend, leaderFoe;
    private boolean blackout, leaderVanish, canWar, firstWar, leaderSearching, leaderPresence;
    private boolean canSendMessages;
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
    private boolean[] charsUnlocked = new boolean[26];
    /**
     * Every level starts at 50, and applyDeltas keeps each within 0 to 100.
     */
    private int[] levels = {50,50,50,50};
    private boolean finished, commodoreAssemble, adsPending;
    private int totalDeaths, alienResearchLevel, timeResearchLevel, virusStage, virusResearch, virusLab;
    /**
     * Stored under the key CAN_BLACKOUT, not under a name matching the field. Once the count
     * passes 2, every further increment adds stage 333 quests again.
     */
    private int blackoutCount;
    /**
     * Must be non-null before fillQuests runs, because fillQuests calls clear on it first. The
     * list is emptied and refilled in place, so anyone holding a reference to it sees the new
     * contents rather than a fresh list.
     * The list can hold the same Quest object several times, and different quests with the same
     * id. Its order is the order of the adds.
     */
    private ArrayList<Quest> quests;
    private Activity activity;
    private ArrayList<Object> effects;
    private ArrayList<Object> goals;
    /**
     * Holds boxed Integer years. Each removal is followed by saving the whole list under
     * MySpecialYears.
     */
    private ArrayList<Object> specialYears;
    private SharedPreferences prefs;
    private DataStore dataStore;
    /**
     * Reassigned from prefs.edit() before every write. apply() updates the in-memory preferences
     * at once and writes to disk later.
     */
    private SharedPreferences.Editor prefsEditor;
    private BackupManager backupManager;
    private GoogleApiClient apiClient;
    private boolean endingSeen;
    /**
     * Read and cleared by createUndeathQuest. Only 1 to 9 yield a quest.
     */
    private int undeathCode;
    private boolean hasPending;
    /**
     * Stage id picked during the last nextCard call, or 0 when that call picked none.
     */
    private int pendingStage;
    private Quest currentQuest;
    private boolean effectsChanged;
    private int pendingDeath;
    private boolean timeTravelling;
    private boolean ready;
    private boolean recordsSaved;
    private boolean pendingRefresh;

    /**
     * Order matters: effects are loaded before they are checked for Effect(3, -1), and flags are
     * read by loadFlags before fillQuests and buildQuests build the quest list.
     */
    public DeathTracker(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        dataStore = new DataStore(activity);
        backupManager = new BackupManager(activity);
        // Either intro counts as finished, so finishing one of them is enough.
        finished = prefs.getBoolean("FIRST_INTRO_FINISHED", false) || prefs.getBoolean("SECOND_INTRO_FINISHED", false);
        totalDeaths = prefs.getInt("TOTAL_DEATH", 0);
        effects = dataStore.loadList("MyEffects", Effect.class);
        quests = new ArrayList<>();
        commodoreAssemble = prefs.getBoolean("COMMODORE_ASSEMBLE", false);
        // This depends on Effect equality, because a new instance is compared against the loaded
        // list.
        if(effects.contains(new Effect(3, -1))) {
            updateEffect(2, new Effect(3, -1));
        }
        listener = new QuestListener(activity);
        goals = dataStore.loadList("MyGoals", GoalItem.class);
        syncGoals();
        endingSeen = false;
        undeathCode = 0;
        hasPending = false;
        pendingStage = 0;
        currentQuest = null;
        effectsChanged = false;
        pendingDeath = 0;
        timeTravelling = false;
        adsPending = false;
        creatorVisited = false;
        creatorTeaFirst = false;
        loadFlags();
        fillQuests();
        buildQuests();
    }

    /**
     * Each field falls back to its default when the key is missing, which on first launch gives
     * false or 0 for almost everything.
     */
    public void loadFlags() {
        helper101Shown = prefs.getBoolean("HELPER_101", false);
        helper102Shown = prefs.getBoolean("HELPER_102", false);
        helper103Shown = prefs.getBoolean("HELPER_103", false);
        helper280Shown = prefs.getBoolean("HELPER_280", false);
        adsWarning = prefs.getBoolean("ADS_WARNING", false);
        metCharacter = prefs.getBoolean("SP_QUEST_1", false);
        // Unlike the other flags, this one defaults to true, so a fresh install starts with the
        // messages already erased.
        messagesErased = prefs.getBoolean("MESSAGES_ERASED", true);
        messagesSeen = prefs.getBoolean("MESSAGES_SEEN", false);
        alienResearch = prefs.getBoolean("ALIEN_RESEARCH", false);
        alienFound = prefs.getBoolean("ALIEN_FOUND", false);
        phoneLost = prefs.getBoolean("PHONE_LOST", false);
        alienResearchLevel = prefs.getInt("ALIEN_RESEARCH_LEVEL", 0);
        alienTips = prefs.getBoolean("ALIEN_TIPS", false);
        timeTravelResearch = prefs.getBoolean("TIME_TRAVEL_RESEARCH", false);
        timeResearchLevel = prefs.getInt("TIME_RESEARCH_LEVEL", 0);
        governorSeen = prefs.getBoolean("GOVERNOR_SEEN", false);
        governorUnmasked = prefs.getBoolean("GOVERNOR_UNMASKED", false);
        projectStolen = prefs.getBoolean("PROJECT_STOLEN", false);
        homeMoving = prefs.getBoolean("HOME_MOVING", false);
        projectFound = prefs.getBoolean("PROJECT_FOUND", false);
        presidentRevealed = prefs.getBoolean("PRESIDENT_REVEALED", false);
        kennyRoswell = prefs.getBoolean("KENNY_ROSWELL", false);
        kennyTips = prefs.getBoolean("KENNY_TIPS", false);
        clericTips = prefs.getBoolean("CLERIC_TIPS", false);
        foolTips = prefs.getBoolean("FOOL_TIPS", false);
        foolJail = prefs.getBoolean("FOOL_JAIL", false);
        churchRefound = prefs.getBoolean("CHURCH_REFOUND", false);
        isLoverOnce = prefs.getBoolean("IS_LOVER_ONCE", false);
        killedByCake = prefs.getBoolean("KILLED_BY_CAKE", false);
        tailChief = prefs.getBoolean("TAIL_CHIEF", false);
        gardenerCanBeSeen = prefs.getBoolean("GARDENER_CAN_BE_SEEN", false);
        gardenerEvidence = prefs.getBoolean("GARDENER_EVIDENCE", false);
        cakeDone = prefs.getBoolean("CAKE_DONE", false);
        virusAnalysis = prefs.getBoolean("VIRUS_ANALYSIS", false);
        virusStage = prefs.getInt("VIRUS_STAGE", 0);
        virusResearch = prefs.getInt("VIRUS_RESEARCH", 0);
        securityOn = prefs.getBoolean("SECURITY_ON", false);
        virusLab = prefs.getInt("VIRUS_LAB", 0);
        virusDone = prefs.getBoolean("VIRUS_DONE", false);
        hackerTips = prefs.getBoolean("HACKER_TIPS", false);
        combinedTimeResearch = prefs.getBoolean("COMBINED_TIME_RESEARCH", false);
        secondMessage = prefs.getBoolean("SECOND_MESSAGE", false);
        thirdMessage = prefs.getBoolean("THIRD_MESSAGE", false);
        wifeDone = prefs.getBoolean("WIFE_DONE", false);
        gameReviewed = prefs.getBoolean("GAME_REVIEWED", false);
        oracleTried = prefs.getBoolean("ORACLE_TRIED", false);
        leaderDone = prefs.getBoolean("LEADER_DONE", false);
        leaderFriend = prefs.getBoolean("LEADER_FRIEND", false);
        leaderFoe = prefs.getBoolean("LEADER_FOE", false);
        // The counter is stored under "CAN_BLACKOUT", not under a key of its own name, so keep
        // that key if you rename the field.
        blackoutCount = prefs.getInt("CAN_BLACKOUT", 0);
        blackout = prefs.getBoolean("BLACKOUT", false);
        leaderVanish = prefs.getBoolean("LEADER_VANISH", false);
        canWar = prefs.getBoolean("CAN_WAR", false);
        firstWar = prefs.getBoolean("FIRST_WAR", false);
        leaderSearching = prefs.getBoolean("LEADER_SEARCHING", false);
        leaderPresence = prefs.getBoolean("LEADER_PRESENCE", false);
        creatorTeaFirst = prefs.getBoolean("CREATOR_TEA_FIRST", false);
        tea1 = prefs.getBoolean("TEA_1", false);
        tea2 = prefs.getBoolean("TEA_2", false);
        tea3 = prefs.getBoolean("TEA_3", false);
        tea4 = prefs.getBoolean("TEA_4", false);
        tea5 = prefs.getBoolean("TEA_5", false);
        teaAll = prefs.getBoolean("TEA_ALL", false);
        canSendMessages = prefs.getBoolean("CAN_SEND_MESSAGES", false);
        myNumber = prefs.getBoolean("MY_NUMBER", false);
        // The special-years list is seeded only when the stored list is empty. If every year is
        // later removed, the next load seeds it again.
        specialYears = dataStore.loadList("MySpecialYears", Integer.class);
        if (specialYears.isEmpty()) {
            System.out.print("New YearsList");
            specialYears.add(2078);
            specialYears.add(2082);
            // 2083 is seeded only for non-premium installs and 2085 only while gameReviewed is
            // false. These flags are read once, at seeding time.
            if(!prefs.getBoolean("PREMIUM_VERSION", false)) {
                specialYears.add(2083);
            }
            if(!gameReviewed) {
                specialYears.add(2085);
            }
            specialYears.add(2119);
            specialYears.add(2150);
            specialYears.add(3000);
            // Saving right away means later loads reuse this list instead of reseeding it.
            dataStore.saveList("MySpecialYears", specialYears);
        }
        storyProgress = prefs.getInt("STORY_PROGRESS", 0);
        // Unlike the other ints, this defaults to 1.
        charNum = prefs.getInt("CHAR_NUM", 1);
        charsUnlocked[1] = prefs.getBoolean("CHAR_1", false);
        charsUnlocked[2] = prefs.getBoolean("CHAR_2", false);
        charsUnlocked[3] = prefs.getBoolean("CHAR_3", false);
        charsUnlocked[4] = prefs.getBoolean("CHAR_4", false);
        charsUnlocked[5] = prefs.getBoolean("CHAR_5", false);
        charsUnlocked[6] = prefs.getBoolean("CHAR_6", false);
        charsUnlocked[7] = prefs.getBoolean("CHAR_7", false);
        charsUnlocked[8] = prefs.getBoolean("CHAR_8", false);
        charsUnlocked[9] = prefs.getBoolean("CHAR_9", false);
        charsUnlocked[10] = prefs.getBoolean("CHAR_10", false);
        charsUnlocked[11] = prefs.getBoolean("CHAR_11", false);
        charsUnlocked[12] = prefs.getBoolean("CHAR_12", false);
        charsUnlocked[13] = prefs.getBoolean("CHAR_13", false);
        charsUnlocked[14] = prefs.getBoolean("CHAR_14", false);
        charsUnlocked[15] = prefs.getBoolean("CHAR_15", false);
        charsUnlocked[16] = prefs.getBoolean("CHAR_16", false);
        charsUnlocked[17] = prefs.getBoolean("CHAR_17", false);
        charsUnlocked[18] = prefs.getBoolean("CHAR_18", false);
        charsUnlocked[19] = prefs.getBoolean("CHAR_19", false);
        // Slot 20 is always unlocked, whatever is stored. Slot 23 is never assigned and stays
        // false.
        charsUnlocked[20] = true;
        charsUnlocked[21] = prefs.getBoolean("CHAR_21", false);
        charsUnlocked[22] = prefs.getBoolean("CHAR_22", false);
        charsUnlocked[24] = prefs.getBoolean("CHAR_24", false);
        charsUnlocked[25] = prefs.getBoolean("CHAR_25", false);
        // Slot 0 uses the key "CHAR_00", not "CHAR_0".
        charsUnlocked[0] = prefs.getBoolean("CHAR_00", false);
    }

    //ALL SPECIAL & ENDING QUESTS
    public Quest characterForYear(int y) {
        Quest q;
        switch (y) {
            case 2078 :
                q = new Quest(1, R.string.unknown_character, R.string.sp_quest_1, R.drawable.phone_matrix_card, R.string.sp_quest_1_l, R.string.sp_quest_1_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setReady(true);
                hasPending = true;
                currentQuest = q;
                break;
            // 2079 builds the same quest as 2078 but is never seeded into specialYears.
            case 2079 :
                q = new Quest(1, R.string.unknown_character, R.string.sp_quest_1, R.drawable.phone_matrix_card, R.string.sp_quest_1_l, R.string.sp_quest_1_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setReady(true);
                hasPending = true;
                currentQuest = q;
                break;
            // 2082, 2119 and 2150 also zero pendingStage, add Effect(3, 1) and set effectsChanged
            // and timeTravelling, which the other special years leave unchanged.
            case 2082 :
                q = new Quest(23, R.string.character_1, R.string.sp_quest_23, R.drawable.character_01, R.string.sp_quest_23_l, R.string.sp_quest_23_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setReady(true);
                hasPending = true;
                currentQuest = q;
                pendingStage = 0;
                updateEffect(1, new Effect(3, 1));
                effectsChanged = true;
                timeTravelling = true;
                break;
            case 2083 :
                // Premium is checked again here because a 2083 entry can still be in a list seeded
                // before the install turned premium.
                if(!prefs.getBoolean("PREMIUM_VERSION", false)) {
                    q = new Quest(108, R.string.creator, R.string.sp_quest_108, R.drawable.creator, R.string.sp_quest_108_l, R.string.sp_quest_108_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                    q.setReady(true);
                    hasPending = true;
                    currentQuest = q;
                    break;
                } else {
                    // Premium installs get a random quest instead. 2083 is removed and saved so it
                    // does not come back.
                    q = nextCharacter();
                    specialYears.remove(Integer.valueOf(2083));
                    dataStore.saveList("MySpecialYears", specialYears);
                    break;
                }
            case 2085 :
                q = new Quest(104, R.string.creator, R.string.sp_quest_104, R.drawable.creator, R.string.yes, R.string.no, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setReady(true);
                hasPending = true;
                currentQuest = q;
                break;
            case 2119 :
                q = new Quest(112, R.string.character_6, R.string.sp_quest_112, R.drawable.character_06, R.string.sp_quest_112_l, R.string.sp_quest_112_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setReady(true);
                hasPending = true;
                currentQuest = q;
                pendingStage = 0;
                updateEffect(1, new Effect(3, 1));
                effectsChanged = true;
                timeTravelling = true;
                break;
            case 2150 :
                q = new Quest(178, R.string.character_1, R.string.sp_quest_178, R.drawable.character_01, R.string.sp_quest_178_l, R.string.sp_quest_178_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setReady(true);
                hasPending = true;
                currentQuest = q;
                pendingStage = 0;
                updateEffect(1, new Effect(3, 1));
                effectsChanged = true;
                timeTravelling = true;
                break;
            default:
                q = nextCharacter();
        }
        return q;
    }

    /**
     * Draws a random quest without replacement. Each quest comes up once before the pool is
     * refilled.
     */
    public Quest nextCharacter() {
        // fillQuests must add at least one quest here, because Random.nextInt(0) throws
        // IllegalArgumentException.
        if(quests.isEmpty()) {
            fillQuests();
        }
        Quest q = quests.get(new Random().nextInt(quests.size()));
        currentQuest = q;
        pendingStage = 0;
        effectsChanged = false;
        // hasPending is overwritten from the drawn quest, which clears any flag left by an earlier
        // special year.
        if(currentQuest.hasPending()) {
            hasPending = true;
        } else {
            hasPending = false;
        }
        // Removing by reference takes out the drawn instance, so it cannot be drawn again until
        // the next refill.
        quests.remove(q);
        return currentQuest;
    }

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
        // This condition and the next one are complements until totalDeaths passes 15, so after
        // any number of deaths at least one of 377 and 365 is added. For example, 4 deaths add only
        // 377, 7 add only 365, and 17 add both. For a negative odd count, Java's % yields -1, which
        // makes this test false and the next one true.
        if (totalDeaths % 2 == 0 || totalDeaths > 15) {
            Quest quest = new Quest(377, R.string.character_24, R.string.sp_quest_377, R.drawable.character_24, R.string.sp_quest_377_l, R.string.sp_quest_377_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            quest.setReady(true);
            quests.add(quest);
        }
        // This is true on odd counts and on every count after 15. It mirrors the condition above so
        // that 365 fills the counts that 377 skips.
        if (totalDeaths % 2 != 0 || totalDeaths > 15) {
            Quest quest = new Quest(365, R.string.character_24, R.string.sp_quest_365, R.drawable.character_24, R.string.sp_quest_365_l, R.string.sp_quest_365_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            quest.setReady(true);
            quests.add(quest);
        }
        // 376 joins the pool only after the first death. 0 and 1 deaths get neither it nor its
        // repeats.
        if (totalDeaths > 1) {
            // A single Quest object is built here, and the repeats below add the same reference
            // again. Any state change on it, including setReady, therefore shows in every copy in
            // the list.
            Quest quest = new Quest(376, R.string.character_24, R.string.sp_quest_376, R.drawable.character_24, R.string.sp_quest_376_l, R.string.sp_quest_376_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
            quest.setReady(true);
            quests.add(quest);
            // Each repeat adds one more list entry for 376. 3 deaths give one entry, 6 give two,
            // and 16 give three. The repeats sit inside the totalDeaths > 1 block, so they can
            // never appear without the first entry.
            if (totalDeaths > 5)
                quests.add(quest);
            // This test is nested in the same block as the one above. Any count past 15 has
            // therefore passed the totalDeaths > 5 test already, giving three entries rather than
            // two.
            if (totalDeaths > 15)
                quests.add(quest);
        }
        // This local is declared only after the if blocks have closed. The quest variables inside
        // those blocks are out of scope by then, so the name can be reused. Moving this
        // declaration above the blocks would make their own declarations illegal redeclarations.
        Quest quest = new Quest(382, R.string.character_6, R.string.sp_quest_382, R.drawable.character_06, R.string.sp_quest_382_l, R.string.sp_quest_382_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0, 0}});
        quest.setReady(true);
        quests.add(quest);
        // This reuses the variable declared above, but the new Quest object means the 382 entry
        // already in the list is left unchanged.
        quest = new Quest(385, R.string.character_3, R.string.sp_quest_385, R.drawable.character_03, R.string.sp_quest_385_l, R.string.sp_quest_385_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0, 10}});
        quest.setReady(true);
        quests.add(quest);
    }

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
        // timeTravelResearch also adds stage 36 further down, so these two quests always come with
        // it.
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
        // This branch and a later one share a condition, so quest 380 and stage 200 are always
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
            // After 30 deaths, stage 406 is added a second time, so it has two entries in the list.
            if (totalDeaths > 30)
                addQuestsForStage(406);
        }
        // Stage 171 comes from here while the leader is a friend and not done, and from below once
        // done. leaderDone keeps the two cases apart, so only one of them applies on a given call.
        if (!leaderDone && leaderFriend && !blackout) {
            addQuestsForStage(323);
            addQuestsForStage(171);
        }
        if (!leaderDone && blackoutCount > 2 && !blackout) {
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
        if (effects.contains(new Effect(EFFECT_WAR, -1))) {
            addQuestsForStage(341);
        }
        // Stage 342 needs effect 11 absent, while 341 above needs it present, so only one of the
        // two is added.
        if (!leaderDone && firstWar && !effects.contains(new Effect(EFFECT_WAR, -1))) {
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
        // Before the oracle is tried, quest 305 is offered from the second death on. After that it
        // is offered only when totalDeaths is divisible by 6 (0, 6, 12, ...). Effect 10 blocks
        // both branches.
        if (!oracleTried && (totalDeaths > 1) && !effects.contains(new Effect(10, -1))) {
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
        } else if (oracleTried && (totalDeaths % 6) == 0 && !effects.contains(new Effect(10, -1))) {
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
        if (!helper280Shown) {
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
        if (!virusDone && virusStage > 0 && !effects.contains(new Effect(EFFECT_VIRUS, -1)) && !effects.contains(new Effect(EFFECT_COBRA, -1))) {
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
        if (!cakeDone && isLoverOnce && !tailChief) {
            addQuestsForStage(211);
        }
        if (!cakeDone && tailChief) {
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

        if (totalDeaths > 0 && !helper101Shown) {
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
        if (totalDeaths > 0 && !helper102Shown) {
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
        if (totalDeaths > 0 && !helper103Shown) {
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
        // Quests 43 and 184 have no effect gate, so they are added from the first death on. The
        // effects checks decide only 19, 21, 186 and 207.
        if (totalDeaths > 0) {

            if (!effects.contains(new Effect(EFFECT_RADAR, -1))) {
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
            if (!effects.contains(new Effect(EFFECT_ANTIRADIATION, -1))) {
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
                if (!effects.contains(new Effect(EFFECT_EURO, -1))) {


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
            if (!effects.contains(new Effect(EFFECT_FOX, -1))) {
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




        // When alienResearch is also set, stage 8 is added further down on top of this direct
        // quest 8.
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
        if (listener.getYear() > 2084 && alienFound && !governorUnmasked) {
            int roll = new Random().nextInt(3);
            // Without the flag, quest 49 is always chosen
            if (!alienTips) roll = 0;
            // With the flag set, nextInt(3) yields 0, 1 or 2. Quest 49 is picked only on 0 (one
            // chance in three) and quest 51 on 1 or 2. A new Random is created on every call.
            if (roll < 1) {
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
        if (timeResearchLevel > 2 && !effects.contains(new Effect(EFFECT_LOVER, -1))) {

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
                if (!effects.contains(new Effect(EFFECT_CHURCH, -1))) {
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

    /**
     * Null after createCharacter or createDeath was given an unknown id.
     */
    public Quest getCurrentQuest(){
        return currentQuest;
    }

    /**
     * Throws NullPointerException when no quest is current, for example after createCharacter or
     * createDeath got an unknown id.
     */
    public int[] getLevelsFor(int direction){
        return currentQuest.getDeltas(direction);
    }

    /**
     * Nothing in the message flags asks for a check while levels change, so this does nothing.
     */
    private void checkMessages() {
    }

    // Positive result: 1-based index of a level that overflowed; negative: of one that ran out.
    public int applyDeltas(int[] deltas){
        checkMessages();

        int bonus[] = {0, 0, 0, 0};
        // Penalties apply only while nothing is pending, and warmth never gets one. For example,
        // HP 50 with delta +3 under the virus effect gives 48.
        if(!hasPending){
            if (effects.contains(new Effect(EFFECT_VIRUS, -1)))
                bonus[LEVEL_TYPE_HP] = -5;

            if (effects.contains(new Effect(EFFECT_COBRA, -1)))
                bonus[LEVEL_TYPE_FOOD] = -5;

            if (effects.contains(new Effect(EFFECT_WAR, -1)))
                bonus[LEVEL_TYPE_MORALE] = -5;
        }

        int returnAmount = 0;

        // deltas must hold at least four entries, one per level type, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < levels.length; i++) {
            // Only a sum strictly above 100 counts as overflow, but reaching exactly 0 counts as
            // running out: a level at 3 with delta -3 returns -(i+1). Later levels overwrite
            // returnAmount and undeathCode, so only the highest index to clamp is reported.
            if(levels[i] + deltas[i] + bonus[i] > 100){
                // Undeath codes are written only when nothing is pending and timeTravelling is off.
                // Within one branch, only the first matching effect counts.
                if(!hasPending && !timeTravelling && i == LEVEL_TYPE_MORALE && effects.contains(new Effect(EFFECT_FOX, -1))){
                    // Codes 1 to 9 each stand for one effect and level pair, and no two pairs
                    // share a code.
                    undeathCode = 5;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_HP && effects.contains(new Effect(EFFECT_FOX, -1))){
                    undeathCode = 1;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_WARMTH && effects.contains(new Effect(EFFECT_FOX, -1))){
                    undeathCode = 9;
                }

                levels[i] = 100;
                returnAmount = i + 1;

            }else if (levels[i] + deltas[i] + bonus[i] <= 0){
                if(!hasPending && !timeTravelling && i == LEVEL_TYPE_MORALE && effects.contains(new Effect(EFFECT_RADAR, -1))){
                    undeathCode = 6;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_HP && effects.contains(new Effect(EFFECT_ANTIRADIATION, -1))){
                    undeathCode = 2;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_FOOD && effects.contains(new Effect(EFFECT_LOVER, -1))){
                    undeathCode = 4;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_FOOD && effects.contains(new Effect(EFFECT_CHURCH, -1))){
                    undeathCode = 7;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_WARMTH && effects.contains(new Effect(EFFECT_EURO, -1))){
                    undeathCode = 8;
                }else if(!hasPending && !timeTravelling && i == LEVEL_TYPE_FOOD && effects.contains(new Effect(EFFECT_FOX, -1))){
                    undeathCode = 3;
                }

                levels[i] = 0;
                returnAmount = -(i + 1);

            }else{
                levels[i] = levels[i] + deltas[i] + bonus[i];
            }
        }

        // This runs on the levels after the loop. returnAmount holds only the last level to clamp,
        // so a food overflow is dropped while HP stays at 40 or more. For example, food 98 plus 5
        // clamps to 100, and with HP at 45 the call returns 0.
        if(returnAmount == LEVEL_TYPE_FOOD + 1 && levels[LEVEL_TYPE_HP] >= 40){
            returnAmount = 0;
        }

        // This mirrors the food rule for an HP overflow. It also clears any undeath code set in
        // the loop, even one set by a different level.
        if(returnAmount == LEVEL_TYPE_HP + 1 && levels[LEVEL_TYPE_FOOD] >= 40){
            undeathCode = 0;
            returnAmount = 0;
        }

        // 5 lies outside the ±1..4 range of level results, so callers can tell an HP run-out under
        // the virus effect from the others. Unlike the bonuses, this check also runs when
        // hasPending is set.
        if(returnAmount == -(LEVEL_TYPE_HP + 1) && effects.contains(new Effect(EFFECT_VIRUS, -1))){
            returnAmount = 5;
        }

        return returnAmount;
    }

    /**
     * Positive and negative ids pick separate pre-death texts for the same portrait, and 5 has no
     * negative form. Any other id sets currentQuest to null and returns null. Both delta rows are
     * all zeros, so these quests shift no level.
     */
    public Quest createCharacter(int amount){
        // pendingStage resets even when the id turns out to be unknown.
        pendingStage = 0;

        switch(amount){
            case 1:
                currentQuest =
                        new Quest(amount,
                                R.string.character_6,
                                R.string.pre_death_1,
                                R.drawable.character_06,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 2:
                currentQuest =
                        new Quest(amount,
                                R.string.character_10,
                                R.string.pre_death_2,
                                R.drawable.character_10,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 3:
                currentQuest =
                        new Quest(amount,
                                R.string.character_2,
                                R.string.pre_death_3,
                                R.drawable.character_02,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 4:
                currentQuest =
                        new Quest(amount,
                                R.string.character_10,
                                R.string.pre_death_4,
                                R.drawable.character_10,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 5:
                currentQuest =
                        new Quest(amount,
                                R.string.character_5,
                                R.string.pre_death_5,
                                R.drawable.character_05,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -1:
                currentQuest =
                        new Quest(amount,
                                R.string.character_6,
                                R.string.pre_death_1n,
                                R.drawable.character_06,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -2:
                currentQuest =
                        new Quest(amount,
                                R.string.character_10,
                                R.string.pre_death_2n,
                                R.drawable.character_10,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -3:
                currentQuest =
                        new Quest(amount,
                                R.string.character_2,
                                R.string.pre_death_3n,
                                R.drawable.character_02,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -4:
                currentQuest =
                        new Quest(amount,
                                R.string.character_10,
                                R.string.pre_death_4n,
                                R.drawable.character_10,
                                R.string.what,
                                R.string.what,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            default:
                currentQuest = null;
                break;
        }

        return currentQuest;
    }

    public Quest createDeath(int amount){
        pendingStage = 0;

        // This is checked before the switch, so the achievement is requested for any id, known or
        // not, once totalDeaths reaches 100.
        if(totalDeaths >= 100) {
            unlockAchievement("CgkIkMOR47gLEAIQBA");
        }

        System.out.println("TDeath: " + totalDeaths);

        // Besides 1 to 5 and -1 to -4, only 43, 184, 212 and 254 have death quests. Any other id
        // leaves currentQuest null.
        switch(amount){
            case 1:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_1,
                                R.drawable.death_1,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 2:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_2,
                                R.drawable.death_2,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 3:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_3,
                                R.drawable.death_3,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 4:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_4,
                                R.drawable.death_4,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 5:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_5,
                                R.drawable.death_5,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -1:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_1n,
                                R.drawable.death_1n,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -2:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_2n,
                                R.drawable.death_2n,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -3:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_3n,
                                R.drawable.death_3n,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case -4:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_4n,
                                R.drawable.death_4n,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 43:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_43,
                                R.drawable.death_43,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 184:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_184,
                                R.drawable.death_184,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 212:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_212,
                                R.drawable.death_212,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            case 254:
                currentQuest =
                        new Quest(amount,
                                R.string.empty_string,
                                R.string.death_254,
                                R.drawable.death_254,
                                R.string.empty_string,
                                R.string.empty_string,
                                new int[][]{{0,0,0,0}, {0,0,0,0}});
                break;
            default:
                currentQuest = null;
                break;
        }

        return currentQuest;
    }

    /**
     * Returns the live array, not a copy, so writes by the caller change the tracked levels.
     */
    public int[] getLevels(){
        return levels;
    }

    /**
     * Picks the card that follows the current one and updates the saved story flags.
     *
     * @param answer the answer given to the current card, zero or non-zero
     */
    public Quest nextCard(int answer) {
        // Both outputs are cleared on every call. pendingStage keeps 0 unless a case assigns it,
        // even on paths that call completeGoal directly (case 14 on a non-zero answer, the end
        // cards, case 316 aside). effectsChanged is set on every path that calls updateEffect and
        // on no other.
        pendingStage = 0;
        effectsChanged = false;
        Quest tempQuest;
        Quest doneQuest;

        // currentQuest must be set before the first call, because its id picks the branch. Ids
        // without a case fall to default and simply draw nextCharacter().
        switch(currentQuest.getId()) {
            case 1:
                // Cards 1, 2 and 3 form a fixed opening. Only the answer to card 3 changes
                // anything.
                tempQuest = new Quest(2, R.string.unknown_character, R.string.sp_quest_2, R.drawable.phone_matrix_card, R.string.sp_quest_2_l, R.string.sp_quest_2_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 2:
                tempQuest = new Quest(3,R.string.smartphone, R.string.sp_quest_3, R.drawable.phone_card, R.string.sp_quest_3_l, R.string.sp_quest_3_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 3:
                prefsEditor = prefs.edit();
                // answer is only ever compared with zero, so every non-zero value takes the same
                // branch.
                if(answer != 0) {
                    tempQuest = nextCharacter();
                    messagesErased = false;
                    prefsEditor.putBoolean("MESSAGES_ERASED", messagesErased);
                    pendingStage = 1;
                    completeGoal(pendingStage);
                    addQuestsForStage(1);
                }else{
                    tempQuest = nextCharacter();
                    messagesErased = true;
                    prefsEditor.putBoolean("MESSAGES_ERASED", messagesErased);
                    pendingStage = 1;
                    completeGoal(pendingStage);
                    activateGoal(32);
                    addQuestsForStage(1);
                }
                metCharacter = true;
                // SP_QUEST_1 is the key that holds metCharacter. It is written on both answers.
                prefsEditor.putBoolean("SP_QUEST_1", metCharacter);
                prefsEditor.apply();
                // specialYears holds Objects, so remove(2078) with a plain int would resolve to
                // ArrayList.remove(int index) and throw for an index that large. Integer.valueOf
                // selects remove(Object) instead. A year that is already gone is a silent no-op,
                // which lets several paths remove the same year.
                specialYears.remove(Integer.valueOf(2078));
                specialYears.remove(Integer.valueOf(2079));
                // The list is saved after each change so the removed years persist across
                // restarts.
                dataStore.saveList("MySpecialYears",specialYears);
                break;
            case 4:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    // MESSAGES_SEEN is written only when card 3 left the messages in place.
                    // Otherwise whatever value was stored before stays.
                    if (!messagesErased) {
                        messagesSeen = true;
                        prefsEditor.putBoolean("MESSAGES_SEEN", messagesSeen);
                    }
                    phoneLost = true;
                    prefsEditor.putBoolean("PHONE_LOST", phoneLost);
                    prefsEditor.apply();
                    addQuestsForStage(4);
                    // Removing with a newly built Quest relies on Quest equality. Messages 47 and
                    // 45 drop out once the phone is lost.
                    quests.remove(new Quest(47, R.string.unknown_character, R.string.sp_quest_47, R.drawable.phone_matrix_card, R.string.sp_quest_47_l, R.string.sp_quest_47_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                    quests.remove(new Quest(45, R.string.unknown_character, R.string.sp_quest_45, R.drawable.phone_matrix_card, R.string.sp_quest_45_l, R.string.sp_quest_45_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}}));
                }
                break;
            case 7:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // Reverses PHONE_LOST from case 4 and drops cards 5 and 6.
                phoneLost = false;
                prefsEditor.putBoolean("PHONE_LOST", phoneLost);
                prefsEditor.apply();
                quests.remove(new Quest(5, R.string.character_2, R.string.sp_quest_5, R.drawable.character_02, R.string.sp_quest_5_l, R.string.sp_quest_5_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}}));
                quests.remove(new Quest(6, R.string.character_1, R.string.sp_quest_6, R.drawable.character_01, R.string.sp_quest_6_l, R.string.sp_quest_6_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}}));
                break;
            case 8:
                if(answer != 0) {
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = nextCharacter();
                // After the alien is found, a zero answer on card 8 no longer raises the research
                // level or adds stage 8 quests.
                if(alienFound)
                    break;
                prefsEditor = prefs.edit();
                alienResearch = true;
                // The level rises by one for each zero answer on card 8 and on card 16. Starting
                // from 0, two passes through card 8 and one through card 16 give 3.
                alienResearchLevel++;
                prefsEditor.putBoolean("ALIEN_RESEARCH", alienResearch);
                prefsEditor.putInt("ALIEN_RESEARCH_LEVEL", alienResearchLevel);
                prefsEditor.apply();
                addQuestsForStage(8);
                break;
            case 9:
                if(answer != 0)
                    tempQuest = new Quest(14, R.string.character_9, R.string.sp_quest_14, R.drawable.character_09, R.string.sp_quest_14_l, R.string.sp_quest_14_r,new int[][]{{0, 0, 0, 0},{0, 0, -15, 0}});
                else {
                    tempQuest = new Quest(10, R.string.empty_string, R.string.sp_quest_9, R.drawable.event_text_card, R.string.card_alien_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    // Stage 10 is set and stage 18 is queued for later.
                    pendingStage = 10;
                    completeGoal(pendingStage);
                    activateGoal(18);
                }
                // Both answers end research and mark the alien found, which makes card 8 stop
                // changing the research level.
                prefsEditor = prefs.edit();
                alienResearch = false;
                alienFound = true;
                prefsEditor.putBoolean("ALIEN_RESEARCH", alienResearch);
                prefsEditor.putBoolean("ALIEN_FOUND", alienFound);
                prefsEditor.apply();
                addQuestsForStage(9);
                break;
            case 10:
                tempQuest = new Quest(11, R.string.character_19, R.string.sp_quest_11, R.drawable.character_19, R.string.sp_quest_11_l, R.string.sp_quest_11_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 11:
                if(answer != 0){
                    tempQuest = new Quest(13, R.string.character_19, R.string.sp_quest_13, R.drawable.character_19, R.string.sp_quest_13_l, R.string.sp_quest_13_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                    break;
                }
                tempQuest = new Quest(12, R.string.character_19, R.string.sp_quest_12, R.drawable.character_19, R.string.sp_quest_12_l, R.string.sp_quest_12_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 12:
                tempQuest = new Quest(13, R.string.character_19, R.string.sp_quest_13, R.drawable.character_19, R.string.sp_quest_13_l, R.string.sp_quest_13_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                break;
            case 13:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = nextCharacter();
                }
                break;
            case 14:
                if(answer != 0){
                    tempQuest = new Quest(15, R.string.empty_string, R.string.sp_quest_14, R.drawable.event_text_card, R.string.card_alien_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    // This branch calls completeGoal(10) without assigning pendingStage, so
                    // pendingStage stays 0 even though the stage changes. The other branch assigns
                    // it.
                    completeGoal(10);
                    activateGoal(18);
                }else{
                    tempQuest = new Quest(10, R.string.empty_string, R.string.sp_quest_14, R.drawable.event_text_card, R.string.card_alien_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    pendingStage = 10;
                    completeGoal(pendingStage);
                    activateGoal(18);
                }
                break;
            case 15:
                tempQuest = nextCharacter();
                break;
            case 16:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    alienResearchLevel++;
                    prefsEditor.putInt("ALIEN_RESEARCH_LEVEL", alienResearchLevel);
                    prefsEditor.apply();
                }
                break;
            case 17:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(18, R.string.character_19, R.string.sp_quest_18, R.drawable.character_19, R.string.sp_quest_18_l, R.string.sp_quest_18_r,new int[][]{{0, 0, -10, 0},{0, -10, 0, 0}});
                break;
            case 18:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                alienTips = true;
                prefsEditor.putBoolean("ALIEN_TIPS", alienTips);
                prefsEditor.apply();
                addQuestsForStage(18);
                // Stage 18 is set before 93 and 136 are queued, and its quests are added before
                // the stage change.
                pendingStage = 18;
                completeGoal(pendingStage);
                activateGoal(93);
                activateGoal(136);
                break;
            case 19:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(20, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.radar, R.string.title_radar, R.string.details_radar);
                // Card 20 carries the radar effect. The next card is not drawn from nextCharacter
                // here.
                updateEffect(1, new Effect(EFFECT_RADAR, 8));
                effectsChanged = true;
                break;
            case 21:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(22, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.antiradiation, R.string.title_antiradiation, R.string.details_antiradiation);
                updateEffect(1, new Effect(EFFECT_ANTIRADIATION, 8));
                effectsChanged = true;
                break;
            case 23:
                tempQuest = new Quest(24, R.string.empty_string, R.string.continuous_effect, R.drawable.white_card, R.drawable.time_symbol, R.string.title_time, R.string.details_time);
                break;
            case 24:
                tempQuest = new Quest(25, R.string.unknown_character, R.string.sp_quest_25, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 25:
                tempQuest = new Quest(26, R.string.unknown_character, R.string.sp_quest_26, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 26:
                tempQuest = new Quest(27, R.string.unknown_character, R.string.sp_quest_27, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 27:
                tempQuest = new Quest(28, R.string.unknown_character, R.string.sp_quest_28, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{10, 10, 10, 10}, {10, 10, 10, 10}});
                break;
            case 28:
                tempQuest = new Quest(29, R.string.unknown_character, R.string.sp_quest_29, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{-100, -100, -100, -100}, {-100, -100, -100, -100}});
                break;
            case 29:
                tempQuest = new Quest(30, R.string.unknown_character, R.string.sp_quest_30, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 30:
                tempQuest = new Quest(31, R.string.unknown_character, R.string.sp_quest_31, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{50, 50, 50, 50}, {50, 50, 50, 50}});
                break;
            case 31:
                tempQuest = new Quest(32, R.string.empty_string, R.string.empty_string, R.drawable.event_text_card, R.string.card_time_2, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                pendingStage = 32;
                completeGoal(pendingStage);
                // Year 2082 leaves the saved list before stages 119 and 146 are queued.
                specialYears.remove(Integer.valueOf(2082));
                dataStore.saveList("MySpecialYears",specialYears);
                activateGoal(119);
                activateGoal(146);
                updateEffect(2, new Effect(3, -1));
                effectsChanged = true;
                // timeTravelling is cleared on time cards 32 and 119, set again only by cards 169
                // and 178.
                timeTravelling = false;
                break;
            case 33:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                // Cards 33, 34, 35 and 36 run in a fixed order once card 33 gets a zero answer.
                tempQuest = new Quest(34, R.string.character_13, R.string.sp_quest_34, R.drawable.character_13, R.string.sp_quest_34_l, R.string.sp_quest_34_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 34:
                tempQuest = new Quest(35, R.string.character_13, R.string.sp_quest_35, R.drawable.character_13, R.string.sp_quest_35_l, R.string.sp_quest_35_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 35:
                tempQuest = new Quest(36, R.string.character_13, R.string.sp_quest_36, R.drawable.character_13, R.string.sp_quest_36_l, R.string.sp_quest_36_r,new int[][]{{0, 0, 0, -10},{0, 0, 0, 0}});
                break;
            case 36:
                // A zero answer on card 36 starts time travel research. That flag is the
                // first one card 94 checks.
                if(answer != 0)
                    tempQuest = new Quest(38, R.string.character_13, R.string.sp_quest_36, R.drawable.event_text_card, R.string.card_research_locked, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = new Quest(37, R.string.character_13, R.string.sp_quest_36, R.drawable.event_text_card, R.string.card_research_started, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    prefsEditor = prefs.edit();
                    timeTravelResearch = true;
                    prefsEditor.putBoolean("TIME_TRAVEL_RESEARCH", timeTravelResearch);
                    prefsEditor.apply();
                    addQuestsForStage(36);
                    pendingStage = 36;
                    completeGoal(pendingStage);
                    activateGoal(142);
                }
                break;
            case 39:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // Cards 39 and 40 raise TIME_RESEARCH_LEVEL on a zero answer. Cards 41 and 42
                // raise it on a non-zero answer. Taking all four the raising way adds 4.
                timeResearchLevel++;
                prefsEditor.putInt("TIME_RESEARCH_LEVEL", timeResearchLevel);
                prefsEditor.apply();
                break;
            case 40:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                timeResearchLevel++;
                prefsEditor.putInt("TIME_RESEARCH_LEVEL", timeResearchLevel);
                prefsEditor.apply();
                break;
            case 41:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    // This raise happens on the non-zero answer, the opposite of cards 39 and 40.
                    timeResearchLevel++;
                    prefsEditor.putInt("TIME_RESEARCH_LEVEL", timeResearchLevel);
                    prefsEditor.apply();
                    break;
                }
                tempQuest = nextCharacter();
                break;
            case 42:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    timeResearchLevel++;
                    prefsEditor.putInt("TIME_RESEARCH_LEVEL", timeResearchLevel);
                    prefsEditor.apply();
                    break;
                }
                tempQuest = nextCharacter();
                break;
            case 43:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(44,R.string.empty_string,R.string.sp_quest_43,R.drawable.event_text_card,R.string.card_army_failure,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // pendingDeath is assigned 43, 184, 212 or 254 in this method and is never reset
                // here.
                pendingDeath = 43;
                break;
            case 45:
                tempQuest = new Quest(46, R.string.unknown_character, R.string.sp_quest_46, R.drawable.phone_matrix_card, R.string.sp_quest_46_l, R.string.sp_quest_46_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // SECOND_MESSAGE and THIRD_MESSAGE are set as soon as cards 45 and 47 are
                // answered, whichever way.
                secondMessage = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("SECOND_MESSAGE", secondMessage);
                prefsEditor.apply();
                break;
            case 47:
                tempQuest = new Quest(48, R.string.unknown_character, R.string.sp_quest_48, R.drawable.phone_matrix_card, R.string.sp_quest_48_l, R.string.sp_quest_48_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                thirdMessage = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("THIRD_MESSAGE", thirdMessage);
                prefsEditor.apply();
                break;
            case 49:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(50, R.string.character_3, R.string.sp_quest_50, R.drawable.character_03, R.string.sp_quest_50_l, R.string.sp_quest_50_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                // GOVERNOR_SEEN is written on both answers.
                governorSeen = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("GOVERNOR_SEEN", governorSeen);
                prefsEditor.apply();
                break;
            case 51:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(52, R.string.character_3, R.string.sp_quest_52, R.drawable.character_03, R.string.sp_quest_52_l, R.string.sp_quest_52_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 52:
                // The branches are swapped relative to most cards: a non-zero answer continues the
                // governor chain to 53.
                if(answer != 0)
                    tempQuest = new Quest(53, R.string.character_3, R.string.sp_quest_53, R.drawable.character_03, R.string.sp_quest_53_l, R.string.sp_quest_53_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = nextCharacter();
                }
                break;
            case 53:
                if(answer != 0)
                    tempQuest = new Quest(55, R.string.character_3, R.string.sp_quest_55, R.drawable.character_03, R.string.sp_quest_55_l, R.string.sp_quest_55_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = new Quest(54, R.string.character_2, R.string.sp_quest_54, R.drawable.character_02, R.string.sp_quest_54_l, R.string.sp_quest_54_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                }
                break;
            case 55:
                tempQuest = new Quest(56, R.string.empty_string, R.string.sp_quest_55, R.drawable.event_text_card, R.string.card_governor_unmasked_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 56:
                tempQuest = new Quest(57, R.string.character_14, R.string.sp_quest_57, R.drawable.character_14, R.string.sp_quest_57_l, R.string.sp_quest_57_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 57:
                if(answer != 0)
                    tempQuest = new Quest(62, R.string.character_14, R.string.sp_quest_62, R.drawable.character_14, R.string.sp_quest_62_l, R.string.sp_quest_62_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                else
                    tempQuest = new Quest(58, R.string.character_14, R.string.sp_quest_58, R.drawable.character_14, R.string.sp_quest_58_l, R.string.sp_quest_58_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                break;
            case 58:
                tempQuest = new Quest(59, R.string.character_14, R.string.sp_quest_59, R.drawable.character_14, R.string.sp_quest_59_l, R.string.sp_quest_59_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                break;
            case 59:
                if(answer != 0)
                    tempQuest = new Quest(61, R.string.character_14, R.string.sp_quest_61, R.drawable.character_14, R.string.sp_quest_61_l, R.string.sp_quest_61_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                else
                    tempQuest = new Quest(60, R.string.character_14, R.string.sp_quest_60, R.drawable.character_14, R.string.sp_quest_60_l, R.string.sp_quest_60_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                break;
            case 60:
                tempQuest = new Quest(63, R.string.character_14, R.string.sp_quest_63, R.drawable.character_14, R.string.sp_quest_63_l, R.string.sp_quest_63_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                break;
            case 61:
                // Cards 61 and 63 both end at event 93 with stage 93 set and GOVERNOR_UNMASKED
                // stored.
                tempQuest = new Quest(93, R.string.empty_string, R.string.sp_quest_63, R.drawable.event_text_card, R.string.card_governor_unmasked_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                pendingStage = 93;
                completeGoal(pendingStage);
                governorUnmasked = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("GOVERNOR_UNMASKED", governorUnmasked);
                prefsEditor.apply();
                break;
            case 62:
                tempQuest = new Quest(63, R.string.character_14, R.string.sp_quest_63, R.drawable.character_14, R.string.sp_quest_63_l,  R.string.sp_quest_63_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 63:
                tempQuest = new Quest(93, R.string.empty_string, R.string.sp_quest_63, R.drawable.event_text_card, R.string.card_governor_unmasked_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                pendingStage = 93;
                completeGoal(pendingStage);
                governorUnmasked = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("GOVERNOR_UNMASKED", governorUnmasked);
                prefsEditor.apply();
                break;
            case 64:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = new Quest(65, R.string.character_13, R.string.sp_quest_65, R.drawable.character_13, R.string.sp_quest_65_l, R.string.sp_quest_65_r,new int[][]{{0, 0, 0, 0},{0, -10, 0, 0}});
                }
                break;
            case 65:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(66, R.string.empty_string, R.string.sp_quest_65, R.drawable.event_text_card, R.string.card_lover_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 66:
                tempQuest = new Quest(67, R.string.character_13, R.string.sp_quest_67, R.drawable.character_13, R.string.sp_quest_67_l, R.string.sp_quest_67_r,new int[][]{{0, 5, 0, 0},{0, -10, 0, 0}});
                break;
            case 67:
                if(answer != 0)
                    tempQuest = new Quest(69, R.string.empty_string, R.string.sp_quest_67, R.drawable.event_text_card, R.string.card_lover_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(68, R.string.empty_string, R.string.sp_quest_67, R.drawable.event_text_card, R.string.card_lover_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 68:
                tempQuest = new Quest(70, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.lover, R.string.title_lover, R.string.details_lover);
                // Card 68 is the only path here that stores IS_LOVER_ONCE. It also adds the lover
                // effect.
                updateEffect(1, new Effect(EFFECT_LOVER, 4));
                effectsChanged = true;
                isLoverOnce = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("IS_LOVER_ONCE", isLoverOnce);
                prefsEditor.apply();
                break;
            case 71:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(73, R.string.character_2, R.string.sp_quest_73, R.drawable.character_02, R.string.sp_quest_73_l, R.string.sp_quest_73_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                // Stage 78 is queued and PROJECT_STOLEN stored on either answer. Card 72 stores
                // the flag too but queues nothing.
                activateGoal(78);
                projectStolen = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PROJECT_STOLEN", projectStolen);
                prefsEditor.apply();
                break;
            case 72:
                if(answer != 0)
                    tempQuest = new Quest(75, R.string.character_3, R.string.sp_quest_75, R.drawable.character_03, R.string.sp_quest_75_l, R.string.sp_quest_75_r,new int[][]{{0, 0, 0, 0},{0, -10, 0, 0}});
                else
                    tempQuest = new Quest(73, R.string.character_2, R.string.sp_quest_73, R.drawable.character_02, R.string.sp_quest_73_l, R.string.sp_quest_73_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                projectStolen = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PROJECT_STOLEN", projectStolen);
                prefsEditor.apply();
                break;
            case 73:
                if(answer != 0) {
                    tempQuest = new Quest(74, R.string.empty_string, R.string.sp_quest_73, R.drawable.event_text_card, R.string.card_general_angry, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                else
                    tempQuest = nextCharacter();
                break;
            case 75:
                if(answer != 0) {
                    tempQuest = new Quest(76, R.string.empty_string, R.string.sp_quest_75, R.drawable.event_text_card, R.string.card_governor_angry, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                else
                    tempQuest = nextCharacter();
                break;
            case 77:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = nextCharacter();
                    addQuestsForStage(78);
                    homeMoving = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("HOME_MOVING", homeMoving);
                    prefsEditor.apply();
                }
                // Card 77 leaves quests on either answer. Only a zero answer adds stage 78 quests
                // and HOME_MOVING.
                doneQuest = new Quest(77, R.string.character_9, R.string.sp_quest_77, R.drawable.character_09, R.string.sp_quest_77_l, R.string.sp_quest_77_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 78:
                tempQuest = new Quest(79, R.string.empty_string, R.string.sp_quest_78, R.drawable.event_text_card, R.string.card_box_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // Card 78 sets stage 78, queues 91 and retires itself from quests.
                pendingStage = 78;
                completeGoal(pendingStage);
                activateGoal(91);
                doneQuest = new Quest(78, R.string.character_9, R.string.sp_quest_78, R.drawable.character_09, R.string.sp_quest_78_l, R.string.sp_quest_78_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 79:
                tempQuest = new Quest(80, R.string.character_9, R.string.sp_quest_80, R.drawable.character_09, R.string.sp_quest_80_l, R.string.sp_quest_80_r,new int[][]{{0, 10, 0, 0},{0, 0, 0, 0}});
                // Stage 82 quests are added and PROJECT_FOUND stored, then cards 71 and 72 leave
                // quests once each.
                addQuestsForStage(82);
                projectFound = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PROJECT_FOUND", projectFound);
                prefsEditor.apply();
                doneQuest = new Quest(71, R.string.character_13, R.string.sp_quest_71, R.drawable.character_13, R.string.sp_quest_71_l, R.string.sp_quest_71_r,new int[][]{{0, 0, 0, 0},{0, 10, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                doneQuest = new Quest(72, R.string.character_13, R.string.sp_quest_72, R.drawable.character_13, R.string.sp_quest_72_l, R.string.sp_quest_72_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 80:
                if(answer != 0)
                    tempQuest = new Quest(81, R.string.character_9, R.string.sp_quest_81, R.drawable.character_09, R.string.sp_quest_81_l, R.string.sp_quest_81_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                else
                    tempQuest = nextCharacter();
                break;
            case 82:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(83, R.string.empty_string, R.string.sp_quest_82, R.drawable.event_text_card, R.string.card_clou_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                // Card 82 retires itself whichever answer is given. Only a zero answer opens the
                // event at 83.
                doneQuest = new Quest(82, R.string.character_13, R.string.sp_quest_82, R.drawable.character_13, R.string.sp_quest_82_l, R.string.sp_quest_82_r,new int[][]{{0, 0, 0, 0},{0, -10, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 83:
                tempQuest = new Quest(84, R.string.character_13, R.string.sp_quest_84, R.drawable.character_13, R.string.sp_quest_84_l, R.string.sp_quest_84_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 84:
                tempQuest = new Quest(85, R.string.character_13, R.string.sp_quest_85, R.drawable.character_13, R.string.sp_quest_85_l, R.string.sp_quest_85_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 85:
                tempQuest = new Quest(86, R.string.character_13, R.string.sp_quest_86, R.drawable.character_13, R.string.sp_quest_86_l, R.string.sp_quest_86_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 86:
                tempQuest = new Quest(87, R.string.character_13, R.string.sp_quest_87, R.drawable.character_13, R.string.sp_quest_87_l, R.string.sp_quest_87_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 87:
                tempQuest = new Quest(88, R.string.character_13, R.string.sp_quest_88, R.drawable.character_13, R.string.sp_quest_88_l, R.string.sp_quest_88_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 88:
                tempQuest = new Quest(89, R.string.character_13, R.string.sp_quest_89, R.drawable.character_13, R.string.sp_quest_89_l, R.string.sp_quest_89_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 89:
                tempQuest = new Quest(90, R.string.character_13, R.string.sp_quest_90, R.drawable.character_13, R.string.sp_quest_90_l, R.string.sp_quest_90_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 90:
                tempQuest = new Quest(91, R.string.character_13, R.string.sp_quest_91, R.drawable.character_13, R.string.sp_quest_91_l, R.string.sp_quest_91_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 91:
                tempQuest = new Quest(92, R.string.empty_string, R.string.sp_quest_91, R.drawable.event_text_card, R.string.card_clou_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // Stage 91 quests are added before stage 91 is set, together with
                // PRESIDENT_REVEALED.
                addQuestsForStage(91);
                pendingStage = 91;
                completeGoal(pendingStage);
                presidentRevealed = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PRESIDENT_REVEALED", presidentRevealed);
                prefsEditor.apply();
                break;
            case 94:
                if (answer != 0){
                    tempQuest = nextCharacter();
                } else {
                    // The checks run in a fixed order: time research, fool tips, hacker tips,
                    // cleric tips, security, then the leader outcome. The first flag still false
                    // decides the card, so reordering them changes which storyline this card leads
                    // into.
                    if (timeTravelResearch) {
                        if(foolTips) {
                            if (hackerTips) {
                                if (clericTips) {
                                    if (securityOn) {
                                        if (leaderFriend || leaderFoe){
                                            // With either leader outcome recorded, the returned
                                            // card 206 is marked ready before it goes back to
                                            // the caller.
                                            tempQuest = new Quest(206, R.string.creator, R.string.sp_quest_206, R.drawable.creator, R.string.sp_quest_206_l, R.string.sp_quest_206_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                                            tempQuest.setReady(true);
                                        } else {
                                            // Up to two copies of quest 406 leave quests when 308
                                            // is offered from here, matching what accepting card
                                            // 406 does.
                                            tempQuest = new Quest(308, R.string.character_25, R.string.sp_quest_308, R.drawable.character_25, R.string.sp_quest_308_l, R.string.sp_quest_308_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                            doneQuest = new Quest(406, R.string.character_10, R.string.sp_quest_406, R.drawable.character_10, R.string.sp_quest_406_l, R.string.sp_quest_406_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                            doneQuest.setReady(true);
                                            quests.remove(doneQuest);
                                            quests.remove(doneQuest);
                                        }
                                    } else {
                                        // Same result as a zero answer on card 276: security on,
                                        // stage 277 set, and 276 taken out of quests. The one
                                        // difference is that stage 278 quests are not added on
                                        // this path.
                                        tempQuest = new Quest(277, R.string.character_12, R.string.sp_quest_277, R.drawable.character_12, R.string.sp_quest_277_l, R.string.sp_quest_277_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                        prefsEditor = prefs.edit();
                                        securityOn = true;
                                        prefsEditor.putBoolean("SECURITY_ON", securityOn);
                                        prefsEditor.apply();
                                        pendingStage = 277;
                                        completeGoal(pendingStage);
                                        doneQuest = new Quest(276, R.string.character_9, R.string.sp_quest_276, R.drawable.character_09, R.string.sp_quest_276_l, R.string.sp_quest_276_r, new int[][]{{0,0,0,-10},{0,0,0,0}});
                                        doneQuest.setReady(true);
                                        quests.remove(doneQuest);
                                    }
                                } else {
                                    // The card is removed from quests here and again at the end of
                                    // the method, so up to two equal entries disappear. Cards 144
                                    // and 33 below behave the same way.
                                    tempQuest = new Quest(188, R.string.character_1, R.string.sp_quest_188, R.drawable.character_01, R.string.sp_quest_188_l, R.string.sp_quest_188_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0,-15}});
                                    tempQuest.setReady(true);
                                    quests.remove(tempQuest);
                                }
                            } else {
                                tempQuest = new Quest(144, R.string.character_9, R.string.sp_quest_144, R.drawable.character_09, R.string.sp_quest_144_l, R.string.sp_quest_144_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                tempQuest.setReady(true);
                                quests.remove(tempQuest);
                            }
                        }else{
                            // Mirrors a zero answer on card 192: FOOL_TIPS stored, stage 192 set,
                            // and 192 itself taken out of quests.
                            tempQuest = new Quest(193, R.string.character_17, R.string.sp_quest_193, R.drawable.character_17, R.string.sp_quest_193_l, R.string.sp_quest_193_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                            prefsEditor = prefs.edit();
                            foolTips = true;
                            prefsEditor.putBoolean("FOOL_TIPS", foolTips);
                            prefsEditor.apply();
                            pendingStage = 192;
                            completeGoal(pendingStage);
                            doneQuest = new Quest(192, R.string.character_1, R.string.sp_quest_192, R.drawable.character_01, R.string.sp_quest_192_l, R.string.sp_quest_192_r, new int[][]{{0,0,0,0},{0,-15,0,-15}});
                            doneQuest.setReady(true);
                            quests.remove(doneQuest);
                        }
                    } else {
                        tempQuest = new Quest(33, R.string.character_6, R.string.sp_quest_33, R.drawable.character_06, R.string.sp_quest_33_l, R.string.sp_quest_33_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                        tempQuest.setReady(true);
                        quests.remove(tempQuest);
                    }
                    prefsEditor = prefs.edit();
                    // Only a zero answer spends one AMOUNT_ITEM_2. The read defaults to 0,
                    // so with no stored count the saved value becomes -1.
                    prefsEditor.putInt("AMOUNT_ITEM_2", prefs.getInt("AMOUNT_ITEM_2", 0) - 1);
                    prefsEditor.apply();
                }
                // Up to four copies of card 94 leave quests, whichever answer was given.
                doneQuest = new Quest(94, R.string.creator, R.string.sp_quest_94, R.drawable.creator, R.string.sp_quest_94_l, R.string.sp_quest_94_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 95:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // Grants three AMOUNT_ITEM_3. The read defaults to 0, so the first grant stores 3.
                // Card 303 spends one of them.
                prefsEditor.putInt("AMOUNT_ITEM_3", prefs.getInt("AMOUNT_ITEM_3",0)+3);
                prefsEditor.apply();
                break;
            case 96:
                // Cards 96 to 99 form a ladder. A non-zero answer climbs to the next card, a zero
                // answer returns to 95, and card 100 always returns to 95.
                if(answer != 0)
                    tempQuest = new Quest(97, R.string.creator, R.string.sp_quest_97, R.drawable.creator, R.string.sp_quest_97_l, R.string.sp_quest_97_r, new int[][]{{0, 20, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 97:
                if(answer != 0)
                    tempQuest = new Quest(98, R.string.creator, R.string.sp_quest_98, R.drawable.creator, R.string.sp_quest_98_l, R.string.sp_quest_98_r, new int[][]{{0, 0, 20, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 98:
                if(answer != 0)
                    tempQuest = new Quest(99, R.string.creator, R.string.sp_quest_99, R.drawable.creator, R.string.sp_quest_99_l, R.string.sp_quest_99_r, new int[][]{{20, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 99:
                if(answer != 0)
                    tempQuest = new Quest(100, R.string.creator, R.string.sp_quest_100, R.drawable.creator, R.string.sp_quest_100_l, R.string.sp_quest_100_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 100:
                tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 101:
                tempQuest = nextCharacter();
                doneQuest = new Quest(101, R.string.creator, R.string.sp_quest_101, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                helper101Shown = true;
                prefsEditor = prefs.edit();
                // The flag is stored under HELPER_101, which loadFlags reads back. Cards
                // 102 and 103 follow the same pattern with HELPER_102 and HELPER_103.
                prefsEditor.putBoolean("HELPER_101", helper101Shown);
                prefsEditor.apply();
                break;
            case 102:
                tempQuest = nextCharacter();
                doneQuest = new Quest(102, R.string.creator, R.string.sp_quest_102, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                helper102Shown = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("HELPER_102", helper102Shown);
                prefsEditor.apply();
                break;
            case 103:
                tempQuest = nextCharacter();
                doneQuest = new Quest(103, R.string.creator, R.string.sp_quest_103, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                helper103Shown = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("HELPER_103", helper103Shown);
                prefsEditor.apply();
                break;
            case 104:
                if(answer != 0) {
                    tempQuest = new Quest(105, R.string.creator, R.string.sp_quest_105, R.drawable.creator, R.string.sp_quest_105_l, R.string.sp_quest_105_r, new int[][]{{15, 15, 15, 15}, {-15, -15, -15, -15}});
                    // Year 2085 leaves the list on every path through cards 104 and 106 except a
                    // zero answer on 104, which goes on to card 106.
                    specialYears.remove(Integer.valueOf(2085));
                    dataStore.saveList("MySpecialYears",specialYears);
                } else
                    tempQuest = new Quest(106, R.string.creator, R.string.sp_quest_106, R.drawable.creator, R.string.sp_quest_106_l, R.string.sp_quest_106_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 106:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    specialYears.remove(Integer.valueOf(2085));
                    dataStore.saveList("MySpecialYears",specialYears);
                } else{
                    tempQuest = new Quest(107, R.string.creator, R.string.sp_quest_107, R.drawable.creator, R.string.sp_quest_107_l, R.string.sp_quest_107_r, new int[][]{{15, 15, 15, 15}, {-15, -15, -15, -15}});
                    openStoreListing();
                    specialYears.remove(Integer.valueOf(2085));
                    dataStore.saveList("MySpecialYears",specialYears);
                    // GAME_REVIEWED is stored only after a zero answer on card 106.
                    gameReviewed = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("GAME_REVIEWED", gameReviewed);
                    prefsEditor.apply();
                }
                break;
            case 108:
                tempQuest = new Quest(109, R.string.creator, R.string.sp_quest_109, R.drawable.creator, R.string.sp_quest_109_l, R.string.sp_quest_109_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 109:
                tempQuest = new Quest(110, R.string.creator, R.string.sp_quest_110, R.drawable.creator, R.string.sp_quest_110_l, R.string.sp_quest_110_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // adsPending lives in memory only. Card 110 clears it on either answer.
                adsPending = true;
                break;
            case 110:
                prefsEditor = prefs.edit();
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(111, R.string.creator, R.string.sp_quest_111, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                // Year 2083 leaves the saved list and ADS_WARNING is stored, whichever answer is
                // given.
                specialYears.remove(Integer.valueOf(2083));
                dataStore.saveList("MySpecialYears",specialYears);
                adsPending = false;
                adsWarning = true;
                prefsEditor.putBoolean("ADS_WARNING", adsWarning);
                prefsEditor.apply();
                break;
            case 112:
                tempQuest = new Quest(113, R.string.empty_string, R.string.continuous_effect, R.drawable.white_card, R.drawable.time_symbol, R.string.title_time, R.string.details_time);
                break;
            case 113:
                tempQuest = new Quest(114, R.string.unknown_character, R.string.sp_quest_114, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 114:
                tempQuest = new Quest(115, R.string.unknown_character, R.string.sp_quest_115, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 115:
                tempQuest = new Quest(116, R.string.unknown_character, R.string.sp_quest_116, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 116:
                tempQuest = new Quest(117, R.string.unknown_character, R.string.sp_quest_117, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{-10, -10, -10, -10}, {-10, -10, -10, -10}});
                break;
            case 117:
                tempQuest = new Quest(118, R.string.unknown_character, R.string.sp_quest_118, R.drawable.character_20, R.string.empty_string, R.string.empty_string,new int[][]{{10, 10, 10, 10}, {10, 10, 10, 10}});
                break;
            case 118:
                tempQuest = new Quest(119, R.string.empty_string, R.string.empty_string, R.drawable.event_text_card, R.string.card_time_2, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                pendingStage = 119;
                completeGoal(pendingStage);
                // Card 118 removes year 2119. The matching card 31 removes 2082.
                specialYears.remove(Integer.valueOf(2119));
                dataStore.saveList("MySpecialYears",specialYears);
                updateEffect(2, new Effect(3, -1));
                effectsChanged = true;
                timeTravelling = false;
                break;
            case 120:
                tempQuest = new Quest(121, R.string.character_3, R.string.sp_quest_121, R.drawable.character_03, R.string.sp_quest_121_l, R.string.sp_quest_121_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 121:
                tempQuest = new Quest(122, R.string.character_3, R.string.sp_quest_122, R.drawable.character_03, R.string.sp_quest_122_l, R.string.sp_quest_122_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 122:
                tempQuest = new Quest(123, R.string.character_3, R.string.sp_quest_123, R.drawable.character_03, R.string.sp_quest_123_l, R.string.sp_quest_123_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 123:
                tempQuest = new Quest(124, R.string.character_3, R.string.sp_quest_124, R.drawable.character_03, R.string.sp_quest_124_l, R.string.sp_quest_124_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 124:
                tempQuest = new Quest(125, R.string.character_3, R.string.sp_quest_125, R.drawable.character_03, R.string.sp_quest_125_l, R.string.sp_quest_125_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // Stage 126 quests are added before removeCharacter19Quests runs. KENNY_ROSWELL is
                // then stored.
                addQuestsForStage(126);
                removeCharacter19Quests();
                kennyRoswell = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("KENNY_ROSWELL", kennyRoswell);
                prefsEditor.apply();
                break;
            case 126:
                if(answer != 0)
                    tempQuest = new Quest(127, R.string.alien_name, R.string.sp_quest_127, R.drawable.character_19, R.string.sp_quest_127_l, R.string.sp_quest_127_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else{
                    tempQuest = new Quest(128, R.string.alien_name, R.string.sp_quest_128, R.drawable.character_19, R.string.sp_quest_128_l, R.string.sp_quest_128_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                doneQuest = new Quest(126, R.string.alien_name, R.string.sp_quest_126, R.drawable.character_19, R.string.sp_quest_126_l, R.string.sp_quest_126_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                // Up to two copies of card 126 leave quests on either answer.
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 128:
                tempQuest = new Quest(129, R.string.alien_name, R.string.sp_quest_129, R.drawable.character_19, R.string.sp_quest_129_l, R.string.sp_quest_129_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 129:
                tempQuest = new Quest(130, R.string.alien_name, R.string.sp_quest_130, R.drawable.character_19, R.string.sp_quest_130_l, R.string.sp_quest_130_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 130:
                tempQuest = new Quest(131, R.string.alien_name, R.string.sp_quest_131, R.drawable.character_19, R.string.sp_quest_131_l, R.string.sp_quest_131_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 131:
                tempQuest = new Quest(132, R.string.alien_name, R.string.sp_quest_132, R.drawable.character_19, R.string.sp_quest_132_l, R.string.sp_quest_132_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 132:
                tempQuest = new Quest(133, R.string.alien_name, R.string.sp_quest_133, R.drawable.character_19, R.string.sp_quest_133_l, R.string.sp_quest_133_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 133:
                tempQuest = new Quest(134, R.string.alien_name, R.string.sp_quest_134, R.drawable.character_19, R.string.sp_quest_134_l, R.string.sp_quest_134_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 134:
                tempQuest = new Quest(135, R.string.alien_name, R.string.sp_quest_135, R.drawable.character_19, R.string.sp_quest_135_l, R.string.sp_quest_135_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 135:
                tempQuest = nextCharacter();
                // Card 135 adds stage 136 quests, sets the stage and stores KENNY_TIPS. No branch
                // depends on the answer.
                addQuestsForStage(136);
                pendingStage = 136;
                completeGoal(pendingStage);
                kennyTips = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("KENNY_TIPS", kennyTips);
                prefsEditor.apply();
                break;
            case 137:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = new Quest(138, R.string.empty_string, R.string.sp_quest_137, R.drawable.event_text_card, R.string.card_hacker_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 138:
                tempQuest = new Quest(139,R.string.character_18, R.string.sp_quest_139, R.drawable.character_18, R.string.sp_quest_139_l, R.string.sp_quest_139_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 139:
                if(answer != 0)
                    tempQuest = new Quest(141,R.string.character_18, R.string.sp_quest_141, R.drawable.character_18, R.string.sp_quest_141_l, R.string.sp_quest_141_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(140,R.string.character_18, R.string.sp_quest_140, R.drawable.character_18, R.string.sp_quest_140_l, R.string.sp_quest_140_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 140:
                if(answer != 0)
                    tempQuest = new Quest(143,R.string.character_18, R.string.sp_quest_143, R.drawable.character_18, R.string.sp_quest_143_l, R.string.sp_quest_143_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    // Cards 140 and 141 share this outcome. A zero answer sets stage 142 and
                    // stores COMBINED_TIME_RESEARCH.
                    tempQuest = new Quest(142, R.string.character_18, R.string.sp_quest_142, R.drawable.character_18, R.string.sp_quest_142_l, R.string.sp_quest_142_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(142);
                    pendingStage = 142;
                    completeGoal(pendingStage);
                    combinedTimeResearch = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("COMBINED_TIME_RESEARCH", combinedTimeResearch);
                    prefsEditor.apply();
                }
                break;
            case 141:
                if(answer != 0)
                    tempQuest = new Quest(143,R.string.character_18, R.string.sp_quest_143, R.drawable.character_18, R.string.sp_quest_143_l, R.string.sp_quest_143_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = new Quest(142, R.string.character_18, R.string.sp_quest_142, R.drawable.character_18, R.string.sp_quest_142_l, R.string.sp_quest_142_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(142);
                    pendingStage = 142;
                    completeGoal(pendingStage);
                    combinedTimeResearch = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("COMBINED_TIME_RESEARCH", combinedTimeResearch);
                    prefsEditor.apply();
                }
                break;
            case 144:
                tempQuest = new Quest(145, R.string.character_9, R.string.sp_quest_145, R.drawable.character_09, R.string.sp_quest_145_l, R.string.sp_quest_145_r,new int[][]{{0, 0, 0, 0},{0, -31, -15, -15}});
                break;
            case 145:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(146, R.string.empty_string, R.string.sp_quest_145, R.drawable.event_text_card, R.string.card_hacker_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 146:
                tempQuest = new Quest(147,R.string.character_18, R.string.sp_quest_147, R.drawable.character_18, R.string.sp_quest_147_l, R.string.sp_quest_147_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // Card 146 stores HACKER_TIPS. Card 94 checks that flag third.
                addQuestsForStage(146);
                pendingStage = 146;
                completeGoal(pendingStage);
                hackerTips = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("HACKER_TIPS", hackerTips);
                prefsEditor.apply();
                break;
            case 147:
                if(answer != 0)
                    tempQuest = new Quest(149,R.string.character_18, R.string.sp_quest_149, R.drawable.character_18, R.string.sp_quest_149_l, R.string.sp_quest_149_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(148,R.string.character_18, R.string.sp_quest_148, R.drawable.character_18, R.string.sp_quest_148_l, R.string.sp_quest_148_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 148:
                if(answer != 0)
                    tempQuest = new Quest(149,R.string.character_18, R.string.sp_quest_149, R.drawable.character_18, R.string.sp_quest_149_l, R.string.sp_quest_149_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(150,R.string.character_18, R.string.sp_quest_150, R.drawable.character_18, R.string.sp_quest_150_l, R.string.sp_quest_150_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 149:
                tempQuest = new Quest(150,R.string.character_18, R.string.sp_quest_150, R.drawable.character_18, R.string.sp_quest_150_l, R.string.sp_quest_150_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 150:
                tempQuest = new Quest(151,R.string.character_18, R.string.sp_quest_151, R.drawable.character_18, R.string.sp_quest_151_l, R.string.sp_quest_151_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 151:
                tempQuest = new Quest(152, R.string.empty_string, R.string.sp_quest_151, R.drawable.event_text_card, R.string.card_hacker_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 153:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = new Quest(154,R.string.empty_string, R.string.sp_quest_153, R.drawable.event_text_card, R.string.card_clou_3, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 154:
                tempQuest = new Quest(155,R.string.character_13, R.string.sp_quest_155, R.drawable.character_13, R.string.sp_quest_155_l, R.string.sp_quest_155_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 155:
                tempQuest = new Quest(156,R.string.character_13, R.string.sp_quest_156, R.drawable.character_13, R.string.sp_quest_156_l, R.string.sp_quest_156_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 156:
                tempQuest = new Quest(157,R.string.character_13, R.string.sp_quest_157, R.drawable.character_13, R.string.sp_quest_157_l, R.string.sp_quest_157_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 157:
                tempQuest = new Quest(158,R.string.character_13, R.string.sp_quest_158, R.drawable.character_13, R.string.sp_quest_158_l, R.string.sp_quest_158_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 158:
                tempQuest = new Quest(159,R.string.empty_string, R.string.sp_quest_158, R.drawable.event_text_card, R.string.card_clou_4, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 159:
                tempQuest = new Quest(160,R.string.character_13, R.string.sp_quest_160, R.drawable.character_13, R.string.sp_quest_160_l, R.string.sp_quest_160_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 160:
                tempQuest = new Quest(161,R.string.character_15, R.string.sp_quest_161, R.drawable.character_15, R.string.sp_quest_161_l, R.string.sp_quest_161_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 161:
                tempQuest = new Quest(162,R.string.character_15, R.string.sp_quest_162, R.drawable.character_15, R.string.sp_quest_162_l, R.string.sp_quest_162_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 162:
                tempQuest = new Quest(163,R.string.character_15, R.string.sp_quest_163, R.drawable.character_15, R.string.sp_quest_163_l, R.string.sp_quest_163_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 163:
                tempQuest = new Quest(164,R.string.character_15, R.string.sp_quest_164, R.drawable.character_15, R.string.sp_quest_164_l, R.string.sp_quest_164_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 164:
                tempQuest = new Quest(165,R.string.character_15, R.string.sp_quest_165, R.drawable.character_15, R.string.sp_quest_165_l, R.string.sp_quest_165_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 165:
                tempQuest = new Quest(166,R.string.character_15, R.string.sp_quest_166, R.drawable.character_15, R.string.sp_quest_166_l, R.string.sp_quest_166_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 166:
                if(answer != 0){
                    tempQuest = new Quest(167,R.string.character_15, R.string.sp_quest_167, R.drawable.character_15, R.string.sp_quest_167_l, R.string.sp_quest_167_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    // endingSeen is set only on the non-zero answer, one card before end card 168.
                    endingSeen = true;
                }else{
                    tempQuest = new Quest(169,R.string.character_15, R.string.sp_quest_169, R.drawable.character_15, R.string.sp_quest_169_l, R.string.sp_quest_169_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 167:
                tempQuest = new Quest(168, R.string.empty_string, R.string.end_1, R.drawable.end_card_1, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // The stage id matches the id of the end card it accompanies: 168, 177 or 183.
                completeGoal(168);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
                break;
            case 169:
                tempQuest = new Quest(170, R.string.empty_string, R.string.continuous_effect, R.drawable.white_card, R.drawable.time_symbol, R.string.title_time, R.string.details_time);
                // timeTravelling is turned back on together with Effect(3, 1). Card 178 does the
                // same.
                timeTravelling = true;
                updateEffect(1, new Effect(3, 1));
                effectsChanged = true;
                break;
            case 170:
                tempQuest = new Quest(171, R.string.character_20, R.string.sp_quest_171, R.drawable.character_20, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 171:
                tempQuest = new Quest(172, R.string.character_15, R.string.sp_quest_172, R.drawable.character_15, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 172:
                tempQuest = new Quest(173, R.string.character_20, R.string.sp_quest_173, R.drawable.character_20, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 173:
                tempQuest = new Quest(174, R.string.character_15, R.string.sp_quest_174, R.drawable.character_15, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 174:
                tempQuest = new Quest(175, R.string.character_20, R.string.sp_quest_175, R.drawable.character_20, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 175:
                tempQuest = new Quest(176, R.string.character_20, R.string.sp_quest_176, R.drawable.character_20, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // endingSeen is set one card before each end card, here before 177.
                endingSeen = true;
                break;
            case 176:
                tempQuest = new Quest(177, R.string.empty_string, R.string.end_2, R.drawable.end_card_2, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                completeGoal(177);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_2");
                break;
            case 178:
                tempQuest = new Quest(179, R.string.empty_string, R.string.continuous_effect, R.drawable.white_card, R.drawable.time_symbol, R.string.title_time, R.string.details_time);
                timeTravelling = true;
                updateEffect(1, new Effect(3, 1));
                effectsChanged = true;
                break;
            case 179:
                tempQuest = new Quest(180, R.string.character_20, R.string.sp_quest_180, R.drawable.character_20, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 180:
                tempQuest = new Quest(181, R.string.character_20, R.string.sp_quest_181, R.drawable.character_20, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 181:
                tempQuest = new Quest(182, R.string.character_20, R.string.sp_quest_182, R.drawable.character_20, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                endingSeen = true;
                break;
            case 182:
                tempQuest = new Quest(183, R.string.empty_string, R.string.end_3, R.drawable.end_card_3, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                completeGoal(183);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_3");
                break;
            case 184:
                if(answer != 0) {
                    tempQuest = new Quest(185, R.string.empty_string, R.string.sp_quest_184, R.drawable.event_text_card, R.string.card_brioches_failure, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    pendingDeath = 184;
                } else
                    tempQuest = nextCharacter();
                break;
            case 186:
                if(answer != 0) {
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(187, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.euro, R.string.title_euro, R.string.details_euro);
                updateEffect(1, new Effect(EFFECT_EURO, 8));
                effectsChanged = true;
                break;
            case 188:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(189, R.string.character_16, R.string.sp_quest_189, R.drawable.character_16, R.string.sp_quest_189_l, R.string.sp_quest_189_r, new int[][]{{0, 10, -10, 0}, {0, -10, 10, 0}});
                break;
            case 189:
                if(answer != 0)
                    tempQuest = new Quest(191, R.string.character_16, R.string.sp_quest_191, R.drawable.character_16, R.string.sp_quest_191_l, R.string.sp_quest_191_r, new int[][]{{0, 10, -10, 0}, {0, -10, 10, 0}});
                else
                    tempQuest = new Quest(190, R.string.character_16, R.string.sp_quest_190, R.drawable.character_16, R.string.sp_quest_190_l, R.string.sp_quest_190_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 190:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    clericTips = true;
                    prefsEditor.putBoolean("CLERIC_TIPS", clericTips);
                    prefsEditor.apply();
                    // A zero answer on card 190 stores CLERIC_TIPS, adds stage 190 quests and sets
                    // the stage. CLERIC_TIPS is checked fourth in card 94.
                    addQuestsForStage(190);
                    pendingStage = 190;
                    completeGoal(pendingStage);
                }
                break;
            case 191:
                tempQuest = new Quest(190, R.string.character_16, R.string.sp_quest_190, R.drawable.character_16, R.string.sp_quest_190_l, R.string.sp_quest_190_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 192:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else {
                    // A zero answer on card 192 stores FOOL_TIPS and sets stage 192. Card 94
                    // reaches the same state through its own branch.
                    tempQuest = new Quest(193, R.string.character_17, R.string.sp_quest_193, R.drawable.character_17, R.string.sp_quest_193_l, R.string.sp_quest_193_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    prefsEditor = prefs.edit();
                    foolTips = true;
                    prefsEditor.putBoolean("FOOL_TIPS", foolTips);
                    prefsEditor.apply();
                    pendingStage = 192;
                    completeGoal(pendingStage);
                }
                break;
            case 193:
                if(answer != 0)
                    tempQuest = new Quest(195, R.string.character_17, R.string.sp_quest_195, R.drawable.character_17, R.string.sp_quest_195_l, R.string.sp_quest_195_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(194, R.string.character_17, R.string.sp_quest_194, R.drawable.character_17, R.string.sp_quest_194_l, R.string.sp_quest_194_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 194:
                if(answer != 0)
                    tempQuest = new Quest(197, R.string.character_17, R.string.sp_quest_197, R.drawable.character_17, R.string.sp_quest_197_l, R.string.sp_quest_197_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(196, R.string.character_17, R.string.sp_quest_196, R.drawable.character_17, R.string.sp_quest_196_l, R.string.sp_quest_196_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 195:
                if(answer != 0)
                    tempQuest = new Quest(197, R.string.character_17, R.string.sp_quest_197, R.drawable.character_17, R.string.sp_quest_197_l, R.string.sp_quest_197_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(196, R.string.character_17, R.string.sp_quest_196, R.drawable.character_17, R.string.sp_quest_196_l, R.string.sp_quest_196_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 196:
                if(answer != 0)
                    tempQuest = new Quest(198, R.string.character_17, R.string.sp_quest_198, R.drawable.character_17, R.string.sp_quest_198_l, R.string.sp_quest_198_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(199, R.string.character_17, R.string.sp_quest_199, R.drawable.character_17, R.string.sp_quest_199_l, R.string.sp_quest_199_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 197:
                if(answer != 0)
                    tempQuest = new Quest(198, R.string.character_17, R.string.sp_quest_198, R.drawable.character_17, R.string.sp_quest_198_l, R.string.sp_quest_198_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(199, R.string.character_17, R.string.sp_quest_199, R.drawable.character_17, R.string.sp_quest_199_l, R.string.sp_quest_199_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 198:
                if(answer != 0){
                    // A non-zero answer on card 198 or 199 leads to card 201 and stores FOOL_JAIL.
                    // A zero answer leads to 200.
                    tempQuest = new Quest(201, R.string.empty_string, R.string.sp_quest_198, R.drawable.event_text_card, R.string.card_fool_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    addQuestsForStage(201);
                    prefsEditor = prefs.edit();
                    foolJail = true;
                    prefsEditor.putBoolean("FOOL_JAIL", foolJail);
                    prefsEditor.apply();
                }else {
                    tempQuest = new Quest(200, R.string.empty_string, R.string.sp_quest_198, R.drawable.event_text_card, R.string.card_fool_1, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(200);
                }
                break;
            case 199:
                if(answer != 0){
                    tempQuest = new Quest(201, R.string.empty_string, R.string.sp_quest_199, R.drawable.event_text_card, R.string.card_fool_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    addQuestsForStage(201);
                    prefsEditor = prefs.edit();
                    foolJail = true;
                    prefsEditor.putBoolean("FOOL_JAIL", foolJail);
                    prefsEditor.apply();
                }else {
                    tempQuest = new Quest(200, R.string.empty_string, R.string.sp_quest_199, R.drawable.event_text_card, R.string.card_fool_1, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(200);
                }
                break;
            case 202:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // Card 202 clears FOOL_JAIL, retires itself and adds the same stage 200 quests
                // that the non-jail path adds.
                foolJail = false;
                prefsEditor.putBoolean("FOOL_JAIL", foolJail);
                prefsEditor.apply();
                doneQuest = new Quest(202, R.string.character_9, R.string.sp_quest_202, R.drawable.character_09, R.string.sp_quest_202_l, R.string.sp_quest_202_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                addQuestsForStage(200);
                break;
            case 203:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(204, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.church, R.string.title_church, R.string.details_church);
                    addQuestsForStage(204);
                    // CHURCH_REFOUND is set here and cleared by a zero answer on card 205.
                    churchRefound = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("CHURCH_REFOUND", churchRefound);
                    prefsEditor.apply();
                    updateEffect(1, new Effect(EFFECT_CHURCH, 8));
                    effectsChanged = true;
                }
                break;
            case 205:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = nextCharacter();
                    churchRefound = false;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("CHURCH_REFOUND", churchRefound);
                    prefsEditor.apply();
                }
                break;
            case 206:
                tempQuest = new Quest(96, R.string.creator, R.string.sp_quest_96, R.drawable.creator, R.string.sp_quest_96_l, R.string.sp_quest_96_r, new int[][]{{0, 0, 0, 20}, {0, 0, 0, 0}});
                break;
            case 207:
                if(answer != 0) {
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(208, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.fox, R.string.title_fox, R.string.details_fox);
                updateEffect(1, new Effect(EFFECT_FOX, 8));
                effectsChanged = true;
                break;
            case 209:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = new Quest(210, R.string.creator, R.string.sp_quest_210, R.drawable.creator_commodore, R.string.sp_quest_210_l, R.string.sp_quest_210_r, new int[][]{{10, 10, 10, 10}, {-10, -10, -10, -10}});
                    // A zero answer stores COMMODORE_ASSEMBLE as false and removes up to two
                    // copies of card 209.
                    commodoreAssemble = false;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("COMMODORE_ASSEMBLE", commodoreAssemble);
                    prefsEditor.apply();
                    doneQuest = new Quest(209, R.string.creator, R.string.sp_quest_209, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setReady(true);
                    quests.remove(doneQuest);
                    quests.remove(doneQuest);
                }
                break;
            case 211:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    // A non-zero answer avoids the cake: card 211 retires itself and stage 213
                    // quests are added. A zero answer stores KILLED_BY_CAKE instead.
                    doneQuest = new Quest(211, R.string.character_22, R.string.sp_quest_211, R.drawable.character_22, R.string.sp_quest_211_l, R.string.sp_quest_211_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setReady(true);
                    quests.remove(doneQuest);
                    addQuestsForStage(213);
                }else{
                    tempQuest = new Quest(212, R.string.empty_string, R.string.sp_quest_211, R.drawable.event_text_card, R.string.card_cake_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    prefsEditor = prefs.edit();
                    killedByCake = true;
                    prefsEditor.putBoolean("KILLED_BY_CAKE", killedByCake);
                    prefsEditor.apply();
                    pendingDeath = 212;
                }
                break;
            case 213:
                tempQuest = new Quest(214, R.string.character_1, R.string.sp_quest_214, R.drawable.character_01, R.string.sp_quest_214_l, R.string.sp_quest_214_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                // TAIL_CHIEF turns on here and off at card 223. GARDENER_CAN_BE_SEEN is stored as
                // true at both cards.
                tailChief = true;
                prefsEditor.putBoolean("TAIL_CHIEF", tailChief);
                gardenerCanBeSeen = true;
                prefsEditor.putBoolean("GARDENER_CAN_BE_SEEN", gardenerCanBeSeen);
                prefsEditor.apply();
                addQuestsForStage(223);
                doneQuest = new Quest(213, R.string.character_1, R.string.sp_quest_213, R.drawable.character_01, R.string.sp_quest_213_l, R.string.sp_quest_213_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                // Up to five copies of card 213 leave quests.
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 214:
                // The answer is ignored here. Cake plus no evidence leads to 216, cake plus
                // evidence leads to 229, and no cake leads to 215. Stage 214 is set on all three
                // paths.
                if(killedByCake && !gardenerEvidence)
                    tempQuest = new Quest(216, R.string.character_1, R.string.sp_quest_216, R.drawable.character_01, R.string.sp_quest_216_l, R.string.sp_quest_216_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else if(killedByCake && gardenerEvidence)
                    tempQuest = new Quest(229, R.string.character_1, R.string.sp_quest_229, R.drawable.character_01, R.string.sp_quest_229_l, R.string.sp_quest_229_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(215, R.string.character_1, R.string.sp_quest_215, R.drawable.character_01, R.string.sp_quest_215_l, R.string.sp_quest_215_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                pendingStage = 214;
                completeGoal(pendingStage);
                break;
            case 215:
                if(answer != 0)
                    tempQuest = new Quest(217, R.string.character_1, R.string.sp_quest_217, R.drawable.character_01, R.string.sp_quest_217_l,  R.string.sp_quest_217_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = nextCharacter();
                break;
            case 216:
                if(answer != 0)
                    tempQuest = new Quest(217, R.string.character_1, R.string.sp_quest_217, R.drawable.character_01, R.string.sp_quest_217_l,  R.string.sp_quest_217_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 217:
                if(answer != 0)
                    tempQuest = new Quest(220,R.string.character_6, R.string.sp_quest_220, R.drawable.character_06, R.string.sp_quest_220_l, R.string.sp_quest_220_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 218:
                if(answer != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(219,R.string.character_9, R.string.sp_quest_219, R.drawable.character_09, R.string.sp_quest_219_l, R.string.sp_quest_219_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 220:
                if(answer != 0)
                    tempQuest = new Quest(221,R.string.character_6, R.string.sp_quest_221, R.drawable.character_06, R.string.sp_quest_221_l, R.string.sp_quest_221_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 221:
                tempQuest = new Quest(222,R.string.character_6, R.string.sp_quest_222, R.drawable.character_06, R.string.sp_quest_222_l, R.string.sp_quest_222_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 222:
                if(answer != 0){
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else
                    tempQuest = nextCharacter();
                break;
            case 223:
                tempQuest = new Quest(224,R.string.character_9, R.string.sp_quest_224, R.drawable.character_09, R.string.sp_quest_224_l, R.string.sp_quest_224_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                tailChief = false;
                prefsEditor.putBoolean("TAIL_CHIEF", tailChief);
                gardenerCanBeSeen = true;
                prefsEditor.putBoolean("GARDENER_CAN_BE_SEEN", gardenerCanBeSeen);
                prefsEditor.apply();
                doneQuest = new Quest(223, R.string.character_9, R.string.sp_quest_223, R.drawable.character_09, R.string.sp_quest_223_l, R.string.sp_quest_223_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 224:
                tempQuest = new Quest(225,R.string.character_9, R.string.sp_quest_225, R.drawable.character_09, R.string.sp_quest_225_l, R.string.sp_quest_225_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 225:
                tempQuest = new Quest(226,R.string.character_9, R.string.sp_quest_226, R.drawable.character_09, R.string.sp_quest_226_l, R.string.sp_quest_226_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 226:
                // The answer is ignored. GARDENER_EVIDENCE, stored by cards 281 to 283, picks 228
                // over 227.
                if(!gardenerEvidence)
                    tempQuest = new Quest(227,R.string.character_9, R.string.sp_quest_227, R.drawable.character_09, R.string.sp_quest_227_l, R.string.sp_quest_227_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(228,R.string.character_9, R.string.sp_quest_228, R.drawable.character_09, R.string.sp_quest_228_l, R.string.sp_quest_228_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 228:
                if(answer != 0)
                    tempQuest = new Quest(230,R.string.character_9, R.string.sp_quest_230, R.drawable.character_09, R.string.sp_quest_230_l, R.string.sp_quest_230_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = nextCharacter();
                break;
            case 229:
                if(answer != 0)
                    tempQuest = new Quest(230,R.string.character_9, R.string.sp_quest_230, R.drawable.character_09, R.string.sp_quest_230_l, R.string.sp_quest_230_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218,R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 230:
                tempQuest = new Quest(231,R.string.character_21, R.string.sp_quest_231, R.drawable.character_21, R.string.sp_quest_231_l, R.string.sp_quest_231_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 231:
                tempQuest = new Quest(232,R.string.character_9, R.string.sp_quest_232, R.drawable.character_09, R.string.sp_quest_232_l, R.string.sp_quest_232_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 232:
                tempQuest = new Quest(233,R.string.character_21, R.string.sp_quest_233, R.drawable.character_21, R.string.sp_quest_233_l, R.string.sp_quest_233_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 233:
                tempQuest = new Quest(234,R.string.character_21, R.string.sp_quest_234, R.drawable.character_21, R.string.sp_quest_234_l, R.string.sp_quest_234_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 234:
                tempQuest = new Quest(235,R.string.character_21, R.string.sp_quest_235, R.drawable.character_21, R.string.sp_quest_235_l, R.string.sp_quest_235_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 235:
                tempQuest = new Quest(236,R.string.character_9, R.string.sp_quest_236, R.drawable.character_09, R.string.sp_quest_236_l, R.string.sp_quest_236_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                // CAKE_DONE is stored and updateQuestList runs before stage 235 is set.
                cakeDone = true;
                prefsEditor.putBoolean("CAKE_DONE", cakeDone);
                prefsEditor.apply();
                updateQuestList();
                pendingStage = 235;
                completeGoal(pendingStage);
                break;
            case 237:
                // Both answers reach stage 239 quests and VIRUS_ANALYSIS. A non-zero answer gets
                // there at once, a zero answer through card 238.
                if(answer != 0){
                    addQuestsForStage(239);
                    prefsEditor = prefs.edit();
                    virusAnalysis = true;
                    prefsEditor.putBoolean("VIRUS_ANALYSIS", virusAnalysis);
                    prefsEditor.apply();
                }
                else{
                    addQuestsForStage(238);
                }
                tempQuest = nextCharacter();
                break;
            case 238:
                addQuestsForStage(239);
                doneQuest = new Quest(238, R.string.character_6, R.string.sp_quest_238, R.drawable.character_06, R.string.sp_quest_238_l, R.string.sp_quest_238_r, new int[][]{{0, 15, 0, -15}, {-15, -20, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                prefsEditor = prefs.edit();
                virusAnalysis = true;
                prefsEditor.putBoolean("VIRUS_ANALYSIS", virusAnalysis);
                prefsEditor.apply();
                tempQuest = nextCharacter();
                break;
            case 239:
                if(answer != 0){
                    addQuestsForStage(245);
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    // VIRUS_STAGE steps as follows: 245 goes to 246 or 248; 246 to 249 or 247; 248
                    // to 251 or 250; 249 to 250; 251 to 249 or 252; 250 to 252. Each step adds the
                    // quests of the stage it stores.
                    virusStage = 245;
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                    // pendingStage becomes 240 only if goal 240 is not yet done. completeGoal(240)
                    // and activateGoal(264) run either way. Cases 239, 240, 244 and 245 all repeat
                    // this block, so the stage may be set more than once across the virus chain.
                    if(!isGoalCompleted(240))
                        pendingStage = 240;
                    completeGoal(240);
                    activateGoal(264);
                }else{
                    tempQuest = new Quest(240, R.string.character_6, R.string.sp_quest_240, R.drawable.character_06, R.string.sp_quest_240_l, R.string.sp_quest_240_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest = new Quest(239, R.string.character_6, R.string.sp_quest_239, R.drawable.character_06, R.string.sp_quest_239_l, R.string.sp_quest_239_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setReady(true);
                    quests.remove(doneQuest);
                    quests.remove(doneQuest);
                }
                prefsEditor = prefs.edit();
                // VIRUS_RESEARCH is reset to 1 here and in card 244, whatever it held before.
                virusResearch = 1;
                prefsEditor.putInt("VIRUS_RESEARCH", 1);
                prefsEditor.apply();
                break;
            case 240:
                if(answer != 0) {
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    virusStage = 245;
                    addQuestsForStage(245);
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                    if(!isGoalCompleted(240))
                        pendingStage = 240;
                    completeGoal(240);
                    activateGoal(264);
                }else
                    tempQuest = new Quest(241,R.string.character_6, R.string.sp_quest_241, R.drawable.character_06, R.string.sp_quest_241_l, R.string.sp_quest_241_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 241:
                tempQuest = new Quest(242,R.string.character_6, R.string.sp_quest_242, R.drawable.character_06, R.string.sp_quest_242_l, R.string.sp_quest_242_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 242:
                tempQuest = new Quest(243,R.string.character_6, R.string.sp_quest_243, R.drawable.character_06, R.string.sp_quest_243_l, R.string.sp_quest_243_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 243:
                tempQuest = new Quest(244,R.string.character_6, R.string.sp_quest_244, R.drawable.character_06, R.string.sp_quest_244_l, R.string.sp_quest_244_r,new int[][]{{0, 10, 0, -10}, {10, 0, 0, -10}});
                break;
            case 244:
                tempQuest = nextCharacter();
                if(!isGoalCompleted(240))
                    pendingStage = 240;
                completeGoal(240);
                activateGoal(264);
                prefsEditor = prefs.edit();
                if(answer != 0) {
                    virusStage = 246;
                    addQuestsForStage(246);
                }else{
                    virusStage = 245;
                    addQuestsForStage(245);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                // The saved value uses the literal 1 rather than the field, which holds the same
                // value at this point.
                virusResearch = 1;
                prefsEditor.putInt("VIRUS_RESEARCH", 1);
                prefsEditor.apply();
                break;
            case 245:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                if(answer != 0) {
                    virusStage = 246;
                    addQuestsForStage(246);
                }else{
                    virusStage = 248;
                    addQuestsForStage(248);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                if(!isGoalCompleted(240))
                    pendingStage = 240;
                completeGoal(240);
                activateGoal(264);
                // Cards 245 to 251 each remove up to two copies of themselves once answered.
                doneQuest = new Quest(245,R.string.character_5, R.string.sp_quest_245, R.drawable.character_05, R.string.sp_quest_245_l, R.string.sp_quest_245_r,new int[][]{{-10, 10, 0, -10}, {10, -10, -10, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 246:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                if(answer != 0) {
                    virusStage = 249;
                    addQuestsForStage(249);
                }else{
                    virusStage = 247;
                    addQuestsForStage(247);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(246,R.string.character_1, R.string.sp_quest_246, R.drawable.character_01, R.string.sp_quest_246_l, R.string.sp_quest_246_r,new int[][]{{10, -15, 0, 0}, {-15, 10, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 247:
                tempQuest = new Quest(248,R.string.character_1, R.string.sp_quest_248, R.drawable.character_01, R.string.sp_quest_248_l, R.string.sp_quest_248_r,new int[][]{{-15, -15, 0, 0}, {0, 0, -15, 0}});
                doneQuest = new Quest(247,R.string.character_1, R.string.sp_quest_247, R.drawable.character_01, R.string.sp_quest_247_l, R.string.sp_quest_247_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0,0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 248:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                if(answer != 0) {
                    virusStage = 251;
                    addQuestsForStage(251);
                }else{
                    virusStage = 250;
                    addQuestsForStage(250);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(248,R.string.character_1, R.string.sp_quest_248, R.drawable.character_01, R.string.sp_quest_248_l, R.string.sp_quest_248_r,new int[][]{{-15, -15, 0, 0}, {0, 0, -15, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 249:
                tempQuest = nextCharacter();
                addQuestsForStage(250);
                prefsEditor = prefs.edit();
                virusStage = 250;
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(249,R.string.character_2, R.string.sp_quest_249, R.drawable.character_02, R.string.sp_quest_249_l, R.string.sp_quest_249_r,new int[][]{{10, -10, 0, 0}, {0, 10, 0, -10}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 250:
                // Card 250 adds effect 8 and stores VIRUS_STAGE 252 with no branch on the answer.
                tempQuest = new Quest(273,R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.virus, R.string.title_virus, R.string.details_virus);
                updateEffect(1, new Effect(EFFECT_VIRUS, 3));
                effectsChanged = true;
                prefsEditor = prefs.edit();
                virusStage = 252;
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(250,R.string.character_10, R.string.sp_quest_250, R.drawable.character_10, R.string.sp_quest_250_l, R.string.sp_quest_250_r,new int[][]{{0, -15, 0, 0}, {-15, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 251:
                // Unlike its neighbours, this case tests answer == 0 first. A zero answer goes
                // back to stage 249. A non-zero answer adds the cobra effect and moves VIRUS_STAGE
                // to 252.
                if(answer == 0){
                    tempQuest = nextCharacter();
                    addQuestsForStage(249);
                    prefsEditor = prefs.edit();
                    virusStage = 249;
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                }else{
                    tempQuest = new Quest(274,R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.cobra, R.string.title_cobra, R.string.details_cobra);
                    updateEffect(1, new Effect(EFFECT_COBRA, 3));
                    effectsChanged = true;
                    prefsEditor = prefs.edit();
                    virusStage = 252;
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                }
                doneQuest = new Quest(251,R.string.character_2, R.string.sp_quest_251, R.drawable.character_02, R.string.sp_quest_251_l, R.string.sp_quest_251_r,new int[][]{{-10, -10, 0, 0}, {10, -20, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 252:
                tempQuest = new Quest(253,R.string.character_11, R.string.sp_quest_253, R.drawable.character_11, R.string.sp_quest_253_l, R.string.sp_quest_253_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 253:
                // Card 255 needs both a non-zero answer and security on. Every other combination,
                // including any answer with security off, leads to card 254.
                if(answer == 0 || !securityOn) {
                    tempQuest = new Quest(254, R.string.empty_string, R.string.sp_quest_253, R.drawable.event_text_card, R.string.card_virus_amb_1, new int[][]{{0,0,0,0},{0,0,0,0}});
                    pendingDeath = 254;
                }
                else{
                    tempQuest = new Quest(255, R.string.empty_string, R.string.sp_quest_253, R.drawable.event_text_card, R.string.card_virus_amb_2, new int[][]{{0,0,0,0},{0,0,0,0}});
                    // removeCharacter3Quests runs here and again when card 255 is answered.
                    removeCharacter3Quests();
                }
                break;
            case 255:
                tempQuest = new Quest(256, R.string.character_12, R.string.sp_quest_256, R.drawable.character_12, R.string.sp_quest_256_l, R.string.sp_quest_256_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                removeCharacter3Quests();
                break;
            case 256:
                tempQuest = new Quest(257, R.string.empty_string, R.string.sp_quest_256, R.drawable.event_text_card, R.string.card_virus_amb_3, new int[][]{{0,0,0,0},{0,0,0,0}});
                break;
            case 258:
                tempQuest = nextCharacter();
                if(answer == 0){
                    prefsEditor = prefs.edit();
                    // Cards 258, 259 and 260 each add one on a zero answer. Starting from the 1
                    // set by card 239 or 244, all three give 4.
                    virusResearch++;
                    prefsEditor.putInt("VIRUS_RESEARCH", virusResearch);
                    prefsEditor.apply();
                }
                break;
            case 259:
                tempQuest = nextCharacter();
                if(answer == 0){
                    prefsEditor = prefs.edit();
                    virusResearch++;
                    prefsEditor.putInt("VIRUS_RESEARCH", virusResearch);
                    prefsEditor.apply();
                }
                break;
            case 260:
                tempQuest = nextCharacter();
                if(answer == 0){
                    prefsEditor = prefs.edit();
                    virusResearch++;
                    prefsEditor.putInt("VIRUS_RESEARCH", virusResearch);
                    prefsEditor.apply();
                }
                break;
            case 261:
                if(answer != 0){
                    tempQuest = new Quest(262, R.string.character_1, R.string.sp_quest_262, R.drawable.character_01, R.string.sp_quest_262_l, R.string.sp_quest_262_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                else{
                    tempQuest = nextCharacter();
                }
                break;
            case 263:
                tempQuest = new Quest(264, R.string.character_18, R.string.sp_quest_264, R.drawable.character_18, R.string.sp_quest_264_l, R.string.sp_quest_264_r, new int[][]{{0, 10, -10, 0}, {0, -10, 0, 0}});
                break;
            case 264:
                tempQuest = nextCharacter();
                if(answer == 0){
                    prefsEditor = prefs.edit();
                    // VIRUS_LAB goes 1 at card 264, 2 at card 269, 3 or 4 at card 270, 4 at card
                    // 272 on a zero answer, and 5 at card 271.
                    virusLab = 1;
                    prefsEditor.putInt("VIRUS_LAB", virusLab);
                    prefsEditor.apply();
                    addQuestsForStage(265);
                    pendingStage = 264;
                    completeGoal(pendingStage);
                    activateGoal(270);
                }
                break;
            case 265:
                tempQuest = new Quest(266, R.string.character_6, R.string.sp_quest_266, R.drawable.character_06, R.string.sp_quest_266_l, R.string.sp_quest_266_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 266:
                tempQuest = new Quest(267, R.string.character_6, R.string.sp_quest_267, R.drawable.character_06, R.string.sp_quest_267_l, R.string.sp_quest_267_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 267:
                tempQuest = new Quest(268, R.string.character_6, R.string.sp_quest_268, R.drawable.character_06, R.string.sp_quest_268_l, R.string.sp_quest_268_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 268:
                tempQuest = new Quest(269, R.string.character_6, R.string.sp_quest_269, R.drawable.character_06, R.string.sp_quest_269_l, R.string.sp_quest_269_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 269:
                tempQuest = nextCharacter();
                addQuestsForStage(270);
                prefsEditor = prefs.edit();
                virusLab = 2;
                prefsEditor.putInt("VIRUS_LAB", virusLab);
                prefsEditor.apply();
                break;
            case 270:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                if(answer != 0){
                    virusLab = 3;
                    addQuestsForStage(272);
                }else{
                    virusLab = 4;
                    addQuestsForStage(271);
                }
                pendingStage = 270;
                completeGoal(pendingStage);
                prefsEditor.putInt("VIRUS_LAB", virusLab);
                // VIRUS_DONE is stored on both answers, once VIRUS_LAB has its value from card
                // 270.
                virusDone = true;
                prefsEditor.putBoolean("VIRUS_DONE", virusDone);
                prefsEditor.apply();
                break;
            case 271:
                tempQuest = new Quest(284, R.string.empty_string, R.string.sp_quest_271, R.drawable.event_text_card, R.string.card_virus_finish, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // Mode 2 with duration -1 is applied to effect ids 8 and 9, the same ids that
                // cards 250 and 251 add.
                updateEffect(2, new Effect(EFFECT_VIRUS, -1));
                updateEffect(2, new Effect(EFFECT_COBRA, -1));
                effectsChanged = true;
                prefsEditor = prefs.edit();
                virusLab = 5;
                prefsEditor.putInt("VIRUS_LAB", virusLab);
                prefsEditor.apply();
                break;
            case 272:
                tempQuest = nextCharacter();
                if(answer == 0){
                    prefsEditor = prefs.edit();
                    virusLab = 4;
                    prefsEditor.putInt("VIRUS_LAB", virusLab);
                    prefsEditor.apply();
                    addQuestsForStage(271);
                }
                break;
            case 276:
                if(answer != 0) {
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(277, R.string.character_12, R.string.sp_quest_277, R.drawable.character_12, R.string.sp_quest_277_l, R.string.sp_quest_277_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    prefsEditor = prefs.edit();
                    // A zero answer on card 276 matches card 94's security branch and also adds
                    // stage 278 quests.
                    securityOn = true;
                    prefsEditor.putBoolean("SECURITY_ON", securityOn);
                    prefsEditor.apply();
                    pendingStage = 277;
                    completeGoal(pendingStage);
                    addQuestsForStage(278);
                }
                break;
            case 280:
                tempQuest = nextCharacter();
                doneQuest = new Quest(280, R.string.creator, R.string.sp_quest_280, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                // Up to three copies of card 280 leave quests on either answer. HELPER_280 is
                // stored only on a zero answer.
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                if(answer == 0){
                    helper280Shown = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("HELPER_280", helper280Shown);
                    prefsEditor.apply();
                }
                break;
            case 281:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // Cards 281, 282 and 283 all store GARDENER_EVIDENCE, which changes the outcome of
                // cards 214 and 226.
                gardenerEvidence = true;
                prefsEditor.putBoolean("GARDENER_EVIDENCE", gardenerEvidence);
                prefsEditor.apply();
                break;
            case 282:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                gardenerEvidence = true;
                prefsEditor.putBoolean("GARDENER_EVIDENCE", gardenerEvidence);
                prefsEditor.apply();
                break;
            case 283:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                gardenerEvidence = true;
                prefsEditor.putBoolean("GARDENER_EVIDENCE", gardenerEvidence);
                prefsEditor.apply();
                break;
            case 284:
                if (answer != 0) {
                    tempQuest = new Quest(286, R.string.character_7, R.string.sp_quest_286, R.drawable.character_07, R.string.sp_quest_286_l, R.string.sp_quest_286_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                } else {
                    tempQuest = new Quest(285, R.string.character_7, R.string.sp_quest_285, R.drawable.character_07, R.string.sp_quest_285_l, R.string.sp_quest_285_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                doneQuest = new Quest(284, R.string.character_7, R.string.sp_quest_284, R.drawable.character_07, R.string.sp_quest_284_l, R.string.sp_quest_284_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 285:
                tempQuest = new Quest(289, R.string.character_7, R.string.sp_quest_289, R.drawable.character_07, R.string.sp_quest_289_l, R.string.sp_quest_289_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 286:
                tempQuest = new Quest(289, R.string.character_7, R.string.sp_quest_289, R.drawable.character_07, R.string.sp_quest_289_l, R.string.sp_quest_289_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 289:
                if (answer != 0) {
                    tempQuest = new Quest(291, R.string.empty_string, R.string.sp_quest_289, R.drawable.event_text_card, R.string.card_ex_machina_2, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                } else {
                    tempQuest = new Quest(290, R.string.empty_string, R.string.sp_quest_289, R.drawable.event_text_card, R.string.card_ex_machina_1, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                prefsEditor = prefs.edit();
                // WIFE_DONE is stored on both answers.
                wifeDone = true;
                prefsEditor.putBoolean("WIFE_DONE", wifeDone);
                prefsEditor.apply();
                break;
            case 290:
                tempQuest = new Quest(292, R.string.character_7, R.string.sp_quest_292, R.drawable.character_07, R.string.sp_quest_292_l, R.string.sp_quest_292_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 292:
                if (answer != 0) {
                    tempQuest = new Quest(293, R.string.character_7, R.string.sp_quest_293, R.drawable.character_07, R.string.sp_quest_293_l, R.string.sp_quest_293_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                } else {
                    tempQuest = new Quest(294, R.string.character_7, R.string.sp_quest_294, R.drawable.character_07, R.string.sp_quest_294_l, R.string.sp_quest_294_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 293:
                tempQuest = new Quest(294, R.string.character_7, R.string.sp_quest_294, R.drawable.character_07, R.string.sp_quest_294_l, R.string.sp_quest_294_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 294:
                tempQuest = new Quest(295, R.string.character_7, R.string.sp_quest_295, R.drawable.character_07, R.string.sp_quest_295_l, R.string.sp_quest_295_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 295:
                tempQuest = new Quest(296, R.string.character_7, R.string.sp_quest_296, R.drawable.character_07, R.string.sp_quest_296_l, R.string.sp_quest_296_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 296:
                tempQuest = new Quest(297, R.string.character_15, R.string.sp_quest_297, R.drawable.character_15, R.string.sp_quest_297_l, R.string.sp_quest_297_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 297:
                tempQuest = new Quest(298, R.string.empty_string, R.string.sp_quest_297, R.drawable.event_text_card, R.string.card_ex_machina_3, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                endingSeen = true;
                break;
            case 298:
                // This reuses end card 168, its stage and the first achievement, the same as case
                // 167.
                tempQuest = new Quest(168, R.string.empty_string, R.string.end_1, R.drawable.end_card_1, R.string.empty_string, R.string.empty_string, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                completeGoal(168);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
                break;
            case 299:
                if(answer != 0)
                    tempQuest = new Quest(300, R.string.character_13, R.string.sp_quest_300, R.drawable.character_13, R.string.sp_quest_300_l, R.string.sp_quest_300_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else {
                    tempQuest = nextCharacter();
                }
                break;
            case 300:
                if(answer != 0) {
                    tempQuest = new Quest(301, R.string.character_13, R.string.sp_quest_301, R.drawable.character_13, R.string.sp_quest_301_l, R.string.sp_quest_301_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                else {
                    tempQuest = new Quest(302, R.string.character_13, R.string.sp_quest_302, R.drawable.character_13, R.string.sp_quest_302_l, R.string.sp_quest_302_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 303:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(304, R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.oracle, R.string.title_oracle, R.string.details_oracle);
                updateEffect(1, new Effect(10, 1));
                effectsChanged = true;
                prefsEditor = prefs.edit();
                // Spends one AMOUNT_ITEM_3, reading 0 when absent. With no earlier grant from card
                // 95, the saved value becomes -1.
                prefsEditor.putInt("AMOUNT_ITEM_3", prefs.getInt("AMOUNT_ITEM_3",0)-1);
                prefsEditor.apply();
                break;
            case 305:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(306, R.string.character_1, R.string.sp_quest_306, R.drawable.character_01, R.string.sp_quest_306_l, R.string.sp_quest_306_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 306:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(307, R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.oracle, R.string.title_oracle, R.string.details_oracle);
                updateEffect(1, new Effect(10, 1));
                effectsChanged = true;
                prefsEditor = prefs.edit();
                // Card 306 adds the same oracle effect as card 303 without spending an item, and
                // stores ORACLE_TRIED.
                oracleTried = true;
                prefsEditor.putBoolean("ORACLE_TRIED", oracleTried);
                prefsEditor.apply();
                break;
            case 308:
                if(answer != 0) {
                    tempQuest = new Quest(309, R.string.character_25, R.string.sp_quest_309, R.drawable.character_25, R.string.sp_quest_309_l, R.string.sp_quest_309_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else{
                    tempQuest = new Quest(311, R.string.character_25, R.string.sp_quest_311, R.drawable.character_25, R.string.sp_quest_311_l, R.string.sp_quest_311_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 309:
                if(answer != 0){
                    tempQuest = new Quest(310, R.string.character_25, R.string.sp_quest_310, R.drawable.character_25, R.string.sp_quest_310_l, R.string.sp_quest_310_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(311, R.string.character_25, R.string.sp_quest_311, R.drawable.character_25, R.string.sp_quest_311_l, R.string.sp_quest_311_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 311:
                tempQuest = new Quest(312, R.string.character_25, R.string.sp_quest_312, R.drawable.character_25, R.string.sp_quest_312_l, R.string.sp_quest_312_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 312:
                tempQuest = new Quest(313, R.string.character_25, R.string.sp_quest_313, R.drawable.character_25, R.string.sp_quest_313_l, R.string.sp_quest_313_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 313:
                tempQuest = new Quest(314, R.string.character_25, R.string.sp_quest_314, R.drawable.character_25, R.string.sp_quest_314_l, R.string.sp_quest_314_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 314:
                if(answer != 0){
                    tempQuest = new Quest(315, R.string.character_25, R.string.sp_quest_315, R.drawable.character_25, R.string.sp_quest_315_l, R.string.sp_quest_315_r, new int[][]{{0, -10, -10, 0}, {0, 5, 0, 0}});
                }else {
                    tempQuest = new Quest(316, R.string.character_25, R.string.sp_quest_316, R.drawable.character_25, R.string.sp_quest_316_l, R.string.sp_quest_316_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 315:
                if(answer != 0){
                    tempQuest = new Quest(316, R.string.character_25, R.string.sp_quest_316, R.drawable.character_25, R.string.sp_quest_316_l, R.string.sp_quest_316_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    // A zero answer on card 315 stores LEADER_FOE and adds stage 319 quests. Card
                    // 316 instead stores LEADER_FRIEND and sets stage 323.
                    tempQuest = new Quest(318, R.string.character_25, R.string.sp_quest_318, R.drawable.character_25, R.string.sp_quest_318_l, R.string.sp_quest_318_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(319);
                    prefsEditor = prefs.edit();
                    leaderFoe = true;
                    prefsEditor.putBoolean("LEADER_FOE", leaderFoe);
                    prefsEditor.apply();
                }
                break;
            case 316:
                tempQuest = new Quest(317, R.string.character_25, R.string.sp_quest_317, R.drawable.character_25, R.string.sp_quest_317_l, R.string.sp_quest_317_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                addQuestsForStage(323);
                pendingStage = 323;
                completeGoal(323);
                prefsEditor = prefs.edit();
                leaderFriend = true;
                prefsEditor.putBoolean("LEADER_FRIEND", leaderFriend);
                prefsEditor.apply();
                break;
            case 319:
                tempQuest = new Quest(320, R.string.character_10, R.string.sp_quest_320, R.drawable.character_10, R.string.sp_quest_320_l, R.string.sp_quest_320_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 320:
                if(answer != 0){
                    tempQuest = new Quest(321, R.string.character_10, R.string.sp_quest_321, R.drawable.character_10, R.string.sp_quest_321_l, R.string.sp_quest_321_r, new int[][]{{0, 5, 0, 0}, {0, -10, -10, 0}});
                }else {
                    tempQuest = new Quest(322, R.string.character_10, R.string.sp_quest_322, R.drawable.character_10, R.string.sp_quest_322_l, R.string.sp_quest_322_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    // Cards 320 and 321 both clear LEADER_FOE and add stage 406 quests once they
                    // reach card 322.
                    addQuestsForStage(406);
                    prefsEditor = prefs.edit();
                    leaderFoe = false;
                    prefsEditor.putBoolean("LEADER_FOE", leaderFoe);
                    prefsEditor.apply();
                }
                break;
            case 321:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(322, R.string.character_10, R.string.sp_quest_322, R.drawable.character_10, R.string.sp_quest_322_l, R.string.sp_quest_322_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                addQuestsForStage(406);
                prefsEditor = prefs.edit();
                leaderFoe = false;
                prefsEditor.putBoolean("LEADER_FOE", leaderFoe);
                prefsEditor.apply();
                break;
            case 323:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // Cards 323, 325 and 326 share this count. Starting from 0, the third increment
                // reaches 3 and adds stage 333 quests.
                blackoutCount++;
                prefsEditor.putInt("CAN_BLACKOUT", blackoutCount);
                prefsEditor.apply();
                if (blackoutCount > 2) {
                    addQuestsForStage(333);
                }
                break;
            case 325:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                blackoutCount++;
                prefsEditor.putInt("CAN_BLACKOUT", blackoutCount);
                prefsEditor.apply();
                if (blackoutCount > 2) {
                    addQuestsForStage(333);
                }
                break;
            case 326:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(327, R.string.character_24, R.string.sp_quest_327, R.drawable.character_24, R.string.sp_quest_327_l, R.string.sp_quest_327_r, new int[][]{{0, 0, 0, -5}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                blackoutCount++;
                prefsEditor.putInt("CAN_BLACKOUT", blackoutCount);
                prefsEditor.apply();
                if (blackoutCount > 2) {
                    addQuestsForStage(333);
                }
                break;
            case 327:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(328, R.string.character_24, R.string.sp_quest_328, R.drawable.character_24, R.string.sp_quest_328_l, R.string.sp_quest_328_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 328:
                if(answer != 0){
                    tempQuest = new Quest(330, R.string.character_24, R.string.sp_quest_330, R.drawable.character_24, R.string.sp_quest_330_l, R.string.sp_quest_330_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(329, R.string.character_24, R.string.sp_quest_329, R.drawable.character_24, R.string.sp_quest_329_l, R.string.sp_quest_329_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 329:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(330, R.string.character_24, R.string.sp_quest_330, R.drawable.character_24, R.string.sp_quest_330_l, R.string.sp_quest_330_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 330:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(331, R.string.character_24, R.string.sp_quest_331, R.drawable.character_24, R.string.sp_quest_331_l, R.string.sp_quest_331_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 331:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else {
                    tempQuest = new Quest(332, R.string.character_24, R.string.sp_quest_332, R.drawable.character_24, R.string.sp_quest_332_l, R.string.sp_quest_332_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 333:
                if(answer != 0) {
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(334, R.string.character_9, R.string.sp_quest_334, R.drawable.character_09, R.string.sp_quest_334_l, R.string.sp_quest_334_r, new int[][]{{0, -20, 10, 0}, {0, 10, -20, 0}});
                }
                // removeChapterQuests runs, stage 335 quests are added and BLACKOUT set, whichever
                // answer is given.
                removeChapterQuests();
                addQuestsForStage(335);
                prefsEditor = prefs.edit();
                blackout = true;
                prefsEditor.putBoolean("BLACKOUT", blackout);
                prefsEditor.apply();
                break;
            case 335:
                tempQuest = nextCharacter();
                addQuestsForStage(336);
                // pendingStage is 336 only if goal 336 is not yet done. The stage is set and 361
                // queued either way.
                if (!isGoalCompleted(336))
                    pendingStage = 336;
                completeGoal(336);
                activateGoal(361);
                prefsEditor = prefs.edit();
                leaderVanish = true;
                prefsEditor.putBoolean("LEADER_VANISH", leaderVanish);
                prefsEditor.apply();
                doneQuest = new Quest(335, R.string.character_1, R.string.sp_quest_335, R.drawable.character_01, R.string.sp_quest_335_l, R.string.sp_quest_335_r, new int[][]{{0, 0, 0, 0}, {0, -5, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 336:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else {
                    tempQuest = new Quest(337, R.string.character_1, R.string.sp_quest_337, R.drawable.character_01, R.string.sp_quest_337_l, R.string.sp_quest_337_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                doneQuest = new Quest(336, R.string.character_1, R.string.sp_quest_336, R.drawable.character_01, R.string.sp_quest_336_l, R.string.sp_quest_336_r, new int[][]{{0, 5, 0, 0}, {0, 0, 10, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                addQuestsForStage(340);
                prefsEditor = prefs.edit();
                // CAN_WAR is stored and stage 340 quests are added on either answer. Up to two
                // copies of card 336 leave quests.
                canWar = true;
                prefsEditor.putBoolean("CAN_WAR", canWar);
                prefsEditor.apply();
                break;
            case 337:
                if(answer != 0){
                    tempQuest = new Quest(339, R.string.character_1, R.string.sp_quest_339, R.drawable.character_01, R.string.sp_quest_339_l, R.string.sp_quest_339_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = nextCharacter();
                }
                break;
            case 339:
                if(answer != 0){
                    tempQuest = new Quest(338, R.string.character_1, R.string.sp_quest_338, R.drawable.character_01, R.string.sp_quest_338_l, R.string.sp_quest_338_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = nextCharacter();
                    // Stage 344 quests are added only if FIRST_WAR was already set by card 340.
                    if(firstWar)
                        addQuestsForStage(344);
                    prefsEditor = prefs.edit();
                    leaderSearching = true;
                    prefsEditor.putBoolean("LEADER_SEARCHING", leaderSearching);
                    prefsEditor.apply();
                }
                break;
            case 340:
                // Cards 340 and 342 add the same war card and Effect(11, 2). Only card 340 stores
                // FIRST_WAR.
                tempQuest = new Quest(398, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.war, R.string.title_war, R.string.details_war);
                addQuestsForStage(341);
                updateEffect(1, new Effect(EFFECT_WAR, 2));
                effectsChanged = true;
                prefsEditor = prefs.edit();
                firstWar = true;
                prefsEditor.putBoolean("FIRST_WAR", firstWar);
                prefsEditor.apply();
                break;
            case 341:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(414, R.string.empty_string, R.string.sp_quest_341, R.drawable.event_text_card, R.string.card_temporary_peace, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // Mode 2 with duration -1 is applied to effects 11 and 9 before
                // removeCharacterQuests runs. Card 400 repeats this.
                updateEffect(2, new Effect(EFFECT_WAR, -1));
                updateEffect(2, new Effect(EFFECT_COBRA, -1));
                effectsChanged = true;
                removeCharacterQuests();
                doneQuest = new Quest(341, R.string.character_2, R.string.sp_quest_341, R.drawable.character_02, R.string.sp_quest_341_l, R.string.sp_quest_341_r, new int[][]{{0, 0, 5, 0}, {0, -5, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 342:
                tempQuest = new Quest(398, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.war, R.string.title_war, R.string.details_war);
                addQuestsForStage(341);
                updateEffect(1, new Effect(EFFECT_WAR, 2));
                effectsChanged = true;
                break;
            case 343:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(337, R.string.character_1, R.string.sp_quest_337, R.drawable.character_01, R.string.sp_quest_337_l, R.string.sp_quest_337_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 344:
                tempQuest = new Quest(345, R.string.character_1, R.string.sp_quest_345, R.drawable.character_01, R.string.sp_quest_345_l, R.string.sp_quest_345_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest = new Quest(344, R.string.character_1, R.string.sp_quest_344, R.drawable.character_01, R.string.sp_quest_344_l, R.string.sp_quest_344_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                break;
            case 345:
                tempQuest = new Quest(346, R.string.character_25, R.string.sp_quest_346, R.drawable.character_25, R.string.sp_quest_346_l, R.string.sp_quest_346_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 346:
                if(answer != 0){
                    tempQuest = new Quest(347, R.string.character_25, R.string.sp_quest_347, R.drawable.character_25, R.string.sp_quest_347_l, R.string.sp_quest_347_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(348, R.string.character_25, R.string.sp_quest_348, R.drawable.character_25, R.string.sp_quest_348_l, R.string.sp_quest_348_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 347:
                tempQuest = new Quest(348, R.string.character_25, R.string.sp_quest_348, R.drawable.character_25, R.string.sp_quest_348_l, R.string.sp_quest_348_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 348:
                if(answer != 0){
                    tempQuest = new Quest(350, R.string.character_25, R.string.sp_quest_350, R.drawable.character_25, R.string.sp_quest_350_l, R.string.sp_quest_350_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(349, R.string.character_25, R.string.sp_quest_349, R.drawable.character_25, R.string.sp_quest_349_l, R.string.sp_quest_349_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 349:
                tempQuest = new Quest(351, R.string.character_25, R.string.sp_quest_351, R.drawable.character_25, R.string.sp_quest_351_l, R.string.sp_quest_351_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 350:
                tempQuest = new Quest(351, R.string.character_25, R.string.sp_quest_351, R.drawable.character_25, R.string.sp_quest_351_l, R.string.sp_quest_351_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 351:
                if(answer != 0){
                    tempQuest = new Quest(353, R.string.character_25, R.string.sp_quest_353, R.drawable.character_25, R.string.sp_quest_353_l, R.string.sp_quest_353_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(352, R.string.character_25, R.string.sp_quest_352, R.drawable.character_25, R.string.sp_quest_352_l, R.string.sp_quest_352_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 352:
                tempQuest = new Quest(353, R.string.character_25, R.string.sp_quest_353, R.drawable.character_25, R.string.sp_quest_353_l, R.string.sp_quest_353_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 353:
                tempQuest = new Quest(354, R.string.character_25, R.string.sp_quest_354, R.drawable.character_25, R.string.sp_quest_354_l, R.string.sp_quest_354_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 354:
                tempQuest = new Quest(355, R.string.character_25, R.string.sp_quest_355, R.drawable.character_25, R.string.sp_quest_355_l, R.string.sp_quest_355_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 355:
                tempQuest = new Quest(356, R.string.character_25, R.string.sp_quest_356, R.drawable.character_25, R.string.sp_quest_356_l, R.string.sp_quest_356_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 356:
                if(answer != 0){
                    tempQuest = new Quest(357, R.string.character_25, R.string.sp_quest_357, R.drawable.character_25, R.string.sp_quest_357_l, R.string.sp_quest_357_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(358, R.string.character_25, R.string.sp_quest_358, R.drawable.character_25, R.string.sp_quest_358_l, R.string.sp_quest_358_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 357:
                tempQuest = new Quest(359, R.string.character_25, R.string.sp_quest_359, R.drawable.character_25, R.string.sp_quest_359_l, R.string.sp_quest_359_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 358:
                tempQuest = new Quest(360, R.string.character_25, R.string.sp_quest_360, R.drawable.character_25, R.string.sp_quest_360_l, R.string.sp_quest_360_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 359:
                tempQuest = new Quest(360, R.string.character_25, R.string.sp_quest_360, R.drawable.character_25, R.string.sp_quest_360_l, R.string.sp_quest_360_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 360:
                tempQuest = new Quest(400, R.string.empty_string, R.string.sp_quest_360, R.drawable.event_text_card, R.string.card_peace, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // pendingStage and stage 361 quests are set before completeGoal. LEADER_DONE is
                // stored.
                pendingStage = 361;
                addQuestsForStage(361);
                completeGoal(361);
                prefsEditor = prefs.edit();
                leaderDone = true;
                prefsEditor.putBoolean("LEADER_DONE", leaderDone);
                prefsEditor.apply();
                break;
            case 361:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(362, R.string.character_25, R.string.sp_quest_362, R.drawable.character_25, R.string.sp_quest_362_l, R.string.sp_quest_362_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest = new Quest(361, R.string.character_25, R.string.sp_quest_361, R.drawable.character_25, R.string.sp_quest_361_l, R.string.sp_quest_361_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                prefsEditor = prefs.edit();
                // A zero answer on card 361 stores LEADER_PRESENCE and removes up to three copies
                // of card 361.
                leaderPresence = true;
                prefsEditor.putBoolean("LEADER_PRESENCE", leaderPresence);
                prefsEditor.apply();
                break;
            case 362:
                tempQuest = new Quest(363, R.string.character_25, R.string.sp_quest_363, R.drawable.character_25, R.string.sp_quest_363_l, R.string.sp_quest_363_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 363:
                tempQuest = new Quest(364, R.string.character_25, R.string.sp_quest_364, R.drawable.character_25, R.string.sp_quest_364_l, R.string.sp_quest_364_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 365:
                if(answer != 0){
                    tempQuest = new Quest(366, R.string.character_24, R.string.sp_quest_366, R.drawable.character_24, R.string.sp_quest_366_l, R.string.sp_quest_366_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(367, R.string.character_24, R.string.sp_quest_367, R.drawable.character_24, R.string.sp_quest_367_l, R.string.sp_quest_367_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 376:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                // nextInt(2) returns 0 or 1, so coin is 1 or 2. The card starts with an even chance
                // of loading before the checks below override it.
                int coin = new Random().nextInt(2) + 1;
                boolean load = false;
                if(coin==1) load = true;
                // LAST_DAY defaults to 0, and DAY_OF_YEAR runs from 1 to 366, so they never match.
                // The first pass with totalDeaths at 3 or more therefore always loads and records
                // today.
                int lastDay = prefs.getInt("LAST_DAY",0);
                // DAY_OF_YEAR ignores the year. If LAST_DAY is 45, then day 45 of any later year
                // counts as the same day, skips the refresh branch and leaves the coin flip to
                // decide.
                int currentDay = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR);
                // At most once per calendar day, from the third death on, and never while the
                // oracle effect is active
                if(totalDeaths < 3 || effects.contains(new Effect(10, -1))) {
                    // This test beats both the coin flip and a new calendar day. Under 3 deaths, or
                    // while effects contains an entry equal to Effect(10, -1) under Effect's
                    // equality, card 407 is never chosen.
                    load = false;
                }else if (lastDay != currentDay){
                    // Reached only when the stored day differs from today. The day is written
                    // before load is forced, so a second pass on the same day skips both branches
                    // and keeps the earlier coin flip.
                    prefsEditor = prefs.edit();
                    prefsEditor.putInt("LAST_DAY",currentDay);
                    prefsEditor.apply();
                    load = true;
                }

                // Loading retires up to two copies of 376 and shows 407. Otherwise
                // createTeaQuest(false) supplies the card and 376 stays in quests.
                if(load) {
                    tempQuest = new Quest(407, R.string.character_24, R.string.sp_quest_407, R.drawable.character_24, R.string.sp_quest_407_l, R.string.sp_quest_407_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest = new Quest(376, R.string.character_24, R.string.sp_quest_376, R.drawable.character_24, R.string.sp_quest_376_l, R.string.sp_quest_376_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setReady(true);
                    quests.remove(doneQuest);
                    quests.remove(doneQuest);
                }else{
                    tempQuest = createTeaQuest(false);
                }
                break;
            case 377:
                tempQuest = new Quest(378, R.string.character_24, R.string.sp_quest_378, R.drawable.character_24, R.string.sp_quest_378_l, R.string.sp_quest_378_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 378:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(379, R.string.character_24, R.string.sp_quest_379, R.drawable.character_24, R.string.sp_quest_379_l, R.string.sp_quest_379_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 380:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(381, R.string.character_24, R.string.sp_quest_381, R.drawable.character_24, R.string.sp_quest_381_l, R.string.sp_quest_381_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 382:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(384, R.string.character_6, R.string.sp_quest_384, R.drawable.character_06, R.string.sp_quest_384_l, R.string.sp_quest_384_r, new int[][]{{0, 15, -15, 0}, {0, 15, 0, -15}});
                break;
            case 385:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(386, R.string.character_3, R.string.sp_quest_386, R.drawable.character_03, R.string.sp_quest_386_l, R.string.sp_quest_386_r, new int[][]{{0, 15, -15, 0}, {0, 15, 0, -15}});
                break;
            case 387:
                if(answer != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(388, R.string.character_13, R.string.sp_quest_388, R.drawable.character_13, R.string.sp_quest_388_l, R.string.sp_quest_388_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 388:
                tempQuest = new Quest(389, R.string.smartphone, R.string.sp_quest_389, R.drawable.phone_card, R.string.sp_quest_389_l, R.string.sp_quest_389_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 389:
                tempQuest = new Quest(390, R.string.smartphone, R.string.sp_quest_390, R.drawable.phone_card, R.string.sp_quest_390_l, R.string.sp_quest_390_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 390:
                tempQuest = new Quest(391, R.string.character_13, R.string.sp_quest_391, R.drawable.character_13, R.string.sp_quest_391_l, R.string.sp_quest_391_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 391:
                tempQuest = new Quest(392, R.string.character_13, R.string.sp_quest_392, R.drawable.character_13, R.string.sp_quest_392_l, R.string.sp_quest_392_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 392:
                tempQuest = new Quest(393, R.string.character_13, R.string.sp_quest_393, R.drawable.character_13, R.string.sp_quest_393_l, R.string.sp_quest_393_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 393:
                if(answer != 0){
                    tempQuest = new Quest(395, R.string.character_13, R.string.sp_quest_395, R.drawable.character_13, R.string.sp_quest_395_l, R.string.sp_quest_395_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else{
                    tempQuest = new Quest(394, R.string.character_13, R.string.sp_quest_394, R.drawable.character_13, R.string.sp_quest_394_l, R.string.sp_quest_394_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 394:
                tempQuest = new Quest(396, R.string.character_13, R.string.sp_quest_396, R.drawable.character_13, R.string.sp_quest_396_l, R.string.sp_quest_396_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                // Cards 394 and 395 both store MY_NUMBER and lead to card 396.
                myNumber = true;
                prefsEditor.putBoolean("MY_NUMBER", myNumber);
                prefsEditor.apply();
                break;
            case 395:
                tempQuest = new Quest(396, R.string.character_13, R.string.sp_quest_396, R.drawable.character_13, R.string.sp_quest_396_l, R.string.sp_quest_396_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                myNumber = true;
                prefsEditor.putBoolean("MY_NUMBER", myNumber);
                prefsEditor.apply();
                break;
            case 397:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                // CAN_SEND_MESSAGES is stored on either answer.
                canSendMessages = true;
                prefsEditor.putBoolean("CAN_SEND_MESSAGES", canSendMessages);
                prefsEditor.apply();
                break;
            case 399:
                tempQuest = new Quest(274, R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.cobra, R.string.title_cobra, R.string.details_cobra);
                updateEffect(1, new Effect(EFFECT_COBRA, 1));
                effectsChanged = true;
                break;
            case 400:
                tempQuest = nextCharacter();
                updateEffect(2, new Effect(EFFECT_WAR, -1));
                updateEffect(2, new Effect(EFFECT_COBRA, -1));
                effectsChanged = true;
                // Card 342 leaves quests once and card 343 up to three times, then
                // removeCharacterQuests runs.
                doneQuest = new Quest(342, R.string.character_2, R.string.sp_quest_342, R.drawable.character_02, R.string.sp_quest_342_l, R.string.sp_quest_342_r, new int[][]{{0, 0, 15, -15}, {0, 0, -5, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                doneQuest = new Quest(343, R.string.character_1, R.string.sp_quest_343, R.drawable.character_01, R.string.sp_quest_343_l, R.string.sp_quest_343_r, new int[][]{{0, 0, 0, 0}, {0, -5, 0, 0}});
                doneQuest.setReady(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                removeCharacterQuests();
                break;
            case 406:
                if(answer != 0){
                    tempQuest = nextCharacter();
                }else {
                    tempQuest = new Quest(308, R.string.character_25, R.string.sp_quest_308, R.drawable.character_25, R.string.sp_quest_308_l, R.string.sp_quest_308_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest = new Quest(406, R.string.character_10, R.string.sp_quest_406, R.drawable.character_10, R.string.sp_quest_406_l, R.string.sp_quest_406_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setReady(true);
                    quests.remove(doneQuest);
                }
                break;
            case 407:
                if(answer != 0){
                    tempQuest = createTeaQuest(false);
                }else {
                    // The first accepted visit leads to card 408 and stores CREATOR_TEA_FIRST.
                    // Later visits go straight to 411. In both cases card 305 leaves quests.
                    if(!creatorTeaFirst) {
                        tempQuest = new Quest(408, R.string.creator, R.string.sp_quest_408, R.drawable.creator, R.string.sp_quest_408_l, R.string.sp_quest_408_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                        prefsEditor = prefs.edit();
                        creatorTeaFirst = true;
                        prefsEditor.putBoolean("CREATOR_TEA_FIRST", creatorTeaFirst);
                        prefsEditor.apply();
                    }else {
                        tempQuest = new Quest(411, R.string.creator, R.string.sp_quest_411, R.drawable.creator, R.string.sp_quest_411_l, R.string.sp_quest_411_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                        // creatorVisited is held in memory only. Cards 409 and 411 clear it again
                        // after answering.
                        creatorVisited = true;
                    }
                    doneQuest = new Quest(305, R.string.character_1, R.string.sp_quest_305, R.drawable.character_01, R.string.sp_quest_305_l, R.string.sp_quest_305_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setReady(true);
                    quests.remove(doneQuest);
                }
                break;
            case 408:
                tempQuest = new Quest(409, R.string.creator, R.string.sp_quest_409, R.drawable.creator, R.string.sp_quest_409_l, R.string.sp_quest_409_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                creatorVisited = true;
                break;
            case 409:
                if(answer != 0){
                    tempQuest = createTeaQuest(false);
                }else {
                    // A zero answer asks createTeaQuest for its true variant. Any other answer
                    // asks for false.
                    tempQuest = createTeaQuest(true);
                }
                creatorVisited = false;
                break;
            case 410:
                tempQuest = new Quest(412, R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.oracle, R.string.title_oracle, R.string.details_oracle);
                updateEffect(1, new Effect(10, 1));
                effectsChanged = true;
                break;
            case 411:
                if(answer != 0){
                    tempQuest = createTeaQuest(false);
                }else {
                    tempQuest = createTeaQuest(true);
                }
                creatorVisited = false;
                break;
            case 413:
                tempQuest = new Quest(410, R.string.creator, R.string.sp_quest_410, R.drawable.creator, R.string.sp_quest_410_l, R.string.sp_quest_410_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            default:
                tempQuest = nextCharacter();
                break;
        }

        // The returned card becomes currentQuest, so the next call branches on its id.
        currentQuest = tempQuest;

        // One entry equal to the returned card is also taken out of quests. For cards already
        // removed inside their case, this takes a second copy.
        quests.remove(tempQuest);

        return tempQuest;
    }

    public boolean hasPending() {
        return hasPending;
    }

    public int getPendingStage() {
        return pendingStage;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getTotalDeaths() {
        return totalDeaths;
    }

    public void setTotalDeaths(int totalDeaths) {
        this.totalDeaths = totalDeaths;
        prefsEditor = prefs.edit();
        prefsEditor.putInt("TOTAL_DEATH", totalDeaths);
        prefsEditor.apply();
    }


    /**
     * Operation 1 adds the effect and operation 2 removes it. Any other value changes nothing, but
     * the list is still saved. Membership is tested with the effect's equals().
     */
    public void updateEffect(int operation, Effect effect) {
        if (operation == 1) {
            if (!effects.contains(effect)) {
                // Caps the list at four, which effectTypes() relies on. The oldest entry at index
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
        boolean anyExpired = false;
        for (int i = 0; i < effects.size(); i++) {
            ((Effect) effects.get(i)).setDuration(((Effect) effects.get(i)).getDuration() - 1);
            if (((Effect) effects.get(i)).getDuration() <= 0) {
                System.out.println("Going to remove effect: " + effects.get(i));
                // updateEffect(2, ...) removes the item from this same list, which is why the
                // index is stepped back below.
                updateEffect(2, (Effect) effects.get(i));
                anyExpired = true;
                // the next effect has moved into this slot
                i--;
            }
        }
        dataStore.saveList("MyEffects", effects);
        return anyExpired;
    }

    /**
     * Returns exactly four slots holding effect types in insertion order, with 0 for any empty
     * slot. Entries beyond the fourth are ignored, in case the list was loaded with more.
     */
    public int[] effectTypes() {
        int types[] = {0, 0, 0, 0};
        for (int i = 0; i < effects.size(); i++) {
            if (i < 4) {
                types[i] = ((Effect) effects.get(i)).getType();
            }
        }
        return types;
    }

    public boolean isConnected() {
        return effectsChanged;
    }

    /**
     * The list is matched by Integer.equals, so only boxed Integer years count. A Long with the
     * same value would not match.
     */
    public boolean isSpecialYear() {
        int currentY = listener.getYear();
        if (specialYears.contains(new Integer(currentY))) {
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

    public int getPendingDeath() {
        return pendingDeath;
    }

    public void setPendingDeath(int pendingDeath) {
        this.pendingDeath = pendingDeath;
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

    public boolean isTimeTravelling() {
        return timeTravelling;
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
        for (GoalItem goal : (ArrayList<GoalItem>) (ArrayList) goals) {
            if (goal.getId() == id) {
                if (goal.getState() != 2) {
                    advanceStory();
                }
                goal.setState(2);
                dataStore.saveList("MyGoals", goals);
            }
        }
    }

    /**
     * State 2 is what this class treats as completed.
     */
    public boolean isGoalCompleted(int id) {
        for (GoalItem goal : (ArrayList<GoalItem>) (ArrayList) goals) {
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
        for (GoalItem goal : (ArrayList<GoalItem>) (ArrayList) goals) {
            if (goal.getId() == id && goal.getState() == 0) {
                if (goal.getState() != 2) {
                    goal.setState(1);
                }
                dataStore.saveList("MyGoals", goals);
            }
        }
    }

    /**
     * Goals are appended, so a second call would duplicate every entry. Each activateGoal call
     * must come after the add of its goal, or it finds nothing to activate. Only goals 1, 10 and
     * 323 start active.
     */
    public void initGoals() {
        goals.add(new GoalItem(1, activity.getResources().getString(R.string.goal_1), activity.getResources().getString(R.string.goal_1_sub), activity.getResources().getString(R.string.goal_1_tip)));
        activateGoal(1);
        goals.add(new GoalItem(10, activity.getResources().getString(R.string.goal_10), activity.getResources().getString(R.string.goal_10_sub), activity.getResources().getString(R.string.goal_10_tip)));
        activateGoal(10);
        goals.add(new GoalItem(190, activity.getResources().getString(R.string.goal_190), activity.getResources().getString(R.string.goal_190_sub), activity.getResources().getString(R.string.goal_190_tip)));
        goals.add(new GoalItem(18, activity.getResources().getString(R.string.goal_18), activity.getResources().getString(R.string.goal_18_sub), activity.getResources().getString(R.string.goal_18_tip)));
        goals.add(new GoalItem(32, activity.getResources().getString(R.string.goal_32), activity.getResources().getString(R.string.goal_32_sub), activity.getResources().getString(R.string.goal_32_tip)));
        goals.add(new GoalItem(36, activity.getResources().getString(R.string.goal_36), activity.getResources().getString(R.string.goal_36_sub), activity.getResources().getString(R.string.goal_36_tip)));
        goals.add(new GoalItem(277, activity.getResources().getString(R.string.goal_277), activity.getResources().getString(R.string.goal_277_sub), activity.getResources().getString(R.string.goal_277_tip)));
        goals.add(new GoalItem(323, activity.getResources().getString(R.string.goal_323), activity.getResources().getString(R.string.goal_323_sub), activity.getResources().getString(R.string.goal_323_tip)));
        activateGoal(323);
        goals.add(new GoalItem(336, activity.getResources().getString(R.string.goal_336), activity.getResources().getString(R.string.goal_336_sub), activity.getResources().getString(R.string.goal_336_tip)));
        goals.add(new GoalItem(361, activity.getResources().getString(R.string.goal_361), activity.getResources().getString(R.string.goal_361_sub), activity.getResources().getString(R.string.goal_361_tip)));
        goals.add(new GoalItem(214, activity.getResources().getString(R.string.goal_214), activity.getResources().getString(R.string.goal_214_sub), activity.getResources().getString(R.string.empty_string)));
        goals.add(new GoalItem(235, activity.getResources().getString(R.string.goal_235), activity.getResources().getString(R.string.goal_235_sub), activity.getResources().getString(R.string.empty_string)));
        goals.add(new GoalItem(146, activity.getResources().getString(R.string.goal_146), activity.getResources().getString(R.string.goal_146_sub), activity.getResources().getString(R.string.goal_146_tip)));
        goals.add(new GoalItem(192, activity.getResources().getString(R.string.goal_192), activity.getResources().getString(R.string.goal_192_sub), activity.getResources().getString(R.string.goal_192_tip)));
        goals.add(new GoalItem(240, activity.getResources().getString(R.string.goal_240), activity.getResources().getString(R.string.goal_240_sub), activity.getResources().getString(R.string.empty_string)));
        goals.add(new GoalItem(264, activity.getResources().getString(R.string.goal_264), activity.getResources().getString(R.string.goal_264_sub), activity.getResources().getString(R.string.goal_264_tip)));
        goals.add(new GoalItem(270, activity.getResources().getString(R.string.goal_270), activity.getResources().getString(R.string.goal_270_sub), activity.getResources().getString(R.string.goal_270_tip)));
        goals.add(new GoalItem(78, activity.getResources().getString(R.string.goal_78), activity.getResources().getString(R.string.goal_78_sub), activity.getResources().getString(R.string.goal_78_tip)));
        goals.add(new GoalItem(91, activity.getResources().getString(R.string.goal_91), activity.getResources().getString(R.string.goal_91_sub), activity.getResources().getString(R.string.goal_91_tip)));
        goals.add(new GoalItem(93, activity.getResources().getString(R.string.goal_93), activity.getResources().getString(R.string.goal_93_sub), activity.getResources().getString(R.string.goal_93_tip)));
        goals.add(new GoalItem(119, activity.getResources().getString(R.string.goal_119), activity.getResources().getString(R.string.goal_119_sub), activity.getResources().getString(R.string.goal_119_tip)));
        goals.add(new GoalItem(136, activity.getResources().getString(R.string.goal_136), activity.getResources().getString(R.string.goal_136_sub), activity.getResources().getString(R.string.goal_136_tip)));
        goals.add(new GoalItem(142, activity.getResources().getString(R.string.goal_142), activity.getResources().getString(R.string.goal_142_sub), activity.getResources().getString(R.string.goal_142_tip)));
        goals.add(new GoalItem(168, activity.getResources().getString(R.string.goal_168), activity.getResources().getString(R.string.goal_168_sub), activity.getResources().getString(R.string.empty_string)));
        goals.add(new GoalItem(177, activity.getResources().getString(R.string.goal_177), activity.getResources().getString(R.string.goal_177_sub), activity.getResources().getString(R.string.empty_string)));
        goals.add(new GoalItem(183, activity.getResources().getString(R.string.goal_183), activity.getResources().getString(R.string.goal_183_sub), activity.getResources().getString(R.string.empty_string)));
        // Saves the full list once more after all additions, since activateGoal only saves when it
        // finds a matching goal.
        dataStore.saveList("MyGoals", goals);
    }

	/**
	 * This builds quest 0, whose two effect rows are all zeros, and makes it the current quest.
	 */
	public Quest createCreatorQuest() {
		currentQuest = new Quest(0, R.string.creator, R.string.second_chance_request, R.drawable.creator, R.string.yes, R.string.no, 
				new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		return currentQuest;
	}
	
	public void setBarWidths(int[] input) {
		// This keeps the caller's array itself, not a copy, so later writes to that array change
		// the levels here.
		levels = input;
	}
	
	public void addSpecialQuests() {
		Quest q209 = new Quest(209, R.string.creator, R.string.sp_quest_209, R.drawable.creator, R.string.yes, R.string.no, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q209.setReady(true);
		quests.add(q209);
		// The same Quest object is added three times, so the list holds three references to one
		// instance. Each remove of it drops one entry, and any change made to it shows in all
		// three slots.
		quests.add(q209);
		quests.add(q209);
	}

	public boolean isAdsPending() {
		return adsPending;
	}

	public boolean isCreatorVisited() {
		return creatorVisited;
	}
	
	public void removeCharacter19Quests() {
		// ArrayList.remove(Object) matches by Quest.equals and takes out only the first matching
		// entry; if nothing matches, the list is left unchanged. The same holds for every remove
		// call below.
		quests.remove(new Quest(22, R.string.character_19, R.string.quest_22, R.drawable.character_19, R.string.quest_22_l, R.string.quest_22_r, 
					new int[][] { new int [] { 0, 15, 0, -10 }, new int [] { 0, -10, 0, 0 } }));
		quests.remove(new Quest(26, R.string.character_19, R.string.quest_26, R.drawable.character_19, R.string.quest_26_l, R.string.quest_26_r, 
				new int[][] { new int [] { 10, 10, 10, 10 }, new int [] { -10, -10, -10, -10 } }));
		quests.remove(new Quest(27, R.string.character_19, R.string.quest_27, R.drawable.character_19, R.string.quest_27_l, R.string.quest_27_r, 
				new int[][] { new int [] { 0, 15, -15, 0 }, new int [] { 0, -15, 15, 0 } }));
		quests.remove(new Quest(28, R.string.character_19, R.string.quest_28, R.drawable.character_19, R.string.quest_28_l, R.string.quest_28_r, 
				new int[][] { new int [] { 0, -15, 0, 15 }, new int [] { 0, 15, 0, -15 } }));
		quests.remove(new Quest(29, R.string.character_19, R.string.quest_29, R.drawable.character_19, R.string.quest_29_l, R.string.quest_29_r, 
				new int[][] { new int [] { 10, 10, 10, 10 }, new int [] { -10, -10, -10, -10 } }));
		quests.remove(new Quest(30, R.string.character_19, R.string.quest_30, R.drawable.character_19, R.string.quest_30_l, R.string.quest_30_r, 
				new int[][] { new int [] { 20, -10, 0, 0 }, new int [] { 0, 0, -10, 20 } }));
	}
	
	public void removeCharacter3Quests(){
		quests.remove(new Quest(31, R.string.character_3, R.string.quest_31, R.drawable.character_03, R.string.quest_31_l, R.string.quest_31_r, 
				new int[][] { new int [] { 0, 15, 0, -20 }, new int [] { 0, -31, 0, 0 } }));
		quests.remove(new Quest(32, R.string.character_3, R.string.quest_32, R.drawable.character_03, R.string.quest_32_l, R.string.quest_32_r, 
				new int[][] { new int [] { 0, 15, 0, -15 }, new int [] { 0, -20, 0, 10 } }));
		quests.remove(new Quest(33, R.string.character_3, R.string.quest_33, R.drawable.character_03, R.string.quest_33_l, R.string.quest_33_r, 
				new int[][] { new int [] { 0, 15, 0, -15 }, new int [] { 0, -20, 0, 10 } }));
		quests.remove(new Quest(34, R.string.character_3, R.string.quest_34, R.drawable.character_03, R.string.quest_34_l, R.string.quest_34_r, 
				new int[][] { new int [] { 0, 15, -15, -10 }, new int [] { 0, -15, 0, 0 } }));
		quests.remove(new Quest(35, R.string.character_3, R.string.quest_35, R.drawable.character_03, R.string.quest_35_l, R.string.quest_35_r, 
				new int[][] { new int [] { 0, 0, -10, -31 }, new int [] { 0, -31, -10, 0 } }));
		quests.remove(new Quest(36, R.string.character_3, R.string.quest_36, R.drawable.character_03, R.string.quest_36_l, R.string.quest_36_r, 
				new int[][] { new int [] { 0, 15, 15, -15 }, new int [] { 0, -15, 0, 0 } }));
		quests.remove(new Quest(37, R.string.character_3, R.string.quest_37, R.drawable.character_03, R.string.quest_37_l, R.string.quest_37_r, 
				new int[][] { new int [] { 15, 0, 0, -20 }, new int [] { -31, -15, 0, 0 } }));
		quests.remove(new Quest(49, R.string.character_3, R.string.quest_49, R.drawable.character_03, R.string.quest_49_l, R.string.quest_49_r, 
				new int[][] { new int [] { 0, -15, 0, 15 }, new int [] { 0, 0, 0, -10 } }));
		quests.remove(new Quest(54, R.string.character_3, R.string.quest_54, R.drawable.character_03, R.string.quest_54_l, R.string.quest_54_r, 
				new int[][] { new int [] { 0, 15, 0, -15 }, new int [] { 0, -15, 0, 10 } }));
		quests.remove(new Quest(107, R.string.character_3, R.string.quest_107, R.drawable.character_03, R.string.quest_107_l, R.string.quest_107_r, 
				new int[][] { new int [] { 0, 15, 0, -15 }, new int [] { 0, -20, 0, 10 } }));
		quests.remove(new Quest(109, R.string.character_3, R.string.quest_109, R.drawable.character_03, R.string.quest_109_l, R.string.quest_109_r, 
				new int[][] { new int [] { 0, 15, -10, -15 }, new int [] { 0, -15, 0, 15 } }));
		quests.remove(new Quest(110, R.string.character_3, R.string.quest_110, R.drawable.character_03, R.string.quest_110_l, R.string.quest_110_r, 
				new int[][] { new int [] { 0, 15, -15, 0 }, new int [] { 0, 0, 15, -20 } }));
		quests.remove(new Quest(111, R.string.character_3, R.string.quest_111, R.drawable.character_03, R.string.quest_111_l, R.string.quest_111_r, 
				new int[][] { new int [] { 0, -15, -15, 0 }, new int [] { 0, 15, 15, -20 } }));
	}
	
	public void updateQuestList() {
		Quest q281 = new Quest(281, R.string.character_5, R.string.sp_quest_281, R.drawable.character_05, R.string.sp_quest_281_l, R.string.sp_quest_281_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q281.setReady(true);
		quests.remove(q281);

		Quest q282 = new Quest(282, R.string.character_1, R.string.sp_quest_282, R.drawable.character_01, R.string.sp_quest_282_l, R.string.sp_quest_282_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q282.setReady(true);
		quests.remove(q282);

		Quest q283 = new Quest(283, R.string.character_3, R.string.sp_quest_283, R.drawable.character_03, R.string.sp_quest_283_l, R.string.sp_quest_283_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q283.setReady(true);
		quests.remove(q283);
		
		quests.remove(new Quest(128, R.string.character_21, R.string.quest_128, R.drawable.character_21, R.string.quest_128_l, R.string.quest_128_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
		quests.remove(new Quest(129, R.string.character_21, R.string.quest_129, R.drawable.character_21, R.string.quest_129_l, R.string.quest_129_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
		quests.remove(new Quest(130, R.string.character_21, R.string.quest_130, R.drawable.character_21, R.string.quest_130_l, R.string.quest_130_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
		quests.remove(new Quest(131, R.string.character_7, R.string.quest_131, R.drawable.character_07, R.string.quest_131_l, R.string.quest_131_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
		quests.remove(new Quest(132, R.string.character_7, R.string.quest_132, R.drawable.character_07, R.string.quest_132_l, R.string.quest_132_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
		quests.remove(new Quest(133, R.string.character_7, R.string.quest_133, R.drawable.character_07, R.string.quest_133_l, R.string.quest_133_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
		
		quests.remove(new Quest(157, R.string.character_21, R.string.quest_157, R.drawable.character_21, R.string.quest_157_l, R.string.quest_157_r, 
				new int[][] { new int [] { 10, 0, 0, -10 }, new int [] { -10, 0, 0, 0 } }));
		quests.remove(new Quest(155, R.string.character_21, R.string.quest_155, R.drawable.character_21, R.string.quest_155_l, R.string.quest_155_r, 
				new int[][] { new int [] { 0, 10, 0, -10 }, new int [] { 0, 0, 0, 0 } }));
		quests.remove(new Quest(154, R.string.character_21, R.string.quest_154, R.drawable.character_21, R.string.quest_154_l, R.string.quest_154_r, 
				new int[][] { new int [] { 15, 10, 0, -15 }, new int [] { 0, -10, 0, 0 } }));
		quests.remove(new Quest(153, R.string.character_21, R.string.quest_153, R.drawable.character_21, R.string.quest_153_l, R.string.quest_153_r, 
				new int[][] { new int [] { 15, 0, 0, -15 }, new int [] { -15, 0, 0, 15 } }));
		quests.remove(new Quest(152, R.string.character_21, R.string.quest_152, R.drawable.character_21, R.string.quest_152_l, R.string.quest_152_r, 
				new int[][] { new int [] { -10, 0, 0, 10 }, new int [] { 10, 0, 0, 0 } }));
		
		Quest q223 = new Quest(223, R.string.character_9, R.string.sp_quest_223, R.drawable.character_09, R.string.sp_quest_223_l, R.string.sp_quest_223_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q223.setReady(true);
		quests.remove(q223);
		
	}

	public boolean isEndingSeen() {
		return endingSeen;
	}

	public void openStoreListing() {
		final String packageName = activity.getPackageName();
		// The market scheme opens the Play Store app. If no app handles it, startActivity throws
		// ActivityNotFoundException and the web listing is opened instead.
		Uri uri = Uri.parse("market://details?id=" + packageName);
		final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store out of the back stack. NEW_DOCUMENT together with
		// MULTIPLE_TASK launches it in a task of its own.
		myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
		    activity.startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
		    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	// Rebuilds the goal list and carries over the progress of the stored goals
	public void syncGoals() {
		// The goal list is rebuilt from initGoals, and only progress is copied across, matched by
		// id. A stored goal whose id initGoals no longer produces is dropped by the save below. A
		// new goal keeps whatever progress initGoals gave it.
		ArrayList<Object> storedGoals = dataStore.loadList("MyGoals", GoalItem.class);
		// The list is cleared first so that initGoals starts from an empty list.
		goals.clear();
		initGoals();
		for (int i = 0; i < goals.size(); i++){
			for (int j = 0; j < storedGoals.size(); j++){
				// If stored goals repeat an id, the last match wins. Every entry in both lists
				// must be a GoalItem, or the cast throws.
				if (((GoalItem) goals.get(i)).getId() == ((GoalItem) storedGoals.get(j)).getId()){
					((GoalItem) goals.get(i)).setState(((GoalItem) storedGoals.get(j)).getState());
				}
			}
		}
		dataStore.saveList("MyGoals", goals);
	}

	public void setReady(boolean b) {
		hasPending = b;
	}

	public void setCurrentQuest(Quest q) {
		currentQuest = q;
	}

	public void notifyBackupChanged() {
		// This only flags that backup data has changed. Android decides when the backup actually
		// runs.
		backupManager.dataChanged();
	}

	public void setClient(GoogleApiClient client) {
		apiClient = client;
	}

	public void unlockAchievement(final String achievementId) {
		// Exceptions raised while issuing the request are swallowed here. The callback runs later,
		// so anything it throws falls outside this try.
		try {
			// The preference keyed by the achievement id marks an unlock that was already
			// confirmed, so the network call is skipped once it is set.
			if (apiClient != null && apiClient.isConnected() && !prefs.getBoolean(achievementId, false)) {
				Games.Achievements.unlockImmediate(apiClient, achievementId).setResultCallback(
					new ResultCallback<Achievements.UpdateAchievementResult>() {
						@Override
						public void onResult(Achievements.UpdateAchievementResult result) {
							// A status code of 0 means success. The local flag is written only in
							// that case, so a failed unlock is tried again on the next call.
							if (result.getStatus().getStatusCode() == 0) {
								System.out.println("UnlockAchievement");
								prefsEditor = prefs.edit();
							    prefsEditor.putBoolean(achievementId,true);
							    prefsEditor.apply();
							}
						}
						
					});
			}
		} catch (Exception e) {}
	}

	public boolean hasEffect(int type) {
		// The probe Effect carries -1 as its second value, so whether it matches depends on how
		// Effect.equals treats that value.
		return effects.contains(new Effect(type, -1));
	}

	public int getUndeathCode() {
		return undeathCode;
	}

    /**
     * Picks the undeath quest for the current undeathCode and applies its effect at once, before
     * any answer is shown. Any code outside 1 to 9 returns null and still clears undeathCode and
     * currentQuest. Callers must handle null.
     */
    public Quest createUndeathQuest() {
        Quest quest = null;

        switch (undeathCode) {
            case 1:
                // Both rows are identical, so the outcome is the same whichever one is used. For
                // example, {-20, 25, 0, 0} applies either way.
                quest = new Quest(1001, R.string.character_6, R.string.undeath_1,
                        R.drawable.character_06, R.string.yes, R.string.no, new int[][]
                        { {-20, 25, 0, 0}, {-20, 25, 0, 0} });

                // Applied here, when the quest is built, and not when it is answered. Building the
                // same quest twice applies the effect twice.
                updateEffect(2, new Effect(EFFECT_FOX, -1));
                effectsChanged = true;
                break;
            case 2:
                quest = new Quest(1002, R.string.character_6, R.string.undeath_2,
                        R.drawable.character_06, R.string.yes, R.string.no, new int[][]
                        { {30, 0, 0, 0}, {30, 0, 0, 0} });

                updateEffect(2, new Effect(EFFECT_ANTIRADIATION, -1));
                effectsChanged = true;
                break;
            case 3:
                quest = new Quest(1003, R.string.character_9, R.string.undeath_3,
                        R.drawable.character_09, R.string.yes, R.string.no, new int[][]
                        { {0, 30, 0, 0}, {0, 30, 0, 0} });

                updateEffect(2, new Effect(EFFECT_FOX, -1));
                effectsChanged = true;
                break;
            case 4:
                quest = new Quest(1004, R.string.character_10, R.string.undeath_4,
                        R.drawable.character_10, R.string.yes, R.string.no, new int[][]
                        { {0, 30, 0, 0}, {0, 30, 0, 0} });

                updateEffect(2, new Effect(EFFECT_LOVER, -1));
                effectsChanged = true;
                break;
            case 5:
                quest = new Quest(1005, R.string.character_9, R.string.undeath_5,
                        R.drawable.character_09, R.string.yes, R.string.no, new int[][]
                        { {0, 0, -25, 0}, {0, 0, -25, 0} });

                updateEffect(2, new Effect(EFFECT_FOX, -1));
                effectsChanged = true;
                break;
            case 6:
                quest = new Quest(1006, R.string.character_2, R.string.undeath_6,
                        R.drawable.character_02, R.string.yes, R.string.no, new int[][]
                        { {0, 0, 30, 0}, {0, 0, 30, 0} });

                updateEffect(2, new Effect(EFFECT_RADAR, -1));
                effectsChanged = true;
                break;
            case 7:
                quest = new Quest(1007, R.string.character_10, R.string.undeath_7,
                        R.drawable.character_10, R.string.yes, R.string.no, new int[][]
                        { {0, 30, 0, 0}, {0, 30, 0, 0} });

                updateEffect(2, new Effect(EFFECT_CHURCH, -1));
                effectsChanged = true;
                break;
            case 8:
                quest = new Quest(1008, R.string.character_4, R.string.undeath_8,
                        R.drawable.character_04, R.string.yes, R.string.no, new int[][]
                        { {0, 0, 0, 30}, {0, 0, 0, 30} });

                updateEffect(2, new Effect(EFFECT_EURO, -1));
                effectsChanged = true;
                break;
            case 9:
                quest = new Quest(1009, R.string.character_9, R.string.undeath_9,
                        R.drawable.character_09, R.string.yes, R.string.no, new int[][]
                        { {0, 0, 0, -25}, {0, 0, 0, -25} });

                updateEffect(2, new Effect(EFFECT_FOX, -1));
                effectsChanged = true;
                break;
        }

        // Cleared on every path, including the null one, so the next call returns null until
        // undeathCode is set again.
        undeathCode = 0;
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

        // nextInt(5) gives 0 to 4, so teaCard is 1 to 5. The default branches cannot run, and
        // they do not record any flag.
        int teaCard = new Random().nextInt(5)+1;

        if (spanish) {
            switch (teaCard) {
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
            switch (teaCard) {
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
