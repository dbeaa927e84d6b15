package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.webapp.forms.ReplyForm;
import com.ralnoro.svcs.comments.webapp.util.AttachmentModel;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;
import com.ralnoro.svcs.common.i18n.RB;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * Dispatch actions for the edit-comment dialog. Both save and cancel clear the form, the
 * attachment list and model, and the creation mode in the session.
 */
public class EditAction extends DispatchAction
{
    private CommentServiceInterface comments;
    private CommentAdminServiceInterface adminComments;
    private CommentUtils utils;
    private AttachmentModel attachmentModel;

    ////////////////////////////////
    // injection setters

    public void setAttachmentModel(AttachmentModel attachmentModel)
    {
        this.attachmentModel = attachmentModel;
    }

    /**
     * Set the CommentUtils.
     */
    public void setCommentUtils(CommentUtils commentUtils)
    {
        this.utils = commentUtils;
    }

    /**
     * Set the comment service.
     */
    public void setCommentService(CommentServiceInterface commentService)
    {
        this.comments = commentService;
    }

    /**
     * Set the comment admin service.
     */
    public void setCommentAdminService(CommentAdminServiceInterface commentAdminService)
    {
        this.adminComments = commentAdminService;
    }

    /**
     * If an action is not provided, invoke the 'cancel' action.
     */
    public ActionForward unspecified( ActionMapping mapping,
                                      ActionForm form,
                                      HttpServletRequest request,
                                      HttpServletResponse response )
        throws Exception
    {
        // A missing command cancels, so a request without one never updates.
        return cancel(mapping, form, request, response);
    }

    /**
     * Clicked the 'save' button.
     */
    public ActionForward save( ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response )
        throws Exception
    {
        // Without PRIV_EDIT_COMMENT the request becomes a cancel, which still clears the form and
        // the session state.
        HttpSession session = request.getSession();

        // ensure the user can actually edit a comment (because they possess the
        // edit privilege).  If they cannot edit a comment, then force a cancel.
        if ( !request.isUserInRole("PRIV_EDIT_COMMENT") )
            return cancel(mapping, form, request, response);

        ReplyForm theForm = (ReplyForm)form;

        // get the selected comment.
        String uuid = utils.getValidatedCommentId(request);
        // The comment is fetched fresh; only its subject, text and attachments are replaced before
        // the update, and other fields keep their stored values.
        Comment c = comments.getById(uuid);

        // save subject and text.
        c.setSubject(theForm.getSubject());
        c.setText(theForm.getText());

        // replace the attachments with those from the request.
        c.setAttachments(new ArrayList());
        // Starting from an empty list makes the stored attachments get replaced, not merged with
        // whatever addAttachments puts on the comment.
        utils.addAttachments(c, request);

        // now, update the comment.
        adminComments.update(c, false);

        // clear the reply dialog.
        theForm.clear();

        // remove attachment list and model.
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");

        // reset mode in the session to nothing.
        session.removeAttribute("sas_comment_creation_mode");

        // All cleanup runs after the update. If update throws, the form and the session state are
        // left as they were.
        return StrutsHelper.forward(mapping, "ok");
    }

    /**
     * Clicked the 'cancel' button.
     * Discard changes.
     */
    public ActionForward cancel( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
        throws Exception
    {
        HttpSession session = request.getSession();

        ReplyForm theForm = (ReplyForm)form;

        // clear the reply dialog.
        theForm.clear();

        // remove attachment list and model.
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");

        // reset mode in the session to nothing.
        session.removeAttribute("sas_comment_creation_mode");

        // This cleanup matches save, so reopening the dialog starts with no attachment list and no
        // creation mode.
        return StrutsHelper.forward(mapping, "cancel");
    }

    //////////

    /**
     * Show the dialog.
     */
    public ActionForward edit( ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response )
        throws Exception
    {
        return display(mapping, form, request, response);
    }

    /**
     * Remove an attachment from the list.
     */
    public ActionForward remove( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
        throws Exception
    {
        // Removing an attachment requires the delete privilege, not the edit one. Without it, the
        // whole edit is cancelled and pending changes are dropped.
        HttpSession session = request.getSession();

        // ensure the user possesses the delete privilege.
        // If not, then force a cancel.
        if ( !request.isUserInRole("PRIV_DELETE_COMMENT") )
            return cancel(mapping, form, request, response);

        // a_id is a position in the session attachment list. Integer.parseInt throws
        // NumberFormatException for a missing or non-numeric value, and an out-of-range index
        // throws IndexOutOfBoundsException. The int overload of List.remove removes by position.
        String id = request.getParameter("a_id");

        // get the attachment list.
        List attachmentList = (List)session.getAttribute("sas_comment_attachment_list");

        // delete the attachment from the list.
        attachmentList.remove(Integer.parseInt(id));

        // save the list in the session scope.
        session.setAttribute("sas_comment_attachment_list", attachmentList);

        // show the dialog.
        return display(mapping, form, request, response);
    }

    /**
     * Display the dialog.
     */
    public ActionForward display( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response )
        throws Exception
    {
        // Author, subject and text come from the form, not from the stored comment; only the
        // creation time is read from the service.
        ReplyForm theForm = (ReplyForm)form;
        Locale locale = FrameworkHelper.getUserLocale(request);
        PreferenceResolverInterface preferences = FrameworkHelper.getPreferenceResolver(request);

        // get the time date format utility from the resolver.
        TimeDateFormat ldf = preferences.getTimeDateFormat();

        // save the data (from the form) in the request scope.
        request.setAttribute("sas_comment_author", theForm.getAuthor());
        request.setAttribute("sas_comment_subject", StringEscapeUtils.escapeHtml4(theForm.getSubject()));
        request.setAttribute("sas_comment_text", StringEscapeUtils.escapeHtml4(theForm.getText()));

        // get the selected comment.
        String uuid = utils.getValidatedCommentId(request);
        Comment c = comments.getById(uuid);
        request.setAttribute("sas_comment_created", PreferredFormat.getTimeDate(ldf,c.getCreatedOn(),locale));

        // refresh the attachment model.
        HttpSession session = request.getSession();
        List list = (List)session.getAttribute("sas_comment_attachment_list");
        // A missing or empty list leaves the request without an attachment model.
        if ( null != list && !list.isEmpty() )
        {
            // build the attachment model based on the attachment list.
            TableModel table = attachmentModel.getTableModel(list);
            request.setAttribute("sas_comment_attachment_model", table);
        }

        VisualsHelper.setPageTitle(RB.get("Comment.EditAction.pageTitle.txt",locale), request);
        // The subject is escaped again for the title add-on.
        VisualsHelper.setTitleAddOn(StringEscapeUtils.escapeHtml4(theForm.getSubject()),request);

        return CommentStrutsHelper.forwardDialog(mapping, request);
    }
}
