/*
 * Part of the TKTS driver stand-in (see TKTSDriver): the federation server's system catalog. Its
 * tables (src/main/resources/tkts/federation-catalog.sql: data services, data source names with
 * their configuration, content and group members, catalogs, and the SQL log's EVENTS) are made once
 * in each PostgreSQL database that the driver serves, and the server's catalog statements, which
 * PostgreSQL doesn't know, are carried out on them here:
 *   CREATE DATA SERVICE "name" TYPE type [VERSION 'v'] [CATALOG "c"] [DOMAIN "d"] [{OPTIONS ...}]
 *   ALTER DATA SERVICE "name" RENAME TO "new" | [{OPTIONS ...}]
 *   DROP DATA SERVICE "name" RESTRICT|CASCADE [FORCE]
 *   CREATE DSN "name" [UNDER "service"] [DESC '...'] [CONNECT '...'] [{OPTIONS ...}] [ADD ("a", ...)] [AS "owner"]
 *   ALTER DSN "name" RENAME TO "new" | ADD ("a", ...) | DROP ("a", ...) | [DESC '...'] [CONNECT '...'] [{OPTIONS ...}]
 *   DROP DSN "name" [FORCE]
 *   CREATE CATALOG "name" UNDER "service" [NATIVE NAME "native"]
 *   ALTER CATALOG "name" RENAME TO "new"
 *   DROP CATALOG "name" RESTRICT|CASCADE [FORCE]
 *   GRANT|DENY privilege, ... ON DSN "name" TO "user", ... [AS ADMINISTRATOR]
 *   REVOKE privilege, ... ON DSN "name" FROM "user", ...
 *   GRANT|DENY|REVOKE privilege, ... ON TABLE|VIEW "catalog"."schema"."object" TO|FROM "user", ...
 *   CREATE SCHEMA "catalog"."schema" [OWNER "user"] [{OPTIONS(...)}]
 *   ALTER SCHEMA "catalog"."schema" RENAME TO "new"
 *   DROP SCHEMA "catalog"."schema" RESTRICT|CASCADE [FORCE]
 *   CREATE VIEW "catalog"."schema"."view" SECURITY DEFINER|INVOKER AS query
 *   ALTER VIEW "catalog"."schema"."view" SECURITY DEFINER|INVOKER
 *   DROP VIEW "catalog"."schema"."view"
 *   CREATE CACHE "catalog"."schema"."table" IN "catalog"[."schema"] [{OPTIONS ...}] ... [DEFERRED] ... [SET VALIDATEONLY=1]
 *   ALTER CACHE "catalog"."schema"."table" REFRESH|ENABLE|DISABLE
 *   DROP CACHE "catalog"."schema"."table" [FORCE]
 * A catalog's schemas and tables are the PostgreSQL database's own: a view is made there (its query
 * in PostgreSQL's SQL) and kept in OBJECTS with its security. A cache of a table is a materialized
 * view of it, "<cache schema>"."<table>_cache", which a refresh reads again; CACHES keeps its status,
 * last refresh, rows and bytes, CONFIG_OBJECTS its options.
 * An option list's items (ADD/XSET key value, DROP key) are kept as key=value pairs separated by
 * semicolons, the form the admin client reads back.
 */
package com.ralnoro.tkts;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FederationCatalog
{
    private static final Logger LOG = Logger.getLogger(FederationCatalog.class.getName());

    /**
     * URLs whose setup has already been tried in this JVM. A URL is added before its script runs,
     * so a setup that failed is not tried again for that URL.
     */
    private static final Set<String> READY = ConcurrentHashMap.newKeySet();

    private static final Pattern STATEMENT = Pattern.compile(
            "\\s*(CREATE|ALTER|DROP)\\s+(DSN|DATA\\s+SERVICE|CATALOG)\\s+\"((?:[^\"]|\"\")*)\"(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern PRIVILEGE = Pattern.compile(
            "\\s*(GRANT|DENY|REVOKE)\\s+(.+?)\\s+ON\\s+DSN\\s+\"((?:[^\"]|\"\")*)\"\\s+(?:TO|FROM)\\s+(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final String QUOTED = "\"((?:[^\"]|\"\")*)\"";

    private static final Pattern OBJECT_PRIVILEGE = Pattern.compile(
            "\\s*(GRANT|DENY|REVOKE)\\s+(.+?)\\s+ON\\s+(?:TABLE|VIEW)\\s+" + QUOTED + "\\s*\\.\\s*" + QUOTED + "\\s*\\.\\s*"
            + QUOTED + "\\s+(?:TO|FROM)\\s+(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern VIEW = Pattern.compile("\\s*(CREATE|ALTER|DROP)\\s+VIEW\\s+" + QUOTED + "\\s*\\.\\s*" + QUOTED
            + "\\s*\\.\\s*" + QUOTED + "\\s*(?:SECURITY\\s+(\\w+))?\\s*(?:AS\\s+(.*))?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern SCHEMA = Pattern.compile("\\s*(CREATE|ALTER|DROP)\\s+SCHEMA\\s+" + QUOTED + "\\s*\\.\\s*" + QUOTED + "(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern CACHE = Pattern.compile("\\s*(CREATE|ALTER|DROP)\\s+CACHE\\s+" + QUOTED + "\\s*\\.\\s*" + QUOTED
            + "\\s*\\.\\s*" + QUOTED + "(.*)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern CACHE_IN = Pattern.compile("\\s+IN\\s+" + QUOTED + "(?:\\s*\\.\\s*" + QUOTED + ")?(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The quoted name of a cache's copy. */
    private static final String COPY = "SELECT quote_ident(CACHE_SCHEMA) || '.' || quote_ident(OBJECT_NAME || '_cache') FROM CACHES";

    private static final String A_CACHE = " WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ? AND OBJECT_NAME = ?";

    private FederationCatalog()
    {
    }

    /** Makes the catalog's tables in the database of the URL, once; a database that refuses keeps only its SQL. */
    static void ensure(Connection pg, String url)
    {
        if (READY.contains(url))
        {
            return;
        }
        // The check above needs no lock. Adding the URL inside this block lets only one thread run
        // the script for each URL.
        synchronized (READY)
        {
            if (!READY.add(url))
            {
                return;
            }
            try (InputStream in = FederationCatalog.class.getResourceAsStream("/tkts/federation-catalog.sql");
                 Statement st = pg.createStatement())
            {
                // Lines starting with "--" are blanked first. Statements are then cut where a
                // semicolon ends a line, so each DDL statement in the script must end its line
                // with ";".
                String script = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
                // Auto-commit is off so that pg_advisory_xact_lock, which lasts for the
                // transaction, is held until the commit or rollback below. Under auto-commit it
                // would be released as soon as the SELECT ends.
                pg.setAutoCommit(false);
                // one program at a time makes the tables
                st.execute("SELECT pg_advisory_xact_lock(172173)");
                for (String ddl : script.split(";\\s*\\n"))
                {
                    if (!ddl.isBlank())
                    {
                        st.execute(ddl);
                    }
                }
                pg.commit();
            }
            catch (SQLException | IOException e)
            {
                LOG.log(Level.WARNING, "The federation server's catalog could not be made at " + url, e);
                try
                {
                    // A rollback undoes any tables made in part and releases the advisory lock.
                    pg.rollback();
                }
                catch (SQLException ignored)
                {
                    // the connection is handed on as it is
                }
            }
            finally
            {
                try
                {
                    pg.setAutoCommit(true);
                }
                catch (SQLException ignored)
                {
                    // as above
                }
            }
        }
    }

    /** Whether the statement is one of the catalog statements carried out here. */
    static boolean handles(String sql)
    {
        return sql != null && (STATEMENT.matcher(sql).matches() || PRIVILEGE.matcher(sql).matches()
                || OBJECT_PRIVILEGE.matcher(sql).matches() || VIEW.matcher(sql).matches()
                || SCHEMA.matcher(sql).matches() || CACHE.matcher(sql).matches());
    }

    /** Carries out a catalog statement for the user, in one transaction; returns the rows changed. */
    static int execute(Connection pg, String sql, String user) throws SQLException
    {
        Matcher m = STATEMENT.matcher(sql);
        Matcher p = PRIVILEGE.matcher(sql);
        Matcher o = OBJECT_PRIVILEGE.matcher(sql);
        Matcher v = VIEW.matcher(sql);
        Matcher c = CACHE.matcher(sql);
        // Six patterns are folded into three matchers. A cache statement takes v's place, and an
        // object privilege or schema statement takes p's place. The check and the choice of
        // `which` below then cover all six, and identity tests (which == c, p.pattern() == SCHEMA)
        // tell them apart.
        if (c.matches())
        {
            v = c;
        }
        else if (o.matches())
        {
            p = o;
        }
        else if (SCHEMA.matcher(sql).matches())
        {
            p = SCHEMA.matcher(sql);
            p.matches();
        }
        if (!m.matches() && !p.matches() && !v.matches())
        {
            throw new SQLException("Not a catalog statement: " + sql, "42000");
        }
        Matcher which = v.matches() ? v : m.matches() ? m : p;
        String action = which.group(1).toUpperCase(Locale.ROOT);
        // Group 3 is the quoted name for DSN, data service, catalog and DSN privilege statements.
        // It is the schema for views and caches, and the catalog for object privileges.
        String name = which.group(3).replace("\"\"", "\"");
        // Views and caches both get null here, because c has replaced v, and they read their own
        // tail groups. For object privileges the grantees are group 6.
        List<String> rest = which == v ? null : tokens(which.group(which == o ? 6 : 4));
        // If the caller already holds a transaction, the statement joins it and nothing is
        // committed or rolled back here. Otherwise all its changes, such as a DSN drop's five
        // deletes, commit or roll back together.
        boolean auto = pg.getAutoCommit();
        pg.setAutoCommit(false);
        try
        {
            int rows = which == c ? cache(pg, action, c.group(2).replace("\"\"", "\""), name, c.group(4).replace("\"\"", "\""),
                    c.group(5), user)
                    : which == v ? view(pg, action, v.group(2).replace("\"\"", "\""), name, v.group(4).replace("\"\"", "\""),
                    v.group(5), v.group(6))
                    : which == o ? objectPrivileges(pg, action, o.group(2), name, o.group(4).replace("\"\"", "\""),
                    o.group(5).replace("\"\"", "\""), rest, user)
                    : which == p && p.pattern() == SCHEMA ? schema(pg, action, which.group(2).replace("\"\"", "\""), name, rest)
                    : which == p ? privileges(pg, action, which.group(2), name, rest, user)
                    : m.group(2).toUpperCase(Locale.ROOT).startsWith("DSN")
                    ? dsn(pg, action, name, rest, user)
                    : m.group(2).toUpperCase(Locale.ROOT).startsWith("CATALOG")
                    ? catalog(pg, action, name, rest)
                    : dataService(pg, action, name, rest);
            if (auto)
            {
                pg.commit();
            }
            return rows;
        }
        catch (SQLException e)
        {
            if (auto)
            {
                pg.rollback();
            }
            throw e;
        }
        finally
        {
            pg.setAutoCommit(auto);
        }
    }

    private static int dsn(Connection pg, String action, String name, List<String> rest, String user) throws SQLException
    {
        String options = braces(rest);
        List<String> add = list(value(rest, "ADD"));
        if ("DROP".equals(action))
        {
            // The row count from DATA_SOURCE_NAMES decides whether the DSN exists. The dependent
            // tables are cleared only after that.
            int rows = update(pg, "DELETE FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = ?", name);
            if (rows == 0)
            {
                throw new SQLException("DSN \"" + name + "\" not found", "42704");
            }
            update(pg, "DELETE FROM CONFIG_DSNS WHERE DSN_NAME = ?", name);
            update(pg, "DELETE FROM DSN_CONTENT WHERE DSN_NAME = ?", name);
            update(pg, "DELETE FROM DSN_LINEAGE WHERE DSN_NAME = ? OR CHILD_DSN_NAME = ?", name, name);
            update(pg, "DELETE FROM DSN_PRIVILEGES WHERE DSN_NAME = ?", name);
            return rows;
        }
        if ("CREATE".equals(action))
        {
            String service = value(rest, "UNDER");
            if (service != null && !exists(pg, "SELECT 1 FROM DATA_SERVICES WHERE DATA_SERVICE_NAME = ?", service))
            {
                throw new SQLException("Data service \"" + service + "\" not found", "42704");
            }
            String owner = value(rest, "AS");
            update(pg, "INSERT INTO DATA_SOURCE_NAMES (\"DSN_NAME\", \"DATA_SERVICE_NAME\", \"DESC\", \"OWNER_NAME\", \"OWNER_TYPE\", \"DSN_TYPE\")"
                    + " VALUES (?, ?, ?, ?, 'U', ?)", name, service, value(rest, "DESC"), owner == null ? user : owner,
                    add.isEmpty() ? "DSN" : "GROUPING");
            setConfig(pg, "CONFIG_DSNS", "DSN_NAME", name, options);
            if (value(rest, "CONNECT") != null)
            {
                update(pg, "INSERT INTO DSN_CONTENT (DSN_NAME, CONTENT, SEQUENCE) VALUES (?, ?, 1)", name, value(rest, "CONNECT"));
            }
            for (String child : add)
            {
                update(pg, "INSERT INTO DSN_LINEAGE (DSN_NAME, CHILD_DSN_NAME) VALUES (?, ?)", name, child);
            }
            return 1;
        }
        if (!exists(pg, "SELECT 1 FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = ?", name))
        {
            throw new SQLException("DSN \"" + name + "\" not found", "42704");
        }
        String newName = renameTo(rest);
        // A RENAME returns once the name has been changed in all six tables, so other clauses in
        // the same ALTER are not applied.
        if (newName != null)
        {
            update(pg, "UPDATE DATA_SOURCE_NAMES SET \"DSN_NAME\" = ? WHERE \"DSN_NAME\" = ?", newName, name);
            update(pg, "UPDATE CONFIG_DSNS SET DSN_NAME = ? WHERE DSN_NAME = ?", newName, name);
            update(pg, "UPDATE DSN_CONTENT SET DSN_NAME = ? WHERE DSN_NAME = ?", newName, name);
            update(pg, "UPDATE DSN_LINEAGE SET DSN_NAME = ? WHERE DSN_NAME = ?", newName, name);
            update(pg, "UPDATE DSN_LINEAGE SET CHILD_DSN_NAME = ? WHERE CHILD_DSN_NAME = ?", newName, name);
            update(pg, "UPDATE DSN_PRIVILEGES SET DSN_NAME = ? WHERE DSN_NAME = ?", newName, name);
            return 1;
        }
        for (String child : add)
        {
            update(pg, "INSERT INTO DSN_LINEAGE (DSN_NAME, CHILD_DSN_NAME) VALUES (?, ?)", name, child);
        }
        for (String child : list(value(rest, "DROP")))
        {
            update(pg, "DELETE FROM DSN_LINEAGE WHERE DSN_NAME = ? AND CHILD_DSN_NAME = ?", name, child);
        }
        if (value(rest, "DESC") != null)
        {
            update(pg, "UPDATE DATA_SOURCE_NAMES SET \"DESC\" = ? WHERE \"DSN_NAME\" = ?", value(rest, "DESC"), name);
        }
        if (value(rest, "AS") != null)
        {
            update(pg, "UPDATE DATA_SOURCE_NAMES SET \"OWNER_NAME\" = ? WHERE \"DSN_NAME\" = ?", value(rest, "AS"), name);
        }
        if (value(rest, "CONNECT") != null)
        {
            update(pg, "DELETE FROM DSN_CONTENT WHERE DSN_NAME = ?", name);
            update(pg, "INSERT INTO DSN_CONTENT (DSN_NAME, CONTENT, SEQUENCE) VALUES (?, ?, 1)", name, value(rest, "CONNECT"));
        }
        setConfig(pg, "CONFIG_DSNS", "DSN_NAME", name, options);
        return 1;
    }

    private static int dataService(Connection pg, String action, String name, List<String> rest) throws SQLException
    {
        if ("CREATE".equals(action))
        {
            update(pg, "INSERT INTO DATA_SERVICES (DATA_SERVICE_NAME, DOMAIN, TYPE, VERSION) VALUES (?, ?, ?, ?)",
                    name, value(rest, "DOMAIN"), value(rest, "TYPE"), value(rest, "VERSION"));
            if (value(rest, "CATALOG") != null)
            {
                update(pg, "INSERT INTO CATALOGS (CATALOG_NAME, DATA_SERVICE_NAME, NATIVE_CATALOG_NAME) VALUES (?, ?, ?)",
                        value(rest, "CATALOG"), name, value(rest, "CATALOG"));
            }
            setConfig(pg, "CONFIG_DATA_SERVICES", "DATA_SERVICE_NAME", name, braces(rest));
            return 1;
        }
        if (!exists(pg, "SELECT 1 FROM DATA_SERVICES WHERE DATA_SERVICE_NAME = ?", name))
        {
            throw new SQLException("Data service \"" + name + "\" not found", "42704");
        }
        String newName = renameTo(rest);
        String[] tables = {"DATA_SERVICES", "CONFIG_DATA_SERVICES", "CATALOGS"};
        // RESTRICT refuses when DSNs exist. Otherwise each DSN and each catalog is dropped through
        // dsn and catalog, so their dependent rows and cache copies go too.
        if ("DROP".equals(action))
        {
            boolean hasDsns = exists(pg, "SELECT 1 FROM DATA_SOURCE_NAMES WHERE \"DATA_SERVICE_NAME\" = ?", name);
            if (hasDsns && !rest.isEmpty() && "RESTRICT".equalsIgnoreCase(rest.get(0)))
            {
                throw new SQLException("Data service \"" + name + "\" has data source names", "2BP01");
            }
            for (String dsn : names(pg, "SELECT \"DSN_NAME\" FROM DATA_SOURCE_NAMES WHERE \"DATA_SERVICE_NAME\" = ?", name))
            {
                dsn(pg, "DROP", dsn, new ArrayList<>(), null);
            }
            for (String catalog : names(pg, "SELECT CATALOG_NAME FROM CATALOGS WHERE DATA_SERVICE_NAME = ?", name))
            {
                catalog(pg, "DROP", catalog, new ArrayList<>());
            }
            for (String table : tables)
            {
                update(pg, "DELETE FROM " + table + " WHERE DATA_SERVICE_NAME = ?", name);
            }
            return 1;
        }
        if (newName != null)
        {
            for (String table : tables)
            {
                update(pg, "UPDATE " + table + " SET DATA_SERVICE_NAME = ? WHERE DATA_SERVICE_NAME = ?", newName, name);
            }
            update(pg, "UPDATE DATA_SOURCE_NAMES SET \"DATA_SERVICE_NAME\" = ? WHERE \"DATA_SERVICE_NAME\" = ?", newName, name);
            update(pg, "UPDATE DSN_PRIVILEGES SET DATA_SERVICE = ? WHERE DATA_SERVICE = ?", newName, name);
            return 1;
        }
        if (value(rest, "DOMAIN") != null || value(rest, "VERSION") != null)
        {
            // COALESCE keeps the stored DOMAIN or VERSION that the statement leaves out.
            update(pg, "UPDATE DATA_SERVICES SET DOMAIN = COALESCE(?, DOMAIN), VERSION = COALESCE(?, VERSION) WHERE DATA_SERVICE_NAME = ?",
                    value(rest, "DOMAIN"), value(rest, "VERSION"), name);
        }
        setConfig(pg, "CONFIG_DATA_SERVICES", "DATA_SERVICE_NAME", name, braces(rest));
        return 1;
    }

    /** A catalog of a data service: registered, renamed or dropped with its schemas (a drop that restricts keeps registered schemas). */
    private static int catalog(Connection pg, String action, String name, List<String> rest) throws SQLException
    {
        if ("CREATE".equals(action))
        {
            String service = value(rest, "UNDER");
            if (service == null || !exists(pg, "SELECT 1 FROM DATA_SERVICES WHERE DATA_SERVICE_NAME = ?", service))
            {
                throw new SQLException("Data service \"" + service + "\" not found", "42704");
            }
            if (exists(pg, "SELECT 1 FROM CATALOGS WHERE CATALOG_NAME = ?", name))
            {
                throw new SQLException("Catalog \"" + name + "\" already exists", "42P06");
            }
            return update(pg, "INSERT INTO CATALOGS (CATALOG_NAME, DATA_SERVICE_NAME, NATIVE_CATALOG_NAME) VALUES (?, ?, ?)",
                    name, service, value(rest, "NAME"));
        }
        if (!exists(pg, "SELECT 1 FROM CATALOGS WHERE CATALOG_NAME = ?", name))
        {
            throw new SQLException("Catalog \"" + name + "\" not found", "42704");
        }
        String[] tables = {"CATALOGS", "CONFIG_CATALOGS", "SCHEMAS", "CONFIG_SCHEMAS", "OBJECTS", "CACHES", "CONFIG_OBJECTS",
            "OBJECT_PRIVILEGES"};
        String newName = renameTo(rest);
        if ("DROP".equals(action) && !rest.isEmpty() && "RESTRICT".equalsIgnoreCase(rest.get(0))
                && exists(pg, "SELECT 1 FROM SCHEMAS WHERE CATALOG_NAME = ?", name))
        {
            throw new SQLException("Catalog \"" + name + "\" has schemas", "2BP01");
        }
        // Copies are dropped before the CACHES rows are deleted, because COPY reads their names
        // from CACHES.
        for (String copy : "DROP".equals(action) ? names(pg, COPY + " WHERE CATALOG_NAME = ?", name) : List.<String>of())
        {
            try (Statement st = pg.createStatement())
            {
                st.execute("DROP MATERIALIZED VIEW IF EXISTS " + copy);
            }
        }
        for (String table : tables)
        {
            if ("DROP".equals(action))
            {
                update(pg, "DELETE FROM " + table + " WHERE CATALOG_NAME = ?", name);
            }
            else if (newName != null)
            {
                update(pg, "UPDATE " + table + " SET CATALOG_NAME = ? WHERE CATALOG_NAME = ?", newName, name);
            }
        }
        return 1;
    }

    /** Grants, denies or revokes privileges on a data source name to its users (the quoted names of the list). */
    private static int privileges(Connection pg, String action, String privileges, String dsn, List<String> rest, String user)
            throws SQLException
    {
        List<String> service = names(pg, "SELECT \"DATA_SERVICE_NAME\" FROM DATA_SOURCE_NAMES WHERE \"DSN_NAME\" = ?", dsn);
        if (service.isEmpty())
        {
            throw new SQLException("DSN \"" + dsn + "\" not found", "42704");
        }
        return eachGrant(rest, privileges, (grantee, name) -> {
            // Deleting first lets a GRANT replace an earlier DENY for the same grantee and
            // privilege. A REVOKE only deletes. PRIVILEGE_TYPE stores the action.
            update(pg, "DELETE FROM DSN_PRIVILEGES WHERE DSN_NAME = ? AND GRANTEE = ? AND PRIVILEGE_NAME = ?", dsn, grantee, name);
            if (!"REVOKE".equals(action))
            {
                update(pg, "INSERT INTO DSN_PRIVILEGES (DSN_NAME, DATA_SERVICE, GRANTOR_ID, GRANTOR, GRANTOR_TYPE, GRANTEE_ID, GRANTEE,"
                        + " GRANTEE_TYPE, PRIVILEGE_NAME, PRIVILEGE_TYPE, GRANTABLE, INHERITED, SOURCE_OBJECT_LEVEL)"
                        + " VALUES (?, ?, ?, ?, 'U', ?, ?, 'U', ?, ?, 'NO', 'NO', 0)",
                        dsn, service.get(0), user, user, grantee, grantee, name, action);
            }
        });
    }

    private interface Grant
    {
        void apply(String grantee, String privilege) throws SQLException;
    }

    /** Applies each privilege of the list to each user of the grantee list (its quoted names); returns how many. */
    private static int eachGrant(List<String> rest, String privileges, Grant grant) throws SQLException
    {
        // For GRANT SELECT, INSERT ... TO "u1", "u2" AS ADMINISTRATOR, the tokens are "u1", ",",
        // "u2", AS. The loop stops at AS and gives 4 rows.
        int rows = 0;
        for (String grantee : rest)
        {
            if (grantee.equals(","))
            {
                continue;
            }
            if (!grantee.startsWith("\""))
            {
                break;
            }
            for (String privilege : privileges.split("\\s*,\\s*"))
            {
                grant.apply(unquote(grantee), privilege.trim().toUpperCase(Locale.ROOT));
                rows++;
            }
        }
        return rows;
    }

    /** A schema registered under a catalog (its owner; the options are not kept), renamed or dropped. */
    private static int schema(Connection pg, String action, String catalog, String schema, List<String> rest) throws SQLException
    {
        if (!exists(pg, "SELECT 1 FROM CATALOGS WHERE CATALOG_NAME = ?", catalog))
        {
            throw new SQLException("Catalog \"" + catalog + "\" not found", "42704");
        }
        if ("CREATE".equals(action))
        {
            return update(pg, "INSERT INTO SCHEMAS (SCHEMA_NAME, CATALOG_NAME, USER_NAME) VALUES (?, ?, ?)", schema, catalog, value(rest, "OWNER"));
        }
        String newName = renameTo(rest);
        int rows = 0;
        for (String table : new String[] {"SCHEMAS", "CONFIG_SCHEMAS"})
        {
            // Rows are counted over both tables, and zero means not found. An ALTER without RENAME
            // TO therefore also throws "not found".
            rows += "DROP".equals(action)
                    ? update(pg, "DELETE FROM " + table + " WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ?", catalog, schema)
                    : newName == null ? 0
                    : update(pg, "UPDATE " + table + " SET SCHEMA_NAME = ? WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ?", newName, catalog, schema);
        }
        if (rows == 0)
        {
            throw new SQLException("Schema \"" + catalog + "\".\"" + schema + "\" not found", "42704");
        }
        return rows;
    }

    /** A view of a catalog's schema: made, its security changed, or dropped. */
    private static int view(Connection pg, String action, String catalog, String schema, String name, String security, String query)
            throws SQLException
    {
        if (!exists(pg, "SELECT 1 FROM CATALOGS WHERE CATALOG_NAME = ?", catalog))
        {
            throw new SQLException("Catalog \"" + catalog + "\" not found", "42704");
        }
        // The name is schema.view only, since the catalog is this PostgreSQL database. Quotes
        // inside the parts are doubled.
        String view = "\"" + schema.replace("\"", "\"\"") + "\".\"" + name.replace("\"", "\"\"") + "\"";
        String secured = security == null ? null : security.toUpperCase(Locale.ROOT);
        try (Statement st = pg.createStatement())
        {
            if ("CREATE".equals(action))
            {
                // The view is made before OBJECTS is written, so a query that fails records
                // nothing.
                st.execute("CREATE VIEW " + view + " AS " + query);
                update(pg, "INSERT INTO OBJECTS (CATALOG_NAME, SCHEMA_NAME, OBJECT_NAME, SECURITY) VALUES (?, ?, ?, ?)",
                        catalog, schema, name, secured);
            }
            else if ("ALTER".equals(action))
            {
                if (update(pg, "UPDATE OBJECTS SET SECURITY = ? WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ? AND OBJECT_NAME = ?",
                        secured, catalog, schema, name) == 0)
                {
                    throw new SQLException("View " + view + " not found", "42P01");
                }
            }
            else
            {
                st.execute("DROP VIEW " + view);
                update(pg, "DELETE FROM OBJECTS WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ? AND OBJECT_NAME = ?", catalog, schema, name);
                update(pg, "DELETE FROM OBJECT_PRIVILEGES WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ? AND OBJECT_NAME = ?", catalog, schema, name);
            }
            return 1;
        }
    }

    /**
     * Creates, refreshes, enables, disables or drops the cache of a table of a catalog (the PostgreSQL
     * database's own table): its copy is a materialized view of the table in the cache's schema.
     */
    private static int cache(Connection pg, String action, String catalog, String schema, String name, String rest, String user)
            throws SQLException
    {
        String table = "\"" + catalog + "\".\"" + schema + "\".\"" + name + "\"";
        List<String> copy = names(pg, COPY + A_CACHE, catalog, schema, name);
        if ("CREATE".equals(action))
        {
            Matcher in = CACHE_IN.matcher(rest);
            if (!in.matches() || !exists(pg, "SELECT 1 FROM CATALOGS WHERE CATALOG_NAME = ?", catalog)
                    || !exists(pg, "SELECT 1 FROM CATALOGS WHERE CATALOG_NAME = ?", in.group(1).replace("\"\"", "\"")))
            {
                throw new SQLException("Catalog of the cache of " + table + " not found", "42704");
            }
            if (!exists(pg, "SELECT 1 FROM information_schema.tables WHERE table_schema = ? AND table_name = ?", schema, name))
            {
                throw new SQLException("Table " + table + " not found", "42P01");
            }
            if (!copy.isEmpty())
            {
                throw new SQLException("Cache " + table + " already exists", "42P07");
            }
            // VALIDATEONLY=1 returns 0 once the checks pass, and nothing is stored.
            if (in.group(3).matches("(?is).*\\bVALIDATEONLY=1\\b.*"))
            {
                return 0;
            }
            boolean deferred = in.group(3).matches("(?is).*\\bDEFERRED\\b.*");
            update(pg, "INSERT INTO CACHES (CATALOG_NAME, SCHEMA_NAME, OBJECT_NAME, CACHE_SCHEMA, CACHE_STATUS) VALUES (?, ?, ?, ?, ?)",
                    catalog, schema, name, in.group(2) == null ? schema : in.group(2).replace("\"\"", "\""), deferred ? "D" : "A");
            Matcher options = Pattern.compile("\\{OPTIONS[^}]*\\}", Pattern.CASE_INSENSITIVE).matcher(in.group(3));
            if (options.find())
            {
                update(pg, "INSERT INTO CONFIG_OBJECTS (CATALOG_NAME, SCHEMA_NAME, OBJECT_NAME, OBJECT_TYPE, DATA, SEQUENCE, CFG_TYPE,"
                        + " CFG_TYPE_SEQUENCE) VALUES (?, ?, ?, 2, ?, 1, 3, 1)", catalog, schema, name, options.group());
            }
            // The copy's name is read again because the database builds it from the new CACHES
            // row. For example, cache schema sales and table Orders give sales."Orders_cache".
            copy = names(pg, COPY + A_CACHE, catalog, schema, name);
            try (Statement st = pg.createStatement())
            {
                // WITH NO DATA leaves the copy unfilled. A deferred cache stays that way, with
                // status D, until a REFRESH fills it and sets A.
                st.execute("CREATE MATERIALIZED VIEW " + copy.get(0) + " AS SELECT * FROM \"" + schema.replace("\"", "\"\"") + "\".\""
                        + name.replace("\"", "\"\"") + "\" WITH NO DATA");
            }
            return deferred ? 1 : refresh(pg, copy.get(0), catalog, schema, name, user);
        }
        if (copy.isEmpty())
        {
            throw new SQLException("Cache " + table + " not found", "42P01");
        }
        String what = rest.trim().toUpperCase(Locale.ROOT);
        if ("DROP".equals(action))
        {
            try (Statement st = pg.createStatement())
            {
                st.execute("DROP MATERIALIZED VIEW " + copy.get(0));
            }
            update(pg, "DELETE FROM CONFIG_OBJECTS" + A_CACHE + " AND OBJECT_TYPE = 2", catalog, schema, name);
            return update(pg, "DELETE FROM CACHES" + A_CACHE, catalog, schema, name);
        }
        if ("REFRESH".equals(what))
        {
            return refresh(pg, copy.get(0), catalog, schema, name, user);
        }
        if (!"ENABLE".equals(what) && !"DISABLE".equals(what))
        {
            throw new SQLException("ALTER CACHE " + table + " " + rest.trim() + " is not served", "0A000");
        }
        // ENABLE sets status A and DISABLE sets S. The copy itself is not touched.
        return update(pg, "UPDATE CACHES SET CACHE_STATUS = ?" + A_CACHE, "ENABLE".equals(what) ? "A" : "S", catalog, schema, name);
    }

    /** Reads a cache's table again into its copy and records the refresh (a deferred cache becomes active). */
    private static int refresh(Connection pg, String copy, String catalog, String schema, String name, String user) throws SQLException
    {
        Timestamp start = new Timestamp(System.currentTimeMillis());
        try (Statement st = pg.createStatement())
        {
            st.execute("REFRESH MATERIALIZED VIEW " + copy);
        }
        // START_TS is taken before the refresh. NUM_BYTES comes from pg_total_relation_size on the
        // copy's name, cast to regclass.
        return update(pg, "UPDATE CACHES SET START_TS = ?, END_TS = now(), NUM_ROWS = (SELECT count(*) FROM " + copy
                + "), NUM_BYTES = pg_total_relation_size(?::regclass), USER_NAME = ?, CACHE_STATUS = CASE CACHE_STATUS WHEN 'D' THEN 'A'"
                + " ELSE CACHE_STATUS END" + A_CACHE, start, copy, user, catalog, schema, name);
    }

    /**
     * Grants, denies or revokes privileges on a table or view of a catalog (the quoted users of the
     * list); the object is the PostgreSQL database's own, where the catalog's data service reaches it.
     */
    private static int objectPrivileges(Connection pg, String action, String privileges, String catalog, String schema,
            String object, List<String> rest, String user) throws SQLException
    {
        List<String> service = names(pg, "SELECT DATA_SERVICE_NAME FROM CATALOGS WHERE CATALOG_NAME = ?", catalog);
        if (service.isEmpty())
        {
            throw new SQLException("Catalog \"" + catalog + "\" not found", "42704");
        }
        // information_schema.tables lists both tables and views. The catalog is checked only
        // against CATALOGS.
        try (PreparedStatement ps = pg.prepareStatement("SELECT 1 FROM information_schema.tables WHERE table_schema = ? AND table_name = ?"))
        {
            ps.setString(1, schema);
            ps.setString(2, object);
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                {
                    throw new SQLException("Object \"" + catalog + "\".\"" + schema + "\".\"" + object + "\" not found", "42P01");
                }
            }
        }
        return eachGrant(rest, privileges, (grantee, name) -> {
            update(pg, "DELETE FROM OBJECT_PRIVILEGES WHERE CATALOG_NAME = ? AND SCHEMA_NAME = ? AND OBJECT_NAME = ? AND GRANTEE = ?"
                    + " AND PRIVILEGE_NAME = ?", catalog, schema, object, grantee, name);
            if (!"REVOKE".equals(action))
            {
                update(pg, "INSERT INTO OBJECT_PRIVILEGES (DATA_SERVICE, CATALOG_NAME, SCHEMA_NAME, OBJECT_NAME, GRANTOR_ID, GRANTOR,"
                        + " GRANTOR_TYPE, GRANTEE_ID, GRANTEE, GRANTEE_TYPE, PRIVILEGE_NAME, PRIVILEGE_TYPE, GRANTABLE, INHERITED,"
                        + " SOURCE_OBJECT_LEVEL, SOURCE_GRANTEE_ID, SOURCE_GRANTEE, SOURCE_GRANTEE_TYPE, RLS_USED)"
                        + " VALUES (?, ?, ?, ?, ?, ?, 'U', ?, ?, 'U', ?, ?, 'N', 'N', 5, ?, ?, 'U', 'N')",
                        service.get(0), catalog, schema, object, user, user, grantee, grantee, name, action, grantee, grantee);
            }
        });
    }

    /** Applies an option list ({OPTIONS ADD k v, XSET k v, DROP k}) to the object's stored key=value pairs. */
    private static void setConfig(Connection pg, String table, String key, String name, String options) throws SQLException
    {
        if (options == null)
        {
            return;
        }
        Map<String, String> config = new LinkedHashMap<>();
        // All stored rows, in SEQUENCE order, are merged into one map and written back as a single
        // row. For example, "A=1;B=2" with {OPTIONS DROP A, XSET c 'x y'} gives "B=2;C=x y".
        for (String stored : names(pg, "SELECT DATA FROM " + table + " WHERE " + key + " = ? ORDER BY SEQUENCE", name))
        {
            for (String pair : split(stored, ';'))
            {
                String[] kv = pair.split("=", 2);
                config.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
            }
        }
        String body = options.replaceFirst("(?is)^\\{\\s*OPTIONS\\s*", "").replaceFirst("\\}$", "");
        for (String item : split(body, ','))
        {
            List<String> words = tokens(item);
            if (words.isEmpty())
            {
                continue;
            }
            String op = words.get(0).toUpperCase(Locale.ROOT);
            boolean hasOp = op.equals("ADD") || op.equals("XSET") || op.equals("SET") || op.equals("DROP");
            // An item without ADD, XSET, SET or DROP is read as a key followed by its value.
            int at = hasOp ? 1 : 0;
            if (words.size() <= at)
            {
                continue;
            }
            String k = words.get(at).toUpperCase(Locale.ROOT);
            if (op.equals("DROP"))
            {
                config.remove(k);
            }
            else
            {
                config.put(k, String.join(" ", words.subList(at + 1, words.size()).stream().map(FederationCatalog::unquote).toList()));
            }
        }
        update(pg, "DELETE FROM " + table + " WHERE " + key + " = ?", name);
        if (!config.isEmpty())
        {
            StringBuilder data = new StringBuilder();
            config.forEach((k, v) -> data.append(data.length() == 0 ? "" : ";").append(k).append('=').append(v));
            update(pg, "INSERT INTO " + table + " (" + key + ", DATA, SEQUENCE) VALUES (?, ?, 1)", name, data.toString());
        }
    }

    private static String renameTo(List<String> rest)
    {
        int i = indexOf(rest, "RENAME");
        return i >= 0 && i + 2 < rest.size() && "TO".equalsIgnoreCase(rest.get(i + 1)) ? unquote(rest.get(i + 2)) : null;
    }

    /** The value after a keyword, unquoted; null without the keyword. */
    private static String value(List<String> tokens, String keyword)
    {
        int i = indexOf(tokens, keyword);
        return i >= 0 && i + 1 < tokens.size() ? unquote(tokens.get(i + 1)) : null;
    }

    private static int indexOf(List<String> tokens, String keyword)
    {
        for (int i = 0; i < tokens.size(); i++)
        {
            if (keyword.equalsIgnoreCase(tokens.get(i)))
            {
                return i;
            }
        }
        return -1;
    }

    private static String braces(List<String> tokens)
    {
        // Tokens keep braces together, so this is the whole {OPTIONS ...} group.
        return tokens.stream().filter(t -> t.startsWith("{")).findFirst().orElse(null);
    }

    /** The names of a parenthesised list ("a", "b"); empty for anything else. */
    private static List<String> list(String value)
    {
        List<String> names = new ArrayList<>();
        if (value != null && value.startsWith("("))
        {
            for (String item : split(value.substring(1, value.length() - 1), ','))
            {
                if (!item.isBlank())
                {
                    names.add(unquote(item.trim()));
                }
            }
        }
        return names;
    }

    /** A token without its quotes: "x" and 'x' with their doubled quotes (and the doubled backslashes of '...') undone. */
    private static String unquote(String token)
    {
        if (token.length() >= 2 && token.charAt(0) == '"' && token.endsWith("\""))
        {
            return token.substring(1, token.length() - 1).replace("\"\"", "\"");
        }
        if (token.length() >= 2 && token.charAt(0) == '\'' && token.endsWith("'"))
        {
            return token.substring(1, token.length() - 1).replace("''", "'").replace("\\\\", "\\");
        }
        return token;
    }

    /** Splits the statement's text into words, quoted strings and bracketed groups. */
    private static List<String> tokens(String text)
    {
        List<String> tokens = new ArrayList<>();
        int i = 0;
        int n = text.length();
        while (i < n)
        {
            char c = text.charAt(i);
            if (Character.isWhitespace(c))
            {
                i++;
                continue;
            }
            // Quoted strings and {...} or (...) groups become single tokens with their delimiters.
            // For example, UNDER "s" DESC 'a b' gives four tokens.
            int end = c == '"' || c == '\'' || c == '{' || c == '(' ? close(text, i) : i;
            if (end == i)
            {
                // A word ends at whitespace, a quote or an opening bracket, so ADD("a") gives ADD
                // and ("a").
                while (end < n && !Character.isWhitespace(text.charAt(end)) && "\"'{(".indexOf(text.charAt(end)) < 0)
                {
                    end++;
                }
            }
            else
            {
                end++;
            }
            tokens.add(text.substring(i, end));
            i = end;
        }
        return tokens;
    }

    /** The index of the character that closes the quote or bracket at start (the text's end when none does). */
    private static int close(String text, int start)
    {
        char open = text.charAt(start);
        if (open == '"' || open == '\'')
        {
            int i = start + 1;
            while (i < text.length())
            {
                if (text.charAt(i) == open)
                {
                    // A doubled quote is an escaped quote, not the end of the string.
                    if (i + 1 < text.length() && text.charAt(i + 1) == open)
                    {
                        i += 2;
                        continue;
                    }
                    return i;
                }
                i++;
            }
            // An unclosed quote runs to the end of the text.
            return text.length() - 1;
        }
        char shut = open == '{' ? '}' : ')';
        int depth = 0;
        for (int i = start; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Quoted text is skipped, so a bracket inside a string doesn't close the group.
            if (c == '"' || c == '\'')
            {
                i = close(text, i);
            }
            else if (c == open)
            {
                depth++;
            }
            else if (c == shut && --depth == 0)
            {
                return i;
            }
        }
        return text.length() - 1;
    }

    /** Splits at the separator outside quotes and brackets. */
    private static List<String> split(String text, char separator)
    {
        List<String> parts = new ArrayList<>();
        int from = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if ("\"'{(".indexOf(c) >= 0)
            {
                // For example, split("a=1;b='x;y'", ';') gives a=1 and b='x;y'.
                i = close(text, i);
            }
            else if (c == separator)
            {
                parts.add(text.substring(from, i));
                from = i + 1;
            }
        }
        parts.add(text.substring(from));
        return parts;
    }

    private static int update(Connection pg, String sql, Object... values) throws SQLException
    {
        try (PreparedStatement ps = pg.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                // setObject binds Timestamp and null values as well. names binds strings only.
                ps.setObject(i + 1, values[i]);
            }
            return ps.executeUpdate();
        }
    }

    private static boolean exists(Connection pg, String sql, String... values) throws SQLException
    {
        return !names(pg, sql, values).isEmpty();
    }

    private static List<String> names(Connection pg, String sql, String... values) throws SQLException
    {
        List<String> names = new ArrayList<>();
        try (PreparedStatement ps = pg.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                ps.setString(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                {
                    names.add(rs.getString(1));
                }
            }
        }
        return names;
    }
}
