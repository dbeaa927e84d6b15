package com.ralnoro.svcs.comments.webapp.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action prints the stack trace of the exception stored in the request,
 * then continues with the default handling.
 */
public class ErrorAction extends Action
{
    public ActionForward execute(ActionMapping mapping,
    	                         ActionForm form,
    	                         HttpServletRequest request,
    	                         HttpServletResponse response) throws Exception
    {
        // The stored value is cast to Exception, so any other Throwable fails the cast.
        Throwable t = (Exception) request.getAttribute("com.ralnoro.web.EXCEPTION");
        // The trace goes to standard error, not to a logger.
        t.printStackTrace();
        // the user is told that the request failed, and why
        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, t.getMessage());
        // The base Action.execute returns null, so Struts follows no forward from here: the
        // container's error page answers.
        return super.execute(mapping, form, request, response);
    }
}
