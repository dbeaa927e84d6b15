package com.ralnoro.svcs.dmserver.client;

/**
 * A simple credentials object used for authorization with the DMServer.
 *
 */
public interface Credentials
{
  /**
   * Gets the userid.
   * @return
   */
  public String getUserId();
  
  /**
   * Gets the password.
   * @return
   */
  public String getPassword();
}
