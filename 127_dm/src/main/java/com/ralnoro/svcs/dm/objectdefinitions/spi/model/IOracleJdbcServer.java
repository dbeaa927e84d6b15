/*
 * Marker subtype of IJdbcServer that Jackson deserializes as OracleJdbcServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=OracleJdbcServer.class)
public interface IOracleJdbcServer extends IJdbcServer { 
}
