/*
 * Key-value lookup contract for tool settings. Callers pass one of the key constants below to
 * getValue for text or to getValueAsObject for an untyped value. invalidateCache is declared next
 * to the lookups, and getInventoryInfo returns an IInventoryInfo. Nothing here defines the result
 * for an unknown key.
 */
package com.ralnoro.svcs.dm.hadoop.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IInventoryInfo;

public interface ITracerToolReaderService {

  /**
   * The key strings are dotted names grouped by prefix. For example, KEY_SPARK_2_AVAILABLE is
   * "spark2.available" and KEY_HIVE_PORT is "hive.port". Case matters: KEY_SPARKRUNNER_JAR is
   * "SparkRunner.jar", with capitals.
   */
  public static final String KEY_DFEXEC_HOME                    = "sas_dmarchitect.sas_dm_home";
  public static final String KEY_DFEXEC_AVAILABLE               = "sas_dmarchitect.available";
  public static final String KEY_HCATALOG_CLASSPATH             = "hcatalog.classpath";
  public static final String KEY_SPARKRUNNER_LOCATION           = "SparkRunner.location";
  public static final String KEY_SPARKRUNNER_JAR                = "SparkRunner.jar";
  public static final String KEY_SPARK_JARFILES                 = "spark.jarfiles";
  public static final String KEY_SPARK_AVAILABLE                = "spark.available";
  public static final String KEY_SPARK_2_AVAILABLE              = "spark2.available";
  public static final String KEY_HIVE_HOST                      = "hive.hosts";
  public static final String KEY_HIVE_PORT                      = "hive.port";
  public static final String KEY_OOZIE_URL                      = "oozie.url";
  public static final String KEY_IMPALA_AVAILABLE               = "impala.available";
  public static final String KEY_IMPALA_HOST                    = "impala.hosts";
  public static final String KEY_IMPALA_PORT                    = "impala.port";
  /**
   * The last six keys share the "spark2." prefix, like KEY_SPARK_2_AVAILABLE, although their
   * constant names begin with KEY_SPARK_.
   */
  public static final String KEY_SPARK_2_RESTFUL                = "spark2.submit_restful";
  public static final String KEY_SPARK_OOZIE_SHARELIB           = "spark2.oozie_sharelib";
  public static final String KEY_SPARK_OOZIE_SHARELIB_EXCLUDE   = "spark2.oozie_sharelib_exclude";
  public static final String KEY_SPARK_OOZIE_LIBPATH            = "spark2.oozie_libpath";
  public static final String KEY_SPARK_OOZIE_CONF               = "spark2.oozie_conf";
  public static final String KEY_SPARK_OOZIE_USE_SYSTEM_LIBPATH = "spark2.oozie_use_system_libpath";

  public String getValue(String key);

  /**
   * The object variant returns values whose type the contract does not fix, so callers must cast.
   */
  public Object getValueAsObject(String key);

  public void invalidateCache();

  public IInventoryInfo getInventoryInfo();
}
