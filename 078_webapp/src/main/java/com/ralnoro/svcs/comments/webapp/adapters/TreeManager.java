package com.ralnoro.svcs.comments.webapp.adapters;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.adapters.BaseCommentTreeModelAdapter;
import com.ralnoro.svcs.comments.webapp.util.CommentUtils;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.swing.tree.TreeModel;

/**
 * Understands how to get the correct TreeModel based on
 * the comment mode and the comment tree the user wants to
 * see.
 */
public class TreeManager {
    
    /**
     * Who knows about the locales of the user.
     */
    private LocaleResolverInterface localeResolver;

    /**
     * Utilities bean.
     */
    private CommentUtils utils;
    
    /**
     * Set the utils bean.
     * @param commentUtils Utils bean.
     */
    public void setCommentUtils(CommentUtils commentUtils) {
        this.utils = commentUtils;
    }
    
    /**
     * Set the resolver for the user's locale.
     * @param resolver For locales.
     */
    public void setLocaleResolver(LocaleResolverInterface resolver) {
        localeResolver = resolver;
    }
    
    /**
     * Return the correct tree model based on the type of tree 
     * the user is requesting (by date, author, subject).
     * @param list of comments.
     * @param request of the user.
     * @return the correct model for the data/tree mode wanted.
     */
    public TreeModel getTreeModel(List<Comment> list, HttpServletRequest request) {
        String mode = utils.getCommentMode(request);
        if ("search".equals(mode)) {
            return getSearchTreeModel(list);
        }
        return getBrowseTreeModel(list, request);
    }
    
    /**
     * Return a browse tree. Will return based on what the user is wanting
     * to see (date, author, threads).
     * @param list Comments to adapt.
     * @param request of the user.
     * @return the correct model for the data/tree mode wanted.
     */
    private TreeModel getBrowseTreeModel(List<Comment> list, HttpServletRequest request) {
        
        String treeMode = utils.getTreeMode(request);
        
        Locale locale = localeResolver.getUserLocale();
        
        BaseCommentTreeModelAdapter model;
        if ("Date".equals(treeMode)) {
            PreferenceResolverInterface pri = FrameworkHelper.getPreferenceResolver(request);
            ShortDateFormat sdf = pri.getShortDateFormat();
            model = new DateTreeModelAdapter(list, locale, sdf);
        } else if ("Author".equals(treeMode)) {
            model = new AuthorTreeModelAdapter(list, locale);
        } else {
            model = new ServletThreadedTreeModelAdapter(list, locale);
        }
        model.init();
        return model;
        
    }

    /**
     * Search model tree.
     * @param list Comments to adapt.
     * @return the search tree model, grouped by subject.
     */
    private TreeModel getSearchTreeModel(List<Comment> list) {
        Locale locale = localeResolver.getUserLocale();
        BaseCommentTreeModelAdapter model = new SubjectTreeModelAdapter(list, locale);
        model.init();
        return model;
    }
    
}
