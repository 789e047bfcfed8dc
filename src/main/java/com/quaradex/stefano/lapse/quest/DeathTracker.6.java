package com.quaradex.stefano.lapse.quest;
import android.content.SharedPreferences;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Runs the card story. nextCard maps the id of the card just answered to the next card and writes
 * story flags to SharedPreferences. Each persisted flag field holds the value last written under
 * its key. endingSeen, adsPending, creatorVisited, enabled, cursor, connected and pendingStage are
 * only held in memory in this method.
 */
public class DeathTracker {
    private boolean alienTips;
    private boolean timeTravelResearch;
    private int timeResearchLevel;
    private boolean governorSeen;
    private boolean governorUnmasked;
    private boolean projectStolen;
    private boolean homeMoving;
    private boolean projectFound;
    private boolean presidentRevealed;
    private boolean kennyRoswell;
    private boolean kennyTips;
    private boolean clericTips;
    private boolean foolTips;
    private boolean foolJail;
    private boolean churchRefound;
    private boolean isLoverOnce;
    private boolean killedByCake;
    private boolean tailChief;
    private boolean gardenerCanBeSeen;
    private boolean gardenerEvidence;
    private boolean cakeDone;
    private boolean virusAnalysis;
    private int virusStage;
    private int virusResearch;
    private boolean securityOn;
    private int virusLab;
    /**
     * Reassigned from prefs.edit() before most writes. apply() updates the in-memory preferences
     * at once and writes to disk later.
     */
    private SharedPreferences.Editor prefsEditor;
    private boolean virusDone;
    private boolean hackerTips;
    private boolean combinedTimeResearch;
    private boolean secondMessage;
    private boolean thirdMessage;
    private boolean wifeDone;
    private boolean gameReviewed;
    private boolean oracleTried;
    private boolean leaderDone;
    private boolean leaderFriend;
    private boolean leaderFoe;
    /**
     * Stored under the key CAN_BLACKOUT, not under a name matching the field. Once the count
     * passes 2, every further increment adds stage 333 quests again.
     */
    private int attempts;
    private boolean blackout;
    private boolean leaderVanish;
    private boolean canWar;
    private boolean firstWar;
    private boolean leaderSearching;
    private boolean leaderPresence;
    private boolean canSendMessages;
    private boolean myNumber;
    /**
     * Holds boxed Integer years. Each removal is followed by saving the whole list under
     * MySpecialYears.
     */
    private ArrayList<Object> myYears;
    private int counter;
    private boolean creatorTalked;
    private boolean creatorTalkedA;
    private boolean creatorTalkedB;
    private boolean creatorTalkedC;
    private boolean adsWarning;
    private boolean metCharacter;
    private boolean messagesErased;
    private boolean messagesSeen;
    private boolean alienResearch;
    private int alienResearchLevel;
    private boolean alienFound;
    private boolean phoneLost;
    private SharedPreferences prefs;
    private ListStore dataStore;
    private int day;
    private ArrayList<Object> effects;
    private ArrayList<Quest> quests;
    private boolean commodoreAssemble;
    Controller controller;
    private ArrayList<Object> entries;
    private boolean endingSeen;
    /**
     * Stage id picked during the last nextCard call, or 0 when that call picked none.
     */
    private int pendingStage;
    private Quest currentQuest;
    /**
     * True only when the last nextCard call added an effect.
     */
    private boolean connected;
    private int cursor;
    private boolean enabled;
    private boolean adsPending;
    private boolean creatorVisited;
    private boolean creatorTeaFirst;

    /**
     * Picks the card that follows the current one and updates the saved story flags.
     *
     * @param skipped the answer given to the current card, zero or non-zero
     */
    public Quest nextCard(int skipped) {
        // Both outputs are cleared on every call. pendingStage keeps 0 unless a case assigns it,
        // even on paths that call setStage directly (case 14 skipped, the end cards, case 316
        // aside). connected is set on every path that calls addEffect and on no other.
        pendingStage = 0;
        connected = false;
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
                // skipped is only ever compared with zero, so every non-zero value takes the same
                // branch.
                if(skipped != 0) {
                    tempQuest = nextCharacter();
                    messagesErased = false;
                    prefsEditor.putBoolean("MESSAGES_ERASED", messagesErased);
                    pendingStage = 1;
                    setStage(pendingStage);
                    addQuestsForStage(1);
                }else{
                    tempQuest = nextCharacter();
                    messagesErased = true;
                    prefsEditor.putBoolean("MESSAGES_ERASED", messagesErased);
                    pendingStage = 1;
                    setStage(pendingStage);
                    queueStage(32);
                    addQuestsForStage(1);
                }
                metCharacter = true;
                // SP_QUEST_1 is the key that holds metCharacter. It is written on both answers.
                prefsEditor.putBoolean("SP_QUEST_1", metCharacter);
                prefsEditor.apply();
                // myYears holds Objects, so remove(2078) with a plain int would resolve to
                // ArrayList.remove(int index) and throw for an index that large. Integer.valueOf
                // selects remove(Object) instead. A year that is already gone is a silent no-op,
                // which lets several paths remove the same year.
                myYears.remove(Integer.valueOf(2078));
                myYears.remove(Integer.valueOf(2079));
                // The list is saved after each change so the removed years persist across
                // restarts.
                dataStore.save("MySpecialYears",myYears);
                break;
            case 4:
                if(skipped != 0)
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
                if(skipped != 0) {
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
                if(skipped != 0)
                    tempQuest = new Quest(14, R.string.character_9, R.string.sp_quest_14, R.drawable.character_09, R.string.sp_quest_14_l, R.string.sp_quest_14_r,new int[][]{{0, 0, 0, 0},{0, 0, -15, 0}});
                else {
                    tempQuest = new Quest(10, R.string.empty_string, R.string.sp_quest_9, R.drawable.event_text_card, R.string.card_alien_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    // Stage 10 is set and stage 18 is queued for later.
                    pendingStage = 10;
                    setStage(pendingStage);
                    queueStage(18);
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
                if(skipped != 0){
                    tempQuest = new Quest(13, R.string.character_19, R.string.sp_quest_13, R.drawable.character_19, R.string.sp_quest_13_l, R.string.sp_quest_13_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                    break;
                }
                tempQuest = new Quest(12, R.string.character_19, R.string.sp_quest_12, R.drawable.character_19, R.string.sp_quest_12_l, R.string.sp_quest_12_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 12:
                tempQuest = new Quest(13, R.string.character_19, R.string.sp_quest_13, R.drawable.character_19, R.string.sp_quest_13_l, R.string.sp_quest_13_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                break;
            case 13:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = nextCharacter();
                }
                break;
            case 14:
                if(skipped != 0){
                    tempQuest = new Quest(15, R.string.empty_string, R.string.sp_quest_14, R.drawable.event_text_card, R.string.card_alien_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    // This branch calls setStage(10) without assigning pendingStage, so
                    // pendingStage stays 0 even though the stage changes. The other branch assigns
                    // it.
                    setStage(10);
                    queueStage(18);
                }else{
                    tempQuest = new Quest(10, R.string.empty_string, R.string.sp_quest_14, R.drawable.event_text_card, R.string.card_alien_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    pendingStage = 10;
                    setStage(pendingStage);
                    queueStage(18);
                }
                break;
            case 15:
                tempQuest = nextCharacter();
                break;
            case 16:
                if(skipped != 0)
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
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(18, R.string.character_19, R.string.sp_quest_18, R.drawable.character_19, R.string.sp_quest_18_l, R.string.sp_quest_18_r,new int[][]{{0, 0, -10, 0},{0, -10, 0, 0}});
                break;
            case 18:
                if(skipped != 0){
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
                setStage(pendingStage);
                queueStage(93);
                queueStage(136);
                break;
            case 19:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(20, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.radar, R.string.title_radar, R.string.details_radar);
                // Card 20 carries the radar effect. The next card is not drawn from nextCharacter
                // here.
                addEffect(1, new Effect(1, 8));
                connected = true;
                break;
            case 21:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(22, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.antiradiation, R.string.title_antiradiation, R.string.details_antiradiation);
                addEffect(1, new Effect(2, 8));
                connected = true;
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
                setStage(pendingStage);
                // Year 2082 leaves the saved list before stages 119 and 146 are queued.
                myYears.remove(Integer.valueOf(2082));
                dataStore.save("MySpecialYears",myYears);
                queueStage(119);
                queueStage(146);
                addEffect(2, new Effect(3, -1));
                connected = true;
                // enabled is cleared on the time cards 32 and 119 and set again only by cards 169
                // and 178.
                enabled = false;
                break;
            case 33:
                if(skipped != 0){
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
                // A non-skipped answer on card 36 starts time travel research. That flag is the
                // first one card 94 checks.
                if(skipped != 0)
                    tempQuest = new Quest(38, R.string.character_13, R.string.sp_quest_36, R.drawable.event_text_card, R.string.card_research_locked, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = new Quest(37, R.string.character_13, R.string.sp_quest_36, R.drawable.event_text_card, R.string.card_research_started, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    prefsEditor = prefs.edit();
                    timeTravelResearch = true;
                    prefsEditor.putBoolean("TIME_TRAVEL_RESEARCH", timeTravelResearch);
                    prefsEditor.apply();
                    addQuestsForStage(36);
                    pendingStage = 36;
                    setStage(pendingStage);
                    queueStage(142);
                }
                break;
            case 39:
                if(skipped != 0){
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
                if(skipped != 0){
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
                if(skipped != 0){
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
                if(skipped != 0){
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
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(44,R.string.empty_string,R.string.sp_quest_43,R.drawable.event_text_card,R.string.card_army_failure,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // cursor is assigned 43, 184, 212 or 254 in this method and is never reset here.
                cursor = 43;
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
                if(skipped != 0)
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
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(52, R.string.character_3, R.string.sp_quest_52, R.drawable.character_03, R.string.sp_quest_52_l, R.string.sp_quest_52_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 52:
                // The branches are swapped relative to most cards: a non-zero answer continues the
                // governor chain to 53.
                if(skipped != 0)
                    tempQuest = new Quest(53, R.string.character_3, R.string.sp_quest_53, R.drawable.character_03, R.string.sp_quest_53_l, R.string.sp_quest_53_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = nextCharacter();
                }
                break;
            case 53:
                if(skipped != 0)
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
                if(skipped != 0)
                    tempQuest = new Quest(62, R.string.character_14, R.string.sp_quest_62, R.drawable.character_14, R.string.sp_quest_62_l, R.string.sp_quest_62_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                else
                    tempQuest = new Quest(58, R.string.character_14, R.string.sp_quest_58, R.drawable.character_14, R.string.sp_quest_58_l, R.string.sp_quest_58_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                break;
            case 58:
                tempQuest = new Quest(59, R.string.character_14, R.string.sp_quest_59, R.drawable.character_14, R.string.sp_quest_59_l, R.string.sp_quest_59_r,new int[][]{{0, 0, 0, 0},{0, 0, 0 , 0}});
                break;
            case 59:
                if(skipped != 0)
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
                setStage(pendingStage);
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
                setStage(pendingStage);
                governorUnmasked = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("GOVERNOR_UNMASKED", governorUnmasked);
                prefsEditor.apply();
                break;
            case 64:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = new Quest(65, R.string.character_13, R.string.sp_quest_65, R.drawable.character_13, R.string.sp_quest_65_l, R.string.sp_quest_65_r,new int[][]{{0, 0, 0, 0},{0, -10, 0, 0}});
                }
                break;
            case 65:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(66, R.string.empty_string, R.string.sp_quest_65, R.drawable.event_text_card, R.string.card_lover_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 66:
                tempQuest = new Quest(67, R.string.character_13, R.string.sp_quest_67, R.drawable.character_13, R.string.sp_quest_67_l, R.string.sp_quest_67_r,new int[][]{{0, 5, 0, 0},{0, -10, 0, 0}});
                break;
            case 67:
                if(skipped != 0)
                    tempQuest = new Quest(69, R.string.empty_string, R.string.sp_quest_67, R.drawable.event_text_card, R.string.card_lover_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(68, R.string.empty_string, R.string.sp_quest_67, R.drawable.event_text_card, R.string.card_lover_2, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 68:
                tempQuest = new Quest(70, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.lover, R.string.title_lover, R.string.details_lover);
                // Card 68 is the only path here that stores IS_LOVER_ONCE. It also adds the lover
                // effect.
                addEffect(1, new Effect(4, 4));
                connected = true;
                isLoverOnce = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("IS_LOVER_ONCE", isLoverOnce);
                prefsEditor.apply();
                break;
            case 71:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(73, R.string.character_2, R.string.sp_quest_73, R.drawable.character_02, R.string.sp_quest_73_l, R.string.sp_quest_73_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                // Stage 78 is queued and PROJECT_STOLEN stored on either answer. Card 72 stores
                // the flag too but queues nothing.
                queueStage(78);
                projectStolen = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PROJECT_STOLEN", projectStolen);
                prefsEditor.apply();
                break;
            case 72:
                if(skipped != 0)
                    tempQuest = new Quest(75, R.string.character_3, R.string.sp_quest_75, R.drawable.character_03, R.string.sp_quest_75_l, R.string.sp_quest_75_r,new int[][]{{0, 0, 0, 0},{0, -10, 0, 0}});
                else
                    tempQuest = new Quest(73, R.string.character_2, R.string.sp_quest_73, R.drawable.character_02, R.string.sp_quest_73_l, R.string.sp_quest_73_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                projectStolen = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PROJECT_STOLEN", projectStolen);
                prefsEditor.apply();
                break;
            case 73:
                if(skipped != 0) {
                    tempQuest = new Quest(74, R.string.empty_string, R.string.sp_quest_73, R.drawable.event_text_card, R.string.card_general_angry, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                else
                    tempQuest = nextCharacter();
                break;
            case 75:
                if(skipped != 0) {
                    tempQuest = new Quest(76, R.string.empty_string, R.string.sp_quest_75, R.drawable.event_text_card, R.string.card_governor_angry, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                else
                    tempQuest = nextCharacter();
                break;
            case 77:
                if(skipped != 0)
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
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                break;
            case 78:
                tempQuest = new Quest(79, R.string.empty_string, R.string.sp_quest_78, R.drawable.event_text_card, R.string.card_box_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // Card 78 sets stage 78, queues 91 and retires itself from quests.
                pendingStage = 78;
                setStage(pendingStage);
                queueStage(91);
                doneQuest = new Quest(78, R.string.character_9, R.string.sp_quest_78, R.drawable.character_09, R.string.sp_quest_78_l, R.string.sp_quest_78_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                doneQuest.setCompleted(true);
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
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                doneQuest = new Quest(72, R.string.character_13, R.string.sp_quest_72, R.drawable.character_13, R.string.sp_quest_72_l, R.string.sp_quest_72_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                break;
            case 80:
                if(skipped != 0)
                    tempQuest = new Quest(81, R.string.character_9, R.string.sp_quest_81, R.drawable.character_09, R.string.sp_quest_81_l, R.string.sp_quest_81_r,new int[][]{{0, 0, 0, 0},{0, 0, -10, 0}});
                else
                    tempQuest = nextCharacter();
                break;
            case 82:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(83, R.string.empty_string, R.string.sp_quest_82, R.drawable.event_text_card, R.string.card_clou_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                // Card 82 retires itself whichever answer is given. Only a zero answer opens the
                // event at 83.
                doneQuest = new Quest(82, R.string.character_13, R.string.sp_quest_82, R.drawable.character_13, R.string.sp_quest_82_l, R.string.sp_quest_82_r,new int[][]{{0, 0, 0, 0},{0, -10, 0, 0}});
                doneQuest.setCompleted(true);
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
                setStage(pendingStage);
                presidentRevealed = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("PRESIDENT_REVEALED", presidentRevealed);
                prefsEditor.apply();
                break;
            case 94:
                if (skipped != 0){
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
                                            // card 206 is marked completed before it goes back to
                                            // the caller.
                                            tempQuest = new Quest(206, R.string.creator, R.string.sp_quest_206, R.drawable.creator, R.string.sp_quest_206_l, R.string.sp_quest_206_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                                            tempQuest.setCompleted(true);
                                        } else {
                                            // Up to two copies of quest 406 leave quests when 308
                                            // is offered from here, matching what accepting card
                                            // 406 does.
                                            tempQuest = new Quest(308, R.string.character_25, R.string.sp_quest_308, R.drawable.character_25, R.string.sp_quest_308_l, R.string.sp_quest_308_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                            doneQuest = new Quest(406, R.string.character_10, R.string.sp_quest_406, R.drawable.character_10, R.string.sp_quest_406_l, R.string.sp_quest_406_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                            doneQuest.setCompleted(true);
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
                                        setStage(pendingStage);
                                        doneQuest = new Quest(276, R.string.character_9, R.string.sp_quest_276, R.drawable.character_09, R.string.sp_quest_276_l, R.string.sp_quest_276_r, new int[][]{{0,0,0,-10},{0,0,0,0}});
                                        doneQuest.setCompleted(true);
                                        quests.remove(doneQuest);
                                    }
                                } else {
                                    // The card is removed from quests here and again at the end of
                                    // the method, so up to two equal entries disappear. Cards 144
                                    // and 33 below behave the same way.
                                    tempQuest = new Quest(188, R.string.character_1, R.string.sp_quest_188, R.drawable.character_01, R.string.sp_quest_188_l, R.string.sp_quest_188_r, new int[][]{{0, 0, 0, 0}, {0, -15, 0,-15}});
                                    tempQuest.setCompleted(true);
                                    quests.remove(tempQuest);
                                }
                            } else {
                                tempQuest = new Quest(144, R.string.character_9, R.string.sp_quest_144, R.drawable.character_09, R.string.sp_quest_144_l, R.string.sp_quest_144_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                                tempQuest.setCompleted(true);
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
                            setStage(pendingStage);
                            doneQuest = new Quest(192, R.string.character_1, R.string.sp_quest_192, R.drawable.character_01, R.string.sp_quest_192_l, R.string.sp_quest_192_r, new int[][]{{0,0,0,0},{0,-15,0,-15}});
                            doneQuest.setCompleted(true);
                            quests.remove(doneQuest);
                        }
                    } else {
                        tempQuest = new Quest(33, R.string.character_6, R.string.sp_quest_33, R.drawable.character_06, R.string.sp_quest_33_l, R.string.sp_quest_33_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                        tempQuest.setCompleted(true);
                        quests.remove(tempQuest);
                    }
                    prefsEditor = prefs.edit();
                    // Only a non-skipped answer spends one AMOUNT_ITEM_2. The read defaults to 0,
                    // so with no stored count the saved value becomes -1.
                    prefsEditor.putInt("AMOUNT_ITEM_2", prefs.getInt("AMOUNT_ITEM_2", 0) - 1);
                    prefsEditor.apply();
                }
                // Up to four copies of card 94 leave quests, whichever answer was given.
                doneQuest = new Quest(94, R.string.creator, R.string.sp_quest_94, R.drawable.creator, R.string.sp_quest_94_l, R.string.sp_quest_94_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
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
                if(skipped != 0)
                    tempQuest = new Quest(97, R.string.creator, R.string.sp_quest_97, R.drawable.creator, R.string.sp_quest_97_l, R.string.sp_quest_97_r, new int[][]{{0, 20, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 97:
                if(skipped != 0)
                    tempQuest = new Quest(98, R.string.creator, R.string.sp_quest_98, R.drawable.creator, R.string.sp_quest_98_l, R.string.sp_quest_98_r, new int[][]{{0, 0, 20, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 98:
                if(skipped != 0)
                    tempQuest = new Quest(99, R.string.creator, R.string.sp_quest_99, R.drawable.creator, R.string.sp_quest_99_l, R.string.sp_quest_99_r, new int[][]{{20, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(95, R.string.creator, R.string.sp_quest_95, R.drawable.creator, R.string.sp_quest_95_l, R.string.sp_quest_95_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 99:
                if(skipped != 0)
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
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                creatorTalked = true;
                prefsEditor = prefs.edit();
                // The flag is stored under HELPER_101, not under a key matching the field. Cards
                // 102 and 103 follow the same pattern with HELPER_102 and HELPER_103.
                prefsEditor.putBoolean("HELPER_101", creatorTalked);
                prefsEditor.apply();
                break;
            case 102:
                tempQuest = nextCharacter();
                doneQuest = new Quest(102, R.string.creator, R.string.sp_quest_102, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                creatorTalkedA = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("HELPER_102", creatorTalkedA);
                prefsEditor.apply();
                break;
            case 103:
                tempQuest = nextCharacter();
                doneQuest = new Quest(103, R.string.creator, R.string.sp_quest_103, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                creatorTalkedB = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("HELPER_103", creatorTalkedB);
                prefsEditor.apply();
                break;
            case 104:
                if(skipped != 0) {
                    tempQuest = new Quest(105, R.string.creator, R.string.sp_quest_105, R.drawable.creator, R.string.sp_quest_105_l, R.string.sp_quest_105_r, new int[][]{{15, 15, 15, 15}, {-15, -15, -15, -15}});
                    // Year 2085 leaves the list on every path through cards 104 and 106 except a
                    // zero answer on 104, which goes on to card 106.
                    myYears.remove(Integer.valueOf(2085));
                    dataStore.save("MySpecialYears",myYears);
                } else
                    tempQuest = new Quest(106, R.string.creator, R.string.sp_quest_106, R.drawable.creator, R.string.sp_quest_106_l, R.string.sp_quest_106_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 106:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    myYears.remove(Integer.valueOf(2085));
                    dataStore.save("MySpecialYears",myYears);
                } else{
                    tempQuest = new Quest(107, R.string.creator, R.string.sp_quest_107, R.drawable.creator, R.string.sp_quest_107_l, R.string.sp_quest_107_r, new int[][]{{15, 15, 15, 15}, {-15, -15, -15, -15}});
                    openStoreListing();
                    myYears.remove(Integer.valueOf(2085));
                    dataStore.save("MySpecialYears",myYears);
                    // GAME_REVIEWED is stored only after a zero answer on card 106.
                    gameReviewed = true;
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
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else {
                    tempQuest = new Quest(111, R.string.creator, R.string.sp_quest_111, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                // Year 2083 leaves the saved list and ADS_WARNING is stored, whichever answer is
                // given.
                myYears.remove(Integer.valueOf(2083));
                dataStore.save("MySpecialYears",myYears);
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
                setStage(pendingStage);
                // Card 118 removes year 2119. The matching card 31 removes 2082.
                myYears.remove(Integer.valueOf(2119));
                dataStore.save("MySpecialYears",myYears);
                addEffect(2, new Effect(3, -1));
                connected = true;
                enabled = false;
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
                if(skipped != 0)
                    tempQuest = new Quest(127, R.string.alien_name, R.string.sp_quest_127, R.drawable.character_19, R.string.sp_quest_127_l, R.string.sp_quest_127_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else{
                    tempQuest = new Quest(128, R.string.alien_name, R.string.sp_quest_128, R.drawable.character_19, R.string.sp_quest_128_l, R.string.sp_quest_128_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                doneQuest = new Quest(126, R.string.alien_name, R.string.sp_quest_126, R.drawable.character_19, R.string.sp_quest_126_l, R.string.sp_quest_126_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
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
                setStage(pendingStage);
                kennyTips = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("KENNY_TIPS", kennyTips);
                prefsEditor.apply();
                break;
            case 137:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = new Quest(138, R.string.empty_string, R.string.sp_quest_137, R.drawable.event_text_card, R.string.card_hacker_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                }
                break;
            case 138:
                tempQuest = new Quest(139,R.string.character_18, R.string.sp_quest_139, R.drawable.character_18, R.string.sp_quest_139_l, R.string.sp_quest_139_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 139:
                if(skipped != 0)
                    tempQuest = new Quest(141,R.string.character_18, R.string.sp_quest_141, R.drawable.character_18, R.string.sp_quest_141_l, R.string.sp_quest_141_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(140,R.string.character_18, R.string.sp_quest_140, R.drawable.character_18, R.string.sp_quest_140_l, R.string.sp_quest_140_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 140:
                if(skipped != 0)
                    tempQuest = new Quest(143,R.string.character_18, R.string.sp_quest_143, R.drawable.character_18, R.string.sp_quest_143_l, R.string.sp_quest_143_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    // Cards 140 and 141 share this outcome. A zero answer sets stage 142 and
                    // stores COMBINED_TIME_RESEARCH.
                    tempQuest = new Quest(142, R.string.character_18, R.string.sp_quest_142, R.drawable.character_18, R.string.sp_quest_142_l, R.string.sp_quest_142_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(142);
                    pendingStage = 142;
                    setStage(pendingStage);
                    combinedTimeResearch = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("COMBINED_TIME_RESEARCH", combinedTimeResearch);
                    prefsEditor.apply();
                }
                break;
            case 141:
                if(skipped != 0)
                    tempQuest = new Quest(143,R.string.character_18, R.string.sp_quest_143, R.drawable.character_18, R.string.sp_quest_143_l, R.string.sp_quest_143_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else {
                    tempQuest = new Quest(142, R.string.character_18, R.string.sp_quest_142, R.drawable.character_18, R.string.sp_quest_142_l, R.string.sp_quest_142_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    addQuestsForStage(142);
                    pendingStage = 142;
                    setStage(pendingStage);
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
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(146, R.string.empty_string, R.string.sp_quest_145, R.drawable.event_text_card, R.string.card_hacker_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 146:
                tempQuest = new Quest(147,R.string.character_18, R.string.sp_quest_147, R.drawable.character_18, R.string.sp_quest_147_l, R.string.sp_quest_147_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                // Card 146 stores HACKER_TIPS. Card 94 checks that flag third.
                addQuestsForStage(146);
                pendingStage = 146;
                setStage(pendingStage);
                hackerTips = true;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("HACKER_TIPS", hackerTips);
                prefsEditor.apply();
                break;
            case 147:
                if(skipped != 0)
                    tempQuest = new Quest(149,R.string.character_18, R.string.sp_quest_149, R.drawable.character_18, R.string.sp_quest_149_l, R.string.sp_quest_149_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                else
                    tempQuest = new Quest(148,R.string.character_18, R.string.sp_quest_148, R.drawable.character_18, R.string.sp_quest_148_l, R.string.sp_quest_148_r,new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                break;
            case 148:
                if(skipped != 0)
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
                if(skipped != 0)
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
                if(skipped != 0){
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
                setStage(168);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
                break;
            case 169:
                tempQuest = new Quest(170, R.string.empty_string, R.string.continuous_effect, R.drawable.white_card, R.drawable.time_symbol, R.string.title_time, R.string.details_time);
                // enabled is turned back on together with Effect(3, 1). Card 178 does the same.
                enabled = true;
                addEffect(1, new Effect(3, 1));
                connected = true;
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
                setStage(177);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_2");
                break;
            case 178:
                tempQuest = new Quest(179, R.string.empty_string, R.string.continuous_effect, R.drawable.white_card, R.drawable.time_symbol, R.string.title_time, R.string.details_time);
                enabled = true;
                addEffect(1, new Effect(3, 1));
                connected = true;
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
                setStage(183);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_3");
                break;
            case 184:
                if(skipped != 0) {
                    tempQuest = new Quest(185, R.string.empty_string, R.string.sp_quest_184, R.drawable.event_text_card, R.string.card_brioches_failure, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    cursor = 184;
                } else
                    tempQuest = nextCharacter();
                break;
            case 186:
                if(skipped != 0) {
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(187, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.euro, R.string.title_euro, R.string.details_euro);
                addEffect(1, new Effect(5, 8));
                connected = true;
                break;
            case 188:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(189, R.string.character_16, R.string.sp_quest_189, R.drawable.character_16, R.string.sp_quest_189_l, R.string.sp_quest_189_r, new int[][]{{0, 10, -10, 0}, {0, -10, 10, 0}});
                break;
            case 189:
                if(skipped != 0)
                    tempQuest = new Quest(191, R.string.character_16, R.string.sp_quest_191, R.drawable.character_16, R.string.sp_quest_191_l, R.string.sp_quest_191_r, new int[][]{{0, 10, -10, 0}, {0, -10, 10, 0}});
                else
                    tempQuest = new Quest(190, R.string.character_16, R.string.sp_quest_190, R.drawable.character_16, R.string.sp_quest_190_l, R.string.sp_quest_190_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 190:
                if(skipped != 0)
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
                    setStage(pendingStage);
                }
                break;
            case 191:
                tempQuest = new Quest(190, R.string.character_16, R.string.sp_quest_190, R.drawable.character_16, R.string.sp_quest_190_l, R.string.sp_quest_190_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 192:
                if(skipped != 0)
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
                    setStage(pendingStage);
                }
                break;
            case 193:
                if(skipped != 0)
                    tempQuest = new Quest(195, R.string.character_17, R.string.sp_quest_195, R.drawable.character_17, R.string.sp_quest_195_l, R.string.sp_quest_195_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(194, R.string.character_17, R.string.sp_quest_194, R.drawable.character_17, R.string.sp_quest_194_l, R.string.sp_quest_194_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 194:
                if(skipped != 0)
                    tempQuest = new Quest(197, R.string.character_17, R.string.sp_quest_197, R.drawable.character_17, R.string.sp_quest_197_l, R.string.sp_quest_197_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(196, R.string.character_17, R.string.sp_quest_196, R.drawable.character_17, R.string.sp_quest_196_l, R.string.sp_quest_196_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 195:
                if(skipped != 0)
                    tempQuest = new Quest(197, R.string.character_17, R.string.sp_quest_197, R.drawable.character_17, R.string.sp_quest_197_l, R.string.sp_quest_197_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(196, R.string.character_17, R.string.sp_quest_196, R.drawable.character_17, R.string.sp_quest_196_l, R.string.sp_quest_196_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 196:
                if(skipped != 0)
                    tempQuest = new Quest(198, R.string.character_17, R.string.sp_quest_198, R.drawable.character_17, R.string.sp_quest_198_l, R.string.sp_quest_198_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(199, R.string.character_17, R.string.sp_quest_199, R.drawable.character_17, R.string.sp_quest_199_l, R.string.sp_quest_199_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 197:
                if(skipped != 0)
                    tempQuest = new Quest(198, R.string.character_17, R.string.sp_quest_198, R.drawable.character_17, R.string.sp_quest_198_l, R.string.sp_quest_198_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(199, R.string.character_17, R.string.sp_quest_199, R.drawable.character_17, R.string.sp_quest_199_l, R.string.sp_quest_199_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 198:
                if(skipped != 0){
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
                if(skipped != 0){
                    tempQuest = new Quest(201, R.string.empty_string, R.string.sp_quest_199, R.drawable.event_text_card, R.string.card_fool_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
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
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                addQuestsForStage(200);
                break;
            case 203:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(204, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.church, R.string.title_church, R.string.details_church);
                    addQuestsForStage(204);
                    // CHURCH_REFOUND is set here and cleared by a zero answer on card 205.
                    churchRefound = true;
                    prefsEditor.putBoolean("CHURCH_REFOUND", churchRefound);
                    prefsEditor.apply();
                    addEffect(1, new Effect(6, 8));
                    connected = true;
                }
                break;
            case 205:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else{
                    tempQuest = nextCharacter();
                    churchRefound = false;
                    prefsEditor.putBoolean("CHURCH_REFOUND", churchRefound);
                    prefsEditor.apply();
                }
                break;
            case 206:
                tempQuest = new Quest(96, R.string.creator, R.string.sp_quest_96, R.drawable.creator, R.string.sp_quest_96_l, R.string.sp_quest_96_r, new int[][]{{0, 0, 0, 20}, {0, 0, 0, 0}});
                break;
            case 207:
                if(skipped != 0) {
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(208, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.fox, R.string.title_fox, R.string.details_fox);
                addEffect(1, new Effect(7, 8));
                connected = true;
                break;
            case 209:
                if(skipped != 0)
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
                    doneQuest.setCompleted(true);
                    quests.remove(doneQuest);
                    quests.remove(doneQuest);
                }
                break;
            case 211:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    // A non-skipped answer avoids the cake: card 211 retires itself and stage 213
                    // quests are added. A zero answer stores KILLED_BY_CAKE instead.
                    doneQuest = new Quest(211, R.string.character_22, R.string.sp_quest_211, R.drawable.character_22, R.string.sp_quest_211_l, R.string.sp_quest_211_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setCompleted(true);
                    quests.remove(doneQuest);
                    addQuestsForStage(213);
                }else{
                    tempQuest = new Quest(212, R.string.empty_string, R.string.sp_quest_211, R.drawable.event_text_card, R.string.card_cake_1, new int[][]{{0, 0, 0, 0},{0, 0, 0, 0}});
                    prefsEditor = prefs.edit();
                    killedByCake = true;
                    prefsEditor.putBoolean("KILLED_BY_CAKE", killedByCake);
                    prefsEditor.apply();
                    cursor = 212;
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
                doneQuest.setCompleted(true);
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
                setStage(pendingStage);
                break;
            case 215:
                if(skipped != 0)
                    tempQuest = new Quest(217, R.string.character_1, R.string.sp_quest_217, R.drawable.character_01, R.string.sp_quest_217_l,  R.string.sp_quest_217_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = nextCharacter();
                break;
            case 216:
                if(skipped != 0)
                    tempQuest = new Quest(217, R.string.character_1, R.string.sp_quest_217, R.drawable.character_01, R.string.sp_quest_217_l,  R.string.sp_quest_217_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 217:
                if(skipped != 0)
                    tempQuest = new Quest(220,R.string.character_6, R.string.sp_quest_220, R.drawable.character_06, R.string.sp_quest_220_l, R.string.sp_quest_220_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 218:
                if(skipped != 0)
                    tempQuest = nextCharacter();
                else
                    tempQuest = new Quest(219,R.string.character_9, R.string.sp_quest_219, R.drawable.character_09, R.string.sp_quest_219_l, R.string.sp_quest_219_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 220:
                if(skipped != 0)
                    tempQuest = new Quest(221,R.string.character_6, R.string.sp_quest_221, R.drawable.character_06, R.string.sp_quest_221_l, R.string.sp_quest_221_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = new Quest(218, R.string.character_22, R.string.sp_quest_218, R.drawable.character_22, R.string.sp_quest_218_l, R.string.sp_quest_218_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 221:
                tempQuest = new Quest(222,R.string.character_6, R.string.sp_quest_222, R.drawable.character_06, R.string.sp_quest_222_l, R.string.sp_quest_222_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 222:
                if(skipped != 0){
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
                doneQuest.setCompleted(true);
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
                if(skipped != 0)
                    tempQuest = new Quest(230,R.string.character_9, R.string.sp_quest_230, R.drawable.character_09, R.string.sp_quest_230_l, R.string.sp_quest_230_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else
                    tempQuest = nextCharacter();
                break;
            case 229:
                if(skipped != 0)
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
                setStage(pendingStage);
                break;
            case 237:
                // Both answers reach stage 239 quests and VIRUS_ANALYSIS. A non-zero answer gets
                // there at once, a zero answer through card 238.
                if(skipped != 0){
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
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                prefsEditor = prefs.edit();
                virusAnalysis = true;
                prefsEditor.putBoolean("VIRUS_ANALYSIS", virusAnalysis);
                prefsEditor.apply();
                tempQuest = nextCharacter();
                break;
            case 239:
                if(skipped != 0){
                    addQuestsForStage(245);
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    // VIRUS_STAGE steps as follows: 245 goes to 246 or 248; 246 to 249 or 247; 248
                    // to 251 or 250; 249 to 250; 251 to 249 or 252; 250 to 252. Each step adds the
                    // quests of the stage it stores.
                    virusStage = 245;
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                    // pendingStage becomes 240 only when 240 is not already queued. setStage(240)
                    // and queueStage(264) run either way. Cases 239, 240, 244 and 245 all repeat
                    // this block, so the stage may be set more than once across the virus chain.
                    if(!isStageQueued(240))
                        pendingStage = 240;
                    setStage(240);
                    queueStage(264);
                }else{
                    tempQuest = new Quest(240, R.string.character_6, R.string.sp_quest_240, R.drawable.character_06, R.string.sp_quest_240_l, R.string.sp_quest_240_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest = new Quest(239, R.string.character_6, R.string.sp_quest_239, R.drawable.character_06, R.string.sp_quest_239_l, R.string.sp_quest_239_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setCompleted(true);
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
                if(skipped != 0) {
                    tempQuest = nextCharacter();
                    prefsEditor = prefs.edit();
                    virusStage = 245;
                    addQuestsForStage(245);
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                    if(!isStageQueued(240))
                        pendingStage = 240;
                    setStage(240);
                    queueStage(264);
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
                if(!isStageQueued(240))
                    pendingStage = 240;
                setStage(240);
                queueStage(264);
                prefsEditor = prefs.edit();
                if(skipped != 0) {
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
                if(skipped != 0) {
                    virusStage = 246;
                    addQuestsForStage(246);
                }else{
                    virusStage = 248;
                    addQuestsForStage(248);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                if(!isStageQueued(240))
                    pendingStage = 240;
                setStage(240);
                queueStage(264);
                // Cards 245 to 251 each remove up to two copies of themselves once answered.
                doneQuest = new Quest(245,R.string.character_5, R.string.sp_quest_245, R.drawable.character_05, R.string.sp_quest_245_l, R.string.sp_quest_245_r,new int[][]{{-10, 10, 0, -10}, {10, -10, -10, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 246:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                if(skipped != 0) {
                    virusStage = 249;
                    addQuestsForStage(249);
                }else{
                    virusStage = 247;
                    addQuestsForStage(247);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(246,R.string.character_1, R.string.sp_quest_246, R.drawable.character_01, R.string.sp_quest_246_l, R.string.sp_quest_246_r,new int[][]{{10, -15, 0, 0}, {-15, 10, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 247:
                tempQuest = new Quest(248,R.string.character_1, R.string.sp_quest_248, R.drawable.character_01, R.string.sp_quest_248_l, R.string.sp_quest_248_r,new int[][]{{-15, -15, 0, 0}, {0, 0, -15, 0}});
                doneQuest = new Quest(247,R.string.character_1, R.string.sp_quest_247, R.drawable.character_01, R.string.sp_quest_247_l, R.string.sp_quest_247_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0,0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 248:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                if(skipped != 0) {
                    virusStage = 251;
                    addQuestsForStage(251);
                }else{
                    virusStage = 250;
                    addQuestsForStage(250);
                }
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(248,R.string.character_1, R.string.sp_quest_248, R.drawable.character_01, R.string.sp_quest_248_l, R.string.sp_quest_248_r,new int[][]{{-15, -15, 0, 0}, {0, 0, -15, 0}});
                doneQuest.setCompleted(true);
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
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 250:
                // Card 250 adds effect 8 and stores VIRUS_STAGE 252 with no branch on the answer.
                tempQuest = new Quest(273,R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.virus, R.string.title_virus, R.string.details_virus);
                addEffect(1, new Effect(8, 3));
                connected = true;
                prefsEditor = prefs.edit();
                virusStage = 252;
                prefsEditor.putInt("VIRUS_STAGE", virusStage);
                prefsEditor.apply();
                doneQuest = new Quest(250,R.string.character_10, R.string.sp_quest_250, R.drawable.character_10, R.string.sp_quest_250_l, R.string.sp_quest_250_r,new int[][]{{0, -15, 0, 0}, {-15, 0, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 251:
                // Unlike its neighbours, this case tests skipped == 0 first. A zero answer goes
                // back to stage 249. A non-zero answer adds the cobra effect and moves VIRUS_STAGE
                // to 252.
                if(skipped == 0){
                    tempQuest = nextCharacter();
                    addQuestsForStage(249);
                    prefsEditor = prefs.edit();
                    virusStage = 249;
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                }else{
                    tempQuest = new Quest(274,R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.cobra, R.string.title_cobra, R.string.details_cobra);
                    addEffect(1, new Effect(9, 3));
                    connected = true;
                    prefsEditor = prefs.edit();
                    virusStage = 252;
                    prefsEditor.putInt("VIRUS_STAGE", virusStage);
                    prefsEditor.apply();
                }
                doneQuest = new Quest(251,R.string.character_2, R.string.sp_quest_251, R.drawable.character_02, R.string.sp_quest_251_l, R.string.sp_quest_251_r,new int[][]{{-10, -10, 0, 0}, {10, -20, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 252:
                tempQuest = new Quest(253,R.string.character_11, R.string.sp_quest_253, R.drawable.character_11, R.string.sp_quest_253_l, R.string.sp_quest_253_r,new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 253:
                // Card 255 needs both a non-zero answer and security on. Every other combination,
                // including any answer with security off, leads to card 254.
                if(skipped == 0 || !securityOn) {
                    tempQuest = new Quest(254, R.string.empty_string, R.string.sp_quest_253, R.drawable.event_text_card, R.string.card_virus_amb_1, new int[][]{{0,0,0,0},{0,0,0,0}});
                    cursor = 254;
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
                if(skipped == 0){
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
                if(skipped == 0){
                    prefsEditor = prefs.edit();
                    virusResearch++;
                    prefsEditor.putInt("VIRUS_RESEARCH", virusResearch);
                    prefsEditor.apply();
                }
                break;
            case 260:
                tempQuest = nextCharacter();
                if(skipped == 0){
                    prefsEditor = prefs.edit();
                    virusResearch++;
                    prefsEditor.putInt("VIRUS_RESEARCH", virusResearch);
                    prefsEditor.apply();
                }
                break;
            case 261:
                if(skipped != 0){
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
                if(skipped == 0){
                    prefsEditor = prefs.edit();
                    // VIRUS_LAB goes 1 at card 264, 2 at card 269, 3 or 4 at card 270, 4 at card
                    // 272 on a zero answer, and 5 at card 271.
                    virusLab = 1;
                    prefsEditor.putInt("VIRUS_LAB", virusLab);
                    prefsEditor.apply();
                    addQuestsForStage(265);
                    pendingStage = 264;
                    setStage(pendingStage);
                    queueStage(270);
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
                if(skipped != 0){
                    virusLab = 3;
                    addQuestsForStage(272);
                }else{
                    virusLab = 4;
                    addQuestsForStage(271);
                }
                pendingStage = 270;
                setStage(pendingStage);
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
                addEffect(2, new Effect(8, -1));
                addEffect(2, new Effect(9, -1));
                connected = true;
                prefsEditor = prefs.edit();
                virusLab = 5;
                prefsEditor.putInt("VIRUS_LAB", virusLab);
                prefsEditor.apply();
                break;
            case 272:
                tempQuest = nextCharacter();
                if(skipped == 0){
                    prefsEditor = prefs.edit();
                    virusLab = 4;
                    prefsEditor.putInt("VIRUS_LAB", virusLab);
                    prefsEditor.apply();
                    addQuestsForStage(271);
                }
                break;
            case 276:
                if(skipped != 0) {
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
                    setStage(pendingStage);
                    addQuestsForStage(278);
                }
                break;
            case 280:
                tempQuest = nextCharacter();
                doneQuest = new Quest(280, R.string.creator, R.string.sp_quest_280, R.drawable.creator, R.string.yes, R.string.no, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
                // Up to three copies of card 280 leave quests on either answer. HELPER_280 is
                // stored only on a zero answer.
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                if(skipped == 0){
                    creatorTalkedC = true;
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("HELPER_280", creatorTalkedC);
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
                if (skipped != 0) {
                    tempQuest = new Quest(286, R.string.character_7, R.string.sp_quest_286, R.drawable.character_07, R.string.sp_quest_286_l, R.string.sp_quest_286_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                } else {
                    tempQuest = new Quest(285, R.string.character_7, R.string.sp_quest_285, R.drawable.character_07, R.string.sp_quest_285_l, R.string.sp_quest_285_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                doneQuest = new Quest(284, R.string.character_7, R.string.sp_quest_284, R.drawable.character_07, R.string.sp_quest_284_l, R.string.sp_quest_284_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                break;
            case 285:
                tempQuest = new Quest(289, R.string.character_7, R.string.sp_quest_289, R.drawable.character_07, R.string.sp_quest_289_l, R.string.sp_quest_289_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 286:
                tempQuest = new Quest(289, R.string.character_7, R.string.sp_quest_289, R.drawable.character_07, R.string.sp_quest_289_l, R.string.sp_quest_289_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 289:
                if (skipped != 0) {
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
                if (skipped != 0) {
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
                setStage(168);
                unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
                break;
            case 299:
                if(skipped != 0)
                    tempQuest = new Quest(300, R.string.character_13, R.string.sp_quest_300, R.drawable.character_13, R.string.sp_quest_300_l, R.string.sp_quest_300_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                else {
                    tempQuest = nextCharacter();
                }
                break;
            case 300:
                if(skipped != 0) {
                    tempQuest = new Quest(301, R.string.character_13, R.string.sp_quest_301, R.drawable.character_13, R.string.sp_quest_301_l, R.string.sp_quest_301_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                else {
                    tempQuest = new Quest(302, R.string.character_13, R.string.sp_quest_302, R.drawable.character_13, R.string.sp_quest_302_l, R.string.sp_quest_302_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 303:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(304, R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.oracle, R.string.title_oracle, R.string.details_oracle);
                addEffect(1, new Effect(10, 1));
                connected = true;
                prefsEditor = prefs.edit();
                // Spends one AMOUNT_ITEM_3, reading 0 when absent. With no earlier grant from card
                // 95, the saved value becomes -1.
                prefsEditor.putInt("AMOUNT_ITEM_3", prefs.getInt("AMOUNT_ITEM_3",0)-1);
                prefsEditor.apply();
                break;
            case 305:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(306, R.string.character_1, R.string.sp_quest_306, R.drawable.character_01, R.string.sp_quest_306_l, R.string.sp_quest_306_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 306:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(307, R.string.empty_string, R.string.turn_effect, R.drawable.event_text_card, R.drawable.oracle, R.string.title_oracle, R.string.details_oracle);
                addEffect(1, new Effect(10, 1));
                connected = true;
                prefsEditor = prefs.edit();
                // Card 306 adds the same oracle effect as card 303 without spending an item, and
                // stores ORACLE_TRIED.
                oracleTried = true;
                prefsEditor.putBoolean("ORACLE_TRIED", oracleTried);
                prefsEditor.apply();
                break;
            case 308:
                if(skipped != 0) {
                    tempQuest = new Quest(309, R.string.character_25, R.string.sp_quest_309, R.drawable.character_25, R.string.sp_quest_309_l, R.string.sp_quest_309_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else{
                    tempQuest = new Quest(311, R.string.character_25, R.string.sp_quest_311, R.drawable.character_25, R.string.sp_quest_311_l, R.string.sp_quest_311_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 309:
                if(skipped != 0){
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
                if(skipped != 0){
                    tempQuest = new Quest(315, R.string.character_25, R.string.sp_quest_315, R.drawable.character_25, R.string.sp_quest_315_l, R.string.sp_quest_315_r, new int[][]{{0, -10, -10, 0}, {0, 5, 0, 0}});
                }else {
                    tempQuest = new Quest(316, R.string.character_25, R.string.sp_quest_316, R.drawable.character_25, R.string.sp_quest_316_l, R.string.sp_quest_316_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 315:
                if(skipped != 0){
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
                setStage(323);
                prefsEditor = prefs.edit();
                leaderFriend = true;
                prefsEditor.putBoolean("LEADER_FRIEND", leaderFriend);
                prefsEditor.apply();
                break;
            case 319:
                tempQuest = new Quest(320, R.string.character_10, R.string.sp_quest_320, R.drawable.character_10, R.string.sp_quest_320_l, R.string.sp_quest_320_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 320:
                if(skipped != 0){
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
                if(skipped != 0){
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
                // Cards 323, 325 and 326 share this counter. Starting from 0, the third increment
                // reaches 3 and adds stage 333 quests.
                attempts++;
                prefsEditor.putInt("CAN_BLACKOUT", attempts);
                prefsEditor.apply();
                if (attempts > 2) {
                    addQuestsForStage(333);
                }
                break;
            case 325:
                tempQuest = nextCharacter();
                prefsEditor = prefs.edit();
                attempts++;
                prefsEditor.putInt("CAN_BLACKOUT", attempts);
                prefsEditor.apply();
                if (attempts > 2) {
                    addQuestsForStage(333);
                }
                break;
            case 326:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(327, R.string.character_24, R.string.sp_quest_327, R.drawable.character_24, R.string.sp_quest_327_l, R.string.sp_quest_327_r, new int[][]{{0, 0, 0, -5}, {0, 0, 0, 0}});
                prefsEditor = prefs.edit();
                attempts++;
                prefsEditor.putInt("CAN_BLACKOUT", attempts);
                prefsEditor.apply();
                if (attempts > 2) {
                    addQuestsForStage(333);
                }
                break;
            case 327:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(328, R.string.character_24, R.string.sp_quest_328, R.drawable.character_24, R.string.sp_quest_328_l, R.string.sp_quest_328_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 328:
                if(skipped != 0){
                    tempQuest = new Quest(330, R.string.character_24, R.string.sp_quest_330, R.drawable.character_24, R.string.sp_quest_330_l, R.string.sp_quest_330_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(329, R.string.character_24, R.string.sp_quest_329, R.drawable.character_24, R.string.sp_quest_329_l, R.string.sp_quest_329_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 329:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(330, R.string.character_24, R.string.sp_quest_330, R.drawable.character_24, R.string.sp_quest_330_l, R.string.sp_quest_330_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 330:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(331, R.string.character_24, R.string.sp_quest_331, R.drawable.character_24, R.string.sp_quest_331_l, R.string.sp_quest_331_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 331:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else {
                    tempQuest = new Quest(332, R.string.character_24, R.string.sp_quest_332, R.drawable.character_24, R.string.sp_quest_332_l, R.string.sp_quest_332_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 333:
                if(skipped != 0) {
                    tempQuest = nextCharacter();
                }else{
                    tempQuest = new Quest(334, R.string.character_9, R.string.sp_quest_334, R.drawable.character_09, R.string.sp_quest_334_l, R.string.sp_quest_334_r, new int[][]{{0, -20, 10, 0}, {0, 10, -20, 0}});
                }
                // startBlackout runs, stage 335 quests are added and BLACKOUT is stored, whichever
                // answer is given.
                startBlackout();
                addQuestsForStage(335);
                prefsEditor = prefs.edit();
                blackout = true;
                prefsEditor.putBoolean("BLACKOUT", blackout);
                prefsEditor.apply();
                break;
            case 335:
                tempQuest = nextCharacter();
                addQuestsForStage(336);
                // pendingStage becomes 336 only when 336 is not queued. The stage is set and 361
                // queued either way.
                if (!isStageQueued(336))
                    pendingStage = 336;
                setStage(336);
                queueStage(361);
                prefsEditor = prefs.edit();
                leaderVanish = true;
                prefsEditor.putBoolean("LEADER_VANISH", leaderVanish);
                prefsEditor.apply();
                doneQuest = new Quest(335, R.string.character_1, R.string.sp_quest_335, R.drawable.character_01, R.string.sp_quest_335_l, R.string.sp_quest_335_r, new int[][]{{0, 0, 0, 0}, {0, -5, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                break;
            case 336:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else {
                    tempQuest = new Quest(337, R.string.character_1, R.string.sp_quest_337, R.drawable.character_01, R.string.sp_quest_337_l, R.string.sp_quest_337_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                doneQuest = new Quest(336, R.string.character_1, R.string.sp_quest_336, R.drawable.character_01, R.string.sp_quest_336_l, R.string.sp_quest_336_r, new int[][]{{0, 5, 0, 0}, {0, 0, 10, 0}});
                doneQuest.setCompleted(true);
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
                if(skipped != 0){
                    tempQuest = new Quest(339, R.string.character_1, R.string.sp_quest_339, R.drawable.character_01, R.string.sp_quest_339_l, R.string.sp_quest_339_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = nextCharacter();
                }
                break;
            case 339:
                if(skipped != 0){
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
                addEffect(1, new Effect(11, 2));
                connected = true;
                prefsEditor = prefs.edit();
                firstWar = true;
                prefsEditor.putBoolean("FIRST_WAR", firstWar);
                prefsEditor.apply();
                break;
            case 341:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(414, R.string.empty_string, R.string.sp_quest_341, R.drawable.event_text_card, R.string.card_temporary_peace, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                // Mode 2 with duration -1 is applied to effects 11 and 9 before
                // removeCharacterQuests runs. Card 400 repeats this.
                addEffect(2, new Effect(11, -1));
                addEffect(2, new Effect(9, -1));
                connected = true;
                removeCharacterQuests();
                doneQuest = new Quest(341, R.string.character_2, R.string.sp_quest_341, R.drawable.character_02, R.string.sp_quest_341_l, R.string.sp_quest_341_r, new int[][]{{0, 0, 5, 0}, {0, -5, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                break;
            case 342:
                tempQuest = new Quest(398, R.string.empty_string, R.string.continuous_effect, R.drawable.event_text_card, R.drawable.war, R.string.title_war, R.string.details_war);
                addQuestsForStage(341);
                addEffect(1, new Effect(11, 2));
                connected = true;
                break;
            case 343:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(337, R.string.character_1, R.string.sp_quest_337, R.drawable.character_01, R.string.sp_quest_337_l, R.string.sp_quest_337_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 344:
                tempQuest = new Quest(345, R.string.character_1, R.string.sp_quest_345, R.drawable.character_01, R.string.sp_quest_345_l, R.string.sp_quest_345_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest = new Quest(344, R.string.character_1, R.string.sp_quest_344, R.drawable.character_01, R.string.sp_quest_344_l, R.string.sp_quest_344_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                break;
            case 345:
                tempQuest = new Quest(346, R.string.character_25, R.string.sp_quest_346, R.drawable.character_25, R.string.sp_quest_346_l, R.string.sp_quest_346_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 346:
                if(skipped != 0){
                    tempQuest = new Quest(347, R.string.character_25, R.string.sp_quest_347, R.drawable.character_25, R.string.sp_quest_347_l, R.string.sp_quest_347_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(348, R.string.character_25, R.string.sp_quest_348, R.drawable.character_25, R.string.sp_quest_348_l, R.string.sp_quest_348_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 347:
                tempQuest = new Quest(348, R.string.character_25, R.string.sp_quest_348, R.drawable.character_25, R.string.sp_quest_348_l, R.string.sp_quest_348_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 348:
                if(skipped != 0){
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
                if(skipped != 0){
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
                if(skipped != 0){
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
                // pendingStage and stage 361 quests are set before setStage. LEADER_DONE is
                // stored.
                pendingStage = 361;
                addQuestsForStage(361);
                setStage(361);
                prefsEditor = prefs.edit();
                leaderDone = true;
                prefsEditor.putBoolean("LEADER_DONE", leaderDone);
                prefsEditor.apply();
                break;
            case 361:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(362, R.string.character_25, R.string.sp_quest_362, R.drawable.character_25, R.string.sp_quest_362_l, R.string.sp_quest_362_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest = new Quest(361, R.string.character_25, R.string.sp_quest_361, R.drawable.character_25, R.string.sp_quest_361_l, R.string.sp_quest_361_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                doneQuest.setCompleted(true);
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
                if(skipped != 0){
                    tempQuest = new Quest(366, R.string.character_24, R.string.sp_quest_366, R.drawable.character_24, R.string.sp_quest_366_l, R.string.sp_quest_366_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }else {
                    tempQuest = new Quest(367, R.string.character_24, R.string.sp_quest_367, R.drawable.character_24, R.string.sp_quest_367_l, R.string.sp_quest_367_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                }
                break;
            case 376:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                // nextInt(2) returns 0 or 1, so q is 1 or 2. The card starts with an even chance
                // of loading before the checks below override it.
                int q = new Random().nextInt(2) + 1;
                boolean load = false;
                if(q==1) load = true;
                // LAST_DAY defaults to 0, and DAY_OF_YEAR runs from 1 to 366, so they never match.
                // The first pass with day at 3 or more therefore always loads and records today.
                int lastDay = prefs.getInt("LAST_DAY",0);
                // DAY_OF_YEAR ignores the year. If LAST_DAY is 45, then day 45 of any later year
                // counts as the same day, skips the refresh branch and leaves the coin flip to
                // decide.
                int currentDay = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_YEAR);
                // At most once per calendar day, from day 3 on, and never while the oracle effect is active
                if(day < 3 || effects.contains(new Effect(10, -1))) {
                    // This test beats both the coin flip and a new calendar day. Before day 3, or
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
                    doneQuest.setCompleted(true);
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
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(379, R.string.character_24, R.string.sp_quest_379, R.drawable.character_24, R.string.sp_quest_379_l, R.string.sp_quest_379_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 380:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(381, R.string.character_24, R.string.sp_quest_381, R.drawable.character_24, R.string.sp_quest_381_l, R.string.sp_quest_381_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                break;
            case 382:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(384, R.string.character_6, R.string.sp_quest_384, R.drawable.character_06, R.string.sp_quest_384_l, R.string.sp_quest_384_r, new int[][]{{0, 15, -15, 0}, {0, 15, 0, -15}});
                break;
            case 385:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                    break;
                }
                tempQuest = new Quest(386, R.string.character_3, R.string.sp_quest_386, R.drawable.character_03, R.string.sp_quest_386_l, R.string.sp_quest_386_r, new int[][]{{0, 15, -15, 0}, {0, 15, 0, -15}});
                break;
            case 387:
                if(skipped != 0){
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
                if(skipped != 0){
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
                addEffect(1, new Effect(9, 1));
                connected = true;
                break;
            case 400:
                tempQuest = nextCharacter();
                addEffect(2, new Effect(11, -1));
                addEffect(2, new Effect(9, -1));
                connected = true;
                // Card 342 leaves quests once and card 343 up to three times, then
                // removeCharacterQuests runs.
                doneQuest = new Quest(342, R.string.character_2, R.string.sp_quest_342, R.drawable.character_02, R.string.sp_quest_342_l, R.string.sp_quest_342_r, new int[][]{{0, 0, 15, -15}, {0, 0, -5, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                doneQuest = new Quest(343, R.string.character_1, R.string.sp_quest_343, R.drawable.character_01, R.string.sp_quest_343_l, R.string.sp_quest_343_r, new int[][]{{0, 0, 0, 0}, {0, -5, 0, 0}});
                doneQuest.setCompleted(true);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                quests.remove(doneQuest);
                removeCharacterQuests();
                break;
            case 406:
                if(skipped != 0){
                    tempQuest = nextCharacter();
                }else {
                    tempQuest = new Quest(308, R.string.character_25, R.string.sp_quest_308, R.drawable.character_25, R.string.sp_quest_308_l, R.string.sp_quest_308_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest = new Quest(406, R.string.character_10, R.string.sp_quest_406, R.drawable.character_10, R.string.sp_quest_406_l, R.string.sp_quest_406_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                    doneQuest.setCompleted(true);
                    quests.remove(doneQuest);
                }
                break;
            case 407:
                if(skipped != 0){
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
                    doneQuest.setCompleted(true);
                    quests.remove(doneQuest);
                }
                break;
            case 408:
                tempQuest = new Quest(409, R.string.creator, R.string.sp_quest_409, R.drawable.creator, R.string.sp_quest_409_l, R.string.sp_quest_409_r, new int[][]{{0, 0, 0, 0}, {0, 0, 0, 0}});
                creatorVisited = true;
                break;
            case 409:
                if(skipped != 0){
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
                addEffect(1, new Effect(10, 1));
                connected = true;
                break;
            case 411:
                if(skipped != 0){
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
}
