/*
 * Runs the reply dialog for an existing comment, with Struts DispatchAction choosing the handler
 * method from the request. display loads the parent comment by its validated id, fills the
 * ReplyForm and puts the parent's details into request attributes. ok turns the form into a new
 * Comment and asks the comment service to store it as a reply. ok and cancel both clear the form
 * and the three session keys that attach and remove work with. edit and delete pass a role check
 * and then reuse the ReplyForm through setupEditDelete, which keeps the target comment's id in the
 * form's parent field.
 */
package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.UserHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.client.ParentNotFoundException;
import com.ralnoro.svcs.comments.webapp.forms.ReplyForm;
import com.ralnoro.svcs.comments.webapp.util.AttachmentModel;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;
import com.ralnoro.svcs.common.i18n.RB;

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
 * ReplyAction is responsible for the creation of replies to comments.
 *
 */
public class ReplyAction extends DispatchAction
{

    /**
     * All three collaborators are null until their setters are called, and display, ok, remove and
     * setupEditDelete dereference them, so injection has to happen before any request reaches this
     * action.
     */
    private CommentServiceInterface comments = null;
    private CommentUtils utils = null;
    private AttachmentModel attachmentModel = null;

    public void setAttachmentModel(AttachmentModel model) 
    {
        this.attachmentModel = model;
    }

    public void setCommentUtils(CommentUtils commentUtils) 
    {
        this.utils = commentUtils;
    }

    public void setCommentService(CommentServiceInterface service) 
    {
        this.comments = service;
    }

    /**
     * DispatchAction calls this when the request names no handler method, so a plain request opens
     * the reply dialog.
     */
    public ActionForward unspecified(ActionMapping mapping, ActionForm form, 
                                     HttpServletRequest request, 
                                     HttpServletResponse response)
    throws Exception
    {
        return (display(mapping, form, request, response));
    }

    /**
     * Also the redisplay target of remove, so it has to work on a form that already holds user
     * input.
     */
    public ActionForward display(ActionMapping mapping, ActionForm form, 
                                 HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out form and locale

        ReplyForm theForm = (ReplyForm) form;
        Locale locale = FrameworkHelper.getUserLocale(request);

        //--- find specified comment

        String uuid = utils.getValidatedCommentId(request);
        // The parent comment loaded here supplies both the default subject and the read-only info
        // fields shown above the reply.
        Comment c = comments.getById(uuid);

        //--- using the existing objects' values to init the form

        theForm.setParent(uuid);
        theForm.setAuthor(UserHelper.getUserName(request));

        // A subject already on the form, such as one the user typed before a remove redisplay, is
        // kept; only a null subject is replaced with the prefixed parent subject.
        if (null == theForm.getSubject()) 
        {
            Object[] args = { c.getSubject() };

            // The parent's subject is passed as the only argument to the localized format string.
            theForm.setSubject(RB.formatString("Comment.ReplyAction.subjectPrefix.fmt", locale, 
                                               args));
        }

        //--- setup the info fields

        PreferenceResolverInterface preferences = 
            FrameworkHelper.getPreferenceResolver(request);
        // The user's preferred time-date format, combined with the locale, renders the parent's
        // creation time in the sas_comment_created attribute.
        TimeDateFormat ldf = preferences.getTimeDateFormat();

        request.setAttribute("sas_comment_author", c.getAuthor());
        // Subject and text pass through escapeHtml4 before going into the request, so markup
        // stored in a comment shows as literal text in the dialog.
        request.setAttribute("sas_comment_subject", StringEscapeUtils.escapeHtml4(c.getSubject()));
        request.setAttribute("sas_comment_text", StringEscapeUtils.escapeHtml4(c.getText()));
        request.setAttribute("sas_comment_created", 
                                 PreferredFormat.getTimeDate(ldf, c.getCreatedOn(), locale));

        VisualsHelper.setPageTitle(RB.get("Comment.ReplyAction.pageTitle.txt", locale), 
                                   request);
        VisualsHelper.setTitleAddOn(StringEscapeUtils.escapeHtml4(c.getSubject()), request);

        //--- set action

        theForm.setCommand("ok");

        // The dialog forward reads the title and attributes set above, so those steps must come
        // first.
        return (CommentStrutsHelper.forwardDialog(mapping, request));
    }

    /**
     * Builds the reply from the form and the object identifiers that CommentUtils resolves from
     * the request, then stores it under the parent id held in the form.
     */
    public ActionForward ok(ActionMapping mapping, ActionForm form, 
                            HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out form and session

        HttpSession session = request.getSession();
        ReplyForm theForm = (ReplyForm) form;

        //--- create the comment object

        Comment c = new Comment();

        c.setAuthor(UserHelper.getUserName(request));
        c.setObjectId(utils.getObjectIdentifier(request));
        c.setObjectType(utils.getObjectTypeIdentifier(request));
        c.setSubject(theForm.getSubject());
        c.setText(theForm.getText());

        // Attachments are added to c before the service call so that they are saved along with the
        // reply.
        utils.addAttachments(c, request);

        //--- call comment service to save it, store id back into Comment
        //--- object and add it to the comment list

        boolean parentOK = true;
        // newId keeps this initial value only when addReply throws, and that path returns before
        // saveCommentId could read it.
        String newId = " ";

        try 
        {
            // setUuid and the add to the request's comment list run only if addReply returns; a
            // ParentNotFoundException skips both, so the list never holds an unsaved reply.
            newId = comments.addReply(theForm.getParent(), c);

            c.setUuid(newId);
            utils.getCommentList(request).add(c);
        } 
        catch (ParentNotFoundException pnfe) 
        {
            parentOK = false;
        }

        //--- cleanup temporary data stored in session

        theForm.clear();

        // This cleanup runs on both outcomes, so a reply rejected for a missing parent also loses
        // its pending attachments and creation mode.
        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");
        session.removeAttribute("sas_comment_creation_mode");

        // Instead of a redirect, the same dialog is shown again with the noParent content, the
        // user's unsaved subject and text, and a localized error message.
        if (!parentOK) 
        {
            //--- reply request for comment that's been deleted by someone else
            //--- get the old info, setup form, and forward to the no parent dialog

            Locale locale = FrameworkHelper.getUserLocale(request);

            request.setAttribute("sas_comment_subject", StringEscapeUtils.escapeHtml4(c.getSubject()));
            request.setAttribute("sas_comment_text", StringEscapeUtils.escapeHtml4(c.getText()));

            VisualsHelper.setPageTitle(RB.get("Comment.NoParentAction.pageTitle.txt", locale), 
                                       request);
            VisualsHelper.setTitleAddOn(StringEscapeUtils.escapeHtml4(c.getSubject()), request);

            Messages msg = VisualsHelper.getMessages(request);

            msg.setErrorTitle(RB.get("Comment.NoParentAction.messageTitle.txt", locale));
            msg.addError(RB.get("Comment.NoParentAction.message.txt", locale));

            // The path of the noParent forward becomes the dialog content, and forwardDialog then
            // wraps it in the dialog frame.
            VisualsHelper.setContent(mapping.findForward("noParent").getPath(), request);

            return (StrutsHelper.forwardDialog(mapping, request));
        }

        //--- parent exists -- save id and return

        utils.saveCommentId(newId, request);

        // Only a successful reply reaches this point, with its new id saved through CommentUtils.
        return (StrutsHelper.forward(mapping, "ok"));
    }

    /**
     * Also the fallback for edit and delete when the role check fails, so unauthorized users get
     * the same cleanup and the cancel forward.
     */
    public ActionForward cancel(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out form and session

        HttpSession session = request.getSession();
        ReplyForm theForm = (ReplyForm) form;

        //--- cleanup temporary data stored in session

        theForm.clear();

        session.removeAttribute("sas_comment_attachment_list");
        session.removeAttribute("sas_comment_attachment_model");
        session.removeAttribute("sas_comment_creation_mode");

        return (StrutsHelper.forward(mapping, "cancel"));
    }

    public ActionForward attach(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- pull out session and remember the creation mode

        HttpSession session = request.getSession();

        // Records reply mode in the session before the attachment page opens; ok and cancel remove
        // the key again.
        session.setAttribute("sas_comment_creation_mode", "reply");

        return (StrutsHelper.forward(mapping, "attach"));
    }

    /**
     * a_id is used as a position in the session attachment list, not as an attachment id:
     * list.remove(int) removes by index and shifts later entries down. For example, a_id "1" on
     * [a, b, c] leaves [a, c]. A non-numeric a_id makes parseInt throw NumberFormatException.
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

        list.remove(Integer.parseInt(id));

        // The table model is rebuilt from the shortened list and stored in the session so the
        // redisplayed dialog shows the current attachments.
        TableModel model = attachmentModel.getTableModel(list);

        session.setAttribute("sas_comment_attachment_model", model);

        //--- redisplay page

        return (display(mapping, form, request, response));
    }

    /**
     * Only users in role PRIV_EDIT_COMMENT get the edit content; everyone else is routed through
     * cancel.
     */
    public ActionForward edit(ActionMapping mapping, ActionForm form, 
                              HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- check authorization

        if (!request.isUserInRole("PRIV_EDIT_COMMENT")) 
        {
            return (cancel(mapping, form, request, response));
        }

        //--- pull out locale and setup the form

        Locale locale = FrameworkHelper.getUserLocale(request);
        Comment c = setupEditDelete(form, request, locale);

        //--- everything checks out -- setup for edit

        VisualsHelper.setPageTitle(RB.get("Comment.EditAction.pageTitle.txt", locale), 
                                   request);
        VisualsHelper.setTitleAddOn(StringEscapeUtils.escapeHtml4(c.getSubject()), request);
        // The dialog content is switched to the path of the edit forward, while the same dialog
        // forward as display is used.
        VisualsHelper.setContent(mapping.findForward("edit").getPath(), request);

        return (CommentStrutsHelper.forwardDialog(mapping, request));
    }

    /**
     * Requires PRIV_DELETE_COMMENT; the dialog shows the comment with an info message asking the
     * user to confirm the deletion.
     */
    public ActionForward delete(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        //--- check authorization

        if (!request.isUserInRole("PRIV_DELETE_COMMENT")) 
        {
            return (cancel(mapping, form, request, response));
        }

        //--- pull out locale and setup the form

        Locale locale = FrameworkHelper.getUserLocale(request);
        Comment c = setupEditDelete(form, request, locale);

        //--- everything checks out -- setup for delete

        Messages msg = VisualsHelper.getMessages(request);

        msg.setInfoTitle(RB.get("Comment.DeleteAction.messageTitle.txt", locale));
        msg.addInfo(RB.get("Comment.DeleteAction.message.txt", locale));

        VisualsHelper.setPageTitle(RB.get("Comment.DeleteAction.pageTitle.txt", locale), 
                                   request);
        VisualsHelper.setTitleAddOn(StringEscapeUtils.escapeHtml4(c.getSubject()), request);
        VisualsHelper.setContent(mapping.findForward("delete").getPath(), request);

        return (CommentStrutsHelper.forwardDialog(mapping, request));
    }

    //--- internal methods

    private Comment setupEditDelete(ActionForm form, HttpServletRequest request, 
                                    Locale locale)
    {
        // Shared by edit and delete: loads the comment named by the validated request id, copies
        // its subject and text into the form and sets the same info attributes as display.
        ReplyForm theForm = (ReplyForm) form;

        //--- find specified comment

        String uuid = utils.getValidatedCommentId(request);
        Comment c = comments.getById(uuid);

        //--- using the existing objects' values to init the form
        //--- note setting PARENT instead of ID because we're using the ReplyForm

        theForm.setParent(uuid);
        theForm.setAuthor(UserHelper.getUserName(request));
        // Unlike display, subject and text are always overwritten with the stored values, so the
        // edit form starts from the saved comment.
        theForm.setSubject(c.getSubject());
        theForm.setText(c.getText());

        //--- set the info values

        PreferenceResolverInterface preferences = 
            FrameworkHelper.getPreferenceResolver(request);
        TimeDateFormat ldf = preferences.getTimeDateFormat();

        request.setAttribute("sas_comment_author", c.getAuthor());
        request.setAttribute("sas_comment_subject", StringEscapeUtils.escapeHtml4(c.getSubject()));
        request.setAttribute("sas_comment_text", StringEscapeUtils.escapeHtml4(c.getText()));
        request.setAttribute("sas_comment_created", 
                                 PreferredFormat.getTimeDate(ldf, c.getCreatedOn(), locale));

        // A comment without attachments leaves the session attachment list untouched and sets no
        // attachment model.
        if (c.hasAttachments()) 
        {
            List attachments = c.getAttachments();
            TableModel table = attachmentModel.getTableModel(attachments);

            request.setAttribute("sas_comment_attachment_model", table);

            //--- init attachment list in the session

            HttpSession session = request.getSession();

            // The session list is what remove later edits by index, and the request table model
            // shows the comment's current attachments.
            session.setAttribute("sas_comment_attachment_list", attachments);
        }

        // The comment is returned so that edit and delete can build their title add-on from its
        // escaped subject.
        return (c);
    }

}
