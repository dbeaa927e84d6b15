/*
 * Adjusts the standard JTA transaction manager parsing. Only on vFabric tc Server is the element's
 * jndi-name attribute copied into the transactionManagerName property.
 */
package com.ralnoro.svcs.springframework.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.transaction.config.JtaTransactionManagerBeanDefinitionParser;
import org.w3c.dom.Element;

/**
 * Customizes the bean definition for JtaTransactionManager 
 * when running against a TCServer container
 * 
 */
public class JtaTransactionManagerParser extends JtaTransactionManagerBeanDefinitionParser {
    private static final Logger LOGGER =
            LogManager.getLogger(JtaTransactionManagerParser.class);

    // NOSONAR - this is not serialized
    ApplicationServerIdentifier containerIdentifier = new ApplicationServerIdentifier();

    @Override
    protected void doParse(Element element, BeanDefinitionBuilder builder) {
        // On every server type, the parent parser still runs afterwards on the same builder.
        if (containerIdentifier.isVfabricTCSvr()) {
            final String jndiName = element.getAttribute("jndi-name");
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("jndiName=" + jndiName);
            }
            builder.addPropertyValue("transactionManagerName", jndiName);
        }
        super.doParse(element, builder);
    }
}
