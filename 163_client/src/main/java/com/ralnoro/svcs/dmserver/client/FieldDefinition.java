package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;

/**
 * The definition of one field of a job's input or output: its name, type and length.
 */
public class FieldDefinition implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String name;
  private FieldType type;
  private int length;
  
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public FieldType getType()
  {
    return type;
  }

  public void setType(FieldType type)
  {
    this.type = type;
  }

  public int getLength()
  {
    return length;
  }

  public void setLength(int length)
  {
    this.length = length;
  }
}
