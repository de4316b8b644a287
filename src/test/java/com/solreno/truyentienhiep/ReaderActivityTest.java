/*
 * Tests ReaderActivity on chapter id 3: the chapter title in the collapsing toolbar, the text
 * shown without markup, up navigation, and the settings panel with its text-size slider.
 * countRunActivity is static, so a test sets it before creating readers, and its value carries
 * over from one reader to the next within a test.
 */
package com.solreno.truyentienhiep;

import static com.solreno.truyentienhiep.MainActivityTest.*;
import static org.junit.Assert.*;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solreno.truyentienhiep.activity.ReaderActivity;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    private ReaderActivity reader() {
        return Robolectric.buildActivity(ReaderActivity.class,
                new Intent().putExtra("idChap", "3").putExtra("titleChap", "Chương 2")).setup().get();
    }

    @Test
    public void showsChapterTitleAndTextAndUpGoesBack() {
        ReaderActivity activity = reader();
        assertEquals("Chương 2", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        String page = text(activity.findViewById(R.id.tvPageView));
        assertTrue(page.startsWith("Gió dừng lại trên lưỡi kiếm."));
        assertFalse(page.contains("<"));
        clickNavigation(activity.findViewById(R.id.toolbarReaderActivity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsPanelOpensOnFirstReaderAndSliderKeepsTextSize() {
        ReaderActivity.countRunActivity = 0;
        ReaderActivity activity = reader();
        View panel = activity.findViewById(R.id.lnSetting);
        TextView page = activity.findViewById(R.id.tvPageView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A touch down at (5, 5) on the page text is what hides the panel.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, panel.getVisibility());
        click(activity.findViewById(R.id.imgBtSetting));
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) activity.findViewById(R.id.sbSetting)).setProgress(30);
        // Expected size in pixels for 30 sp, the value the slider's progress sets, compared within
        // a small tolerance.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, activity.getResources().getDisplayMetrics());
        assertEquals(size, page.getTextSize(), 0.01);
        // A second reader must keep the panel closed and reuse the saved size.
        ReaderActivity next = reader();
        assertEquals(View.GONE, next.findViewById(R.id.lnSetting).getVisibility());
        assertEquals(size, ((TextView) next.findViewById(R.id.tvPageView)).getTextSize(), 0.01);
    }
}
