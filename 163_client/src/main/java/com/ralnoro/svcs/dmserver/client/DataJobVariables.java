package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.DataJobVariablesImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents a collection of data job-specific variables. This is retrieved using the {@link DataJobService#getDataJobVariables DataJobService.getDataJobVariables} method.
 * 
 *
 */
@JsonDeserialize(as=DataJobVariablesImpl.class)
public interface DataJobVariables extends JobParameters
{
  
}
