/*
 * Lists every story from the database in a RecyclerView, with a card above the list for the story
 * last read. The list is loaded once in onCreate, while the card is refreshed on each resume from
 * the saved reading position. The card's button opens MenuActivity for that story, passing the
 * same id and name extras that MenuActivity reads.
 */
package com.solreno.truyentienhiep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreno.truyentienhiep.R;
import com.solreno.truyentienhiep.model.DatabaseAccess;
import com.solreno.truyentienhiep.model.StoryList;
import com.solreno.truyentienhiep.recyclerStorysList.StoryRecyclerAdapter;
import com.solreno.truyentienhiep.utils.SharedPrefs;

import java.util.List;

public class StorysListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager layoutManager;
    private CardView cvLastStory;
    private TextView tvNameStory;
    private Button btnLastStory;
    private List<StoryList> storyLists;
    /**
     * Stays null until setReading finds a saved reading title. When there is none the card, and
     * its button with it, is hidden, so the click handler is only reachable once this is set.
     */
    private StoryList lastStory = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_storys);
        init();
        getData();
        event();
    }


    @Override
    public void onResume() {
        super.onResume();
        setReading();
    }

    private void init(){
        recyclerView = findViewById(R.id.recycleViewContainer);
        // The list's size does not depend on its content, which lets RecyclerView skip some layout
        // work when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        cvLastStory = findViewById(R.id.cvLastStory);
        tvNameStory = findViewById(R.id.tvNameStory);
        btnLastStory = findViewById(R.id.btnLastStory);
    }

    private void setReading() {
        SharedPrefs sharedPrefs = new SharedPrefs(StorysListActivity.this);
        // An empty saved title means nothing has been read, which hides the card completely; it is
        // shown again on a later resume once something is saved.
        if (sharedPrefs.getTitleReading().equals("")) {
            cvLastStory.setVisibility(View.GONE);
        } else {
            cvLastStory.setVisibility(View.VISIBLE);
            tvNameStory.setText(sharedPrefs.getStoryName());
            lastStory = new StoryList(sharedPrefs.getStoryId(),sharedPrefs.getStoryName());
        }
    }

    private void event(){
        btnLastStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StorysListActivity.this, MenuActivity.class);
                // NEW_TASK is set on a start from an activity context; the extras' keys must match
                // the ones MenuActivity reads.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("nameStory", lastStory.getNameStory());
                intent.putExtra("idStory", lastStory.getIdStory());
                Log.i("Story", lastStory.getIdStory());
                startActivity(intent);
            }
        });
    }

    private void getData(){
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        // All stories are read in one query and the database is closed before the adapter is
        // built.
        storyLists =databaseAccess.getStoryName();
        databaseAccess.close();
        mAdapter = new StoryRecyclerAdapter(StorysListActivity.this,storyLists);
        recyclerView.setAdapter(mAdapter);
    }
}
