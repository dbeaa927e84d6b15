/*
 * Stand-in for the platform's TKTS JDBC driver, through which the program reaches a federation
 * server (jdbc:sastkts://host:port, optionally ?constring=(DSN=name)). The federation server is
 * not rebuilt: the driver hands each connection on to the PostgreSQL server at the URL's host and
 * port, to the database of the connecting user's name (PostgreSQL's default); every data source
 * name is that one database. That database also holds the federation server's system catalog and
 * SQL log (FederationCatalog), and the driver's connections (FederationConnection) carry out the
 * server's catalog statements there and record the statements they run in the SQL log.
 */
package com.ralnoro.tkts;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class TKTSDriver implements Driver
{
    private static final String PREFIX = "jdbc:sastkts://";

    static
    {
        try
        {
            DriverManager.registerDriver(new TKTSDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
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
        int query = server.indexOf('?');
        String constring = info == null ? null : info.getProperty("constring");
        if (query >= 0)
        {
            if (constring == null && server.indexOf("constring=", query) >= 0)
            {
                constring = server.substring(server.indexOf("constring=", query) + "constring=".length());
            }
            server = server.substring(0, query);
        }
        Properties pgInfo = new Properties();
        copy(info, pgInfo, "user");
        if (!pgInfo.containsKey("user") && info != null && info.getProperty("userName") != null)
        {
            // the name under which the scheduled cache refresh jobs pass the user
            pgInfo.setProperty("user", info.getProperty("userName"));
        }
        copy(info, pgInfo, "password");
        if (info != null && info.getProperty("APPLICATION_NAME") != null)
        {
            pgInfo.setProperty("ApplicationName", info.getProperty("APPLICATION_NAME"));
        }
        String database = pgInfo.getProperty("user", "");
        String pgUrl = "jdbc:postgresql://" + server + "/" + database;
        Connection pg = DriverManager.getConnection(pgUrl, pgInfo);
        FederationCatalog.ensure(pg, pgUrl);
        // the SQL log's own reads (its data source name SQL_LOG) are not logged
        boolean logged = constring == null || !constring.replace(" ", "").toUpperCase().matches(".*DSN=\\{?SQL_LOG\\}?\\)?(;.*)?");
        return FederationConnection.wrap(pg, pgUrl, pgInfo, constring != null ? constring : url, logged);
    }

    private static void copy(Properties from, Properties to, String key)
    {
        if (from != null && from.getProperty(key) != null)
        {
            to.setProperty(key, from.getProperty(key));
        }
    }

    @Override
    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion()
    {
        return 1;
    }

    @Override
    public int getMinorVersion()
    {
        return 0;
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
