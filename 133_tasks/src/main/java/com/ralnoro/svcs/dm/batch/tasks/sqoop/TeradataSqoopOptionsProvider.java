/*
 * Adapts the shared Sqoop options to Teradata, with most choices hinging on whether a connection
 * manager is configured under the teradata key or the raw driver class. Without one, it supplies
 * the JDBC driver class and the one-record-per-statement export option; with one, both come back
 * null. Table names over 20 characters also get a random staging table name in the connection
 * manager options.
 */
package com.ralnoro.svcs.dm.batch.tasks.sqoop;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TeradataSqoopOptionsProvider extends SqoopOptionsProvider {
    
	// Inherited _inputTable , _columns , _predicates , _jdbcData , _filterBuilder

	private static final String _SQOOP_RECORDS_PER_STATEMENT_OPTION = "sqoop.export.records.per.statement" ;
	private static final String _SQOOP_RECORDS_PER_STATEMENT_VALUE = "1" ;
    private static final String _CONNECTION_MANAGER_MAP_KEY = "teradata";

	private Map<String,String> configOptionsMap = null ;
	
	/**
	 * Built once per instance, and getCustomOptions returns this same map object each time.
	 */
	public TeradataSqoopOptionsProvider() {
		configOptionsMap = new HashMap<String,String>() ;
		configOptionsMap.put(_SQOOP_RECORDS_PER_STATEMENT_OPTION, _SQOOP_RECORDS_PER_STATEMENT_VALUE);
	}
	

    
    @Override
    public String getConnectString() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        return _jdbcData.jdbcConnectString;
    }

    
    @Override
    public String getTableName() {
        if( _jdbcData == null ) {
            throw new IllegalStateException("no JdbcData member assigned.  Please call initialize first");
        }
        // Teradata uses the plain table name without schema qualification
    	return _inputTable.getName() ;
    }
    

    /** {@inheritDoc} */
    @Override
    public String getJdbcDriverClass() {
        if ( !isUsingConnectionManager()) {
            return _jdbcData.jdbcDriverClass;
        }        
        return null;
    }

    @Override
    public Map<String,String> getCustomOptions() {
        if ( !isUsingConnectionManager()) {
        	return configOptionsMap ;
        }
        return null ;
    }
    
    
    /** Get custom options for connection manager connecting to Teradata.
     */
    @Override
    public Map<String, String> getConnectionManagerOptions() {
    	
    	Map<String, String> connectionManagerOptions = null;
    	String tableName = getTableName();
    	// Only names longer than 20 characters get a staging entry, e.g. CUSTOMER_ORDER_LINE_ITEMS
    	// (25 chars) keeps CUSTOMER_ORDE and becomes CUSTOMER_ORDE_FF for suffix FF; shorter names
    	// give null.
    	if (tableName != null && tableName.length() > 20) {
    		String tableNamePrefix = tableName.substring(0, 13);
    		connectionManagerOptions = new HashMap<String, String>();
    		String stageTableKey = "stagetablename";
    		String connectionManagerClass = getConnectionManagerClass();
    		if (connectionManagerClass != null && connectionManagerClass.contains("cloudera")) {
    			stageTableKey = "staging-table";
    		}
    		connectionManagerOptions.put(stageTableKey, tableNamePrefix + "_" + getStageTableNameSuffix());
    	}
    	return connectionManagerOptions;
    }
    
    /** Generate random staging table name suffix
     * @return random table name (hex) suffix 
     */
    protected String getStageTableNameSuffix() {
		Random randomGenerator = new Random();
		// The bound 1048576 keeps the hex suffix to one to five digits, so a staging name is at
		// most 19 characters.
		int randomInt = randomGenerator.nextInt(1048576);
		String suffix = Integer.toHexString(randomInt).toUpperCase();
		return suffix;
	}
    
  
    /** {@inheritDoc} */
    @Override
    public  String  getConnectionManagerPropertyKey() {
        // A constant key matters here: the inherited key comes from getDriverClass, which in this
        // class reaches isUsingConnectionManager and so getConnectionManagerClass again, recursing
        // without end.
        return _CONNECTION_MANAGER_MAP_KEY;
    }
    

	/** Find out if a sqoop connection manager is configured
	 * @return true if a connection manager is being used
	 */
	private boolean isUsingConnectionManager() {
		// True only for a non-null, non-blank class; like getConnectionManagerClass it throws
		// IllegalStateException before initialize supplies JdbcData.
		return getConnectionManagerClass() != null &&
				          (!getConnectionManagerClass().trim().isEmpty());
	}
	
}
