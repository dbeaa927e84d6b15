package com.ralnoro.svcs.dmserver.client;

import java.util.List;

/**
 * Represents information about a specific process on the connected DMServer.
 *
 */
public interface ProcessParameters extends JobParameters
{
  /**
   * Gets a list of the defintions of all input DataTables for this job.
   * @return
   */
  List<DataTable> getInputDataTables();
  
  /**
   * Gets a list of the defintions of all output DataTables for this job.
   * @return
   */
  List<DataTable> getOutputDataTables();
}
