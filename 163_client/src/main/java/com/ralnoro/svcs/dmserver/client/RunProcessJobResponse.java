package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.RunProcessJobResponseImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information returned from a process job execution, from {@link ProcessJobService#runProcessJob ProcessJobService.runProcessJob}.
 * 
 *
 */
@JsonDeserialize(as=RunProcessJobResponseImpl.class)
public interface RunProcessJobResponse extends RunJobResponse
{

}
