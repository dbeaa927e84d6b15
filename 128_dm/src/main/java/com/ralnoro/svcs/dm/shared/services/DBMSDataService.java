/*
 * Serves catalog, schema and table listings, table content and metadata reads, table drops and
 * data-source lookups for DataServiceServerInterface servers by handing each call unchanged to one
 * injected DAO. The class keeps no state besides that DAO reference, so setDataServiceDAO must run
 * before any other method, and results and exceptions, including empty lists or nulls, come
 * straight from the DAO.
 */
package com.ralnoro.svcs.dm.shared.services;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.shared.services.dao.IDataServiceDAO;
import com.ralnoro.svcs.dm.shared.spi.IDBMSDataService;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.List;

public class DBMSDataService implements IDBMSDataService<DataServiceServerInterface>
{
    /**
     * Stays null until setDataServiceDAO is called, so any earlier call fails with a
     * NullPointerException. The lower-bounded wildcard admits a DAO typed for
     * DataServiceServerInterface or any supertype of it, which is enough because this class only
     * passes DataServiceServerInterface values in.
     */
    private IDataServiceDAO<? super DataServiceServerInterface> dataserviceDAO;
    @Override
    public boolean supportsCatalogs(final DataServiceServerInterface server)
    {
        return dataserviceDAO.supportsCatalogs(server);
    }

    @Override
    public boolean supportsSchemas(final DataServiceServerInterface server)
    {
        return dataserviceDAO.supportsSchemas(server);
    }

    /**
     * Replaces the DAO outright; a null argument is stored as is and makes every later call fail.
     */
    public void setDataServiceDAO(final IDataServiceDAO<? super DataServiceServerInterface> dataServiceDAO)
    {
        dataserviceDAO = dataServiceDAO;
    }

    @Override
    public List<Catalog> getAllCatalogs() throws InternalServerErrorException
    {
        return dataserviceDAO.getAllCatalogs();
    }

    @Override
    public List<Schema> getAllSchemas() throws InternalServerErrorException
    {
        return dataserviceDAO.getAllSchemas();
    }

    @Override
    public List<Catalog> getCatalogs(final DataServiceServerInterface server) throws InternalServerErrorException
    {
        return dataserviceDAO.getCatalogs(server);
    }

    /**
     * skipSchemaDescription is forwarded untouched, so whether descriptions are omitted is decided
     * by the DAO.
     */
    @Override
    public List<Schema> getSchemas(final DataServiceServerInterface server, final Catalog catalog, final boolean skipSchemaDescription)
                                                                                                                                throws InternalServerErrorException
    {
        return dataserviceDAO.getSchemas(server, catalog, skipSchemaDescription);
    }

    /**
     * Unfiltered read: no where argument is passed, and row selection is left to the DAO's
     * two-argument overload.
     */
    public ResultItemData getTableContents(final Table table, final int limit) throws InternalServerErrorException
    {
        return dataserviceDAO.getTableContents(table, limit);
    }

    /**
     * The where clause stays a raw string here; the Expression overload below passes a parsed
     * expression instead, and each goes to the matching DAO overload.
     */
    @Override
    public ResultItemData getTableContents(final Table table, final int limit, final String where) throws InternalServerErrorException
    {
        return dataserviceDAO.getTableContents(table, limit, where);
    }

    /**
     * Shortcut that always asks for extended metadata by passing true to the three-argument
     * overload.
     */
    public List<Table> getTableDefinitions(final Catalog catalog, final Schema schema) throws InternalServerErrorException
    {
        return getTableDefinitions(catalog, schema, true);
    }

    @Override
    public Table getExtendedTableDefinition(final Table table) throws InternalServerErrorException
    {
        return dataserviceDAO.getExtendedTableDefinition(table);
    }

    @Override
    public TableMeta getTableMetadata(final Table definition) throws InternalServerErrorException
    {
        return dataserviceDAO.getTableMetadata(definition);
    }

    @Override
    public String getResourcePath(final String schema, final String table) throws InternalServerErrorException
    {
        return dataserviceDAO.getResourcePath(schema, table);
    }

    @Override
    public ResultItemData getTableContents(final Table table, final int limit, final Expression where) throws InternalServerErrorException
    {
        return dataserviceDAO.getTableContents(table, limit, where);
    }

    /**
     * Failures surface as DBMSDataServiceException rather than InternalServerErrorException, as
     * thrown by the DAO.
     */
    @Override
    public void dropTable(final Table table) throws DBMSDataServiceException
    {
        dataserviceDAO.dropTable(table);
    }

    /**
     * Declares no checked exception; whatever the DAO returns for the server id, null included,
     * reaches the caller.
     */
    @Override
    public DataSourceMeta getDataSource(final String serverId)
    {
        return dataserviceDAO.getDataSource(serverId);
    }

    @Override
    public List<Table> getTableDefinitions(final Catalog catalog, final Schema schema, final boolean getExtendedMetadata)
                                                                                                                         throws InternalServerErrorException
    {
        return dataserviceDAO.getTableDefinitions(catalog, schema, getExtendedMetadata);
    }
}
