/*
 * Defines data access against catalogs, schemas and tables: listing their definitions, fetching
 * metadata and row contents, dropping tables, and asking whether a server supports catalogs or
 * schemas. Almost every method reports failure with InternalServerErrorException; dropTable uses
 * DBMSDataServiceException instead.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.List;

public interface DataServiceInterface
{
    public List<Table> getTableDefinitions(Catalog catalog, Schema schema) throws InternalServerErrorException;
    
    /**
     * Same as the two-argument form, with a flag that asks for the table list to be refreshed.
     */
    public List<Table> getTableDefinitions(Catalog catalog, Schema schema,boolean forceTableRefresh) throws InternalServerErrorException;
    
    /**
     * This method takes an existing table definition and returns a copy of that definition with present column definitions as well as any available metadata that has not yet
     * been set.  Does nothing if the incoming table definition already has all extended metadata set
     * 
     * @param baseTable
     * @return
     * @throws InternalServerErrorException
     */
    public Table getExtendedTableDefinition(Table baseTable) throws InternalServerErrorException;
    
    /**
     * Scoped to one server and catalog, with a refresh flag; getAllSchemas takes no scope at all.
     */
    public List<Schema> getSchemas(DataServiceServerInterface server, Catalog catalog, boolean forceSchemaRefresh) throws InternalServerErrorException;
    
    public List<Schema> getAllSchemas() throws InternalServerErrorException;
    
    /**
     * getCatalogs is scoped to one server, while getAllCatalogs takes no server.
     */
    public List<Catalog> getCatalogs(DataServiceServerInterface server) throws InternalServerErrorException;

    public List<Catalog> getAllCatalogs() throws InternalServerErrorException;
    
    public TableMeta getTableMetadata(Table table) throws InternalServerErrorException;
    
    /**
     * Each of the three overloads takes a row limit. They differ only in whether no filter, a raw
     * where-clause string or an Expression filter is applied.
     */
    public ResultItemData getTableContents(Table table, int maxRows) throws InternalServerErrorException;
    
    public ResultItemData getTableContents(Table table, int maxRows, String whereClause) throws InternalServerErrorException;
    
    public ResultItemData getTableContents(Table table, int maxRows, Expression filter) throws InternalServerErrorException;
    
    /**
     * The only method here that declares DBMSDataServiceException rather than
     * InternalServerErrorException.
     */
    public void dropTable(Table table) throws DBMSDataServiceException;
    
    /**
     * Returns the path as a String built from server and datasource ids, not as an IResourcePath.
     */
    public String getResourcePath(String serverId, String datasourceId) throws InternalServerErrorException;
    
    /**
     * Callers can use these two checks to decide whether the catalog and schema arguments of the
     * other methods apply to a given server.
     */
    public boolean supportsCatalogs(DataServiceServerInterface serverInfo) throws InternalServerErrorException;
    
    public boolean supportsSchemas(DataServiceServerInterface serverInfo) throws InternalServerErrorException;
}
