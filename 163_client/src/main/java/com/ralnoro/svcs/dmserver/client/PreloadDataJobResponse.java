package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.PreloadDataJobResponseImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information returned from the data job preload service, from {@link DataJobService#preloadDataJob DataJobService.preloadDataJob}.
 *
 */
@JsonDeserialize(as=PreloadDataJobResponseImpl.class)
public interface PreloadDataJobResponse
{
  /** 
   * Gets the number of processes successfully started.
   * @return
   */
  public int getProcessesStarted();
  
  /**
   * Gets the number of processes that could not be started.
   * @return
   */
  public int getProcessesNotStarted();
}
