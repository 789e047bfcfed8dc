// Stand-in for Play Games' Achievements API. No sign-in service is here: an unlock reports a failed
// status (never 0) later on the main looper.
package com.google.android.gms.games.achievement;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

public class Achievements {
    public PendingResult unlockImmediate(GoogleApiClient client, String achievementId) {
        return new PendingResult();
    }

    public static class PendingResult {
        public void setResultCallback(ResultCallback<UpdateAchievementResult> callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new UpdateAchievementResult()));
        }
    }

    public static class UpdateAchievementResult {
        public Status getStatus() {
            return new Status();
        }
    }

    public static class Status {
        // 4: sign-in required.
        public int getStatusCode() {
            return 4;
        }
    }
}
