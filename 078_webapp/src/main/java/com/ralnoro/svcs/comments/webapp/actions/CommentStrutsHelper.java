package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Picks the normal or the embedded template from the Boolean session attribute
 * sas.embedded.filter.mode.
 */
public class CommentStrutsHelper
{
    /**
     * Forward to the specified page.
     */
    public static ActionForward forward( ActionMapping mapping,
                                         HttpServletRequest request )
    {
        // this is used to determine if we are being deployed within an embedded application.
        HttpSession session = request.getSession();
        Boolean embedded = (Boolean) session.getAttribute("sas.embedded.filter.mode");
        // A missing attribute or Boolean.FALSE means not embedded. A non-Boolean value fails the
        // cast with ClassCastException.
        if ( null != embedded && embedded.booleanValue() )
        {
            // This is an embedded app, so use a different template.
            StrutsHelper.setContent(mapping, request);
            // The mapping must define a forward named comment.embedded.page.
            return StrutsHelper.forward(mapping, "comment.embedded.page");
        }
        else
        {
            return StrutsHelper.forward(mapping, request);
        }
    }

    /**
     * ForwardDialog to the specified dialog page.
     */
    public static ActionForward forwardDialog( ActionMapping mapping,
                                               HttpServletRequest request )
    {
        // this is used to determine if we are being deployed within an embedded application.
        HttpSession session = request.getSession();
        Boolean embedded = (Boolean) session.getAttribute("sas.embedded.filter.mode");
        if ( null != embedded && embedded.booleanValue() )
        {
            // This is an embedded app.
            // tell the MenuHelper about it.
            // then, use a different template.
            MenuHelper.disableMenus(request);

            StrutsHelper.setContent(mapping, request);
            // In embedded mode, dialogs also disable menus. The mapping must define a forward
            // named comment.embedded.dialog.
            return StrutsHelper.forward(mapping, "comment.embedded.dialog");
        }
        else
        {
            return StrutsHelper.forwardDialog(mapping, request);
        }
    }
}
