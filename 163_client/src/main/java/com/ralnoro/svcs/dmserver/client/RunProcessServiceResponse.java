package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.RunProcessServiceResponseImpl;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information returned from a process service execution, from {@link ProcessServiceService#runProcessService ProcessServiceService.runProcessService}.
 * 
 *
 */
@JsonDeserialize(as=RunProcessServiceResponseImpl.class)
public interface RunProcessServiceResponse extends RunJobResponse
{
  /**
   * Gets a list of the output data tables.
   * @return
   */
  List<DataTable> getOutputDataTables();
  
  /**
   * Gets a map of the job variables for the process service.
   * @return
   */
  Map<String, String> getOutputVariables();
}
