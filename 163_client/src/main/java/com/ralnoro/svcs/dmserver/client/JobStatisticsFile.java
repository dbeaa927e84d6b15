package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.JobStatisticsFileImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a statistics file retrieved from the DMServer, typically for a completed process job.
 * This will contain the raw bytes of the file, as well as the path on the server
 * that the file used to reside.
 * 
 *
 */
@JsonDeserialize(as=JobStatisticsFileImpl.class)
public interface JobStatisticsFile 
{
  /**
   * Gets the file path of the statistics file on the server, if applicable.
   * @return
   */
  public String getStatisticsFilePath();
  
  /**
   * Gets the raw bytes of the statistics file contents.
   * @return
   */
  public byte[] getBytes();
}
