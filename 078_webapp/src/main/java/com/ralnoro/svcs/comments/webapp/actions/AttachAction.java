package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.svcs.comments.webapp.forms.AttachmentForm;
import com.ralnoro.svcs.comments.webapp.util.AttachmentModel;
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
 * Actions to support attaching to a comment.
 */
public class AttachAction extends DispatchAction
{
    private LocaleResolverInterface    localeResolver;
    private AttachmentModel attachmentModel;

    ////////////////////////////////
    // injection setters

    public void setAttachmentModel(AttachmentModel attachmentModel)
    {
        this.attachmentModel = attachmentModel;
    }

    /**
     * The localeResolver is responsible for resolving the user's locale.
     */
    public void setLocaleResolver(LocaleResolverInterface localeResolver)
    {
        this.localeResolver = localeResolver;
    }

    /**
     * If an action is not provided, invoke the 'display' action.
     */
    public ActionForward unspecified( ActionMapping mapping,
                                      ActionForm form,
                                      HttpServletRequest request,
                                      HttpServletResponse response )
        throws Exception
    {
        // Struts calls unspecified when the request has no dispatch parameter, so opening the
        // dialog needs no command.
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
        HttpSession session = request.getSession();

        AttachmentForm theForm = (AttachmentForm)form;
        Locale locale = localeResolver.getUserLocale();

        // get the attachment creation mode.
        String creationMode = (String)session.getAttribute("sas_comment_creation_mode");
        // The session value may be null. It is kept on the form so that ok and cancel can forward
        // back to the mode that opened the dialog.
        theForm.setCreateMode(creationMode);

        // get the session-scoped list of attachments.
        // if the list is empty, do nothing.
        // if the action is adding or removing a file (attach or remove), do nothing.
        // otherwise, reset the form with the current list of attachments.
        List list = (List)session.getAttribute("sas_comment_attachment_list");
        String command = theForm.getCommand();
        // Only a plain open reloads the form from the session list. After attach or remove, the
        // form already holds the edited list, and a reload would throw those edits away.
        if ( null != list && !list.isEmpty() && !"attach".equals(command) && !"remove".equals(command) )
        {
            theForm.init(list);
        }

        // return the dialog.
        VisualsHelper.setPageTitle(RB.get("Comment.AttachAction.pageTitle.txt",locale), request);

        // set the command attribute now.
        theForm.setCommand("attach");

        // The command was set to attach above, so a later display of the same form instance skips
        // the reload from the session list.
        return CommentStrutsHelper.forwardDialog(mapping, request);
    }

    /**
     * Click the 'ok' button.
     */
    public ActionForward ok( ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response )
        throws Exception
    {
        // The form's list is committed to the session, then the request forwards by create mode.
        // The mode is read after clear(), so clear must leave it in place.
        AttachmentForm theForm = (AttachmentForm)form;

        // save the list of attachments.
        saveAttachments(request, theForm);

        // clear the dialog.
        theForm.clear();

        // return to the mode
        return StrutsHelper.forward(mapping, theForm.getCreateMode());
    }

    /**
     * Place the form's list of files and a table model built from it in the session scope.
     *
     * @param request Current HttpServletRequest.
     * @param theForm the form holding the list of files.
     */
    private void saveAttachments( HttpServletRequest request, AttachmentForm theForm )
    {
        // The list and the table model are written together, so the session never holds a model
        // built from a different list.
        HttpSession session = request.getSession();

        // save the list in the session.
        List files = theForm.getFiles();
        session.setAttribute("sas_comment_attachment_list", files);

        // save the new table model in the session.
        TableModel model = attachmentModel.getTableModel(files);
        session.setAttribute("sas_comment_attachment_model", model);
    }

    /**
     * Click the 'cancel' button.
     * These changes will be discarded.
     * Return to the mode.
     */
    public ActionForward cancel( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
        throws Exception
    {
        // Nothing is written to the session here. The session list keeps the state from the last
        // ok or remove, and files attached since then are dropped.
        AttachmentForm theForm = (AttachmentForm)form;

        // clear the dialog.
        theForm.clear();

        // return to the mode
        return StrutsHelper.forward(mapping, theForm.getCreateMode());
    }

    //////////

    /**
     * Add the attachment to the attachment list.
     */
    public ActionForward attach( ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response )
        throws Exception
    {
        AttachmentForm theForm = (AttachmentForm)form;

        // A null or blank location adds an error message and leaves the form's files unchanged.
        // The dialog is redisplayed either way.
        String location = request.getParameter("location");
        String description = request.getParameter("description");

        // verify that the location was provided.
        if ( null != location && location.trim().length() > 0 )
        {
            // OK, so add the new file to the list.

            theForm.setFileLocation(location);
            theForm.setFileDescription(description);
        }
        else
        {
            // no location!
            Messages msg = VisualsHelper.getMessages(request);
            msg.addError(RB.get("Comment.AttachAction.no.attachment.txt",localeResolver.getUserLocale()));
        }

        // refresh the table model in request scope.
        List files = theForm.getFiles();
        // The model goes into request scope only. The session copy changes only on ok or remove.
        TableModel model = attachmentModel.getTableModel(files);
        request.setAttribute("sas_comment_attachment_model", model);

        // go ahead and display the table.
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
        AttachmentForm theForm = (AttachmentForm)form;

        // a_id must be a decimal index into the form's file list; Integer.parseInt throws
        // NumberFormatException for a missing or non-numeric value. The removal is saved to the
        // session at once, so a later cancel does not bring the file back.
        String id = request.getParameter("a_id");

        // remove the file using its index.
        theForm.remove(Integer.parseInt(id));

        // save the list in the session scope.
        saveAttachments(request, theForm);

        // show the dialog.
        return display(mapping, form, request, response);
    }
}
