package com.ralnoro.svcs.dm.shared.services.dao;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.List;

/**
 * The interface for the implicit data service Data Access Object implementation.
 * 
 * This interface contains the accessor methods for the database connection
 * metadata.
 * 
 * 
 */
public interface IDataServiceDAO<T extends DataServiceServerInterface> {

	/**
	 * Obtain a list of all tables from the database. It can be further restricted to specific catalogs.
	 * If the DBMS does not support catalogs then it can be <code>null</code>.
	 * It can alternatively be further restricted to both catalogs and schemas.
	 * If the DBMS does not support schemas then it can be <code>null</code>.
	 * 
	 * @param catalog
	 *            The starting catalog to select from.
	 * @param schema
	 *            The starting schema to select from.
	 * @param refreshExtendedInformation
	 *            Refresh the extended information to any of the tables in the schema and/or catalog.
	 * @return Returns a list of tables definitions from the database.
	 */
	public abstract List<Table> getTableDefinitions(Catalog catalog, Schema schema, boolean refreshExtendedInformation)
			throws InternalServerErrorException;
	
	/**
	 * Get the extended table information for a single table.
	 * 
	 * @param tableDef
	 *            The table definition the extended information is to be added to.
	 * @return The source table definition object, now with extended information.
	 */
	public abstract Table getExtendedTableDefinition(Table tableDef)
			throws InternalServerErrorException;

	/**
	 * Obtain a list of all schemas from the data source for the database.
	 * This can be further restricted to specific catalogs.
	 * If the DBMS does not support catalogs then it can be <code>null</code>.
	 * 
	 * @param server The JDBC server representation (DMServer or DSP server).
	 * @param catalog
	 *            The starting catalog to select from.
	 * @param includeExtendedInformation
	 *            Whether the returned list should contain extended information
	 *            about the source.
	 * @return Returns a list of schema definitions retrieved from the database.
	 */
	public abstract List<Schema> getSchemas(T server, Catalog catalog, boolean includeExtendedInformation)
			throws InternalServerErrorException;

	/**
	 * Obtain a list of all schemas from the data source for the database in all catalogs.
	 * 
	 * @return Returns a list of schema definitions retrieved from the database.
	 */
	public abstract List<Schema> getAllSchemas()
			throws InternalServerErrorException;

	/**
	 * Obtain a list of all catalogs from the data source for the database.
	 * 
	 * @param server The JDBC server representation (DMServer or DSP server).
	 * @return Returns a list of catalog definitions retrieved from the database.
	 */
	public abstract List<Catalog> getCatalogs(T server)
			throws InternalServerErrorException;

	/**
	 * Obtain a list of all catalogs from the data source for the database.
	 * 
	 * @return Returns a list of catalog definitions retrieved from the database.
	 */
	public abstract List<Catalog> getAllCatalogs()
			throws InternalServerErrorException;

	/**
	 * Returns the table metadata for a particular table.
	 * The metadata will include the column definitions.
	 * 
	 * @param table
	 *            The table to retrieve.
	 * @return Returns an table metadata object.
	 */
	public abstract TableMeta getTableMetadata(Table table)
			throws InternalServerErrorException;

	/**
	 * Returns the table data held in a database table. 
	 * 
	 * @param table
	 *            The table to retrieve data from.
	 * @param limit
	 *            The limiting number of records to return.
	 * @return The table data for the table.
	 */
	public abstract ResultItemData getTableContents(Table table, int limit)
			throws InternalServerErrorException;

	/**
	 * This will return the component resource location for a specific component resource.
	 * @return The fully qualified location of the component resource.
	 */
	public abstract String getResourcePath(String bundleName, String resourceName)
			throws InternalServerErrorException;

	public abstract ResultItemData getTableContents(Table table, int limit,
			String string);

	public abstract ResultItemData getTableContents(Table table, int limit,
			Expression where) throws InternalServerErrorException;

	public abstract void dropTable(Table tableToDrop)
			throws InternalServerErrorException;

	public abstract boolean supportsCatalogs(T server);

	public abstract boolean supportsSchemas(T server);
	
	/**
	 * Obtain a DataSourceMeta from a server or schema name
	 * @param name
	 */
	public abstract DataSourceMeta getDataSource(String name);

}
