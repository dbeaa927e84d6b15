/*
 * Produces a DefaultProvidedPropertyPlaceholderConfigurer bean definition that draws its
 * properties from an environment properties bean. parseInternal first resolves that bean's name
 * through getEnvPropertiesRef. The name is either an existing bean named in environment-ref or one
 * created by EnvPropertiesBeanDefinitionParser. parseInternal then sets the placeholder prefix and
 * suffix, defaulting to "@{" and "}".
 */
package com.ralnoro.svcs.springframework.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionHolder;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.AbstractBeanDefinitionParser;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.StringUtils;
import org.w3c.dom.Element;

/**
 * <p>
 * Component that can be used to generate a {@link BeanDefinition} for the jndi:configurer tag.
 * </p>
 *
 * <pre>
 * &lt;jndi:configurer placeholder-prefix=&quot;{{&quot; placeholder-suffix=&quot;}}&quot;/&gt;
 * </pre>
 *
 */
public class EnvConfigurerBeanDefinitionParser extends AbstractBeanDefinitionParser
{
    private static Logger logger = LogManager.getLogger(EnvConfigurerBeanDefinitionParser.class);

    /**
     * Returns a bean name or null. Null happens only when environment-ref is absent and the
     * generated environment definition could not find a data source.
     */
    String getEnvPropertiesRef(final Element element,
                               final ParserContext parserContext,
                               final BeanDefinition parent)
    {
        String environmentRef = element.getAttribute("environment-ref");

        // StringUtils.hasText treats an empty or whitespace-only attribute as absent, so in that
        // case a new environment bean is generated.
        if (StringUtils.hasText(environmentRef)) {
            if (logger.isInfoEnabled()) {
                logger.info("Using pre-existing environment properties bean named '"
                                + environmentRef + "'");
            }
            return environmentRef;
        }

        if (logger.isInfoEnabled()) {
            logger.info("Generating environment properties");
        }

        // The parent bean definition in the context needs to be fully defined
        // in
        // case the datasource is not given explicitly, since we will need to
        // create one and it will be a ref.
        ParserContext innerContext = new ParserContext(parserContext.getReaderContext(),
                                                       parserContext.getDelegate(),
                                                       parent);

        // Passing the configurer's raw definition as the containing bean makes the helper register
        // the generated properties bean itself, because it registers only when the context has a
        // containing definition.
        BeanDefinitionHolder namedDefinition = EnvPropertiesBeanDefinitionParser
                        .getEnvironmentPropertiesDefinition(element,
                                                            innerContext);

        if (null == namedDefinition) {
            return null;
        }

        return namedDefinition.getBeanName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractBeanDefinition parseInternal(final Element element,
                                                   final ParserContext parserContext)
    {
        BeanDefinitionBuilder configurerBuilder = BeanDefinitionBuilder.rootBeanDefinition(DefaultProvidedPropertyPlaceholderConfigurer.class);

        String prefix = element.getAttribute("placeholder-prefix");
        String suffix = element.getAttribute("placeholder-suffix");

        // The raw definition passed here is the same object whose properties are filled in below,
        // so it can serve as the containing bean before it is complete.
        String envRef = getEnvPropertiesRef(element,
                                            parserContext,
                                            configurerBuilder.getRawBeanDefinition());

        // With no data source the configurer is still built, just without a properties reference.
        // Parsing does not fail here, whereas the jndi:environment tag throws in the same case.
        if (null != envRef) {
            configurerBuilder.addPropertyReference("properties", envRef);
        }

        // An absent or blank attribute falls through to the default, so a value of "  " also gets
        // the default prefix.
        if (StringUtils.hasText(prefix)) {
            configurerBuilder.addPropertyValue("placeholderPrefix", prefix);
        }
        else {
            // With the defaults a placeholder reads @{db.timeout:5000}: the configurer looks up
            // db.timeout and returns 5000 if it resolves to null or blank.
            configurerBuilder.addPropertyValue("placeholderPrefix", "@{");
        }

        if (StringUtils.hasText(suffix)) {
            configurerBuilder.addPropertyValue("placeholderSuffix", suffix);
        }
        else {
            configurerBuilder.addPropertyValue("placeholderSuffix", "}");
        }

        return configurerBuilder.getBeanDefinition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldGenerateIdAsFallback()
    {
        // Lets an element without an id still produce a named bean instead of a parse error.
        return true;
    }

}
