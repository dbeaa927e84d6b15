package com.ralnoro.svcs.aop.auditing.jes;

// Utility class used for Audit AOP
final class Util {

    // Maximum number of chars kept for an objectId
    static final int MAX_PATH_LENGTH = 36;

    // No instances
    private Util() {
    }

    /**
     * Truncate string to its last <code>MAX_PATH_LENGTH</code> chars
     *
     * @param path the String to truncate
     * @return last 36 characters of path
     */
    static String getObjectID(String path) {
        // Null passes through unchanged. The tail is kept, so the final path segment survives,
        // e.g. a 50-character path yields characters 14 to 49.
        String id = path;
        if (null != path) {
            int pathLength = id.length();
            if (pathLength > MAX_PATH_LENGTH) {
                id = path.substring(pathLength - MAX_PATH_LENGTH);
            }
        }
        return id;
    }
}
