package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.comments.webapp.adapters.TreeManager;
import com.ralnoro.svcs.comments.webapp.forms.SearchForm;
import com.ralnoro.svcs.comments.webapp.search.CommentSearchInterface;
import com.ralnoro.svcs.comments.webapp.search.SearchManager;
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
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * SearchAction is responsible for all search-related actions.
 *
 */
public class SearchAction extends DispatchAction
{

    /**
     * Our SearchManager object to be used in the processing of the request.
     */
    private SearchManager manager = null;

    /**
     * CommentService is the service responsible for managing
     * comments.
     */
    private CommentServiceInterface comments = null;

    /**
     * PreferenceResolver is the object responsible for interactions
     * with the Preference Service.
     */
    private PreferenceResolverInterface preferenceResolver = null;

    /**
     * LocaleResolverInterface is responsible for resolving the user's
     * locale.
     */
    private LocaleResolverInterface localeResolver = null;

    /**
     * CommentUtils is a set of general purpose utility methods for 
     * interacting with the other parts of the Webapp layer.
     */
    private CommentUtils utils = null;

    /**
     * TreeManager is responsible for the management and manipulation of
     * tree and treemodel objects.
     */
    private TreeManager treeManager = null;

    /**
     * AttachmentModel is the object responsible for all transformations
     * of the attachment data.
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
     * Setter to inject the TreeManager object to this object.
     * 
     * @param tree TreeManager object to be used in processing.
     */
    public void setTreeManager(TreeManager tree)
    {
        this.treeManager = tree;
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
     * Setter to inject the SearchManager object to this object.
     * 
     * @param search SearchManager object to be used in processing.
     */
    public void setSearchManager(SearchManager search)
    {
        this.manager = search;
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
     * Setter to inject the PreferenceResolver object to this object.
     * 
     * @param preferences PreferenceResolverInterface object to be used in processing.
     */
    public void setPreferenceResolver(PreferenceResolverInterface preferences)
    {
        this.preferenceResolver = preferences;
    }

    /**
     * Setter to inject the LocaleResolver object to this object.
     * 
     * @param locales LocaleResolverInterface object to be used in processing.
     */
    public void setLocaleResolver(LocaleResolverInterface locales)
    {
        this.localeResolver = locales;
    }

    /**
     * Handle the "show view" request.
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the view action.
     *
     * @throws Exception 
     */
    public ActionForward unspecified(ActionMapping mapping, ActionForm form, 
                                     HttpServletRequest request, 
                                     HttpServletResponse response)
    throws Exception
    {
        return (display(mapping, form, request, response));
    }

    public ActionForward display(ActionMapping mapping, ActionForm form, 
                                 HttpServletRequest request,
                                 HttpServletResponse response)
    throws Exception
    {
        //--- pull out form, session and locale

        HttpSession session = request.getSession();
        SearchForm theForm = (SearchForm) form;

        // The locale comes from the injected resolver here, not from the request as in the other
        // actions.
        Locale locale = localeResolver.getUserLocale();

        //--- init the form

        theForm.init(locale);

        // This marks the session as being in search mode.
        session.setAttribute("sas_comment_mode", "search");

        //--- first, check if we got a list of search results,
        //--- if so setup the tree and save it

        List list = utils.getSearchResults(request);

        // The tree is rebuilt and saved only for non-empty results. With null or empty results,
        // saveCommentTree is not called.
        if ((null != list) && (!list.isEmpty())) 
        {
            TreeModel treeModel = treeManager.getTreeModel(list, request);

            utils.saveCommentTree(treeModel, request);
        }

        //--- get current comment id

        String commentId = utils.getValidatedCommentId(request);

        // "-1" means no comment is selected. In that case nothing is looked up, and c_id is set to
        // "-1".
        if (!"-1".equals(commentId)) 
        {
            // The created date uses the long date format, while ReplyAction uses the time-date
            // format.
            LongDateFormat ldf = preferenceResolver.getLongDateFormat();
            Comment c = comments.getById(commentId);

            request.setAttribute("sas_comment_author", c.getAuthor());
            request.setAttribute("sas_comment_subject", StringEscapeUtils.escapeHtml4(c.getSubject()));
            request.setAttribute("sas_comment_text", StringEscapeUtils.escapeHtml4(c.getText()));
            request.setAttribute("sas_comment_created", 
                                     PreferredFormat.getLongDate(ldf, c.getCreatedOn(), 
                                                                 locale));

            if (c.hasAttachments()) 
            {
                List attachments = c.getAttachments();
                TableModel table = attachmentModel.getTableModel(attachments);

                request.setAttribute("sas_comment_attachment_model", table);
            }

            request.setAttribute("c_id", String.valueOf(commentId));
        } 
        else 
        {
            request.setAttribute("c_id", "-1");
        }

        //--- set page/content title

        VisualsHelper.setPageTitle(RB.get("Comment.Product.txt", locale), request);
        VisualsHelper.setTitleAddOn(utils.getObjectName(request), request);

        //--- set the menus

        MenuHelper.setMenus("Comment.PrimaryMenu", null, request);
        MenuHelper.setSelectedMenus("Comment.Search", null, request);

        // This forwards as a full page, not as a dialog like the reply and new actions.
        return (CommentStrutsHelper.forward(mapping, request));
    }

    /**
     * Handle the "execute the search" request.
     * 
     * @param mapping The Struts mapping associated with this request.
     * @param form The Struts ActionForm associated with this request.
     * @param request The current HTTP request.
     * @param response The current HTTP response.
     * 
     * @return ActionForward to the display action.
     *
     * @throws Exception 
     */
    public ActionForward search(ActionMapping mapping, ActionForm form, 
                                HttpServletRequest request,
                                HttpServletResponse response)
    throws Exception
    {
        //--- setup

        HttpSession session = request.getSession();
        SearchForm theForm = (SearchForm) form;

        //--- initialize the searcher and search.

        CommentSearchInterface searcher = manager.getSearcher(theForm);
        // The searcher implementation is chosen from the form contents by the SearchManager.
        List commentsList = searcher.search(theForm, request);

        // The results are kept in the session so they are available after this request.
        session.setAttribute("sas_comment_search_results", commentsList);
        // The sc_id session attribute is dropped before redisplay, so display runs without it.
        session.removeAttribute("sc_id");

        return (display(mapping, form, request, response));
    }

}
