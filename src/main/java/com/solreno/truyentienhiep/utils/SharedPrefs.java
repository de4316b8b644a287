/*
 * Stores reading state in the reading preferences file: the last chapter opened together with its
 * story, and the chosen text size. The getters fall back to empty strings when nothing has been
 * read yet, and to 18 for the size.
 */
package com.solreno.truyentienhiep.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chapter being read, with its story, and the reader's text size in sp.
 */
public class SharedPrefs {
    private SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences("reading", Context.MODE_PRIVATE);
    }

    public void saveReading(String idChap, String titleChap, String idStory, String nameStory) {
        // All four keys go in one edit, so a chapter and the story it belongs to are always saved
        // as a pair.
        prefs.edit().putString("idReading", idChap).putString("titleReading", titleChap)
                .putString("storyId", idStory).putString("storyName", nameStory).apply();
    }

    public String getIdReading() {
        return prefs.getString("idReading", "");
    }

    public String getTitleReading() {
        return prefs.getString("titleReading", "");
    }

    public String getStoryId() {
        return prefs.getString("storyId", "");
    }

    public String getStoryName() {
        return prefs.getString("storyName", "");
    }

    public String getTextSize() {
        return prefs.getString("textSize", "18");
    }

    public void saveTextSize(String textSize) {
        prefs.edit().putString("textSize", textSize).apply();
    }
}
