/*
 * Hook on the shared JNDI definition parser. On WebSphere it sets proxyInterface to the JMS Queue
 * interface name; on other servers it leaves the definition unchanged.
 */
package com.ralnoro.svcs.springframework.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;

public class JmsQueueBeanDefinitionParser extends AbstractJndiBeanDefinitionParser {
    private static final Logger LOGGER =
            LogManager.getLogger(JmsQueueBeanDefinitionParser.class);

    // NOSONAR - this is not serialized
    ApplicationServerIdentifier containerIdentifier = new ApplicationServerIdentifier();

    @Override
    protected void customizeBeanDefinition(BeanDefinitionBuilder builder) {
        if (containerIdentifier.isWebSphere()) {
            builder.addPropertyValue("proxyInterface", "jakarta.jms.Queue");
            // The message is a constant, so it is logged without an isDebugEnabled check.
            LOGGER.debug("Customized definition with proxyInterface for WebSphere...");
        }
    }

}
