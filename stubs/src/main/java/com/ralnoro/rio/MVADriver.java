/*
 * Stand-in for the platform's JDBC driver of the workspace servers' data (jdbc:sasiom://host:port):
 * it connects to the workspace server stand-in running at the host and port, as the user of the
 * properties userName and password, and opens a connection to the server's data.
 */
package com.ralnoro.rio;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class MVADriver implements Driver
{
    private static final String PREFIX = "jdbc:sasiom:";

    private static MVADriver registered;

    static
    {
        try
        {
            registered = new MVADriver();
            DriverManager.registerDriver(registered);
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Takes the driver out of the driver manager. */
    public static synchronized void deregisterDriver() throws SQLException
    {
        if (registered != null)
        {
            DriverManager.deregisterDriver(registered);
            registered = null;
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
        {
            return null;
        }
        String server = url.substring(PREFIX.length());
        if (server.startsWith("//"))
        {
            server = server.substring(2);
        }
        int colon = server.lastIndexOf(':');
        if (colon < 0)
        {
            throw new SQLException("The URL names no workspace server (host:port): " + url);
        }
        final ConnectionInterface cx;
        try
        {
            cx = WorkspaceServer.connect(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)),
                    info == null ? null : info.getProperty("userName"), info == null ? null : info.getProperty("password"));
        }
        catch (ConnectionFactoryException | NumberFormatException e)
        {
            throw new SQLException(e.getMessage(), e);
        }
        IWorkspace workspace = IWorkspaceHelper.narrow(cx.getObject());
        return new MVAConnection(workspace, info)
        {
            @Override
            public void close() throws SQLException
            {
                try
                {
                    super.close();
                }
                finally
                {
                    cx.close();
                }
            }
        };
    }

    @Override
    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        DriverPropertyInfo user = new DriverPropertyInfo("userName", info == null ? null : info.getProperty("userName"));
        DriverPropertyInfo password = new DriverPropertyInfo("password", info == null ? null : info.getProperty("password"));
        return new DriverPropertyInfo[] { user, password };
    }

    @Override
    public int getMajorVersion()
    {
        return 9;
    }

    @Override
    public int getMinorVersion()
    {
        return 4;
    }

    @Override
    public boolean jdbcCompliant()
    {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
