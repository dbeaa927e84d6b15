package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of data for or from a job: its values, in the order of the field definitions that go
 * with it.
 */
public class DataRow implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private List<String> values = new ArrayList<String>();
  
  /**
   * Gets the values of the row; callers add to this same list.
   * @return
   */
  public List<String> getValues()
  {
    return values;
  }
}
