/*
 * Struts exception handler that stores the thrown exception on the request and routes to the
 * "authenticationError" forward, where ErrorAction reads the same attribute to print the stack.
 */
package com.ralnoro.svcs.logon.webapp.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ExceptionHandler;
import org.apache.struts.config.ExceptionConfig;

public class AuthenticationExceptionHandler extends ExceptionHandler {
    public ActionForward execute(Exception ex, ExceptionConfig ae, ActionMapping mapping, ActionForm formInstance, HttpServletRequest request, HttpServletResponse response) {
        // ErrorAction reads this exact key, so renaming one breaks the other.
        request.setAttribute("com.ralnoro.web.EXCEPTION", ex);
        return mapping.findForward("authenticationError");
    }
}
