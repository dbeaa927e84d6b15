package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.RepositoryInfoImpl;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents metadata about a known DMServer repository.
 * 
 *
 */
@JsonDeserialize(as=RepositoryInfoImpl.class)
@XmlJavaTypeAdapter(RepositoryInfoImpl.Adapter.class)
@XmlRootElement
public interface RepositoryInfo
{
  /**
   * Gets the logical name of the repository.
   * @return
   */
  String getName();
  
  /**
   * Gets the UUID of the repository, which can be used to uniquely identify it.
   * @return
   */
  String getUuid();
  
  /**
   * Gets the class of the repository.
   * @return
   */
  String getType();
  
  /**
   * Gets the version of the repository.
   * @return
   */
  int getVersion();
}
