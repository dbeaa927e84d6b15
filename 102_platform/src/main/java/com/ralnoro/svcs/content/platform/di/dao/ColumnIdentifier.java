package com.ralnoro.svcs.content.platform.di.dao;

import java.io.Serializable;

/**
 * Serializable holder pairing a column name with the identifying details of its owning table.
 */
public class ColumnIdentifier implements Serializable
{ 
  private static final long serialVersionUID = 1L;
  
  private String name;
  private TableIdentifier tableIdentifier;
  /**
   * @return the name
   */
  public String getName()
  {
    return name;
  }
  
  /**
   * @param name the name to set
   */
  public void setName(String name)
  {
    this.name = name;
  }
  
  /**
   * @return the tableIdentifier
   */
  public TableIdentifier getTableIdentifier()
  {
    return tableIdentifier;
  }

  /**
   * @param tableIdentifier the tableIdentifier to set
   */
  public void setTableIdentifier(TableIdentifier tableIdentifier)
  {
    this.tableIdentifier = tableIdentifier;
  }

}
