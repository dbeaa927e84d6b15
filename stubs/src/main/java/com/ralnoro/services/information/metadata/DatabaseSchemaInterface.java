/*
 * Stand-in for the platform's smart object of a database schema (metadata type DatabaseSchema;
 * metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

public interface DatabaseSchemaInterface extends RelationalSchemaInterface
{
}
