package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Access server information for Teradata servers.
 *
 */
@JsonDeserialize(as=TeradataJdbcServer.class)
public interface ITeradataJdbcServer extends IJdbcServer {

}
