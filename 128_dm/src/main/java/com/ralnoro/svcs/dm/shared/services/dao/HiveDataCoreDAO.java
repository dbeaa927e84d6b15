package com.ralnoro.svcs.dm.shared.services.dao;

import com.ralnoro.svcs.dm.shared.services.dao.model.ColumnMetadata;
import com.ralnoro.svcs.dm.shared.services.dao.model.SupplementalTableMetadata;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.hive.service.cli.HiveSQLException;
import org.apache.log4j.Logger;

/**
 * A Hive specific implementation of the data core DAO.
 * 
 */
public class HiveDataCoreDAO extends DMDataCoreDAO {

	private static final Logger logger = Logger.getLogger(HiveDataCoreDAO.class);
	private static final String SHOW_TABLE_QUERY = "SHOW TABLE EXTENDED IN %0$s LIKE `*`";
	private static final String SHOW_SINGLE_TABLE_QUERY = "DESCRIBE FORMATTED %0$s";
	private static final int TABLEDEF_COL_TABLE_NAME = 3; 
	private static final int TABLEDEF_COL_TABLE_SCHEMA = 2; 
	private static final int TABLEDEF_COL_TABLE_CAT = 1;
	private static final int TABLEDEF_COL_COLUMN_NAME = 4; 
	private static final int TABLEDEF_COL_DATA_TYPE = 5; 
	private static final int TABLEDEF_COL_TYPE_NAME = 6; 
	private static final int TABLEDEF_COL_COLUMN_SIZE = 7; 
	private static final int TABLEDEF_COL_DECIMAL_DIGITS = 9; 
	private static final int TABLEDEF_COL_NULLABLE = 11; 
	private static final int TABLEDEF_COL_REMARKS = 12; 
	private static final int TABLEDEF_COL_IS_AUTOINCREMENT = 23;

	
	/**
	 * Constructor.
	 */
	public HiveDataCoreDAO() {
		// calls the parent constructor
		super();
	}

	/**
	 * Returns the table metadata for a table in the database. The metadata will
	 * include the column definitions.
	 * <p>
	 * If the database does not support schemas and/or catalogs then the
	 * corresponding parameter can be null.
	 * </p>
	 * 
	 * @param ds
	 *            The data source for the database.
	 * @param catalog
	 *            The database catalog, can be null.
	 * @param schema
	 *            The database schema, can be null.
	 * @param table
	 *            The name of the table to retrieve.
	 * @return An table metadata object.
	 * @throws FederationDataException 
	 */
	@Override
	public TableMetadata getTableMetadata(DataSource ds, String catalog, String schema, String table) throws FederationDataException {
		TableMetadata returnValue = null;
		if( null != table ) {
			Connection conn = null;
			ResultSet rs = null;
			Statement state = null;
			try {
				conn = ds.getConnection();
				if( null != conn ) {
					/* Limit the number of returned rows -
					 * the number is in a setting.
					 */
					state = conn.createStatement();
					setMaximumnNumberOfReturnRows(state);
					DatabaseMetaData dbmd = conn.getMetaData();
					// read the column definitions of the table from the database metadata
					rs = dbmd.getColumns(catalog, schema, table, null );
					if( null != rs ) {
						returnValue = getTableMetadataFromDatabaseMetadata(rs);
					}
					attemptCloseConnection(conn, rs, state);
					rs = null;
					state = null;
					conn = null;
				}
			} catch (SQLException ex) {
				logger.error(ex.getLocalizedMessage(), ex);
				throw new FederationDataException(ex);
			} finally {
				closeConnection(conn, rs, state);
			}
		}
		if(null != returnValue) {
			returnValue.setCatalog(catalog);
			returnValue.setSchema(schema);
			returnValue.setName(table);
		}
		return returnValue;
	}
	
	/**
	 * Utility method to get the metadata from a result set.
	 * @param rs The result set.
	 * @return The table metadata description.
	 * @throws SQLException 
	 */
	private TableMetadata getTableMetadataFromDatabaseMetadata(ResultSet rs) throws SQLException {
		TableMetadata returnValue = _dataModelFactory.createTableMetadata();
		if( null == rs ) {
			return returnValue;
		}
		int i=0;
		while( rs.next() ) {
			if( 0 == i ) {
				try {
					returnValue.setCatalog(rs.getString(TABLEDEF_COL_TABLE_CAT));			
				} catch( SQLException ex ) {
					_logger.warn("Caught default exception", ex);
				}
				try {
					returnValue.setSchema(rs.getString(TABLEDEF_COL_TABLE_SCHEMA));
				} catch( SQLException ex ) {
					_logger.warn("Caught default exception", ex);
				}
				try {
					returnValue.setName(rs.getString(TABLEDEF_COL_TABLE_NAME));
				} catch( SQLException ex ) {
					_logger.warn("Caught default exception", ex);
				}
			}
			ColumnMetadata column = new ColumnMetadata();
			try {
				column.setName(rs.getString(TABLEDEF_COL_COLUMN_NAME));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				column.setType(rs.getInt(TABLEDEF_COL_DATA_TYPE));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				column.setIsNullable(rs.getInt(TABLEDEF_COL_NULLABLE));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				column.setTypeName(rs.getString(TABLEDEF_COL_TYPE_NAME));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				int colSize = rs.getInt(TABLEDEF_COL_COLUMN_SIZE);
				column.setPrecision(colSize);
				column.setDisplaySize(colSize);
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				column.setScale(rs.getInt(TABLEDEF_COL_DECIMAL_DIGITS));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			// label the same as the name
			try {
				column.setLabel(rs.getString(TABLEDEF_COL_COLUMN_NAME));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				column.setDescription(rs.getString(TABLEDEF_COL_REMARKS));
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			try {
				if( rs.getString(TABLEDEF_COL_IS_AUTOINCREMENT).compareToIgnoreCase("YES") == 0 ) {
					column.setAutoIncrement(true);
				} else if( rs.getString(TABLEDEF_COL_IS_AUTOINCREMENT).compareToIgnoreCase("NO") == 0 ) {
					column.setAutoIncrement(false);
				}
			} catch( SQLException ex ) {
				_logger.warn("Caught default exception", ex);
			}
			returnValue.addColumnMetadata(column);
			i++;
		}
		// set the total column count of the table metadata object
		returnValue.setColumnCount(i);
		return returnValue;
	}

	/**
	 * Returns the table data for the table.
	 * 
	 * @param ds
	 *            The data source for the database.
	 * @param catalog
	 *            The database catalog, can be null.
	 * @param schema
	 *            The database schema, can be null.
	 * @param table
	 *            The name of the table to retrieve.
	 * @param types
	 *            The type of table to obtain. 
	 * @param limit
	 *            The maximum number of rows to select; 0 or less for no limit clause.
	 * @param where
	 *            An optional clause appended to the query, can be null.
	 * @return The table data for the table.
	 * @throws FederationDataException 
	 */
	@Override
	public TableData getTableData(DataSource ds, String catalog, String schema, String table, String[] types,
			int limit, String where) throws FederationDataException {
		TableData returnValue = _dataModelFactory.createTableData();
		// use the table definition to set the table part of the returned data
		TableDefinition tableDef = getTable(ds, catalog, schema, table, types, null, null);
		returnValue.setDefinition(tableDef);

		// Obtain the table data and set it in the returned value
		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;
		try {
			conn = ds.getConnection();
			if( null != conn ) {
				/* Limit the number of returned rows -
				 * the number is in a setting.
				 */
				state = conn.createStatement();
				setMaximumnNumberOfReturnRows(state);
				rs = state.executeQuery(generateTableQueryString(catalog, schema, table, limit, where));
				TableMetadata tm = getTableMetadata(ds, catalog, schema, table);
				this.populateTableData(rs, tm, returnValue);
				returnValue.setWarnings(state.getWarnings());
				attemptCloseConnection(conn, rs, state);
				rs = null;
				state = null;
				conn = null;
			}
		} catch( HiveSQLException hex ) {
			returnValue.setFailure(true);
			returnValue.setReturnCode(hex.getErrorCode());
			returnValue.setSQLState(hex.getSQLState());
			returnValue.setErrorMessage(hex.getMessage());
			logger.error(hex.getLocalizedMessage(), hex);
			throw new FederationDataException(hex.getLocalizedMessage());
		} catch (SQLException ex) {
			returnValue.setFailure(true);
			returnValue.setReturnCode(ex.getErrorCode());
			returnValue.setSQLState(ex.getSQLState());
			returnValue.setErrorMessage(ex.getMessage());
			logger.error(ex.getLocalizedMessage(), ex);
			throw new FederationDataException(ex);
		} finally {
			closeConnection(conn, rs, state);
		}
		return returnValue;	
	}
	
	/**
	 * Returns a list of supplemental metadata about all of the tables in a schema
	 *
	 * @param dataSource
	 *            The data source for the database.
	 * @param catalogName
	 *            The database catalog, can be null.
	 * @param schemaName
	 *            The database schema, can be null.
	 * @return The supplemental metadata for a tables in a schema.
	 */
	@Override
	public Map<String, SupplementalTableMetadata> getSupplementalTableMetadata(
			DataSource dataSource, String catalogName, String schemaName) {

		ResultDefinition showTablesResult = executeSQL(dataSource,String.format(SHOW_TABLE_QUERY, quoteHiveIdentifier(schemaName)), 0);
		Map<String, SupplementalTableMetadata> supplementalTableMetadata = getTableInfoFromResultDefinition(showTablesResult);
		return supplementalTableMetadata;
	}
	
	/**
	 * Returns supplemental metadata about a table
	 *
	 * @param dataSource
	 *            The data source for the database.
	 * @param catalogName
	 *            The database catalog, can be null.
	 * @param schemaName
	 *            The database schema, can be null.
	 * @param tableName
	 *            The name of the table to retrieve.
	 * @return The supplemental metadata for a single table.
	 */
	@Override
	public SupplementalTableMetadata getSupplementalTableMetadata(
			DataSource dataSource, String catalogName, String schemaName,
			String tableName) {
		
		if (dataSource == null) { return null; }

		StringBuilder sb = new StringBuilder();
		if (catalogName != null) { sb.append(quoteHiveIdentifier(catalogName)); }
		if (schemaName != null) {
			if (sb.length() > 0) { sb.append("."); }
			sb.append(quoteHiveIdentifier(schemaName));
		}
		if (tableName != null) {
			if (sb.length() > 0) { sb.append("."); }
			sb.append(quoteHiveIdentifier(tableName));
		}

		String fullyQualifiedTableName = sb.toString();
		
		ResultDefinition showTableResult = executeSQL(dataSource, String.format(SHOW_SINGLE_TABLE_QUERY, fullyQualifiedTableName), null, null);
		return getSupplementalTableMetadataFromResultDefinition(showTableResult, tableName);
	}
	
	/**
	 * Extract the supplemental table metadata from the results of the "DESCRIBE FORMATTED <table>" command
	 * @param showTablesResult
	 * @param tableName
	 * @return supplementalTableMetadata
	 */
	private SupplementalTableMetadata getSupplementalTableMetadataFromResultDefinition (ResultDefinition showTablesResult, String tableName) {

		if (showTablesResult == null || showTablesResult.isFailure()) { return null; }
		
		String LOCATION = "Location:";
		String MODIFIED = "LastAccessTime:";
		String UNKNOWN = "UNKNOWN";
		String INPUT    = "InputFormat:";
		String OUTPUT   = "OutputFormat:";

		// Obtain the list of results
		List<ResultItemDefinition> resultItems = showTablesResult.getResultItems();

		SupplementalTableMetadata current = null;

		for (ResultItemDefinition resultItemDef : resultItems) {
			// Iterate through the rows
			TableData tableData = resultItemDef.getTableData();
			List<Object[]> rows = tableData.getRows();

			for (Object[] rowObj : rows) {
				if( rowObj.length >= 1 ) {
					String propertyName = (String) rowObj[0];
					propertyName = propertyName.trim();
					String propertyValue = (String) rowObj[1];

					if( null == current ) {
						current = new SupplementalTableMetadata();
						current.setTableName(tableName);
					}
					if (propertyName.equalsIgnoreCase(LOCATION)) {
						current.setLocation(propertyValue);
					} else if (propertyName.equalsIgnoreCase(MODIFIED) && !propertyValue.contains(UNKNOWN)) {
						try {
							Date modified = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(propertyValue.trim());
							current.setModifiedDate(modified);
						} catch (ParseException ex) {
							logger.warn("Could not read last access time: " + propertyValue, ex);
						}
					} else if (propertyName.equalsIgnoreCase(INPUT)) {
						current.setInputFormat(propertyValue);
					} else if (propertyName.equalsIgnoreCase(OUTPUT)) {
						current.setOutputFormat(propertyValue);
					}
				}
			}
		}
			
		return current;
	}

	/**
	 * Extract the supplemental table metadata from a set of return results.
	 * @param showTablesResult Table result definitions.
	 * @return The supplemental metadata keyed by table name, or null if there is no successful result.
	 */
	private Map<String, SupplementalTableMetadata> getTableInfoFromResultDefinition (ResultDefinition showTablesResult) {

		if (showTablesResult == null || showTablesResult.isFailure()) { return null; }

		HashMap<String, SupplementalTableMetadata> result = new HashMap<String, SupplementalTableMetadata>();
		String LOCATION = "location";
		String NAME     = "tableName";
		String MODIFIED = "lastUpdateTime";
		String UNKNOWN = "unknown";
		String INPUT    = "inputformat";
		String OUTPUT   = "outputformat";

		// Obtain the list of results
		List<ResultItemDefinition> resultItems = showTablesResult.getResultItems();
		
		for (ResultItemDefinition resultItemDef : resultItems) {
			// Iterate through the rows
			TableData tableData = resultItemDef.getTableData();
			List<Object[]> rows = tableData.getRows();

			SupplementalTableMetadata current = null;

			for (Object[] rowObj : rows) {
				if( rowObj.length >= 1 ) {
					String rowValue = (String) rowObj[0];
					String[] rowValueSplit = rowValue.split(":",2);
					if (rowValueSplit.length == 2) {
						String propertyName = rowValueSplit[0];
						String propertyValue = rowValueSplit[1];
						if (propertyName.equals(NAME)) {
							if (current != null) { result.put(current.getTableName(), current); }
							current = new SupplementalTableMetadata();
							current.setTableName(propertyValue);
						}
						else if (propertyName.equals(LOCATION) && current != null) { current.setLocation(propertyValue); }
						else if (propertyName.equals(MODIFIED) && !propertyValue.equals(UNKNOWN) && current != null) { 
							long timestamp = Long.parseLong(propertyValue);
							Calendar c = Calendar.getInstance();
							c.setTimeInMillis(timestamp);
							current.setModifiedDate(c.getTime());
						}
						else if (propertyName.equals(INPUT) && current != null) { current.setInputFormat(propertyValue); }
						else if (propertyName.equals(OUTPUT) && current != null) { current.setOutputFormat(propertyValue); }
					}
				}
			}
			
			if (current != null) { result.put(current.getTableName(), current); }
		}
			
		return result;
	}

	/**
	 * Builds the select statement for a table, appending the optional clause
	 * and a Hive "limit" clause when a positive limit is given.
	 */
	@Override
	protected String generateTableQueryString(String catalog, String schema,
			String table, int limit, String where) {
		String tableStr = getTableDisplayName(quoteHiveIdentifier(catalog), quoteHiveIdentifier(schema), quoteHiveIdentifier(table));
		String result = "select * from " + tableStr + "";
		if (where != null) {
			result = result + " " + where;
		}
		if( limit > 0 ) {
			result = result + " limit " + limit;
		}
		return result;
	}

	/**
	 * Encloses a Hive identifier in back ticks, doubling any embedded back tick.
	 */
	private static String quoteHiveIdentifier(String name) {
		if (name == null || name.isEmpty()) {
			return name;
		}
		return "`" + name.replace("`", "``") + "`";
	}
	
	/**
	 * Utility method to obtain the data from the result set.
	 * 
	 * @param rs The result set to process.
	 * @param tm The table metadata related to the data.
	 * @param data The table data object to populate.
	 * @throws SQLException
	 */
	private void populateTableData(ResultSet rs, TableMetadata tm, TableData data) throws SQLException {
		data.setMetadata(tm);
		while( rs.next() ) {
			Object[] row = new Object[tm.getColumnCount()];
			for (int i = 1; i <= tm.getColumnCount(); i++) {
				row[i-1] = rs.getObject(i);
			}
			data.addDataRow(row);
		}
	}

}
