package com.ralnoro.svcs.comments.webapp.forms;

/**
 * The backing bean of a reply, and of the edit and delete dialogs: a new comment's fields and the
 * comment it answers (or is).
 */
public class ReplyForm
    extends NewForm
{

    private static final long serialVersionUID = 1L;

    /**
     * The unique identifier of the parent comment.
     */
    private String parent;

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    /**
     * Reset the state of the form.
     */
    public void clear() {
        super.clear();
        setParent(null);
    }
}
