/*
 * Contract for a run's result: success flag, info, id and a mutable property map.
 */
package com.ralnoro.svcs.dm.hadoop.spi.model;

import java.util.Map;

public interface IExecutionStatus {

  public boolean getSuccess();

  public void setSuccess(boolean value);

  public String getInfo();

  public void setInfo(String value);

  public String getId();

  public void setId(String value);

  /**
   * ExecutionStatus returns its own live map, never a copy.
   */
  public Map<String, Object> getProperties();

}
