package com.ralnoro.svcs.server;

import java.io.IOException;

import javax.servlet.GenericServlet;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * A servlet of web.xml that hands its requests to a servlet that is a bean of the application
 * context (so that the bean's collaborators are set on it): the bean named by the init-param
 * targetBean (else by the servlet's name), initialised with this servlet's configuration.
 */
public class DelegatingServletProxy extends GenericServlet {

    private static final long serialVersionUID = 1L;

    private transient Servlet target;

    @Override
    public void init() throws ServletException {
        String name = getInitParameter("targetBean");
        target = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
                .getBean(name == null ? getServletName() : name, Servlet.class);
        target.init(getServletConfig());
    }

    @Override
    public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
        target.service(request, response);
    }

    @Override
    public void destroy() {
        if (target != null) {
            target.destroy();
        }
    }
}
