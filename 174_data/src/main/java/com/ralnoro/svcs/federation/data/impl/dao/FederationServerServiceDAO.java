/*
 * Runs JDBC queries against federation server data sources through one current pooled DataSource
 * held in _ds. setupDataSource points _ds at the pool for a named DSN. It reuses a pool already
 * registered in the class-wide DataSourceManager, or defines a new one from a URL built from host,
 * port and DSN, so it must run before the queries for that DSN. getDataSourceNames reads
 * DATA_SOURCE_NAMES itself, while the other query methods pass _ds and the caller's credentials to
 * inherited overloads. close and closeAll shut pools down and drop them from the manager.
 */
package com.ralnoro.svcs.federation.data.impl.dao;

import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.core.ds.DataSourceManager;
import com.ralnoro.svcs.federation.data.core.ds.SharedPoolDataSourceExt;
import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class FederationServerServiceDAO extends BaseDAO
{
	/**
	 * One-based JDBC column positions in the select list of getDataSourceNames, from DSN_NAME at 1
	 * to DSN_TYPE at 8; reordering that select list means renumbering these.
	 */
	private static final int DATASOURCE_COL_DSN_TYPE = 8;
	private static final int DATASOURCE_COL_OWNER_TYPE = 7;
	private static final int DATASOURCE_COL_OWNER_ID = 6;
	private static final int DATASOURCE_COL_OWNER_NAME = 5;
	private static final int DATASOURCE_COL_FORMAT = 4;
	private static final int DATASOURCE_COL_DESC = 3;
	private static final int DATASOURCE_COL_DATA_SERVICE_NAME = 2;
	private static final int DATASOURCE_COL_DSN_NAME = 1;
	

	
	/**
	 * Uses getClass(), so a subclass logs under its own name.
	 */
	private Logger _logger = LoggerFactory.getLogger(getClass());
    
	/**
	 * Starts as the injected federatedDataSource pool, which setupDataSource hands to the manager
	 * as its configuration and then replaces with the pool for the requested DSN; query methods
	 * read whatever it holds at call time.
	 */
	@Autowired
	@Qualifier("federatedDataSource")
	private SharedPoolDataSourceExt _ds;
	
	/**
	 * Static, so all instances share one registry of defined pools, and the initialized flag below
	 * is likewise shared by every instance.
	 */
	static DataSourceManager dsManager = new DataSourceManager();
	private static boolean initialized = false;
	
    private String getConnectionURL(String server, String port)
	{
    	return String.format("jdbc:sastkts://%s:%s", server, port);
    }
    
  	private String getConnectionURL(String server, String port, String dataSource)
	{
  		String constringValue = getConnString(dataSource);
    	return String.format("jdbc:sastkts://%s:%s?constring=(%s)", server, port, constringValue);
	}

	private String getConnString(String dataSourceName) {
		return String.format("DSN=%s", dataSourceName);
	}
    
    private Properties createConnectionProperties()
    {
    	// These properties reach defineDataSource only; the reuse branch of setupDataSource
    	// doesn't pass them.
    	Properties props = new Properties();
    	props.put("APPLICATION_NAME","SAS Federation Server Data REST API V4R2");
    	return props;
    }
    
	public void close()
	{
		// A failure while closing is logged at warn level and not rethrown, and the current _ds is
		// removed from the manager afterwards in every case.
		_logger.info("Closing data source");
		
		if(null != _ds)
		{
			try 
			{
				_ds.close();
			} 
			catch(Exception e) 
			{
				_logger.warn("Exception was thrown while closing a data source");
				_logger.warn(e.getMessage());
				_logger.warn("Exception details", e);
			}
 		}
		
		dsManager.removeDataSource(_ds);
	}
	
	public void closeAll()
	{
		_logger.info("Closing all data sources");
		
		// get all the data sources that have been added to the manager
		List<SharedPoolDataSourceExt> dss = dsManager.getAllDataSources();
		// A null or empty list from the manager means there is nothing to close.
		if(dss != null && !dss.isEmpty()){
			ListIterator<SharedPoolDataSourceExt> iter = dss.listIterator();
			while(iter.hasNext()){
				SharedPoolDataSourceExt ds = iter.next();
				// Each pool is closed and removed in its own step, so an exception from one is
				// logged and the loop goes on to the rest.
				try 
				{
					ds.close();
				} 
				catch(Exception e) 
				{
					_logger.warn("Exception was thrown while closing a data source");
					_logger.warn(e.getMessage());
					_logger.warn("Exception details", e);
				}
				dsManager.removeDataSource(ds);
			}
		}
	}
	
	public boolean setupDataSource(String host, String port, String dataSourceName, String username, String password) throws FederationDataException
	{
		boolean ready = false;
		Properties connProps = createConnectionProperties();

		// The first call on any instance whose _ds is non-null registers the injected pool as the
		// manager's configuration; while _ds is null the flag stays false and a later call tries
		// again.
		if(!initialized){
			_logger.trace("Initializing data source configuration");
			if (_ds != null)
			{
				dsManager.initializeDataSourceConfiguration(_ds);
				initialized = true;
			}
		}

		// A name the manager already knows reuses that pool and ignores host, port and
		// credentials; otherwise a new pool is defined from them. Either way _ds now holds this
		// DSN's pool, and the method returns true whenever it returns normally.
		if(dsManager.isDataSourceDefined(dataSourceName))
		{
			_logger.trace("Data source " + dataSourceName + " is already defined.");
	    	_ds = dsManager.getDataSource(dataSourceName);
			ready = true;
		}
		else{
			_logger.trace("Defining a data source: " + dataSourceName);
			String url = getConnectionURL(host, port, dataSourceName);
			_ds =dsManager.defineDataSource(url, username, password,dataSourceName, connProps);
			ready = true;
		}
    	
    	return ready;
	}


	public DataSource getDataSource()
	{
		return _ds;
	}
	
	public void setDataSource(DataSource ds)
	{
		// Any other DataSource type is ignored, leaving _ds unchanged.
		if (ds instanceof SharedPoolDataSourceExt)
			_ds = (SharedPoolDataSourceExt)ds;			
	}
	
	/**
	 * Same result as getDataSourceNames.
	 */
	public List<DataSourceDefinition> getAllDataSourceNames(String user, String password) throws FederationDataException
	{
		List<DataSourceDefinition> returnValue = null;
		
		returnValue = getDataSourceNames(user, password) ; 
		
		return returnValue;
	}

	public List<DataSourceDefinition> getDataSourceNames(String user, String password) throws FederationDataException
	{
		List<DataSourceDefinition> returnValue = new ArrayList<DataSourceDefinition>();
		
		Connection conn = null;
		ResultSet rs = null;
		Statement state = null;		
    	
		try
		{			
			// Credentials are supplied per call; a null connection skips the query and yields an
			// empty list.
			conn = _ds.getConnection(user, password);
			
			if (null != conn)
			{
				state = conn.createStatement();
				setMaximumnNumberOfReturnRows(state);
				
				rs = state.executeQuery("select \"DSN_NAME\", \"DATA_SERVICE_NAME\", \"DESC\", \"FORMAT\", \"OWNER_NAME\", \"OWNER_ID\", \"OWNER_TYPE\", \"DSN_TYPE\" from DATA_SOURCE_NAMES");
				if (null != rs)
				{
					while(rs.next())
					{
						// One definition per row, filled by column position using the constants
						// above.
						DataSourceDefinition ds = _dataModelFactory.createDataSourceDefinition();			
						
						ds.setName(rs.getString(DATASOURCE_COL_DSN_NAME));
						ds.setServiceName(rs.getString(DATASOURCE_COL_DATA_SERVICE_NAME));
						ds.setDescription(rs.getString(DATASOURCE_COL_DESC));
						ds.setFormat(rs.getString(DATASOURCE_COL_FORMAT));						
						ds.setOwnerName(rs.getString(DATASOURCE_COL_OWNER_NAME));
						ds.setOwnerId(rs.getString(DATASOURCE_COL_OWNER_ID));
						ds.setOwnerType(rs.getString(DATASOURCE_COL_OWNER_TYPE));
						ds.setDsnType(rs.getString(DATASOURCE_COL_DSN_TYPE));
						
						returnValue.add(ds);
					}
				}

				// The references are nulled after this explicit close, so the closeConnection call
				// in finally gets nulls on the success path; after an SQLException it gets
				// whatever had been opened.
				attemptCloseConnection(conn, rs, state);
	    		rs = null;
	    		state = null;
	    		conn = null;				
			}			
    	} 
    	catch(SQLException ex)
    	{
			// Error code and SQL state are logged on their own lines before the exception is
			// wrapped in FederationDataException.
			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.SQL_ERROR.fmt"),ex.getErrorCode()));
			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.SQL_STATE.fmt"),ex.getSQLState()));
			
			_logger.error(MessageFormat.format(RB.getStringResource("BaseDAO.ERROR_GETTING_TABLE_METADATA.fmt"),ex.getLocalizedMessage()),ex);
			throw new FederationDataException(ex);
    	}
    	finally
    	{
    		closeConnection(conn,rs,state);
    	}   	    	

		return returnValue ;
	}
	
	public DataSourceDefinition getDataSourceDefinition(String datasource, String user, String password) throws FederationDataException
	{
		DataSourceDefinition returnValue = null;
		
		// A null or empty name returns null without querying.
		if(null != datasource && datasource.length() > 0)
		{
			List<DataSourceDefinition> dsds = getDataSourceNames(user, password);	
			
			if (null != dsds && dsds.size() > 0)
			{				
				for (DataSourceDefinition dataSourceDefinition : dsds)
				{
					// Matching ignores case and the loop doesn't stop at a hit, so when several
					// names match ignoring case the last in query order wins; no match returns
					// null.
					if(datasource.equalsIgnoreCase(dataSourceDefinition.getName()))
					{
						returnValue = dataSourceDefinition;						
					}
				}
			}
		}	
		
		return returnValue ;
	}	

	public ResultDefinition executeSQL(String sql, String user, String password) throws FederationDataException
	{
		// This and the wrappers below pass the current _ds to inherited overloads, so they query
		// whichever pool the last setupDataSource or setDataSource call on this instance selected.
		return executeSQL(_ds, sql, user, password);
	}	

	public List<CatalogDefinition> getCatalogs(String user, String password) throws FederationDataException
	{    	
		return getCatalogs(_ds, user, password);
	}	
	
	public List<SchemaDefinition> getSchemas(String catalog, String user, String password) throws FederationDataException
	{
		return getSchemas(_ds, catalog, user, password);
	}

	public List<TableDefinition> getTables(String catalog, String schema, String user, String password) throws FederationDataException
	{    	
		return getTables(_ds, catalog, schema, user, password);
	}	
	
	public TableDefinition getTable(String catalog, String schema, String table, String[] types, String user, String password) throws FederationDataException
	{
		return getTable(_ds, catalog, schema, table, types, user, password);		
	}

	public List<CatalogDefinition> getAllCatalogs(String user, String password) throws FederationDataException
	{    	
		return  getAllCatalogs(_ds, user, password);
	}	

	public List<SchemaDefinition> getAllSchemas(String user, String password) throws FederationDataException
	{    
		return getAllSchemas(_ds, user, password);
	}	
	
	public List<TableDefinition> getAllTables(String user, String password) throws FederationDataException
	{
		return getAllTables(_ds, user, password) ;
	}
	
	public TableMetadata getTableMetadata(TableDefinition table, String user, String password) throws FederationDataException
	{
		return getTableMetadata(_ds, table, user, password) ;
	}

	public TableData getTableData(String catalog, String schema, String table, String[] types, int limit, String user, String password) throws FederationDataException
	{
		return getTableData(_ds, catalog, schema, table, types, limit, user, password);  
	}

	public TableMetadata getTableMetadata(String catalog, String schema, String table, String user, String password) throws FederationDataException
	{
		return getTableMetadata(_ds, catalog, schema, table, user, password) ;
	}

	public List<ColumnDefinition> getColumns(String catalog, String schema, String table, String user, String password) throws FederationDataException
	{
		return getColumns(_ds, catalog, schema, table, user, password);
	}

	public ColumnDefinition getColumn(String catalog, String schema, String table, String column, String user, String password) throws FederationDataException
	{
		return getColumn(_ds, catalog, schema, table, column, user, password);
	}

	public ColumnMetadata getColumnMetadata(String catalog, String schema, String table,
			String column, String user, String password) throws FederationDataException {
		
		return getColumnMetadata(_ds, catalog, schema, table, column, user, password);
	}
		
	
	public List<TableDefinition> getTables(String catalog, String schema, String tableName,	
			
		String[] tableTypes, String user,String password)	throws FederationDataException 
	{
		
		return getTables(_ds, catalog, schema, tableName, 	tableTypes,	user, password) ;		
	}
}
