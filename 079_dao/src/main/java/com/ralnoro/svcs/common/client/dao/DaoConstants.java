package com.ralnoro.svcs.common.client.dao;

/**
 *
 * Constants used by DAOs
 *
 **/

public class DaoConstants
{
  /** ROOT folder id */
  public static final String ROOT_FOLDER_ID = "ROOT_FOLDER_ID";
}
