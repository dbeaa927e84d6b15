package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

/**
 * This class represents an object that extends the SpawnableServer class
 * to add Workspace specific information
 *
 */
public class SasWorkspaceServer extends SpawnableServer implements Serializable{
  private static final long serialVersionUID = 1L;

  /**
   * A Boolean, so null means never set. Unboxing the getter's result in a condition throws
   * NullPointerException while it is null.
   */
  protected Boolean allowXCmd;

  /**
   * Returns the AllowXCmd property
   * @return the AllowXCmd property value
   */
  public Boolean isAllowXCmd(){
    return allowXCmd;
  }

  /**
   * Sets the AllowXCmd property
   * @param value the value to set the AllowXCmd property
   */
  public void setAllowXCmd(Boolean value){
    this.allowXCmd = value;
  }

}
