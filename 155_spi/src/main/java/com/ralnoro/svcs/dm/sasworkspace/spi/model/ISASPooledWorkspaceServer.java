/*
 * Marker for pooled servers; Jackson deserializes it as SASPooledWorkspaceServer.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=SASPooledWorkspaceServer.class)
public interface ISASPooledWorkspaceServer extends ISASServer
{

}
