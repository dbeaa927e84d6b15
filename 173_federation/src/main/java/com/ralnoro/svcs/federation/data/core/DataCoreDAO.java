package com.ralnoro.svcs.federation.data.core;

import com.ralnoro.svcs.federation.data.impl.dao.RB;
import com.ralnoro.svcs.federation.data.model.BaseResult;
import com.ralnoro.svcs.federation.data.model.BaseResultItemDefintion;
import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.DataModelFactory;
import com.ralnoro.svcs.federation.data.model.IDataModelFactory;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultGeneratedKeysDefintion;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.StringUtil;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataCoreDAO {

	/**
	 * System property holding the maximum number of rows fetched by a
	 * statement. A positive value replaces the default row limit, a value of
	 * zero or less turns the row limit off.
	 */
	public final static String BASEDAO_MAX_ROWS_FETCHED = "com.ralnoro.svcs.federation.data.MAX_ROWS_FETCHED";

	/**
	 * One-based column positions in DatabaseMetaData.getTables results, in JDBC order.
	 */
	private static final int TABLEDEF_COL_REF_GENERATION = 10;
	private static final int TABLEDEF_COL_SELF_REFERENCING_COL_NAME = 9;
	private static final int TABLEDEF_COL_TYPE_NAME = 8;
	private static final int TABLEDEF_COL_TYPE_SCHEMA = 7;
	private static final int TABLEDEF_COL_TYPE_CAT = 6;
	private static final int TABLEDEF_COL_REMARKS = 5;
	private static final int TABLEDEF_COL_TABLE_TYPE = 4;
	private static final int TABLEDEF_COL_TABLE_NAME = 3;
	private static final int TABLEDEF_COL_TABLE_SCHEMA = 2;
	private static final int TABLEDEF_COL_TABLE_CAT = 1;
	/**
	 * Positions in DatabaseMetaData.getSchemas results: TABLE_SCHEM first, then TABLE_CATALOG.
	 */
	private static final int SCHEMADEF_COL_CATALOG = 2;
	private static final int SCHEMADEF_COL_NAME = 1;

	/**
	 * Labels looked up in a DatabaseMetaData.getColumns row. A label the driver does not return
	 * leaves the matching field at its default.
	 */
	private static final String COLUMNDEF_SOURCE_DATA_TYPE = "SOURCE_DATA_TYPE";
	private static final String COLUMNDEF_DECIMAL_DIGITS = "DECIMAL_DIGITS";
	private static final String COLUMNDEF_COLUMN_SIZE = "COLUMN_SIZE";
	private static final String COLUMNDEF_TYPE_NAME = "TYPE_NAME";
	private static final String COLUMNDEF_DATA_TYPE = "DATA_TYPE";
	private static final String COLUMNDEF_COLUMN_NAME = "COLUMN_NAME";
	private static final String COLUMNDEF_TABLE_NAME = "TABLE_NAME";
	private static final String COLUMNDEF_TABLE_SCHEM = "TABLE_SCHEM";
	private static final String COLUMNDEF_TABLE_CAT = "TABLE_CAT";
	private static final String COLUMNDEF_IS_SIGNED = "IS_SIGNED";
	private static final String COLUMNDEF_IS_SEARCHABLE = "IS_SEARCHABLE";
	private static final String COLUMNDEF_IS_READONLY = "IS_READONLY";
	private static final String COLUMNDEF_IS_WRITABLE = "IS_WRITABLE";
	private static final String COLUMNDEF_IS_DEFINITELYWRITEABLE = "IS_DEFINITELYWRITEABLE";
	private static final String COLUMNDEF_IS_CASESENSITIVE = "IS_CASESENSITIVE";
	private static final String COLUMNDEF_IS_AUTOINCREMENT = "IS_AUTOINCREMENT";
	private static final String COLUMNDEF_NULLABLE = "NULLABLE";

	private static final int DEFAULT_ROW_LIMIT_SIZE = 10000;

	protected Logger _logger = LoggerFactory.getLogger(getClass());

	protected IDataModelFactory _dataModelFactory = new DataModelFactory();

	private boolean _limitNumberOfRowsReturned = true;
	private int _rowLimitSize = DEFAULT_ROW_LIMIT_SIZE;

	/**
	 * Creates a new DataCoreDAO object.
	 */
	public DataCoreDAO() {
		// The property is read once per instance, at construction. "500" limits fetches to 500
		// rows, "0" or "-1" turns limiting off, and unset or empty keeps 10000. A non-numeric
		// value throws NumberFormatException out of the constructor.
		String proValue = System.getProperty(BASEDAO_MAX_ROWS_FETCHED);

		if (null != proValue && proValue.length() > 0) {
			int newRowLimit = Integer.parseInt(proValue);

			if (newRowLimit > 0) {
				_rowLimitSize = newRowLimit;
			} else {
				_limitNumberOfRowsReturned = false;
			}
		}
	}

	/**
	 * Method getSchemaDisplayName.
	 * 
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param idQuoteString
	 *            String
	 * @return String
	 */
	protected String getSchemaDisplayName(String catalog, String schema, String idQuoteString) {
		String returnValue = "";

		// With a catalog, both parts are quoted and joined by a dot. For example, catalog c,
		// schema s and quote " give "c"."s".
		if (null != catalog && catalog.length() > 0) {
			returnValue = quoteIdentifier(catalog, idQuoteString) + "." + quoteIdentifier(schema, idQuoteString);
		} else if (null != schema && schema.length() > 0) {
			returnValue = quoteIdentifier(schema, idQuoteString);
		} else {
			// With no catalog and an empty or null schema, the schema value itself is returned, so
			// callers must handle both null and "".
			returnValue = schema;
		}

		return returnValue;
	}

	/**
	 * Encloses an identifier in the identifier quote string, doubling any
	 * quote characters it contains.
	 * 
	 * @param name
	 *            String
	 * @param idQuoteString
	 *            String
	 * @return String
	 */
	private String quoteIdentifier(String name, String idQuoteString) {
		// A null name, or a blank quote string, leaves the name unquoted. JDBC reports a single
		// space as the quote string when quoting is unsupported. Example: name a"b with quote "
		// gives "a""b".
		if (null == name || null == idQuoteString || idQuoteString.trim().isEmpty()) {
			return name;
		}
		return idQuoteString + name.replace(idQuoteString, idQuoteString + idQuoteString) + idQuoteString;
	}

	/**
	 * Method getTableDisplayName.
	 * 
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @return String
	 */
	protected String getTableDisplayName(String catalog, String schema, String table) {
		String returnValue = table;
		String schemaDisplay;
		// This overload always quotes with a double quote, whatever the driver's quote string is.
		schemaDisplay = getSchemaDisplayName(catalog, schema, "\"");
		if (null != schemaDisplay && schemaDisplay.length() > 0) {
			returnValue = schemaDisplay + "." + quoteIdentifier(table, "\"");
		} else {
			returnValue = quoteIdentifier(table, "\"");
		}
		return returnValue;
	}

	/**
	 * Method getTableDisplayName.
	 * 
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param idQuoteString
	 *            String
	 * @return String
	 */
	protected String getTableDisplayName(String catalog, String schema, String table, String idQuoteString) {
		String returnValue = table;
		String schemaDisplay;
		schemaDisplay = getSchemaDisplayName(catalog, schema, idQuoteString);
		String newTableName = quoteIdentifier(table, idQuoteString);
		if (null != schemaDisplay && schemaDisplay.length() > 0) {
			returnValue = schemaDisplay + "." + newTableName;
		} else {
			returnValue = newTableName;
		}
		return returnValue;
	}

	/**
	 * Escapes double quotes in a table name by doubling them.
	 * 
	 * @param table
	 *            String
	 * @return String
	 */
	private String checkTableForDoubleQuotes(String table) {
		String updatedTableName = table;
		if (table.contains("\"")) {
			updatedTableName = table.replace("\"", "\"\"");
		}
		return updatedTableName;
	}

	/**
	 * Method getTableMetadata.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param idQuoteString
	 *            String
	 * @return TableMetadata
	 * @throws SQLException
	 */
	protected TableMetadata getTableMetadata(ResultSet rs, String idQuoteString) throws SQLException {
		TableMetadata returnValue = _dataModelFactory.createTableMetadata();

		if (null == rs)
			return returnValue;

		ResultSetMetaData rsMeta = rs.getMetaData();
		if (null == rsMeta) {
			return returnValue;
		}

		String tableName = "";
		int numCols = rsMeta.getColumnCount();
		returnValue.setColumnCount(rsMeta.getColumnCount());
		String catalog = "";
		String schema = "";
		// Catalog, schema and table name are taken from the first column that reports a non-empty
		// value. A lookup failure on one column is only logged, so later columns are still tried.
		for (int i = 1; i <= numCols; i++) {
			if (catalog.length() == 0) {
				try {
					catalog = rsMeta.getCatalogName(i);
				} catch (SQLException ex) {
					_logger.warn("Caught default exception", ex);
				}
			}
			if (schema.length() == 0) {
				try {
					schema = rsMeta.getSchemaName(i);
				} catch (SQLException ex) {
					_logger.warn("Caught default exception", ex);
				}
			}

			ColumnMetadata colMeta = buildColumnMetadata(rsMeta, i);
			returnValue.addColumnMetadata(colMeta);

			if (tableName.length() == 0) {
				try {
					tableName = rsMeta.getTableName(i);
				} catch (SQLException ex) {
					_logger.warn("Caught default exception", ex);
				}
			}
		}

		// A name the metadata object already holds is kept. Otherwise the name is built from the
		// collected parts using the driver's quote string.
		if (!returnValue.isTableNameSet()) {
			returnValue.setName(getTableDisplayName(catalog, schema, tableName, idQuoteString));
		}

		return returnValue;
	}

	/**
	 * Method buildColumnMetadata.
	 * 
	 * @param rsMeta
	 *            ResultSetMetaData
	 * @param columnIndex
	 *            int
	 * @return ColumnMetadata
	 * @throws SQLException
	 */
	protected ColumnMetadata buildColumnMetadata(ResultSetMetaData rsMeta, int columnIndex) throws SQLException {
		ColumnMetadata colMeta = _dataModelFactory.createColumnMetadata();
		populateColumnMetadata(rsMeta, columnIndex, colMeta);
		return colMeta;
	}

	/**
	 * Method populateColumnMetadata.
	 * 
	 * @param rsMeta
	 *            ResultSetMetaData
	 * @param columnIndex
	 *            int
	 * @param colMeta
	 *            ColumnMetadata
	 * @throws SQLException
	 */
	protected void populateColumnMetadata(ResultSetMetaData rsMeta, int columnIndex, ColumnMetadata colMeta)
			throws SQLException {
		// ColumnMetadata is passed where a ColumnDefinition is expected, so the shared fields are
		// filled first and only the extra metadata fields follow.
		populateColumnDefinition(rsMeta, columnIndex, colMeta);
		String columnClassName = "";

		// Each property is read in its own try. An accessor the driver does not support leaves
		// only that property at its default.
		try {
			colMeta.setAutoIncrement(rsMeta.isAutoIncrement(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setCaseSensitive(rsMeta.isCaseSensitive(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			columnClassName = rsMeta.getColumnClassName(columnIndex);
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}
		// The class name stays "" when the driver cannot report it.
		colMeta.setClassName(columnClassName);

		try {
			colMeta.setCurrency(rsMeta.isCurrency(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setDefinitelyWritable(rsMeta.isDefinitelyWritable(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setIsNullable(rsMeta.isNullable(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setPrecision(rsMeta.getPrecision(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setReadOnly(rsMeta.isReadOnly(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setScale(rsMeta.getScale(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setSearchable(rsMeta.isSearchable(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setSigned(rsMeta.isSigned(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colMeta.setWriteable(rsMeta.isWritable(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}
	}

	/**
	 * Method buildColumnDefinition.
	 * 
	 * @param rsMeta
	 *            ResultSetMetaData
	 * @param columnIndex
	 *            int
	 * @return ColumnDefinition
	 * @throws SQLException
	 */
	protected ColumnDefinition buildColumnDefinition(ResultSetMetaData rsMeta, int columnIndex) throws SQLException {
		ColumnDefinition colDef = _dataModelFactory.createColumnDefinition();
		populateColumnDefinition(rsMeta, columnIndex, colDef);
		return colDef;
	}

	/**
	 * Method populateColumnDefinition.
	 * 
	 * @param rsMeta
	 *            ResultSetMetaData
	 * @param columnIndex
	 *            int
	 * @param colDef
	 *            ColumnDefinition
	 * @throws SQLException
	 */
	protected void populateColumnDefinition(ResultSetMetaData rsMeta, int columnIndex, ColumnDefinition colDef)
			throws SQLException {

		// Each property is read separately so that one failing accessor does not stop the rest
		// from being filled.
		try {
			colDef.setCatalogName(rsMeta.getCatalogName(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setDisplaySize(rsMeta.getColumnDisplaySize(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setLabel(rsMeta.getColumnLabel(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setName(rsMeta.getColumnName(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setSchemaName(rsMeta.getSchemaName(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setTableName(rsMeta.getTableName(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setType(rsMeta.getColumnType(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}

		try {
			colDef.setTypeName(rsMeta.getColumnTypeName(columnIndex));
		} catch (SQLException ex) {
			_logger.warn("UnableToGetMessage", ex);
		}
	}

	/**
	 * Method addResultSetSingleValueToList.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param objectList
	 *            List
	 * @throws SQLException
	 */
	protected void addResultSetSingleValueToList(ResultSet rs, List<String> objectList) throws SQLException {
		// Null arguments make this a no-op. The result set is read to the end but not closed, and
		// SQL NULL values are added as null entries.
		if (null == rs || null == objectList) {
			return;
		}
		while (rs.next()) {
			objectList.add(rs.getString(1));
		}
	}

	/**
	 * Method populateResultItem.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param ri
	 *            BaseResultItemDefintion
	 * @param idQuoteString
	 *            String
	 * @throws SQLException
	 */
	protected void populateResultItem(ResultSet rs, BaseResultItemDefintion ri, String idQuoteString)
			throws SQLException {
		TableMetadata tm = getTableMetadata(rs, idQuoteString);

		// An existing TableData on the item is reused, so new rows are added to it and its
		// metadata is set again.
		TableData data = ri.getTableData();

		if (null == data) {
			data = _dataModelFactory.createTableData();
			ri.setTableData(data);
		}

		populateTableData(rs, tm, data);
	}

	/**
	 * Copies all rows of the result set into the table data.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param tm
	 *            TableMetadata
	 * @param data
	 *            TableData
	 * @throws SQLException
	 */
	private void populateTableData(ResultSet rs, TableMetadata tm, TableData data) throws SQLException {
		data.setMetadata(tm);

		while (rs.next()) {
			// Each row array is sized from the metadata column count. Column i is stored at index
			// i - 1 as the driver's own object.
			Object[] row = new Object[tm.getColumnCount()];

			for (int i = 1; i <= tm.getColumnCount(); i++) {
				row[i - 1] = rs.getObject(i);
			}
			data.addDataRow(row);
		}
	}

	/**
	 * The rows of a result set that the caller opened, as a result of one item.
	 * 
	 * @param rs
	 *            ResultSet
	 * @return ResultDefinition
	 * @throws SQLException
	 */
	public ResultDefinition getResultFromResultSet(ResultSet rs) throws SQLException {
		ResultDefinition returnValue = _dataModelFactory.createResultDefinition();
		ResultItemDefinition item = _dataModelFactory.createResultItemDefinition();
		returnValue.getResultItems().add(item);
		populateResultItem(rs, item, null);
		return returnValue;
	}

	/**
	 * This method will execute a sql statement and return an instance of a
	 * result.
	 * 
	 * @param ds
	 *            DataSource
	 * @param sql
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return ResultDefinition
	 */
	public ResultDefinition executeSQL(DataSource ds, String sql, String user, String password) {
		ResultDefinition returnValue = _dataModelFactory.createResultDefinition();

		ResultItemDefinition ri1 = _dataModelFactory.createResultItemDefinition();

		returnValue.getResultItems().add(ri1);

		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;

		// Invalid SQL is rejected before any connection is opened. The item and the overall result
		// carry the same message and failure flag.
		if (StringUtil.isInvalidString(sql)) {
			ri1.setErrorMessage(RB.getStringResource("BaseDAO.UNABLE_TO_EXECUTE_CODE_WITH_NULL_OR_INVALID_INPUT.txt"));

			ri1.setFailure(true);
			returnValue.setErrorMessage(ri1.getErrorMessage());
			returnValue.setFailure(true);
			return returnValue;
		}

		try {
			conn = ds.getConnection(user, password);

			// A DataSource that returns a null connection is not reported as a failure. The result
			// keeps its single empty item.
			if (null != conn) {
				String idQuoteString = getIdentifierQuoteString(conn);

				state = conn.createStatement();

				setMaximumnNumberOfReturnRows(state);

				boolean bStateExecResult = state.execute(sql);

				rs = process(ri1, state, bStateExecResult, sql, idQuoteString);

				// Resources are closed here so that close failures reach the catch below. The
				// locals are nulled only after every close succeeded, so the finally block closes
				// just what is still open.
				attemptCloseConnection(conn, rs, state);
				rs = null;
				state = null;

				conn = null;
			}
		} catch (SQLException ex) {
			// Connection and execution failures are recorded on the overall result, not on the
			// first item.
			setResultErrorsFromExcpetion(returnValue, ex);

			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"),
					ex.getLocalizedMessage()), ex);
		} finally {
			closeConnection(conn, rs, state);
		}

		return returnValue;
	}

	/**
	 * Method setMaximumnNumberOfReturnRows.
	 * 
	 * @param state
	 *            Statement
	 * @throws SQLException
	 */
	protected void setMaximumnNumberOfReturnRows(Statement state) throws SQLException {
		// Statement.setMaxRows silently drops rows beyond the limit. With the default, a 25000-row
		// query returns only its first 10000 rows and raises no error.
		if (_limitNumberOfRowsReturned) {
			state.setMaxRows(_rowLimitSize);
		}
	}

	/**
	 * Method setResultErrorsFromExcpetion.
	 * 
	 * @param result
	 *            ResultDefinition
	 * @param ex
	 *            SQLException
	 */
	public void setResultErrorsFromExcpetion(ResultDefinition result, SQLException ex) {
		// A null result makes this a no-op. The exception must not be null.
		if (null == result) {
			return;
		}
		result.setFailure(true);
		result.setReturnCode(ex.getErrorCode());
		result.setSQLState(ex.getSQLState());
		result.setErrorMessage(ex.getMessage());
	}

	/**
	 * Method setResultErrorsFromException.
	 * 
	 * @param result
	 *            ResultItemDefinition
	 * @param ex
	 *            SQLException
	 */
	public void setResultErrorsFromException(ResultItemDefinition result, SQLException ex) {
		if (null == result) {
			return;
		}

		result.setFailure(true);
		result.setReturnCode(ex.getErrorCode());
		result.setSQLState(ex.getSQLState());
		result.setErrorMessage(ex.getMessage());
	}

	/**
	 * Any SQLException here, including a driver that does not implement getGeneratedKeys, is
	 * logged at debug level and swallowed. A key failure therefore never marks the statement's
	 * item as failed. The finally block closes the key set if populating it threw.
	 */
	private void processGeneratedKeys(ResultItemDefinition returnValue, Statement state, String idQuoteString)
			throws SQLException {
		if (state == null) {
			return;
		}
		ResultSet keyTable = null;
		try {
			keyTable = state.getGeneratedKeys();
			if (null != keyTable) {
				addGeneratedKeysToResult(returnValue, keyTable, idQuoteString);
				keyTable.close();
				keyTable = null;
			}
		} catch (SQLException ex) {
			_logger.debug("Assume unsupported operation of getGeneratedKeys from statement");
		} finally {
			if (null != keyTable) {
				keyTable.close();
			}
			keyTable = null;
		}
	}

	/**
	 * Method addGeneratedKeysToResult.
	 * 
	 * @param returnValue
	 *            ResultItemDefinition
	 * @param keyTable
	 *            ResultSet
	 * @param idQuoteString
	 *            String
	 * @throws SQLException
	 */
	private void addGeneratedKeysToResult(ResultItemDefinition returnValue, ResultSet keyTable, String idQuoteString)
			throws SQLException {
		ResultGeneratedKeysDefintion keysDef = _dataModelFactory.createResultGeneratedKeysDefintion();

		// The keys object is attached to the item before it is filled. A failure while reading
		// keys leaves a partly filled keys entry on the item.
		returnValue.setGeneratedKeys(keysDef);

		populateResultItem(keyTable, keysDef, idQuoteString);
	}

	/**
	 * This method will execute a sql statement and return an instance of a list
	 * of results.
	 * 
	 * @param ds
	 *            DataSource
	 * @param sql
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return BaseResult
	 */
	public BaseResult executeSQLMultiple(DataSource ds, String sql, String user, String password) {
		ResultDefinition returnValue = _dataModelFactory.createResultDefinition();

		ResultItemDefinition ri1 = _dataModelFactory.createResultItemDefinition();

		returnValue.getResultItems().add(ri1);

		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;

		if (StringUtil.isInvalidString(sql)) {

			ri1.setErrorMessage(RB.getStringResource("BaseDAO.UNABLE_TO_EXECUTE_CODE_WITH_NULL_OR_INVALID_INPUT.txt"));
			ri1.setFailure(true);
			returnValue.setErrorMessage(ri1.getErrorMessage());
			returnValue.setFailure(true);
			return returnValue;
		}

		try {
			conn = ds.getConnection(user, password);

			if (null != conn) {
				String idQuoteString = getIdentifierQuoteString(conn);

				state = conn.createStatement();

				setMaximumnNumberOfReturnRows(state);

				boolean bStateExecResult = state.execute(sql);

				// processMultiple appends one further item per additional result the SQL produces,
				// after ri1.
				rs = processMultiple(returnValue, ri1, state, bStateExecResult, sql, idQuoteString);

				attemptCloseConnection(conn, rs, state);
				rs = null;
				state = null;

				conn = null;
			}
		} catch (SQLException ex) {
			setResultErrorsFromExcpetion(returnValue, ex);

			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"),
					ex.getLocalizedMessage()), ex);
		} finally {
			closeConnection(conn, rs, state);
		}

		return returnValue;
	}

	/**
	 * This method will execute a sql statement and return an instance of a list
	 * of results.
	 * 
	 * @param ds
	 *            DataSource
	 * @param sqlStatements
	 *            List
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return ResultDefinition
	 * @deprecated use method <code>executeSQLMultiple(DataSource ds,
	 *             List<String> sqlStatements, boolean stopOnFailure, String user,
	 *             String password)</code> instead
	 */
	@Deprecated
	public ResultDefinition executeSQLMultiple(DataSource ds, List<String> sqlStatements, String user,
			String password) {
		// Delegates with stopOnFailure false, so an invalid entry does not stop later entries from
		// running.
		return executeSQLMultiple(ds, sqlStatements, false, user, password);
	}

	/**
	 * This method will execute a sql statement and return an instance of a list
	 * of results.
	 * 
	 * @param ds
	 *            DataSource
	 * @param sqlStatements
	 *            List
	 * @param stopOnFailure
	 *            if true then processing will stop and return if the execution
	 *            of a single SQL statement fails (<code>false</code> is its
	 *            default value)
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return ResultDefinition
	 */
	public ResultDefinition executeSQLMultiple(DataSource ds, List<String> sqlStatements, boolean stopOnFailure,
			String user, String password) {
		ResultDefinition returnValue = _dataModelFactory.createResultDefinition();

		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;

		try {
			conn = ds.getConnection(user, password);
			if (null != conn) {
				// Each list entry gets its own item in list order, including invalid entries. Each
				// entry also gets a fresh Statement on the one shared connection.
				for (String sql : sqlStatements) {
					ResultItemDefinition ri1 = _dataModelFactory.createResultItemDefinition();
					returnValue.getResultItems().add(ri1);
					if (StringUtil.isInvalidString(sql)) {
						ri1.setErrorMessage(
								RB.getStringResource("BaseDAO.UNABLE_TO_EXECUTE_CODE_WITH_NULL_OR_INVALID_INPUT.txt"));
						ri1.setFailure(true);
						// Stopping early returns the items built so far, with the invalid entry
						// last.
						if (stopOnFailure) {
							returnValue.setErrorMessage(ri1.getErrorMessage());
							returnValue.setFailure(true);
							return returnValue;
						}
					} else {
						try {
							String idQuoteString = getIdentifierQuoteString(conn);

							state = conn.createStatement();

							setMaximumnNumberOfReturnRows(state);

							boolean bStateExecResult = state.execute(sql);

							rs = process(ri1, state, bStateExecResult, sql, idQuoteString);

							// Passing null for the connection closes only this entry's result set
							// and statement, keeping the shared connection open for the next
							// entry.
							attemptCloseConnection(null, rs, state);
							rs = null;
							state = null;

						} catch (SQLException ex) {
							// An SQLException from one entry is recorded on that entry's item
							// only. The loop then continues with the next entry.
							setResultErrorsFromException(ri1, ex);
							closeResources(rs, state);
							rs = null;
							state = null;

							_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_EXECUTING_SQL.fmt"),
									ex.getLocalizedMessage()), ex);
						}
					}
				}
				// Returning inside the try still runs the finally block, which closes the shared
				// connection.
				return returnValue;
			}
		} catch (SQLException ex) {
			setResultErrorsFromExcpetion(returnValue, ex);

			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"),
					ex.getLocalizedMessage()), ex);
		} finally {
			closeConnection(conn, rs, state);
		}
		return returnValue;
	}

	/**
	 * This method will retrieve a list of all catalogs.
	 * 
	 * @param ds
	 *            DataSource
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<CatalogDefinition> getAllCatalogs(DataSource ds, final String user, final String password)
			throws FederationDataException {
		List<CatalogDefinition> catalogs = null;
		catalogs = getCatalogs(ds, user, password);
		return catalogs;
	}

	/**
	 * This method will retrieve a list of all tables.
	 * 
	 * @param ds
	 *            DataSource
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<TableDefinition> getAllTables(DataSource ds, final String user, final String password)
			throws FederationDataException {
		List<TableDefinition> tables = null;
		tables = getTables(ds, null, null, user, password);

		return tables;
	}

	/**
	 * Method getCatalogs.
	 * 
	 * @param ds
	 *            DataSource
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<CatalogDefinition> getCatalogs(DataSource ds, final String user, final String password)
			throws FederationDataException {
		List<CatalogDefinition> catalogs = new ArrayList<CatalogDefinition>();

		Connection connection = null;
		ResultSet rs = null;

		try {
			connection = ds.getConnection(user, password);
			DatabaseMetaData meta = connection.getMetaData();

			// The connection is closed and nulled here so the finally block does not close it a
			// second time.
			if (null == meta) {
				connection.close();
				connection = null;
				return catalogs;
			}

			rs = meta.getCatalogs();
			if (null != rs) {
				ResultSetMetaData rsMeta = rs.getMetaData();
				int cols = rsMeta.getColumnCount();

				while (rs.next()) {
					CatalogDefinition catalog = _dataModelFactory.createCatalogDefinition();
					if (cols > 0) {
						catalog.setName(rs.getString(1));
					}
					catalogs.add(catalog);
				}

				attemptCloseConnection(connection, rs, null);
				rs = null;
				connection = null;
			}
		} catch (SQLException ex) {
			logSQLExceptionInfo(ex, MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_GETTING_CATALOGS.fmt"),
					ex.getMessage()));

			throw new FederationDataException(ex);
		} finally {
			closeConnection(connection, rs, null);
		}

		return catalogs;
	}

	/**
	 * Method getSchemas.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<SchemaDefinition> getSchemas(DataSource ds, String catalog, final String user, final String password)
			throws FederationDataException {
		List<SchemaDefinition> schemas = new ArrayList<SchemaDefinition>();

		Connection connection = null;
		ResultSet rs = null;

		try {
			connection = ds.getConnection(user, password);
			DatabaseMetaData meta = connection.getMetaData();

			// An empty or null catalog lists the schemas of all catalogs through the no-argument
			// getSchemas.
			if (null != catalog && catalog.length() != 0) {
				rs = meta.getSchemas(catalog, null);
			} else {
				rs = meta.getSchemas();
			}

			if (null != rs) {
				ResultSetMetaData rsMeta = rs.getMetaData();
				int cols = rsMeta.getColumnCount();

				if (cols > 0) {
					while (rs.next()) {
						SchemaDefinition schema = _dataModelFactory.createSchemaDefinition();

						schema.setName(rs.getString(SCHEMADEF_COL_NAME));
						// A driver returning a single column yields schemas without a catalog.
						if (cols > 1) {
							schema.setCatalog(rs.getString(SCHEMADEF_COL_CATALOG));
						}
						schemas.add(schema);
					}
				}
				attemptCloseConnection(connection, rs, null);
				rs = null;
				connection = null;
			}
		} catch (SQLException ex) {
			logSQLExceptionInfo(ex, MessageFormat
					.format(RB.getStringResource("BaseDAO.ERROR_GETTING_SCHEMAS_FOR_CATALOG.fmt"), catalog));

			throw new FederationDataException(ex);
		} finally {
			closeConnection(connection, rs, null);
		}

		return schemas;
	}

	/**
	 * This method will retrieve a list of all schemas.
	 * 
	 * @param ds
	 *            DataSource
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<SchemaDefinition> getAllSchemas(DataSource ds, final String user, final String password)
			throws FederationDataException {
		return getSchemas(ds, null, user, password);
	}

	/**
	 * This method will retrieve a list of all tables within a specified schema.
	 * 
	 * @param ds
	 *            DataSource
	 * @param schema
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<TableDefinition> getAllSchemaTables(DataSource ds, String schema, final String user,
			final String password) throws FederationDataException {
		List<TableDefinition> tables = null;
		tables = getTables(ds, null, schema, user, password);
		return tables;
	}

	/**
	 * This method will retrieve a list of all tables within a specified schema.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<TableDefinition> getTables(DataSource ds, String catalog, String schema, final String user,
			final String password) throws FederationDataException {
		List<TableDefinition> tables = null;
		tables = getTables(ds, catalog, schema, null, null, user, password);
		return tables;
	}

	/**
	 * This method will retrieve a specified table with a specified schema.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param types
	 *            String[]
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return TableDefinition
	 * @throws FederationDataException
	 */
	public TableDefinition getTable(DataSource ds, String catalog, String schema, String table, String[] types,
			final String user, final String password) throws FederationDataException {
		TableDefinition tableDef = null;
		List<TableDefinition> tables = getTables(ds, catalog, schema, table, types, user, password);

		// Zero matches give null. Several matches give the first in the driver's order, with a
		// warning. The name is passed to getTables as a pattern, so a name containing _ or % can
		// match several tables.
		if (tables != null) {
			if (tables.size() == 1) {
				tableDef = tables.get(0);
			} else {
				if (tables.size() > 1) {
					_logger.warn("Found more than one table, returning first.");
					tableDef = tables.get(0);
				}
				_logger.warn(MessageFormat.format(RB.getStringResource("BaseDAO.UNABLE_TO_FIND.fmt"),
						getTableDisplayName(catalog, schema, table)));
			}
		}

		if (tableDef == null) {
			_logger.warn(MessageFormat.format(RB.getStringResource("BaseDAO.UNABLE_TO_FIND.fmt"),
					getTableDisplayName(catalog, schema, table)));
		}

		return tableDef;
	}

	/**
	 * This method will retrieve the metadata of a specified table.
	 * 
	 * @param ds
	 *            DataSource
	 * @param table
	 *            TableDefinition
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return TableMetadata
	 * @throws FederationDataException
	 */
	public TableMetadata getTableMetadata(DataSource ds, TableDefinition table, String user, String password)
			throws FederationDataException {
		return getTableMetadata(ds, table.getCatalog(), table.getSchema(), table.getName(), user, password);
	}

	/**
	 * Method getTables.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param tablename
	 *            String
	 * @param types
	 *            String[]
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<TableDefinition> getTables(DataSource ds, String catalog, String schema, String tablename,
			String[] types, final String user, final String password) throws FederationDataException {
		List<TableDefinition> tables = new ArrayList<TableDefinition>();
		Connection connection = null;
		ResultSet rs = null;

		try {
			connection = ds.getConnection(user, password);
			DatabaseMetaData meta = connection.getMetaData();
			String cat = null;
			String sch = null;
			String tbl = null;
			String[] typs = null;

			// Empty strings become null, which DatabaseMetaData.getTables reads as "do not
			// filter". An empty string would instead match only objects that have no catalog or
			// schema.
			if (StringUtil.isPopulated(catalog)) {
				cat = catalog;
			}
			if (StringUtil.isPopulated(schema)) {
				sch = schema;
			}
			if (StringUtil.isPopulated(tablename)) {
				tbl = tablename;
			}
			if (null != types) {
				typs = types;
			}
			rs = meta.getTables(cat, sch, tbl, typs);

			if (null != rs) {
				int rowcount = 0;
				ResultSetMetaData rsMeta = rs.getMetaData();
				int colCount = rsMeta.getColumnCount();

				while (rs.next()) {
					rowcount += 1;
					TableDefinition td = new TableDefinition();
					// Positions follow the fixed JDBC getTables layout. A position beyond the
					// driver's column count yields "" for that field.
					td.setCatalog(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TABLE_CAT));
					td.setSchema(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TABLE_SCHEMA));
					td.setName(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TABLE_NAME));
					td.setType(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TABLE_TYPE));
					td.setDescription(getStringFromResultSet(rs, colCount, TABLEDEF_COL_REMARKS));
					td.setTypeCatalog(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TYPE_CAT));
					td.setTypeSchema(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TYPE_SCHEMA));
					td.setTypeName(getStringFromResultSet(rs, colCount, TABLEDEF_COL_TYPE_NAME));
					td.setSelfRefColName(getStringFromResultSet(rs, colCount, TABLEDEF_COL_SELF_REFERENCING_COL_NAME));
					td.setRefGeneration(getStringFromResultSet(rs, colCount, TABLEDEF_COL_REF_GENERATION));
					tables.add(td);
				}
				attemptCloseConnection(connection, rs, null);
				rs = null;
				connection = null;
				_logger.info("Found " + rowcount + " rows of data in resultset.");
			}
		} catch (SQLException ex) {
			logSQLExceptionInfo(ex, MessageFormat
					.format(RB.getStringResource("BaseDAO.ERROR_GETTING_SCHEMAS_FOR_CATALOG.fmt"), catalog));

			throw new FederationDataException(ex);
		} finally {
			closeConnection(connection, rs, null);
		}

		return tables;
	}

	/**
	 * Returns "" when the column is out of range or cannot be read. Returns null when the driver
	 * holds SQL NULL.
	 */
	private String getStringFromResultSet(ResultSet rs, int numCols, int columnIndex) {
		String returnValue = "";

		try {
			if (columnIndex <= numCols) {
				returnValue = rs.getString(columnIndex);
			}
		} catch (SQLException e) {
			_logger.warn("Unable to obtain column value", e);
		}

		return returnValue;
	}

	/**
	 * Method logSQLExceptionInfo.
	 * 
	 * @param ex
	 *            SQLException
	 * @param message
	 *            String
	 */
	protected void logSQLExceptionInfo(SQLException ex, String message) {
		_logger.error(
				MessageFormat.format(RB.getStringResource("BaseDAO.SQL_ERROR.fmt"), Integer.valueOf(ex.getErrorCode())));
		_logger.error(
				MessageFormat.format(RB.getStringResource("BaseDAO.SQL_STATE.fmt"), ex.getSQLState()));
		if (StringUtil.isPopulated(message)) {
			_logger.error(message, ex);
		} else {
			_logger.error("Error in SQL processing", ex);
		}
	}

	/**
	 * Method attemptCloseResources.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param state
	 *            Statement
	 * @throws SQLException
	 */
	protected void attemptCloseResources(ResultSet rs, Statement state) throws SQLException {
		if (null != rs) {
			rs.close();
		}
		if (null != state) {
			state.close();
		}
	}

	/**
	 * Method closeResources.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param state
	 *            Statement
	 */
	protected void closeResources(ResultSet rs, Statement state) {
		try {
			if (null != rs) {
				rs.close();
			}
			if (null != state) {
				state.close();
			}
		} catch (SQLException ex) {
			logSQLExceptionInfo(ex, MessageFormat
					.format(RB.getStringResource("BaseDAO.ERROR_CLOSING_TABLE_METADATA_CONNECTION.fmt"),
					ex.getLocalizedMessage()));
		} catch (IllegalMonitorStateException e) {
			// EAT IT
		}
	}

	/**
	 * Method attemptCloseConnection.
	 * 
	 * @param conn
	 *            Connection
	 * @param rs
	 *            ResultSet
	 * @param state
	 *            Statement
	 * @throws SQLException
	 */
	protected void attemptCloseConnection(Connection conn, ResultSet rs, Statement state) throws SQLException {
		if (null != rs) {
			rs.close();
		}
		if (null != state) {
			state.close();
		}
		if (null != conn) {
			conn.close();
		}
	}

	/**
	 * Method closeConnection.
	 * 
	 * @param conn
	 *            Connection
	 * @param rs
	 *            ResultSet
	 * @param state
	 *            Statement
	 */
	protected void closeConnection(Connection conn, ResultSet rs, Statement state) {
		// Same order as attemptCloseConnection, but a failure is only logged, and closing stops at
		// the first resource that fails. IllegalMonitorStateException is ignored as well.
		try {
			if (null != rs) {
				rs.close();
			}
			if (null != state) {
				state.close();
			}
			if (null != conn) {
				conn.close();
			}
		} catch (SQLException ex) {
			logSQLExceptionInfo(ex, MessageFormat
					.format(RB.getStringResource("BaseDAO.ERROR_CLOSING_TABLE_METADATA_CONNECTION.fmt"),
					ex.getLocalizedMessage()));
		} catch (IllegalMonitorStateException e) {
			// EAT IT
		}
	}

	/**
	 * Method getIdentifierQuoteString.
	 * 
	 * @param conn
	 *            Connection
	 * @return String
	 * @throws SQLException
	 */
	public String getIdentifierQuoteString(java.sql.Connection conn) throws java.sql.SQLException {
		String idQuoteString = "";

		// A null or closed connection yields "", which quoteIdentifier treats as no quoting.
		if (conn != null && !conn.isClosed()) {
			DatabaseMetaData dbmd = conn.getMetaData();
			idQuoteString = dbmd.getIdentifierQuoteString();
		}

		return idQuoteString;
	}

	/**
	 * Method getTableData.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param types
	 *            String[]
	 * @param limit
	 *            int
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return TableData
	 * @throws FederationDataException
	 */
	public TableData getTableData(DataSource ds, String catalog, String schema, String table, String[] types, int limit,
			final String user, final String password) throws FederationDataException {
		TableData returnValue = _dataModelFactory.createTableData();

		// The table is looked up first on its own connection. When it is not found, the result
		// carries a null definition and no rows, and no failure flag is set.
		TableDefinition tableDef = getTable(ds, catalog, schema, table, types, user, password);

		returnValue.setDefinition(tableDef);

		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;

		if (tableDef != null) {
			try {
				conn = ds.getConnection(user, password);
				if (null != conn) {
					String idQuoteString = getIdentifierQuoteString(conn);

					state = conn.createStatement();

					setMaximumnNumberOfReturnRows(state);

					// The query uses the caller's catalog, schema and table, not the names from
					// the found definition. A positive limit adds a LIMIT clause, and setMaxRows
					// still caps the rows on top. For example, a limit of 50000 still yields at
					// most 10000 rows by default.
					rs = state.executeQuery(generateTableQueryString(catalog, schema, table, limit, idQuoteString));

					TableMetadata tm = getTableMetadata(rs, idQuoteString);

					populateTableData(rs, tm, returnValue);

					returnValue.setWarnings(state.getWarnings());

					attemptCloseConnection(conn, rs, state);
					rs = null;
					state = null;

					conn = null;
				}
			} catch (SQLException ex) {
				returnValue.setFailure(true);
				returnValue.setReturnCode(ex.getErrorCode());
				returnValue.setSQLState(ex.getSQLState());
				returnValue.setErrorMessage(ex.getMessage());

				logSQLExceptionInfo(ex, MessageFormat
						.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"),
						ex.getLocalizedMessage()));

				// An exception is thrown only when getConnection itself failed, because conn is
				// still null then. Later failures are reported only through the returned
				// TableData.
				if (null == conn) {
					throw new FederationDataException(ex);
				}
			} finally {
				closeConnection(conn, rs, state);
			}
		}

		return returnValue;
	}

	/**
	 * Method generateTableQueryString.
	 * 
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param limit
	 *            int
	 * @param idQuoteString
	 *            String
	 * @return String
	 */
	private String generateTableQueryString(String catalog, String schema, String table, int limit,
			String idQuoteString) {
		String tableStr = getTableDisplayName(catalog, schema, table, idQuoteString);

		// A limit of 0 or below omits the clause. For example, catalog empty, schema s, table t,
		// quote " and limit 1 give: select * from "s"."t" limit 1.
		if (limit > 0) {
			return "select * from " + tableStr + " limit " + limit;
		} else {
			return "select * from " + tableStr + "";
		}
	}

	/**
	 * Method generateTableColumnQueryString.
	 * 
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param limit
	 *            int
	 * @param idQuoteString
	 *            String
	 * @param columnns
	 *            String[]
	 * @return String
	 */
	private String generateTableColumnQueryString(String catalog, String schema, String table, int limit,
			String idQuoteString, String... columnns) {
		String tableStr = getTableDisplayName(catalog, schema, table, idQuoteString);
		StringBuilder columnVar = new StringBuilder("");

		for (String columnName : columnns) {
			if (columnVar.length() > 0) {
				columnVar.append(", ");
			}
			columnVar.append(quoteIdentifier(columnName, idQuoteString));
		}

		if (limit > 0) {
			return "select " + columnVar.toString() + " from " + tableStr + " limit " + limit;
		} else {
			return "select " + columnVar.toString() + " from " + tableStr + "";
		}
	}

	/**
	 * Method getTableMetadata.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return TableMetadata
	 * @throws FederationDataException
	 */
	public TableMetadata getTableMetadata(DataSource ds, String catalog, String schema, String table, final String user,
			final String password) throws FederationDataException {
		TableMetadata returnValue = null;

		if (null != table) {
			Connection conn = null;
			ResultSet rs = null;
			Statement state = null;

			try {
				conn = ds.getConnection(user, password);
				if (null != conn) {

					String idQuoteString = getIdentifierQuoteString(conn);

					state = conn.createStatement();

					setMaximumnNumberOfReturnRows(state);

					// The one-row query is run only for its metadata. No retry without LIMIT is
					// made, so an SQLException here becomes a FederationDataException.
					rs = state.executeQuery(generateTableQueryString(catalog, schema, table, 1, idQuoteString));

					if (null != rs) {
						returnValue = getTableMetadata(rs, idQuoteString);
					}

					attemptCloseConnection(conn, rs, state);
					rs = null;
					state = null;

					conn = null;
				}
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat
						.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"),
						ex.getLocalizedMessage()));

				throw new FederationDataException(ex);
			} finally {
				closeConnection(conn, rs, state);
			}
		}

		// The caller's names overwrite the name derived from the result metadata, so the metadata
		// name is the unquoted table argument.
		if (null != returnValue) {
			returnValue.setCatalog(catalog);
			returnValue.setSchema(schema);
			returnValue.setName(table);
		}

		return returnValue;
	}

	private List<ColumnDefinition> getColumnsByStatement(Connection conn, String catalog, String schema, String table)
			throws SQLException {
		List<ColumnDefinition> returnValue = new ArrayList<ColumnDefinition>();
		ResultSet rs = null;
		Statement state = null;

		try {
			String idQuoteString = getIdentifierQuoteString(conn);

			state = conn.createStatement();

			setMaximumnNumberOfReturnRows(state);

			try {
				// Any SQLException on the LIMIT 1 query is taken to mean the driver lacks the
				// clause, and the query is rerun without it. Only the result set metadata is used,
				// and no rows are read.
				rs = state.executeQuery(generateTableQueryString(catalog, schema, table, 1, idQuoteString));
			} catch (SQLException e) {
				// If the driver does not support limit clause
				rs = state.executeQuery(generateTableQueryString(catalog, schema, table, 0, idQuoteString));
			}

			ResultSetMetaData rsMeta = rs.getMetaData();

			if (null == rsMeta) {
				return returnValue;
			}

			int numCols = rsMeta.getColumnCount();
			for (int i = 1; i <= numCols; i++) {
				ColumnDefinition colDef = buildColumnMetadata(rsMeta, i);
				fixupColumnDef(catalog, schema, table, colDef);
				returnValue.add(colDef);
			}

			rs.close();
			rs = null;

			state.close();
			state = null;

		} finally {
			try {
				if (null != rs) {
					rs.close();
				}
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat.format(
						RB.getStringResource("BaseDAO.ERROR_CLOSING_TABLE_METADATA_CONNECTION.fmt"),
						ex.getLocalizedMessage()));
			}

			try {
				if (null != state) {
					state.close();
				}
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat.format(
						RB.getStringResource("BaseDAO.ERROR_CLOSING_TABLE_METADATA_CONNECTION.fmt"),
						ex.getLocalizedMessage()));
			}

			rs = null;
			state = null;
		}

		return returnValue;
	}

	/**
	 * Method getColumns.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return List
	 * @throws FederationDataException
	 */
	public List<ColumnDefinition> getColumns(DataSource ds, String catalog, String schema, String table,
			final String user, final String password) throws FederationDataException {
		// A null table returns null rather than an empty list. The connection opened here is
		// closed in the finally block, even when the overload below throws.
		if (null == table) {
			return null;
		}

		Connection conn = null;

		try {
			try {
				conn = ds.getConnection(user, password);
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat.format(
						RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_COLUMNS.fmt"), ex.getLocalizedMessage()));
				throw new FederationDataException(ex);
			}
			return getColumns(catalog, schema, table, conn);
		} finally {
			try {
				if (null != conn) {
					conn.close();
				}
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat.format(
						RB.getStringResource("BaseDAO.ERROR_CLOSING_TABLE_METADATA_CONNECTION.fmt"), ex.getLocalizedMessage()));
			}
		}
	}

	/**
	 * Method getColumn.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param column
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return ColumnDefinition
	 * @throws FederationDataException
	 */
	public ColumnDefinition getColumn(DataSource ds, String catalog, String schema, String table, String column,
			final String user, final String password) throws FederationDataException {
		ColumnDefinition returnValue = null;

		if (null != table) {
			Connection conn = null;
			ResultSet rs = null;
			Statement state = null;

			try {
				conn = ds.getConnection(user, password);
				if (null != conn) {
					String idQuoteString = getIdentifierQuoteString(conn);

					state = conn.createStatement();

					setMaximumnNumberOfReturnRows(state);

					rs = state.executeQuery(generateTableColumnQueryString(catalog, schema, table, 1, idQuoteString, column));

					if (null != rs) {

						ResultSetMetaData rsMeta = rs.getMetaData();
						// This early return skips attemptCloseConnection, but the finally block
						// still closes the connection, statement and result set.
						if (null == rsMeta) {
							return returnValue;
						}
						int numCols = rsMeta.getColumnCount();
						// The query names one column, so the loop normally runs once. With several
						// result columns, the last one wins.
						for (int i = 1; i <= numCols; i++) {
							returnValue = buildColumnDefinition(rsMeta, i);
						}
					}

					attemptCloseConnection(conn, rs, state);
					rs = null;
					state = null;

					conn = null;
				}
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat.format(
						RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_COLUMNS.fmt"), ex.getLocalizedMessage()));

				throw new FederationDataException(ex);
			} finally {
				closeConnection(conn, rs, state);
			}
		} else {
			return null;
		}

		return returnValue;
	}

	/**
	 * Method getColumnMetadata.
	 * 
	 * @param ds
	 *            DataSource
	 * @param catalog
	 *            String
	 * @param schema
	 *            String
	 * @param table
	 *            String
	 * @param column
	 *            String
	 * @param user
	 *            the user name to connect with
	 * @param password
	 *            the password to connect with
	 * @return ColumnMetadata
	 * @throws FederationDataException
	 */
	public ColumnMetadata getColumnMetadata(DataSource ds, String catalog, String schema, String table, String column,
			final String user, final String password) throws FederationDataException {
		ColumnMetadata returnValue = null;

		if (null != table) {
			Connection conn = null;
			ResultSet rs = null;
			Statement state = null;

			try {
				conn = ds.getConnection(user, password);
				if (null != conn) {
					String idQuoteString = getIdentifierQuoteString(conn);

					state = conn.createStatement();

					setMaximumnNumberOfReturnRows(state);

					rs = state.executeQuery(generateTableColumnQueryString(catalog, schema, table, 1, idQuoteString, column));

					if (null != rs) {

						ResultSetMetaData rsMeta = rs.getMetaData();
						if (null == rsMeta) {
							return returnValue;
						}
						int numCols = rsMeta.getColumnCount();
						// The query names one column, so the loop normally runs once. With several
						// result columns, the last one wins.
						for (int i = 1; i <= numCols; i++) {
							returnValue = buildColumnMetadata(rsMeta, i);
						}
					}

					attemptCloseConnection(conn, rs, state);
					rs = null;
					state = null;

					conn = null;
				}
			} catch (SQLException ex) {
				logSQLExceptionInfo(ex, MessageFormat.format(
						RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_COLUMNS.fmt"),
						ex.getLocalizedMessage()));

				throw new FederationDataException(ex);
			} finally {
				closeConnection(conn, rs, state);
			}
		} else {
			return null;
		}

		return returnValue;
	}

	/**
	 * Method isLimitNumberOfRowsReturned.
	 * 
	 * @return boolean
	 */
	public boolean isLimitNumberOfRowsReturned() {
		return _limitNumberOfRowsReturned;
	}

	/**
	 * Method setLimitNumberOfRowsReturned.
	 * 
	 * @param limitNumberOfRowsReturned
	 *            boolean
	 */
	public void setLimitNumberOfRowsReturned(boolean limitNumberOfRowsReturned) {
		_limitNumberOfRowsReturned = limitNumberOfRowsReturned;
	}

	/**
	 * Method getRowLimitSize.
	 * 
	 * @return int
	 */
	public int getRowLimitSize() {
		return _rowLimitSize;
	}

	/**
	 * Method setRowLimitSize.
	 * 
	 * @param rowLimitSize
	 *            int
	 */
	public void setRowLimitSize(int rowLimitSize) {
		// No range check is made. JDBC setMaxRows treats 0 as no limit and rejects a negative
		// value with SQLException when the next statement is prepared.
		_rowLimitSize = rowLimitSize;
	}

	/**
	 * Method getDataModelFactory.
	 * 
	 * @return IDataModelFactory
	 */
	public IDataModelFactory getDataModelFactory() {
		return _dataModelFactory;
	}

	/**
	 * Method setDataModelFactory.
	 * 
	 * @param dataModelFactory
	 *            IDataModelFactory
	 */
	public void setDataModelFactory(IDataModelFactory dataModelFactory) {
		this._dataModelFactory = dataModelFactory;
	}

	/**
	 * Method getResultFromStatement.
	 * 
	 * @param state
	 *            Statement
	 * @param hasResultSet
	 *            boolean
	 * @param text
	 *            String
	 * @param idQuoteString
	 *            String
	 * @return ResultDefinition
	 * @throws SQLException
	 */
	public ResultDefinition getResultFromStatement(Statement state, boolean hasResultSet, String text,
			String idQuoteString) throws SQLException {
		ResultDefinition returnValue = _dataModelFactory.createResultDefinition();

		ResultItemDefinition ri1 = _dataModelFactory.createResultItemDefinition();
		returnValue.getResultItems().add(ri1);

		populateResultItemDefintionFromStatement(state, hasResultSet, text, returnValue, ri1, idQuoteString);

		return returnValue;
	}

	/**
	 * Method populateResultItemDefintionFromStatement.
	 * 
	 * @param state
	 *            Statement
	 * @param hasResultSet
	 *            boolean
	 * @param text
	 *            String
	 * @param resultDefinition
	 *            ResultDefinition
	 * @param resultItemDefinition
	 *            ResultItemDefinition
	 * @param idQuoteString
	 *            String
	 * @throws SQLException
	 */
	public void populateResultItemDefintionFromStatement(Statement state, boolean hasResultSet, String text,
			ResultDefinition resultDefinition, ResultItemDefinition resultItemDefinition, String idQuoteString)
			throws SQLException {
		ResultSet rs = null;
		try {
			// Only the last result set is closed here. The statement stays open and belongs to the
			// caller.
			rs = processMultiple(resultDefinition, resultItemDefinition, state, hasResultSet, text, idQuoteString);
		} finally {
			closeConnection(null, rs, null);
		}
	}

	/**
	 * Method processMultiple.
	 * 
	 * @param resultDefinition
	 *            ResultDefinition
	 * @param resultItemDefinition
	 *            ResultItemDefinition
	 * @param state
	 *            Statement
	 * @param hasResults
	 *            boolean
	 * @param sql
	 *            String
	 * @param idQuoteString
	 *            String
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet processMultiple(ResultDefinition resultDefinition, ResultItemDefinition resultItemDefinition,
			Statement state, boolean hasResults, String sql, String idQuoteString) throws SQLException {
		// The result set returned to callers has already been passed to closeConnection at the top
		// of the loop. Callers close it again, which JDBC treats as a no-op.
		ResultSet rs = process(resultItemDefinition, state, hasResults, sql, idQuoteString);

		// Each pass closes the previous result set, then asks the statement for the next result.
		// JDBC signals the end as getMoreResults() false together with getUpdateCount() == -1.
		// Either call throwing is also taken as the end, so a cancelled batch returns the items
		// collected so far instead of failing.
		while (true) {
			closeConnection(null, rs, null);

			try {
				hasResults = state.getMoreResults();
			} catch (SQLException e) {
				// INDICATION END OF THE UPDATES OR CANCELED
				return rs;
			}

			try {
				if (hasResults == false && state.getUpdateCount() == -1) {
					return rs;
				}
			} catch (SQLException e) {
				// INDICATION CANCELED
				return rs;
			}
			// Every further result, whether rows or an update count, gets its own item appended
			// after the first, so item order follows the order in which the statement produced
			// results.
			ResultItemDefinition ri = _dataModelFactory.createResultItemDefinition();
			resultDefinition.getResultItems().add(ri);
			rs = process(ri, state, hasResults, sql, idQuoteString);

		}
	}

	/**
	 * Method process.
	 * 
	 * @param resultItemDefinition
	 *            ResultItemDefinition
	 * @param state
	 *            Statement
	 * @param hasResults
	 *            boolean
	 * @param sql
	 *            String
	 * @param idQuoteString
	 *            String
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet process(ResultItemDefinition resultItemDefinition, Statement state, boolean hasResults, String sql,
			String idQuoteString) throws SQLException {
		ResultSet rs = null;
		resultItemDefinition.setStatement(sql);
		// Add some generated keys to the result
		if (state != null) {
			// Statement warnings are recorded first. When the result is a row set, setWarnings is
			// called again below with the result set's own warnings.
			resultItemDefinition.setWarnings(state.getWarnings());
			// Generated keys are requested for every result, including plain queries.
			// processGeneratedKeys tolerates drivers that reject the call.
			processGeneratedKeys(resultItemDefinition, state, idQuoteString);
		} else {
			return rs;
		}

		// Otherwise process results
		if (!hasResults) {
			// hasResults comes from execute() or getMoreResults(). False means the current result
			// is an update count, not rows.
			resultItemDefinition.setUpdateCount(state.getUpdateCount());
		} else {
			rs = state.getResultSet();
			resultItemDefinition.setWarnings(rs.getWarnings());
			populateResultItem(rs, resultItemDefinition, idQuoteString);
		}
		return rs;
	}

	public List<ColumnDefinition> getColumns(String catalog, String schema, String table, Connection conn)
			throws FederationDataException {
		ResultSet rs = null;
		ArrayList<ColumnDefinition> returnValue = new ArrayList<ColumnDefinition>();

		if (null != conn) {
			try {
				// The metadata query may or may not return rows.
				DatabaseMetaData metaData = null;
				ResultSetMetaData rsMeta = null;
				int numProperties = -1;
				boolean dataReadOk = false;
				// DatabaseMetaData.getColumns is tried first. A failure there, or a result with no
				// rows, falls back to querying the table itself.
				try {
					// we want to first utilize the getColumns path over
					// utilizing the statement.
					metaData = conn.getMetaData();
					// Null catalog, schema or table arguments are passed through, and getColumns
					// then does not filter on them.
					rs = (metaData == null) ? null : metaData.getColumns(catalog, schema, table, null);
					rsMeta = (rs == null) ? null : rs.getMetaData();
					numProperties = (rsMeta == null) ? -1 : rsMeta.getColumnCount();
					dataReadOk = (rs == null) ? false : rs.next();
				} catch (SQLException ex) {
					logSQLExceptionInfo(ex, MessageFormat.format(
							RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_COLUMNS.fmt"), ex.getLocalizedMessage()));
				}

				if ((metaData != null) && (rs != null) && (rsMeta != null) && dataReadOk) {
					// The metadata column query returned at least one row.
					// Start our DB loop.
					for (; dataReadOk;) {
						// Keys are the result's column names, for example COLUMN_NAME and
						// TYPE_NAME, in column order. A repeated name keeps the later value.
						LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();
						for (int columnNumber = 1; (numProperties == -1) || (columnNumber <= numProperties);
								columnNumber++) {
							// Capture our meta data and store in a hash map
							String propertyName = null;
							Object propertyValue = null;

							// A column whose name cannot be read ends this row's properties early.
							// A value that cannot be read is stored as null.
							try {
								propertyName = rsMeta.getColumnName(columnNumber);
							} catch (SQLException e1) {
								break;
							}

							try {
								propertyValue = rs.getObject(columnNumber);
							} catch (SQLException ex) {
								propertyValue = null;
							}

							// Put in the hash for mapping.
							properties.put(propertyName, propertyValue);
						}

						// The table argument is a getColumns pattern, so every matching row
						// becomes a definition.
						ColumnDefinition colDef = newColumnDef(rsMeta, properties);
						fixupColumnDef(catalog, schema, table, colDef);
						returnValue.add(colDef);

						try {
							dataReadOk = rs.next();
						} catch (SQLException ex) {
							logSQLExceptionInfo(ex,
									MessageFormat.format(
											RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_COLUMNS.fmt"),
											ex.getLocalizedMessage()));
							throw new FederationDataException(ex);
						}

					}

				} else {
					try {
						return getColumnsByStatement(conn, catalog, schema, table);
					} catch (SQLException ex) {
						logSQLExceptionInfo(ex, MessageFormat.format(
								RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_COLUMNS.fmt"), ex.getLocalizedMessage()));
						throw new FederationDataException(ex);
					}
				}
			} finally {
				try {
					if (null != rs) {
						rs.close();
					}
					rs = null;
				} catch (SQLException ex) {
					logSQLExceptionInfo(ex, MessageFormat.format(
							RB.getStringResource("BaseDAO.ERROR_CLOSING_TABLE_METADATA_CONNECTION.fmt"),
							ex.getLocalizedMessage()));
				}
			}
		}

		return returnValue;
	}

	private ColumnDefinition newColumnDef(ResultSetMetaData rsMeta, LinkedHashMap<String, Object> properties) {
		final ColumnMetadata colDef = _dataModelFactory.createColumnMetadata();

		// getColumns rows carry no separate label, so the column name serves as the label too.
		colDef.setName(getString(properties, COLUMNDEF_COLUMN_NAME, null));
		colDef.setLabel(getString(properties, COLUMNDEF_COLUMN_NAME, null));

		colDef.setTableName(getString(properties, COLUMNDEF_TABLE_NAME, null));
		colDef.setSchemaName(getString(properties, COLUMNDEF_TABLE_SCHEM, null));
		colDef.setCatalogName(getString(properties, COLUMNDEF_TABLE_CAT, null));

		// A key that is absent or null keeps the factory object's current value. NULLABLE instead
		// defaults to columnNullableUnknown.
		colDef.setType(getInteger(properties, COLUMNDEF_DATA_TYPE, colDef.getType()));
		colDef.setTypeName(getString(properties, COLUMNDEF_TYPE_NAME, colDef.getTypeName()));

		// COLUMN_SIZE fills both the display size and the precision.
		colDef.setDisplaySize(getInteger(properties, COLUMNDEF_COLUMN_SIZE, colDef.getDisplaySize()));
		colDef.setPrecision(getInteger(properties, COLUMNDEF_COLUMN_SIZE, colDef.getPrecision()));
		colDef.setScale(getInteger(properties, COLUMNDEF_DECIMAL_DIGITS, colDef.getScale()));
		colDef.setClassName(getString(properties, COLUMNDEF_SOURCE_DATA_TYPE, colDef.getClassName()));

		colDef.setAutoIncrement(getBoolean(properties, COLUMNDEF_IS_AUTOINCREMENT, colDef.isAutoIncrement()));
		colDef.setCaseSensitive(getBoolean(properties, COLUMNDEF_IS_CASESENSITIVE, colDef.isCaseSensitive()));
		colDef.setIsNullable(getInteger(properties, COLUMNDEF_NULLABLE, DatabaseMetaData.columnNullableUnknown));
		colDef.setDefinitelyWritable(
				getBoolean(properties, COLUMNDEF_IS_DEFINITELYWRITEABLE, colDef.isDefinitelyWritable()));
		colDef.setWriteable(getBoolean(properties, COLUMNDEF_IS_WRITABLE, colDef.isWriteable()));
		colDef.setReadOnly(getBoolean(properties, COLUMNDEF_IS_READONLY, colDef.isReadOnly()));
		colDef.setSearchable(getBoolean(properties, COLUMNDEF_IS_SEARCHABLE, colDef.isSearchable()));
		colDef.setSigned(getBoolean(properties, COLUMNDEF_IS_SIGNED, colDef.isSigned()));

		return colDef;

	}

	/**
	 * Return the property value as a boolean.
	 * 
	 * @param properties
	 *            - the properties map
	 * @param key
	 *            - the key.
	 * @param notFound
	 *            - value if not found.
	 * @return the boolean value of the entry if found, notFound if not found.
	 */
	private boolean getBoolean(LinkedHashMap<String, Object> properties, String key, boolean notFound) {
		final Object obj = properties.get(key);
		if (obj == null) {
			return notFound;
		}

		if (obj instanceof Boolean) {
			return ((Boolean) obj).booleanValue();
		}

		// Non-Boolean values are compared after trimming and lower-casing. 1, t, y, true and yes
		// are true. Anything else, including "NO" and "", is false. For example, IS_AUTOINCREMENT
		// "YES" gives true.
		final String value = String.valueOf(obj).trim().toLowerCase();
		return (("1".equals(value)) || ("t".equals(value)) || ("y".equals(value)) || ("true".equals(value))
				|| ("yes".equals(value)));
	}

	/**
	 * Return the property value as a integer.
	 * 
	 * @param properties
	 *            - the properties map
	 * @param key
	 *            - the key.
	 * @param notFound
	 *            - value if not found.
	 * @return the integer value of the entry if found, notFound if not found.
	 */
	private int getInteger(LinkedHashMap<String, Object> properties, String key, int notFound) {

		final Object obj = properties.get(key);
		if (obj == null) {
			return notFound;
		}

		if (obj instanceof Integer) {
			return ((Integer) obj).intValue();
		}

		// Non-Integer values go through their string form, so a Short or Long of 5 becomes 5. A
		// non-numeric string throws NumberFormatException, which is not caught on the way out of
		// getColumns.
		return Integer.valueOf(String.valueOf(obj));
	}

	/**
	 * Return the property value as a string.
	 * 
	 * @param properties
	 *            - the properties map
	 * @param key
	 *            - the key.
	 * @param notFound
	 *            - value if not found.
	 * @return the string value of the entry if found, notFound if not found.
	 */
	private String getString(LinkedHashMap<String, Object> properties, String key, String notFound) {
		final Object obj = properties.get(key);
		if (obj == null) {
			return notFound;
		}

		if (obj instanceof String) {
			return (String) obj;
		} else {
			return String.valueOf(obj);
		}
	}

	/**
	 * Will fix-up the column definition if its table name, schema, or catalog is not populated.
	 * 
	 * @param catalog
	 *            - the catalog.
	 * @param schema
	 *            - the schema.
	 * @param table
	 *            - the table.
	 * @param colDef
	 *            - the column definition to fix.
	 */
	protected void fixupColumnDef(String catalog, String schema, String table, ColumnDefinition colDef) {
		// Only null names are filled in, so an empty string reported by the driver stays as it is.
		// Blank arguments are never copied in.
		if ((table != null) && !table.trim().isEmpty() && (colDef.getTableName() == null)) {
			colDef.setTableName(table);
		}

		if ((schema != null) && !schema.trim().isEmpty() && (colDef.getSchemaName() == null)) {
			colDef.setSchemaName(schema);
		}

		if ((catalog != null) && !catalog.trim().isEmpty() && (colDef.getCatalogName() == null)) {
			colDef.setCatalogName(catalog);
		}
	}
}
