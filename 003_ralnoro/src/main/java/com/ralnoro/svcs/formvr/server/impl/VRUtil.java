package com.ralnoro.svcs.formvr.server.impl;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.ValueRetrieverConfiguration;
import com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters;

import org.apache.log4j.Logger;

/**
 * Helpers of the value retriever service: the exceptions it raises, and the parameters of its
 * calls as log text.
 */
final class VRUtil {

    private VRUtil() {
    }

    /**
     * A value provider exception of the given source (a class name) for a failure.
     */
    static ValueProviderException getVPException(Exception e, String source) {
        Logger.getLogger(source).debug("Values not provided", e);
        return new ValueProviderException(e.getMessage(), e);
    }

    /**
     * The service's exception, with the failure's message, for a failure in the given source.
     */
    static ValueRetrieverExceptionHolder getExceptionHolder(Exception e, String source) {
        Logger.getLogger(source).error("Values not retrieved: " + e.getMessage(), e);
        return new ValueRetrieverExceptionHolder(e.getMessage(), e);
    }

    static String prettyPrintGetValuesAsListParameters(GetValuesAsListParameters parameters) {
        return "GetValuesAsList[locale=" + parameters.getLocale()
                + ", configuration=" + describe(parameters.getValueRetrieverConfiguration())
                + ", index=" + parameters.getIndex() + ", count=" + parameters.getCount() + "]";
    }

    static String prettyPrintGetValuesAsTreeParameters(GetValuesAsTreeParameters parameters) {
        return "GetValuesAsTree[locale=" + parameters.getLocale()
                + ", configuration=" + describe(parameters.getValueRetrieverConfiguration())
                + ", descendentLevel=" + parameters.getDescendentLevel() + "]";
    }

    private static String describe(ValueRetrieverConfiguration configuration) {
        return configuration == null ? null : configuration.getClass().getSimpleName();
    }
}
