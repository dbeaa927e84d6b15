package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Actions to support changing modes.
 * Its purpose is to return to whatever mode you are in.
 */
public class ModeAction extends Action
{
    private CommentUtils utils;

    public void setCommentUtils(CommentUtils commentUtils)
    {
        this.utils = commentUtils;
    }

    /**
     * The mode string is used directly as the forward name. Every value getCommentMode can return
     * needs a matching forward in this action's mapping.
     */
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response )
        throws Exception
    {
        // get the current mode.
        String mode = utils.getCommentMode(request);

        // return to whatever action the mode represents.
        return StrutsHelper.forward(mapping, mode);
    }
}
