package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the Server class to add Data
 * Step Batch specific information
 */
public class SasDataStepBatchServer extends SasServer implements Serializable {
  /**
   * The fixed serialVersionUID ties stored streams to the field layout, so renaming or retyping
   * any field below breaks reading earlier streams.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Every option here is a plain string with no parsing or checks. Each stays null until its
   * setter runs, and a setter accepts null to clear it.
   */
  protected String subType;
  /**
   * subType and commandLine are declared again in SasJavaBatchServer. No shared supertype holds
   * them, so code that reads them must handle each class.
   */
  protected String commandLine;
  protected String logDirectory;
  protected String rollingLogOptions;
  protected String vmsCommonOptions;
  protected String logOption;
  protected String commonArguments;
  protected String hostType;
  protected String fileOptions;

  /**
   * Returns the SubType property
   *
   * @return the SubType property value
   */
  public String getSubType() {
    return subType;
  }

  /**
   * Sets the SubType property
   *
   * @param value the value to set the SubType property to
   */
  public void setSubType(String value) {
    this.subType = value;
  }

  /**
   * Returns the CommandLine property
   *
   * @return the CommandLine property value
   */
  public String getCommandLine() {
    return commandLine;
  }

  /**
   * Sets the CommandLine property
   *
   * @param value the value to set the CommandLine property to
   */
  public void setCommandLine(String value) {
    this.commandLine = value;
  }

  /**
   * Returns the path where server logs are created
   *
   * @return the log directory property value
   */
  public String getLogDirectory() {
    return logDirectory;
  }

  /**
   * Sets the location of where the server logs are to be written
   *
   * @param value the location to store the server logs
   */
  public void setLogDirectory(String value) {
    this.logDirectory = value;
  }

  /**
   * Returns the options which specify the rolling log options (size, count,
   * etc)
   *
   * @return a list of rolling log options
   */
  public String getRollingLogOptions() {
    return rollingLogOptions;
  }

  /**
   * Sets the options which specify the rolling log options
   *
   * @param value the options
   */
  public void setRollingLogOptions(String value) {
    this.rollingLogOptions = value;
  }

  /**
   * Returns the common options for MVS CLIST allocation
   *
   * @return the common options for MVS CLIST allocation
   */
  public String getVMSCommonOptions() {
    return vmsCommonOptions;
  }

  /**
   * Sets the common options for MVS CLIST allocation
   *
   * @param value the options to set
   */
  public void setVMSCommonOptions(String value) {
    this.vmsCommonOptions = value;
  }

  /**
   * Returns the log option
   *
   * @return the log option
   */
  public String getLogOption() {
    return logOption;
  }

  /**
   * Sets the log option
   *
   * @param value the option to set
   */
  public void setLogOption(String value) {
    this.logOption = value;
  }

  /**
   * Returns the common arguments for DATASTEP
   *
   * @return the common arguments for DATASTEP
   */
  public String getCommonArguments() {
    return commonArguments;
  }

  /**
   * Sets the common arguments for DATASTEP
   *
   * @param value the arguments
   */
  public void setCommonArguments(String value) {
    this.commonArguments = value;
  }

  /**
   * Returns the HostType property
   *
   * @return the HostType property value
   */
  public String getHostType() {
    return hostType;
  }

  /**
   * Sets the HostType property
   *
   * @param value the value to set the HostType property to
   */
  public void setHostType(String value) {
    this.hostType = value;
  }

  /**
   * Returns the MVS command options for filename allocation
   *
   * @return the MVS command options for filename allocation
   */
  public String getFileOptions() {
    return fileOptions;
  }

  /**
   * Sets the MVS command options for filename allocation
   *
   * @param value the options to set
   */
  public void setFileOptions(String value) {
    this.fileOptions = value;
  }

}
