package com.ralnoro.svcs.jobexecution.dao;

/**
 * The defaults of the job execution service's settings: the system-wide switches, and the thread
 * counts of the execution queues of each kind of logical server (a setting's name and its value).
 */
public final class EnterpriseConfigurationDefaults {

    /** Role-based security: capabilities are checked only when it is enabled. */
    public static final String CONFIG_PROPERTY_ROLEBASED_SECURITY_DEFAULT = "false";

    /** Job persistence: jobs and tasks are kept in the persistent store. */
    public static final String CONFIG_PROPERTY_JOB_PERSISTENCE_DEFAULT = "true";

    /** The job runner of the distributed in-process scheduler. */
    public static final String CONFIG_PROPERTY_DIP_TRIGGER_HANDLER_DEFAULT = "false";

    /** The thread counts of an execution queue, by server kind. */
    public static final EnterpriseConfigurationDefaults[] CONFIG_PROPERTY_EXEC_QUEUE_DEFAULTS = {
        new EnterpriseConfigurationDefaults("workspaceserver.minthreads", "1"),
        new EnterpriseConfigurationDefaults("workspaceserver.maxthreads", "5"),
        new EnterpriseConfigurationDefaults("storedprocessserver.minthreads", "1"),
        new EnterpriseConfigurationDefaults("storedprocessserver.maxthreads", "5"),
        new EnterpriseConfigurationDefaults("pooledworkspaceserver.minthreads", "1"),
        new EnterpriseConfigurationDefaults("pooledworkspaceserver.maxthreads", "5")
    };

    private final String _name;
    private final String _value;

    private EnterpriseConfigurationDefaults(final String name, final String value) {
        _name = name;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }
}
