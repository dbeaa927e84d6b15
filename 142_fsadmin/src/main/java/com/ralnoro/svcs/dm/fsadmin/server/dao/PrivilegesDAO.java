/*
 * Reads and changes access privileges on a federation server through SQL. Read paths pick a fixed
 * query string for the most specific level of the target (column, table, schema, catalog, data
 * service or whole server), bind escaped grantee and name values, and map each row into
 * DSNPrivilege or ObjectPrivilege objects. When a level yields nothing, queryUserGroupPermissions
 * and getExplicitlyPrivileged retry at the parent level. Write paths end in one method that
 * assembles a GRANT, DENY or REVOKE statement as text and runs it through executeUpdateSQL. The
 * class keeps no mutable state besides the logger, and each query method closes its result set and
 * statement in a finally block.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerConnectionException;
import com.ralnoro.svcs.dm.fsadmin.client.exception.FedServerPrivilegeException;
import com.ralnoro.svcs.dm.fsadmin.client.model.DSNPrivilege;
import com.ralnoro.svcs.dm.fsadmin.client.model.GenericDataSourceObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceName;
import com.ralnoro.svcs.dm.fsadmin.client.model.IDataSourceObject;
import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerConnection;
import com.ralnoro.svcs.dm.fsadmin.client.model.IPrivileged;
import com.ralnoro.svcs.dm.fsadmin.client.model.ObjectPrivilege;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroupDecorator;
import com.ralnoro.svcs.dm.fsadmin.client.util.Attr;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PrivilegeAction;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

public class PrivilegesDAO extends FedServerBaseDAO {
    /**
     * Never assigned in this class, yet every logging call dereferences it, so it must be set
     * before any method runs.
     */
    @Log
    private Logger _logger;

    /**
     * A column's fully qualified name splits into four quoted tokens, three dot-joined names plus
     * the column. grantDenyRevokeContainerPrivileges uses this count to recognise a column target
     * and rewrite its name into the table (column) form.
     */
    private static final int COLUMN_FULLNAME_TOKEN_LENGTH = 4;
    // COLUMN names
    private static final String COLUMN_NAME_DATASERVICE = "DATA_SERVICE";
    private static final String COLUMN_NAME_DSN = "DSN_NAME";
    private static final String COLUMN_NAME_CATALOG = "CATALOG_NAME";
    private static final String COLUMN_NAME_SCHEMA = "SCHEMA_NAME";
    private static final String COLUMN_NAME_TABLE = "OBJECT_NAME";
    private static final String COLUMN_NAME_COLUMN = "COLUMN_NAME";
    private static final String COLUMN_NAME_PRIVILEGE = "PRIVILEGE_NAME";

    /**
     * Query parts built from a column name alone are matched, in order, by the values later passed
     * to prepareStatement. For example, GET_DSN_EFFECTIVE_PRIVILEGES_SELECT takes the DSN name
     * first and the grantee second, so the argument order in getDSNPrivilege must follow the order
     * of the parts in the WHERE text.
     */
    private static final String GRANTEE_WHERE_CLAUSE = wrapWhereClausePart("GRANTEE");
    private static final String DSN_NAME_WHERE_CLAUSE = wrapWhereClausePart(COLUMN_NAME_DSN);

    /**
     * createDSNPrivilegeFromResultSet reads every one of these column labels, so removing one from
     * this list makes that method throw SQLException for each row.
     */
    private static final String GET_PRIVILEGES_SELECT = "SELECT "
        + "dsn_name, data_service, grantor_id, grantor, grantor_type, grantee_id, grantee, grantee_type, "
        + "privilege_name, privilege_type, grantable, inherited, source_object_level, source_grantee_id, source_grantee, source_grantee_type ";

    /**
     * Takes one value, the escaped DSN name, and returns every grantee's rows for that DSN.
     */
    private static final String GET_DSN_PRIVILEGES_SELECT = GET_PRIVILEGES_SELECT
        + " FROM DSN_PRIVILEGES " + " WHERE " + DSN_NAME_WHERE_CLAUSE;

    /**
     * Takes the DSN name and then the grantee name. getDSNPrivilege keeps only the first row
     * returned.
     */
    private static final String GET_DSN_EFFECTIVE_PRIVILEGES_SELECT = GET_PRIVILEGES_SELECT
        + " FROM EFFECTIVE_DSN_PRIVILEGES " + " WHERE " + DSN_NAME_WHERE_CLAUSE + " AND " + GRANTEE_WHERE_CLAUSE;

    /**
     * Has no DISTINCT, so a grantee holding several privileges on one DSN comes back once per row.
     * getDSNPrivileges collects the names into a set, which removes these repeats.
     */
    private static final String GET_GRANTEES_FOR_DSN = "SELECT "
        + "grantee "
        + " FROM DSN_PRIVILEGES "
        + " WHERE " + DSN_NAME_WHERE_CLAUSE;


    /**
     * Both variants are built once at class initialisation and differ only in the flag passed for
     * the object-name part.
     */
    private static final String GET_RLS_PREDICATES_CASESENSITIVE = populateGetRLSPredicatesSQL(true);
    private static final String GET_RLS_PREDICATES = populateGetRLSPredicatesSQL(false);

    /**
     * The parts run in the order data service, catalog, schema, which is also the order
     * preparePermissionsStatement adds those values. The fields below build on this one, and Java
     * rejects such forward references in static initialisers, so it must stay declared above them.
     */
    private static final String FULL_SCHEMA_WHERE_CLAUSE =
            wrapWhereClausePart(COLUMN_NAME_DATASERVICE) + " AND " +
            wrapWhereClausePart(COLUMN_NAME_CATALOG) + " AND " +
            wrapWhereClausePart(COLUMN_NAME_SCHEMA);

    private static final String FULL_OBJECT_WHERE_CLAUSE_CASESENSITIVE =
            FULL_SCHEMA_WHERE_CLAUSE + " AND " +
            wrapWhereClausePart(COLUMN_NAME_TABLE);

    /**
     * Differs from the case-sensitive clause only in the false flag on the object-name part.
     */
    private static final String FULL_OBJECT_WHERE_CLAUSE =
            FULL_SCHEMA_WHERE_CLAUSE + " AND " +
            wrapWhereClausePart(COLUMN_NAME_TABLE, false);

    /**
     * Built on FULL_OBJECT_WHERE_CLAUSE, so column queries always use the false flag on the object
     * name, whatever the target's case sensitivity.
     */
    private static final String FULL_COLUMN_WHERE_CLAUSE =
            FULL_OBJECT_WHERE_CLAUSE + " AND " +
            wrapWhereClausePart(COLUMN_NAME_COLUMN);

    /**
     * The container-level queries select none of object_name, rls_used or column_name.
     * createObjectPrivilegeFromResultSet therefore falls back to null, "N" and null for those
     * fields on their rows.
     */
    private static final String SELECT_EFFECTIVE_PRVILEGES = "SELECT "
        + "data_service, catalog_name, schema_name, grantor_id, grantor, grantor_type, grantee_id, grantee, grantee_type, "
        + "privilege_name, privilege_type, grantable, inherited, source_object_level, source_grantee_id, source_grantee, source_grantee_type";

    /**
     * Only the grantee is taken as a value here. The data service is fixed to "__SERVER__" and the
     * catalog and schema parts are given null, which dataSourceToWhereClause also uses for levels
     * that are absent.
     */
    private static final String GET_SERVER_EFFECTIVE_PRVILEGES = SELECT_EFFECTIVE_PRVILEGES
        + " FROM EFFECTIVE_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + wrapWhereClausePart(COLUMN_NAME_DATASERVICE, "__SERVER__")
        + " AND " + wrapWhereClausePart(COLUMN_NAME_CATALOG, null)
        + " AND " + wrapWhereClausePart(COLUMN_NAME_SCHEMA, null);

    /**
     * Same as the server-level query but with the data service taken as a value, so the values are
     * grantee then data service.
     */
    private static final String GET_DATASERVICE_EFFECTIVE_PRVILEGES = SELECT_EFFECTIVE_PRVILEGES
        + " FROM EFFECTIVE_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + wrapWhereClausePart(COLUMN_NAME_DATASERVICE)
        + " AND " + wrapWhereClausePart(COLUMN_NAME_CATALOG, null)
        + " AND " + wrapWhereClausePart(COLUMN_NAME_SCHEMA, null);

    /**
     * Adds the catalog as a value, giving the order grantee, data service, catalog, with the
     * schema part given null.
     */
    private static final String GET_CATALOG_EFFECTIVE_PRVILEGES = SELECT_EFFECTIVE_PRVILEGES
        + " FROM EFFECTIVE_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + wrapWhereClausePart(COLUMN_NAME_DATASERVICE)
        + " AND " + wrapWhereClausePart(COLUMN_NAME_CATALOG)
        + " AND " + wrapWhereClausePart(COLUMN_NAME_SCHEMA, null);

    /**
     * All four parts are taken as values, in the order grantee, data service, catalog, schema.
     */
    private static final String GET_SCHEMA_EFFECTIVE_PRVILEGES = SELECT_EFFECTIVE_PRVILEGES
        + " FROM EFFECTIVE_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + FULL_SCHEMA_WHERE_CLAUSE;

    /**
     * Adds object_name, rls_used and priv_id to the row. The ordering by inherited and then
     * rls_used controls which row queryUserGroupPermissionsImpl keeps when several rows share a
     * privilege name. With values N and Y, a direct grant sorts before an inherited one.
     */
    private static final String GET_OBJECT_EFFECTIVE_PRVILEGES = "SELECT "
        + "data_service, catalog_name, schema_name, grantor_id, grantor, grantor_type, grantee_id, grantee, grantee_type, "
        + "privilege_name, privilege_type, grantable, inherited, source_object_level, source_grantee_id, source_grantee, source_grantee_type, "
        + "object_name, rls_used, priv_id"
        + " FROM X_EFFECTIVE_OBJECT_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + FULL_OBJECT_WHERE_CLAUSE
        + "ORDER BY inherited,rls_used ASC";

    // needed for case sensitive object names
    private static final String GET_OBJECT_EFFECTIVE_PRVILEGES_CASESENSITIVE = "SELECT "
        + "data_service, catalog_name, schema_name, grantor_id, grantor, grantor_type, grantee_id, grantee, grantee_type, "
        + "privilege_name, privilege_type, grantable, inherited, source_object_level, source_grantee_id, source_grantee, source_grantee_type, "
        + "object_name, rls_used, priv_id"
        + " FROM X_EFFECTIVE_OBJECT_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + FULL_OBJECT_WHERE_CLAUSE_CASESENSITIVE
        + "ORDER BY inherited,rls_used ASC";

    /**
     * Selects column_name and object_name but not rls_used, so column-level rows always come back
     * with rlsUsed "N" and never trigger a predicate lookup.
     */
    private static final String GET_COLUMN_EFFECTIVE_PRVILEGES = "SELECT "
        + "data_service, catalog_name, schema_name, grantor_id, grantor, grantor_type, grantee_id, grantee, grantee_type, "
        + "privilege_name, privilege_type, grantable, inherited, source_object_level, source_grantee_id, source_grantee, source_grantee_type, "
        + "column_name, object_name"
        + " FROM X_EFFECTIVE_COLUMN_PRIVILEGES"
        + " WHERE " + GRANTEE_WHERE_CLAUSE
        + " AND " + FULL_COLUMN_WHERE_CLAUSE;

    /**
     * checkForRLSPredicates binds the privilege name, catalog, schema and object name in that
     * order. The data service is not part of the filter, and LIMIT 1 is enough because only the
     * existence of a row is read.
     */
    private static final String CHECK_RLS_PREDICATE = "SELECT "
            + "PREDICATE "
            + " FROM OBJECT_PRIVILEGES "
            + " WHERE "
            + wrapWhereClausePart(COLUMN_NAME_PRIVILEGE) + " AND "
            + wrapWhereClausePart(COLUMN_NAME_CATALOG) + " AND "
            + wrapWhereClausePart(COLUMN_NAME_SCHEMA) + " AND "
            + wrapWhereClausePart(COLUMN_NAME_TABLE)
            + " LIMIT 1";

    /**
     * Only GRANT rows with a non-null predicate are returned. Ordering by grantee and then
     * sequence keeps each grantee's fragments adjacent and in order, which is what
     * queryAllRLSPredicates relies on when it concatenates them.
     */
    private static final String GET_ALL_RLS_PREDICATES = "SELECT "
            + "PREDICATE, GRANTEE "
            + " FROM OBJECT_PRIVILEGES "
            + " WHERE "
            + wrapWhereClausePart("PRIVILEGE_TYPE", "GRANT") + " AND "
            + wrapWhereClausePart(COLUMN_NAME_PRIVILEGE) + " AND "
            + wrapWhereClausePart(COLUMN_NAME_CATALOG) + " AND "
            + wrapWhereClausePart(COLUMN_NAME_SCHEMA) + " AND "
            + wrapWhereClausePart(COLUMN_NAME_TABLE) + " AND "
            + "PREDICATE IS NOT NULL ORDER BY GRANTEE, PREDICATE_SEQUENCE ASC";


    /**
     * Joins the effective-privilege view to OBJECT_PRIVILEGES on priv_id to reach the predicate
     * fragments. getRLSPredicates binds the values in the part order: privilege name, grantee,
     * catalog, schema, object. The flag goes only to the object-name part.
     */
    protected static String populateGetRLSPredicatesSQL(boolean caseSensitive){
        return "SELECT "
                + "op.predicate"
                + " FROM X_EFFECTIVE_OBJECT_PRIVILEGES as xop, "
                + "OBJECT_PRIVILEGES AS op "
                + " WHERE xop.priv_id = op.priv_id "
                + " AND " + wrapWhereClausePart("op.privilege_name") + " AND "
                + wrapWhereClausePart("xop.grantee") + " AND "
                + wrapWhereClausePart("xop.catalog_name") + " AND "
                + wrapWhereClausePart("xop.schema_name") + " AND "
                + wrapWhereClausePart("xop.object_name", caseSensitive)
                + " ORDER BY op.priv_id, op.predicate_sequence ASC" ;
    }

    /**
     * The two %s slots are the table and the WHERE text. decorateUninheritedUserGroups passes the
     * privilege table name of the target and the output of dataSourceToWhereClause in that order.
     */
    private static final String GET_UNINHERITED_USERGROUP = "SELECT "
                + "grantee, source_grantee, inherited "
                + " FROM  %s "
                + " WHERE  %s";

    /**
     * Returns every privilege row for one DSN, each stamped with the connection's server name. The
     * connection is looked up before the statement is prepared, so a bad connection id fails
     * before any SQL runs.
     */
    public DSNPrivilege[] getDSNPrivileges(String serverConnId, String dataSourceName)  throws FedServerPrivilegeException, FedServerConnectionException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<DSNPrivilege> privilegeList = new ArrayList<>();
        try {
            IFedServerConnection fsConn = getFedServerConn(serverConnId);
            String svrName = fsConn.getName();
            // The DSN name is escaped with Attr.escapeStringValue before it is bound as the single
            // value.
            stmt = prepareStatement(serverConnId, GET_DSN_PRIVILEGES_SELECT, Attr.escapeStringValue(dataSourceName));
            _logger.debug("Getting privileges for data source name {} on federation server {}.", dataSourceName, serverConnId);
            rs = stmt.executeQuery();
            while (rs.next()) {
                privilegeList.add(createDSNPrivilegeFromResultSet(rs, svrName));
            }
        }catch (SQLException sqlEx) {
            _logger.error("Failed to get dsn privileges for {}.{}", serverConnId, dataSourceName);
            // SQL failures are wrapped into FedServerPrivilegeException. Connection lookup
            // failures pass through unchanged as FedServerConnectionException.
            throw new FedServerPrivilegeException(sqlEx);
        } finally {
            noThrowClose(rs, stmt);
        }
        _logger.debug("Retrieved {} privilege(s) for data source name {}", privilegeList.size(), dataSourceName);
        // If the DSN has no rows, the result is an empty array, not null.
        return privilegeList.toArray(new DSNPrivilege[0]);
    }
    
    /**
     * Runs one effective-privilege lookup per DSN and returns one entry per DSN, in input order.
     * Where getDSNPrivilege finds no row the entry is null, so the array length always equals
     * dsnNames.length. The first SQL failure stops the loop and is wrapped.
     */
    public DSNPrivilege[] getDSNPrivilegesForUser(String serverConnId, String[] dsnNames, String granteeName) throws FedServerConnectionException, FedServerPrivilegeException {
        List<DSNPrivilege> userPrivileges = new ArrayList<>();
        try {
            for (String dsnName : dsnNames) {
                userPrivileges.add(getDSNPrivilege(serverConnId, dsnName, granteeName));
            }
        } catch (SQLException e) {
            throw new FedServerPrivilegeException(e);
        }
        return userPrivileges.toArray(new DSNPrivilege[0]);
    }
    
    /**
     * Returns the first effective row for the DSN and grantee, or null when there is none.
     * SQLException is rethrown raw so that each caller decides how to wrap it.
     */
    private DSNPrivilege getDSNPrivilege(String serverConnId, String dataSourceName, String granteeName) throws FedServerConnectionException, SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        DSNPrivilege privilege = null;
        try {
            String serverName = getFedServerConn(serverConnId).getName();
            stmt = prepareStatement(serverConnId, GET_DSN_EFFECTIVE_PRIVILEGES_SELECT, 
                Attr.escapeStringValue(dataSourceName), Attr.escapeStringValue(granteeName));
            _logger.debug("Getting privilege for data source name {} and grantee {} ", dataSourceName, granteeName);
            rs = stmt.executeQuery();
            if (rs.next()) {
                privilege = createDSNPrivilegeFromResultSet(rs, serverName);
            }
        } catch (SQLException sqlEx) {
            _logger.error("Failed to get dsn privileges for {}.{}", serverConnId, dataSourceName);
            throw sqlEx;
        } finally {
            noThrowClose(rs, stmt);
        }
        return privilege;
    }
    
    /**
     * Looks up one effective privilege per user group, using the group's id as the grantee. The
     * result has the same length and order as userGroups and holds null for groups with no row.
     */
    public DSNPrivilege[] getDSNPrivileges(IDataSourceName dsn, UserGroup[] userGroups) throws FedServerPrivilegeException, FedServerConnectionException {
        List<DSNPrivilege> privileges = new ArrayList<>();
        try {
            for (UserGroup userGroup : userGroups) {
                privileges.add(getDSNPrivilege(dsn.getServerConnectionId(), dsn.getDsnName(), userGroup.id));
            }
        } catch (SQLException sqlEx) {
            throw new FedServerPrivilegeException(sqlEx);
        }
        return privileges.toArray(new DSNPrivilege[0]);
    }

    /**
     * Issues a single GRANT with a WHERE predicate and AS ADMINISTRATOR for all the groups. Unlike
     * the five-argument path, ADMINISTER is not split out here. The returned array holds every
     * input group, because extractNamesFromUserGroups filters none.
     */
    public UserGroup[] setRLSPredicate(IDataSourceObject dataSource, UserGroup[] userGroups, String[] privileges, String rlsPredicate)throws FedServerPrivilegeException, FedServerConnectionException{
        List<UserGroup> validUserGroups = new ArrayList<>();
        grantDenyRevokeContainerPrivileges(dataSource.getServerConnectionId(), dataSource, extractNamesFromUserGroups(userGroups, validUserGroups), privileges, PrivilegeAction.GRANT, rlsPredicate, true);
        return validUserGroups.toArray(new UserGroup[0]);
    }

    /**
     * Same GRANT as the UserGroup overload, but takes the grantee names directly and returns
     * nothing.
     */
    public void setRLSPredicate(IDataSourceObject dataSource, String[] userGroupNames, String[] privileges, String rlsPredicate) throws FedServerPrivilegeException, FedServerConnectionException {
        grantDenyRevokeContainerPrivileges(dataSource.getServerConnectionId(), dataSource, userGroupNames, privileges, PrivilegeAction.GRANT, rlsPredicate, true);
    }

    /**
     * Builds and runs one privilege statement as text. Only the grantee names are quote-escaped.
     * The privilege list and the RLS predicate are inserted as given, so callers must pass valid
     * SQL fragments.
     */
    public String[] grantDenyRevokeContainerPrivileges(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames, String[] privileges, PrivilegeAction privilegeAction, String rlsPredicate, boolean asAdministrator) throws FedServerPrivilegeException, FedServerConnectionException {
        // An empty grantee list returns at once without touching the connection.
        if (granteeNames.length < 1) {
            return granteeNames;
        }

        String verb = privilegeAction.getVerb();
        String adposition = privilegeAction.getAdposition();

        String on = "";
        String containerStr = "";
        // A target whose DDL keyword is SERVER, in any case, gets neither ON nor a container name.
        // For every other target the keyword is followed by the fully qualified name.
        if (!privilegeTarget.getDDLKeyword().equalsIgnoreCase("SERVER")){
            on = "ON";
            StringBuilder containerSB = new StringBuilder();
            containerSB.append(privilegeTarget.getDDLKeyword());
            containerSB.append(" ");
            String fullyQualifeName = privilegeTarget.getFullyQualifiedName();
            // Splits on a double quote not preceded by a backslash, together with any following
            // whitespace, dot, whitespace and quote. For "c"."s"."t"."col" the pieces are "", c,
            // s, t, col. The empty pieces are dropped below, leaving four tokens. A
            // backslash-escaped quote inside a name does not split.
            Pattern pattern = Pattern.compile("(?<!\\\\)\\\"((\\s)*\\.(\\s)*\\\")?");
            String[] splitRet = pattern.split(fullyQualifeName);
            List<String> fqns = new ArrayList<>();
            for (String part: splitRet) {
                if (StringUtils.isNotEmpty(part)) {
                    fqns.add(part);
                }
            }
            // With exactly four tokens, the name is rebuilt as "c"."s"."t" ("col"), the table
            // followed by the column in parentheses. Any other count keeps the original fully
            // qualified name unchanged.
            if (fqns.size() == COLUMN_FULLNAME_TOKEN_LENGTH) {
                fullyQualifeName = String.format("\"%s\".\"%s\".\"%s\" (\"%s\")", fqns.toArray(new Object[0]));
            }
            containerSB.append(fullyQualifeName);
            containerStr = containerSB.toString();
        }

        // Names are escaped and then joined, so ["u1", "g2"] becomes "u1", "g2" with each name in
        // double quotes.
        StringBuilder subjectsSB = new StringBuilder("\"");
        subjectsSB.append(StringUtils.join(Attr.escapeDoubleQuotes(granteeNames), "\", \""));
        subjectsSB.append("\"");
        String subjects = subjectsSB.toString();

        String privilegesPhrase = StringUtils.join(privileges, ", ");

        // When asAdministrator is false the last slot stays empty. This is how ADMINISTER is
        // issued by the five-argument overload.
        String asAdminPhrase = asAdministrator ? "AS ADMINISTRATOR" : "";
        String rlsPhrase = "";

        // The predicate goes in without change after WHERE. A null or empty predicate adds
        // nothing.
        if(StringUtils.isNotEmpty(rlsPredicate)){
            rlsPhrase = " WHERE " + rlsPredicate;
        }

        String sql = "%s %s %s %s %s %s %s %s";
        // The eight slots are filled as verb, privileges, ON, container, adposition, subjects,
        // predicate, admin phrase. Empty slots leave runs of spaces in the text. For a SERVER
        // target with SELECT, INSERT this gives the verb, "SELECT, INSERT", two empty slots, the
        // adposition, the quoted names, and AS ADMINISTRATOR when requested.
        String queryString = String.format(sql, verb, privilegesPhrase, on, containerStr, adposition, subjects, rlsPhrase, asAdminPhrase);
        _logger.debug("Granting, denying, or revoking privilege for object {} on federation server {}.", containerStr , serverConnId);
        try {
            executeUpdateSQL(serverConnId, queryString);
        } catch (SQLException e) {
            throw new FedServerPrivilegeException(e);
        }

        // Returns the same array that was passed in, once the statement has run without error.
        return granteeNames;
    }

    /**
     * Reports whether any GRANT-side predicate row exists for the privilege on the target table.
     */
    public boolean checkForRLSPredicates(IDataSourceObject dataSource, String privilegeName) throws FedServerPrivilegeException, FedServerConnectionException {
        boolean predicateFound = false;
        // Only a table-level target, with an object name and no column name, is checked. Any other
        // target returns false without querying.
        if (dataSource.getObjectName() != null && dataSource.getColumnName() == null) {
            PreparedStatement stmt = null;
            ResultSet rs = null;
            try {
                stmt = preparePermissionsStatement(CHECK_RLS_PREDICATE, privilegeName, dataSource, false, true, true, false);
                _logger.debug("Getting predicate for privilege {}", privilegeName);
                rs = stmt.executeQuery();
                // With LIMIT 1, at most one row comes back, so the first next() call is the whole
                // answer.
                predicateFound = rs.next();
            } catch (SQLException sqlEx) {
                throw new FedServerPrivilegeException(sqlEx);
            } finally {
                noThrowClose(rs, stmt);
            }
        }
        return predicateFound;
    }

    /**
     * Rebuilds each grantee's full predicate by joining its fragments, then groups grantees that
     * share an identical predicate string. Rows with grantees (alice, "a>1"), (alice, " AND b<2"),
     * (bob, "a>1"), (bob, " AND b<2"), (carol, "c=3") give {"a>1 AND b<2": [alice, bob], "c=3":
     * [carol]}.
     */
    public Map<String, List<String>> queryAllRLSPredicates(IDataSourceObject dataSource, String privilegeName) throws FedServerPrivilegeException, FedServerConnectionException {
        Map<String, List<String>> rlsToUserMap = new HashMap<>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            _logger.debug("Getting all predicates for privilege {}", privilegeName);
            stmt = preparePermissionsStatement(GET_ALL_RLS_PREDICATES, privilegeName, dataSource, false, true, true, false);
            rs = stmt.executeQuery();
            String lastGrantee = null;
            String lastPredicate = "";
            String grantee = "";
            String predicate = "";
            while (rs.next()) {
                // True only on the first row. Nothing is stored then, because no grantee is
                // complete yet.
                boolean firstGrantee = lastGrantee == null;
                grantee = rs.getString("GRANTEE");
                predicate = rs.getString("PREDICATE");

                // Same grantee as the previous row, compared ignoring case, so the fragment is
                // appended. This relies on the query's ordering by grantee and then by sequence,
                // which keeps a grantee's rows together.
                if (grantee.equalsIgnoreCase(lastGrantee)) {
                    lastPredicate = lastPredicate.concat(predicate);
                } else {
                    // A new grantee means the previous one is complete, so it is filed under its
                    // joined predicate before the new grantee starts.
                    if (!firstGrantee) {
                        if (!rlsToUserMap.containsKey(lastPredicate)) {
                            rlsToUserMap.put(lastPredicate, new ArrayList<>());
                        }
                        rlsToUserMap.get(lastPredicate).add(lastGrantee);
                    }
                    lastPredicate = predicate;
                    lastGrantee = grantee;
                }

            }
            // The last grantee is never flushed inside the loop, so it is filed here. An empty
            // result leaves lastGrantee null and returns an empty map.
            if (lastGrantee != null) {
                if(!rlsToUserMap.containsKey(lastPredicate)){
                    rlsToUserMap.put(lastPredicate, new ArrayList<>());
                }

                rlsToUserMap.get(lastPredicate).add(grantee);
            }

        } catch (SQLException sqlEx) {
            throw new FedServerPrivilegeException(sqlEx);
        } finally {
            noThrowClose(rs, stmt);
        }
        return rlsToUserMap;
    }

    /**
     * The bound values are, in order, the first value (a grantee or privilege name), then the data
     * service if requested, the catalog always, then the schema, object and column if requested.
     * The flags must select exactly the parts the chosen query's WHERE text expects, in that
     * order. All values go through Attr.escapeParameters.
     */
    private PreparedStatement preparePermissionsStatement(String query, String parameters, IDataSourceObject dsObject, boolean includeDataService, boolean includeSchema, boolean includeObject, boolean includeColumn) throws SQLException, FedServerConnectionException {
        List<String> objs = new ArrayList<String>();
        objs.add(parameters);
        if(includeDataService) objs.add(dsObject.getDataServiceName());
        objs.add(dsObject.getCatalogName());
        if(includeSchema) objs.add(dsObject.getSchemaName());
        if(includeObject) objs.add(dsObject.getObjectName());
        if(includeColumn) objs.add(dsObject.getColumnName());

        return prepareStatement(dsObject.getServerConnectionId(), query, Attr.escapeParameters(objs.toArray(new String[0])));
    }

    /**
     * A column name wins over an object name. A table target chooses between the case-sensitive
     * and plain object queries. With neither name set the method returns null, and the caller
     * skips to container-level queries.
     */
    private String getTblColPermissionQuerySQL(IDataSourceObject dataSource){
        String query = null;
        if (StringUtils.isNotEmpty(dataSource.getColumnName())) {
            query = GET_COLUMN_EFFECTIVE_PRVILEGES;
        } else if (StringUtils.isNotEmpty(dataSource.getObjectName())) {
            if(dataSource.getIsCaseSensitive()) {
                query = GET_OBJECT_EFFECTIVE_PRVILEGES_CASESENSITIVE;
            }
            else{
                query = GET_OBJECT_EFFECTIVE_PRVILEGES;
            }
        }
        return query;
    }

    private String getPermissionQuerySQL(IDataSourceObject dataSource) {
        return getPermissionQuerySQL(dataSource, true);
    }

    /**
     * Picks the most specific set level: schema (unless includeSchema is false), then catalog,
     * then data service, then the server query. Passing false lets the caller ask one level above
     * a schema target.
     */
    private String getPermissionQuerySQL(IDataSourceObject dataSource, boolean includeSchema) {
        String query = null;

        if (StringUtils.isNotEmpty(dataSource.getSchemaName()) && includeSchema) {
            query = GET_SCHEMA_EFFECTIVE_PRVILEGES;
        } else if (StringUtils.isNotEmpty(dataSource.getCatalogName())) {
            query = GET_CATALOG_EFFECTIVE_PRVILEGES;
        } else if (StringUtils.isNotEmpty(dataSource.getDataServiceName())) {
            query = GET_DATASERVICE_EFFECTIVE_PRVILEGES;
        } else {
            query = GET_SERVER_EFFECTIVE_PRVILEGES;
        }

        return query;
    }

    /**
     * Searches from the most specific level outward and stops at the first level with matching
     * privileges: column, then table, then the container levels. Each stage runs only when the
     * previous stages produced null or an empty array. A stage with no match for
     * permissionsToQuery counts as empty even if it returned rows.
     */
    public ObjectPrivilege[] queryUserGroupPermissions(IDataSourceObject dataSource, String userGroupName, String[] permissionsToQuery) throws FedServerConnectionException, FedServerPrivilegeException {
        ObjectPrivilege[] result = null;
        String query = null;
        _logger.debug("Getting permissions for user or group {}", userGroupName);
        try {
            /* execute Table or Column specific query */
            query = getTblColPermissionQuerySQL(dataSource);
            // query is null when neither a column nor an object name is set. result then stays
            // null, and the next checks treat null as empty.
            if (query != null) {
                result = queryUserGroupPermissionsImpl(
                    preparePermissionsStatement(query, userGroupName, dataSource, true, true, true, true),
                    dataSource, permissionsToQuery);
            }
            /* for column specified */
            if(ArrayUtils.isEmpty(result)) {
                /* query object effective privileges */
                if (GET_COLUMN_EFFECTIVE_PRVILEGES.equals(query)) {
                    // A column target with no column-level match falls back to the table, using
                    // the same query choice as a table target but without the column value.
                    query = dataSource.getIsCaseSensitive() ? GET_OBJECT_EFFECTIVE_PRVILEGES_CASESENSITIVE : GET_OBJECT_EFFECTIVE_PRVILEGES;
                    result = queryUserGroupPermissionsImpl(
                        preparePermissionsStatement(query, userGroupName, dataSource, true, true, true, false),
                        dataSource, permissionsToQuery);
                }
            }
            /* for object or column not specified, or no privileges found for column level */
            if(ArrayUtils.isEmpty(result)) {
                /* execute Server Level, Service Level, Catalog Level, Schema Level */
                query = getPermissionQuerySQL(dataSource);
                // Reached for container targets and for tables or columns with no object-level
                // match. The schema-level query is used when a schema is set.
                result = queryUserGroupPermissionsImpl(
                    preparePermissionsStatement(query, userGroupName, dataSource, true, true, false, false),
                    dataSource, permissionsToQuery);
                /* execute Server Level, Service Level, Catalog Level */
                if (ArrayUtils.isEmpty(result) && StringUtils.isNotEmpty(dataSource.getSchemaName())) {
                    // If nothing matched at the schema itself, the query moves one level up. Rows
                    // from that level are marked inherited "Y", because they come from above the
                    // target's schema.
                    query = getPermissionQuerySQL(dataSource, false);
                    result = queryUserGroupPermissionsImpl(
                        preparePermissionsStatement(query, userGroupName, dataSource, true, false, false, false),
                        dataSource, permissionsToQuery);
                    // result is never null here, because queryUserGroupPermissionsImpl always
                    // returns an array.
                    for (ObjectPrivilege item : result) {
                        item.inherited = "Y";
                    }
                }

                if (StringUtils.isNotEmpty(dataSource.getColumnName())) { // filter out privileges on table/view
                    List<ObjectPrivilege> columnPrivilegeList = new ArrayList<ObjectPrivilege>();
                    for (ObjectPrivilege priv : result) {
                        if (priv.sourceObjectLevel != 5) {
                            columnPrivilegeList.add(priv);
                        }
                    }
                    result = columnPrivilegeList.toArray(new ObjectPrivilege[0]);
                }
            }
        } catch (Exception ex) {
            // Every exception is caught, including FedServerConnectionException, and rethrown as
            // FedServerPrivilegeException.
            _logger.error(String.format("Failed to get effective privileges for fedServer: %s, dataService: %s, catalog: %s, schema: %s, object: %s",
                dataSource.getServerConnectionId(), dataSource.getDataServiceName(), dataSource.getCatalogName(), dataSource.getSchemaName(), dataSource.getObjectName()));
            throw new FedServerPrivilegeException(ex);
        }
        // result is never null at this point, because the container-level stage always runs when
        // the earlier stages found nothing.
        _logger.debug("Retrieved {} permission(s) for user or group {}", result.length, userGroupName);
        return result;
    }

    /**
     * Collapses the rows into one entry per privilege name, ignoring case, then filters and
     * completes them in assemblePrivilegeObject.
     */
    private ObjectPrivilege[] queryUserGroupPermissionsImpl(PreparedStatement stmt,
                                           IDataSourceObject dataSource,
                                           String[] permissionsToQuery) throws SQLException, FedServerConnectionException, FedServerPrivilegeException {
        ResultSet rs = null;
        Map<String, ObjectPrivilege> privilegeMap = new HashMap<>();
        try {
            rs = stmt.executeQuery();
            while (rs.next()) {
                ObjectPrivilege privilege = createObjectPrivilegeFromResultSet(rs);
                String privilegeType = privilege.privilegeName.toLowerCase();
                // The first row for a privilege name is kept. A later row for the same name
                // changes only rlsUsed, and only to "Y", so row-level security on any matching row
                // marks the kept entry.
                if (privilegeMap.containsKey(privilegeType)){
                    if(privilege.rlsUsed.equalsIgnoreCase("Y")){
                        privilegeMap.get(privilegeType).rlsUsed = privilege.rlsUsed;
                    }
                } else {
                    privilegeMap.put(privilegeType, privilege);
                }
            }
        } finally {
            // Closes the statement it was given, so callers must not reuse the PreparedStatement
            // they pass in.
            noThrowClose(rs, stmt);
        }
        return assemblePrivilegeObject(dataSource, permissionsToQuery, privilegeMap);
    }

    /**
     * Keeps only privileges named in permissionsToQuery, compared in lower case. The output
     * follows HashMap iteration order, not request order, and an empty request yields an empty
     * array.
     */
    private ObjectPrivilege[] assemblePrivilegeObject(IDataSourceObject dataSource, String[] permissionsToQuery, Map<String, ObjectPrivilege> privilegeMap) throws FedServerConnectionException, SQLException {
        List<ObjectPrivilege> privilegeList = new ArrayList<>();
        List<String> permissionsList = new ArrayList<>();
        for (String permissionType : permissionsToQuery) {
            permissionsList.add(permissionType.toLowerCase());
        }
        Set<Map.Entry<String, ObjectPrivilege>> discoveredPermissions = privilegeMap.entrySet();
        for (Map.Entry<String, ObjectPrivilege> discoveredPermission : discoveredPermissions) {
            if (permissionsList.contains(discoveredPermission.getKey())) {
                ObjectPrivilege priv = discoveredPermission.getValue();
                priv.serverName = dataSource.getFedServerName();

                // Only entries flagged with row-level security make a further query. That query
                // runs on a new statement while the caller's statement is already closed.
                if ("Y".equalsIgnoreCase(priv.rlsUsed)){
                    priv.RLSPredicates = getRLSPredicates(dataSource.getServerConnectionId(), priv.privilegeName, priv.catalogName,
                            priv.schemaName, priv.objectName, priv.grantee, dataSource.getIsCaseSensitive());
                }
                privilegeList.add(priv);
            }
        }
        return privilegeList.toArray(new ObjectPrivilege[0]);
    }

    /**
     * Collects grantees named directly on the target and on each ancestor that still has a schema,
     * joined with UNION. For a column in schema s, the query covers the column, its table and
     * schema s, then stops when the parent drops the schema. Values are embedded into the text by
     * dataSourceToWhereClause, so no values are bound.
     */
    public UserGroup[] getExplicitlyPrivileged(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException {
        String sql = "SELECT DISTINCT grantee, grantee_id, grantee_type FROM ";
        StringBuilder sqlBuilder = new StringBuilder();
        String unionClause = ""; // first time through...
        IDataSourceObject currentDataSource = dataSource;
        // The body runs at least once, so even a target without a schema contributes its own
        // SELECT.
        do {
            String table = currentDataSource.getPrivilegeTableName();
            sqlBuilder.append(unionClause);
            sqlBuilder.append("SELECT DISTINCT grantee, grantee_id, grantee_type FROM ");
            sqlBuilder.append(table);
            sqlBuilder.append(" WHERE ");
            sqlBuilder.append(dataSourceToWhereClause(currentDataSource));
            // The first SELECT gets no prefix, and each later one is preceded by UNION, which also
            // removes rows repeated across levels.
            if (unionClause.length() < 1) unionClause = " UNION ";
            currentDataSource = getParentDataSourceObject(currentDataSource);
        } while (currentDataSource != null && currentDataSource.getSchemaName() != null);

        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<UserGroup> userGroupList = new ArrayList<>();
        try {
            String query = sqlBuilder.toString();
            _logger.debug("Getting explicit privileges for a given data source object");
            stmt = prepareStatement(dataSource.getServerConnectionId(), query);
            rs = stmt.executeQuery();
            while (rs.next()) {
                String granteeType = rs.getString("grantee_type");
                // A grantee type of G, after trimming and ignoring case, marks the entry as a
                // group. The other descriptive fields are left empty.
                userGroupList.add(UserGroup.create(rs.getString("GRANTEE"), "", "" , "", StringUtils.trim(granteeType).equalsIgnoreCase("G"), null));
            }
        } catch (SQLException sqlEx) {
            _logger.error(String.format("Failed to get effective privileges for fedServer: %s, dataService: %s, catalog: %s, schema: %s, object: %s",
                dataSource.getServerConnectionId(), dataSource.getDataServiceName(), dataSource.getCatalogName(), dataSource.getSchemaName(), dataSource.getObjectName()));
            throw new FedServerPrivilegeException(sqlEx);
        } finally {
            noThrowClose(rs, stmt);
        }
        // With no grantees found, the whole search is repeated from the parent level.
        // getParentDataSourceObject returns null at server level, which ends the recursion.
        if (userGroupList.size() < 1) {
            IDataSourceObject parent = getParentDataSourceObject(dataSource);
            if (parent != null) return getExplicitlyPrivileged(parent);
        }
        _logger.debug("Retrieved {} explicit privileges for the given data source object", userGroupList.size());
        return userGroupList.toArray(new UserGroup[0]);
    }

    public UserGroupDecorator[] getExplicitlyPrivilegedDecorated(IDataSourceObject dataSource) throws FedServerPrivilegeException, FedServerConnectionException {
        return decorateUninheritedUserGroups(dataSource, getExplicitlyPrivileged(dataSource));
    }

    /**
     * Flags each input group with 1 if it holds a direct grant on the target's own privilege
     * table, otherwise 0. The output has the same length and order as userGroups. Names are
     * compared in lower case.
     */
    public UserGroupDecorator[] decorateUninheritedUserGroups(IDataSourceObject dataSource, UserGroup[] userGroups) throws FedServerPrivilegeException, FedServerConnectionException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Set<String> uninheritedNames = new HashSet<>();
        try {
            stmt = prepareStatement(dataSource.getServerConnectionId(), GET_UNINHERITED_USERGROUP, dataSource.getPrivilegeTableName(), dataSourceToWhereClause(dataSource));
            _logger.debug("Getting explicit privileges for a given data source object and user or group set");
            rs = stmt.executeQuery();
            while (rs.next()) {
                String name = rs.getString("GRANTEE").toLowerCase();
                if (!uninheritedNames.contains(name)) {
                    String inherited = rs.getString("inherited").toLowerCase();
                    String sourceGrantee = rs.getString("source_grantee").toLowerCase();
                    // A grantee counts as direct only on a row that is not inherited and whose
                    // source grantee is itself. A group membership grant therefore does not set
                    // the flag.
                    if (inherited.equalsIgnoreCase("N") && name.equals(sourceGrantee)){
                        uninheritedNames.add(name);
                    }
                }
            }
        } catch (SQLException sqlEx) {
            _logger.error(String.format("Failed to query non-inherited permissions for fedServer: %s, dataService: %s, catalog: %s, schema: %s, object: %s",
                dataSource.getServerConnectionId(), dataSource.getDataServiceName(), dataSource.getCatalogName(), dataSource.getSchemaName(), dataSource.getObjectName()));
            throw new FedServerPrivilegeException(sqlEx);
        } finally {
            noThrowClose(rs, stmt);
        }

        int uglen = userGroups.length;
        UserGroupDecorator[] decoratedUserGroups = new UserGroupDecorator[uglen];
        for (int i = 0; i < uglen; i++) {
            boolean isDecorated = uninheritedNames.contains(userGroups[i].id.toLowerCase());
            int decoratedFlag = isDecorated ? 1 : 0;
            decoratedUserGroups[i] = UserGroupDecorator.create(userGroups[i], decoratedFlag);
        }
        return decoratedUserGroups;
    }

    public DSNPrivilege[] getDSNPrivileges(IDataSourceName dsn) throws FedServerPrivilegeException, FedServerConnectionException {
        return getDSNPrivileges(dsn.getServerConnectionId(), dsn.getDsnName());
    }

    public DSNPrivilege[] getDSNPrivileges(String serverConnId, String[] dsnNames) throws FedServerConnectionException, FedServerPrivilegeException {
        return getDSNPrivileges(serverConnId, dsnNames, null);
    }

    /**
     * Gathers every grantee on any of the DSNs, plus any extra subjects, then looks up each
     * grantee on each DSN. Two DSNs and three distinct grantees give six entries, with null where
     * a grantee has no row on a DSN. The order follows HashSet iteration.
     */
    public DSNPrivilege[] getDSNPrivileges(String serverConnId, String[] dsnNames, String[] additionalSubjects) throws FedServerConnectionException, FedServerPrivilegeException {
        List<DSNPrivilege> privilegeResults = new ArrayList<>();
        Set<String> affectedGrantees = new HashSet<>();
        for (String dsnName : dsnNames) {
            try {
                // Get grantees which have privileges on the dsn.
                List<String> privilegedGrantees = getGranteesForDSN(serverConnId, dsnName);
                // The set removes repeated names across DSNs and rows. The comparison is
                // case-sensitive, so names that differ only in case are kept separately.
                affectedGrantees.addAll(privilegedGrantees);
            } catch (SQLException e) {
                throw new FedServerPrivilegeException(e);
            }
        }

        if (additionalSubjects != null) {
            affectedGrantees.addAll(Arrays.asList(additionalSubjects));
        }

        // Failures inside this loop are already wrapped by getDSNPrivilegesForUser, so this loop
        // has no catch.
        for (String granteeName: affectedGrantees) {
            DSNPrivilege[] dsnPrivilegesForUser = getDSNPrivilegesForUser(serverConnId, dsnNames, granteeName);
            privilegeResults.addAll(Arrays.asList(dsnPrivilegesForUser));
        }
        return privilegeResults.toArray(new DSNPrivilege[privilegeResults.size()]);
    }

    /**
     * Grants the privileges to all the groups in the fewest statements and returns every input
     * group. ADMINISTER is sent in its own statement, without AS ADMINISTRATOR.
     */
    public UserGroup[] grantDataSourcePrivileges(IDataSourceObject dataSource, UserGroup[] userGroups, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        List<UserGroup> validUserGroups = new ArrayList<>();
        String[] names = extractNamesFromUserGroups(userGroups, validUserGroups);
        grantContainerPrivileges(dataSource.getServerConnectionId(), dataSource, names, privileges);
        return validUserGroups.toArray(new UserGroup[0]);
    }

    public UserGroup[] denyDataSourcePrivileges(IDataSourceObject dataSource, UserGroup[] userGroups, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        List<UserGroup> validUserGroups = new ArrayList<>();
        String[] names = extractNamesFromUserGroups(userGroups, validUserGroups);
        denyContainerPrivileges(dataSource.getServerConnectionId(), dataSource, names, privileges);
        return validUserGroups.toArray(new UserGroup[0]);
    }

    public UserGroup[] revokeDataSourcePrivileges(IDataSourceObject dataSource, UserGroup[] userGroups, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        List<UserGroup> validUserGroups = new ArrayList<>();
        String[] names = extractNamesFromUserGroups(userGroups, validUserGroups);
        revokeContainerPrivileges(dataSource.getServerConnectionId(), dataSource, names, privileges);
        return validUserGroups.toArray(new UserGroup[0]);
    }

    public void grantDataSourcePrivileges(IDataSourceObject dataSource, String[] userGroupNames, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        grantContainerPrivileges(dataSource.getServerConnectionId(), dataSource, userGroupNames, privileges);
    }

    public void denyDataSourcePrivileges(IDataSourceObject dataSource, String[] userGroupNames, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        denyContainerPrivileges(dataSource.getServerConnectionId(), dataSource, userGroupNames, privileges);
    }

    public void revokeDataSourcePrivileges(IDataSourceObject dataSource, String[] userGroupNames, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        revokeContainerPrivileges(dataSource.getServerConnectionId(), dataSource, userGroupNames, privileges);
    }

    public UserGroup[] grantDSNConnectPrivilege(IDataSourceName[] dsns, UserGroup[] userGroups) throws FedServerPrivilegeException, FedServerConnectionException {
        List<UserGroup> validUserGroups = new ArrayList<>();
        String[] names = extractNamesFromUserGroups(userGroups, validUserGroups);
        for (IDataSourceName dsn : dsns) {
            grantDSNConnectPrivilege(dsn, names);
        }
        return validUserGroups.toArray(new UserGroup[0]);
    }

    public UserGroup[] denyDSNConnectPrivilege(IDataSourceName[] dsns, UserGroup[] userGroups) throws FedServerPrivilegeException, FedServerConnectionException {
        List<UserGroup> validUserGroups = new ArrayList<>();
        String[] names = extractNamesFromUserGroups(userGroups, validUserGroups);
        for (IDataSourceName dsn : dsns) {
            denyDSNConnectPrivilege(dsn, names);
        }
        return validUserGroups.toArray(new UserGroup[0]);
    }

    public String[] grantDSNConnectPrivilege(IDataSourceName dsn, String[] granteeNames) throws FedServerPrivilegeException, FedServerConnectionException {
        return grantContainerConnectPrivilege(dsn.getServerConnectionId(), dsn, granteeNames);
    }
    public String[] denyDSNConnectPrivilege(IDataSourceName dsn, String[] granteeNames) throws FedServerPrivilegeException, FedServerConnectionException {
        return denyContainerConnectPrivilege(dsn.getServerConnectionId(), dsn, granteeNames);
    }
    public String[] revokeDSNConnectPrivilege(IDataSourceName dsn, String[] granteeNames) throws FedServerPrivilegeException, FedServerConnectionException {
        return revokeContainerConnectPrivilege(dsn.getServerConnectionId(), dsn, granteeNames);
    }

    public UserGroup[] revokeDSNConnectPrivilege(IDataSourceName[] dsns, UserGroup[] userGroups) throws FedServerPrivilegeException, FedServerConnectionException {
        List<UserGroup> validUserGroups = new ArrayList<>();
        String[] names = extractNamesFromUserGroups(userGroups, validUserGroups);
        for (IDataSourceName dsn : dsns) {
            revokeDSNConnectPrivilege(dsn, names);
        }
        return validUserGroups.toArray(new UserGroup[0]);
    }

    private static final String[] CONNECT_PRIVILEGES = { "CONNECT" };
    /**
     * These three helpers send only CONNECT, through the ADMINISTER-splitting overloads, so each
     * issues a single statement with AS ADMINISTRATOR.
     */
    public String[] grantContainerConnectPrivilege(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames) throws FedServerPrivilegeException, FedServerConnectionException {  return grantContainerPrivileges(serverConnId, privilegeTarget, granteeNames, CONNECT_PRIVILEGES); }
    public String[] denyContainerConnectPrivilege(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames) throws FedServerPrivilegeException, FedServerConnectionException {  return denyContainerPrivileges(serverConnId, privilegeTarget, granteeNames, CONNECT_PRIVILEGES); }
    public String[] revokeContainerConnectPrivilege(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames) throws FedServerPrivilegeException, FedServerConnectionException {  return revokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, CONNECT_PRIVILEGES); }

    public String[] denyContainerPrivileges(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        return grantDenyRevokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, privileges, PrivilegeAction.DENY);
    }
    public String[] grantContainerPrivileges(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        return grantDenyRevokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, privileges, PrivilegeAction.GRANT);
    }
    public String[] revokeContainerPrivileges(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames, String[] privileges) throws FedServerPrivilegeException, FedServerConnectionException {
        return grantDenyRevokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, privileges, PrivilegeAction.REVOKE);
    }

    /**
     * Issues ADMINISTER and the remaining privileges as separate statements. {"SELECT",
     * "ADMINISTER", "INSERT"} gives one statement for ADMINISTER without the admin phrase, then
     * one for SELECT, INSERT with AS ADMINISTRATOR.
     */
    public String[] grantDenyRevokeContainerPrivileges(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames, String[] privileges, PrivilegeAction privilegeAction) throws FedServerPrivilegeException, FedServerConnectionException {
        List<String> privilegeList = new ArrayList<>(Arrays.asList(privileges));
        String[] returnArr = null;

        // remove matches only the exact, case-sensitive string and drops only its first
        // occurrence.
        if(privilegeList.remove("ADMINISTER")){
            returnArr = grantDenyRevokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, new String[] {"ADMINISTER"}, privilegeAction, false);
        }

        if(privilegeList.size() > 0){
            returnArr = grantDenyRevokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, privilegeList.toArray(new String[0]), privilegeAction, true);
        }
        // Holds the result of the last statement run, which is the grantee array. It stays null
        // when privileges is empty, since no statement runs then.
        return returnArr;
    }

    public String[] grantDenyRevokeContainerPrivileges(String serverConnId, IPrivileged privilegeTarget, String[] granteeNames, String[] privileges, PrivilegeAction privilegeAction, boolean asAdministrator) throws FedServerPrivilegeException, FedServerConnectionException {
        return grantDenyRevokeContainerPrivileges(serverConnId, privilegeTarget, granteeNames, privileges, privilegeAction, null, asAdministrator);
    }

    /**
     * Runs the full level-by-level search for each group in turn and concatenates the results in
     * group order. The first failure stops the loop.
     */
    public ObjectPrivilege[] queryUserGroupEffectivePermissions(IDataSourceObject dataSource, UserGroup[] userGroups, String[] permissionsList) throws FedServerPrivilegeException, FedServerConnectionException {
        List<ObjectPrivilege> privileges = new ArrayList<>();
        for ( UserGroup userGroup : userGroups) {
            ObjectPrivilege[] shortList = queryUserGroupPermissions(dataSource, userGroup, permissionsList);
            privileges.addAll(Arrays.asList(shortList));
        }
        return privileges.toArray(new ObjectPrivilege[0]);
    }

    public ObjectPrivilege[] queryUserGroupPermissions(IDataSourceObject dataSource, UserGroup userGroup, String[] permissionsList) throws FedServerPrivilegeException, FedServerConnectionException {
        return queryUserGroupPermissions(dataSource, userGroup.id, permissionsList);
    }

    // impl

    protected DSNPrivilege createDSNPrivilegeFromResultSet(ResultSet rs, String svrName) throws SQLException {
        // Copies the shared DSN column list field by field. The server name is not in the row, so
        // it comes from the caller.
        DSNPrivilege privilege = new DSNPrivilege();
        privilege.dataServiceName = rs.getString("data_service");
        privilege.dsnName = rs.getString("dsn_name");
        privilege.grantorID = rs.getString("grantor_id");
        privilege.grantorName = rs.getString("grantor");
        privilege.grantorType = rs.getString("grantor_type");
        privilege.granteeID = rs.getString("grantee_id");
        privilege.grantee = rs.getString("GRANTEE");
        privilege.granteeType = rs.getString("grantee_type");
        privilege.privilegeName = rs.getString("privilege_name");
        privilege.privilegeType = rs.getString("privilege_type");
        privilege.grantable = rs.getString("grantable");
        privilege.inherited = rs.getString("inherited");
        privilege.sourceObjectLevel = rs.getInt("source_object_level");
        privilege.sourceGranteeID = rs.getString("source_grantee_id");
        privilege.sourceGrantee = rs.getString("source_grantee");
        privilege.sourceGranteeType = rs.getString("source_grantee_type");
        privilege.serverName = svrName;
        return privilege;
    }

    /**
     * Returns grantee names in row order, repeats included. SQLException is rethrown raw for the
     * caller to wrap.
     */
    protected List<String> getGranteesForDSN(String serverConnId, String dsnName) throws SQLException, FedServerConnectionException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<String> privilegedUsers = new ArrayList<>();
        try {
            stmt = prepareStatement(serverConnId, GET_GRANTEES_FOR_DSN, Attr.escapeStringValue(dsnName));
            _logger.debug("Getting list of privileged users for data source name {} on federation server {}.", dsnName, serverConnId);
            rs = stmt.executeQuery();
            while (rs.next()) {
                privilegedUsers.add(rs.getString("GRANTEE"));
            }

        }catch (SQLException sqlEx) {
            _logger.error("Failed to get privileged users for {}.{}", serverConnId, dsnName);
            throw sqlEx;
        } finally {
            noThrowClose(rs, stmt);
        }
        _logger.debug("Retrieved users:{} for data source name {}.", privilegedUsers, dsnName);
        return privilegedUsers;
    }

    /**
     * Reads the columns common to every effective-privilege query, plus three optional ones
     * guarded by try blocks. A label absent from the query makes getString throw SQLException, and
     * each guard turns that into its default.
     */
    protected static ObjectPrivilege createObjectPrivilegeFromResultSet(ResultSet rs) throws SQLException {
        ObjectPrivilege privilege = new ObjectPrivilege();

        privilege.dataServiceName = rs.getString("data_service");
        privilege.catalogName = rs.getString("catalog_name");
        privilege.schemaName = rs.getString("schema_name");

        // Container-level queries select no object_name, so the field is set to null for their
        // rows.
        try {
        privilege.objectName = rs.getString("object_name");
        }
        catch (SQLException sqlEx){
            privilege.objectName = null;
        }
        // Missing in container and column queries. "N" keeps the later equalsIgnoreCase check on
        // rlsUsed from seeing null.
        try {
        privilege.rlsUsed = rs.getString("rls_used");
        }
        catch (SQLException sqlEx){
            privilege.rlsUsed = "N";
        }

        // Selected only by the column-level query, so it is null on every other row.
        try {
            privilege.columnName = rs.getString("column_name");
        } catch (SQLException sqlex) {
            privilege.columnName = null;
        }
        privilege.grantorID = rs.getString("grantor_id");
        privilege.grantorName = rs.getString("grantor");
        privilege.grantorType = rs.getString("grantor_type");
        privilege.granteeID = rs.getString("grantee_id");
        privilege.grantee = rs.getString("GRANTEE");
        privilege.granteeType = rs.getString("grantee_type");
        privilege.privilegeName = rs.getString("privilege_name");
        privilege.privilegeType = rs.getString("privilege_type");
        privilege.grantable = rs.getString("grantable");
        privilege.inherited = rs.getString("inherited");
        privilege.sourceObjectLevel = rs.getInt("source_object_level");
        privilege.sourceGranteeID = rs.getString("source_grantee_id");
        privilege.sourceGrantee = rs.getString("source_grantee");
        privilege.sourceGranteeType = rs.getString("source_grantee_type");
        return privilege;
    }

    /**
     * Clears the most specific non-empty level on the object returned by
     * GenericDataSourceObject.create. A column target gives its table, and a table gives its
     * schema. A target with no non-empty level returns null, which ends the upward searches.
     */
    protected IDataSourceObject getParentDataSourceObject(IDataSourceObject dataSource) {
        GenericDataSourceObject gds = GenericDataSourceObject.create(dataSource);
        if      (StringUtils.isNotEmpty(gds.getColumnName()))      gds.setColumnName(null);
        else if (StringUtils.isNotEmpty(gds.getObjectName()))      gds.setObjectName(null);
        else if (StringUtils.isNotEmpty(gds.getSchemaName()))      gds.setSchemaName(null);
        else if (StringUtils.isNotEmpty(gds.getCatalogName()))     gds.setCatalogName(null);
        else if (StringUtils.isNotEmpty(gds.getDataServiceName())) gds.setDataServiceName(null);
        else gds = null;
        return gds;
    }

    /**
     * Returns the predicate fragments for one privilege, grantee and table, ordered by privilege
     * id and then sequence, without joining them. The case-sensitivity flag chooses which prepared
     * variant is used.
     */
    protected String[] getRLSPredicates(String serverConnId, String privilegeName, String catalogName, String schemaName, String objectName, String grantee, boolean isObjectCaseSensitive) throws FedServerConnectionException, SQLException {
        List<String> rlsPredicates = new ArrayList<>();
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {

            // Bound in the order privilege name, grantee, catalog, schema, object, matching the
            // part order in populateGetRLSPredicatesSQL.
            stmt = prepareStatement(serverConnId, (isObjectCaseSensitive ? GET_RLS_PREDICATES_CASESENSITIVE : GET_RLS_PREDICATES), Attr.escapeParameters(new String[] {privilegeName, grantee, catalogName, schemaName, objectName}));
            _logger.debug(
                    "Getting predicates for " + catalogName + "." + schemaName + "." + objectName
                            + " and grantee " + grantee + " on federation server " + serverConnId);

            rs = stmt.executeQuery();
            while(rs.next()){
                rlsPredicates.add(rs.getString("predicate"));
            }

        } catch (SQLException sqlEx) {
            _logger.error(String.format("Failed to get RLS predicates for user %s on fedServer: %s, catalog: %s, schema: %s, object: %s",
                    grantee, serverConnId, catalogName, schemaName, objectName));
            throw sqlEx;
        } finally {
            noThrowClose(rs, stmt);
        }

        _logger.debug("Retrieved " + rlsPredicates.size() + " predicates for "
                + catalogName + "." + schemaName + "." + objectName
                + " and grantee " + grantee + " from federation server " + serverConnId);
        return rlsPredicates.toArray(new String[rlsPredicates.size()]);

    }

    /**
     * Builds a WHERE fragment with the target's values placed in the text. Data service, catalog
     * and schema are always present, and the object and column parts are added only when set. A
     * schema-level target therefore matches rows whose object part is left unfiltered.
     */
    private String dataSourceToWhereClause(IDataSourceObject dataSource) {
        String catalogName    = dataSource.getCatalogName();
        String schemaName     = dataSource.getSchemaName();
        String dataServiceName = dataSource.getDataServiceName();
        String objectName     = dataSource.getObjectName();
        String columnName     = dataSource.getColumnName();
        StringBuilder sqlBuilder = new StringBuilder();
        // An empty data service name means the server itself, so "__SERVER__" is used, the same
        // value the server-level effective query fixes.
        sqlBuilder.append(wrapWhereClausePart(COLUMN_NAME_DATASERVICE, StringUtils.isNotEmpty(dataServiceName) ? dataServiceName : "__SERVER__"));
        sqlBuilder.append(" AND ");
        sqlBuilder.append(wrapWhereClausePart(COLUMN_NAME_CATALOG, catalogName));
        sqlBuilder.append(" AND ");
        sqlBuilder.append(wrapWhereClausePart(COLUMN_NAME_SCHEMA,  schemaName));
        // The object and column parts both carry the target's case-sensitivity flag.
        if (StringUtils.isNotEmpty(objectName)) {
            sqlBuilder.append(" AND ");
            sqlBuilder.append(wrapWhereClausePart(COLUMN_NAME_TABLE,  objectName, dataSource.getIsCaseSensitive()));
        }
        if (StringUtils.isNotEmpty(columnName)) {
            sqlBuilder.append(" AND ");
            sqlBuilder.append(wrapWhereClausePart(COLUMN_NAME_COLUMN,  columnName, dataSource.getIsCaseSensitive()));
        }

        return sqlBuilder.toString();
    }

    /**
     * Copies each group's id into the returned array and appends each group to the output list.
     * The list must start empty, because its size is used as the array index. An input of two
     * groups gives two names and a list of the same two groups.
     */
    private String[] extractNamesFromUserGroups(UserGroup[] userGroups, List<UserGroup> validUserGroupsOut) {
        String[] names = new String[userGroups.length];
        for (UserGroup userGroup: userGroups) {
            names[validUserGroupsOut.size()] = userGroup.id;
            validUserGroupsOut.add(userGroup);
        }
        return names;
    }
}
