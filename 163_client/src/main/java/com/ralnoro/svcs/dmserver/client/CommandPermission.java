package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;

/**
 * A single permission setting: one command bit plus whether it is allowed, denied or inherited.
 * The constructor strings in both enums are what the DMServer sees. Java serialization stores enum
 * constants by name, so renaming a constant breaks previously serialized instances.
 */
public class CommandPermission implements Serializable
{
  /**
   * Kept fixed so serialized instances stay readable after compatible field changes.
   */
  private static final long serialVersionUID = 1L;
  
  private String description;
  private PermissionBit bit;
  private PermissionValue value;
  
  /**
   * Enumeration of all known DMServer permission bits and their corresponding enumeration values.
   */
  public static enum PermissionBit
  {
    /**
     * Data jobs map to the ARCHSVC strings and process jobs to ARCHJOB, not by name likeness; keep
     * each constant paired with its string.
     */
    RUN_DATA_JOB("EXEC_ARCHSVC"),
    RUN_PROCESS_SERVICE("EXEC_PROCSVC"),
    RUN_PROCESS_JOB("EXEC_ARCHJOB"),
    RUN_PROFILE_JOB("EXEC_PROFJOB"),
    UPLOAD_DATA_JOB("POST_ARCHSVC"),
    UPLOAD_PROCESS_SERVICE("POST_PROCSVC"),
    UPLOAD_PROCESS_JOB("POST_ARCHJOB"),
    UPLOAD_PROFILE_JOB("POST_PROFJOB"),
    DELETE_DATA_JOB("DEL_ARCHSVC"),
    DELETE_PROCESS_SERVICE("DEL_PROCSVC"),
    DELETE_PROCESS_JOB("DEL_ARCHJOB"),
    DELETE_PROFILE_JOB("DEL_PROFJOB"),
    LIST_DATA_JOB("LIST_ARCHSVC"),
    LIST_PROCESS_SERVICE("LIST_PROCSVC"),
    LIST_PROCESS_JOB("LIST_ARCHJOB"),
    LIST_PROFILE_JOB("LIST_PROFJOB");
    
    private final String dmServerEnumValue;
    
    private PermissionBit(String dmServerEnumValue)
    {
      this.dmServerEnumValue=dmServerEnumValue;
    }
    
    /**
     * Gets the DMServer enumeration value that corresponds with this permission bit.
     * @return
     */
    public String getDMServerEnumValue()
    {
      return dmServerEnumValue;
    }
  }
  
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public PermissionBit getBit()
  {
    return bit;
  }

  public void setBit(PermissionBit bit)
  {
    this.bit = bit;
  }

  public PermissionValue getValue()
  {
    return value;
  }

  public void setValue(PermissionValue type)
  {
    this.value = type;
  }
  
  /**
   * Enumeration of all known DMServer permission set values and their corresponding enumeration values.
   *
   */
  public static enum PermissionValue
  {
    ALLOW("ALLOW"),
    DENY("DENY"),
    INHERIT("INHERIT");
    
    private final String dmServerEnumValue;
    
    private PermissionValue(String dmServerEnumValue)
    {
      this.dmServerEnumValue=dmServerEnumValue;
    }
    
    /**
     * Gets the DMServer enumeration value that corresponds with this permission set value.
     * @return
     */
    public String getDMServerEnumValue()
    {
      return dmServerEnumValue;
    }
  }
}
