/*
 * Exposes a data-connection service through methods that each take the connection's stateful id as
 * an extra first argument and forward the remaining arguments to a single delegate. Every method
 * follows the same sequence: publish the incoming id via StatefulServiceIdHolder, look up a URI
 * string stored in the session under that id, hand the parsed URI to StickyRandomPolicy as its
 * selection target, call the delegate, and clear the id holder in a finally block. Methods that
 * return an id do not return the delegate's value. They read the new id from
 * StatefulServiceResultIdHolder and record the URI from StickyRandomPolicy in the session under
 * that id, so later calls carrying the new id get the same target. An id with no session entry
 * sets no target.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StatementOptionsType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.types.DataConnectionServiceInfo;
import com.ralnoro.svcs.workspace.client.types.UpdatableStatementOptionsType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Keeps no per-call state of its own; everything a call needs travels through the static holders
 * and the session, and the only field is the delegate.
 */
public class DataConnectionServiceInterfaceFlexEndpoint implements DataConnectionServiceInterfaceFlex { 
    /**
     * Delegate that does the real work. It is never checked for null, so setService must run
     * before any endpoint method; otherwise the delegate call throws NullPointerException inside
     * the try, and the finally block still clears the id holder.
     */
    private DataConnectionServiceInterface service; 

    /**
     * Injection point for the delegate; assigning it again replaces the target of all later calls.
     */
    public void setService(DataConnectionServiceInterface service) { 
        this.service = service; 
    } 

    /**
     * Forwards destroy and returns the delegate's string unchanged. This method, and the others
     * that return the delegate's own value, leave the session untouched because no new id is read.
     */
    public String destroy(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder { 
        // Set before the session lookup and before the try, so the id is in place for everything
        // below. The matching clear is in the finally block, which runs whether the lookup, the
        // parsing or the delegate call fails.
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArg;
        try {
        // The session value is what an id-returning method stored: the string form of the URI from
        // StickyRandomPolicy.getRandomChoice(). The cast expects exactly that String.
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        // A missing entry means no pin: the selection target is not set and the delegate call goes
        // ahead.
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                // Pins the selection to the URI recorded for this id. Example: if the session maps
                // id c1 to URI string U, a call with c1 sets U as the target before the delegate
                // runs.
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                // A stored string that URI cannot parse ends the call before the delegate is
                // reached. The unchecked wrapper names the bad string and keeps the
                // URISyntaxException as its cause, and the finally block still clears the id.
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        // Runs inside the try so that its exceptions, whether the declared
        // ResultSetViewingServiceExceptionHolder or unchecked ones, still pass through the finally
        // block.
        retArg = service.destroy(); 
        } finally {
            // Clearing here means a failed call does not leave this id in the holder for the next
            // call that goes through it.
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Same forwarding sequence as destroy; returns the delegate's info object as is.
     */
    public DataConnectionServiceInfo getInfo(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        DataConnectionServiceInfo retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.getInfo(); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Id-returning pattern: the delegate call's result is not used, and the method returns the id
     * that the call left in StatefulServiceResultIdHolder, then records the chosen URI against
     * that id. Trace: called with c1 mapped to U, U is set as target, and the delegate leaves
     * result id r7. The finally block reads r7 and clears it, getRandomChoice returns U, the
     * session gains r7 mapped to U's string, and r7 is returned.
     */
    public String executeQuery(String databaseConnectionInterfaceId, String executeSQL) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        // The result is not taken from this call; the new id arrives through
        // StatefulServiceResultIdHolder instead.
        service.executeQuery(executeSQL); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            // Read after the incoming id is cleared and inside finally, so retArgId is definitely
            // assigned on every path that reaches the code after the try. When the delegate
            // throws, the value is read only to be dropped as the exception propagates.
            retArgId = StatefulServiceResultIdHolder.getId(); 
            // Cleared on success and failure alike, so a later call cannot return a result id left
            // over from this one.
            StatefulServiceResultIdHolder.clear(); 
        }
        // Reached only when the delegate returned normally, because an exception leaves the method
        // through the finally block. A failed call writes nothing to the session.
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          // Storing the URI string under the new id is what lets a later call carrying retArgId
          // reach the pinning step. When getRandomChoice gives null, no entry is written, and
          // later calls with this id set no target.
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        // Returns an id, not a data payload; the caller uses it as the id argument of later calls.
        return( retArgId ); 
    }
 
    /**
     * Same id-returning sequence as executeQuery, passing the statement options and then the SQL
     * through in that order.
     */
    public String executeQueryWithStatementOptions(String databaseConnectionInterfaceId, UpdatableStatementOptionsType statementOptions, String executeSQL) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.executeQueryWithStatementOptions(statementOptions, executeSQL); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning; passes the updatable statement options and the result set options, with no SQL
     * string.
     */
    public String executeWithResultSetOptions(String databaseConnectionInterfaceId, UpdatableStatementOptionsType statementOptions, ResultSetOptionsType resultSetOptions) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.executeWithResultSetOptions(statementOptions, resultSetOptions); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Returns the delegate's int directly, so no result id is read and nothing is stored in the
     * session.
     */
    public int executeUpdate(String databaseConnectionInterfaceId, String executeSQL) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        int retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        // The int is assigned inside the try. If the delegate throws, the return below is never
        // reached, which is why retArg needs no default.
        retArg = service.executeUpdate(executeSQL); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Same as executeUpdate, with the statement options passed before the SQL; the delegate's int
     * is returned unchanged.
     */
    public int executeUpdateWithStatementOptions(String databaseConnectionInterfaceId, UpdatableStatementOptionsType statementOptions, String executeSQL) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        int retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.executeUpdateWithStatementOptions(statementOptions, executeSQL); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Declares no checked exception, so only unchecked failures, including the URI wrapper, leave
     * this method.
     */
    public DataSourceType getDataSource(String databaseConnectionInterfaceId) { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        DataSourceType retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.getDataSource(); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Returns the delegate's metadata object with no session write.
     */
    public DatabaseMetadataType getDatabaseMetadata(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        DatabaseMetadataType retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.getDatabaseMetadata(); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Setter paired with isViewByRow; the flag is forwarded to the delegate and no copy is kept
     * here.
     */
    public void setViewByRow(String databaseConnectionInterfaceId, boolean viewByRow) { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.setViewByRow(viewByRow);
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
    }
 
    /**
     * Reads the flag back from the delegate. Given the same id, it sees the same session entry,
     * and so the same pin, as the setter.
     */
    public boolean isViewByRow(String databaseConnectionInterfaceId) { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        boolean retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.isViewByRow(); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Column counterpart of setViewByRow, forwarded the same way with no checked exception
     * declared.
     */
    public void setViewByColumn(String databaseConnectionInterfaceId, boolean viewByColumn) { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.setViewByColumn(viewByColumn);
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
    }
 
    /**
     * Returns the delegate's flag as the read side of setViewByColumn.
     */
    public boolean isViewByColumn(String databaseConnectionInterfaceId) { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        boolean retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.isViewByColumn(); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Id-returning; the returned string is the id read from the result holder, and the session
     * gains that id mapped to the URI chosen during the call.
     */
    public String createResultSetViewer(String databaseConnectionInterfaceId, String query) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.createResultSetViewer(query); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Same as createResultSetViewer, forwarding the query to the delegate's offline variant.
     */
    public String createOfflineResultSetViewer(String databaseConnectionInterfaceId, String query) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.createOfflineResultSetViewer(query); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning, with statement and result set options and no query string. Unlike
     * executeWithResultSetOptions, the first option argument is a StatementOptionsType, not the
     * updatable type.
     */
    public String createResultSetViewerWithOptions(String databaseConnectionInterfaceId, StatementOptionsType statementOptions, ResultSetOptionsType resultSetOptions) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.createResultSetViewerWithOptions(statementOptions, resultSetOptions); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning; the statement options precede the query, matching the delegate's parameter
     * order.
     */
    public String createResultSetViewerWithStatementOptions(String databaseConnectionInterfaceId, StatementOptionsType statementOptions, String query) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.createResultSetViewerWithStatementOptions(statementOptions, query); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Returns the delegate's warning list directly; no session entry is written.
     */
    public WarningListType getWarnings(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        WarningListType retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.getWarnings(); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Forwards clearWarnings with no return value; a delegate failure reaches the caller after the
     * id has been cleared.
     */
    public void clearWarnings(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.clearWarnings();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
    }
 
    /**
     * Handled as an id-returning call: the catalog and the three pattern arguments are forwarded
     * in order, and the caller gets back a result id rather than rows.
     */
    public String getColumns(String databaseConnectionInterfaceId, String catalogName, String schemaPattern, String tableNamePattern, String columnNamePattern) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.getColumns(catalogName, schemaPattern, tableNamePattern, columnNamePattern); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Returns the delegate's boolean for the two BigInteger arguments, passed through without
     * conversion.
     */
    public boolean supportsConvert(String databaseConnectionInterfaceId, BigInteger fromType, BigInteger toType) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        boolean retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.supportsConvert(fromType, toType); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Id-returning; the scope is forwarded as a BigInteger and the nullable flag as a primitive,
     * exactly as received.
     */
    public String getBestRowIdentifier(String databaseConnectionInterfaceId, String catalogName, String schema, String tableName, BigInteger bestRowScope, boolean nullable) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.getBestRowIdentifier(catalogName, schema, tableName, bestRowScope, nullable); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning; the unique and approximate flags are forwarded in that order after the table
     * name.
     */
    public String getIndexInfo(String databaseConnectionInterfaceId, String catalogName, String schema, String tableName, boolean unique, boolean approximate) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.getIndexInfo(catalogName, schema, tableName, unique, approximate); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning; catalog, schema and table name are forwarded unchanged, and a result id comes
     * back.
     */
    public String getPrimaryKeys(String databaseConnectionInterfaceId, String catalogName, String schema, String tableName) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.getPrimaryKeys(catalogName, schema, tableName); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning; the table types list is passed as the fourth argument without inspection, so
     * an empty or null list reaches the delegate as given.
     */
    public String getTables(String databaseConnectionInterfaceId, String catalogName, String schemaPattern, String tableNamePattern, StringListType tableTypes) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.getTables(catalogName, schemaPattern, tableNamePattern, tableTypes); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Id-returning; the integer list is forwarded untouched as the last argument.
     */
    public String getUDTs(String databaseConnectionInterfaceId, String catalogName, String schemaPattern, String typeNamePattern, IntegerListType uDTTypes) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArgId;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.getUDTs(catalogName, schemaPattern, typeNamePattern, uDTTypes); 
        } finally {
            StatefulServiceIdHolder.clear(); 
            retArgId = StatefulServiceResultIdHolder.getId(); 
            StatefulServiceResultIdHolder.clear(); 
        }
        URI uri = StickyRandomPolicy.getRandomChoice(); 
        if (uri != null) { 
          SessionUtils.putObjectInSession(retArgId, uri.toString()); 
        } 
        return( retArgId ); 
    }
 
    /**
     * Returns the delegate's string directly instead of reading StatefulServiceResultIdHolder, so
     * no URI is recorded for that string here.
     */
    public String storeConnection(String databaseConnectionInterfaceId, BigInteger timeoutMillis) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        String retArg;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        retArg = service.storeConnection(timeoutMillis); 
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        return( retArg ); 
    }
 
    /**
     * Forwards close under the same id and pin. No session entry is removed here, so the stored
     * URI for this id stays in the session after the call.
     */
    public void close(String databaseConnectionInterfaceId) throws ResultSetViewingServiceExceptionHolder { 
        StatefulServiceIdHolder.setId(databaseConnectionInterfaceId); 
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(databaseConnectionInterfaceId); 
        if (uriStr != null) { 
            try { 
                URI uri = new URI(uriStr); 
                StickyRandomPolicy.setSelectionTarget(uri); 
            } 
            catch (URISyntaxException e) { 
                throw new RuntimeException( "Syntax error in URI: " + uriStr, e ); 
            } 
        } 
        service.close();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
    }
 
}
