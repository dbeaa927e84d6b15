package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the Server class to add Java
 * Batch specific information
 */
public class SasJavaBatchServer extends SasServer implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both values are free-form strings, null until set. SasDataStepBatchServer declares the same
   * pair separately.
   */
  protected String subType;
  protected String commandLine;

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
}
