// Stand-in for Play Games' Games entry point. The client never connects here, so no games screen
// opens and nothing is ever unlocked.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;

public final class Games {
    // API and scope tokens passed to GoogleApiClient.Builder.a.
    public static final Object d = new Object();
    public static final Object b = new Object();
    public static final AchievementsScreen g = new AchievementsScreen();
    public static final LeaderboardScreen i = new LeaderboardScreen();
    public static final Achievements Achievements = new Achievements();

    public static final class AchievementsScreen {
        public Intent a(GoogleApiClient client) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }

    public static final class LeaderboardScreen {
        public Intent a(GoogleApiClient client, String leaderboardId) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }
}
