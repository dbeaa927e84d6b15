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

import java.util.Iterator;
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
 * Dispatch actions for the delete-comment dialog. Both ok and cancel clear the form, the
 * attachment list and model, and the creation mode in the session.
 */
public class DeleteAction extends DispatchAction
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
        // A missing command cancels, so a request without one never deletes.
        return cancel(mapping, form, request, response);
    }

    /**
     * Clicked the 'ok' button.
     */
    public ActionForward ok( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response )
        throws Exception
    {
        // Without PRIV_DELETE_COMMENT the request becomes a cancel, which still clears the form
        // and the session state.
        HttpSession session = request.getSession();

        // ensure the user can actually delete a comment (because they possess the
        // delete privilege).  If they cannot delete a comment, then force a cancel.
        if ( !request.isUserInRole("PRIV_DELETE_COMMENT") )
            return cancel(mapping, form, request, response);

        ReplyForm theForm = (ReplyForm)form;

        // get the selected comment.
        String uuid = utils.getValidatedCommentId(request);
        // The same validated uuid is used both for the lookup and for the delete below.
        Comment c = comments.getById(uuid);

        // detemine the new parent id for whatever we are about to delete.
        // if there was no parent comment, then there is no new parent.
        String newParentUuid = c.getParentUuid();
        // For a reply, the new selection is the comment just before it in the saved list, not
        // necessarily its parent. For example, with the list A, B, C, deleting C selects B. If the
        // deleted comment is first, its parent id is kept; if it is absent from the list, the last
        // comment is selected.
        if ( null != newParentUuid && newParentUuid.trim().length() > 0 )
        {
            // Have to find an older parent comment id for the deleted item...
            // Locate the comment in the list, and fetch the previous node's uuid.

            List list = utils.getCommentList(request);
            Iterator it = list.iterator();
            while( it.hasNext() )
            {
                Comment cur = (Comment) it.next();
                if ( uuid.equals(cur.getUuid()) )
                    break;
                newParentUuid = cur.getUuid();
            }
        }

        // Select the new parent comment as the new selected comment.
        if ( null != newParentUuid && newParentUuid.trim().length() > 0 )
        {
            // A top-level comment has a blank parent, so it ends with no selection and c_id is
            // removed from the session.
            utils.saveCommentId(newParentUuid, request);
        }
        else
        {
            // no new parent existed, so just remove the hidden value.
            session.removeAttribute("c_id");
        }

        // now, remove the selected comment.
        adminComments.delete(uuid, false);

        // clear the reply dialog.
        theForm.clear();

        // remove attachment list and model.
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");

        // reset mode in the session to nothing.
        session.removeAttribute("sas_comment_creation_mode");

        // All cleanup runs after the delete. If delete throws, the form, the attachment list and
        // the creation mode are left as they were.
        return StrutsHelper.forward(mapping, "ok");
    }

    /**
     * Clicked the 'cancel' button.
     * Discard any changes.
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

        // This cleanup matches ok, so reopening the dialog starts with no attachment list and no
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
        HttpSession session = request.getSession();

        // a_id is a position in the session attachment list. Integer.parseInt throws
        // NumberFormatException for a missing or non-numeric value, and an out-of-range index
        // throws IndexOutOfBoundsException. The int overload of List.remove removes by position,
        // not by equal element.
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
