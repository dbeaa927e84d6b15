package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ServerInfoImpl;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents metadata and version information about the DMServer.
 * 
 *
 */
@JsonDeserialize(as=ServerInfoImpl.class)
@XmlJavaTypeAdapter(ServerInfoImpl.Adapter.class) 
@XmlRootElement
public interface ServerInfo
{
  /**
   * Gets the product full version.
   * @return
   */
  String getFullProductVersion();
  
  /**
   * Gets the product major version.
   * @return
   */
  int getMajorProductVersion();
  
  /**
   * Gets the product minor version.
   * @return
   */
  int getMinorProductVersion();
  
  /**
   * Gets the product revision version.
   * @return
   */
  int getRevisionProductVersion();
  
  /**
   * Gets the version of the DMServer.
   * @return
   */
  String getFullVersion();
  
  /**
   * Gets the version of the DMServer.
   * @return
   */
  int getMajorVersion();
  
  /**
   * Gets the version of the DMServer.
   * @return
   */
  int getMinorVersion();
  
  /**
   * Gets the version of the DMServer.
   * @return
   */
  int getRevisionVersion();
  
  /**
   * Gets the build number of the DMServer.
   * @return
   */
  int getBuildNumber();
  
  /**
   * Gets a list of installed DMServer libraries.
   * @return
   */
  List<String> getLibraries();
  
  /**
   * Gets a list of installed data packs.
   * @return
   */
  List<String> getDataPacks();
  
  /**
   * Gets a list of configured repositories.
   * @return
   */
  List<RepositoryInfo> getRepositoryInfo();
  
  /**
   * Gets the authentication server URL the DMServer is pointing to.
   * @return
   */
  String getAuthServerUrl();
  
  /**
   * Gets the startup time of the DMServer.
   * @return
   */
  Date getStartupTime();
  
  /**
   * Gets the current system time of the DMServer host.
   * @return
   */
  Date getCurrentTime();
  
  /**
   * Gets the offset minutes from local time to GMT time where the DMServer 
   * is running. This can be used to determine the timezone of the DMServer.
   * @return
   */
  int getMinutesFromGmt();
}
