/*
 * Holds the context helpers of each context type in a case-insensitive map. Its entries are copied
 * from the constructor argument with putAll, so later changes to that outer map do not reach it,
 * while the inner helper maps are stored as given.
 */
package com.ralnoro.svcs.common.query.generation;

import java.beans.ConstructorProperties;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The context helpers configured per context type; the context types match without regard to case.
 */
public class ContextHelperManager implements ContextHelperManagerInterface {

    private final Map<String, Map<String, ContextHelperInterface>> contextHelpers = new TreeMap<String, Map<String, ContextHelperInterface>>(
            String.CASE_INSENSITIVE_ORDER);

    @ConstructorProperties({ "contextHelpers" })
    public ContextHelperManager(Map<String, Map<String, ContextHelperInterface>> contextHelpers) {
        this.contextHelpers.putAll(contextHelpers);
    }

    @Override
    public Map<String, ContextHelperInterface> getContextHelperMapping(String contextType) {
        // A null or unknown context type yields an empty map, not null, so callers can call get on
        // the result directly. That empty map cannot be modified.
        Map<String, ContextHelperInterface> helpers = (contextType == null) ? null : contextHelpers.get(contextType);
        return (helpers == null) ? Collections.<String, ContextHelperInterface> emptyMap() : helpers;
    }
}
