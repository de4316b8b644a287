/*
 * Shows one chapter's HTML text, loaded from the database by the chapter id extra, under a
 * collapsing toolbar with the chapter title. A settings panel holds a seek bar whose value is both
 * the text size in sp and the stored preference. The seek bar's listener is attached only after
 * the stored size has been applied, so restoring the size saves nothing. A static counter of
 * resumes is shared with MenuActivity, which uses its parity to decide when to show a full-screen
 * ad.
 */
package com.solreno.truyentienhiep.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solreno.truyentienhiep.R;
import com.solreno.truyentienhiep.model.DatabaseAccess;
import com.solreno.truyentienhiep.utils.AdmobBannerAds;
import com.solreno.truyentienhiep.utils.SharedPrefs;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ReaderActivity extends AppCompatActivity {
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Static, so it counts resumes of every ReaderActivity instance in the process and only resets
     * when the process does.
     */
    public static int countRunActivity;
    private AdView adView;
    private ImageButton imgBtSetting;
    private SeekBar sbSetting;
    private LinearLayout lnSetting;
    private TextView tvPageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        Toolbar toolbar = findViewById(R.id.toolbarReaderActivity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initView();
        getData();
        setEvent();
        adView = findViewById(R.id.adViewReader);
        AdmobBannerAds.getInstance().loadBanner(adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        countRunActivity += 1;
        // Only the very first resume in the process opens the settings panel by default; later
        // resumes leave it as the layout defines it.
        if (countRunActivity == 1) {
            lnSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    private void initView() {
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        tvPageView = findViewById(R.id.tvPageView);
        imgBtSetting = findViewById(R.id.imgBtSetting);
        sbSetting = findViewById(R.id.sbSetting);
        lnSetting = findViewById(R.id.lnSetting);
        //setting text size of page view
        SharedPrefs sharedPrefs = new SharedPrefs(getApplicationContext());
        // The stored size must be a decimal integer string, or Integer.valueOf throws. The same
        // number becomes the text size in sp and the seek bar position.
        int textSize = Integer.valueOf(sharedPrefs.getTextSize());
        tvPageView.setTextSize(textSize);
        // Any setProgress callback here is harmless, because the listener is only attached in
        // setEvent, which onCreate calls later.
        sbSetting.setProgress(textSize);
    }

    private void setEvent() {
        imgBtSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lnSetting.setVisibility(View.VISIBLE);
            }
        });
        tvPageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the text hides the panel. Returning false leaves the touch
                // unconsumed, so the text view still gets the event.
                lnSetting.setVisibility(View.GONE);
                return false;
            }
        });

        sbSetting.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each change is saved at once; progress 0 keeps a size of 1.
                i = Math.max(i, 1);
                tvPageView.setTextSize(i);
                SharedPrefs sharedPrefs = new SharedPrefs(getApplicationContext());
                sharedPrefs.saveTextSize("" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void getData() {
        Bundle bundle = getIntent().getExtras();
        String idChap = bundle.getString("idChap");
        String titleChap = bundle.getString("titleChap");
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // The chapter body comes back as HTML and is rendered below.
        String storyPageView = databaseAccess.getPageView(idChap);
        databaseAccess.close();
        collapsingToolbar.setTitle(titleChap);
        // On Android N and above the compact flag is passed; older versions only have the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPageView.setText(Html.fromHtml(storyPageView, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPageView.setText(Html.fromHtml(storyPageView));
        }

    }
}
