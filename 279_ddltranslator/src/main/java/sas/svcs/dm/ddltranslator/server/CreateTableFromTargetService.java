package sas.svcs.dm.ddltranslator.server;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;
import com.ralnoro.svcs.dm.ddltranslator.TableInfo;
import com.ralnoro.svcs.dm.ddltranslator.TableInfoEx;
import com.ralnoro.svcs.dm.ddltranslator.TableNameDefintion;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;

import sas.svcs.dm.ddltranslator.columntypeconfig.ColumnTypeConfig;
import sas.svcs.dm.ddltranslator.converter.ColumnConverter;
import sas.svcs.dm.ddltranslator.factory.CreateSqlStatementFactory;
import sas.svcs.dm.ddltranslator.objectdef.SimpleTableDefinition;
import sas.svcs.dm.ddltranslator.util.TableNameDefintionUtil;

public class CreateTableFromTargetService {

	public CreateTableFromTargetService(
			ColumnConverter columnConverter,
			CreateSqlStatementFactory createSqlStatementFactory,
			TableNameDefintionUtil tableNameDefUtil) {
		_columnConverter = columnConverter;
		_createSqlStatementFactory = createSqlStatementFactory;
		_tableNameDefUtil 		   = tableNameDefUtil;
	}

	private ColumnConverter             _columnConverter;
	private CreateSqlStatementFactory   _createSqlStatementFactory;
	private TableNameDefintionUtil 		   _tableNameDefUtil;
	private Logger						   _logger = LoggerFactory.getLogger(getClass());


	public Map<ColumnMetadata, ColumnMetadata> createTable(TableInfoEx srcTableInfo,
								 TableInfo targetTableInfo) {
		// The column list honours tableInfo.columnNames: excluded columns are still listed, but
		// only with VARCHAR defaults.
		List<ColumnMetadata> colMeatDataList = getColumnMetadata (srcTableInfo);
		return createTable (colMeatDataList, targetTableInfo);
	}

	/**
	 * Create a table using the given column meta data and target database table metadata
	 * @param srcColumnMetaDataList list of source column meta-data
	 * @param targetTableInfo information for the target table to create.
	 */
	public Map<ColumnMetadata, ColumnMetadata> createTable(
											List<ColumnMetadata> srcColumnMetaDataList,
											TableInfo targetTableInfo) {

		Map<ColumnMetadata, ColumnTypeConfig> colMeatDataList = toTargetColumnTypeConfigs(srcColumnMetaDataList);
		SimpleTableDefinition targetSimpleTableDef = new SimpleTableDefinition (targetTableInfo.tableNameDefintion);
		// Columns for which the converter returned null are left out of the created table. The
		// list follows HashMap iteration order, not ordinal position.
		targetSimpleTableDef.setColumns(toNonNullValueList(colMeatDataList));
		createTable(targetTableInfo, targetSimpleTableDef);
        // Reads the target table back from the database after creation, so the result reflects the
        // columns the database actually made.
        Map<String, ColumnMetadata>  targetColMap = getColumnMetadataMapByName(new TableInfoEx(targetTableInfo));
        Map<ColumnMetadata, ColumnMetadata> resultMap = new HashMap<>();
        for (ColumnMetadata srcMetadataCol : srcColumnMetaDataList)  {
        	// The target map is keyed by the upper-cased name, so the lookup upper-cases too. A
        	// source column with no matching target column, for example one the converter dropped,
        	// maps to null.
        	resultMap.put(srcMetadataCol, targetColMap.get (StringUtils.upperCase(srcMetadataCol.name)));
        }
        return resultMap;

	}

	/**
	 * create a table in the target database using the table schema def
	 * @param targetTableInfo
	 * @param targetTableConfig
	 */
	public void createTable (TableInfo targetTableInfo, SimpleTableDefinition targetTableConfig) {
		DataSource targetDataSource = targetTableInfo.dataSource;
		String createStatement = _createSqlStatementFactory.toCreateTableStatement(targetTableInfo.databaseType, targetTableConfig);
		JdbcTemplate template = new JdbcTemplate(targetDataSource);
		_logger.debug("createStatement=");
		_logger.debug(createStatement);

		try {
			template.execute(createStatement);
		} catch (Exception e) {
			String msg = "Create table failure";
			// Uses the cause's message when there is one, otherwise the generic text. The original
			// exception is kept as the cause.
			if (e.getCause() != null) {
				msg = e.getCause().getMessage();
			}
			throw new InternalServerErrorException(msg, e);
		}

	}

	private static final String[] _tableOnlyTypes = { "TABLE" };

	/**
	 * Drop a table if it exists.
	 *
	 * @param targetTableInfo
	 * @return true if a table was dropped; false otherwise
	 */
	public boolean dropTable (TableInfo targetTableInfo) {
		boolean retval = false;

		try {
			DatabaseMetaData dbMetaData = getDatabaseMetaData (targetTableInfo);
			Connection connection = dbMetaData.getConnection();
			ResultSet resultSet = null;
			try {
			TableNameDefintion tnd = targetTableInfo.tableNameDefintion;
			// The type filter is "TABLE" only, so a view of the same name is never dropped. The
			// arguments are JDBC patterns, so "_" and "%" in the name act as wildcards.
			resultSet = dbMetaData.getTables(tnd.getCatalog(),
													   tnd.getSchema(),
													   tnd.getTable(),
													   _tableOnlyTypes);
			// One matching row is enough to issue the drop. When there is none, nothing runs and
			// false is returned.
			retval = resultSet.next();
			} finally {
				tryClose(connection, null, resultSet);
			}
			_logger.debug("dropTable:retval=" + retval);
			if (retval) {
				DataSource targetDataSource = targetTableInfo.dataSource;
				String createStatement = _createSqlStatementFactory.toDropTableStatement(targetTableInfo.databaseType,
																						targetTableInfo.tableNameDefintion);
				JdbcTemplate template = new JdbcTemplate(targetDataSource);
				_logger.debug("createStatement=");
				_logger.debug(createStatement);
				template.execute(createStatement);
			}
			return retval;
		} catch (SQLException e) {
			_logger.error (e.getMessage());
			throw new InternalServerErrorException(e);
		}
	}

	/**
	 * Validate and convert the table columns
	 * @param tableInfo contains the common table information such as table name and data-source
	 * @return map of column metadata to a boolean indicating whether the column was converted
	 */
	public Map<ColumnMetadata, Boolean> validateColumns (TableInfoEx tableInfo) {

		Map<ColumnMetadata, Boolean> validatedColumnsMap = new HashMap<>();

		//  attempt to convert to the source columns to the target columns.
		List<ColumnMetadata> colMeatDataList = getColumnMetadata(tableInfo);
 		// Conversion only checks the columns here. Nothing is created.
 		Map<ColumnMetadata, ColumnTypeConfig> convertedColumsMap =  toTargetColumnTypeConfigs(colMeatDataList);
 		for (Map.Entry<ColumnMetadata, ColumnTypeConfig>  entry : convertedColumsMap.entrySet()){
 			// True means the converter produced a type config for the column, false means it
 			// returned null.
 			validatedColumnsMap.put(entry.getKey(), entry.getValue() == null ? false : true);
 		}
 		return validatedColumnsMap;
	}

    /**
     * for each column, determine the corresponding ColumnTypeConfig
     *
     * @param   srcColumnMetaDataList   non-null
     */
    protected Map<ColumnMetadata, ColumnTypeConfig> toTargetColumnTypeConfigs(List<ColumnMetadata> srcColumnMetaDataList) {
    	Map<ColumnMetadata, ColumnTypeConfig> colMappings = new HashMap<>();
		for (ColumnMetadata columnMetaData : srcColumnMetaDataList) {
			ColumnTypeConfig ctc = _columnConverter.convert(columnMetaData);
			colMappings.put (columnMetaData, ctc);
		}
		return colMappings;
    }

	/**
	 * filter non-null values from a map and return them as a list
	 * @param map
	 * @return a non-null list with the non-null values in the given map.
	 */
	protected List<ColumnTypeConfig> toNonNullValueList (Map<ColumnMetadata, ColumnTypeConfig> map) {
		List<ColumnTypeConfig> list = new ArrayList<>();
		for (ColumnTypeConfig ctc : map.values()) {
			if (ctc != null) {
				list.add(ctc);
			}
		}
		return list;
	}


    /** get the sql column metadata of the table
     *
     *  @param  tableInfo   contains the tableInfo name definition and other metadata. non-null
     *  @return A non-null list of the column metadata.
     */
	public List<ColumnMetadata> getColumnMetadata (TableInfoEx tableInfo) {
		return new ArrayList<ColumnMetadata> (getColumnMetadataMapByName (tableInfo).values());
	}

    /** get the sql column metadata keyed by the column name
     *
     *  @param  tableInfoEx   contains the tableInfo name definition and other metadata
     *  @return A non-null map of the column metadata keyed by the column name.
     */
	protected Map<String, ColumnMetadata> getColumnMetadataMapByName (TableInfoEx tableInfoEx) {
		Map<String, ColumnMetadata> retval = null;
		boolean isHiveDb = _tableNameDefUtil.isHiveDatabaseType(tableInfoEx.databaseType);
        // Teradata and Hive always read columns through an empty SELECT. Other databases try the
        // catalog first and fall back to the SELECT only when it yields no columns. The catalog
        // path throws when the table is missing, so that fallback runs only for a table that
        // exists but reports no columns.
        if(_tableNameDefUtil.isTeradataDatabaseType (tableInfoEx.databaseType) || isHiveDb) {
        	   retval = getColumnMetadataMapByNameViaSelectImpl(tableInfoEx, isHiveDb);
        } else {
        	   retval = getColumnMetadataMapByNameImpl(tableInfoEx);
        	   if ((retval == null) || retval.isEmpty()) {
        		   retval = getColumnMetadataMapByNameViaSelectImpl(tableInfoEx, false);
        	   }
        }
		return retval;
	}


	/**
	 * This is the placeholder for columns outside the requested columnNames. The real type is
	 * copied only for selected columns.
	 */
	protected ColumnMetadata createDefaultColumnMetaData (final String columnName) {
		ColumnMetadata columnMetaData = new ColumnMetadata();
		columnMetaData.name = columnName;
		columnMetaData.dataType       = Types.VARCHAR;
		columnMetaData.dataTypeName   = "VARCHAR";
		columnMetaData.columnSize     = 0;
		columnMetaData.decimalDigits  = 0;
		return columnMetaData;
	}

    /** get the sql column metadata via "getColumns" from the catalog
     *
     *  @param  tableInfo   contains the tableInfo name definition and other metadata
     *  @return A non-null map of the column metadata keyed by the column name.
     */
	protected Map<String, ColumnMetadata> getColumnMetadataMapByNameImpl (TableInfoEx tableInfo) {
		try {
			TableNameDefintion srcTnd = tableInfo.tableNameDefintion;
			DatabaseMetaData databaseMetaData = getDatabaseMetaData(tableInfo);
			Connection connection = databaseMetaData.getConnection();
			ResultSet result = null;
			try {
			String columnNamePattern = null;
			Map<String, ColumnMetadata> colMeatDataList = new HashMap<String, ColumnMetadata>();
			result = databaseMetaData.getColumns(srcTnd.getCatalog(),
														   srcTnd.getSchema(),
														   srcTnd.getTable(),
														   columnNamePattern);
			int ordinalPosition = 1;
			while (result.next()) {
				ColumnMetadata columnMetaData = createDefaultColumnMetaData (result.getString("COLUMN_NAME"));
				if (CollectionUtils.isEmpty(tableInfo.columnNames) ||
					tableInfo.columnNames.contains(columnMetaData.name)) {
					columnMetaData.dataType       = result.getInt("DATA_TYPE");
					columnMetaData.dataTypeName   = result.getString("TYPE_NAME");
					columnMetaData.columnSize     = result.getInt("COLUMN_SIZE");
					columnMetaData.decimalDigits  = result.getInt("DECIMAL_DIGITS");
					// Ordinal positions count only the selected columns, starting at 1. If columns
					// 1 and 3 of three are selected, they get 1 and 2.
					columnMetaData.ordinalPosition = ordinalPosition++;
				}
				// Columns outside columnNames are still stored, with the VARCHAR defaults and no
				// ordinal position. Keys are upper-cased, so names that differ only in case
				// overwrite each other and the last one wins.
				colMeatDataList.put (StringUtils.upperCase(columnMetaData.name),
									 columnMetaData);
			}
			// No columns may mean a missing table or one with no matching columns. getTables with
			// null types accepts any table type and tells the two apart.
			if (colMeatDataList.isEmpty()) {
				String[]      types  = null;
				result.close();
				result = databaseMetaData.getTables(srcTnd.getCatalog(),
													srcTnd.getSchema(),
													srcTnd.getTable(),
													types);
				if (!result.next()) {
					throw new InternalServerErrorException("Table (" +
						_tableNameDefUtil.getConditionallyQuotedFullyQualifiedName(tableInfo) +
						") doesn't exist");
				}
			}

			return colMeatDataList;
			} finally {
				tryClose(connection, null, result);
			}
		} catch (SQLException e) {
			_logger.error (e.getMessage());
			throw new InternalServerErrorException(e);
		}
	}


	protected String getColumnMetadataMapByNameViaSelectSql (TableInfo tableInfo) {
	    String quotedFullyQualifiedTableName = _tableNameDefUtil.getConditionallyQuotedFullyQualifiedName(tableInfo);
		String sql = "SELECT * FROM " + quotedFullyQualifiedTableName;
		// Both forms return no rows, so only the result-set metadata is used. Hive uses LIMIT 0
		// and every other database uses WHERE 0=1.
		if (_tableNameDefUtil.isHiveDatabaseType(tableInfo.databaseType)) {
		    sql += " LIMIT 0";
		}
		else {
		    sql += " WHERE 0=1";
		}
		_logger.debug ("getColumnMetadataMapByNameViaSelectSql='{}'", sql);
		return sql;
	}

	protected String toSimpleColumnName(Set<String> simpleColumnNames, String tableName, String fullyQualifiedColumnName){
	    String simpleColumnNameResult = null;
	    if(simpleColumnNames!=null){
	        String simplifiedColumnName = simplifyColumnName(tableName, fullyQualifiedColumnName);
	        if(simplifiedColumnName!=null){
                // The match is exact and case-sensitive. When nothing matches, or the set is null,
                // the method returns the qualified name unchanged and logs a warning.
                for(String simpleColumnName: simpleColumnNames){
                    if(simplifiedColumnName.equals(simpleColumnName)){
                        simpleColumnNameResult = simpleColumnName;
                        break;
                    }
                }
	        }
	    }
        if(simpleColumnNameResult==null){
            _logger.warn("No simple column name found for: '" + fullyQualifiedColumnName + "'");
            simpleColumnNameResult = fullyQualifiedColumnName;
        }
	    return simpleColumnNameResult;
	}

	/**
	 * Refine a table-qualified column name to a simple name by stripping the
	 * leading "tableName." qualifier, so that columns can be validated based
	 * on their simple names. Returns the original value if it does not contain
	 * the table name or if either argument is empty.
	 */
    protected String simplifyColumnName(String tableName, String fullyQualifiedColumnName) {
        _logger.debug("simplifying column name {} from table {}", fullyQualifiedColumnName, tableName);
        
        if(StringUtils.isEmpty(fullyQualifiedColumnName) || StringUtils.isEmpty(tableName)) {
            _logger.warn("no table or column name specified, returning original value {}", fullyQualifiedColumnName);
            return fullyQualifiedColumnName;
        }
        
        String toFind = tableName + ".";
        // The match is a plain substring search, so the qualifier is found anywhere in the name,
        // not only at the start.
        int ix = fullyQualifiedColumnName.lastIndexOf(toFind);
        if(ix <= -1) {
            _logger.debug("{} did not contain the table name {} (was already simple)", fullyQualifiedColumnName, tableName);
            return fullyQualifiedColumnName;
        }
        
        // we found an occurrence of the table name,
        // so walk backwards to its first occurrence
        int nextIx = fullyQualifiedColumnName.lastIndexOf(toFind, ix);
        while(nextIx > -1) {
            ix = nextIx;
            nextIx = fullyQualifiedColumnName.lastIndexOf(toFind, ix -1);
            _logger.debug("found possible table name at index {}", nextIx);
        }
        
        String simpleName = fullyQualifiedColumnName.substring(ix + toFind.length());
        _logger.debug("simplified column name from {} to {}", fullyQualifiedColumnName, simpleName);
        return simpleName;
    }

	protected Set<String> getSimpleColumnNames(Connection conn, TableInfo tableInfo) throws SQLException{
	    Set<String> simpleColumnNames = new HashSet<String>();
		String columnNamePattern = null;
		DatabaseMetaData dbMetaData = conn.getMetaData();
		// With no metadata the set stays empty, and every Hive column then keeps its qualified
		// name.
		if(dbMetaData!=null){
		    ResultSet colResultSet = dbMetaData.getColumns(tableInfo.tableNameDefintion.getCatalog(),
                                                   tableInfo.tableNameDefintion.getSchema(),
                                                   tableInfo.tableNameDefintion.getTable(),
                                                   columnNamePattern);
	        while (colResultSet.next()) {
	            simpleColumnNames.add(colResultSet.getString("COLUMN_NAME"));
            }
		}
		return simpleColumnNames;
	}

    /**
     * Return column metadata by issuing an empty-result "select * from [table expression]" query
     * (with "LIMIT 0" for hive, "WHERE 0=1" otherwise)
     * @param tableInfo information about the table to query
     * @param isHive whether to resolve unqualified column names for hive dbs
     */
    protected Map<String, ColumnMetadata> getColumnMetadataMapByNameViaSelectImpl(TableInfoEx tableInfo, boolean isHive) {
        try {

            Statement stmt = null;
            ResultSet rs = null;
            Map<String, ColumnMetadata> colMeatDataList = null;
            Set<String> simpleColumnNames = null;
            DataSource srcDataSource = tableInfo.dataSource;
            String sql = getColumnMetadataMapByNameViaSelectSql(tableInfo);

            Connection conn = srcDataSource.getConnection();
            try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            ResultSetMetaData sqlRowSetMetaData = rs.getMetaData();
            int colCount = sqlRowSetMetaData.getColumnCount();
            colMeatDataList = new HashMap<>();
            boolean columnNamesIsEmpty = CollectionUtils.isEmpty(tableInfo.columnNames);
            // For Hive, the result-set column names are mapped back to the names the catalog
            // reports via getColumns, so the keys match what getColumnMetadataMapByNameImpl would
            // produce.
            if(isHive){
                simpleColumnNames = getSimpleColumnNames(conn, tableInfo);
            }
            int ordinalPosition = 1;
            for (int i = 1; i < colCount+1; i++) {
                String columnName;
                if(isHive){
                    columnName = toSimpleColumnName(simpleColumnNames, tableInfo.tableNameDefintion.getTable(), sqlRowSetMetaData.getColumnName(i));
                }
                else{
                    columnName = sqlRowSetMetaData.getColumnName(i);
                }
                ColumnMetadata columnMetaData = createDefaultColumnMetaData (columnName);
                if (columnNamesIsEmpty ||
                    tableInfo.columnNames.contains(columnMetaData.name)) {

                    columnMetaData.dataType       = sqlRowSetMetaData.getColumnType(i);
                    columnMetaData.dataTypeName   = sqlRowSetMetaData.getColumnTypeName(i);
                    columnMetaData.columnSize     = sqlRowSetMetaData.getPrecision(i);
                    // For example, a precision of 0 with a display size of 20 gives a columnSize
                    // of 20.
                    if (columnMetaData.columnSize < 1) {
                        // no usable precision, so fall back to the col-display-size
                        columnMetaData.columnSize     = sqlRowSetMetaData.getColumnDisplaySize(i);
                    }
                    columnMetaData.decimalDigits  = sqlRowSetMetaData.getScale(i);
                    columnMetaData.ordinalPosition = ordinalPosition++;
                }
                colMeatDataList.put (StringUtils.upperCase(columnMetaData.name),
                                     columnMetaData);
            }
            } finally {
                // Runs on success and on failure. Closing errors are logged and not rethrown, so
                // they never replace the outcome of the query.
                tryClose(conn, stmt, rs);
            }
            return colMeatDataList;
        } catch (Exception e) {
            _logger.error (e.getMessage());
            throw new InternalServerErrorException (e);
        }
    }

    /**
     * Quietly close all three (non-null) objects without throwing an exception.
     *
     * @return the first exception raised while closing, or null
     */
    private Exception tryClose (Connection conn, Statement stmt, ResultSet rs) {
        // Closes in reverse order of opening: result set, statement, connection. Each close is
        // attempted even if an earlier one failed, and only the first failure is returned.
        Exception exception = null;

        // rs
        try {
                if(rs != null){
                  rs.close();
                }
                rs = null;
            } catch(Exception e){
                exception = e;
                safeLogExceptionAsError (e);
            }

        // stmt
        try {
            if(stmt != null){
              stmt.close();
            }
            stmt = null;
        } catch(Exception e){
            exception = echoTo2ndIf1stNull (exception, e);
            safeLogExceptionAsError (e);
         }

        // conn
        try{
            if(conn != null){
              conn.close();
            }
            conn = null;
          }catch(Exception e){
            exception = echoTo2ndIf1stNull (exception, e);
            safeLogExceptionAsError (e);
          }
        return exception;
    }

    /**
     * Keeps the earliest exception. Later ones are only logged.
     */
    private <T> T echoTo2ndIf1stNull (final T first, final T second) {
        return first == null ? second : first;
    }

    /**
     * Try and log the exception as an error, but don't throw anything.
     * @param e
     * @return whether the exception was logged successfully
     */
    private boolean safeLogExceptionAsError (final Exception e) {
        // Logging failures are swallowed so that tryClose can always go on to close the remaining
        // objects.
        boolean ok = false;
        try {
            _logger.error (e.getMessage());
            ok = true;
        } catch (Exception f) {
            // ignore
        }
        return ok;
    }

    private DatabaseMetaData getDatabaseMetaData (TableInfo tableInfo) {
    	return getDatabaseMetaData (tableInfo.dataSource);
    }

	private DatabaseMetaData getDatabaseMetaData (DataSource srcDataSource) {

		DatabaseMetaData databaseMetaData = null;
		try {
			Connection connection = srcDataSource.getConnection();
			databaseMetaData = connection.getMetaData();
			return databaseMetaData;
		} catch (SQLException e) {
			_logger.error (e.getMessage());
			throw new InternalServerErrorException(e);
		}
	}

}
