/*
 * Part of the TKTS driver stand-in (see TKTSDriver): the federation driver's metadata of a
 * connection. A connection to a data service (DATA_SERVICE={name} of its connect string) has the
 * federation server's catalogs of that data service (the system catalog's CATALOGS), each with its
 * native name in the second column; the catalogs of a POSTGRES data service hold the PostgreSQL
 * database's own schemas and tables, which getSchemas and getTables list under the federation
 * catalog's name (a FedSQL view with its SECURITY). Any other connection (to data source names, as
 * federation's) has the database as its one catalog, its native name the same. The other members are
 * PostgreSQL's.
 */
package com.ralnoro.tkts;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FederationMetaData implements InvocationHandler
{
    /** The catalogs of the connection's data service. */
    private static final String OF_SERVICE = " c.DATA_SERVICE_NAME = ?";

    private static final String DATABASE = "SELECT current_database() AS \"TABLE_CAT\", current_database() AS \"NATIVE_CATALOG_NAME\"";

    private static final String CATALOGS = "SELECT c.CATALOG_NAME AS \"TABLE_CAT\","
            + " COALESCE(c.NATIVE_CATALOG_NAME, c.CATALOG_NAME) AS \"NATIVE_CATALOG_NAME\" FROM CATALOGS c WHERE"
            + OF_SERVICE + " ORDER BY c.CATALOG_NAME";

    /** The catalogs of POSTGRES data services that match a pattern (null: all). */
    private static final String POSTGRES_CATALOGS = " FROM CATALOGS c JOIN DATA_SERVICES s"
            + " ON s.DATA_SERVICE_NAME = c.DATA_SERVICE_NAME AND s.TYPE = 'POSTGRES'"
            + " WHERE c.CATALOG_NAME LIKE COALESCE(CAST(? AS VARCHAR), '%') AND" + OF_SERVICE;

    private static final String SCHEMAS = "SELECT n.nspname AS \"TABLE_SCHEM\", c.CATALOG_NAME AS \"TABLE_CATALOG\""
            + " FROM pg_namespace n, (SELECT c.*" + POSTGRES_CATALOGS + ") c"
            + " WHERE n.nspname LIKE COALESCE(CAST(? AS VARCHAR), '%') AND n.nspname NOT LIKE 'pg\\_%'"
            + " AND n.nspname <> 'information_schema' AND has_schema_privilege(n.oid, 'USAGE')"
            + " ORDER BY 2, 1";

    private static final String TABLES = "SELECT c.CATALOG_NAME AS \"TABLE_CAT\", t.table_schema AS \"TABLE_SCHEM\","
            + " t.table_name AS \"TABLE_NAME\", t.\"TABLE_TYPE\", CAST(NULL AS VARCHAR) AS \"REMARKS\","
            + " (SELECT o.SECURITY FROM OBJECTS o WHERE o.CATALOG_NAME = c.CATALOG_NAME AND o.SCHEMA_NAME = t.table_schema"
            + " AND o.OBJECT_NAME = t.table_name LIMIT 1) AS \"SECURITY\""
            + " FROM (SELECT table_schema, table_name,"
            + " CASE table_type WHEN 'BASE TABLE' THEN 'TABLE' ELSE table_type END AS \"TABLE_TYPE\""
            + " FROM information_schema.tables) t, (SELECT c.*" + POSTGRES_CATALOGS + ") c"
            + " WHERE t.table_schema LIKE COALESCE(CAST(? AS VARCHAR), '%') AND t.table_name LIKE COALESCE(CAST(? AS VARCHAR), '%')"
            + " AND t.table_schema NOT LIKE 'pg\\_%' AND t.table_schema <> 'information_schema'"
            + " AND (CAST(? AS VARCHAR[]) IS NULL OR t.\"TABLE_TYPE\" = ANY (CAST(? AS VARCHAR[])))"
            + " ORDER BY 4, 1, 2, 3";

    private static final Pattern DATA_SERVICE = Pattern.compile("DATA_SERVICE=\\{([^}]*)\\}", Pattern.CASE_INSENSITIVE);

    private final Connection pg;
    private final Connection connection;
    /** The data service the connection was made to (DATA_SERVICE={name} of its connect string), or null. */
    private final String dataService;

    private FederationMetaData(Connection pg, Connection connection, Matcher service)
    {
        this.pg = pg;
        this.connection = connection;
        this.dataService = service.find() ? service.group(1) : null;
    }

    /** The metadata of the federation connection (connection) over the PostgreSQL one, for its connect string. */
    static DatabaseMetaData wrap(Connection pg, Connection connection, String constring)
    {
        return (DatabaseMetaData) Proxy.newProxyInstance(FederationMetaData.class.getClassLoader(),
                new Class<?>[] {DatabaseMetaData.class}, new FederationMetaData(pg, connection, DATA_SERVICE.matcher(constring)));
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) throws Throwable
    {
        int n = args == null ? 0 : args.length;
        boolean database = dataService == null && (method.getName().equals("getSchemas") || method.getName().equals("getTables"));
        switch (database ? "" : method.getName() + n)
        {
            case "getConnection0":
                return connection;
            case "getCatalogs0":
                return dataService == null ? query(DATABASE) : query(CATALOGS, dataService);
            case "getSchemas0":
                return query(SCHEMAS, null, dataService, null);
            case "getSchemas2":
                return query(SCHEMAS, args[0], dataService, args[1]);
            case "getTables4":
                Object types = args[3] == null ? null : pg.createArrayOf("varchar", (Object[]) args[3]);
                return query(TABLES, args[0], dataService, args[1], args[2], types, types);
            default:
                try
                {
                    return method.invoke(pg.getMetaData(), args);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
        }
    }

    private ResultSet query(String sql, Object... values) throws SQLException
    {
        PreparedStatement ps = pg.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
        {
            ps.setObject(i + 1, values[i]);
        }
        ps.closeOnCompletion();
        return ps.executeQuery();
    }
}
