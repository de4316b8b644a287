/*
 * Tests StorysListActivity against the bundled data of two stories. The list shows both stories in
 * id order, and a tap opens the tapped story in MenuActivity. A card for the last story read
 * appears only once a reading has been saved. assertOpensStory2 checks the next started activity
 * and its two extras for story 2.
 */
package com.solreno.truyentienhiep;

import static com.solreno.truyentienhiep.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.solreno.truyentienhiep.activity.MenuActivity;
import com.solreno.truyentienhiep.activity.StorysListActivity;
import com.solreno.truyentienhiep.utils.SharedPrefs;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StorysListActivityTest {
    private static final String STORY = "Đan Sư Núi Mây";
    private final ActivityController<StorysListActivity> controller = Robolectric.buildActivity(StorysListActivity.class).setup();
    private final StorysListActivity activity = controller.get();

    private void assertOpensStory2() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("idStory"));
        assertEquals(STORY, intent.getStringExtra("nameStory"));
    }

    @Test
    public void listsEveryStoryAndOpensTappedOne() {
        ViewGroup list = activity.findViewById(R.id.recycleViewContainer);
        // Both stories are laid out, so the list has two row views.
        assertEquals(2, list.getChildCount());
        assertEquals("Kiếm Tâm Thanh Vân", text(list.getChildAt(0)));
        click(list.getChildAt(1));
        assertOpensStory2();
    }

    @Test
    public void lastStoryCardShowsOnceAChapterWasRead() {
        assertEquals(View.GONE, activity.findViewById(R.id.cvLastStory).getVisibility());
        new SharedPrefs(activity).saveReading("4", "Chương 2: Viên đan đầu tiên", "2", STORY);
        // Pausing and then resuming lets the activity read the reading that was just saved.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvLastStory).getVisibility());
        assertEquals(STORY, text(activity.findViewById(R.id.tvNameStory)));
        // The card's button opens the saved story's menu, the same way a tap in the list does.
        click(activity.findViewById(R.id.btnLastStory));
        assertOpensStory2();
    }
}
