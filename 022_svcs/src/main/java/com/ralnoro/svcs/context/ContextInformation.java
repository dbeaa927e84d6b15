package com.ralnoro.svcs.context;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static helper for retrieving and propagating context information.
 */
public final class ContextInformation {

    private static final Logger LOGGER = LogManager.getLogger(ContextInformation.class);

    /**
     * Lookup by key for setContextInformation. It is filled from contexts in the static block, so
     * both fields must stay declared above that block.
     */
    static Map<String, ContextInformationInterface> contextMap = new HashMap<String, ContextInformationInterface>();

    /**
     * The order of this array is the order in which context is read and cleared.
     */
    static ContextInformationInterface[] contexts = new ContextInformationInterface[] { new SecurityContextInformation(),
            new ClientApplicationInformation() };

    static {
        for (ContextInformationInterface memento : contexts) {
            contextMap.put(memento.getKey(), memento);
        }
    }

    private ContextInformation() {
    }

    /**
     * Get context information from the source.
     * @return an object containing all context information retrieved from the source.
     */
    public static Object getContextInformation() {
        // Mementos that return null are left out, so the map holds only keys that have data. This
        // map is the shape setContextInformation expects back.
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (ContextInformationInterface memento : contexts) {
            String key = memento.getKey();
            Object o = memento.getContextInformation();
            if (null != o) {
                map.put(key, o);
            }
        }
        return map;
    }

    /**
     * Sets context information on the destination from the provided object.
     * @param object The object containing all context information that should be applied to the destination.
     */
    public static void setContextInformation(final Object object) {
        if (null == object) {
            throw new NullPointerException("Argument must not be null...");
        }

        if (!(object instanceof Map<?, ?>)) {
            throw new IllegalArgumentException("Provided object must be a java.util.Map implementation. It was: "
                    + object);
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) object;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // A non-String key fails here with a ClassCastException.
            String key = entry.getKey();
            Object value = entry.getValue();
            // Unknown keys are skipped. Mementos whose key is absent from the map keep their
            // current state.
            ContextInformationInterface memento = contextMap.get(key);
            if (null != memento) {
                memento.setContextInformation(value);
            } else {
                LOGGER.debug("");
            }
        }
    }

    /**
     * Clears the destination of context information.
     */
    public static void clearContextInformation() {
        for (ContextInformationInterface memento : contexts) {
            memento.clearContextInformation();
        }
    }
}
