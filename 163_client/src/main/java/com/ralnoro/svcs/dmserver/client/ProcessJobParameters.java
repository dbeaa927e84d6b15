package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ProcessJobParametersImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information about a specific process job on the connected DMServer.
 * This is retrieved using the {@link ProcessJobService#getProcessJobParameters ProcessJobService.getProcessJobParameters} method.
 *
 */
@JsonDeserialize(as=ProcessJobParametersImpl.class)
public interface ProcessJobParameters extends ProcessParameters
{

}
