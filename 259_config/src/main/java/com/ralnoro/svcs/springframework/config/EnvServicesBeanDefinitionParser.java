package com.ralnoro.svcs.springframework.config;

import com.ralnoro.svcs.environment.Environment;
import com.ralnoro.svcs.environment.EnvironmentManager;
import com.ralnoro.svcs.environment.xml.XmlEnvironmentManager;

import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.StringUtils;
import org.w3c.dom.Element;

/**
 * Parses the environment-discovered-services element: client services, like those of the
 * clientServices element, found through the Java service registry of an environment of the
 * environment definitions (named by the element's environment attribute, else the default one) at
 * the location the system property env.definition.location gives.
 */
public class EnvServicesBeanDefinitionParser extends AbstractBeanDefinitionParser {

    @Override
    protected AbstractBeanDefinition parseInternal(final Element element, final ParserContext context) {
        String name = element.getAttribute("environment");
        EnvironmentManager environments = new XmlEnvironmentManager();
        Environment environment = StringUtils.hasText(name) ? environments.getEnvironments().get(name)
                : environments.getDefaultEnvironment();
        if (null == environment || null == environment.getRegistry(Environment.JAVA_INTERFACE_TYPE)) {
            throw new IllegalStateException("The environment definitions have no Java service registry for the environment '"
                    + name + "'.");
        }
        element.setAttribute("registry-url", environment.getRegistry(Environment.JAVA_INTERFACE_TYPE));
        return new SvcsNamespaceHandler().new ClientServicesBeanDefinitionParser().parseInternal(element, context);
    }
}
