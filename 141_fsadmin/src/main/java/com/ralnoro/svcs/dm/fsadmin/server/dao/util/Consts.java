/*
 * Holds failure message texts and connection pool defaults as constants; the class cannot be
 * instantiated because its only constructor is private.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

public final class Consts {
  private Consts() { }
  
  /**
   * The single %s placeholder takes one value, which the message shows inside double quotes.
   */
  public static final String DELETE_FAILURE_MSG 
      = "Unable to delete \"%s\"";
  
  public static final String FEDSERVER_INFO_FAILURE 
      = "Unable to update General Federation Server properties";
  
  public static final String FEDSERVER_ALTER_FAILURE 
    = "Unable to Alter Federation Server security, scheduling or connection pooling properites";
  
  public static final String FEDSERVER_SQLLOG_FAILURE 
      = "Unable to update SQL Logging settings";
  
  public static final int CONNECTION_POOL_TIMEOUT_DEFAULT = 60;
  public static final int CONNECTION_POOL_MAX_SIZE_DEFAULT = 50;

}
