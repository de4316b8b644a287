/*
 * Main screen with a sliding side menu whose entries rate the app, open the developer's store page
 * or exit, each also showing a centered-text fragment titled from a string array. onCreate builds
 * the menu, loads the icon and title arrays, and then starts the run counter. The counter and
 * stored rating flag decide on back press whether to show a rating dialog. That dialog leads to
 * the store listing, to a feedback email through a second dialog, or straight to finishing.
 */
package com.solreno.truyentienhiep;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreno.truyentienhiep.fragment.CenteredTextFragment;
import com.solreno.truyentienhiep.menu.DrawerAdapter;
import com.solreno.truyentienhiep.menu.DrawerItem;
import com.solreno.truyentienhiep.menu.SimpleItem;
import com.solreno.truyentienhiep.menu.SpaceItem;
import com.solreno.truyentienhiep.utils.AdmobFullAds;
import com.solreno.truyentienhiep.utils.RateSharedPrefs;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements DrawerAdapter.OnItemSelectedListener {
    /**
     * Menu positions are adapter indices and also indices into the title and icon arrays; index 3
     * is taken by a spacer, so exit is 4.
     */
    private static final int POS_DASHBOARD = 0;
    private static final int POS_RATE = 1;
    private static final int POS_MORE_APP = 2;
    private static final int POS_EXIT = 4;
    private SlidingRootNav slidingRootNav;
    private String[] screenTitles;
    private Drawable[] screenIcons;
    private RateSharedPrefs rateSharedPrefs;

    /**
     * Holds the full-screen ad helper's shared instance once loadAds has run.
     */
    private AdmobFullAds admobFullAds = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Ads are initialised before any view setup, with this activity passed to the helper.
        loadAds();
        Toolbar toolbar = findViewById(R.id.tb);
        setSupportActionBar(toolbar);

        // The menu starts closed and is restored from savedInstanceState when one is present;
        // while it is open, taps on the content are blocked.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        // Both arrays must be loaded before createItemFor runs below, since it indexes them by
        // position.
        screenIcons = loadScreenIcons();
        screenTitles = loadScreenTitles();

        // The SpaceItem of 48 sits at adapter position 3, which puts the exit item at position 4
        // to match POS_EXIT.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(
                createItemFor(POS_DASHBOARD).setChecked(true),
                createItemFor(POS_RATE),
                createItemFor(POS_MORE_APP),
                new SpaceItem(48),
                createItemFor(POS_EXIT)));
        adapter.setListener(this);

        RecyclerView list = findViewById(R.id.listMenu);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Called after setListener, so if setSelected notifies the listener, the dashboard
        // fragment is shown through onItemSelected.
        adapter.setSelected(POS_DASHBOARD);
        // rateSharedPrefs is only assigned here, so onBackPressed depends on onCreate having
        // completed.
        settings();
    }

    /**
     * Rate opens this app's store page, more apps opens the developer page and exit finishes the
     * activity. Every selection still closes the menu and shows a fragment titled
     * screenTitles[position], so position must be a valid index into that array.
     */
    @Override
    public void onItemSelected(int position) {
        if (position == POS_EXIT) {
            finish();
        }

        if (position == POS_RATE) {
            openRate(this.getPackageName());
        }

        if (position == POS_MORE_APP) {

            openMoreApp(getString(R.string.dev_id));
        }
        slidingRootNav.closeMenu();
        Fragment selectedScreen = CenteredTextFragment.createFor(screenTitles[position]);
        showFragment(selectedScreen);
    }

    @Override
    public void onBackPressed() {
        // rated is read before saveRate runs, so a change saveRate makes to the stored flag is
        // seen only on a later back press. For example, with a run count of 6 and no rating yet,
        // saveRate is called and the dialog still shows this time.
        boolean rated = rateSharedPrefs.getRate();
        int dem = rateSharedPrefs.getRun();
        Log.e("dem", dem + "");
        if (dem > 5) {
            rateSharedPrefs.saveRate(this);
        }
        // Counts of 0 to 2, or any count once rated, fall through to the normal back behaviour;
        // from 3 on, an unrated app shows the dialog instead.
        if (dem > 2 && !rated) {
            showRate();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * saveRun is invoked once per onCreate, and that stored value is what getRun returns in
     * onBackPressed.
     */
    private void settings() {
        rateSharedPrefs = RateSharedPrefs.getInstance(this);
        rateSharedPrefs.saveRun(this);
    }

    /**
     * The dialog replaces normal back handling. The negative button opens the store listing and
     * finishes, the neutral button opens the feedback dialog, and the positive button only
     * finishes.
     */
    private void showRate() {
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.sao);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view);
        builder.setTitle(getString(R.string.textRateTitle));
        builder.setMessage(getString(R.string.textRate));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setNegativeButton("Tốt, 5 sao", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openRate(getPackageName());
                finish();
            }
        });
        builder.setNeutralButton("Không tốt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The activity stays open here; finishing is left to the feedback dialog's
                // buttons.
                sendFeedBack();
            }
        });
        builder.setPositiveButton("Để sau", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }

    private void sendFeedBack() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.textFeedbackTitle));
        builder.setMessage(getString(R.string.textFeedback));


        builder.setIcon(R.mipmap.ic_launcher);


        // Send finishes the activity after sendEmail, so the activity closes even when sendEmail
        // itself had nothing to finish.
        builder.setNegativeButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendEmail();
                finish();
            }
        });


        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Tries the market scheme first; when no installed app handles it, the same developer page
     * opens as a web URL.
     */
    private void openMoreApp(String devId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + devId));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=" + devId));
            startActivity(intent);
        }
    }

    protected void sendEmail() {
        Log.i("Send email", "");
        String[] mail = {getString(R.string.dev_email)};
        String subject = "Request Bug Fi";
        // The subject and body are fixed and the recipient list holds the single address from
        // resources; the chooser lets the user pick a mail app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, mail);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            // finish is reached only if the chooser starts; on ActivityNotFoundException the
            // activity stays open.
            startActivity(Intent.createChooser(intent, "Send mail..."));
            finish();
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Opens the store listing for packageName. The flags put the listing in its own task and keep it
     * out of history, so back returns here. The web fallback carries no flags.
     */
    private void openRate(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * replace swaps whatever is in the container and the transaction is not added to the back
     * stack, so back never returns to an earlier menu screen.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();

        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * position indexes both arrays directly, so the adapter order passed in onCreate must stay in
     * line with the array order in resources.
     */
    private DrawerItem createItemFor(int position) {
        return new SimpleItem(screenIcons[position], screenTitles[position])
                .withIconTint(color(R.color.textColorSecondary))
                .withTextTint(color(R.color.textColorPrimary))
                .withSelectedIconTint(color(R.color.colorAccent))
                .withSelectedTextTint(color(R.color.colorAccent));
    }

    private String[] loadScreenTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    private Drawable[] loadScreenIcons() {
        // An entry with no resource gives id 0 and leaves a null in that slot, so the returned
        // array always has the resource array's length. recycle releases the TypedArray once every
        // entry has been read.
        TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        ta.recycle();
        return icons;
    }

    private void loadAds() {
        admobFullAds = AdmobFullAds.getInstance();
        admobFullAds.init(this);
    }

    @ColorInt
    private int color(@ColorRes int res) {
        return ContextCompat.getColor(this, res);
    }

}
