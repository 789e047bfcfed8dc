package com.quaradex.stefano.lapse.quest;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;

/**
 * Holds the HP, food, morale and warmth levels and builds the character and death quests.
 */
public class DeathTracker{
    private static final int EFFECT_NO_FISHING = 1;
    private static final int EFFECT_NO_HUNTING = 2;
    private static final int EFFECT_BURNED = 4;
    private static final int EFFECT_CHAINED = 5;
    private static final int EFFECT_RADIATION = 6;
    private static final int EFFECT_LEZARUS = 7;
    private static final int EFFECT_SLEEPING = 8;
    private static final int EFFECT_WARM = 9;
    private static final int EFFECT_NAKED = 11;

    /**
     * Level types index both levels and the bonus array, so they must stay 0 to 3 in this order.
     */
    private static final int LEVEL_TYPE_HP = 0;
    private static final int LEVEL_TYPE_FOOD = 1;
    private static final int LEVEL_TYPE_MORALE = 2;
    private static final int LEVEL_TYPE_WARMTH = 3;

    private boolean finished;
    private boolean enabled;
    private boolean ready;
    private boolean messagesSeen;

    private int counter;
    /**
     * Every level starts at 50, and applyDeltas keeps each within 0 to 100.
     */
    private int levels[] = {50, 50, 50, 50};
    private int day;
    private int pendingStage;

    private Quest currentQuest;
    private ArrayList<Object> effects;
    private ArrayList<Object> pendingItems;
    private com.google.android.gms.common.api.f apiClient;

    private boolean hasPending;

    /**
     * Null after createCharacter or createDeath was given an unknown id.
     */
    public Quest getState(){
        return currentQuest;
    }

    /**
     * Throws NullPointerException when no quest is current, for example after createCharacter or
     * createDeath got an unknown id.
     */
    public int[] getLevelsFor(int direction){
        int levels[] = {0, 0, 0};
        return currentQuest.getDeltas(direction);
    }

    // Positive result: 1-based index of a level that overflowed; negative: of one that ran out.
    public int applyDeltas(int[] deltas){
        checkMessages();

        int bonus[] = {0, 0, 0, 0};
        // Penalties apply only while nothing is pending, and warmth never gets one. For example,
        // HP 50 with delta +3 while sleeping gives 48.
        if(!hasPending){
            if (effects.contains(new Effect(EFFECT_SLEEPING, -1)))
                bonus[LEVEL_TYPE_HP] = -5;

            if (effects.contains(new Effect(EFFECT_WARM, -1)))
                bonus[LEVEL_TYPE_FOOD] = -5;

            if (effects.contains(new Effect(EFFECT_NAKED, -1)))
                bonus[LEVEL_TYPE_MORALE] = -5;
        }

        int returnAmount = 0;

        // deltas must hold at least four entries, one per level type, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < levels.length; i++) {
            // Only a sum strictly above 100 counts as overflow, but reaching exactly 0 counts as
            // running out: a level at 3 with delta -3 returns -(i+1). Later levels overwrite
            // returnAmount and counter, so only the highest index to clamp is reported.
            if(levels[i] + deltas[i] + bonus[i] > 100){
                // Counter codes are written only when nothing is pending and enabled is false.
                // Within one branch, only the first matching effect counts.
                if(!hasPending && !enabled && i == LEVEL_TYPE_MORALE && effects.contains(new Effect(EFFECT_LEZARUS, -1))){
                    // Codes 1 to 9 each stand for one effect and level pair, and no two pairs
                    // share a code.
                    counter = 5;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_HP && effects.contains(new Effect(EFFECT_LEZARUS, -1))){
                    counter = 1;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_WARMTH && effects.contains(new Effect(EFFECT_LEZARUS, -1))){
                    counter = 9;
                }

                levels[i] = 100;
                returnAmount = i + 1;

            }else if (levels[i] + deltas[i] + bonus[i] <= 0){
                if(!hasPending && !enabled && i == LEVEL_TYPE_MORALE && effects.contains(new Effect(EFFECT_NO_FISHING, -1))){
                    counter = 6;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_HP && effects.contains(new Effect(EFFECT_NO_HUNTING, -1))){
                    counter = 2;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_FOOD && effects.contains(new Effect(EFFECT_BURNED, -1))){
                    counter = 4;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_FOOD && effects.contains(new Effect(EFFECT_RADIATION, -1))){
                    counter = 7;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_WARMTH && effects.contains(new Effect(EFFECT_CHAINED, -1))){
                    counter = 8;
                }else if(!hasPending && !enabled && i == LEVEL_TYPE_FOOD && effects.contains(new Effect(EFFECT_LEZARUS, -1))){
                    counter = 3;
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

        // This mirrors the food rule for an HP overflow. It also clears any counter code set in
        // the loop, even one set by a different level.
        if(returnAmount == LEVEL_TYPE_HP + 1 && levels[LEVEL_TYPE_FOOD] >= 40){
            counter = 0;
            returnAmount = 0;
        }

        // 5 lies outside the ±1..4 range of level results, so callers can tell an HP run-out under
        // the sleeping effect from the others. Unlike the bonuses, this check also runs when
        // hasPending is set.
        if(returnAmount == -(LEVEL_TYPE_HP + 1) && effects.contains(new Effect(EFFECT_SLEEPING, -1))){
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
        // not, once day reaches 100.
        if(day >= 100) {
            unlockAchievement("CgkIkMOR47gLEAIQBA");
        }

        System.out.println("TDeath: " + day);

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
}
