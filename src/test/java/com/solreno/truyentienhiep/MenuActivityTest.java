/*
 * Tests MenuActivity opened for story 1 against the bundled data: the tree with one story node and
 * its chapters, and the shortcut to the last chapter read. Chapter ids run across all stories, so
 * the second chapter of story 1 has id 3; assertOpensChapter3 checks that id along with the title.
 * After preferences are saved, the tests pause and resume the controller so the activity picks up
 * the new values.
 */
package com.solreno.truyentienhiep;

import static com.solreno.truyentienhiep.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.solreno.truyentienhiep.activity.MenuActivity;
import com.solreno.truyentienhiep.activity.ReaderActivity;
import com.solreno.truyentienhiep.utils.SharedPrefs;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private static final String STORY = "Kiếm Tâm Thanh Vân";
    private static final String CHAP = "Chương 2: Kiếm ý đầu tiên";
    private final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class,
            new Intent().putExtra("idStory", "1").putExtra("nameStory", STORY)).setup();
    private final MenuActivity activity = controller.get();

    private void assertOpensChapter3(Intent intent) {
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("idChap"));
        assertEquals(CHAP, intent.getStringExtra("titleChap"));
    }

    @Test
    public void storyNodeExpandsToChaptersAndChapterOpensReader() {
        assertEquals(STORY, text(activity.findViewById(R.id.tvTenSach)));
        // ll_parent holds the tree view; inside it, child 0 is the story node and child 1 the
        // hidden layout of its chapters.
        ViewGroup tree = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_parent)).getChildAt(0);
        assertEquals(STORY, text(tree.getChildAt(0)));
        ViewGroup chapters = (ViewGroup) tree.getChildAt(1);
        assertFalse(chapters.isShown());
        click(tree.getChildAt(0));
        assertTrue(chapters.isShown());
        assertEquals(2, chapters.getChildCount());
        assertEquals("Chương 1: Thiếu niên dưới chân núi", text(chapters.getChildAt(0)));
        click(chapters.getChildAt(1));
        // The chapter's start is looked up on the application's shadow, not the activity's.
        assertOpensChapter3(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SharedPrefs prefs = new SharedPrefs(activity);
        // Joining the four saved values checks them all in one assertion.
        assertEquals("3" + CHAP + "1" + STORY, prefs.getIdReading() + prefs.getTitleReading() + prefs.getStoryId() + prefs.getStoryName());
    }

    @Test
    public void lastChapterShortcutShowsOnlyForThisStory() {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnLastView).getVisibility());
        // A reading saved for story 2 must not show the shortcut in story 1's menu.
        new SharedPrefs(activity).saveReading("2", "Chương 1: Lò đan cũ", "2", "Đan Sư Núi Mây");
        // Pausing and then resuming reruns the activity's resume step, so it reads the new
        // preferences.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnLastView).getVisibility());
        new SharedPrefs(activity).saveReading("3", CHAP, "1", STORY);
        controller.pause().resume();
        assertEquals(CHAP, text(activity.findViewById(R.id.tvLastView)));
        // Odd count: the full-screen ad stand-in has none, so the reader opens.
        ReaderActivity.countRunActivity = 1;
        click(activity.findViewById(R.id.btnLastView));
        assertOpensChapter3(shadowOf(activity).getNextStartedActivity());
    }
}
