package com.ralnoro.svcs.dm.scheduler.vendor.quartz.util;

import com.ralnoro.svcs.dm.scheduler.client.ISchedulerManager;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Servlet context listener that hands the Spring web application context to
 * {@link SpringBeanProvider} when the servlet context starts.
 *
 */
public class SchedulerContextListener implements ServletContextListener
{
    private final Logger _log = LoggerFactory.getLogger(this.getClass());

    private ISchedulerManager _schedulerManager;

    /**
     * Default, empty constructor
     */
    public SchedulerContextListener()
    {
    }

    /**
     * Looks up the Spring web application context of the servlet context and
     * registers it with the {@link SpringBeanProvider}.
     */
    @Override
    public void contextInitialized(ServletContextEvent sce)
    {
        _log.info( "SchedulerContextListener: context initialized, checking configuration status for scheduler startup" );

        ServletContext ctx = sce.getServletContext();

        // Spring returns null here when no root web application context has been stored in the
        // servlet context yet, so this listener must be declared after the one that creates it. A
        // null result is still handed to the provider unchanged.
        WebApplicationContext springContext = WebApplicationContextUtils.getWebApplicationContext(ctx);
        SpringBeanProvider.getInstance().setApplicationContext( springContext );
    }

    /**
     * Called on servlet context shutdown; does nothing.
     */
    @Override
    public void contextDestroyed(ServletContextEvent sce)
    {
    }
}
