/*
 * Gives the app one shared handle on the SQLite database truyen.db. When the file does not exist
 * yet, SQLiteOpenHelper calls onCreate, which runs the raw SQL script one statement at a time to
 * build and fill it. open must be called before any query, because the queries use the database
 * field it sets, and close releases it. The three query methods read the stories, a story's
 * chapters and one chapter's text.
 */
package com.solreno.truyentienhiep.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solreno.truyentienhiep.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The bundled stories, made from res/raw/truyen.sql on first open.
 */
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(final Context context) {
        openHelper = new SQLiteOpenHelper(context, "truyen.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.truyen), "UTF-8");
                // Splits the script at a semicolon followed by a newline, so each statement must
                // end that way to run on its own; every piece goes to execSQL in file order.
                for (scanner.useDelimiter(";\n"); scanner.hasNext(); ) {
                    db.execSQL(scanner.next());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's stops the shared instance
            // from holding on to an activity.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        database = openHelper.getReadableDatabase();
    }

    public void close() {
        database.close();
    }

    public List<StoryList> getStoryName() {
        List<StoryList> stories = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, name FROM story ORDER BY id", null);
        while (cursor.moveToNext()) {
            stories.add(new StoryList(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return stories;
    }

    public List<ChapBook> getChapCategoryByStory(String idStory) {
        List<ChapBook> chaps = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, title FROM chap WHERE id_story = ? ORDER BY id", new String[]{idStory});
        while (cursor.moveToNext()) {
            chaps.add(new ChapBook(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return chaps;
    }

    public String getPageView(String idChap) {
        Cursor cursor = database.rawQuery("SELECT content FROM chap WHERE id = ?", new String[]{idChap});
        cursor.moveToFirst();
        String content = cursor.getString(0);
        cursor.close();
        return content;
    }
}
