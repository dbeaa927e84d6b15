package com.ralnoro.svcs.springframework.config;

import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanDefinitionVisitor;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.core.Ordered;

/**
 * Decodes SAS-encoded string values in every bean definition before beans are created. Plain
 * strings pass through untouched.
 */
public class PasswordDecoder implements BeanFactoryPostProcessor,
        Ordered {
    private static final Logger LOGGER = LogManager.getLogger(PasswordDecoder.class);

    /**
     * Integer.MAX_VALUE is the lowest precedence, so this runs after other ordered post-processors
     * unless setOrder changes it.
     */
    private int order = Integer.MAX_VALUE;

    private final BeanDefinitionVisitor visitor = new PasswordVisitor();

    /**
     * {@inheritDoc}
     * 
     * @see org.springframework.core.Ordered#getOrder()
     */
    public int getOrder() {
        return order;
    }

    /**
     * Configures the Order for this Bean. The default value is
     * {@link java.lang.Integer#MAX_VALUE Integer.MAX_VALUE}
     * 
     * @param order the order value to set
     */
    public void setOrder(final int order) {
        this.order = order;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.springframework.beans.factory.config.BeanFactoryPostProcessor#postProcessBeanFactory(org.springframework.beans.factory.config.ConfigurableListableBeanFactory)
     */
    public void postProcessBeanFactory(final ConfigurableListableBeanFactory beanFactory)
            throws BeansException {

        // now we loop through all the bean definitions
        final String[] beanNames = beanFactory.getBeanDefinitionNames();
        // The names array is taken once, so only definitions present at this point are visited.
        for (int i = 0; i < beanNames.length; i++) {
            final BeanDefinition definition = beanFactory.getBeanDefinition(beanNames[i]);
            visitor.visitBeanDefinition(definition);
        }
    }

    /**
     * Visitor that attempts to decode String values that may have been "SAS" encoded In the event of an exception, it simply
     * continues with the original value
     * 
     */
    static class PasswordVisitor extends BeanDefinitionVisitor {

        /**
         * 
         * {@inheritDoc}
         * 
         * @see org.springframework.beans.factory.config.BeanDefinitionVisitor#resolveStringValue(java.lang.String)
         * 
         *      We override this method in order to give it the "SAS" decode capability
         * 
         *      For further details see documentation on this class
         */
        @Override
        protected String resolveStringValue(final String s) {
            try {
                if (!SasPasswordString.isEncoded(s)) {
                    return s;
                } else {
                    return SasPasswordString.decode(s);
                }
            } catch (final SasPasswordEncodingException e) {
                // just continue
                PasswordDecoder.LOGGER.error("String appeared to be a SAS "
                        + "Password value, but was unable to be "
                        + "decoded.", e);
                // A decode failure is logged and the encoded value is kept, so bean creation
                // proceeds with the still-encoded string.
                return s;
            }
        }

    }
}
