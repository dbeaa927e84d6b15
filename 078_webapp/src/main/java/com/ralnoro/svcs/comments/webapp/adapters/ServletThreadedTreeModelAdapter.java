package com.ralnoro.svcs.comments.webapp.adapters;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.adapters.BaseCommentTreeModelAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The comments in threads: each reply under the comment it answers, top-level comments (and
 * replies whose parent is not in the list) under the root, each level in list order.
 */
public class ServletThreadedTreeModelAdapter extends BaseCommentTreeModelAdapter {

    private static final long serialVersionUID = 1L;

    public ServletThreadedTreeModelAdapter(List<Comment> comments, Locale locale) {
        super(comments, locale);
    }

    @Override
    public void init() {
        Map<Long, DefaultMutableTreeNode> nodes = new HashMap<Long, DefaultMutableTreeNode>();
        for (Comment c : getComments()) {
            nodes.put(c.getId(), new DefaultMutableTreeNode(c));
        }
        for (Comment c : getComments()) {
            DefaultMutableTreeNode parent = nodes.get(c.getParentId());
            if (null == parent || 0L == c.getParentId()) {
                parent = getRootNode();
            }
            parent.add(nodes.get(c.getId()));
        }
        reload();
    }
}
