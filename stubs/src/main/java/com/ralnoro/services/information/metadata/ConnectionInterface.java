/*
 * Stand-in for the platform's smart object of a connection (a Connection of the metadata-server
 * stand-in, com.ralnoro.metadata.server.MetadataServer, such as a TCPIPConnection).
 */
package com.ralnoro.services.information.metadata;

public interface ConnectionInterface extends MetadataInterface
{
}
