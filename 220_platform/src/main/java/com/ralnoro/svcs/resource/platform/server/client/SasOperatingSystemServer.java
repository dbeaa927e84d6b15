package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the SpawnableServer class to add
 * Operating System specific information
 */
public class SasOperatingSystemServer extends SpawnableServer implements Serializable {
  /**
   * Extends SpawnableServer, while the batch server classes extend SasServer directly.
   */
  private static final long serialVersionUID = 1L;

  /**
   * All four settings are free-form strings, null until set, and stored unchecked.
   */
  protected String commandName;
  protected String subType;
  /**
   * Holds a directory path as text only. Nothing here checks that it exists.
   */
  protected String controlDirectory;
  /**
   * One string, not a parsed list. Any splitting is left to whoever reads it.
   */
  protected String objectServerParameters;

  /**
   * Returns the CommandName property
   *
   * @return the CommandName property value
   */
  public String getCommandName() {
    return commandName;
  }

  /**
   * Sets the CommandName property
   *
   * @param value the value to set the CommandName property to
   */
  public void setCommandName(String value) {
    this.commandName = value;
  }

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
   * Returns the control directory for the service Could hold scripts or other
   * information
   *
   * @return the control directory for the service
   */
  public String getControlDirectory() {
    return controlDirectory;
  }

  /**
   * Sets the control directory for the service Could hold scripts or other
   * information
   *
   * @param value the control directory
   */
  public void setControlDirectory(String value) {
    this.controlDirectory = value;
  }

  /**
   * Returns any parameters specific to the server (Object Server)
   *
   * @return any parameters specific to the server (Object Server)
   */
  public String getObjectServerParameters() {
    return objectServerParameters;
  }

  /**
   * Sets any parameters specific to the server (Object Server)
   *
   * @param value specific parameters
   */
  public void setObjectServerParameters(String value) {
    this.objectServerParameters = value;
  }

}
