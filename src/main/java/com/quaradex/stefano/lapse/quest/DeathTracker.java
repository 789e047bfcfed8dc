package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Loads quest and story state from SharedPreferences and DataStore, and hands out the next quest,
 * giving the special calendar years priority over the random pool.
 */
public class DeathTracker {
    MediaPlayer mediaPlayer;
    QuestListener listener;

    private int charNum, storyProgress;
    private boolean metCharacter, creatorVisited, creatorTeaFirst, alienResearch, alienFound, phoneLost, adsWarning, messagesSeen, messagesErased, securityOn, myNumber;
    private boolean helper101Shown, helper102Shown, helper103Shown, helper280Shown;
    private boolean alienTips, timeTravelResearch, governorSeen, governorUnmasked, projectStolen, homeMoving, projectFound, presidentRevealed;
    private boolean kennyRoswell, kennyTips, clericTips, foolTips, foolJail, churchRefound, loverOnce, killedByCake, tailChief;
    private boolean gardenerCanBeSeen, gardenerEvidence, cakeDone, virusAnalysis, virusDone, hackerTips, combinedTimeResearch;
    private boolean secondMessage, thirdMessage, wifeDone, gameReviewed, oracleTried, leaderDone, leaderFriend, leaderFoe;
    private boolean blackout, leaderVanish, canWar, firstWar, leaderSearching, leaderPresence;
    private boolean tea1, tea2, tea3, tea4, tea5, teaAll, canSendMessages;
    private boolean[] charsUnlocked = new boolean[26];
    private int[] levels = {50,50,50,50};
    private boolean finished, commodoreAssemble, adsPending;
    private int day, alienResearchLevel, timeResearchLevel, virusStage, virusResearch, virusLab, attempts;
    private ArrayList<Quest> quests;
    private Activity activity;
    private ArrayList<Object> effects, flags, pendingItems;
    private SharedPreferences prefs;
    private DataStore dataStore;
    private SharedPreferences.Editor prefsEditor;
    private BackupManager backupManager;
    private com.google.android.gms.common.api.f apiClient;
    private boolean endingSeen;
    private int counter;
    private boolean hasPending;
    private int phase;
    private Quest currentQuest;
    private boolean connected;
    private int cursor;
    private boolean enabled;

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
        day = prefs.getInt("TOTAL_DEATH", 0);
        effects = dataStore.loadList("MyEffects", Effect.class);
        quests = new ArrayList<>();
        commodoreAssemble = prefs.getBoolean("COMMODORE_ASSEMBLE", false);
        // This depends on Effect equality, because a new instance is compared against the loaded
        // list.
        if(effects.contains(new Effect(3, -1))) {
            addEffect(2, new Effect(3, -1));
        }
        listener = new QuestListener(activity);
        flags = dataStore.loadList("MyGoals", GoalItem.class);
        syncGoals();
        endingSeen = false;
        counter = 0;
        hasPending = false;
        phase = 0;
        currentQuest = null;
        connected = false;
        cursor = 0;
        enabled = false;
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
        loverOnce = prefs.getBoolean("IS_LOVER_ONCE", false);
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
        attempts = prefs.getInt("CAN_BLACKOUT", 0);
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
        pendingItems = dataStore.loadList("MySpecialYears", Integer.class);
        if (pendingItems.isEmpty()) {
            System.out.print("New YearsList");
            pendingItems.add(2078);
            pendingItems.add(2082);
            // 2083 is seeded only for non-premium installs and 2085 only while gameReviewed is
            // false. These flags are read once, at seeding time.
            if(!prefs.getBoolean("PREMIUM_VERSION", false)) {
                pendingItems.add(2083);
            }
            if(!gameReviewed) {
                pendingItems.add(2085);
            }
            pendingItems.add(2119);
            pendingItems.add(2150);
            pendingItems.add(3000);
            // Saving right away means later loads reuse this list instead of reseeding it.
            dataStore.saveList("MySpecialYears", pendingItems);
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
                q.setPending(true);
                hasPending = true;
                currentQuest = q;
                break;
            // 2079 builds the same quest as 2078 but is never seeded into pendingItems.
            case 2079 :
                q = new Quest(1, R.string.unknown_character, R.string.sp_quest_1, R.drawable.phone_matrix_card, R.string.sp_quest_1_l, R.string.sp_quest_1_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setPending(true);
                hasPending = true;
                currentQuest = q;
                break;
            // 2082, 2119 and 2150 also reset phase to 0, add Effect(3, 1) and set connected and
            // enabled, which the other special years leave unchanged.
            case 2082 :
                q = new Quest(23, R.string.character_1, R.string.sp_quest_23, R.drawable.character_01, R.string.sp_quest_23_l, R.string.sp_quest_23_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setPending(true);
                hasPending = true;
                currentQuest = q;
                phase = 0;
                addEffect(1, new Effect(3, 1));
                connected = true;
                enabled = true;
                break;
            case 2083 :
                // Premium is checked again here because a 2083 entry can still be in a list seeded
                // before the install turned premium.
                if(!prefs.getBoolean("PREMIUM_VERSION", false)) {
                    q = new Quest(108, R.string.creator, R.string.sp_quest_108, R.drawable.creator, R.string.sp_quest_108_l, R.string.sp_quest_108_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                    q.setPending(true);
                    hasPending = true;
                    currentQuest = q;
                    break;
                } else {
                    // Premium installs get a random quest instead. 2083 is removed and saved so it
                    // does not come back.
                    q = nextCharacter();
                    pendingItems.remove(Integer.valueOf(2083));
                    dataStore.saveList("MySpecialYears", pendingItems);
                    break;
                }
            case 2085 :
                q = new Quest(104, R.string.creator, R.string.sp_quest_104, R.drawable.creator, R.string.yes, R.string.no, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setPending(true);
                hasPending = true;
                currentQuest = q;
                break;
            case 2119 :
                q = new Quest(112, R.string.character_6, R.string.sp_quest_112, R.drawable.character_06, R.string.sp_quest_112_l, R.string.sp_quest_112_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setPending(true);
                hasPending = true;
                currentQuest = q;
                phase = 0;
                addEffect(1, new Effect(3, 1));
                connected = true;
                enabled = true;
                break;
            case 2150 :
                q = new Quest(178, R.string.character_1, R.string.sp_quest_178, R.drawable.character_01, R.string.sp_quest_178_l, R.string.sp_quest_178_r, new int [][] {{0, 0, 0, 0}, {0, 0, 0, 0}});
                q.setPending(true);
                hasPending = true;
                currentQuest = q;
                phase = 0;
                addEffect(1, new Effect(3, 1));
                connected = true;
                enabled = true;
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
        phase = 0;
        connected = false;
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
}
