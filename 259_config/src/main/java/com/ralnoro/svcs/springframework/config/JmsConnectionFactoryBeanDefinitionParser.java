/*
 * Builds a JMS connection factory definition from the element's jndi-name, resource-ref and id
 * attributes. The choice depends on the JMS authentication system property and on which
 * application server the identifier reports. Without authentication, or on WebSphere, it returns a
 * JNDI lookup definition directly. With authentication on JBoss or vFabric tc Server, it first
 * calls SasNamespaceUtils.registerPasswordDecoderIfNecessary. It then registers the JNDI lookup
 * under a prefixed id and returns a UserCredentialsConnectionFactoryAdapter definition that
 * references that lookup. Any other authenticated server yields null.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.framework.commons.util.SystemProperty;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.jms.connection.UserCredentialsConnectionFactoryAdapter;
import org.springframework.jndi.JndiObjectFactoryBean;
import org.w3c.dom.Element;

public class JmsConnectionFactoryBeanDefinitionParser extends AbstractBeanDefinitionParser {
    private static final Logger LOGGER =
            LogManager.getLogger(JmsConnectionFactoryBeanDefinitionParser.class);

    /**
     * The JndiObjectFactoryBean property name, which differs from the element attribute
     * "jndi-name" it is filled from.
     */
    private static final String JNDINAME_ATTRIBUTE = "jndiName";
    // NOSONAR - this is not serialized
    ApplicationServerIdentifier containerIdentifier = new ApplicationServerIdentifier();

    /**
     * Only fetches the registry and delegates, so doParseInternal can be called with any registry.
     */
    @Override
    protected AbstractBeanDefinition parseInternal(
            Element element, ParserContext context) {
        final BeanDefinitionRegistry registry = context.getRegistry();
        return doParseInternal(element, registry);
    }

    protected AbstractBeanDefinition doParseInternal(Element element, BeanDefinitionRegistry registry) {
        final String jndiName = element.getAttribute("jndi-name");
        // Boolean.parseBoolean gives true only for "true", ignoring case, so an absent attribute
        // means false.
        final boolean resourceRef = Boolean.parseBoolean(element.getAttribute("resource-ref"));
        final String id = element.getAttribute("id");
        // WebSphere always takes this branch, even when authentication is enabled.
        if (!SystemProperty.JMS_AUTHENTICATION_ENABLED.getBoolean() || containerIdentifier.isWebSphere() ) {
            // non-authentication scenario or Websphere
            final BeanDefinitionBuilder def = BeanDefinitionBuilder
                    .rootBeanDefinition(JndiObjectFactoryBean.class);
            def.addPropertyValue("resourceRef", resourceRef);
            def.addPropertyValue(JNDINAME_ATTRIBUTE, jndiName);
            // WebSphere needed additional behavior to return ConnectionFactory
            if (containerIdentifier.isWebSphere()) {
                def.addPropertyValue("proxyInterface", "jakarta.jms.ConnectionFactory");
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Using basic definition... on WebSphere or jms authentication is not enabled.");
            }
            return def.getBeanDefinition();
        } else {
            // tcserver or jboss
            // this block is only executed if jms authentication is enabled
            SasNamespaceUtils.registerPasswordDecoderIfNecessary(registry);

            // The JBoss and tc Server branches build the same pair of beans and differ only in the
            // id prefix. For example, id "cf" gives "jboss.unsecureFactory.cf" here and
            // "vfabrictcsvr.unsecureFactory.cf" below.
            if (containerIdentifier.isJBoss()) {
                // First define the jndiObjectFactory with the JNDI name
                final BeanDefinitionBuilder jndiDefinition = BeanDefinitionBuilder
                        .rootBeanDefinition(JndiObjectFactoryBean.class);
                jndiDefinition.addPropertyValue("resourceRef", resourceRef);
                jndiDefinition.addPropertyValue(JNDINAME_ATTRIBUTE, jndiName);

                final String jndiDefinitionId = "jboss.unsecureFactory." + id;
                registry.registerBeanDefinition(jndiDefinitionId, jndiDefinition.getBeanDefinition());

                // Build out the secure factory
                final BeanDefinitionBuilder factoryDef = BeanDefinitionBuilder
                        .rootBeanDefinition(UserCredentialsConnectionFactoryAdapter.class);
                factoryDef.addPropertyReference("targetConnectionFactory", jndiDefinitionId);
                // The credentials are set as the literal "@{...}" placeholder strings; nothing in
                // this method substitutes them.
                factoryDef.addPropertyValue("username", "@{webappsrv.configure.jmssecurity.userid}");
                factoryDef.addPropertyValue("password", "@{webappsrv.configure.jmssecurity.passwd}");
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Using jms authentication enabled jboss definition...");
                }
                return factoryDef.getBeanDefinition();
            } else if (containerIdentifier.isVfabricTCSvr()) {
                final BeanDefinitionBuilder jndiDefinition = BeanDefinitionBuilder
                        .rootBeanDefinition(JndiObjectFactoryBean.class);
                jndiDefinition.addPropertyValue("resourceRef", resourceRef);
                jndiDefinition.addPropertyValue(JNDINAME_ATTRIBUTE, jndiName);

                final String jndiDefinitionId = "vfabrictcsvr.unsecureFactory." + id;
                registry.registerBeanDefinition(jndiDefinitionId, jndiDefinition.getBeanDefinition());

                // Build out the secure factory
                final BeanDefinitionBuilder factoryDef = BeanDefinitionBuilder
                        .rootBeanDefinition(UserCredentialsConnectionFactoryAdapter.class);
                factoryDef.addPropertyReference("targetConnectionFactory", jndiDefinitionId);
                factoryDef.addPropertyValue("username", "@{webappsrv.configure.jmssecurity.userid}");
                factoryDef.addPropertyValue("password", "@{webappsrv.configure.jmssecurity.passwd}");
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Using jms authentication enabled vfabrictcsvr definition...");
                }
                return factoryDef.getBeanDefinition();
            }
        }
        // Reached only when authentication is enabled and the server is neither WebSphere, JBoss
        // nor tc Server.
        return null;
    }
}
