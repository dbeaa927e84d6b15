package com.ralnoro.svcs.common.query.generation;

import java.util.Map;

/**
 * Holds the context helpers of each context type (a communication dto's connection type).
 */
public interface ContextHelperManagerInterface {

    /**
     * @return the helpers of the context type keyed by action dto class name; empty when it has none
     */
    Map<String, ContextHelperInterface> getContextHelperMapping(String contextType);
}
