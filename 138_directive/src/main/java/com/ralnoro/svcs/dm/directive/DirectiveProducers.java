/*
 * Holds producer type names, each a "Family.Stage" string such as "SASCode.Execution"; the code
 * families pair a Generation value with an Execution value.
 */
package com.ralnoro.svcs.dm.directive;

public class DirectiveProducers {
	// Producer Types
	public static final String TYPE_SAS_CODE_EXECUTION = "SASCode.Execution";
	public static final String TYPE_SAS_CODE_GENERATION = "SASCode.Generation";
	public static final String TYPE_JDBC_CODE_EXECUTION = "JDBCCode.Execution";
	public static final String TYPE_JDBC_CODE_GENERATION = "JDBCCode.Generation";

    public static final String TYPE_OOZIE_CODE_EXECUTION = "Oozie.Execution";
    public static final String TYPE_OOZIE_CODE_GENERATION = "Oozie.Generation";
    /**
     * Oozie alone has a Persistence stage.
     */
    public static final String TYPE_OOZIE_CODE_PERSISTENCE = "Oozie.Persistence";

    public static final String TYPE_HADOOP_EXECUTION = "Hadoop.Execution";
	
	public static final String TYPE_DATAFLOW_GENERATION = "DataFlow.Generation";
	public static final String TYPE_DATAFLOW_EXECUTION = "DataFlow.Execution";
	public static final String TYPE_NOOP_EXECUTION = "Noop.Execution";
	/**
	 * This value reverses the usual order, putting "Noop" as the stage after "None".
	 */
	public static final String TYPE_NONE_NOOP = "None.Noop";}
