/*
 * Gives the federation data layer JDBC access: it builds DBCP data sources from a server
 * definition and the session user's stored credentials, then lists schemas, reads column metadata,
 * reads rows and runs arbitrary SQL through them. Each method that queries the database takes a
 * connection from the given DataSource and passes it to closeConnection in a finally block. On
 * success the method first calls attemptCloseConnection and nulls its references, so the finally
 * call gets nulls. Column metadata is read by fixed positions in the JDBC getColumns result. Row
 * values have LOBs turned into strings, and the SQL Server driver gets bracket-escaped
 * identifiers.
 */
package com.ralnoro.svcs.dm.shared.services.dao;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.shared.services.dao.model.ColumnMetadata;
import com.ralnoro.svcs.dm.shared.services.dao.model.SupplementalTableMetadata;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;
import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.impl.dao.RB;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.StringUtil;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.ReaderInputStream;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*****************************************************************************
 * <p>
 * DataCoreDAO provides the infrastructure for connecting to data providers.
 ****************************************************************************/
public class DMDataCoreDAO extends DataCoreDAO {
	
	/** The Constant logger. */
	private static final Logger logger = 
			LoggerFactory.getLogger(DMDataCoreDAO.class);

	/** The Constant SCHEMADEF_COL_CATALOG. */
	private static final int SCHEMADEF_COL_CATALOG = 2;
	
	/** The Constant SCHEMADEF_COL_NAME. */
	private static final int SCHEMADEF_COL_NAME = 1;
	
	
	/** The user session factory. */
	@Resource
	UserSessionFactory userSessionFactory;
	
	/** The identity utils. */
	@Resource(name="dmIdentityUtils")
	private IdentityUtils identityUtils;
	
	/** The Constant TABLEDEF_COL_TABLE_NAME. */
	private static final int TABLEDEF_COL_TABLE_NAME = 3;
	
	/** The Constant TABLEDEF_COL_TABLE_SCHEMA. */
	private static final int TABLEDEF_COL_TABLE_SCHEMA = 2;
	
	/** The Constant TABLEDEF_COL_TABLE_CAT. */
	private static final int TABLEDEF_COL_TABLE_CAT = 1;
	
	/** The Constant TABLEDEF_COL_COLUMN_NAME. */
	private static final int TABLEDEF_COL_COLUMN_NAME = 4;
	
	/** The Constant TABLEDEF_COL_DATA_TYPE. */
	private static final int TABLEDEF_COL_DATA_TYPE = 5;
	
	/** The Constant TABLEDEF_COL_TYPE_NAME. */
	private static final int TABLEDEF_COL_TYPE_NAME = 6;
	
	/** The Constant TABLEDEF_COL_COLUMN_SIZE. */
	private static final int TABLEDEF_COL_COLUMN_SIZE = 7;
	
	/** The Constant TABLEDEF_COL_DECIMAL_DIGITS. */
	private static final int TABLEDEF_COL_DECIMAL_DIGITS = 9;
	
	/** The Constant TABLEDEF_COL_NULLABLE. */
	private static final int TABLEDEF_COL_NULLABLE = 11;
	
	/** The Constant TABLEDEF_COL_REMARKS. */
	private static final int TABLEDEF_COL_REMARKS = 12;
	
	/** The Constant TABLEDEF_COL_IS_AUTOINCREMENT. */
	private static final int TABLEDEF_COL_IS_AUTOINCREMENT = 23;	

	
	/**
	 * Supports schemas.
	 *
	 * @param ds the ds
	 * @return true, if successful
	 * @throws FederationDataException the federation data exception
	 */
	public boolean supportsSchemas(DataSource ds) throws FederationDataException {
		// Opens a connection only to query the driver's DatabaseMetaData. Any SQLException is
		// logged and rethrown wrapped in FederationDataException, and the connection goes to
		// closeConnection whether the call returns or throws.
		Connection connection = null;
		
		try {
			connection = ds.getConnection();
			
			DatabaseMetaData meta = connection.getMetaData();
			
			return meta.supportsSchemasInTableDefinitions();
		} catch (SQLException ex) {
			logger.error(ex.getLocalizedMessage(), ex);
			throw new FederationDataException(ex);
		}
		finally {
            closeConnection(connection, null, null);
        }
	}
	
	/**
	 * Uses the same pattern as supportsSchemas, but asks whether catalog names can appear in table
	 * definitions.
	 */
	public boolean supportsCatalogs(DataSource ds) throws FederationDataException {
		Connection connection = null;
		
		try {
			connection = ds.getConnection();
			
			DatabaseMetaData meta = connection.getMetaData();
			
			return meta.supportsCatalogsInTableDefinitions();
		} catch (SQLException ex) {
			logger.error(ex.getLocalizedMessage(), ex);
			throw new FederationDataException(ex);
		}
		finally {
            closeConnection(connection, null, null);
        }
	}
	
	/**
	 * Returns one SchemaDefinition per row of the driver's schema listing. The list is empty when
	 * the driver returns no result set or a result set with no columns.
	 */
	public List<SchemaDefinition> getSchemas(DataSource ds, String catalog) throws FederationDataException {
		List<SchemaDefinition> schemas = new ArrayList<SchemaDefinition>();
		
        Connection connection = null;
        ResultSet rs = null;		
		
		try {
			connection = ds.getConnection();
			
			DatabaseMetaData meta = connection.getMetaData();
			
			// A null catalog and an empty catalog both count as no catalog, so the unfiltered
			// getSchemas() overload is used for either.
			boolean hasCatalog = (null != catalog) && (0 != catalog.length());
			
			// The SQL Server driver is recognised by the class name of its DatabaseMetaData
			// implementation, so a wrapped metadata object does not match.
			boolean isSQLServer = meta.getClass().getName().equals("com.microsoft.sqlserver.jdbc.SQLServerDatabaseMetaData");
			
			if(hasCatalog) {
				// A null schema pattern means schemas are filtered only by catalog, not by name.
				rs = meta.getSchemas(catalog, null);
			}
			else {
				rs = meta.getSchemas();
			}
			
            if (null != rs) {
                ResultSetMetaData rsMeta = rs.getMetaData();
                int cols = rsMeta.getColumnCount();

                if (cols > 0) {
                    while (rs.next()) {
                    	SchemaDefinition schema = this._dataModelFactory.createSchemaDefinition();
                    	// In the JDBC schema listing, column 1 is TABLE_SCHEM and column 2 is
                    	// TABLE_CATALOG. A driver that returns a single column leaves the catalog
                    	// unset.
                    	schema.setName(rs.getString(SCHEMADEF_COL_NAME));
                		
                		if(cols > 1) {
	                		// With SQL Server and a requested catalog, the requested catalog is
	                		// stored in place of column 2 of the row.
	                		if(isSQLServer && hasCatalog) {
	                			schema.setCatalog(catalog);
	                		}
	                		else {
	                			schema.setCatalog(rs.getString(SCHEMADEF_COL_CATALOG));
	                		}
                		}
                		
                		schemas.add(schema);
                    }
                }

	            // Closing here and then nulling the references means the finally block's
	            // closeConnection receives nulls on the success path.
	            attemptCloseConnection(connection, rs, null);
	            rs = null;
	            connection = null;
            }
		} catch (SQLException ex) {
			logger.error(ex.getLocalizedMessage(), ex);
			throw new FederationDataException(ex);
		}
		finally {
            closeConnection(connection, rs, null);
        }
		
		return schemas;
	}
	
	/**
	 * Gets the table metadata.
	 *
	 * @param ds the ds
	 * @param catalog the catalog
	 * @param schema the schema
	 * @param table the table
	 * @return the table metadata
	 * @throws FederationDataException the federation data exception
	 */
	public TableMetadata getTableMetadata(DataSource ds, String catalog, String schema, String table) throws FederationDataException {
	    // A null table skips the database and returns null. A null connection from the DataSource
	    // also yields null.
	    TableMetadata returnValue = null;
		if (null != table) {
	        Connection conn = null;
	        ResultSet rs = null;
	        Statement state = null;
	        try {
	            conn = ds.getConnection();
	            if (null != conn) {
	                state = conn.createStatement();
	                setMaximumnNumberOfReturnRows(state);
	                
	                DatabaseMetaData dbmd = conn.getMetaData();
	                
	                // A null column pattern asks for every column. Under JDBC a null catalog or
	                // schema does not narrow the search.
	                rs = dbmd.getColumns(catalog, schema, table, null);
	                
	                if (null != rs) {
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
	        }
	        catch( NotFoundException ex) {
	        	String message = "Table " + table + " was not found or had no columns";
	            logger.error(message, ex);
	            throw new NotFoundException(message);
	        }
	        finally {
	            closeConnection(conn, rs, state);
	        }
		}
		
		// The requested names overwrite whatever the first row reported, so a null catalog
		// argument leaves the catalog null even if the driver reported one.
		if (null != returnValue) {
			returnValue.setCatalog(catalog);
			returnValue.setSchema(schema);
			returnValue.setName(table);
		}
       
        return returnValue;
    }

	/**
	 * Gets the table metadata from database metadata.
	 *
	 * @param rs the rs
	 * @return the table metadata from database metadata
	 */
	private TableMetadata getTableMetadataFromDatabaseMetadata(ResultSet rs) throws SQLException {
        // Builds one ColumnMetadata per row of a JDBC getColumns result, reading each field by its
        // standard position: 1 TABLE_CAT, 2 TABLE_SCHEM, 3 TABLE_NAME, 4 COLUMN_NAME, 5 DATA_TYPE,
        // 6 TYPE_NAME, 7 COLUMN_SIZE, 9 DECIMAL_DIGITS, 11 NULLABLE, 12 REMARKS and 23
        // IS_AUTOINCREMENT.
        TableMetadata returnValue = this._dataModelFactory.createTableMetadata();
        if (null == rs) {
            return returnValue;
        }

        // i counts the rows read, and that count becomes the table's column count.
        int i = 0;
        while (rs.next()) {
        	// Grab info about table, if we haven't done so yet.
            if (i == 0) {
            	// Table-level names are taken from the first row only.
            	try {
        			returnValue.setCatalog(rs.getString(TABLEDEF_COL_TABLE_CAT));
        		} catch (SQLException ex) {
        			_logger.warn("Caught default exception", ex);
        		}
        		
        		try {
        			returnValue.setSchema(rs.getString(TABLEDEF_COL_TABLE_SCHEMA));
        		} catch (SQLException ex) {
        			_logger.warn("Caught default exception", ex);
        		}

                try {
        			returnValue.setName(rs.getString(TABLEDEF_COL_TABLE_NAME));
        		} catch (SQLException ex) {
        			_logger.warn("Caught default exception", ex);
        		}
            }
            
            ColumnMetadata column = new ColumnMetadata();
            
        	// Each field is read in its own try, so a position the driver cannot supply only logs
        	// a warning. That field keeps its default and the rest of the column entry is still
        	// added.
        	try {
    			column.setName(rs.getString(TABLEDEF_COL_COLUMN_NAME));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			column.setType(rs.getInt(TABLEDEF_COL_DATA_TYPE));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			column.setIsNullable(rs.getInt(TABLEDEF_COL_NULLABLE));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			column.setTypeName(rs.getString(TABLEDEF_COL_TYPE_NAME));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			column.setPrecision(rs.getInt(TABLEDEF_COL_COLUMN_SIZE));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			column.setScale(rs.getInt(TABLEDEF_COL_DECIMAL_DIGITS));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			// The column name also serves as the label, because getColumns has no separate
    			// label field.
    			column.setLabel(rs.getString(TABLEDEF_COL_COLUMN_NAME));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			column.setDescription(rs.getString(TABLEDEF_COL_REMARKS));
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}
    		
    		try {
    			// The match ignores case: "yes" sets true and "NO" sets false. Null, an empty
    			// string or any other text leaves the flag at its default.
    			String autoIncrement = rs.getString(TABLEDEF_COL_IS_AUTOINCREMENT);
    			
    			if (null != autoIncrement) {
    				if (0 == autoIncrement.compareToIgnoreCase("YES")) {
	    			   column.setAutoIncrement(true);
    				}
    				else if (0 == autoIncrement.compareToIgnoreCase("NO")) {
    	    			column.setAutoIncrement(false);
    				}
    			}
    		} catch (SQLException ex) {
    			_logger.warn("Caught default exception", ex);
    		}

    		returnValue.addColumnMetadata(column);
        	
            i ++;
        }

        // The count is recorded before the empty check, so it is set to 0 even when
        // NotFoundException follows.
        returnValue.setColumnCount(i);
        
        // If there were no columns, then the table wasn't found
        if (0 == i) {
        	// No rows means no columns were found, which covers a table that does not exist.
        	throw new NotFoundException();
        }
	    
	    return returnValue;
	}
	
	public Map<String, SupplementalTableMetadata> getSupplementalTableMetadata(DataSource dataSource, String catalogName, String schemaName) {
		// NoOp
		return null;
	}
	
	public SupplementalTableMetadata getSupplementalTableMetadata(DataSource dataSource, String catalogName, String schemaName, String tableName) {
		// NoOp
		return null;
	}

	
    /**
     * Quote identifier.
     *
     * @param value the value
     * @return the string
     */
    protected String quoteIdentifier(String value) {
        // Wraps the value in double quotes and doubles any embedded quote, so a"b becomes "a""b".
        // Null and empty values are returned unchanged.
        if (StringUtils.isNotEmpty(value))
            return new StringBuilder("\"").append(value.replace("\"", "\"\"")).append("\"").toString();
        else
            return value;
    }

    /**
     * Escape identifier for sql server.
     *
     * @param value the value
     * @return the string
     */
    private String escapeIdentifierForSQLServer(String value)
    {
        // Bracket-quotes the value for SQL Server and doubles any closing bracket, so a]b becomes
        // [a]]b]. Null and empty pass through unchanged, so a missing catalog or schema stays
        // missing.
        if (StringUtils.isNotEmpty(value))
            return "[" + value.replace("]", "]]") + "]";
        else
            return value;
    }  
	
    /**
     * Gets the table data.
     *
     * @param ds the ds
     * @param catalog the catalog
     * @param schema the schema
     * @param table the table
     * @param types the types
     * @param rowLimit the row limit
     * @param where the where
     * @return the table data
     * @throws FederationDataException the federation data exception
     */
    public TableData getTableData(DataSource ds, String catalog, String schema, String table, String[] types, int rowLimit, String where) throws FederationDataException {
        // The table definition is looked up first, through its own call, and attached before any
        // rows are read.
        TableData returnValue = this._dataModelFactory.createTableData();

        TableDefinition tableDef = getTable(ds, catalog, schema, table, types, null, null);
        
        returnValue.setDefinition(tableDef);
        
        Connection conn = null;
        ResultSet rs = null;
        Statement state = null;
        try {
            conn = ds.getConnection();

			if (null != conn) {
				state = conn.createStatement();
				// A rowLimit of 0 means no cap to JDBC, but populateTableData then reads no rows.
				// A negative rowLimit makes setMaxRows throw SQLException.
				state.setMaxRows(rowLimit);
				// The fetch size can only shrink. A default of 0 stays 0, leaving the choice to
				// the driver, while a default of 500 with rowLimit 100 becomes 100.
				state.setFetchSize(Math.min(rowLimit, state.getFetchSize()));
				
				boolean isSQLServer = conn.getMetaData().getClass().getName().equals("com.microsoft.sqlserver.jdbc.SQLServerDatabaseMetaData");

				// Only the SQL Server path escapes identifiers; other drivers get the names
				// exactly as passed.
				if (isSQLServer)
					rs = state.executeQuery(generateTableQueryString(escapeIdentifierForSQLServer(catalog), escapeIdentifierForSQLServer(schema), escapeIdentifierForSQLServer(table), rowLimit, where));
				else
					rs = state.executeQuery(generateTableQueryString(catalog, schema, table, rowLimit, where));
				
				// Metadata built from the query's own result set supplies the column count that
				// sets the width of each row array.
				TableMetadata tm = getTableMetadata(rs, null);
	            populateTableData(rs, tm, returnValue, rowLimit);
	            // Statement warnings are copied before the statement is closed.
	            returnValue.setWarnings(state.getWarnings());
				attemptCloseConnection(conn, rs, state);
				rs = null;
				state = null;
                conn = null;

			}
		} catch (SQLException ex) {
			// The driver's error code, SQL state and message are recorded on the result before the
			// exception is wrapped and thrown.
			returnValue.setFailure(true);
			returnValue.setReturnCode(ex.getErrorCode());
			returnValue.setSQLState(ex.getSQLState());
			returnValue.setErrorMessage(ex.getMessage());
			logger.error(ex.getLocalizedMessage(), ex);
            throw new FederationDataException(ex);
        }
		catch (Throwable e ) {
			throw new FederationDataException(e);
		}
		finally {
			closeConnection(conn, rs, state);
		}
        
        return returnValue;
    }

    /**
     * Gets the schema display name.
     *
     * @param catalog the catalog
     * @param schema the schema
     * @return the schema display name
     */
    protected String getSchemaDisplayName(String catalog, String schema) {
    	// For example ("cat","sch") gives "cat.sch", ("cat","") gives "cat", (null,"sch") gives
    	// "sch" and (null,null) gives null.
    	String returnValue;
    	
    	if(null != catalog && 0 < catalog.length()) {
    		returnValue = catalog + (StringUtils.isNotEmpty(schema) ? "." + schema : "");
    	}
    	else {
    		returnValue = schema;
    	}
    	
		return returnValue;
	}
    
    /**
     * Generate table query string.
     *
     * @param catalog the catalog
     * @param schema the schema
     * @param table the table
     * @param rowLimit the row limit
     * @param where the where
     * @return the string
     */
    protected String generateTableQueryString(String catalog, String schema, String table, int rowLimit, String where) {
    	// The where text is appended after a single space exactly as given, so it must carry its
    	// own keyword. For example, "WHERE id > 5" yields select * from <name> WHERE id > 5, and a
    	// null where adds nothing.
    	String tableStr = getTableDisplayName(catalog, schema, table);
        
        String result = "select * from " + tableStr + "";
        if(where!=null){
       	   result +=" " + where;
        }

		return result;
	}
    
    /**
     * Populate table data.
     *
     * @param rs the rs
     * @param tm the tm
     * @param data the data
     * @param maxRows the max rows
     * @throws SQLException the SQL exception
     */
    private void populateTableData(ResultSet rs, TableMetadata tm, TableData data, int maxRows) throws SQLException {
        int rowNum = 0;
        
        data.setMetadata(tm);
        
        // Reading stops after maxRows rows or at the end of the result set, whichever comes first.
        while (rowNum < maxRows && rs.next()) {
            Object[] row = new Object [tm.getColumnCount()];
            for (int i = 1; i <= tm.getColumnCount(); i++) {
                // JDBC columns are numbered from 1, so column i fills array slot i-1.
                row[i-1] = toSerializableObject(rs.getObject(i));
            }
            
            data.addDataRow(row);
            rowNum++;
        }
    }
    
    /**
     * To serializable object.
     *
     * @param obj the obj
     * @return the object
     */
    protected Object toSerializableObject(Object obj) {
		// Clob and Blob values are replaced by their full content as a String. Any other value,
		// including null, is returned unchanged because toInputStream yields null for it.
		InputStream in = toInputStream(obj);
		if (in != null) {
			StringWriter w = new StringWriter();

			try {
				// IOUtils.copy from an InputStream to a Writer decodes with the platform default
				// charset, so Blob bytes become text in that charset.
				IOUtils.copy(in, w);
			} catch (IOException e) {
				throw new InternalServerErrorException("Failed to copy stream to StringWriter.", e);
			}

			obj = w.toString();
		}

		return obj;
	}

    /**
     * To input stream.
     *
     * @param obj the obj
     * @return the input stream
     */
    private InputStream toInputStream(Object obj) {
		InputStream in = null;
		// A Clob's characters are encoded to bytes by ReaderInputStream and then decoded again by
		// the copy in toSerializableObject.
		if (obj instanceof Clob) {
			Clob clob = (Clob) obj;

			try {
				in = new ReaderInputStream(clob.getCharacterStream());
			} catch (SQLException e) {
				throw new InternalServerErrorException("Failed to get character stream.", e);
			}
		} else if (obj instanceof Blob) {
			Blob blob = (Blob) obj;

			try {
				in = blob.getBinaryStream();
			} catch (SQLException e) {
				throw new InternalServerErrorException("Failed to get binary stream.", e);
			}
		}
		return in;
	}



	/**
	 * Gets the basic data source.
	 *
	 * @param server the server
	 * @return the basic data source
	 * @throws InternalServerErrorException the internal server error exception
	 */
	protected BasicDataSource getBasicDataSource(IJdbcServer server) throws InternalServerErrorException {
		// The data source carries the user's credentials: the federation core's calls, which pass
		// none, get a connection with them.
		BasicDataSource ds = new BasicDataSource() {
			@Override
			public Connection getConnection(String user, String password) throws SQLException {
				return user == null ? getConnection() : super.getConnection(user, password);
			}
		};
		
		// Each call builds a new data source. A server without a driver class name fails before
		// anything else is set.
		String driverClassName = server.getDriverClassName();

		if (StringUtils.isEmpty(driverClassName) ) {
			throw new InternalServerErrorException("No driver class name found on the server.  Is the connection.jdbc.driverclassname attribute specified in metadata?");
		}

		// Test if the Driver class load exception will occur.
		try {
			// Loading the driver class now makes a missing driver fail immediately as
			// InternalServerErrorException, rather than at the first getConnection.
			this.getClass().getClassLoader().loadClass(driverClassName);
		} catch (ClassNotFoundException ex) {
			logger.error(ex.getLocalizedMessage(), ex);
			throw new InternalServerErrorException(ex);
		}
		
		// Credentials are looked up for the session's local user, keyed by the server's auth
		// domain and auth type. If no identity is found, the data source gets no username or
		// password.
		SimpleIdentityInterface id = identityUtils.getUsernameAndPassword(userSessionFactory.getLocalUser(), server.getAuthDomain(), server.getAuthType());
		if ( null != id) {
			String username = (String) id.getPrincipal();
			String password = (String) id.getCredential();
			logger.trace("Setting username: " + username);
			ds.setUsername(username);
			ds.setPassword(password);
		}
		
		ds.setDriverClassName(driverClassName);

		String connectionURL = server.getConnectionString();
		logger.trace("Setting connection URL: " + connectionURL);
		ds.setUrl(connectionURL);

		// DBCP passes these properties to the driver whenever it opens a physical connection. A
		// null map adds none.
		Map<String, String> jdbcProperties = server.getJdbcProperties();
		if ( jdbcProperties != null ) {
			for ( Map.Entry<String, String> entry : jdbcProperties.entrySet() ) {
				ds.addConnectionProperty(entry.getKey(), entry.getValue());
				logger.trace("adding connection property {}, {}", entry.getKey(), entry.getValue());
			}
		}
		return ds;
	}
	
	protected DataSource getDataSource(IJdbcServer server) throws InternalServerErrorException {
		// Returns a freshly built BasicDataSource on every call.
		return getBasicDataSource(server);
	}
	
	/**
	 * Execute sql.
	 *
	 * @param ds the ds
	 * @param sql the sql
	 * @param maxRowCount the max row count
	 * @return the result definition
	 */
	public ResultDefinition executeSQL(DataSource ds, String sql, int maxRowCount)
	{
		// Failures are reported inside the returned ResultDefinition rather than thrown. Invalid
		// SQL text is answered before any connection is taken, and an SQLException is copied onto
		// the result and logged.
		String errorMessage = null;
		ResultDefinition returnValue = _dataModelFactory.createResultDefinition();
		// A single result item is created up front. It carries the validation error or is filled
		// by process with the statement's outcome.
		ResultItemDefinition ri1 = _dataModelFactory.createResultItemDefinition();
		returnValue.getResultItems().add(ri1);
		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;
		if (StringUtil.isInvalidString(new String[]{sql})) {
			errorMessage = RB.getStringResource("BaseDAO.UNABLE_TO_EXECUTE_CODE_WITH_NULL_OR_INVALID_INPUT.txt");
			ri1.setErrorMessage(errorMessage);
			ri1.setFailure(true);
			returnValue.setErrorMessage(ri1.getErrorMessage());
			returnValue.setFailure(true);
			return returnValue;
		}
		try {
			conn = ds.getConnection();
			if (null != conn) {
				state = conn.createStatement();
				// With limitRowCount true, maxRowCount is applied as given, so a maxRowCount of 0
				// means no limit under JDBC.
				setMaximumnNumberOfReturnRows(state, true, maxRowCount);
				boolean bStateExecResult = state.execute(sql);
				// process receives the flag from execute, which is true when the first result is a
				// result set and false when it is an update count or nothing.
				rs = process(ri1, state, bStateExecResult, sql, null);
				attemptCloseConnection(conn, rs, state);
				rs = null;
				state = null;
				conn = null;
			}
		} catch (SQLException ex) {
			setResultErrorsFromExcpetion(returnValue, ex);
			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"), new Object[]
			{ ex.getLocalizedMessage() }), ex);
		} finally {
			closeConnection(conn, rs, state);
		}
		return returnValue;
	}
	
	/**
	 * Sets the maximumn number of return rows.
	 *
	 * @param state the state
	 * @param limitRowCount the limit row count
	 * @param maxRowCount the max row count
	 * @throws SQLException the SQL exception
	 */
	protected void setMaximumnNumberOfReturnRows(Statement state, boolean limitRowCount, int maxRowCount) throws SQLException {
		// A null statement is ignored. With limitRowCount false the cap is set to 0, which JDBC
		// treats as no limit.
		if (null != state) {
			if (limitRowCount) {
				state.setMaxRows(maxRowCount);
			} else {
				state.setMaxRows(0);
			}
		}
	}
}
