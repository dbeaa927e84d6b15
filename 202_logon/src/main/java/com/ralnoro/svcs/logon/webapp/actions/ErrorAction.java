package com.ralnoro.svcs.logon.webapp.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Programmatic way to get the stack of the exception stored on the request
 * sent to the server's output stream.
 */
public class ErrorAction extends Action {
   @Override
   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
      Exception t = (Exception) request.getAttribute("com.ralnoro.web.EXCEPTION");
      t.printStackTrace();
      return super.execute(mapping, form, request, response);
   }
}
