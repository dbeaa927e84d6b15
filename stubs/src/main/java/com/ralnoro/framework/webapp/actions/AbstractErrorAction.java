/*
 * Stand-in for the platform's error action: hands the exception of the failed request (the
 * request attribute "com.ralnoro.web.EXCEPTION", else Struts' or the servlet container's) to
 * handleError, then redirects to the URL of getRedirectUrl.
 */
package com.ralnoro.framework.webapp.actions;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public abstract class AbstractErrorAction extends Action
{
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {
        Object t = request.getAttribute("com.ralnoro.web.EXCEPTION");
        if (null == t)
        {
            t = request.getAttribute(Globals.EXCEPTION_KEY);
        }
        if (null == t)
        {
            t = request.getAttribute(RequestDispatcher.ERROR_EXCEPTION);
        }
        if (t instanceof Throwable)
        {
            handleError(request, (Throwable) t);
        }
        response.sendRedirect(response.encodeRedirectURL(getRedirectUrl(request)));
        return null;
    }

    protected abstract String getRedirectUrl(HttpServletRequest request);

    protected abstract void handleError(HttpServletRequest request, Throwable t);
}
