package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.UserHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.webapp.forms.NewForm;
import com.ralnoro.svcs.comments.webapp.util.AttachmentModel;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;
import com.ralnoro.svcs.common.i18n.RB;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * NewAction is responsible for the creation of new comments.
 *
 */
public class NewAction extends DispatchAction
{

    /**
     * CommentServiceInterface is the service responsible for managing
     * comments.
     */
    private CommentServiceInterface comments = null;

    /**
     * CommentUtils is a set of general purpose utility methods for 
     * interacting with the other parts of the Webapp layer.
     */
    private CommentUtils utils = null;

    /**
     * AttachmentModel is a set of tools used for the management and display
     * of attachment-related information.
     */
    private AttachmentModel attachmentModel = null;

    /**
     * Setter to inject the AttachmentModel object to this object.
     * 
     * @param model AttachmentModel object to be used in processing.
     */
    public void setAttachmentModel(AttachmentModel model)
    {
        this.attachmentModel = model;
    }

    /**
     * Setter to inject the CommentUtils object to this object.
     * 
     * @param commentUtils CommentUtils object to be used in processing.
     */
    public void setCommentUtils(CommentUtils commentUtils)
    {
        this.utils = commentUtils;
    }

    /**
     * Setter to inject the CommentService object to this object.
     * 
     * @param service CommentService object to be used in processing.
     */
    public void setCommentService(CommentServiceInterface service)
    {
        this.comments = service;
    }

    /**
     * Handle the display a new comment dialog (per the DispatchAction 
     * method specification).
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the new comment dialog.
     * 
     * @throws Exception 
     */
    public ActionForward unspecified(ActionMapping mapping, ActionForm form, 
                                     HttpServletRequest request, 
                                     HttpServletResponse response)
    throws Exception
    {
        // A request with no dispatch method shows the new comment dialog.
        return (display(mapping, form, request, response));
    }

    /**
     * Handle the display a new comment dialog request.
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the new comment dialog.
     * 
     * @throws Exception 
     */
    public ActionForward display(ActionMapping mapping, ActionForm form, 
                                 HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out form and locale

        NewForm theForm = (NewForm) form;

        Locale locale = FrameworkHelper.getUserLocale(request);

        //--- init the form with the current user as author

        theForm.setAuthor(UserHelper.getUserName(request));

        //--- set page title

        VisualsHelper.setPageTitle(RB.get("Comment.NewAction.pageTitle.txt", locale), 
                                   request);
        VisualsHelper.setTitleAddOn(utils.getObjectName(request), request);

        //--- set action

        theForm.setCommand("ok");

        // The command is set to "ok" to match the ok() dispatch method of this action.
        return (CommentStrutsHelper.forwardDialog(mapping, request));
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
        NewForm theForm = (NewForm) form;

        //--- create the comment object

        Comment c = new Comment();

        // The author comes from the request user, not from the form field that display() filled
        // in.
        c.setAuthor(UserHelper.getUserName(request));
        c.setObjectId(utils.getObjectIdentifier(request));
        c.setObjectType(utils.getObjectTypeIdentifier(request));
        c.setSubject(theForm.getSubject());
        c.setText(theForm.getText());

        // Attachments are copied onto the comment before it is saved, so they are created together
        // with it.
        utils.addAttachments(c, request);

        //--- call comment service to save it, store id back into Comment
        //--- object and add it to the comment list

        String newId = comments.createComment(c);

        // The id is set only after createComment returns. If the service throws, nothing is added
        // to the comment list and the session cleanup below does not run.
        c.setUuid(newId);
        utils.getCommentList(request).add(c);

        //--- save id and return

        utils.saveCommentId(newId, request);

        //--- cleanup temporary data stored in session

        theForm.clear();
        // These three attributes are the ones cancel() also removes. Clearing them here keeps
        // attachments from this dialog out of the next comment.
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");
        session.removeAttribute("sas_comment_creation_mode");

        return (StrutsHelper.forward(mapping, "ok"));
    }

    /**
     * Handle the "cancel" request.
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the cancel action.
     * 
     * @throws Exception 
     */
    public ActionForward cancel(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out form and session

        HttpSession session = request.getSession();
        NewForm theForm = (NewForm) form;

        //--- cleanup temporary data stored in session

        theForm.clear();
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");
        session.removeAttribute("sas_comment_creation_mode");

        return (StrutsHelper.forward(mapping, "cancel"));
    }

    /**
     * Handle the attach file request.
     * 
     * @param mapping the Struts mapping associated with this request.
     * @param form the Struts ActionForm associated with this request.
     * @param request the current HTTP request.
     * @param response the current HTTP response.
     * 
     * @return ActionForward to the attach action.
     * 
     * @throws Exception
     */
    public ActionForward attach(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out session and remember the creation mode

        HttpSession session = request.getSession();

        // This records that the attach flow started from a new comment. ReplyAction stores "reply"
        // under the same key, and ok() and cancel() remove it.
        session.setAttribute("sas_comment_creation_mode", "new");

        return (StrutsHelper.forward(mapping, "attach"));
    }

    /**
     * Handle the remove from attachment list request.
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the redisplayed dialog.
     * 
     * @throws Exception 
     */
    public ActionForward remove(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out session

        HttpSession session = request.getSession();

        //--- retrieve attachment ID to 'remove' and attachment list and init table model

        String id = request.getParameter("a_id");
        List list = (List) session.getAttribute("sas_comment_attachment_list");

        // List.remove(int) removes by position, so a_id is an index into the session attachment
        // list, not an attachment id. A missing or non-numeric a_id throws NumberFormatException,
        // and an index outside the list throws IndexOutOfBoundsException.
        list.remove(Integer.parseInt(id));
        // The table model is rebuilt from the shortened list and stored again, so the redisplayed
        // dialog shows only the remaining rows.
        TableModel model = attachmentModel.getTableModel(list);

        session.setAttribute("sas_comment_attachment_model", model);

        //--- redisplay page

        return (display(mapping, form, request, response));
    }

}
