package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.UnloadDataJobResponseImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Processes killed, scheduled for later unload and failed to stop are reported as separate counts.
 */
@JsonDeserialize(as=UnloadDataJobResponseImpl.class)
public interface UnloadDataJobResponse
{
  /**
   * Gets the number of processes that have been successfully terminated.
   * @return
   */
  int getProcessesKilled();
  
  /**
   * Gets the number of processes scheduled to be unloaded at the end of their current activity.
   * @return
   */
  int getProcessesScheduledToUnload();
  
  /**
   * Gets the number of processes that could not be unloaded.
   * @return
   */
  int getProcessesFailedToStop();
}
