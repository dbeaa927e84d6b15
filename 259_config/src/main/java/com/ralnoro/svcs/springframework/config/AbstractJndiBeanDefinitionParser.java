/*
 * Turns an XML element into a JndiObjectFactoryBean definition: doParse copies the jndi-name and
 * resource-ref attributes onto the builder, logs them, and then calls the subclass hook so it can
 * add its own properties last.
 */
package com.ralnoro.svcs.springframework.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractSingleBeanDefinitionParser;
import org.springframework.jndi.JndiObjectFactoryBean;
import org.w3c.dom.Element;

public abstract class AbstractJndiBeanDefinitionParser extends AbstractSingleBeanDefinitionParser
{
    private static final Logger LOGGER = LogManager.getLogger(AbstractJndiBeanDefinitionParser.class);

    /**
     * Lets subclasses adjust the JNDI lookup bean definition after the common properties have been set.
     */
    protected abstract void customizeBeanDefinition(BeanDefinitionBuilder builder);

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doParse(Element element, BeanDefinitionBuilder builder)
    {
        String jndiName = element.getAttribute("jndi-name");
        // Boolean.parseBoolean yields false for a missing attribute (the DOM returns an empty
        // string) or for any text other than a case-insensitive "true", so resource-ref defaults
        // to false.
        boolean resourceRef = Boolean.parseBoolean(element.getAttribute("resource-ref"));
        builder.addPropertyValue("resourceRef", resourceRef);
        builder.addPropertyValue("jndiName", jndiName);
        LOGGER.debug("Builder created with jndiName=" + jndiName + " and resourceRef=" + resourceRef);

        // Runs after the common properties are set, so a subclass works on the same builder and
        // can add to or override them.
        customizeBeanDefinition(builder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class<?> getBeanClass(Element element)
    {
        return JndiObjectFactoryBean.class;
    }
}
