/*
 * Supplies Oracle settings to the shared Sqoop logic: the oracle dialect, a null driver class and
 * the oracle key for connection manager lookup.
 */
package com.ralnoro.svcs.dm.batch.tasks.sqoop;

public class OracleSqoopOptionsProvider extends SqoopOptionsProvider {
	
	private static final String _CONNECTION_MANAGER_MAP_KEY = "oracle";
    
    @Override
    protected String getSQLDialect(){
        return "oracle"; 
    }
    
    @Override
    public String getJdbcDriverClass() {
        return null;
    }
    
    @Override
    public  String  getConnectionManagerPropertyKey() {
        return _CONNECTION_MANAGER_MAP_KEY;
    }


}
