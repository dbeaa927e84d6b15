package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.apache.commons.lang.StringUtils;

/**
 * Oracle database server implementation
 *
 */
public class OracleJdbcServer extends JdbcServer implements IOracleJdbcServer {
    /**
     * Object type name
     */
    public static final String ORACLEJDBCSERVER = "OracleJdbcServer"; //$NON-NLS-1$


	/**
	 * Version uid
	 */
	private static final long serialVersionUID = 8611938911652973634L;

	/**
     * Oracle connection string format
     */
    protected static final String CONNECTION_STRING_FORMAT = "jdbc:oracle:thin:@%s:%d/%s"; //$NON-NLS-1$

    /**
     * A saved connection string always takes precedence. Otherwise one is built from host, port
     * and the "service_name" property.
     */
    @Override
    public String getConnectionString() {
        String savedConnectionString = super.getConnectionString();

        if (StringUtils.isEmpty(savedConnectionString)) {
            // With no host, the saved value (null or empty) is returned unchanged.
            if (StringUtils.isNotEmpty(getHostName())) {
                // replace the string with the Oracle format version
                return String.format(CONNECTION_STRING_FORMAT, getHostName(), Integer.valueOf(getPort()),
                        getProperty("service_name")); //$NON-NLS-1$
            }
        }
        
        return savedConnectionString;
    }

    @Override
    public String getObjectType() {
        return ORACLEJDBCSERVER;
    }
}
