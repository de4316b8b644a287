/*
 * Shows the chapter list of one story, given by the id and name extras that start it, as a
 * collapsible tree. onCreate binds the views, reads the extras and loads the chapters from the
 * database, then builds the tree, in that order because each step uses the previous one's fields.
 * On every resume a resume button appears when the saved reading position belongs to this story.
 * Its click opens the reader, first showing a full-screen ad when the reader's shared counter is
 * odd.
 */
package com.solreno.truyentienhiep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solreno.truyentienhiep.R;
import com.solreno.truyentienhiep.model.ChapBook;
import com.solreno.truyentienhiep.model.DatabaseAccess;
import com.solreno.truyentienhiep.model.TreeNode;
import com.solreno.truyentienhiep.utils.AdmobFullAds;
import com.solreno.truyentienhiep.utils.SharedPrefs;
import com.solreno.truyentienhiep.view.AndroidTreeView;
import com.solreno.truyentienhiep.view.MyHolder;

import java.util.List;

public class MenuActivity extends AppCompatActivity {
    /**
     * Chapters of the current story in database order; it is filled by getData and read by
     * initTree.
     */
    private List<ChapBook> categorys;
    private TextView tvTenSach;
    private Button btnLastView;
    private TextView tvLastView;
    private String nameStory = "";
    private String idStory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        initView();
        getData();
        initTree();
    }

    @Override
    public void onResume() {
        super.onResume();
        setReading();
    }

    private void initView() {
        btnLastView = findViewById(R.id.btnLastView);
        tvLastView = findViewById(R.id.tvLastView);
        tvTenSach = findViewById(R.id.tvTenSach);
    }

    /**
     * The tree has one parent node, labelled with the story name under an arrow icon. Each chapter
     * becomes a child carrying its title, its id, the story name and the story id.
     */
    private void initTree() {

        TreeNode root = TreeNode.root();
        MyHolder.IconTreeItem parent1 = new MyHolder.IconTreeItem(R.drawable.ic_keyboard_arrow_down_black_24dp, nameStory);

        TreeNode sub1 = new TreeNode(parent1).setViewHolder(new MyHolder(getApplicationContext(), true, 0, 0));

        for (int i = 0; i < categorys.size(); i++) {

            MyHolder.IconTreeItem child1 =
                    new MyHolder.IconTreeItem(categorys.get(i).getTitleChap(), categorys.get(i).getIdChap(), nameStory, idStory);
            sub1.addChildren(new TreeNode(child1).setViewHolder(new MyHolder(getApplicationContext(), false, R.layout.tree_child, 25)));
        }

        root.addChild(sub1);

        // The tree view is built with the application context rather than the activity.
        AndroidTreeView tView = new AndroidTreeView(getApplicationContext(), root);

        LinearLayout ll_parent = findViewById(R.id.ll_parent);
        ll_parent.addView(tView.getView());
    }

    private void getData() {
        // Both extras are required: a null bundle or missing id would fail here or in the chapter
        // query.
        Bundle bundle = getIntent().getExtras();
        idStory = bundle.getString("idStory");
        nameStory = bundle.getString("nameStory");
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        categorys = databaseAccess.getChapCategoryByStory(idStory);
        databaseAccess.close();
        tvTenSach.setText(nameStory);
    }

    private void setReading() {
        final SharedPrefs sharedPrefs = new SharedPrefs(MenuActivity.this);
        // Hidden when nothing has been read yet, or when the saved position belongs to another
        // story. The check reruns on every resume, so it reflects reading done in ReaderActivity.
        if (sharedPrefs.getTitleReading().equals("") || !sharedPrefs.getStoryId().equals(idStory)) {
            btnLastView.setVisibility(View.INVISIBLE);
            tvLastView.setVisibility(View.INVISIBLE);
        } else {
            btnLastView.setVisibility(View.VISIBLE);
            tvLastView.setVisibility(View.VISIBLE);
            tvLastView.setText(sharedPrefs.getTitleReading());
            btnLastView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter rises on each ReaderActivity resume. For example, a value of 1
                    // shows the ad and opens the reader only once it closes, while 2 opens the
                    // reader directly.
                    if (ReaderActivity.countRunActivity % 2 != 0) {
                        AdmobFullAds.getInstance().showFullAds(new AdmobFullAds.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                showReaderActivity(sharedPrefs);
                            }
                        });
                    } else {
                        showReaderActivity(sharedPrefs);
                    }
                }
            });
        }
    }

    private void showReaderActivity(SharedPrefs sharedPrefs) {
        Intent intent = new Intent(MenuActivity.this, ReaderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The reader reads these two extras, so the saved chapter id and title are what it loads.
        intent.putExtra("idChap", sharedPrefs.getIdReading());
        intent.putExtra("titleChap", sharedPrefs.getTitleReading());
        startActivity(intent);
    }
}
