package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named table of data for or from a process job or service: its field definitions and rows.
 */
public class DataTable implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String name;
  private List<FieldDefinition> fields = new ArrayList<FieldDefinition>();
  private List<DataRow> rows = new ArrayList<DataRow>();
  
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Gets the field definitions of the table; callers add to this same list.
   * @return
   */
  public List<FieldDefinition> getFields()
  {
    return fields;
  }

  /**
   * Gets the rows of the table; callers add to this same list.
   * @return
   */
  public List<DataRow> getRows()
  {
    return rows;
  }
}
