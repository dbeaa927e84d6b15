package com.ralnoro.dm.datadirector.spi.util;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class containing useful methods for dealing with Directives
 */
public class DirectiveUtil {
    private static final Logger _logger = LoggerFactory.getLogger(DirectiveUtil.class);

    /**
     * Select the preferred execution environment and set the appropriate property on the directive
     */
    public String setPreferredExecutionEnvironment(IDirective directive, String userPreference) {
        String uiPropertyKey = SharedProperties.DIRECTIVE_PROPERTY_PREFERRED_EXECUTION_ENVIRONMENT_UI; // environment key set by the UI
        String targetPropertyKey = SharedProperties.DIRECTIVE_PROPERTY_PREFERRED_EXECUTION_ENVIRONMENT; // resolved environment key
        String useGlobalPreference = SharedProperties.EXECUTION_ENVIRONMENT_USE_GLOBAL; // this preference implies that no specific preference is active in targetPropertyKey
        // Both wrappers share one resolution routine and differ only in the two property keys and
        // the sentinel value.
        return setPreferredEnvironment(directive, uiPropertyKey, targetPropertyKey, useGlobalPreference, userPreference);
    }

    /**
     * Select the preferred SQL pushdown environment and set the appropriate property on the directive
     */
    public String setPreferredSQLEnvironment(IDirective directive, String userPreference) {
        String uiPropertyKey = SharedProperties.DIRECTIVE_PROPERTY_PREFERRED_SQL_ENVIRONMENT_UI; // environment key set by the UI
        String targetPropertyKey = SharedProperties.DIRECTIVE_PROPERTY_PREFERRED_SQL_ENVIRONMENT; // resolved environment key
        // Here the sentinel is "Default". A UI value of exactly "Default" (the match is
        // case-sensitive) means the user's preference is applied.
        String useGlobalPreference = SharedProperties.SQL_ENVIRONMENT_USE_GLOBAL; // this preference implies that no specific preference is active in targetPropertyKey
        return setPreferredEnvironment(directive, uiPropertyKey, targetPropertyKey, useGlobalPreference, userPreference);
    }

    /**
     * Set the preferred environment on the given directive
     *
     * @param directive directive to modify
     * @param localPropertyKey key (in the directive) to look up the preferred environment in the directive
     * @param resolvedPropertyKey key in which to store the preferred environment in the directive
     * @param useGlobalPreferenceValue value to compare localPropertyKey's value against in order to determine whether to apply globalPreferenceValue
     * @param globalPreferenceValue to apply if localPropertyKey's value equals useGlobalPreferenceValue
     *
     * @return the value determined or applied, or null
     */
    public String setPreferredEnvironment(final IDirective directive, final String localPropertyKey, String resolvedPropertyKey, String useGlobalPreferenceValue, String globalPreferenceValue) {
        // do everything in-place via directive.getProperties()
        if (directive == null) {
            // A null directive is not treated as an error: it is logged and null is returned.
            _logger.warn("unable to set preferred environment on null directive");
            return null;
        }

        Map<String, String> directiveProperties = directive.getProperties();
        if (directiveProperties == null) {
            // A missing map is replaced by an empty one attached to the directive, so the writes
            // below reach the directive.
            directiveProperties = new HashMap<>();
            directive.setProperties(directiveProperties);
        }

        // The UI key is checked first. The resolved key is read only when the UI key is absent.
        String environmentFromLocalProperty = directiveProperties.get(localPropertyKey);
        // if the property from the UI is explicitly set to 'use global'
        if (null != environmentFromLocalProperty && environmentFromLocalProperty.equals(useGlobalPreferenceValue)) {
            // If the sentinel is set but no user preference is given, nothing is written and null
            // is returned, even if the resolved key already holds a value.
            if (globalPreferenceValue != null) {
                directiveProperties.put(resolvedPropertyKey, globalPreferenceValue);
                _logger.debug("Found {} on directive set to {}. Setting {} to {}.", new Object[] {localPropertyKey, environmentFromLocalProperty, resolvedPropertyKey, globalPreferenceValue});
                return globalPreferenceValue;
            }
        } else {
            // set the resolvedPropertyKey property
            if (null != environmentFromLocalProperty) {
                // A specific UI value overwrites any earlier resolved value. For example,
                // "SAS_DS2" is copied unchanged to the resolved key.
                directiveProperties.put(resolvedPropertyKey, environmentFromLocalProperty);
                _logger.debug("Found {} on directive set to {}. Setting {} to {}.", new Object[] { localPropertyKey, environmentFromLocalProperty, resolvedPropertyKey, environmentFromLocalProperty });
                return environmentFromLocalProperty;
            } else {
                // With no UI value, an earlier resolved value is returned as it is and nothing is
                // written.
                String environment = directiveProperties.get(resolvedPropertyKey);
                if (environment != null) {
                    _logger.debug("Found {} on directive set to {}", resolvedPropertyKey, environment);
                    return environment;
                }
            }
        }

        _logger.debug("No environment information found for {} or {}", localPropertyKey, resolvedPropertyKey);
        return null;
    }

    /**
     * Builds the output key for the given step by suffixing the unsuffixed key
     * with the step id.
     *
     * @param step the step, or null
     * @param unsuffixedKey the basic key
     * @return the suffixed key, or unsuffixedKey if step is null
     */
    public static String ResolveOutputKey(final IStep step, final String unsuffixedKey) {
        // For example, key "OUTPUT" and step id "s1" give "OUTPUT<s1>". A null id gives
        // "OUTPUT<null>".
        if (step == null)
            return unsuffixedKey;
        else
            return String.format(KEYFORMAT, unsuffixedKey, step.getId());
    }

    /**
     * This method may be used in the event that an IStep is unavailable.
     *
     * @param directiveOutputs the outputs map
     * @param unsuffixedKey the basic key we'll be trying to find
     * @return the key containing the unsuffixedKey, or null
     */
    public static String ResolveOutputKeyFromDirectiveOutputs(Map<String, Object> directiveOutputs, final String unsuffixedKey) {
        // Returns the first key that contains unsuffixedKey anywhere, not only as a prefix. When
        // several keys match, the result follows the map's iteration order. Non-String keys are
        // skipped, an empty map gives null, and a null map throws.
        Object[] arrayDirectiveOutputs = directiveOutputs.keySet().toArray();
        for (Object oKey : arrayDirectiveOutputs) {
            if (oKey instanceof String) {
                String sKey = (String)oKey;
                if (sKey.contains(unsuffixedKey)) {
                    return sKey;
                }
            }
        }
        return null;
    }

    /**
     * %1$s is the unsuffixed key and %2$s is the step id. Both ResolveOutputKey and any parsing of
     * output keys depend on this layout.
     */
    public static final String KEYFORMAT = "%1$s<%2$s>";
}
