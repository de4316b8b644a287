/*
 * Adapts the list of stories from the database to a RecyclerView. Each row is inflated from
 * item_story, and its root must be a TextView because onBindViewHolder casts it. The click
 * listener set on bind starts MenuActivity with the story's id and name as the idStory and
 * nameStory extras.
 */
package com.solreno.truyentienhiep.recyclerStorysList;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solreno.truyentienhiep.R;
import com.solreno.truyentienhiep.activity.MenuActivity;
import com.solreno.truyentienhiep.model.StoryList;

import java.util.List;

/**
 * One row a story, showing its name. A tap opens the story's chapters.
 */
public class StoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StoryList> storyLists;

    public StoryRecyclerAdapter(Context context, List<StoryList> storyLists) {
        this.context = context;
        this.storyLists = storyLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it; the RecyclerView attaches it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured for the listener; a later bind of the same holder sets a new listener with its
        // own story.
        final StoryList story = storyLists.get(position);
        ((TextView) holder.itemView).setText(story.getNameStory());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MenuActivity.class);
                intent.putExtra("idStory", story.getIdStory());
                intent.putExtra("nameStory", story.getNameStory());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storyLists.size();
    }
}
