package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.webapp.adapters.TreeManager;
import com.ralnoro.svcs.comments.webapp.util.AttachmentModel;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;
import com.ralnoro.svcs.common.i18n.RB;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Browse through an object's comments.
 */
public class BrowseAction extends Action
{
    private CommentServiceInterface comments;
    private CommentUtils utils;
    private TreeManager treeManager;
    private AttachmentModel attachmentModel;
    private PreferenceResolverInterface preferences;

    ////////////////////////////////
    // injection setters

    public void setPreferences(PreferenceResolverInterface preferences)
    {
        this.preferences = preferences;
    }

    public void setAttachmentModel(AttachmentModel attachmentModel)
    {
        this.attachmentModel = attachmentModel;
    }

    public void setTreeManager(TreeManager treeManager)
    {
        this.treeManager = treeManager;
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
     * Rebuilds the comment list and tree on every request, then resolves a selection. "-1" is the
     * sentinel for no selected comment throughout.
     */
    public ActionForward execute( ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response )
        throws Exception
    {
        Locale locale = FrameworkHelper.getUserLocale(request);

        // save the 'browse' comment mode in the session.
        HttpSession session = request.getSession();
        session.setAttribute("sas_comment_mode","browse");

        // get the object id and object type.
        String objectId = utils.getObjectIdentifier(request);
        // The type id is read before the object id is checked. A missing object id fails the
        // request with IllegalStateException.
        int typeId = utils.getObjectTypeIdentifier(request);
        if ( null == objectId )
            throw new IllegalStateException("An object id is required to view comments.");

        // generate the comment list.
        List list = comments.find(typeId, objectId);
        utils.saveCommentList(list, request);

        // generate the tree model and save it.
        TreeModel tree = treeManager.getTreeModel(list, request);
        utils.saveCommentTree(tree, request);

        // get the validated comment id of the selected comment.
        String commentUuid = utils.getValidatedCommentId(request);

        // If no comment is selected, then select the first one in the list.
        if ( "-1".equals(commentUuid) && !list.isEmpty() )
        {
            // With no selection, the first comment in find order is chosen and saved through utils
            // so later requests keep it. An empty list keeps -1.
            commentUuid = ((Comment)list.get(0)).getUuid();
            utils.saveCommentId(commentUuid, request);
        }

        // A selected comment uuid is available, so cue data into the JSP.
        if ( !"-1".equals(commentUuid) )
        {
            // get the time date format utility from the resolver.
            TimeDateFormat ldf = preferences.getTimeDateFormat();

            // get the selected comment.
            Comment c = comments.getById(commentUuid);

            // save the data in the request scope.
            request.setAttribute("sas_comment_author", c.getAuthor());
            // Subject and text are HTML-escaped before they reach the page; the author is stored
            // as returned.
            request.setAttribute("sas_comment_subject", StringEscapeUtils.escapeHtml4(c.getSubject()));
            request.setAttribute("sas_comment_text", StringEscapeUtils.escapeHtml4(c.getText()));
            request.setAttribute("sas_comment_created", PreferredFormat.getTimeDate(ldf,c.getCreatedOn(),locale));

            // build the document table in the request scope.
            if ( c.hasAttachments() )
            {
                // get the table model and cue it for presentation on the JSP.
                List attachments = c.getAttachments();
                // The attachment table is set only when the comment has attachments; otherwise the
                // attribute is absent from the request.
                TableModel table = attachmentModel.getTableModel(attachments);
                request.setAttribute("sas_comment_attachment_model", table);
            }

            // finally, save the selected uuid in the request scope.
            request.setAttribute("c_id", commentUuid);
        }
        else
        {
            // use the comment id -1 to indicate NO comment selected.
            request.setAttribute("c_id","-1");
        }

        // Here now create the GUI elements.
        VisualsHelper.setPageTitle(RB.get("Comment.Product.txt",locale), request);
        VisualsHelper.setTitleAddOn(utils.getObjectName(request),request);

        // Establish the menus.
        MenuHelper.setMenus("Comment.PrimaryMenu", "Comment.BrowseMenu", request);
        // The secondary menu name is built from the tree mode. For example, a mode of Date selects
        // Comment.DateSort, and a null mode gives Comment.nullSort.
        MenuHelper.setSelectedMenus("Comment.Browse", getSecondarySelectedMenu(request), request);

        // hasChildren is also called when commentUuid is -1, so the service must accept the
        // sentinel.
        if ( !comments.hasChildren(commentUuid) )
            request.setAttribute("_commentIsALeaf","true");

        return CommentStrutsHelper.forward(mapping, request);
    }

    /**
     * Return the secondary menu for the 'Browse' primary menu.
     * The secondary menus correspond to the tree modes.
     */
    private String getSecondarySelectedMenu(HttpServletRequest request)
    {
        // get the current tree mode.
        String sort = utils.getTreeMode(request);

        // establish the secondary menu selection.
        return "Comment." + sort + "Sort";
    }
}
