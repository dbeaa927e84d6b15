package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.JobSystemFileImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a file retrieved from a SAS job system directory on the server.
 * 
 *
 */
@JsonDeserialize(as=JobSystemFileImpl.class)
public interface JobSystemFile
{
  /**
   * Gets the raw bytes of the file.
   * @return
   */
  public byte[] getBytes();
  
  /**
   * Gets the actual path from which the file was retrieved.
   * @return
   */
  public String getPath();
}
