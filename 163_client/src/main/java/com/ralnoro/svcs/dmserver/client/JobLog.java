package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.JobLogImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a job log retrieved from the DMServer, typically for a completed job. 
 * This will contain the raw bytes of the log, as well as the path on the server
 * that the log file used to reside.
 * 
 *
 */
@JsonDeserialize(as=JobLogImpl.class)
public interface JobLog
{
  /**
   * Gets the file path of the log on the server, if applicable.
   * @return
   */
  public String getLogFilePath();
  
  /**
   * Gets the raw bytes of the log contents.
   * @return
   */
  public byte[] getBytes();
}
