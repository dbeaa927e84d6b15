package com.ralnoro.svcs.dm.hadoop.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;

/**
 * Keys for getValue and getValueAsObject. Lookups match the key text, not the constant name, so
 * changing a string changes which config entry is read.
 */
public interface ITracerToolReaderService
{
	/**
	 * The key text starts with sas_dmarchitect, not dfexec.
	 */
	public static final String KEY_DFEXEC_HOME = "sas_dmarchitect.sas_dm_home";

	public static final String KEY_DFEXEC_AVAILABLE = "sas_dmarchitect.available";
	
	public static final String KEY_HCATALOG_CLASSPATH = "hcatalog.classpath";

	public static final String KEY_SPARKRUNNER_LOCATION = "SparkRunner.location";

	public static final String KEY_SPARKRUNNER_JAR = "SparkRunner.jar";
	
	public static final String KEY_SPARK_JARFILES = "spark.jarfiles";
	
	public static final String KEY_SPARK_AVAILABLE = "spark.available";

	/**
	 * The key text is plural, hive.hosts, though the constant name is singular.
	 */
	public static final String KEY_HIVE_HOST = "hive.hosts";
	
	public static final String KEY_HIVE_PORT = "hive.port";
	
	public static final String KEY_OOZIE_URL = "oozie.url";
	
	public static final String KEY_IMPALA_AVAILABLE = "impala.available";
	
	/**
	 * The key text is plural, impala.hosts, as with the Hive key.
	 */
	public static final String KEY_IMPALA_HOST = "impala.hosts";
	
	public static final String KEY_IMPALA_PORT = "impala.port";
	

	/**
	 * Return configuration value using key
	 * 
	 *  @param key
	 *  @return configuration value as a string
	 */
	public String getValue( String key );
	
	
	/**
	 * Returns an object value from the config file such as an array
	 * 
	 * @param key
	 * @return configuration value as an object
	 */
	public Object getValueAsObject( String key );
	
	/**
	 * Invalidate the config file
	 */
	public void invalidateCache();
	
	/**
	 * Return the entire inventory as a structure
	 * 
	 * @return IInventoryInfo describing the cluster
	 */
	public IInventoryInfo getInventoryInfo();
}
