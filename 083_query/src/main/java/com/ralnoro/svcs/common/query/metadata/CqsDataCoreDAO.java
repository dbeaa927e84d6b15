/*
 * Reads database metadata through JDBC for a data-source federation layer. getSchemas opens a
 * connection from a DataSource, lists the schemas of one catalog or of all catalogs, and turns
 * each row into a SchemaDefinition made by the inherited model factory. getTableMetadata and the
 * two populate methods work from a ResultSetMetaData instead, filling table and column model
 * objects one attribute at a time. Column attributes are read in a fixed order, the
 * ColumnDefinition fields first and then the extra ColumnMetadata fields. A driver call that fails
 * for one attribute is logged and skipped rather than ending the read.
 */
package com.ralnoro.svcs.common.query.metadata;

import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class CqsDataCoreDAO extends DataCoreDAO
{
	/** Column index of the catalog name in the schema result set */
	private static final int SCHEMADEF_COL_CATALOG = 2;
	
	//////////////////////////////////////////////////////////////////////////////
	// Constants
	//////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Column index of the schema name in the schema result set
	 */
	private static final int SCHEMADEF_COL_NAME = 1;
	
	/**
	 * Returns one SchemaDefinition per row of the driver's schema listing, in the driver's order.
	 * An empty list comes back when the metadata object is null, the schema query fails, or the
	 * result has no columns or rows. Failing to open the connection, read its metadata, count
	 * columns, advance the cursor or read a schema name throws FederationDataException. Failures
	 * in the schema query itself or in reading the catalog column are only logged as warnings.
	 */
	public List<SchemaDefinition> getSchemas(DataSource ds, String catalog) throws FederationDataException
	{
        List<SchemaDefinition> schemas = new ArrayList<SchemaDefinition>();
		Connection connection = null;
		ResultSet rs = null;
		try
		{
			DatabaseMetaData meta = null;
			try
			{
				connection = ds.getConnection();
			}
			catch (SQLException ex)
			{
				this._logger.error("Could not open connection for data source: " + ds, ex);
				throw new FederationDataException(ex);
			}
			
			try
			{
				meta = connection.getMetaData();
			}
			catch (SQLException ex)
			{
				this._logger.error("Could not get metadata from connection: " + connection + " for data source: " + ds, ex);
				throw new FederationDataException(ex);
			}
			
			if (meta != null)
			{
				// A null or empty catalog falls back to the no-argument getSchemas, which lists
				// the schemas of all catalogs. A non-empty catalog filters with a null schema
				// pattern, so every schema in that catalog is returned.
				if (null != catalog && catalog.length() != 0)
				{
					try
					{
						rs = meta.getSchemas(catalog, null);
					}
					catch (SQLException ex)
					{
						// The exception is swallowed and rs stays null, so no rows are read and
						// the method returns an empty list.
						this._logger.warn("Could not get schemas of catalog '" + catalog + "' from connection: " + connection + " for data source: " + ds, ex);
					}
				}
				else
				{
					try
					{
						rs = meta.getSchemas();
					}
					catch (SQLException ex)
					{
						this._logger.warn("Could not get schemas from connection: " + connection + " for data source: " + ds, ex);
					}
				}
				
				if (null != rs)
				{
					ResultSetMetaData rsMeta = null;
					try
					{
						rsMeta = rs.getMetaData();
					}
					catch (SQLException ex)
					{
						this._logger.warn("Could not get metadata about schemas from connection: " + connection + " for data source: " + ds, ex);
					}
					
					if (rsMeta != null)
					{
						int cols = 0;
						try
						{
							cols = rsMeta.getColumnCount();
						}
						catch (SQLException ex)
						{
							this._logger.error("Could not get count of columns from requested schema metadata for data source: " + ds, ex);
							throw new FederationDataException(ex);
						}
                       
						// A result with zero columns is treated as empty, and no row is read.
						if (cols > 0)
						{
							boolean next = false;
						    
							try
							{
							    next = rs.next();
							}
						    catch (SQLException ex)
							{
								this._logger.error("Could notread requested schema metadata for data source: " + ds, ex);
								throw new FederationDataException(ex);
							}
						    
							while (next)
							{
                                SchemaDefinition schema = this._dataModelFactory.createSchemaDefinition();
                                String schemaName;
								
								try
								{
								    schemaName = rs.getString(CqsDataCoreDAO.SCHEMADEF_COL_NAME);
								}
							    catch (SQLException ex)
								{
									this._logger.error("Could not get schema name from requested schema metadata for data source: " + ds, ex);
									throw new FederationDataException(ex);
								}
								
							    schema.setName(schemaName);
						    
							    // Guards index 2 for drivers whose schema listing carries only the
							    // name column; the catalog is then left unset on the definition.
							    if (cols > 1)
							    {
									try
									{
										String catalogName = rs.getString(CqsDataCoreDAO.SCHEMADEF_COL_CATALOG);
										schema.setCatalog(catalogName);
									}
									catch (SQLException ex)
									{
										// A failed catalog read does not drop the row: the schema
										// is still added, just without a catalog.
										this._logger.warn("Could not get catalog name from requested schema metadata for data source: " + ds + ". " + ex);
									}
							    }
						    
                                schemas.add(schema);
							    
								try
								{
								    next = rs.next();
								}
							    catch (SQLException ex)
								{
									this._logger.error("Could notread requested schema metadata for data source: " + ds, ex);
									throw new FederationDataException(ex);
								}
							}
						}
					}
				}
				
				// close resources
				try
				{
					// The normal-path close happens here, and a failure to close is only logged,
					// so the schemas already collected are still returned.
					attemptCloseConnection(connection, rs, null);
				}
				catch (SQLException ex)
				{
					this._logger.error("Could not property close connection and results resources for data source: " + ds, ex);
				}
				
				// Nulling both handles means the finally block passes nulls after a normal close.
				// It passes the live handles only when an exception, or a null metadata object,
				// bypassed the close above.
				rs = null;
				connection = null;
			}
		}
		finally
		{
			// close resources if still open
			closeConnection(connection, rs, null);
		}
        return schemas;
	}
	
	/**
	 * This method gets the column metadata from the ResultSet and populates a
	 * new TableMetadata object.
	 * 
	 * @param rs
	 * @return TableMetadata object populated with ColumnMetadata objects for
	 * each column in the ResultSet. Will be an empty object if the ResultSet
	 * parameter is null.
	 * @throws SQLException
	 */
	protected TableMetadata getTableMetadata(ResultSet rs)	throws SQLException
	{
		// The factory-made object is returned with no columns added when either the ResultSet or
		// its metadata is null.
		TableMetadata returnValue = this._dataModelFactory.createTableMetadata();
		if (null == rs)
		{
			return returnValue;
		}
		
		ResultSetMetaData rsMeta = rs.getMetaData();
		if (null == rsMeta)
		{
			return returnValue;
		}
		
		String tableName = "";
		
		int numCols = rsMeta.getColumnCount();
		returnValue.setColumnCount(rsMeta.getColumnCount());
		
		String catalog = "";
		String schema = "";
		ColumnMetadata colMeta;		
		// Catalog, schema and table name each take the first non-empty value seen across columns
		// 1..n. For example, if column 1 reports catalog "" and column 2 reports "SALES", catalog
		// becomes "SALES" and later columns are not asked.
		for (int i=1; i<=numCols; i++)
		{
			if (catalog.length() == 0)
			{
				try
				{
					catalog = rsMeta.getCatalogName(i);
				}
				catch (SQLException ex)
				{
					this._logger.debug("> rsMeta.getCatalogName(" + i + "): " + ex);
				}			
			}
			
			if (schema.length() == 0)
			{
				try
				{
					schema = rsMeta.getSchemaName(i);
				}
				catch (SQLException ex)
				{
					this._logger.debug("> rsMeta.getSchemaName(" + i + "): " + ex);
				}
			}	
			
			colMeta = buildColumnMetadata(rsMeta, i);
			returnValue.addColumnMetadata(colMeta);
			
			if (tableName.length() == 0)
			{
				try
				{
					tableName = rsMeta.getTableName(i);
				}
				catch (SQLException ex)
				{
					this._logger.debug("> rsMeta.getTableName(" + i + "): " + ex);
				}	
			}
		}
        
        // A name that is already set is kept. Otherwise a display name is built from the catalog,
        // schema and table found above, any of which may still be empty.
        if (!returnValue.isTableNameSet())
        {
            returnValue.setName(getTableDisplayName(catalog, schema, tableName));
        }
		
		return returnValue;
	}
	
	/**
	 * Method that sets the attributes in the ColumnMetadata object from the
	 * provided ResultSetMetaData and columIndex.
	 * 
	 * @param rsMeta
	 * @param columnIndex
	 * @param colMeta
	 * @throws SQLException
	 */	
	protected void populateColumnMetadata(ResultSetMetaData rsMeta, int columnIndex, ColumnMetadata colMeta) throws SQLException
	{
		// Shared ColumnDefinition attributes are filled first, then the flags that only
		// ColumnMetadata carries.
		populateColumnDefinition(rsMeta, columnIndex, colMeta);
		
		// Each attribute has its own try block, so a driver that rejects one call, such as
		// isAutoIncrement, still lets the remaining attributes be read. The rejected attribute
		// keeps whatever value colMeta already had.
		try
		{
			colMeta.setAutoIncrement(rsMeta.isAutoIncrement(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isAutoIncrement(" + columnIndex + "): " + ex);
		}		
		
		try
		{
			colMeta.setCaseSensitive(rsMeta.isCaseSensitive(columnIndex));          
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isCaseSensitive(" + columnIndex + "): " + ex);
		}
		
		// The empty-string default means setClassName is still called when getColumnClassName
		// throws.
		String columnClassName = "";
		try
		{
			columnClassName = rsMeta.getColumnClassName(columnIndex);
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getColumnClassName(" + columnIndex + "): " + ex);
		}
		colMeta.setClassName(columnClassName);
		
		try
		{
			colMeta.setCurrency(rsMeta.isCurrency(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isCurrency(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setDefinitelyWritable(rsMeta.isDefinitelyWritable(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isDefinitelyWritable(" + columnIndex + "): " + ex);
		}
		
		try
		{
			// The int code from ResultSetMetaData (columnNoNulls, columnNullable or
			// columnNullableUnknown) is passed through unchanged.
			colMeta.setIsNullable(rsMeta.isNullable(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isNullable(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setPrecision(rsMeta.getPrecision(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getPrecision(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setReadOnly(rsMeta.isReadOnly(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isReadOnly(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setScale(rsMeta.getScale(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getScale(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setSearchable(rsMeta.isSearchable(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isSearchable(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setSigned(rsMeta.isSigned(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isSigned(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colMeta.setWriteable(rsMeta.isWritable(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.isWritable(" + columnIndex + "): " + ex);
		}
	}
	
	/**
	 * Method that sets the attributes in the ColumnDefinition object from the
	 * provided ResultSetMetaData and columIndex.
	 * 
	 * @param rsMeta
	 * @param columnIndex
	 * @param colDef
	 * @throws SQLException
	 */	
	protected void populateColumnDefinition(ResultSetMetaData rsMeta, int columnIndex, ColumnDefinition colDef) throws SQLException
	{
		// Every SQLException is caught per attribute and logged at debug level, the same pattern
		// as populateColumnMetadata.
		try
		{
			colDef.setCatalogName(rsMeta.getCatalogName(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getCatalogName(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colDef.setDisplaySize(rsMeta.getColumnDisplaySize(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getColumnDisplaySize(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colDef.setLabel(rsMeta.getColumnLabel(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getColumnLabel(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colDef.setName(rsMeta.getColumnName(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getColumnName(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colDef.setSchemaName(rsMeta.getSchemaName(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getSchemaName(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colDef.setTableName(rsMeta.getTableName(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getTableName(" + columnIndex + "): " + ex);
		}
		
		try
		{
			// getColumnType yields a java.sql.Types code, stored as is alongside the
			// driver-specific type name below.
			colDef.setType(rsMeta.getColumnType(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getColumnType(" + columnIndex + "): " + ex);
		}
		
		try
		{
			colDef.setTypeName(rsMeta.getColumnTypeName(columnIndex));
		}
		catch (SQLException ex)
		{
			this._logger.debug("> rsMeta.getColumnTypeName(" + columnIndex + "): " + ex);
		}
	}
}
