/*
 * A JdbcServer for Teradata that builds a connection string from its host and database name when
 * none has been stored.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.apache.commons.lang.StringUtils;

public class TeradataJdbcServer extends JdbcServer implements ITeradataJdbcServer
{
    public static final String TERADATAJDBCSERVER = "TeradataJdbcServer";

    private static final long serialVersionUID = 1L;
    
    protected static final String CONNECTION_STRING_FORMAT = "jdbc:teradata://%s/Database=%s";

    @Override
    public String getConnectionString()
    {
        String savedConnectionString = super.getConnectionString();
        
        if (StringUtils.isEmpty(savedConnectionString) && StringUtils.isNotEmpty(this.getHostName()))
        {
            return String.format(CONNECTION_STRING_FORMAT, getHostName(), getDatabaseName());
        }
        else
        {
            return savedConnectionString;
        }
    }

    public String getObjectType()
    {
        return TERADATAJDBCSERVER;
    }
}
