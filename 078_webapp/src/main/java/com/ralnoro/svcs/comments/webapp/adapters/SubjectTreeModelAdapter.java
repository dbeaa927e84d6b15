/*
 * Groups comments by subject for a tree model: init starts the base adapter's grouping, and label
 * gives each comment's key.
 */
package com.ralnoro.svcs.comments.webapp.adapters;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.adapters.BaseCommentTreeModelAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Search results grouped by subject, the subjects in alphabetical order.
 */
public class SubjectTreeModelAdapter extends BaseCommentTreeModelAdapter {

    private static final long serialVersionUID = 1L;

    public SubjectTreeModelAdapter(List<Comment> comments, Locale locale) {
        super(comments, locale);
    }

    @Override
    public void init() {
        initGroups();
    }

    @Override
    protected String label(Comment c) {
        // A null subject becomes the empty string, so all comments without a subject share one
        // label.
        return null == c.getSubject() ? "" : c.getSubject();
    }
}
