/*
 * Turns a TreeNode tree into nested vertical LinearLayouts, building every level at once when
 * getView is called. Each child's view comes from its own view holder, so every node below the
 * root needs one. If the child has children, its view is followed by a hidden layout of them,
 * which a click on the view shows or hides.
 */
package com.solreno.truyentienhiep.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solreno.truyentienhiep.model.TreeNode;

/**
 * Shows the tree; a tap on a node shows or hides its children.
 */
public class AndroidTreeView {
    private Context context;
    private TreeNode root;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public View getView() {
        return createChildrenView(root);
    }

    private LinearLayout createChildrenView(TreeNode node) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (TreeNode child : node.getChildren()) {
            View nodeView = child.getViewHolder().createNodeView(child);
            layout.addView(nodeView);
            if (!child.getChildren().isEmpty()) {
                final View childrenView = createChildrenView(child);
                childrenView.setVisibility(View.GONE);
                layout.addView(childrenView);
                // This replaces any click listener the holder set on a node that has children;
                // nodes without children keep their own.
                nodeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        childrenView.setVisibility(childrenView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
        return layout;
    }
}
