package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.quaradex.stefano.lapse.pt.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;

import java.util.ArrayList;

/**
 * Holds game-state flags, the quest pool and goal lists, and links the game to Play Games
 * achievements, Android backup and the store listing.
 */
public class DeathTracker {
	
	private boolean endingSeen;
	private Activity activity;
	private BackupManager backupManager;
	private Quest currentQuest;
	private boolean alienFound;
	private boolean presidentRevealed;
	private boolean kennyRoswell;
	private boolean projectFound;
	private boolean governorSeen;
	private boolean governorUnmasked;
	private boolean timeTravelResearch;
	private int timeResearchLevel;
	private boolean phoneLost;
	private int charNum;
	private boolean projectStolen;
	private boolean alienTips;
	private int alienResearchLevel;
	private boolean homeMoving;
	private boolean adsPending;
	private boolean creatorVisited;
	private boolean connected;
	private boolean enabled;
	private boolean hasPending;
	QuestListener listener;
	
	private DataStore dataStore;
	private ArrayList<Object> pendingItems;
	private ArrayList<Object> effects;
	private ArrayList<Quest> quests;
	private ArrayList<Object> flags;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private GoogleApiClient apiClient;
	private int counter;
	private boolean finished;
	
	/**
	 * There are four levels, and each one starts at 50.
	 */
	private int [] levels = { 50, 50, 50, 50 };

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
		q209.setSpecial(true);
		quests.add(q209);
		// The same Quest object is added three times, so the list holds three references to one
		// instance. Each remove of it drops one entry, and any change made to it shows in all
		// three slots.
		quests.add(q209);
		quests.add(q209);
	}

	public boolean isAllUnlocked() {
		return adsPending;
	}

	public boolean isGoogleSynced() {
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
		q281.setSpecial(true);
		quests.remove(q281);

		Quest q282 = new Quest(282, R.string.character_1, R.string.sp_quest_282, R.drawable.character_01, R.string.sp_quest_282_l, R.string.sp_quest_282_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q282.setSpecial(true);
		quests.remove(q282);

		Quest q283 = new Quest(283, R.string.character_3, R.string.sp_quest_283, R.drawable.character_03, R.string.sp_quest_283_l, R.string.sp_quest_283_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } });
		q283.setSpecial(true);
		quests.remove(q283);
		
		// Quest 128 is added rather than removed, so each call appends one more entry for it.
		quests.add(new Quest(128, R.string.character_21, R.string.quest_128, R.drawable.character_21, R.string.quest_128_l, R.string.quest_128_r, new int[][] { new int [] { 0, 0, 0, 0 }, new int [] { 0, 0, 0, 0 } }));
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
		q223.setSpecial(true);
		quests.remove(q223);
		
	}

	public boolean isFinished() {
		return endingSeen;
	}

	public void openStoreListing() {
		final String appName = activity.getPackageName();
		// The market scheme opens the Play Store app. If no app handles it, startActivity throws
		// ActivityNotFoundException and the web listing is opened instead.
		Uri uri = Uri.parse("market://details?id=" + appName);
		final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the store out of the back stack. NEW_DOCUMENT together with
		// MULTIPLE_TASK launches it in a task of its own.
		myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
		    activity.startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
		    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
		}
	}

	// Rebuilds the goal list and carries over the progress of the stored goals
	public void syncGoals() {
		// The goal list is rebuilt from fillGoals, and only progress is copied across, matched by
		// id. A stored goal whose id fillGoals no longer produces is dropped by the save below. A
		// new goal keeps whatever progress fillGoals gave it.
		ArrayList<Object> storedGoals = dataStore.loadList("MyGoals", GoalItem.class);
		// The list is cleared first so that fillGoals starts from an empty list.
		flags.clear();
		fillGoals();
		for (int i = 0; i < flags.size(); i++){
			for (int j = 0; j < storedGoals.size(); j++){
				// If stored goals repeat an id, the last match wins. Every entry in both lists
				// must be a GoalItem, or the cast throws.
				if (((GoalItem) flags.get(i)).getId() == ((GoalItem) storedGoals.get(j)).getId()){
					((GoalItem) flags.get(i)).setProgress(((GoalItem) storedGoals.get(j)).getProgress());
				}
			}
		}
		dataStore.saveList("MyGoals", flags);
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

	public void setClient(GoogleApiClient mGoogleApiClient) {
		apiClient = mGoogleApiClient;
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

	public boolean hasGoal(int id) {
		// The probe Effect carries -1 as its second value, so whether it matches depends on how
		// Effect.equals treats that value.
		return effects.contains(new Effect(id, -1));
	}

	public int getLevel() {
		return counter;
	}

}
