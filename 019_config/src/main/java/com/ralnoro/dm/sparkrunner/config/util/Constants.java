package com.ralnoro.dm.sparkrunner.config.util;

/**
 * Defines commonly referenced constants as they relate to structure/deployment/execution
 * of the SparkRunner tool.
 * 
 */
public final class Constants {
	/**
	 * These paths are relative to an installation root that is not set here. The directory
	 * constants end with '/', so file names can be appended directly.
	 */
	public final static String RELATIVE_PATH_SPARKRUNNER = "lib/spark/sas.dm.sparkrunner.jar";
	public final static String RELATIVE_PATH_SPARKTOOLS = "lib/spmatch/sas.svcs.dm.sparktools.jar";
	public final static String RELATIVE_PATH_SPARKTOOLS_LIB = "lib/spmatch/";
	public final static String RELATIVE_PATH_DM_SPARK_LIB = "lib/spark/";
	public final static String RELATIVE_PATH_DM_HADOOP_LIB = "lib/mapreduce/";
}
