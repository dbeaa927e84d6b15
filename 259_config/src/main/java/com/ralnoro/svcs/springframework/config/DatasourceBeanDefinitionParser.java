package com.ralnoro.svcs.springframework.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;

/**
 * <p>
 * Component that can be used to generate a bean definition for the jndi:datasource tag.
 * </p>
 *
 * <pre>
 * &lt;jndi:datasource id=&quot;mainDatasource&quot; jndi-name=&quot;dtdbURL&quot;/&gt;
 * </pre>
 *
 */
public class DatasourceBeanDefinitionParser extends AbstractJndiBeanDefinitionParser
{
    private static final Logger LOGGER = LogManager.getLogger(DatasourceBeanDefinitionParser.class);

    /**
     * Each parser makes its own identifier. Its answers come from static values fixed when the
     * class loaded.
     */
    ApplicationServerIdentifier containerIdentifier = new ApplicationServerIdentifier();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void customizeBeanDefinition(BeanDefinitionBuilder builder)
    {
        // Only on WebSphere is the looked-up object wrapped in a proxy that implements DataSource.
        // Other servers get the looked-up object as it is.
        if (containerIdentifier.isWebSphere()) {
            builder.addPropertyValue("proxyInterface", "javax.sql.DataSource");
            LOGGER.debug("Customized definition with proxyInterface for WebSphere...");
        }
    }
}
