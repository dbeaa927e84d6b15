/*
 * Serializable carrier for an execution's outcome, holding a success flag, info text, an id and a
 * free-form property map.
 */
package com.ralnoro.svcs.dm.hadoop.spi.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ExecutionStatus implements IExecutionStatus, Serializable {

  private static final long serialVersionUID = -8265551170531035919L;
  
  /**
   * Created eagerly, so getProperties never returns null. Serializing a status fails with
   * NotSerializableException if any value put into the map is not Serializable.
   */
  private Map<String, Object> _properties = new HashMap<String, Object>();  
  private boolean _success;
  private String _info;
  private String _id;
  
  public ExecutionStatus() {
    super();
  }
  
  public boolean getSuccess() {
    return _success;
  }
  
  public void setSuccess(boolean value) {
    _success = value;
  }
  
  public String getInfo() {
    return _info;
  }
  
  public void setInfo(String value) {
    _info = value;
  }
  
  public String getId() {
    return _id;
  }
  
  public void setId(String value) {
    _id = value;
  }
  
  /**
   * Returns the live HashMap itself, so callers add entries through it. HashMap is unsynchronized
   * and accepts null keys and values.
   */
  public Map<String, Object> getProperties() {
    return _properties;
  }
}
