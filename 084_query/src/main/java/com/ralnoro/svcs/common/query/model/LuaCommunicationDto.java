package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Communication parameters for LUA Connectivity
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement public class LuaCommunicationDto extends BaseDto implements CommunicationDtoInterface
{

  private static final long serialVersionUID = 1L;

  private String connectionType;
  private String dialect;

  /**
   * @return the dialect, "lua" when not set
   */
  public String getDialect()
  {
    // Only null falls back to "lua". An empty string is returned as is, unlike in
    // getConnectionType.
    if(dialect == null)
    {
      return "lua";
    }
    return dialect;
  }

  /**
   * @return the connection type, defaulted to "lua" when not set
   */
  @Override
  public String getConnectionType()
  {
    // The default is written into the field, so this getter changes state on first use.
    if(connectionType == null || connectionType.length() == 0)
    {
      connectionType = "lua";
    }
    return connectionType;
  }
  

  /**
   * @param connectionType the connectionType to set
   */
  @Override
  public void setConnectionType(String connectionType)
  {
    this.connectionType = connectionType;
  }

  /**
   * @param dialect the dialect to set
   */
  public void setDialect(String dialect)
  {
    this.dialect = dialect;
  }

}
