/*
 * Defines the contract the controller delegates to. There is one method for the whole tree and one
 * method each for a list of, or a single, catalog, schema, table and column. Each method takes the
 * client communication DTO plus the names that narrow the lookup, ordered catalog, schema, table,
 * column, and returns a MetadataServiceResponseDto.
 */
package com.ralnoro.svcs.common.query.lasr;

import com.ralnoro.svcs.common.query.model.LasrClientCommunicationDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;

public interface LasrContentServiceInterface {
	
	public MetadataServiceResponseDto getAllMetadata(LasrClientCommunicationDto communicationDto);
	
	public MetadataServiceResponseDto getCatalogsMetadata(LasrClientCommunicationDto communicationDto);
	
	public MetadataServiceResponseDto getCatalogMetadata(LasrClientCommunicationDto communicationDto, String catalogName);
	
	/**
	 * The controller may pass null for catalogName when the request omits the catalog query
	 * parameter. The table methods can likewise receive a null schemaName.
	 */
	public MetadataServiceResponseDto getSchemasMetadata(LasrClientCommunicationDto communicationDto, String catalogName);
	
	public MetadataServiceResponseDto getSchemaMetadata(LasrClientCommunicationDto communicationDto, String catalogName, String schemaName);
	
	public MetadataServiceResponseDto getTablesMetadata(LasrClientCommunicationDto communicationDto, String catalogName, String schemaName);
	
	public MetadataServiceResponseDto getTableMetadata(LasrClientCommunicationDto communicationDto, String catalogName, String schemaName, String tableName);
	
	public MetadataServiceResponseDto getColumnsMetadata(LasrClientCommunicationDto communicationDto, String catalogName, String schemaName, String tableName);
	
	public MetadataServiceResponseDto getColumnMetadata(LasrClientCommunicationDto communicationDto, String catalogName, String schemaName, String tableName, String columnName);
	
}
