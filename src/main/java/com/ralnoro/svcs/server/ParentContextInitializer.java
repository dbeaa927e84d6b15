package com.ralnoro.svcs.server;

import javax.servlet.ServletContext;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.web.context.ConfigurableWebApplicationContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Makes the application context of a web application of the server (its contextInitializerClasses)
 * a child of the services server's (the web application at /, which starts first), so that its beans
 * use the program's, with the servlet context of their own web application.
 */
public class ParentContextInitializer implements ApplicationContextInitializer<ConfigurableWebApplicationContext> {

    @Override
    public void initialize(ConfigurableWebApplicationContext context) {
        ServletContext servletContext = context.getServletContext();
        context.setParent(WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext.getContext("/")));
        // its beans get its own servlet context (Spring registers none where the parent has one)
        context.addBeanFactoryPostProcessor(
                beanFactory -> beanFactory.registerSingleton(WebApplicationContext.SERVLET_CONTEXT_BEAN_NAME, servletContext));
    }
}
