/*
 * Builds the view for one tree node from its IconTreeItem value. A parent node becomes a larger
 * TextView with the item's icon on the left. A chapter is inflated from layoutId; a tap on it
 * records it as the chapter being read and opens ReaderActivity with its id and title. Both get
 * the same text and padding, and leftPadding, in dp, sets how far each level is indented.
 */
package com.solreno.truyentienhiep.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solreno.truyentienhiep.activity.ReaderActivity;
import com.solreno.truyentienhiep.model.TreeNode;
import com.solreno.truyentienhiep.utils.SharedPrefs;

/**
 * Draws a story's node or one of its chapters; a tap on a chapter saves and opens it.
 */
public class MyHolder implements TreeNode.BaseNodeViewHolder {
    private Context context;
    private boolean isParent;
    private int layoutId;
    private int leftPadding;

    public MyHolder(Context context, boolean isParent, int layoutId, int leftPadding) {
        this.context = context;
        this.isParent = isParent;
        this.layoutId = layoutId;
        this.leftPadding = leftPadding;
    }

    @Override
    public View createNodeView(TreeNode node) {
        final IconTreeItem item = (IconTreeItem) node.getValue();
        TextView view;
        if (isParent) {
            view = new TextView(context);
            view.setTextSize(18);
            view.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
        } else {
            // The inflated layout's root must be a TextView because of this cast; with no parent
            // given, it is created without layout params.
            view = (TextView) LayoutInflater.from(context).inflate(layoutId, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SharedPrefs(context).saveReading(item.idChap, item.text, item.idStory, item.nameStory);
                    Intent intent = new Intent(context, ReaderActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("idChap", item.idChap);
                    intent.putExtra("titleChap", item.text);
                    context.startActivity(intent);
                }
            });
        }
        view.setText(item.text);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: leftPadding 20 at density 3.0 gives 60 pixels on the left, and 12
        // dp gives 36 pixels at top and bottom.
        view.setPadding((int) (leftPadding * density), (int) (12 * density), 0, (int) (12 * density));
        return view;
    }

    public static class IconTreeItem {
        public int icon;
        public String text;
        public String idChap;
        public String nameStory;
        public String idStory;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }

        public IconTreeItem(String text, String idChap, String nameStory, String idStory) {
            this.text = text;
            this.idChap = idChap;
            this.nameStory = nameStory;
            this.idStory = idStory;
        }
    }
}
