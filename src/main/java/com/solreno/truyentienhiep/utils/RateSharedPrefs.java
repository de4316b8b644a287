/*
 * Wraps the rate preferences file with a run counter and a rated flag. Every getInstance call
 * makes a new wrapper, but all of them read and write the same file.
 */
package com.solreno.truyentienhiep.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's runs and keeps whether the user was sent to rate it.
 */
public class RateSharedPrefs {
    private SharedPreferences prefs;

    private RateSharedPrefs(Context context) {
        prefs = context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    public static RateSharedPrefs getInstance(Context context) {
        return new RateSharedPrefs(context);
    }

    public void saveRun(Context context) {
        // Reads the count and writes it back plus one, so 0 becomes 1 on the first call. apply
        // updates the in-memory values at once and writes to disk later.
        prefs.edit().putInt("run", getRun() + 1).apply();
    }

    public int getRun() {
        return prefs.getInt("run", 0);
    }

    public void saveRate(Context context) {
        prefs.edit().putBoolean("rated", true).apply();
    }

    public boolean getRate() {
        return prefs.getBoolean("rated", false);
    }
}
