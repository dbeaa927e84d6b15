package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.svcs.comments.webapp.forms.ReplyForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * NoParentAction is responsible for the creation of new comments when a parent 
 * doesn't exist any more.
 *
 */
public class NoParentAction extends DispatchAction
{

    /**
     * A request with no dispatch method is treated as ok(). It only clears state; no comment is
     * created.
     */
    public ActionForward unspecified(ActionMapping mapping, ActionForm form, 
                                     HttpServletRequest request, 
                                     HttpServletResponse response)
    throws Exception
    {
        return (ok(mapping, form, request, response));
    }

    /**
     * Handle the "OK" request.
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the ok action.
     * 
     * @throws Exception 
     */
    public ActionForward ok(ActionMapping mapping, ActionForm form, 
                            HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out form and session

        HttpSession session = request.getSession();
        // ReplyForm is used because this dialog follows a failed reply in ReplyAction.ok().
        ReplyForm theForm = (ReplyForm) form;

        //--- cleanup temporary data stored in session

        theForm.clear();
        // This removes the same three attributes as the other comment actions, so no attachment
        // data survives.
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");
        session.removeAttribute("sas_comment_creation_mode");

        return (StrutsHelper.forward(mapping, "ok"));
    }

}
