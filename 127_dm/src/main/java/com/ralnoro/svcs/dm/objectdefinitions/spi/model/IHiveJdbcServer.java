/*
 * Marker interface; Jackson deserializes it as HiveJdbcServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=HiveJdbcServer.class)
public interface IHiveJdbcServer extends IJdbcServer {
	
}
