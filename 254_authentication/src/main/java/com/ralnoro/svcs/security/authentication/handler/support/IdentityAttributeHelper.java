package com.ralnoro.svcs.security.authentication.handler.support;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The attributes of a signed-in user in the one string that the logon server carries as the user's
 * id: name=value pairs joined by "$$#$$" (a value of several items joins them with commas).
 */
public final class IdentityAttributeHelper {

    static final String SEPARATOR = "$$#$$";

    private IdentityAttributeHelper() {
    }

    /** The attributes as one string, or null when there are none. */
    public static String attributesToListOfString(final Map<String, List<Object>> attributes) {
        if (attributes == null || attributes.isEmpty()) {
            return null;
        }
        return attributes.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue().stream().map(String::valueOf).collect(Collectors.joining(",")))
                .collect(Collectors.joining(SEPARATOR));
    }

    /** The attributes of the string; a part without a name is left out. */
    public static Map<String, String> stringToAttributes(final String attributes) {
        final Map<String, String> map = new LinkedHashMap<>();
        int start = 0;
        while (start <= attributes.length()) {
            int end = attributes.indexOf(SEPARATOR, start);
            if (end < 0) {
                end = attributes.length();
            }
            final String pair = attributes.substring(start, end);
            final int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            start = end + SEPARATOR.length();
        }
        return map;
    }
}
