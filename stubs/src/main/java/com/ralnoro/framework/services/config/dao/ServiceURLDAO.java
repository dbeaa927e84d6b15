/*
 * Stand-in for the platform's ServiceURLDAO: the service URL table (SAS_SERVICE_URL) through which
 * the services that a program publishes are found by the others, and the content service aliases
 * (SAS_SERVICE_ALIAS); both in the program's database (sql/service-urls.sql). An absent object
 * type is stored as the empty string.
 */
package com.ralnoro.framework.services.config.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class ServiceURLDAO extends JdbcDaoSupport
{
    private static final String URL_COLUMNS = "SERVICE_NM, CONTEXT_TXT, OBJECT_TYPE_TXT, SERVLET_CONTEXT_TXT, SERVLET_TXT, UPDATED_DTTM";

    private static final String URL_ROW = "CONTEXT_TXT = ? AND SERVICE_NM = ? AND OBJECT_TYPE_TXT = ? AND SERVLET_CONTEXT_TXT = ? AND SERVLET_TXT = ?";

    private static final RowMapper<ServiceURL> URL_MAPPER = new RowMapper<ServiceURL>()
    {
        @Override
        public ServiceURL mapRow(ResultSet rs, int row) throws SQLException
        {
            ServiceURL url = new ServiceURL(rs.getString("SERVICE_NM"), rs.getString("SERVLET_CONTEXT_TXT"),
                    rs.getString("SERVLET_TXT"), rs.getTimestamp("UPDATED_DTTM"), rs.getString("CONTEXT_TXT"));
            url.setObjectType(fromColumn(rs.getString("OBJECT_TYPE_TXT")));
            return url;
        }
    };

    private static final RowMapper<ServiceAlias> ALIAS_MAPPER = new RowMapper<ServiceAlias>()
    {
        @Override
        public ServiceAlias mapRow(ResultSet rs, int row) throws SQLException
        {
            ServiceAlias alias = new ServiceAlias();
            alias.setContext(rs.getString("CONTEXT_TXT"));
            alias.setServiceInterface(rs.getString("SERVICE_INTERFACE_NM"));
            alias.setObjectType(fromColumn(rs.getString("OBJECT_TYPE_TXT")));
            alias.setAliasType(rs.getString("ALIAS_TYPE_TXT"));
            return alias;
        }
    };

    private static String toColumn(String value)
    {
        return value == null ? "" : value;
    }

    private static String fromColumn(String value)
    {
        return value == null || value.isEmpty() ? null : value;
    }

    private Object[] rowOf(ServiceURL url)
    {
        return new Object[] {url.getContext(), url.getService(), toColumn(url.getObjectType()), url.getServletContext(), url.getServlet()};
    }

    /** The recorded row of the given service instance, or null. */
    public ServiceURL getServiceURL(ServiceURL request)
    {
        List<ServiceURL> urls = getJdbcTemplate().query("SELECT " + URL_COLUMNS + " FROM SAS_SERVICE_URL WHERE " + URL_ROW,
                URL_MAPPER, rowOf(request));
        return urls.isEmpty() ? null : urls.get(0);
    }

    public boolean addServiceURL(ServiceURL url)
    {
        Date updated = url.getUpdatedDTTM() == null ? new Date() : url.getUpdatedDTTM();
        return getJdbcTemplate().update("INSERT INTO SAS_SERVICE_URL (" + URL_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?)",
                url.getService(), url.getContext(), toColumn(url.getObjectType()), url.getServletContext(), url.getServlet(),
                new Timestamp(updated.getTime())) == 1;
    }

    /** Marks the recorded row of the given service instance as updated now. */
    public boolean updateServiceURL(ServiceURL url)
    {
        Date now = new Date();
        Object[] row = rowOf(url);
        Object[] args = new Object[row.length + 1];
        args[0] = new Timestamp(now.getTime());
        System.arraycopy(row, 0, args, 1, row.length);
        boolean updated = getJdbcTemplate().update("UPDATE SAS_SERVICE_URL SET UPDATED_DTTM = ? WHERE " + URL_ROW, args) == 1;
        if (updated)
        {
            url.setUpdatedDTTM(now);
        }
        return updated;
    }

    public boolean delete(ServiceURL url)
    {
        return getJdbcTemplate().update("DELETE FROM SAS_SERVICE_URL WHERE " + URL_ROW, rowOf(url)) > 0;
    }

    public boolean[] deleteServiceURLs(List<ServiceURL> urls)
    {
        boolean[] deleted = new boolean[urls.size()];
        for (int i = 0; i < deleted.length; i++)
        {
            deleted[i] = delete(urls.get(i));
        }
        return deleted;
    }

    /** Deletes every service published under the given servlet context; returns how many. */
    public int deleteServletContext(String servletContext)
    {
        return getJdbcTemplate().update("DELETE FROM SAS_SERVICE_URL WHERE SERVLET_CONTEXT_TXT = ?", servletContext);
    }

    /** The published instances of the request's service, in any context. */
    public List<ServiceURL> getServiceURLsForService(ServiceURL request)
    {
        return getJdbcTemplate().query("SELECT " + URL_COLUMNS + " FROM SAS_SERVICE_URL WHERE SERVICE_NM = ? ORDER BY UPDATED_DTTM",
                URL_MAPPER, request.getService());
    }

    /** The published instances of the request's service in its context and of its object type. */
    public List<ServiceURL> getServiceURLsForContextServiceObjectType(ServiceURL request)
    {
        return getJdbcTemplate().query("SELECT " + URL_COLUMNS + " FROM SAS_SERVICE_URL"
                + " WHERE CONTEXT_TXT = ? AND SERVICE_NM = ? AND OBJECT_TYPE_TXT = ? ORDER BY UPDATED_DTTM",
                URL_MAPPER, request.getContext(), request.getService(), toColumn(request.getObjectType()));
    }

    /** The published instances discovered under the given key (see {@link ServiceURL#getKey()}). */
    public List<ServiceURL> getServiceURLsForKey(String key)
    {
        return getJdbcTemplate().query("SELECT " + URL_COLUMNS + " FROM SAS_SERVICE_URL WHERE CONTEXT_TXT || SERVICE_NM"
                + " || CASE WHEN OBJECT_TYPE_TXT = '' THEN '' ELSE '-' || OBJECT_TYPE_TXT END = ? ORDER BY UPDATED_DTTM",
                URL_MAPPER, key);
    }

    /** The alias recorded for the request's context, service interface and object type, or null. */
    public ServiceAlias getAlias(ServiceAlias request)
    {
        List<ServiceAlias> aliases = getJdbcTemplate().query("SELECT CONTEXT_TXT, SERVICE_INTERFACE_NM, OBJECT_TYPE_TXT, ALIAS_TYPE_TXT"
                + " FROM SAS_SERVICE_ALIAS WHERE CONTEXT_TXT = ? AND SERVICE_INTERFACE_NM = ? AND OBJECT_TYPE_TXT = ?",
                ALIAS_MAPPER, request.getContext(), request.getServiceInterface(), toColumn(request.getObjectType()));
        return aliases.isEmpty() ? null : aliases.get(0);
    }

    public boolean addAlias(ServiceAlias alias)
    {
        return getJdbcTemplate().update("INSERT INTO SAS_SERVICE_ALIAS (CONTEXT_TXT, SERVICE_INTERFACE_NM, OBJECT_TYPE_TXT, ALIAS_TYPE_TXT)"
                + " VALUES (?, ?, ?, ?)", alias.getContext(), alias.getServiceInterface(), toColumn(alias.getObjectType()),
                alias.getAliasType()) == 1;
    }

    public boolean updateAlias(ServiceAlias alias)
    {
        return getJdbcTemplate().update("UPDATE SAS_SERVICE_ALIAS SET ALIAS_TYPE_TXT = ?"
                + " WHERE CONTEXT_TXT = ? AND SERVICE_INTERFACE_NM = ? AND OBJECT_TYPE_TXT = ?", alias.getAliasType(),
                alias.getContext(), alias.getServiceInterface(), toColumn(alias.getObjectType())) == 1;
    }
}
