package com.ralnoro.svcs.admin.backup.rest;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * ValidatorFactory contains the methods to get the appropriate validators
 * for the server. This uses the ApplicationContext to get the bean that matches the
 * server type passed.
 *
 */
@Component
public class ValidatorFactory {
    private static final Logger logger = LogManager.getLogger(ValidatorFactory.class);

    @Autowired
    private ApplicationContext applicationContext;  /* Autowired application context used to look up validator beans */


    /**
     * get the appropriate validator based on the server type
     *
     * @param sourcetype Server Type e.g. DB / MS / Configurable Directories
     * @return validator Validator / Custom Validator for the source Type
     */
    public BackupSourceValidator getValidator(String sourcetype) {
        BackupSourceValidator validator = null;
        // The bean name is the source type plus "Validator", lower-cased, so "DB" gives
        // "dbvalidator".
        String type = sourcetype + "Validator";
        // A missing bean, or one not of type DefaultConfigurableServerValidator, raises a
        // BeansException and falls through to the default validator.
        try {
            validator = applicationContext.getBean(type.toLowerCase(),
                    DefaultConfigurableServerValidator.class);

        } catch (BeansException e) {
            logger.info("Support service not fount" + type);
        }
        // If "defaultvalidator" is missing too, that exception reaches the caller.
        if (validator == null)
            validator = applicationContext.getBean("defaultvalidator",
                    DefaultConfigurableServerValidator.class);

        return validator;
    }
}
