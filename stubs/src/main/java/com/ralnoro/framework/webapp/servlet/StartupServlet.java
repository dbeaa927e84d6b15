/*
 * Stand-in for the platform's startup servlet: the servlet that a web application loads at its
 * start to make its helpers available.
 */
package com.ralnoro.framework.webapp.servlet;

import javax.servlet.http.HttpServlet;

public abstract class StartupServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;
}
