/*
 * Marker interface; Jackson deserializes it as FederationJdbcServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=FederationJdbcServer.class)
public interface IFederationJdbcServer extends IJdbcServer {
	
}
