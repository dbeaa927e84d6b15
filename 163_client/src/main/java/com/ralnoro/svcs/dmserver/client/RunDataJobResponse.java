package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.RunDataJobResponseImpl;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information returned from a data job execution, from {@link DataJobService#runDataJob DataJobService.runDataJob}.
 * 
 *
 */
@JsonDeserialize(as=RunDataJobResponseImpl.class)
public interface RunDataJobResponse extends RunJobResponse
{
  /**
   * Gets a list of the defintions of all output fields for this job.
   * @return
   */
  List<FieldDefinition> getOutputFieldDefinitions();

  /**
   * Gets a list of all of the output data rows, in the order they were output.
   * 
   * @return A list of data rows.
   */
  List<DataRow> getOutputDataRows();
  
  /**
   * Gets a map of all the output variables of the job.
   * These typically include metadata variables beginning with __JOB_METADATA_.
   * @return
   */
  Map<String, String> getOutputVariables();
}
