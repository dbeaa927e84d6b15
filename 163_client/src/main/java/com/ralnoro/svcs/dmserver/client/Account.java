package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An authorization account on the DMServer (a user or a group) with the command permissions to
 * set for it. See {@link AdminService#setAccountPermissions AdminService.setAccountPermissions}.
 */
public class Account implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String id;
  private Type type;
  private List<CommandPermission> permissions = new ArrayList<CommandPermission>();
  
  /**
   * Enumeration of the DMServer account types and their corresponding enumeration values.
   */
  public static enum Type
  {
    USER("USER"),
    GROUP("GROUP");
    
    private final String dmServerEnumValue;
    
    private Type(String dmServerEnumValue)
    {
      this.dmServerEnumValue=dmServerEnumValue;
    }
    
    /**
     * Gets the DMServer enumeration value that corresponds with this account type.
     * @return
     */
    public String getDMServerEnumValue()
    {
      return dmServerEnumValue;
    }
  }
  
  /**
   * Gets the user or group id of the account.
   * @return
   */
  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public Type getType()
  {
    return type;
  }

  public void setType(Type type)
  {
    this.type = type;
  }

  /**
   * Gets the permissions of the account; callers add to this same list.
   * @return
   */
  public List<CommandPermission> getPermissions()
  {
    return permissions;
  }
}
