package com.ralnoro.svcs.dmserver.client;

/**
 * Generic interface to represent the response from an executed job on the server. 
 * 
 *
 */
public interface RunJobResponse
{
  /**
   * Gets an ID generated to uniquely identify this job.
   * In some cases, this field will be empty.
   * 
   * @return
   */
  String getId();
  
  /**
   * Gets the path on the remote filesystem that the log was written to, if
   * applicable.
   * 
   * @return
   */
  String getLogFilePath();
}
