/*
 * Counts game time in days: advance adds 30 to the run's own counter and to the TIME preference,
 * and getYear turns TIME into a year. For example, TIME 3285 gives 3285 / 365 = 9, so the year is
 * 2084.
 */
package com.quaradex.stefano.lapse.quest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game clock. TIME in "SharedPref" counts the days since 2075 across runs; the days of the
 * current run start at 0 with each tracker.
 */
public class QuestListener {

    /**
     * Days that pass with each card: a month, so every year is seen and the special years come
     * within play.
     */
    public static final int DAYS_PER_CARD = 30;

    private SharedPreferences prefs;
    private int days;

    public QuestListener(Activity activity) {
        prefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    public int getYear() {
        return prefs.getInt("TIME", 0) / 365 + 2075;
    }

    public int getDays() {
        return days;
    }

    public void advance() {
        days += DAYS_PER_CARD;
        // Each card adds 30 days, so twelve cards move TIME by 360, just under one year.
        prefs.edit().putInt("TIME", prefs.getInt("TIME", 0) + DAYS_PER_CARD).apply();
    }

    public void step() {
        advance();
    }
}
