/*
 * Stand-in for the platform's StrutsHelper: forwards of a Struts action to the page template
 * (forward "page") or the dialog template (forward "dialog"), which show the action's content
 * page: the one set through VisualsHelper.setContent, else the mapping's input.
 */
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class StrutsHelper
{
    private StrutsHelper()
    {
    }

    public static void setContent(ActionMapping mapping, HttpServletRequest request)
    {
        if (null == request.getAttribute(VisualsHelper.CONTENT))
        {
            VisualsHelper.setContent(mapping.getInput(), request);
        }
    }

    public static ActionForward forward(ActionMapping mapping, HttpServletRequest request)
    {
        setContent(mapping, request);
        return mapping.findForward("page");
    }

    public static ActionForward forwardDialog(ActionMapping mapping, HttpServletRequest request)
    {
        setContent(mapping, request);
        return mapping.findForward("dialog");
    }

    public static ActionForward forward(ActionMapping mapping, String name)
    {
        return mapping.findForward(name);
    }
}
