package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.RunStreamedProcessJobResponseImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information returned from a streaming process job execution, from {@link StreamedProcessJobService#runStreamedProcessJob StreamedProcessJobService.runStreamedProcessJob}.
 * 
 *
 */
@JsonDeserialize(as=RunStreamedProcessJobResponseImpl.class)
public interface RunStreamedProcessJobResponse extends RunProcessJobResponse
{
  
}
