package com.ralnoro.svcs.jobexecution.dao;

import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.svcs.jobexecution.client.LogicalServerEnum;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The configuration of one execution queue: the logical server of a server context whose tasks it
 * runs, whether it runs interactive or batch tasks, its threads and the resources it offers.
 */
public class JobExecQueueConfigEntry {

    private static final int[] SERVER_TYPES;
    private static final String[] SERVER_TYPE_NAMES;

    static {
        // Indexed by server type - 1, in the order of the logical server types.
        final LogicalServerEnum[] values = LogicalServerEnum.values();
        SERVER_TYPES = new int[values.length];
        SERVER_TYPE_NAMES = new String[values.length];
        for (LogicalServerEnum value : values) {
            SERVER_TYPES[value.getType() - 1] = value.getType();
            SERVER_TYPE_NAMES[value.getType() - 1] = value.getName();
        }
    }

    private final String _serverContextName;
    private final String _logicalServerName;
    private final LogicalServerInterface _logicalServer;
    private final int _serverType;
    private final boolean _isInteractive;
    private final int _minThreads;
    private final int _maxThreads;
    private final Set<String> _resources;

    public JobExecQueueConfigEntry(final String serverContextName, final String logicalServerName,
            final LogicalServerInterface logicalServer, final int serverType, final boolean isInteractive,
            final int minThreads, final int maxThreads, final Set<String> resources) {
        _serverContextName = serverContextName;
        _logicalServerName = logicalServerName;
        _logicalServer = logicalServer;
        _serverType = serverType;
        _isInteractive = isInteractive;
        _minThreads = minThreads;
        _maxThreads = maxThreads;
        _resources = (null == resources) ? Collections.<String>emptySet() : new HashSet<String>(resources);
    }

    /**
     * @return the server types, one per logical server type
     */
    public static int[] getServerTypes() {
        return SERVER_TYPES.clone();
    }

    /**
     * @return the names of the server types, at the index of their type - 1
     */
    public static String[] getServerTypeNames() {
        return SERVER_TYPE_NAMES.clone();
    }

    /**
     * @param serverType a server type
     * @return the name of the server type
     */
    public static String getServerTypeName(final int serverType) {
        return SERVER_TYPE_NAMES[serverType - 1];
    }

    public String getServerContextName() {
        return _serverContextName;
    }

    public String getLogicalServerName() {
        return _logicalServerName;
    }

    public LogicalServerInterface getLogicalServer() {
        return _logicalServer;
    }

    public int getServerType() {
        return _serverType;
    }

    public boolean isInteractive() {
        return _isInteractive;
    }

    public int getMinThreads() {
        return _minThreads;
    }

    public int getMaxThreads() {
        return _maxThreads;
    }

    public Set<String> getResources() {
        return _resources;
    }
}
