/*
 * Holds the connection settings for a map-reduce connection as a serializable bean: dialect,
 * connection type, job tracker host and port, file system default name, and server host and port,
 * all as strings. Jackson tags its JSON with an "objectType" property naming the type and skips
 * unknown properties, and JAXB can use it as a root element. Only the connection type getter adds
 * logic beyond storing and returning a field.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement public class MapReduceCommunicationDto extends BaseDto implements CommunicationDtoInterface
{
  private static final long
    serialVersionUID = 1L;

  /**
   * The connection type value is what getConnectionType falls back to when none was set.
   */
  public static final String
    CONNECTION_TYPE_MAPREDUCE= "mapReduce",
    DIALECT_MAPREDUCE        = "MapReduce";
    
  private String dialect;
  private String connectionType;
  private String jobTrackerHostName;
  private String jobTrackerHostPort;
  private String FsDefaultName;
  private String serverHostName;
  private String serverHostPort;

  

  public String getDialect()
  {
    // There is no default here, so this returns null until setDialect is called, unlike
    // getConnectionType.
    return dialect;
  }

  public void setDialect(String dialect)
  {
    this.dialect = dialect;
  }

  @Override
  public String getConnectionType()
  {
    // A null or empty value is replaced with "mapReduce" and written back to the field, so the
    // first read changes the object and later reads return the stored value.
    if(connectionType == null || connectionType.length() == 0){
      connectionType = CONNECTION_TYPE_MAPREDUCE;
    }
    return connectionType;
  }

  @Override
  public void setConnectionType(String connectionType)
  {
    this.connectionType = connectionType;
  }

  public String getJobTrackerHostName()
  {
    return jobTrackerHostName;
  }

  public void setJobTrackerHostName(String jobTrackerHostName)
  {
    this.jobTrackerHostName = jobTrackerHostName;
  }

  public String getJobTrackerHostPort()
  {
    return jobTrackerHostPort;
  }

  public void setJobTrackerHostPort(String jobTrackerHostPort)
  {
    this.jobTrackerHostPort = jobTrackerHostPort;
  }

  public String getFsDefaultName()
  {
    return FsDefaultName;
  }

  public void setFsDefaultName(String fsDefaultName)
  {
    FsDefaultName = fsDefaultName;
  }

  public String getServerHostName()
  {
    return serverHostName;
  }

  public void setServerHostName(String serverHostName)
  {
    this.serverHostName = serverHostName;
  }

  public String getServerHostPort()
  {
    return serverHostPort;
  }

  public void setServerHostPort(String serverHostPort)
  {
    this.serverHostPort = serverHostPort;
  }
}
