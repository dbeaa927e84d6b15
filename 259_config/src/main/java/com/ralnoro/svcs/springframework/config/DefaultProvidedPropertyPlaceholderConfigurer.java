package com.ralnoro.svcs.springframework.config;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

/**
 * This class provides a default replacement for a value retrieved from a property placeholder. Using the standard
 * PropertyPlaceholderConfigurer, an exception is thrown in depressingly common situations where a property is not
 * defined. This class provides a default value in this situations, to both simplify the definition of values that
 * otherwise would require properties, and to reduce the occurrence of exceptions during development.
 * <p>
 * Use the same syntax as the PropertySource pattern check, but provide a default value after a configurable delimeter
 * (default is colon, :). For example: In the following, the replacement string in the xml file would be replaced with
 * the contents of the Java runtime property 'SomeClass.someProperty', if it exists. If it does not exist, the value
 * '5000' is used instead.
 *
 * <pre>
 * &lt;property name="someProperty" value="${SomeClass.someProperty:5000}/&gt;
 * </pre>
 *
 */
public class DefaultProvidedPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer
{
    private static final Logger   LOGGER          = LogManager.getLogger(DefaultProvidedPropertyPlaceholderConfigurer.class);

    /**
     * With ":", "${timeout:5000}" resolves "timeout" and falls back to "5000".
     */
    private static final String   DEFAULT_DELIMITER = ":";

    /** Value used to separate the property name from a default value. */
    private String                delimiter       = DEFAULT_DELIMITER;

    /**
     * An empty delimiter turns defaults off, because indexOf returns 0 and the split below needs
     * an index above 0.
     */
    public void setDelimiter(final String newDelimiter)
    {
        this.delimiter = newDelimiter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String resolvePlaceholder(final String placeholder,
                                        final Properties props,
                                        final int systemPropertiesMode)
    {
        boolean debug = LOGGER.isDebugEnabled();

        int colonIndex = placeholder.indexOf(delimiter);
        // Must be above 0, not 0 or more. A placeholder that starts with the delimiter, like
        // ":5000", has no name and is resolved whole. Only the first delimiter splits, so "a:b:c"
        // gives name "a" and default "b:c".
        if (colonIndex > 0) {
            String holder = placeholder.substring(0, colonIndex);
            // For "x.y:5000" the index is 3, giving name "x.y" and default "5000".
            String defaultValue = placeholder.substring(colonIndex + delimiter.length());

            if (debug) {
                LOGGER.debug("Resolving '" + holder
                             + "', with default value '" + defaultValue + "'.");
            }

            String resolvedValue = super.resolvePlaceholder(holder,
                                                            props,
                                                            systemPropertiesMode);
            if (debug) {
                LOGGER.debug("Resolved value is '" + resolvedValue + "'.");
            }

            // A value that is null or only whitespace also falls back to the default. An empty
            // default, as in "x:", yields "". A non-blank value is returned without trimming.
            if ((null == resolvedValue) || (resolvedValue.trim().length() == 0)) {
                return defaultValue;
            }
            else {
                return resolvedValue;
            }
        }
        else {
            return super.resolvePlaceholder(placeholder,
                                            props,
                                            systemPropertiesMode);
        }
    }
}
