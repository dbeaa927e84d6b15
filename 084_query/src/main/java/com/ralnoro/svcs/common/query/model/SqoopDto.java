/*
 * Abstract base bean for Sqoop jobs that adds to DocumentDto a tool keyword, database and Hadoop
 * credentials, Oozie, name node, job tracker and workflow strings, job settings and a list of
 * library references. It also publishes literal Sqoop and Hadoop command-line flag texts as
 * constants. It holds values only; subclasses such as SqoopImportDto fix the tool keyword and add
 * their own flags and fields. XmlSeeAlso lets JAXB bind DocumentDto and SasLibrefDto when a
 * context is built from this type.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The SqoopDto class describes all the properties and methods common to all
 * SqoopDto objects.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({ DocumentDto.class, SasLibrefDto.class })
@XmlRootElement
public abstract class SqoopDto extends DocumentDto {

  private static final long serialVersionUID = 1L;

  // The command word; the SQOOP_TOOL_* values below are tool names that follow it. sqoopTool is a
  // free string and is not checked against that set.
  public static final String SQOOP_COMMAND = "sqoop";
  
  public static final String SQOOP_TOOL_IMPORT = "import";
  public static final String SQOOP_TOOL_HELP = "help";
  public static final String SQOOP_TOOL_CODEGEN = "codegen";
  public static final String SQOOP_TOOL_CREATE_HIVE_TABLE
      = "create-hive-table";
  public static final String SQOOP_TOOL_EVAL = "eval";
  public static final String SQOOP_TOOL_EXPORT = "export";
  public static final String SQOOP_TOOL_IMPORT_ALL_TABLES
      = "import-all-tables";
  public static final String SQOOP_TOOL_LIST_DATABASES = "list-databases";
  public static final String SQOOP_TOOL_LIST_TABLES = "list-tables";
  public static final String SQOOP_TOOL_VERSION = "version";

  // Within this block, double-underscore names hold long "--" flags and single-underscore names
  // hold short "-" flags, e.g. COMMON_ARG__CONNECT is "--connect" while COMMON_ARG_P is "-P".
  public static final String COMMON_ARG__CONNECT = "--connect";
  public static final String COMMON_ARG__CONNECTION_MANAGER =
      "--connection-manager";
  public static final String COMMON_ARG__CONNECTION_PARAM_FILE =
      "--connection-param-file";
  public static final String COMMON_ARG__DRIVER = "--driver";
  public static final String COMMON_ARG__HADOOP_MAPRED_HOME =
      "--hadoop-mapred-home";
  public static final String COMMON_ARG__HELP = "--help";
  public static final String COMMON_ARG__PASSWORD = "--password";
  public static final String COMMON_ARG__USERNAME = "--username";
  public static final String COMMON_ARG__VERBOSE = "--verbose";
  // COMMON_ARG_P and COMMON_ARG_PASSWORD_PROMPT hold the same "-P" text, so either name produces
  // an identical flag.
  public static final String COMMON_ARG_P = "-P";
  public static final String COMMON_ARG_PASSWORD_PROMPT = "-P";
  public static final String COMMON_ARG__PASSWORD_FILE = "--password-file";
  
  public static final String IMPORT_EXPORT_ARG_VALIDATE = "--validate";
  public static final String IMPORT_EXPORT_ARG_VALIDATOR = "--validator";
  public static final String IMPORT_EXPORT_ARG_VALIDATION_THRESHOLD =
      "--validation-threshold";
  public static final String IMPORT_EXPORT_ARG_VALIDATION_FAILUREHANDLER =
      "--validation-threshold";
  
  // Generic Hadoop options take a single leading dash. NODENAME and JOBTRACKER reference FS and JT
  // directly, so each pair always yields the same text.
  public static final String GENERIC_ARG_ARCHIVES = "-archives";
  public static final String GENERIC_ARG_CONF = "-conf";
  public static final String GENERIC_ARG_D = "-D";
  public static final String GENERIC_ARG_FS = "-fs";
  public static final String GENERIC_ARG_NODENAME = GENERIC_ARG_FS;
  public static final String GENERIC_ARG_JT = "-jt";
  public static final String GENERIC_ARG_JOBTRACKER = GENERIC_ARG_JT;
  public static final String GENERIC_ARG_FILES = "-files";
  public static final String GENERIC_ARG_LIBJARS = "-libjars";
  
  // Null in this base class until a subclass constructor or setSqoopTool assigns it.
  private String sqoopTool;
  private JobSettingsDto jobSettings;
  private List<SasLibrefDto> librefDtos;
  private String databaseUserName;
  private String databasePassword;
  private String hadoopUserName;
  private String hadoopPassword;
  private String oozieUrl;
  private String nameNode;
  private String jobTracker;
  private String wfHdfsPath;
  private String workFlow;
  // Plain boolean, so it reads false when never set.
  private boolean deleteWf;

  public JobSettingsDto getJobSettings() {
    return jobSettings;
  }

  public void setJobSettings(JobSettingsDto jobSettings) {
    this.jobSettings = jobSettings;
  }

  @XmlElementWrapper
  public List<SasLibrefDto> getLibrefDtos() {
    return librefDtos;
  }

  public void setLibrefDtos(List<SasLibrefDto> librefDtos) {
    this.librefDtos = librefDtos;
  } 
  
  public String getDatabaseUserName() {
    return databaseUserName;
  }

  public void setDatabaseUserName(String databaseUserName) {
    this.databaseUserName = databaseUserName;
  }

  public String getDatabasePassword() {
    return databasePassword;
  }

  public void setDatabasePassword(String databasePassword) {
    this.databasePassword = databasePassword;
  }

  public String getHadoopUserName() {
    return hadoopUserName;
  }

  public void setHadoopUserName(String hadoopUserName) {
    this.hadoopUserName = hadoopUserName;
  }

  public String getHadoopPassword() {
    return hadoopPassword;
  }

  public void setHadoopPassword(String hadoopPassword) {
    this.hadoopPassword = hadoopPassword;
  }

  public String getOozieUrl() {
    return oozieUrl;
  }

  public void setOozieUrl(String oozieUrl) {
    this.oozieUrl = oozieUrl;
  }

  public String getNameNode() {
    return nameNode;
  }

  public void setNameNode(String nameNode) {
    this.nameNode = nameNode;
  }

  public String getJobTracker() {
    return jobTracker;
  }

  public void setJobTracker(String jobTracker) {
    this.jobTracker = jobTracker;
  }

  public String getWfHdfsPath() {
    return wfHdfsPath;
  }

  public void setWfHdfsPath(String wfHdfsPath) {
    this.wfHdfsPath = wfHdfsPath;
  }

  public String getWorkFlow() {
    return workFlow;
  }

  public void setWorkFlow(String workFlow) {
    this.workFlow = workFlow;
  }

  public boolean getDeleteWf() {
    return deleteWf;
  }

  public void setDeleteWf(boolean deleteWf) {
    this.deleteWf = deleteWf;
  }

  public String getSqoopTool() {
    return sqoopTool;
  }

  public void setSqoopTool(String sqoopTool) {
    this.sqoopTool = sqoopTool;
  }
  
}
