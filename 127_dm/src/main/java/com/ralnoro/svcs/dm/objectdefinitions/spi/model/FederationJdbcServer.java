/*
 * A JDBC server that builds its connection string from host, port and the "dsn" property when no
 * string is saved.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.apache.commons.lang.StringUtils;

public class FederationJdbcServer extends JdbcServer implements IFederationJdbcServer {
	public static final String FEDERATIONJDBCSERVER = "FederationJdbcServer";
	protected static final String CONNECTION_STRING_FORMAT = "jdbc:sastkts://%s:%d?constring=(DSN=%s)";
	private static final long serialVersionUID = 8611938911652973634L;
	
    @Override
    public String getConnectionString() {
        String savedConnectionString = super.getConnectionString();
        if (StringUtils.isEmpty(savedConnectionString) && StringUtils.isNotEmpty(getHostName())) {
            return String.format(CONNECTION_STRING_FORMAT, getHostName(), getPort(), getProperty("dsn"));
        }
        return savedConnectionString;
    }

	@Override
	public String getObjectType() {
		return FEDERATIONJDBCSERVER;
	}
}
