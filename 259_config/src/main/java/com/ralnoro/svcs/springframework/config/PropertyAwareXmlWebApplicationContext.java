package com.ralnoro.svcs.springframework.config;

import java.util.Properties;

import org.springframework.core.io.Resource;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Extends the XmlWebApplicationContext in order to create resources that have property resolution applied to them.
 * Specifically this particular implementation looks in the parent context for a bean that defines the properties to apply
 * to the resource.
 * 
 */
public class PropertyAwareXmlWebApplicationContext extends XmlWebApplicationContext {
    private static final String PROPERTIES_PARAMETER_NAME = "propertiesObjectName";

    private static final String DEFAULT_PROPERTIES_NAME = "environmentProperties";

    /**
     * Factory method for creating a new ServletContextResource with placeholders resolved from a properties bean.
     * 
     * <p>The bean under the name defined in the context parameter named "propertiesObjectName" or "environmentProperties" if the parameter
     * has not been configured will be used as a source of properties for placeholder resolution.
     * 
     * <p>The properties bean is looked up in the parent application context.
     * 
     */
    @Override
    protected Resource getResourceByPath(final String path) {
        // we need to look up the properties object bean stored in the parent context to use for placeholder resolution
        String propertiesName = getServletContext().getInitParameter(PROPERTIES_PARAMETER_NAME);

        // A null, empty or whitespace-only parameter falls back to "environmentProperties".
        if (null == propertiesName || propertiesName.trim().length() == 0) {
            propertiesName = DEFAULT_PROPERTIES_NAME;
        }

        // This requires a parent context holding a Properties bean under that name. A missing
        // parent, a missing bean or a non-Properties bean fails here. The lookup repeats on every
        // resource load.
        final Properties properties = (Properties) getParent().getBean(propertiesName);

        return new PropertyAwareServletContextResource(getServletContext(), path, properties);
    }
}
