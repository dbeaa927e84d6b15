package com.ralnoro.svcs.jobexecution.client;

/**
 * This enum contains the different types of Server Context usages.
 * 
 */
public enum LogicalServerEnum {
    /**
     * Create a Server Context using a workspace server.
     */
    WORKSPACE("workspace", 1),
    /**
     * Create a Server Context using a storedprocess server.
     */
    STORED_PROCESS("storedprocess", 2),
    /**
     * Create a Server Context using a pooled workspace.
     */
    POOLED_WORKSPACE("pooledworkspace", 3);

    /**
     * The type values 1, 2 and 3 match those listed for the LOGICAL_SERVER_TYPE control in
     * TaskInterface.
     */
    private final String _name;
    private final int _type;

    /**
     * Creates a server enum value using the specified name and type.
     * 
     * @param name
     *            The server name.
     * @param type
     *            The server type.
     */
    private LogicalServerEnum(final String name, final int type) {
        _name = name;
        _type = type;
    }

    /**
     * Obtains the server name.
     * 
     * @return The server name.
     */
    public String getName() {
        return _name;
    }

    /**
     * Obtains the server type.
     * 
     * @return The server type.
     */
    public int getType() {
        return _type;
    }

    /**
     * Obtains the server enum corresponding to the server specified name
     * 
     * @param name
     *            The server name.
     * @return The server enum.
     * @throws IllegalArgumentException
     *             No server enum has been defined for this name.
     */
    public static LogicalServerEnum fromName(final String name) {
        LogicalServerEnum logicalServer = null;
        // There is no break here, so the whole list is scanned and a later match would replace an
        // earlier one; the names are distinct, so the result is the single match.
        for (LogicalServerEnum aState : LogicalServerEnum.values()) {
            // The match is exact and case-sensitive, so "Workspace" fails. A null name matches
            // nothing and ends in the exception below, since equals is called on the constant's
            // name.
            if (aState._name.equals(name)) {
                logicalServer = aState;
            }
        }
        if (null == logicalServer) {
            /*
             * Did not find the requested name.
             */
            throw new IllegalArgumentException(
                    "A logical server enum is not defined for '" + name
                            + "'. Specify a value of workspace, "
                            + "storedprocess or pooledworkspace");
        }
        return logicalServer;
    }

    /**
     * Obtains the server enum corresponding to the server specified type
     * 
     * @param type
     *            The server type.
     * @return The server enum.
     * @throws IllegalArgumentException
     *             No server enum has been defined for the specified type.
     */
    public static LogicalServerEnum fromType(final int type) {
        LogicalServerEnum logicalServer = null;
        for (LogicalServerEnum aState : LogicalServerEnum.values()) {
            // Only 1 to 3 are defined; any other int, including 0, ends in the exception below.
            if (aState._type == type) {
                logicalServer = aState;
                break;
            }
        }
        if (null == logicalServer) {
            /*
             * Did not find the requested type.
             */
            throw new IllegalArgumentException(
                    "A logical server enum is not defined for '"
                            + type
                            + "'. Specify a value of 1 (workspace), "
                            + "2 (storedprocess) or 3 (pooledworkspace).");
        }
        return logicalServer;
    }

}
