/*
 * Drives MainActivity the way a user would: opening the drawer from the toolbar, picking items and
 * pressing back. The static helpers are shared with the other test classes. click idles the main
 * looper after each click, so posted work such as closing the drawer or changing fragments
 * finishes before the next assertion. Each test starts from a fresh application state, which the
 * back-press tests rely on when they count launches.
 */
package com.solreno.truyentienhiep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import com.solreno.truyentienhiep.activity.StorysListActivity;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "market://details?id=com.solreno.truyentienhiep";
    private final Context app = RuntimeEnvironment.getApplication();
    private final String[] titles = app.getResources().getStringArray(R.array.ld_activityScreenTitles);

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickNavigation(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is the toolbar's ImageButton child that has no id, which tells
            // it apart from other buttons.
            if (toolbar.getChildAt(i) instanceof ImageButton && toolbar.getChildAt(i).getId() == View.NO_ID) {
                click(toolbar.getChildAt(i));
            }
        }
    }

    private static void press(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    private MainActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private View screen(MainActivity activity, int child) {
        // container holds the fragment's layout; in it, child 0 is the title and child 1 the
        // button, in the order CenteredTextFragment adds them.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0)).getChildAt(child);
    }

    private Intent select(MainActivity activity, int position) {
        clickNavigation(activity.findViewById(R.id.tb));
        click(((ViewGroup) activity.findViewById(R.id.listMenu)).getChildAt(position));
        // The drawer must be closed after a pick, and the screen shown must carry the picked row's
        // title.
        assertFalse(activity.findViewById(R.id.listMenu).isShown());
        assertEquals(titles[position], text(screen(activity, 0)));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsFirstScreenAndToolbarOpensDrawer() {
        MainActivity activity = launch();
        ViewGroup menu = activity.findViewById(R.id.listMenu);
        assertFalse(menu.isShown());
        clickNavigation(activity.findViewById(R.id.tb));
        assertTrue(menu.isShown());
        // There are five rows, and row 3 is not compared with a title; only rows 0, 1, 2 and 4
        // are.
        assertEquals(5, menu.getChildCount());
        for (int position : new int[]{0, 1, 2, 4}) {
            assertEquals(titles[position], text(menu.getChildAt(position)));
        }
        // Row 0 starts checked, so its text carries the accent colour.
        assertEquals(activity.getColor(R.color.colorAccent), ((TextView) menu.getChildAt(0)).getCurrentTextColor());
        assertEquals(titles[0], text(screen(activity, 0)));
        click(screen(activity, 1));
        assertEquals(StorysListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateItemOpensThisAppsStorePage() {
        assertEquals(STORE, select(launch(), 1).getDataString());
    }

    @Test
    public void moreAppsItemOpensDeveloperStorePage() {
        assertEquals("market://dev?id=" + app.getString(R.string.dev_id), select(launch(), 2).getDataString());
    }

    @Test
    public void lastItemLeaves() {
        MainActivity activity = launch();
        select(activity, 4);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesOnFirstRunAndAsksForRatingFromThirdRun() {
        MainActivity first = launch();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        // The second launch only adds a run; the third launch is the one whose back press is
        // tested.
        launch();
        MainActivity activity = launch();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // After the neutral button and then the negative one, the started intent wraps a mail
        // intent in EXTRA_INTENT, and the test reads that to check the address.
        press(DialogInterface.BUTTON_NEUTRAL);
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{app.getString(R.string.dev_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPastFiveRunsSavesRatedFlag() {
        // Five launches come before the sixth, whose back press offers the store page on the
        // negative button.
        for (int i = 0; i < 5; i++) {
            launch();
        }
        MainActivity sixth = launch();
        sixth.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(STORE, shadowOf(sixth).getNextStartedActivity().getDataString());
        // The seventh launch finishes on back without any dialog, since the rating was recorded.
        MainActivity seventh = launch();
        seventh.onBackPressed();
        assertTrue(seventh.isFinishing());
    }
}
