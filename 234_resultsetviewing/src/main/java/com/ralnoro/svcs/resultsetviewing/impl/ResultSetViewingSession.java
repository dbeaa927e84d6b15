/*
 * Holds the state that one database connection of the service shares with the result set viewers
 * built on it, and converts JDBC objects into the service's XML-bound types. Only the connection
 * tag is fixed at construction; every other field is filled through plain setters. Open result
 * sets and viewers are tracked in the order they were added, without repeats, so hasResultSets and
 * the viewer set tell callers what is still open. The static helpers build on one another:
 * createDatabaseMetadata copies the driver's metadata and calls createResultSet for four metadata
 * result sets, and createResultSet gets its column descriptions from createResultSetMetadata and
 * populateColumnMetadataHeader. The public metadata methods rethrow SQLException as the service's
 * exception through newResultSetViewingServiceException, while createResultSet lets SQLException
 * pass on to its caller.
 */
package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.sql.AnnotatedResultSet;
import com.ralnoro.sql.DualResultSet;
import com.ralnoro.sql.RIOResultSetMetaData;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.cache.ResultSetCacheInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ExceptionType;
import com.ralnoro.svcs.resultsetviewing.types.NameValuePairType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.RowType;
import com.ralnoro.svcs.resultsetviewing.types.WarningType;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * What a database connection of the service and the result set viewers made from it share: the
 * data source and its JDBC connection, the drivers, cache and drop box of the service, the open
 * result sets and viewers, and the listeners of their lifecycle. The static helpers turn JDBC
 * metadata, warnings and failures into the service's types.
 */
public class ResultSetViewingSession
{
    /**
     * One static factory creates every JAXB object built here, for all instances and all static
     * helpers alike.
     */
    public static final ObjectFactory _objectFactory = new ObjectFactory();

    /**
     * Fixed at construction from the identity hash; a hash of 0x1b2c3d, for example, gives
     * CX-1b2c3d. Identity hashes of different objects can be equal, so two sessions may carry the
     * same tag.
     */
    private final String _connectionTag;
    /**
     * May be null; getDatabaseMetadata(ResultSet) then falls back to the connection of the result
     * set's statement.
     */
    private Connection _connection;
    /**
     * A flag kept apart from the Connection object; nothing in this class reads it from the
     * connection, so it holds only what callers pass to setConnectionClosed.
     */
    private boolean _connectionClosed;
    private DataSourceType _dataSource;
    /**
     * Stored exactly as given; callers that want a copy without nulls or repeats can build one
     * with copyAndNormalizeJdbcDrivers.
     */
    private List<Driver> _jdbcDrivers;
    private ResultSetCacheInterface _resultSetCache;
    private DropBox _dropBox;
    /**
     * Stored alongside the drop box, but this class only keeps it and never looks inside it.
     */
    private Object _dropBoxItem;
    /**
     * This class only stores the two listeners and never calls either of them.
     */
    private StatefulServiceLifecycleEventListenerInterface _lifecycleEventListener;
    private StatefulServiceLifecycleEventListenerInterface _connectionLifecycleEventListener;
    /**
     * Starts true while _viewByColumn starts false; the two flags are separate fields, so nothing
     * here stops both from being true or both from being false.
     */
    private boolean _viewByRow = true;
    private boolean _viewByColumn;
    /**
     * Kept as a list, so addResultSet checks contains before adding to avoid repeats, at a cost
     * linear in the number held.
     */
    private final List<ResultSet> _resultSets = new ArrayList<ResultSet>();
    /**
     * LinkedHashSet keeps viewers in the order they were added and ignores a viewer equal to one
     * already held.
     */
    private final Set<ResultSetViewerInterface> _resultSetViewers = new LinkedHashSet<ResultSetViewerInterface>();

    /**
     * Only the tag is set here; _viewByRow starts true and every other field starts null or false
     * until its setter is called.
     */
    public ResultSetViewingSession()
    {
        _connectionTag = createTag("CX", System.identityHashCode(this));
    }

    public String getConnectionTag()
    {
        return _connectionTag;
    }

    public Connection getConnection()
    {
        return _connection;
    }

    public void setConnection(Connection connection)
    {
        _connection = connection;
    }

    public boolean isConnectionClosed()
    {
        return _connectionClosed;
    }

    public void setConnectionClosed(boolean connectionClosed)
    {
        _connectionClosed = connectionClosed;
    }

    public DataSourceType getDataSource()
    {
        return _dataSource;
    }

    public void setDataSource(DataSourceType dataSource)
    {
        _dataSource = dataSource;
    }

    public List<Driver> getJdbcDrivers()
    {
        return _jdbcDrivers;
    }

    public void setJdbcDrivers(List<Driver> jdbcDrivers)
    {
        _jdbcDrivers = jdbcDrivers;
    }

    public ResultSetCacheInterface getResultSetCache()
    {
        return _resultSetCache;
    }

    public void setResultSetCache(ResultSetCacheInterface resultSetCache)
    {
        _resultSetCache = resultSetCache;
    }

    public DropBox getDropBox()
    {
        return _dropBox;
    }

    public void setDropBox(DropBox dropBox)
    {
        _dropBox = dropBox;
    }

    /** The item of the drop box that the viewer of this session was made from, if any. */
    public Object getDropBoxItem()
    {
        return _dropBoxItem;
    }

    public void setDropBoxItem(Object dropBoxItem)
    {
        _dropBoxItem = dropBoxItem;
    }

    public StatefulServiceLifecycleEventListenerInterface getLifecycleEventListener()
    {
        return _lifecycleEventListener;
    }

    public void setLifecycleEventListener(StatefulServiceLifecycleEventListenerInterface listener)
    {
        _lifecycleEventListener = listener;
    }

    public StatefulServiceLifecycleEventListenerInterface getConnectionLifecycleEventListener()
    {
        return _connectionLifecycleEventListener;
    }

    public void setConnectionLifecycleEventListener(StatefulServiceLifecycleEventListenerInterface listener)
    {
        _connectionLifecycleEventListener = listener;
    }

    public boolean isViewByRow()
    {
        return _viewByRow;
    }

    public void setViewByRow(boolean viewByRow)
    {
        _viewByRow = viewByRow;
    }

    public boolean isViewByColumn()
    {
        return _viewByColumn;
    }

    public void setViewByColumn(boolean viewByColumn)
    {
        _viewByColumn = viewByColumn;
    }

    public void addResultSet(ResultSet resultSet)
    {
        // Null, and any result set already held, is ignored, so a result set added twice needs
        // only one removeResultSet.
        if (resultSet != null && !_resultSets.contains(resultSet))
        {
            _resultSets.add(resultSet);
        }
    }

    public void removeResultSet(ResultSet resultSet)
    {
        // Removing a result set that is not held, or null, leaves the list unchanged.
        _resultSets.remove(resultSet);
    }

    public boolean hasResultSets()
    {
        // True while at least one result set added here has not yet been removed.
        return !_resultSets.isEmpty();
    }

    public void addResultSetViewer(ResultSetViewerInterface viewer)
    {
        _resultSetViewers.add(viewer);
    }

    public void removeResultSetViewer(ResultSetViewerInterface viewer)
    {
        _resultSetViewers.remove(viewer);
    }

    /** The open viewers of this session (the set itself, not a copy). */
    public Set<ResultSetViewerInterface> getResultSetViewerSet()
    {
        // Changes made by callers act directly on the session's tracking; iterating the set while
        // addResultSetViewer or removeResultSetViewer changes it can throw
        // ConcurrentModificationException.
        return _resultSetViewers;
    }

    /** The metadata of the database of this session's connection. */
    public DatabaseMetadataType getDatabaseMetadata() throws ResultSetViewingServiceExceptionHolder
    {
        try
        {
            // Reads fresh metadata on every call, including four metadata result sets read in
            // full, so the cost grows with the number of catalogs, schemas and types the database
            // has.
            return createDatabaseMetadata(_connection.getMetaData());
        }
        catch (SQLException sqle)
        {
            throw newResultSetViewingServiceException(sqle);
        }
    }

    /**
     * The metadata of the database of the result set: the session's connection, or, for a result set
     * taken from the drop box, the connection of its statement.
     */
    public DatabaseMetadataType getDatabaseMetadata(ResultSet sqlRS) throws ResultSetViewingServiceExceptionHolder
    {
        // The session's own connection always wins when it is set; the result set is consulted
        // only when the connection is null.
        if (_connection != null)
        {
            return getDatabaseMetadata();
        }
        try
        {
            // JDBC lets a result set that was not made by a statement, such as one from
            // DatabaseMetaData, return null here, so the code checks for null rather than assuming
            // a statement.
            Statement sqlStmt = sqlRS.getStatement();
            if (sqlStmt == null)
            {
                // Raised as an SQLException so that the catch below wraps it like any failure from
                // the driver.
                throw new SQLException("The result set has no statement and the session no connection.");
            }
            return createDatabaseMetadata(sqlStmt.getConnection().getMetaData());
        }
        catch (SQLException sqle)
        {
            throw newResultSetViewingServiceException(sqle);
        }
    }

    //
    // Static helpers.
    //

    /** A tag for log lines: the prefix and the hash code in hex, such as RSV-1b2c3d. */
    public static String createTag(String prefix, int hashCode)
    {
        // A negative hash prints as two's-complement hex: createTag("CX", 255) gives CX-ff, and
        // createTag("CX", -1) gives CX-ffffffff.
        return prefix + "-" + Integer.toHexString(hashCode);
    }

    /** A copy of the drivers without nulls or repeats; no drivers gives an empty list. */
    public static List<Driver> copyAndNormalizeJdbcDrivers(List<Driver> jdbcDrivers)
    {
        // Returns a new list on every call, so later changes to the caller's list do not reach the
        // copy. The first appearance of each driver keeps its place, so [a, null, b, a] becomes
        // [a, b]; contains compares with equals.
        List<Driver> copy = new ArrayList<Driver>();
        if (jdbcDrivers != null)
        {
            for (Driver driver : jdbcDrivers)
            {
                if (driver != null && !copy.contains(driver))
                {
                    copy.add(driver);
                }
            }
        }
        return copy;
    }

    /** The pairs as connection properties; no list gives null. */
    public static Properties nvPairListToProperties(List<NameValuePairType> nvPairs)
    {
        if (nvPairs == null)
        {
            // A null list gives null rather than empty Properties; an empty list gives an empty
            // Properties object.
            return null;
        }
        Properties properties = new Properties();
        for (NameValuePairType nvPair : nvPairs)
        {
            // A pair missing its name or its value is skipped, since Properties rejects null keys
            // and values; when a name repeats, the last value wins.
            if (nvPair.getName() != null && nvPair.getValue() != null)
            {
                properties.setProperty(nvPair.getName(), nvPair.getValue());
            }
        }
        return properties;
    }

    /** Adds the warning and those chained to it, in order. */
    public static void addToWarningList(SQLWarning sqlWarning, List<WarningType> warnings)
    {
        // Follows getNextWarning, so a warning with two chained warnings adds three entries in
        // chain order; a null warning adds nothing.
        for (SQLWarning w = sqlWarning; w != null; w = w.getNextWarning())
        {
            WarningType warning = _objectFactory.createWarningType();
            warning.setWarningMessage(w.getMessage());
            warning.setWarningCode(w.getErrorCode());
            warnings.add(warning);
        }
    }

    /** The failure as the service's exception, with the failure as its cause. */
    public static ResultSetViewingServiceExceptionHolder newResultSetViewingServiceException(Throwable e)
    {
        ExceptionType exceptionType = _objectFactory.createExceptionType();
        String message = e.getMessage();
        // Some throwables have no message; toString then gives at least the class name, so the
        // service's exception never carries a null message.
        exceptionType.setMessage(message != null ? message : e.toString());
        ResultSetViewingServiceExceptionHolder holder = new ResultSetViewingServiceExceptionHolder(exceptionType);
        // Keeps the original failure as the cause so its stack trace stays with the holder.
        holder.initCause(e);
        return holder;
    }

    /** Sets the header of the column from the metadata of the result set. */
    public static void populateColumnMetadataHeader(ResultSetMetaData sqlRSMD, int column, BigInteger cellContentVersion,
            ColumnMetadataHeaderType header) throws SQLException
    {
        header.setColumnName(sqlRSMD.getColumnName(column));
        // JDBC columns start at 1 and the header keeps that numbering, so the third column gets
        // ColumnNumber 3; ColumnType is the java.sql.Types code exactly as the driver reports it.
        header.setColumnNumber(BigInteger.valueOf(column));
        header.setColumnType(BigInteger.valueOf(sqlRSMD.getColumnType(column)));
        header.setCellContentVersion(cellContentVersion);
    }

    public static ResultSetMetadataType createResultSetMetadata(ResultSet sqlRS) throws ResultSetViewingServiceExceptionHolder
    {
        int rsType;
        try
        {
            rsType = sqlRS.getType();
        }
        catch (SQLException sqle)
        {
            // When the driver cannot report the type, forward-only is used, the least capable
            // type, so the metadata promises no scrolling it could not confirm.
            rsType = ResultSet.TYPE_FORWARD_ONLY;
        }
        return createResultSetMetadata(sqlRS, rsType, ResultSetColumnStreamSupport.CURRENT_CELL_CONTENT_VERSION);
    }

    /** The metadata of the result set and of each of its columns. */
    public static ResultSetMetadataType createResultSetMetadata(ResultSet sqlRS, int rsType, BigInteger cellContentVersion)
            throws ResultSetViewingServiceExceptionHolder
    {
        try
        {
            ResultSetMetaData sqlRSMD = sqlRS.getMetaData();
            // isWrapperFor guards unwrap, which throws SQLException for a type the metadata does
            // not wrap; rioRSMD stays null for plain JDBC metadata and controls the format fields
            // below.
            RIOResultSetMetaData rioRSMD = sqlRSMD.isWrapperFor(RIOResultSetMetaData.class)
                    ? sqlRSMD.unwrap(RIOResultSetMetaData.class) : null;
            ResultSetMetadataType rsMetadata = _objectFactory.createResultSetMetadataType();
            rsMetadata.setResultSetType(BigInteger.valueOf(rsType));
            // Each capability flag comes from a wrapper check: annotations need an
            // AnnotatedResultSet, formatted content needs a DualResultSet together with the
            // extended metadata, and the extended metadata alone sets SasMetadataIncluded.
            rsMetadata.setSupportsAnnotations(sqlRS.isWrapperFor(AnnotatedResultSet.class));
            rsMetadata.setFormattedContentIncluded(sqlRS.isWrapperFor(DualResultSet.class) && rioRSMD != null);
            rsMetadata.setSasMetadataIncluded(rioRSMD != null);
            int columnCount = sqlRSMD.getColumnCount();
            // Columns are appended to the list that the metadata object returns, rather than set
            // as a new list.
            List<ColumnMetadataType> columns = rsMetadata.getColumns();
            // Runs over columns 1 through columnCount, as JDBC numbers them; a count of 0 leaves
            // the column list empty.
            for (int i = 1; i <= columnCount; i++)
            {
                ColumnMetadataType column = _objectFactory.createColumnMetadataType();
                populateColumnMetadataHeader(sqlRSMD, i, cellContentVersion, column);
                column.setCatalogName(sqlRSMD.getCatalogName(i));
                column.setColumnClassName(sqlRSMD.getColumnClassName(i));
                column.setColumnDisplaySize(BigInteger.valueOf(sqlRSMD.getColumnDisplaySize(i)));
                column.setColumnLabel(sqlRSMD.getColumnLabel(i));
                column.setColumnTypeName(sqlRSMD.getColumnTypeName(i));
                column.setPrecision(BigInteger.valueOf(sqlRSMD.getPrecision(i)));
                column.setScale(BigInteger.valueOf(sqlRSMD.getScale(i)));
                column.setSchemaName(sqlRSMD.getSchemaName(i));
                column.setTableName(sqlRSMD.getTableName(i));
                column.setAutoIncrement(sqlRSMD.isAutoIncrement(i));
                column.setCaseSensitive(sqlRSMD.isCaseSensitive(i));
                column.setCurrency(sqlRSMD.isCurrency(i));
                column.setNullable(BigInteger.valueOf(sqlRSMD.isNullable(i)));
                column.setSearchable(sqlRSMD.isSearchable(i));
                column.setSigned(sqlRSMD.isSigned(i));
                // The format and informat fields are filled only when the extended metadata is
                // present; otherwise they keep the defaults of ColumnMetadataType.
                if (rioRSMD != null)
                {
                    column.setFormatName(rioRSMD.getFormatName(i));
                    column.setFormatDecimal(BigInteger.valueOf(rioRSMD.getFormatDecimal(i)));
                    column.setFormatLength(BigInteger.valueOf(rioRSMD.getFormatLength(i)));
                    column.setFormatWidth(BigInteger.valueOf(rioRSMD.getFormatWidth(i)));
                    column.setInformatName(rioRSMD.getInformatName(i));
                    column.setInformatDecimal(BigInteger.valueOf(rioRSMD.getInformatDecimal(i)));
                    column.setInformatLength(BigInteger.valueOf(rioRSMD.getInformatLength(i)));
                    column.setInformatWidth(BigInteger.valueOf(rioRSMD.getInformatWidth(i)));
                }
                columns.add(column);
            }
            return rsMetadata;
        }
        catch (SQLException sqle)
        {
            throw newResultSetViewingServiceException(sqle);
        }
    }

    /** A whole (small) result set of the database metadata, read to its end and closed. */
    static ResultSetType createResultSet(ResultSet sqlRS) throws SQLException, ResultSetViewingServiceExceptionHolder
    {
        try
        {
            BigInteger version = ResultSetColumnStreamSupport.CURRENT_CELL_CONTENT_VERSION;
            // The type is fixed at forward-only because the rows are read once with next and the
            // result set is then closed.
            ResultSetMetadataType rsMetadata = createResultSetMetadata(sqlRS, ResultSet.TYPE_FORWARD_ONLY, version);
            ResultSetColumnStreamSupport streamSupport = ResultSetColumnStreamSupport.getInstance();
            ResultSetType rst = _objectFactory.createResultSetType();
            rst.setMetadata(rsMetadata);
            List<ColumnMetadataType> columns = rsMetadata.getColumns();
            long rowNumber = 0;
            while (sqlRS.next())
            {
                // Sized to the column count, since each row gets exactly one cell per column, in
                // column order.
                List<CellType> cells = new ArrayList<CellType>(columns.size());
                for (int i = 0; i < columns.size(); i++)
                {
                    // The column list is 0-based while JDBC is 1-based, hence i + 1.
                    Object content = sqlRS.getObject(i + 1);
                    // wasNull refers to the column read last, so it must run right after getObject
                    // for the same column; any SQL NULL reaches objectToCell as null content.
                    cells.add(streamSupport.objectToCell(columns.get(i), sqlRS.wasNull() ? null : content));
                }
                RowDataType rowData = _objectFactory.createRowDataType();
                rowData.setCells(cells);
                RowType row = _objectFactory.createRowType();
                // The pre-increment numbers rows from 1: the first row read gets 1 and the third
                // gets 3.
                row.setRowNumber(BigInteger.valueOf(++rowNumber));
                row.setRowData(rowData);
                rst.getRows().add(row);
            }
            return rst;
        }
        finally
        {
            // Closed on every path, including a failed conversion, so none of these metadata
            // result sets is left open.
            sqlRS.close();
        }
    }

    /**
     * Shorthand for the many int-to-BigInteger conversions in createDatabaseMetadata.
     */
    private static BigInteger big(int value)
    {
        return BigInteger.valueOf(value);
    }

    /** The metadata of the database, as its driver describes it. */
    static DatabaseMetadataType createDatabaseMetadata(DatabaseMetaData md) throws ResultSetViewingServiceExceptionHolder
    {
        try
        {
            // Every getter below calls the driver; an SQLException anywhere, including inside the
            // four nested result sets, stops the whole build, and no partial metadata is returned.
            DatabaseMetadataType t = _objectFactory.createDatabaseMetadataType();
            t.setCatalogSeparator(md.getCatalogSeparator());
            t.setCatalogTerm(md.getCatalogTerm());
            t.setDatabaseProductName(md.getDatabaseProductName());
            t.setDatabaseProductVersion(md.getDatabaseProductVersion());
            t.setDriverName(md.getDriverName());
            t.setDriverVersion(md.getDriverVersion());
            t.setExtraNameCharacters(md.getExtraNameCharacters());
            t.setIdentifierQuoteString(md.getIdentifierQuoteString());
            t.setNumericFunctions(md.getNumericFunctions());
            t.setProcedureTerm(md.getProcedureTerm());
            t.setSQLKeywords(md.getSQLKeywords());
            t.setSchemaTerm(md.getSchemaTerm());
            t.setSearchStringEscape(md.getSearchStringEscape());
            t.setStringFunctions(md.getStringFunctions());
            t.setSystemFunctions(md.getSystemFunctions());
            t.setTimeDateFunctions(md.getTimeDateFunctions());
            t.setURL(md.getURL());
            t.setUserName(md.getUserName());
            t.setDatabaseMajorVersion(big(md.getDatabaseMajorVersion()));
            t.setDatabaseMinorVersion(big(md.getDatabaseMinorVersion()));
            t.setDriverMajorVersion(big(md.getDriverMajorVersion()));
            t.setDriverMinorVersion(big(md.getDriverMinorVersion()));
            t.setJDBCMajorVersion(big(md.getJDBCMajorVersion()));
            t.setJDBCMinorVersion(big(md.getJDBCMinorVersion()));
            // JDBC reports 0 for limits that are absent or unknown, and those zeros are copied
            // unchanged.
            t.setMaxBinaryLiteralLength(big(md.getMaxBinaryLiteralLength()));
            t.setMaxCatalogNameLength(big(md.getMaxCatalogNameLength()));
            t.setMaxCharLiteralLength(big(md.getMaxCharLiteralLength()));
            t.setMaxColumnNameLength(big(md.getMaxColumnNameLength()));
            t.setMaxColumnsInGroupBy(big(md.getMaxColumnsInGroupBy()));
            t.setMaxColumnsInIndex(big(md.getMaxColumnsInIndex()));
            t.setMaxColumnsInOrderBy(big(md.getMaxColumnsInOrderBy()));
            t.setMaxColumnsInSelect(big(md.getMaxColumnsInSelect()));
            t.setMaxColumnsInTable(big(md.getMaxColumnsInTable()));
            t.setMaxConnections(big(md.getMaxConnections()));
            t.setMaxCursorNameLength(big(md.getMaxCursorNameLength()));
            t.setMaxIndexLength(big(md.getMaxIndexLength()));
            t.setMaxProcedureNameLength(big(md.getMaxProcedureNameLength()));
            t.setMaxRowSize(big(md.getMaxRowSize()));
            t.setMaxSchemaNameLength(big(md.getMaxSchemaNameLength()));
            t.setMaxStatementLength(big(md.getMaxStatementLength()));
            t.setMaxStatements(big(md.getMaxStatements()));
            t.setMaxTableNameLength(big(md.getMaxTableNameLength()));
            t.setMaxTablesInSelect(big(md.getMaxTablesInSelect()));
            t.setMaxUserNameLength(big(md.getMaxUserNameLength()));
            t.setSQLStateType(big(md.getSQLStateType()));
            t.setAllProceduresAreCallable(md.allProceduresAreCallable());
            t.setAllTablesAreSelectable(md.allTablesAreSelectable());
            t.setCatalogAtStart(md.isCatalogAtStart());
            t.setDoesMaxRowSizeIncludeBlobs(md.doesMaxRowSizeIncludeBlobs());
            t.setNullPlusNonNullIsNull(md.nullPlusNonNullIsNull());
            t.setNullsAreSortedAtEnd(md.nullsAreSortedAtEnd());
            t.setNullsAreSortedAtStart(md.nullsAreSortedAtStart());
            t.setNullsAreSortedHigh(md.nullsAreSortedHigh());
            t.setNullsAreSortedLow(md.nullsAreSortedLow());
            t.setStoresLowerCaseIdentifiers(md.storesLowerCaseIdentifiers());
            t.setStoresLowerCaseQuotedIdentifiers(md.storesLowerCaseQuotedIdentifiers());
            t.setStoresMixedCaseIdentifiers(md.storesMixedCaseIdentifiers());
            t.setStoresMixedCaseQuotedIdentifiers(md.storesMixedCaseQuotedIdentifiers());
            t.setStoresUpperCaseIdentifiers(md.storesUpperCaseIdentifiers());
            t.setStoresUpperCaseQuotedIdentifiers(md.storesUpperCaseQuotedIdentifiers());
            t.setSupportsANSI92EntryLevelSQL(md.supportsANSI92EntryLevelSQL());
            t.setSupportsANSI92FullSQL(md.supportsANSI92FullSQL());
            t.setSupportsANSI92IntermediateSQL(md.supportsANSI92IntermediateSQL());
            t.setSupportsCatalogsInDataManipulation(md.supportsCatalogsInDataManipulation());
            t.setSupportsCatalogsInIndexDefinitions(md.supportsCatalogsInIndexDefinitions());
            t.setSupportsCatalogsInPrivilegeDefinitions(md.supportsCatalogsInPrivilegeDefinitions());
            t.setSupportsCatalogsInProcedureCalls(md.supportsCatalogsInProcedureCalls());
            t.setSupportsCatalogsInTableDefinitions(md.supportsCatalogsInTableDefinitions());
            t.setSupportsColumnAliasing(md.supportsColumnAliasing());
            t.setSupportsConvert(md.supportsConvert());
            t.setSupportsCoreSQLGrammar(md.supportsCoreSQLGrammar());
            t.setSupportsCorrelatedSubqueries(md.supportsCorrelatedSubqueries());
            t.setSupportsDifferentTableCorrelationNames(md.supportsDifferentTableCorrelationNames());
            t.setSupportsExpressionsInOrderBy(md.supportsExpressionsInOrderBy());
            t.setSupportsExtendedSQLGrammar(md.supportsExtendedSQLGrammar());
            t.setSupportsFullOuterJoins(md.supportsFullOuterJoins());
            t.setSupportsGetGeneratedKeys(md.supportsGetGeneratedKeys());
            t.setSupportsGroupBy(md.supportsGroupBy());
            t.setSupportsGroupByBeyondSelect(md.supportsGroupByBeyondSelect());
            t.setSupportsGroupByUnrelated(md.supportsGroupByUnrelated());
            t.setSupportsIntegrityEnhancementFacility(md.supportsIntegrityEnhancementFacility());
            t.setSupportsLikeEscapeClause(md.supportsLikeEscapeClause());
            t.setSupportsLimitedOuterJoins(md.supportsLimitedOuterJoins());
            t.setSupportsMinimumSQLGrammar(md.supportsMinimumSQLGrammar());
            t.setSupportsMixedCaseIdentifiers(md.supportsMixedCaseIdentifiers());
            t.setSupportsMixedCaseQuotedIdentifiers(md.supportsMixedCaseQuotedIdentifiers());
            t.setSupportsNamedParameters(md.supportsNamedParameters());
            t.setSupportsNonNullableColumns(md.supportsNonNullableColumns());
            t.setSupportsOrderByUnrelated(md.supportsOrderByUnrelated());
            t.setSupportsOuterJoins(md.supportsOuterJoins());
            t.setSupportsSavepoints(md.supportsSavepoints());
            t.setSupportsSchemasInDataManipulation(md.supportsSchemasInDataManipulation());
            t.setSupportsSchemasInIndexDefinitions(md.supportsSchemasInIndexDefinitions());
            t.setSupportsSchemasInPrivilegeDefinitions(md.supportsSchemasInPrivilegeDefinitions());
            t.setSupportsSchemasInProcedureCalls(md.supportsSchemasInProcedureCalls());
            t.setSupportsSchemasInTableDefinitions(md.supportsSchemasInTableDefinitions());
            t.setSupportsStoredProcedures(md.supportsStoredProcedures());
            t.setSupportsSubqueriesInComparisons(md.supportsSubqueriesInComparisons());
            t.setSupportsSubqueriesInExists(md.supportsSubqueriesInExists());
            t.setSupportsSubqueriesInIns(md.supportsSubqueriesInIns());
            t.setSupportsSubqueriesInQuantifieds(md.supportsSubqueriesInQuantifieds());
            t.setSupportsTableCorrelationNames(md.supportsTableCorrelationNames());
            t.setSupportsUnion(md.supportsUnion());
            t.setSupportsUnionAll(md.supportsUnionAll());
            t.setUsesLocalFilePerTable(md.usesLocalFilePerTable());
            t.setUsesLocalFiles(md.usesLocalFiles());
            // Support is probed for each of the three result set types, but not for any
            // concurrency mode.
            t.setSupportsResultSetTypeTypeForwardOnly(md.supportsResultSetType(ResultSet.TYPE_FORWARD_ONLY));
            t.setSupportsResultSetTypeTypeScrollInsensitive(md.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE));
            t.setSupportsResultSetTypeTypeScrollSensitive(md.supportsResultSetType(ResultSet.TYPE_SCROLL_SENSITIVE));
            // Each call reads its result set in full and closes it; a failure in an earlier one
            // means the later ones are never requested.
            t.setCatalogs(createResultSet(md.getCatalogs()));
            t.setSchemas(createResultSet(md.getSchemas()));
            t.setTableTypes(createResultSet(md.getTableTypes()));
            t.setTypeInfo(createResultSet(md.getTypeInfo()));
            return t;
        }
        catch (SQLException sqle)
        {
            throw newResultSetViewingServiceException(sqle);
        }
    }
}
