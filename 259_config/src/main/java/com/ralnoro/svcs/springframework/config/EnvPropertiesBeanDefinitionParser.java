/*
 * Builds a PropertySetFactoryBean definition whose dataSource property refers to a data source
 * bean. getDataSourceReference uses the datasource-ref attribute when present. Otherwise it probes
 * JNDI during parsing, with the jndi-name attribute or two default names, and registers a new JNDI
 * lookup bean definition for the first name that resolves. getEnvironmentPropertiesDefinition
 * wraps the result in a named holder and returns null when no data source is found. parseInternal
 * turns that null into an exception, while the configurer parser calls the static helper directly
 * and tolerates it.
 */
package com.ralnoro.svcs.springframework.config;

import com.ralnoro.framework.services.config.dao.PropertySetFactoryBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.jdbc.datasource.lookup.DataSourceLookupFailureException;
import org.springframework.jdbc.datasource.lookup.JndiDataSourceLookup;
import org.springframework.util.StringUtils;
import org.w3c.dom.Element;

/**
 * <p/>
 * Component that can be used to generate a {@link BeanDefinition} for the jndi:environment tag.
 * </p>
 *
 * <pre>
 * &lt;jndi:environment id=&quot;myEnv&quot; datasource-ref=&quot;mainDatasource&quot;/&gt;
 * </pre>
 *
 */
public class EnvPropertiesBeanDefinitionParser extends AbstractBeanDefinitionParser
{
    private static final Logger  LOGGER           = LogManager.getLogger(EnvPropertiesBeanDefinitionParser.class);

    /** List of default JNDI names to check when looking for a datasource. */
    static final List<String>    DEFAULT_JNDI_NAMES = Arrays.asList("java:comp/env/jdbc/SASAPP", "sas/jdbc/SharedServices");

    /**
     * A single static lookup is shared by all calls; lookups run while the XML is parsed, so the
     * result depends on what JNDI holds while the context is loading.
     */
    private static JndiDataSourceLookup locator = new JndiDataSourceLookup();

    /**
     * Returns the first of the given JNDI names that resolves to a data source, or null if none does.
     */
    private static String getFirstValidJndiDatasourceName(final List<String> jndiNames)
    {
        // Names are tried in list order. With the default list the first name wins when both
        // resolve; the second is reached only if the first lookup throws or returns null.
        for (String name : jndiNames) {
            try {
                DataSource dataSource = locator.getDataSource(name);
                if (null == dataSource) {
                    continue;
                }
                return name;
            }
            catch (DataSourceLookupFailureException e1) {
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("Datasource with name '" + name
                                + "' does not exist", e1);
                }
            }
        }

        return null;
    }

    /**
     * Returns a bean name or null. An explicit datasource-ref is returned as given, without
     * checking that such a bean exists; JNDI is consulted only when the attribute is missing or
     * blank.
     */
    static String getDataSourceReference(final Element element,
                                         final ParserContext parserContext)
    {
        String datasourceRef = element.getAttribute("datasource-ref");

        if (!StringUtils.hasText(datasourceRef)) {
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("No data source reference specified");
            }

            String jndiName = element.getAttribute("jndi-name");

            List<String> jndiNames = null;

            // An empty or blank jndi-name means both default names are probed; otherwise only the
            // given name is.
            if (!StringUtils.hasText(jndiName)) {
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("Searching for data source using default JNDI names: "
                                + StringUtils.collectionToDelimitedString(DEFAULT_JNDI_NAMES,
                                                                          ", "));
                }
                jndiNames = DEFAULT_JNDI_NAMES;
            }
            else {
                if (LOGGER.isInfoEnabled()) {
                    LOGGER.info("Searching for data source using JNDI name: "
                                + jndiName);
                }
                jndiNames = Collections.singletonList(jndiName);
            }

            jndiName = getFirstValidJndiDatasourceName(jndiNames);

            // Null from the probe means no name resolved. It is logged at warn and null is
            // returned, so the caller decides whether that is fatal.
            if (!StringUtils.hasText(jndiName)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Could not find data source using JNDI names: ");
                sb.append(StringUtils.collectionToDelimitedString(jndiNames,
                                                                  ", "));
                String msg = sb.toString();
                LOGGER.warn(msg);
                return null;
            }

            // Since there is no bean definition for a DataSource, create one
            DatasourceBeanDefinitionParser datasourceParser = new DatasourceBeanDefinitionParser();
            // The context carries a containing definition, so parse treats the element as nested
            // and does not register the result, which is why it is registered explicitly below.
            // That parser reads jndi-name and resource-ref from this same element.
            BeanDefinition definition = datasourceParser.parse(element,
                                                               parserContext);
            // Overwrites the jndiName copied from the attribute, for example replacing an empty
            // value with whichever default name resolved.
            definition.getPropertyValues().addPropertyValue("jndiName", jndiName);
            // The name is generated from the definition rather than taken from the element's id
            // attribute, which is used for the environment bean.
            String beanName = parserContext.getReaderContext()
                            .generateBeanName(definition);
            parserContext.getRegistry()
                            .registerBeanDefinition(beanName, definition);

            return beanName;
        }

        return datasourceRef;
    }

    /**
     * Create a {@link BeanDefinitionHolder} for the properties-ref class. If we could not calc the data source ref
     * it will return null.
     */
    static BeanDefinitionHolder getEnvironmentPropertiesDefinition(final Element element,
                                                                   final ParserContext parserContext)
    {
        BeanDefinitionBuilder propertiesBuilder = BeanDefinitionBuilder.rootBeanDefinition(PropertySetFactoryBean.class);

        // The properties builder's raw definition becomes the containing bean, so the data source
        // parse inside getDataSourceReference counts as nested.
        ParserContext innerContext = new ParserContext(parserContext.getReaderContext(),
                                                       parserContext.getDelegate(),
                                                       propertiesBuilder.getRawBeanDefinition());

        String datasourceRef = getDataSourceReference(element, innerContext);

        if (null == datasourceRef) {
            LOGGER.debug("Could not find data source using JNDI.");
            return null;
        }

        propertiesBuilder.addPropertyReference("dataSource", datasourceRef);

        AbstractBeanDefinition definition = propertiesBuilder.getBeanDefinition();

        // Uses the element's id when it has text, otherwise a name generated from the definition.
        String beanName = element.getAttribute("id");

        if (!StringUtils.hasText(beanName)) {
            beanName = parserContext.getReaderContext()
                            .generateBeanName(definition);
        }

        // Register the inner bean definitions
        if (null != parserContext.getContainingBeanDefinition()) {
            // This registration happens only for a nested context, as when called from the
            // configurer parser. For a top-level jndi:environment tag, the base parse method
            // registers whatever parseInternal returns.
            parserContext.getRegistry()
                            .registerBeanDefinition(beanName, definition);
        }

        BeanDefinitionHolder namedDefinition = new BeanDefinitionHolder(definition,
                                                                        beanName);

        return namedDefinition;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractBeanDefinition parseInternal(final Element element,
                                                   final ParserContext parserContext)
    {
        // Unlike the configurer path, which builds its bean without a data source, the tag itself
        // fails parsing with an exception.
        BeanDefinitionHolder holder = getEnvironmentPropertiesDefinition(element, parserContext);
        if (null == holder) {
            throw new IllegalStateException("Could not find data source using JNDI.");
        }
        return (AbstractBeanDefinition) holder.getBeanDefinition();
    }

}
