package com.ralnoro.svcs.aop.auditing.jes;

/**
 * Default values / text used on auditing.
 */
public final class JESAuditDefaults {

    // private constructor
    private JESAuditDefaults() {
    }

    // default object type used on auditing

    static final String JOB_OBJECT_TYPE = "job";

    /**
     * Kept apart from JOB_OBJECT_TYPE, which the cancel, release and submit advices use for job
     * ids.
     */
    static final String JOB_DEF_OBJECT_TYPE = "jobdefinition";

    static final String TASK_DEF_OBJECT_TYPE = "taskdefinition";

    // default object/method identifiers and any parameter / arguments names used on auditing
    static final String JOB_NAME_ARG_NAME = "jobName";

    static final String TASK_NAME_ARG_NAME = "taskName";

    static final String FOLDER_ARG_NAME = "folder";

    static final String FOLDER_PATH_ARG_NAME = "folderPath";

    /**
     * Recorded in place of null argument values.
     */
    static final String NULL_VALUE_NAME = "null";

}
