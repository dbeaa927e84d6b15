package com.ralnoro.svcs.server;

import flex.messaging.FactoryInstance;
import flex.messaging.FlexContext;
import flex.messaging.FlexFactory;
import flex.messaging.config.ConfigMap;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.FrameworkServlet;

/**
 * The message broker's factory of remoting destinations that are beans (WEB-INF/flex/services-config.xml):
 * a destination's source names a bean of the context of the dispatcher servlet that the factory's
 * property servletName names.
 */
public class SpringFlexFactory implements FlexFactory {

    private String servletName;

    public void initialize(String id, ConfigMap properties) {
        servletName = properties.getPropertyAsString("servletName", null);
    }

    public FactoryInstance createFactoryInstance(String id, ConfigMap properties) {
        FactoryInstance instance = new FactoryInstance(this, id, properties);
        instance.setSource(properties.getPropertyAsString(SOURCE, id));
        return instance;
    }

    public Object lookup(FactoryInstance instance) {
        WebApplicationContext context = WebApplicationContextUtils.getWebApplicationContext(FlexContext.getServletContext(),
                FrameworkServlet.SERVLET_CONTEXT_PREFIX + servletName);
        if (context == null) {
            throw new IllegalStateException("The dispatcher " + servletName + " has not started");
        }
        return context.getBean(instance.getSource());
    }
}
