package com.ralnoro.svcs.dmserver.client;

import com.ralnoro.svcs.dmserver.client.impl.ProcessServiceParametersImpl;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Represents information about a specific process service on the connected DMServer.
 * This is retrieved using the {@link ProcessServiceService#getProcessServiceParameters ProcessServiceService.getProcessServiceParameters} method.
 *
 */
@JsonDeserialize(as=ProcessServiceParametersImpl.class)
public interface ProcessServiceParameters extends ProcessParameters
{

}
