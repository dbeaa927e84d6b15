/*
 * Declares the operations every DBMS data service offers, parameterised by its server interface
 * type: browsing catalogs, schemas and tables, reading table metadata and rows, dropping tables,
 * building resource paths and reporting catalog and schema support. Most methods report failures
 * as InternalServerErrorException, while dropTable uses DBMSDataServiceException and the support
 * checks and getDataSource declare none.
 */
package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.List;

/**
 * Defines an API that is supported by all DBMS data services.
 *
 *
 * @param <T>
 *            The specialized data service server interface.
 */
public interface IDBMSDataService<T extends DataServiceServerInterface> {

    public List<Table> getTableDefinitions(Catalog catalog, Schema schema) throws InternalServerErrorException;

    public List<Table> getTableDefinitions(Catalog catalog, Schema schema,
                                           boolean refresh) throws InternalServerErrorException;

    public Table getExtendedTableDefinition(Table table) throws InternalServerErrorException;

    /**
     * Scoped to one server and catalog, whereas getAllSchemas and getAllCatalogs take no
     * arguments.
     */
    public List<Schema> getSchemas(T server, Catalog catalog, boolean refresh) throws InternalServerErrorException;

    public List<Schema> getAllSchemas() throws InternalServerErrorException;

    public List<Catalog> getCatalogs(T server) throws InternalServerErrorException;

    public List<Catalog> getAllCatalogs() throws InternalServerErrorException;

    public TableMeta getTableMetadata(Table table) throws InternalServerErrorException;

    /**
     * The three overloads differ only in the filter: none, a parsed Expression of the kind
     * WhereVisitor turns into SQL, or a ready where clause string.
     */
    public ResultItemData getTableContents(Table table, int limit) throws InternalServerErrorException;

    public ResultItemData getTableContents(Table table, int limit, Expression whereExpression) throws InternalServerErrorException;

    public ResultItemData getTableContents(Table table, int limit, String whereClause) throws InternalServerErrorException;

    public void dropTable(Table table) throws DBMSDataServiceException;

    public String getResourcePath(String parentPath, String name) throws InternalServerErrorException;

    /**
     * Let a caller ask, per server, whether catalogs and schemas apply before browsing by them.
     */
    public boolean supportsCatalogs(T server);

    public boolean supportsSchemas(T server);

    public DataSourceMeta getDataSource(String name);

}
