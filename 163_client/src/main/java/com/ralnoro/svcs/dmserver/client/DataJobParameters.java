package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.DataJobParametersImpl;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information about a specific data job on the connected DMServer.
 * This is retrieved using the {@link DataJobService#getDataJobParameters DataJobService.getDataJobParameters} method.
 *
 */
@JsonDeserialize(as=DataJobParametersImpl.class)
public interface DataJobParameters extends JobParameters
{
  /**
   * Gets a list of the defintions of all input fields for this job.
   * @return
   */
  List<FieldDefinition> getInputFieldDefinitions();
  
  /**
   * Gets a list of the defintions of all output fields for this job.
   * @return
   */
  List<FieldDefinition> getOutputFieldDefinitions();
  
  /**
   * Gets a collection of JobProperties specified as "externalProviderProperties" in the job definition.
   * @return
   */
  List<JobProperty> getExternalDataProviderProperties();
  
  /**
   * Gets a collection of JobProperties specified as "jobProperties" in the job definition.
   * @return
   */
  List<JobProperty> getJobProperties();
  
  /**
   * Gets the log location, when applicable.
   * @return
   */
  String getLogFile();
  
  /**
   * Gets a generated ID for this job.
   * @return
   */
  String getId();
}
