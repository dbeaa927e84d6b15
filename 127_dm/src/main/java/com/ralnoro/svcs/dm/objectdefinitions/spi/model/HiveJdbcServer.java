/*
 * A Hive JDBC server whose connection string falls back to host and port.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

public class HiveJdbcServer extends JdbcServer implements IHiveJdbcServer {
	private static final long serialVersionUID = 1L;
	private static final String HIVEJDBCSERVER = "HiveJdbcServer";
	protected static final String CONNECTION_STRING_FORMAT = "jdbc:hive2://%s:%d";
	
    public HiveJdbcServer() {
    }
    
    @Override
    public String getConnectionString() {
        String savedConnectionString = super.getConnectionString();
        if (null == savedConnectionString || savedConnectionString.length() < 1) 
            return String.format(CONNECTION_STRING_FORMAT, getHostName(), getPort());
        return savedConnectionString;
    }
    
	@Override
    public String getObjectType() {
        return HIVEJDBCSERVER;
    }
}
