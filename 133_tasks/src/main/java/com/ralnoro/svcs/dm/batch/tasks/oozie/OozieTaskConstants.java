/*
 * Shared string constants for Oozie tasks: an execution-context key, file names placed with a
 * workflow, configuration property keys, and ${key} placeholders built from those keys. Each
 * placeholder is the prefix, then the matching key, then the suffix, so a key and its placeholder
 * change together.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

public class OozieTaskConstants {

    /**
     * GenericOozieTask stores the app directory under this key and registers it to pass to later
     * steps.
     */
    public static final String KEY_OOZIE_APPNAME = "sas.svcs.oozie.app.name";

    /**
     * Same text as GenericOozieTask.WORKFLOW_XML_FILENAME; populateCommonOozieProperties uses this
     * one to build the workflow path.
     */
    public static final String OOZIE_WORKFLOW_FILENAME = "workflow.xml";
    public static final String SPARK_RUNNER_CONFIG_FILENAME = "spark-runner-config.xml";
	public static final String HIVE_SITE_XML_FILENAME = "hive-site.xml";
	public static final String YARN_SITE_XML_FILENAME = "yarn-site.xml";
	public static final String MAPRED_SITE_XML_FILENAME = "mapred-site.xml";
    public static final String MATCH_CONFIG_FILENAME = "match.yaml";

	public static final String CONFIG_KEY_PASSWORD_FILE_SUBDIRECTORY = "passwordFileSubdirectory";
	public static final String CONFIG_KEY_JOB_TRACKER = "jobTracker";
	public static final String CONFIG_KEY_OOZIE_APP_PATH = "oozie.wf.application.path";
	public static final String CONFIG_KEY_NAME_NODE = "nameNode";
	public static final String CONFIG_KEY_USER_NAME = "user.name";
	public static final String CONFIG_KEY_LAUNCHER_QUEUE_NAME = "launcherQueueName";
	public static final String CONFIG_KEY_QUEUE_NAME = "queueName";
	public static final String CONFIG_KEY_USE_SYSTEM_LIB_PATH = "oozie.use.system.libpath";
	public static final String CONFIG_KEY_STAGE_TABLE_NAME_SUFFIX = "stageTableNameSuffix";

	/**
	 * Default for the password-file subdirectory setting.
	 */
	public static final String DEFAULT_PASSWORD_FILE_SUBDIRECTORY = "p";

	/**
	 * With CONFIG_PARAM_SUFFIX, wraps a key, e.g. CONFIG_KEY_JOB_TRACKER becomes "${jobTracker}",
	 * the same text as GenericOozieTask.JOB_TRACKER_TOKEN.
	 */
	public static final String CONFIG_PARAM_PREFIX = "${";
	public static final String CONFIG_PARAM_SUFFIX = "}";
	/**
	 * Written out rather than built from a key, since it is an Oozie EL function call; it matches
	 * GenericOozieTask.APP_PATH_TOKEN.
	 */
	public static final String CONFIG_PARAM_WORKFLOW_APPPATH = "${wf:appPath()}";
	public static final String CONFIG_PARAM_PASSWORD_FILE_SUBDIRECTORY =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_PASSWORD_FILE_SUBDIRECTORY + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_JOB_TRACKER =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_JOB_TRACKER + CONFIG_PARAM_SUFFIX;
	/**
	 * Gives "${oozie.wf.application.path}", keeping the dotted key whole inside the braces.
	 */
	public static final String CONFIG_PARAM_OOZIE_APP_PATH =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_OOZIE_APP_PATH + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_NAME_NODE =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_NAME_NODE + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_USER_NAME = 
		CONFIG_PARAM_PREFIX + CONFIG_KEY_USER_NAME + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_LAUNCHER_QUEUE_NAME =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_LAUNCHER_QUEUE_NAME + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_QUEUE_NAME = 
		CONFIG_PARAM_PREFIX + CONFIG_KEY_QUEUE_NAME + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_USE_SYSTEM_LIB_PATH =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_USE_SYSTEM_LIB_PATH + CONFIG_PARAM_SUFFIX;
	public static final String CONFIG_PARAM_STAGE_TABLE_NAME_SUFFIX =
		CONFIG_PARAM_PREFIX + CONFIG_KEY_STAGE_TABLE_NAME_SUFFIX + CONFIG_PARAM_SUFFIX;

	/**
	 * Hadoop property names that choose the queue for MapReduce jobs and for the Oozie launcher
	 * job.
	 */
	public static final String CONFIG_OPTION_MR_QUEUE = "mapred.job.queue.name";
	public static final String CONFIG_OPTION_LAUNCHER_QUEUE = "oozie.launcher.mapred.job.queue.name";
}
