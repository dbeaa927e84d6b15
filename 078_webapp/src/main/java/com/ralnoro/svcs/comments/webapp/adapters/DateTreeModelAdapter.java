package com.ralnoro.svcs.comments.webapp.adapters;

import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.adapters.BaseCommentTreeModelAdapter;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The comments grouped by the day they were made, each day labelled in the user's short date
 * format, the days in the order of the comments.
 */
public class DateTreeModelAdapter extends BaseCommentTreeModelAdapter {

    private static final long serialVersionUID = 1L;

    private final SimpleDateFormat labelFormat;

    public DateTreeModelAdapter(List<Comment> comments, Locale locale, ShortDateFormat format) {
        super(comments, locale);
        this.labelFormat = new SimpleDateFormat(format.getLabel(getLocale()), getLocale());
    }

    @Override
    public void init() {
        initGroups();
    }

    @Override
    protected String label(Comment c) {
        return labelFormat.format(c.getCreatedOn());
    }

    @Override
    protected Comparator<String> groupOrder() {
        return (a, b) -> 0;
    }
}
