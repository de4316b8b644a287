/*
 * Holds the tree that AndroidTreeView draws: each node carries a value, its list of children and
 * the BaseNodeViewHolder that turns the node into a view. Children keep the order they were added
 * in, which is the order they appear on screen.
 */
package com.solreno.truyentienhiep.model;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A node of the tree that AndroidTreeView shows. The root has no value and no view of its own.
 */
public class TreeNode {
    private Object value;
    private BaseNodeViewHolder viewHolder;
    private List<TreeNode> children = new ArrayList<>();

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        return this;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public void addChildren(TreeNode... nodes) {
        children.addAll(Arrays.asList(nodes));
    }

    public Object getValue() {
        return value;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public List<TreeNode> getChildren() {
        // Returns the live list, so changes made through it change the tree.
        return children;
    }

    public interface BaseNodeViewHolder {
        View createNodeView(TreeNode node);
    }
}
