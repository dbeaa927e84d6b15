/*
 * Implements the JDBC DatabaseMetaData interface on top of a result-set-viewing service, answering
 * each question from one of three sources. Scalar properties and the small fixed tables (catalogs,
 * schemas, table types, type info) come from a metadata snapshot held in _rsvDBMD. Searches that
 * take arguments (columns, tables, keys, indexes, UDTs, conversions) are forwarded through the
 * service connection _rsvConn, and the returned viewer is wrapped in an RSVResultSetImpl.
 * Transaction, update and visibility questions get fixed answers that describe read-only access.
 * The three protected setters must be called after construction, and the nested ResultSetWrapper
 * serves a snapshot table as one in-memory view.
 */
package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.IntegerListType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowType;
import com.ralnoro.svcs.resultsetviewing.types.StringListType;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;
import java.util.List;

public class RSVDatabaseMetaDataImpl implements DatabaseMetaData
{
/**
 * Service connection used only by the methods that take search arguments: getBestRowIdentifier,
 * getColumns, getIndexInfo, getPrimaryKeys, getTables, getUDTs and supportsConvert(int, int). It
 * is null until setDatabaseConnection is called.
 */
private DatabaseConnectionInterface _rsvConn;
/**
 * Snapshot of database properties, read by every other delegating getter. Its Boolean and
 * BigInteger properties can be null, and the getters turn a null into a "not supported"
 * SQLException instead of guessing a default.
 */
private DatabaseMetadataType _rsvDBMD;
/**
 * Connection handed back unchanged by getConnection; nothing else in this class reads it.
 */
private Connection _sqlConn;


/**
 * Leaves all three fields null. Whoever creates the object must call setDatabaseConnection,
 * setDatabaseMetadata and setConnection before any query, otherwise the delegating methods
 * dereference null.
 */
protected
RSVDatabaseMetaDataImpl()
  {
  }


@Override
public boolean
allProceduresAreCallable() throws SQLException
  {
  // Every boolean getter backed by the snapshot follows this pattern. A null Boolean means the
  // service did not report the property, so an exception lets the caller tell "unknown" apart from
  // false. The unboxing on return cannot hit null once this check has passed.
  Boolean b = _rsvDBMD.isAllProceduresAreCallable();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
allTablesAreSelectable() throws SQLException
  {
  Boolean b = _rsvDBMD.isAllTablesAreSelectable();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
dataDefinitionCausesTransactionCommit() throws SQLException
  {
  // Fixed answer rather than a snapshot lookup. It matches the rest of the transaction answers
  // here: supportsTransactions is false and the default isolation is TRANSACTION_NONE.
  return false;
  }


@Override
public boolean
dataDefinitionIgnoredInTransactions() throws SQLException
  {
  return false;
  }


@Override
public boolean
deletesAreDetected(int type) throws SQLException
  {
  // The result-set type argument is ignored; the answer is false for every type.
  return false;
  }


@Override
public boolean
doesMaxRowSizeIncludeBlobs() throws SQLException
  {
  Boolean b = _rsvDBMD.isDoesMaxRowSizeIncludeBlobs();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public ResultSet
getAttributes
    (String catalog,
     String schemaPattern,
     String typeNamePattern,
     String attributeNamePattern)
  throws SQLException
  {
  // Attribute lookup is not offered by the service connection, so the call fails with the shared
  // not-supported exception instead of returning an empty result set.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public ResultSet
getBestRowIdentifier
    (String catalog,
     String schema,
     String table,
     int scope,
     boolean nullable)
  throws SQLException
  {
  try
    {
    // The service takes integers as BigInteger, so the JDBC scope code is widened without change;
    // for example DatabaseMetaData.bestRowSession (2) is sent as BigInteger 2.
    BigInteger bestRowScope = BigInteger.valueOf(scope);

    // The service does the lookup and returns a viewer over its result. Wrapping it in
    // RSVResultSetImpl makes it a JDBC ResultSet. A service failure is converted by
    // new_SQLException, so callers only ever see SQLException.
    ResultSetViewerInterface rsv =
        _rsvConn.getBestRowIdentifier
            (catalog,
             schema,
             table,
             bestRowScope,
             nullable);

    RSVResultSetImpl sqlRslt = new RSVResultSetImpl(rsv);

    return sqlRslt;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public String
getCatalogSeparator() throws SQLException
  {
  // String properties are passed through with no null check. A missing value reaches the caller as
  // null, whereas the boolean and int getters throw in that case.
  String s = _rsvDBMD.getCatalogSeparator();

  return s;
  }


@Override
public String
getCatalogTerm() throws SQLException
  {
  String s = _rsvDBMD.getCatalogTerm();

  return s;
  }


@Override
public ResultSet
getCatalogs() throws SQLException
  {
  // The catalog list is already in the snapshot as a full result set. It is served locally through
  // ResultSetWrapper with no service round trip.
  ResultSetType rst = _rsvDBMD.getCatalogs();

  ResultSetWrapper rs = new ResultSetWrapper(rst);

  return rs;
  }


@Override
public ResultSet
getColumnPrivileges
    (String catalog,
     String schema,
     String table,
     String columnNamePattern)
  throws SQLException
  {
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public ResultSet
getColumns
    (String catalog,
     String schemaPattern,
     String tableNamePattern,
     String columnNamePattern)
  throws SQLException
  {
  try
    {
    // Patterns are forwarded unchanged, so the service decides how wildcards and null arguments
    // are matched.
    ResultSetViewerInterface rsv =
        _rsvConn.getColumns
            (catalog,
             schemaPattern,
             tableNamePattern,
             columnNamePattern);

    RSVResultSetImpl sqlRslt = new RSVResultSetImpl(rsv);

    return sqlRslt;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public Connection
getConnection() throws SQLException
  {
  // Returns whatever setConnection stored, and null if it was never called.
  return _sqlConn;
  }


@Override
public ResultSet
getCrossReference
    (String primaryCatalog,
     String primarySchema,
     String primaryTable,
     String foreignCatalog,
     String foreignSchema,
     String foreignTable)
  throws SQLException
  {
  // Cross-reference lookup has no service call, so it always fails with the not-supported
  // exception.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public int
getDatabaseMajorVersion() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getDatabaseMajorVersion();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  // BigInteger.intValue keeps only the low 32 bits. A value within int range comes back exactly,
  // for example 12 stays 12, while a value such as 2^32 + 5 would come back as 5.
  return bi.intValue();
  }


@Override
public int
getDatabaseMinorVersion() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getDatabaseMinorVersion();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  // Same null-to-exception and intValue conversion as the major version.
  return bi.intValue();
  }


@Override
public String
getDatabaseProductName() throws SQLException
  {
  // Product name and version strings come straight from the snapshot and may be null.
  String s = _rsvDBMD.getDatabaseProductName();

  return s;
  }


@Override
public String
getDatabaseProductVersion() throws SQLException
  {
  String s = _rsvDBMD.getDatabaseProductVersion();

  return s;
  }


@Override
public int
getDefaultTransactionIsolation() throws SQLException
  {
  // Reports no transaction support, consistent with supportsTransactionIsolationLevel, which
  // accepts only this level.
  return Connection.TRANSACTION_NONE;
  }


@Override
public int
getDriverMajorVersion()
  {
  // The DatabaseMetaData signature for this method declares no SQLException, so it cannot report a
  // missing value with the not-supported exception the way the other numeric getters do; it
  // converts the snapshot value directly.
  BigInteger bi = _rsvDBMD.getDriverMajorVersion();

  return bi.intValue();
  }


@Override
public int
getDriverMinorVersion()
  {
  // Converted the same way as the driver major version, with no null check.
  BigInteger bi = _rsvDBMD.getDriverMinorVersion();

  return bi.intValue();
  }


@Override
public String
getDriverName() throws SQLException
  {
  // Driver name and version strings are passed through from the snapshot and may be null.
  String s = _rsvDBMD.getDriverName();

  return s;
  }


@Override
public String
getDriverVersion() throws SQLException
  {
  String s = _rsvDBMD.getDriverVersion();

  return s;
  }


@Override
public ResultSet
getExportedKeys
    (String catalog,
     String schema,
     String table)
  throws SQLException
  {
  // Exported-key lookup is not forwarded to the service and always throws.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public String
getExtraNameCharacters() throws SQLException
  {
  // Passed through from the snapshot with no null check, like the other string getters.
  String s = _rsvDBMD.getExtraNameCharacters();

  return s;
  }


@Override
public String
getIdentifierQuoteString() throws SQLException
  {
  String s = _rsvDBMD.getIdentifierQuoteString();

  return s;
  }


@Override
public ResultSet
getImportedKeys
    (String catalog,
     String schema,
     String table)
  throws SQLException
  {
  // Imported-key lookup is not forwarded either and always throws.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public ResultSet
getIndexInfo
    (String catalog,
     String schema,
     String table,
     boolean unique,
     boolean approximate)
  throws SQLException
  {
  try
    {
    // The unique and approximate flags are passed unchanged; the service decides which index rows
    // to return.
    ResultSetViewerInterface rsv =
        _rsvConn.getIndexInfo
            (catalog,
             schema,
             table,
             unique,
             approximate);

    RSVResultSetImpl sqlRslt = new RSVResultSetImpl(rsv);

    return sqlRslt;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public int
getJDBCMajorVersion() throws SQLException
  {
  // JDBC version numbers come from the snapshot, not from this class, and a missing value throws
  // instead of defaulting.
  BigInteger bi = _rsvDBMD.getJDBCMajorVersion();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getJDBCMinorVersion() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getJDBCMinorVersion();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxBinaryLiteralLength() throws SQLException
  {
  // Every getMax* method below uses this pattern. A null limit throws not-supported; otherwise the
  // value is narrowed with intValue, so the snapshot decides whether 0 means "unknown or no
  // limit".
  BigInteger bi = _rsvDBMD.getMaxBinaryLiteralLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxCatalogNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxCatalogNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxCharLiteralLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxCharLiteralLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxColumnNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxColumnNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxColumnsInGroupBy() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxColumnsInGroupBy();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxColumnsInIndex() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxColumnsInIndex();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxColumnsInOrderBy() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxColumnsInOrderBy();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxColumnsInSelect() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxColumnsInSelect();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxColumnsInTable() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxColumnsInTable();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxConnections() throws SQLException
  {
  // The connection limit is read from the snapshot, not computed from any pool or driver state.
  BigInteger bi = _rsvDBMD.getMaxConnections();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxCursorNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxCursorNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxIndexLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxIndexLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxProcedureNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxProcedureNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxRowSize() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxRowSize();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxSchemaNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxSchemaNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxStatementLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxStatementLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxStatements() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxStatements();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxTableNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxTableNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxTablesInSelect() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxTablesInSelect();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public int
getMaxUserNameLength() throws SQLException
  {
  BigInteger bi = _rsvDBMD.getMaxUserNameLength();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public String
getNumericFunctions() throws SQLException
  {
  String s = _rsvDBMD.getNumericFunctions();

  return s;
  }


@Override
public ResultSet
getPrimaryKeys
    (String catalog,
     String schema,
     String table)
  throws SQLException
  {
  try
    {
    // Primary-key lookup goes through the service just like getColumns; a service error becomes an
    // SQLException.
    ResultSetViewerInterface rsv =
        _rsvConn.getPrimaryKeys
            (catalog,
             schema,
             table);

    RSVResultSetImpl sqlRslt = new RSVResultSetImpl(rsv);

    return sqlRslt;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public ResultSet
getProcedureColumns
    (String catalog,
     String schemaPattern,
     String procedureNamePattern,
     String columnNamePattern)
  throws SQLException
  {
  // Procedure and procedure-column searches are not forwarded and always throw, even though
  // getProcedureTerm and supportsStoredProcedures can still answer from the snapshot.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public String
getProcedureTerm() throws SQLException
  {
  String s = _rsvDBMD.getProcedureTerm();

  return s;
  }


@Override
public ResultSet
getProcedures
    (String catalog,
     String schemaPattern,
     String procedureNamePattern)
  throws SQLException
  {
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public int
getResultSetHoldability() throws SQLException
  {
  // Throws instead of returning a holdability constant, which matches supportsResultSetHoldability
  // returning false for every value.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public String
getSQLKeywords() throws SQLException
  {
  String s = _rsvDBMD.getSQLKeywords();

  return s;
  }


@Override
public int
getSQLStateType() throws SQLException
  {
  // The snapshot value is returned as the int code. In JDBC, 1 is sqlStateXOpen and 2 is
  // sqlStateSQL; this code does not check the range.
  BigInteger bi = _rsvDBMD.getSQLStateType();
  if(bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return bi.intValue();
  }


@Override
public String
getSchemaTerm() throws SQLException
  {
  String s = _rsvDBMD.getSchemaTerm();

  return s;
  }


@Override
public ResultSet
getSchemas() throws SQLException
  {
  // The no-argument schema list comes from the snapshot as a locally served result set. The
  // two-argument overload further down returns null instead.
  ResultSetType rst = _rsvDBMD.getSchemas();

  ResultSetWrapper rs = new ResultSetWrapper(rst);

  return rs;
  }


@Override
public String
getSearchStringEscape() throws SQLException
  {
  String s = _rsvDBMD.getSearchStringEscape();

  return s;
  }


@Override
public String
getStringFunctions() throws SQLException
  {
  String s = _rsvDBMD.getStringFunctions();

  return s;
  }


@Override
public ResultSet
getSuperTables
    (String catalog,
     String schemaPattern,
     String tableNamePattern)
  throws SQLException
  {
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public ResultSet
getSuperTypes
    (String catalog,
     String schemaPattern,
     String typeNamePattern)
  throws SQLException
  {
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public String
getSystemFunctions() throws SQLException
  {
  String s = _rsvDBMD.getSystemFunctions();

  return s;
  }


@Override
public ResultSet
getTablePrivileges
    (String catalog,
     String schemaPattern,
     String tableNamePattern)
  throws SQLException
  {
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public ResultSet
getTableTypes() throws SQLException
  {
  // Table types are served from the snapshot through ResultSetWrapper, with no service call.
  ResultSetType rst = _rsvDBMD.getTableTypes();

  ResultSetWrapper rs = new ResultSetWrapper(rst);

  return rs;
  }


@Override
public ResultSet
getTables
    (String catalog,
     String schemaPattern,
     String tableNamePattern,
     String[] types)
  throws SQLException
  {
  try
    {
    // A null types array means "no type filter" in JDBC, so t stays null and null is forwarded to
    // the service.
    StringListType t = null;

    if(types != null)
      {
      // Arrays.asList gives a fixed-size list view backed by the caller's array, not a copy. For
      // example, {"TABLE", "VIEW"} becomes a two-element list in the same order.
      List<String> typeLst = Arrays.asList(types);
      t = new StringListType();
      t.setStrings(typeLst);
      }

    ResultSetViewerInterface rsv =
        _rsvConn.getTables
            (catalog,
             schemaPattern,
             tableNamePattern,
             t);

    RSVResultSetImpl sqlRslt = new RSVResultSetImpl(rsv);

    return sqlRslt;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public String
getTimeDateFunctions() throws SQLException
  {
  String s = _rsvDBMD.getTimeDateFunctions();

  return s;
  }


@Override
public ResultSet
getTypeInfo() throws SQLException
  {
  // The type-info table comes from the snapshot, like catalogs and table types.
  ResultSetType rst = _rsvDBMD.getTypeInfo();

  ResultSetWrapper rs = new ResultSetWrapper(rst);

  return rs;
  }


@Override
public ResultSet
getUDTs
    (String catalog,
     String schemaPattern,
     String typeNamePattern,
     int[] types)
  throws SQLException
  {
  try
    {
    // As in getTables, a null types array leaves t null so the service applies no type filter.
    IntegerListType t = null;

    if(types != null)
      {
      // Each java.sql.Types code is widened to BigInteger in the same order; for example {2000,
      // 2002} (JAVA_OBJECT, STRUCT) becomes [2000, 2002]. An empty array gives an empty list,
      // which is still sent as a filter rather than as null.
      BigInteger[] typeArrBI = new BigInteger[types.length];

      for(int i = 0 ; i < types.length ; i++)
        {
        typeArrBI[i] = BigInteger.valueOf(types[i]);
        }

      // The list is backed by the local BigInteger array, so later changes to the caller's int
      // array do not affect it.
      List<BigInteger> typeLst = Arrays.asList(typeArrBI);
      t = new IntegerListType();
      t.setIntegers(typeLst);
      }

    ResultSetViewerInterface rsv =
        _rsvConn.getUDTs
            (catalog,
             schemaPattern,
             typeNamePattern,
             t);

    RSVResultSetImpl sqlRslt = new RSVResultSetImpl(rsv);

    return sqlRslt;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public String
getURL() throws SQLException
  {
  String s = _rsvDBMD.getURL();

  return s;
  }


@Override
public String
getUserName() throws SQLException
  {
  String s = _rsvDBMD.getUserName();

  return s;
  }


@Override
public ResultSet
getVersionColumns
    (String catalog,
     String schema,
     String table)
  throws SQLException
  {
  // Version-column lookup is not forwarded and always throws.
  throw RSVResultSetImpl.new_SQLExceptionNotSupported();
  }


@Override
public boolean
insertsAreDetected(int type) throws SQLException
  {
  // Row-change detection is reported as false for every result-set type, consistent with read-only
  // access.
  return false;
  }


@Override
public boolean
isCatalogAtStart() throws SQLException
  {
  // Catalog position comes from the snapshot; a missing value throws rather than defaulting to
  // false.
  Boolean b = _rsvDBMD.isCatalogAtStart();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
isReadOnly() throws SQLException
  {
  // Fixed to true. This agrees with supportsResultSetConcurrency, which accepts only
  // CONCUR_READ_ONLY.
  return true;
  }


@Override
public boolean
locatorsUpdateCopy() throws SQLException
  {
  // Fixed false, with no snapshot lookup.
  return false;
  }


@Override
public boolean
nullPlusNonNullIsNull() throws SQLException
  {
  // Null handling and the four null-sorting answers below come from the snapshot flags, so they
  // may all throw if the service omitted them.
  Boolean b = _rsvDBMD.isNullPlusNonNullIsNull();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
nullsAreSortedAtEnd() throws SQLException
  {
  Boolean b = _rsvDBMD.isNullsAreSortedAtEnd();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
nullsAreSortedAtStart() throws SQLException
  {
  Boolean b = _rsvDBMD.isNullsAreSortedAtStart();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
nullsAreSortedHigh() throws SQLException
  {
  Boolean b = _rsvDBMD.isNullsAreSortedHigh();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
nullsAreSortedLow() throws SQLException
  {
  Boolean b = _rsvDBMD.isNullsAreSortedLow();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
othersDeletesAreVisible(int type) throws SQLException
  {
  // All six visibility answers are false whatever type is passed, since no inserts, updates or
  // deletes are offered through this metadata.
  return false;
  }


@Override
public boolean
othersInsertsAreVisible(int type) throws SQLException
  {
  return false;
  }


@Override
public boolean
othersUpdatesAreVisible(int type) throws SQLException
  {
  return false;
  }


@Override
public boolean
ownDeletesAreVisible(int type) throws SQLException
  {
  return false;
  }


@Override
public boolean
ownInsertsAreVisible(int type) throws SQLException
  {
  return false;
  }


@Override
public boolean
ownUpdatesAreVisible(int type) throws SQLException
  {
  return false;
  }


@Override
public boolean
storesLowerCaseIdentifiers() throws SQLException
  {
  // Identifier case rules come from the snapshot. Each of the six stores* methods reads its own
  // flag, and none is derived from another.
  Boolean b = _rsvDBMD.isStoresLowerCaseIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
storesLowerCaseQuotedIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isStoresLowerCaseQuotedIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
storesMixedCaseIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isStoresMixedCaseIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
storesMixedCaseQuotedIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isStoresMixedCaseQuotedIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
storesUpperCaseIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isStoresUpperCaseIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
storesUpperCaseQuotedIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isStoresUpperCaseQuotedIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsANSI92EntryLevelSQL() throws SQLException
  {
  // SQL-level support flags come from the snapshot and throw when absent.
  Boolean b = _rsvDBMD.isSupportsANSI92EntryLevelSQL();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsANSI92FullSQL() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsANSI92FullSQL();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsANSI92IntermediateSQL() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsANSI92IntermediateSQL();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsAlterTableWithAddColumn() throws SQLException
  {
  // Schema-changing and batch features are reported as unsupported outright, without a snapshot
  // lookup.
  return false;
  }


@Override
public boolean
supportsAlterTableWithDropColumn() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsBatchUpdates() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsCatalogsInDataManipulation() throws SQLException
  {
  // Catalog-placement flags are read one by one from the snapshot and throw when absent.
  Boolean b = _rsvDBMD.isSupportsCatalogsInDataManipulation();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsCatalogsInIndexDefinitions() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsCatalogsInIndexDefinitions();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsCatalogsInPrivilegeDefinitions() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsCatalogsInPrivilegeDefinitions();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsCatalogsInProcedureCalls() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsCatalogsInProcedureCalls();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsCatalogsInTableDefinitions() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsCatalogsInTableDefinitions();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsColumnAliasing() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsColumnAliasing();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsConvert() throws SQLException
  {
  // The no-argument form reads a snapshot flag, while the two-argument overload below asks the
  // service for each pair of types.
  Boolean b = _rsvDBMD.isSupportsConvert();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsConvert
    (int fromType,
     int toType)
  throws SQLException
  {
  try
    {
    // JDBC type codes are widened to BigInteger for the service call; for example Types.INTEGER
    // (4) to Types.VARCHAR (12) is sent as 4 and 12. A service error becomes an SQLException
    // instead of a false answer.
    BigInteger ft = BigInteger.valueOf(fromType);
    BigInteger tt = BigInteger.valueOf(toType);

    boolean result = _rsvConn.supportsConvert(ft, tt);

    return result;
    }
  catch(ResultSetViewingServiceExceptionHolder rsve)
    {
    throw RSVResultSetImpl.new_SQLException(rsve);
    }
  }


@Override
public boolean
supportsCoreSQLGrammar() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsCoreSQLGrammar();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsCorrelatedSubqueries() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsCorrelatedSubqueries();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsDataDefinitionAndDataManipulationTransactions()
  throws SQLException
  {
  // Both transaction-capability answers are fixed false, in line with supportsTransactions.
  return false;
  }


@Override
public boolean
supportsDataManipulationTransactionsOnly() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsDifferentTableCorrelationNames() throws SQLException
  {
  // Query-feature flags from here on are snapshot lookups that throw when the flag is missing.
  Boolean b = _rsvDBMD.isSupportsDifferentTableCorrelationNames();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsExpressionsInOrderBy() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsExpressionsInOrderBy();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsExtendedSQLGrammar() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsExtendedSQLGrammar();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsFullOuterJoins() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsFullOuterJoins();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsGetGeneratedKeys() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsGetGeneratedKeys();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsGroupBy() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsGroupBy();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsGroupByBeyondSelect() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsGroupByBeyondSelect();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsGroupByUnrelated() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsGroupByUnrelated();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsIntegrityEnhancementFacility() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsIntegrityEnhancementFacility();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsLikeEscapeClause() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsLikeEscapeClause();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsLimitedOuterJoins() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsLimitedOuterJoins();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsMinimumSQLGrammar() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsMinimumSQLGrammar();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsMixedCaseIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsMixedCaseIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsMixedCaseQuotedIdentifiers() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsMixedCaseQuotedIdentifiers();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsMultipleOpenResults() throws SQLException
  {
  // Multiple-result and multiple-transaction support are fixed false.
  return false;
  }


@Override
public boolean
supportsMultipleResultSets() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsMultipleTransactions() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsNamedParameters() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsNamedParameters();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsNonNullableColumns() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsNonNullableColumns();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsOpenCursorsAcrossCommit() throws SQLException
  {
  // Answers about cursors and statements across commit or rollback are fixed false, since no
  // transactions are reported.
  return false;
  }


@Override
public boolean
supportsOpenCursorsAcrossRollback() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsOpenStatementsAcrossCommit() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsOpenStatementsAcrossRollback() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsOrderByUnrelated() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsOrderByUnrelated();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsOuterJoins() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsOuterJoins();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsPositionedDelete() throws SQLException
  {
  // Positioned update and delete are fixed false, consistent with read-only concurrency.
  return false;
  }


@Override
public boolean
supportsPositionedUpdate() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsResultSetConcurrency
    (int type,
     int concurrency)
  throws SQLException
  {
  // Any concurrency other than read-only is refused at once, without looking at the type. For
  // example, (TYPE_FORWARD_ONLY, CONCUR_UPDATABLE) gives false. With CONCUR_READ_ONLY the answer
  // is exactly supportsResultSetType(type), which can throw.
  if(concurrency != ResultSet.CONCUR_READ_ONLY) return false;

  boolean result = supportsResultSetType(type);

  return result;
  }


@Override
public boolean
supportsResultSetHoldability(int holdability) throws SQLException
  {
  // False for every holdability value, which matches getResultSetHoldability throwing.
  return false;
  }


@Override
public boolean
supportsResultSetType(int type) throws SQLException
  {
  // b stays null for a type code that matches no case, so an unknown code such as 42 throws
  // not-supported, the same as a missing snapshot flag.
  Boolean b = null;

  switch(type)
    {
    case ResultSet.TYPE_SCROLL_INSENSITIVE:
      b = _rsvDBMD.isSupportsResultSetTypeTypeScrollInsensitive();
      break;
    case ResultSet.TYPE_SCROLL_SENSITIVE:
      b = _rsvDBMD.isSupportsResultSetTypeTypeScrollSensitive();
      break;
    case ResultSet.TYPE_FORWARD_ONLY:
      b = _rsvDBMD.isSupportsResultSetTypeTypeForwardOnly();
      break;
    }
    
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSavepoints() throws SQLException
  {
  // Savepoint support is read from the snapshot even though transactions are reported as
  // unsupported; the two answers are not cross-checked.
  Boolean b = _rsvDBMD.isSupportsSavepoints();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSchemasInDataManipulation() throws SQLException
  {
  // Schema-placement flags mirror the catalog-placement ones: each is a separate snapshot lookup.
  Boolean b = _rsvDBMD.isSupportsSchemasInDataManipulation();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSchemasInIndexDefinitions() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSchemasInIndexDefinitions();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSchemasInPrivilegeDefinitions() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSchemasInPrivilegeDefinitions();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSchemasInProcedureCalls() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSchemasInProcedureCalls();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSchemasInTableDefinitions() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSchemasInTableDefinitions();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSelectForUpdate() throws SQLException
  {
  // Select-for-update and statement pooling are fixed false.
  return false;
  }


@Override
public boolean
supportsStatementPooling() throws SQLException
  {
  return false;
  }


@Override
public boolean
supportsStoredProcedures() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsStoredProcedures();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSubqueriesInComparisons() throws SQLException
  {
  // Subquery support flags come from the snapshot one by one.
  Boolean b = _rsvDBMD.isSupportsSubqueriesInComparisons();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSubqueriesInExists() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSubqueriesInExists();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSubqueriesInIns() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSubqueriesInIns();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsSubqueriesInQuantifieds() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsSubqueriesInQuantifieds();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsTableCorrelationNames() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsTableCorrelationNames();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsTransactionIsolationLevel(int level) throws SQLException
  {
  // Only TRANSACTION_NONE (0) gives true; for example TRANSACTION_READ_COMMITTED (2) gives false.
  // This agrees with getDefaultTransactionIsolation.
  boolean result = (level == Connection.TRANSACTION_NONE);

  return result;
  }


@Override
public boolean
supportsTransactions() throws SQLException
  {
  // Fixed false; the other transaction answers in this class follow from it.
  return false;
  }


@Override
public boolean
supportsUnion() throws SQLException
  {
  // UNION and UNION ALL are separate snapshot flags and may differ.
  Boolean b = _rsvDBMD.isSupportsUnion();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
supportsUnionAll() throws SQLException
  {
  Boolean b = _rsvDBMD.isSupportsUnionAll();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
updatesAreDetected(int type) throws SQLException
  {
  // False for every result-set type, like insertsAreDetected and deletesAreDetected.
  return false;
  }


@Override
public boolean
usesLocalFilePerTable() throws SQLException
  {
  // Local-file storage flags come from the snapshot and throw when absent.
  Boolean b = _rsvDBMD.isUsesLocalFilePerTable();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
usesLocalFiles() throws SQLException
  {
  Boolean b = _rsvDBMD.isUsesLocalFiles();
  if(b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();

  return b;
  }


@Override
public boolean
autoCommitFailureClosesAllResultSets() throws SQLException
  {
  return false;
  }


@Override
public ResultSet
getClientInfoProperties() throws SQLException
  {
  // Returns null rather than an empty result set, so callers must check for null before iterating.
  // The function lookups, the row-id lifetime and the two-argument getSchemas below do the same.
  return null;
  }


@Override
public ResultSet
getFunctionColumns
    (String catalog,
     String schemaPattern,
     String functionNamePattern,
     String columnNamePattern)
  throws SQLException
  {
  return null;
  }


@Override
public ResultSet
getFunctions
    (String catalog,
     String schemaPattern,
     String functionNamePattern)
  throws SQLException
  {
  return null;
  }


@Override
public RowIdLifetime
getRowIdLifetime() throws SQLException
  {
  return null;
  }


@Override
public ResultSet
getSchemas(String catalog, String schemaPattern) throws SQLException
  {
  // Unlike the no-argument getSchemas, which serves the snapshot, this overload returns null for
  // any arguments.
  return null;
  }


@Override
public boolean
supportsStoredFunctionsUsingCallSyntax() throws SQLException
  {
  return false;
  }


@Override
public boolean
isWrapperFor(Class<?> iface) throws SQLException
  {
  // No wrapped interfaces are exposed: isWrapperFor is false for every class and unwrap returns
  // null instead of throwing.
  return false;
  }


@Override
public <T> T
unwrap(Class<T> iface) throws SQLException
  {
  return null;
  }


@Override
public ResultSet
getPseudoColumns
    (String catalog,
     String schemaPattern,
     String tableNamePattern,
     String columnNamePattern)
  throws SQLException
  {
  // Uses the standard SQLFeatureNotSupportedException directly instead of the RSVResultSetImpl
  // factory used elsewhere.
  throw new SQLFeatureNotSupportedException();
  }


@Override
public boolean
generatedKeyAlwaysReturned() throws SQLException
  {
  // Fixed false, with no snapshot lookup.
  return false;
  }


// =====


private static final
class ResultSetWrapper extends RSVResultSetImpl
  {
  /**
   * Snapshot table this wrapper serves. Row data and column metadata are read from it directly, so
   * positioning never calls the service.
   */
  private ResultSetType _rst;


  private
  ResultSetWrapper(ResultSetType rst)
    {
    // Concurrency and type are fixed when the wrapper is built. Scroll-insensitive fits because
    // every row is already held in _rst and any row can be reached by absolute positioning.
    setResultSetConcurrency( ResultSet.CONCUR_READ_ONLY );
    setResultSetType( ResultSet.TYPE_SCROLL_INSENSITIVE );

    _rst = rst;
    }


  @Override
  protected boolean
  absolute(int row, boolean afterLast) throws SQLException
    {
    // Row 0 means "no current row". The cursor goes to 0, and the view is either the empty
    // after-last view or null for before-first, depending on the afterLast flag; false means no
    // row is current.
    if(row == 0)
      {
      setCursor(0);

      ResultSetViewType view = (afterLast)
          ? getViewAfterLast()
          : null;

      setCurrentView(view);

      return false;
      }

    // Converts a JDBC absolute row to a 1-based index. With rowCount 5, row 3 stays 3, row -1 maps
    // to 5 (the last row), row -5 maps to 1, and row -6 maps to 0, which falls out of range.
    int rowCount = getRowCount();

    // negative rows count back from the last row
    int r = (row > 0) ? row : rowCount + row + 1;

    // Out-of-range positions park the cursor at 0. Overshooting past the end gives the after-last
    // view, and overshooting before the start gives a null view. On an empty table rowCount is 0,
    // so every nonzero row lands here.
    if((r <= 0) || (r > rowCount))
      {
      setCursor(0);

      ResultSetViewType view = (row > 0)
          ? getViewAfterLast()
          : null;

      setCurrentView(view);

      return false;
      }

    // The cursor holds the 1-based row. getView then rebuilds one view covering every row, so all
    // in-range positions share the same view content and differ only in the cursor.
    setCursor(r);

    ResultSetViewType view = getView();

    setCurrentView(view);

    return true;
    }


  @Override
  protected ResultSetMetadataType
  getResultSetMetadata() throws SQLException
    {
    // Column metadata comes from the snapshot as stored, with no service call.
    ResultSetMetadataType rsvRSMD = _rst.getMetadata();

    return rsvRSMD;
    }


  // =====


  private int
  getRowCount()
    {
    // Row count is the size of the snapshot's row list, read again on each positioning call rather
    // than cached.
    List<RowType> rowLst = _rst.getRows();

    int rowLstL = rowLst.size();

    return rowLstL;
    }


  /**
   * The warnings are suppressed for the raw List cast in the loop below. That cast lets
   * ColumnMetadataType entries be added to a list declared for ColumnMetadataHeaderType.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private ResultSetViewType
  getView()
    {
    // Builds a row-major view that holds every row, with its anchor at row 1 and its row count set
    // to the list size. For example, a 3-row table gives rowCount 3, anchor 1, and neither
    // before-first nor after-last.
    ResultSetViewType view = new ResultSetViewType();

    List<RowType> rowLst = _rst.getRows();
    int rowLstL = rowLst.size();
    view.setRowCount( BigInteger.valueOf(rowLstL) );
    view.setAnchor( BigInteger.ONE );
    view.setRows(rowLst);
    view.setRowMajor(Boolean.TRUE);
    view.setColumnMajor(Boolean.FALSE);
    view.setAfterLast(Boolean.FALSE);
    view.setBeforeFirst(Boolean.FALSE);

    ResultSetMetadataType rsvRSMD = _rst.getMetadata();

    // The column entries are taken from the snapshot metadata and added in their stored order to
    // the header list obtained from the new view.
    List<ColumnMetadataType> columnMetadataLst =
        rsvRSMD.getColumns();

    List<ColumnMetadataHeaderType> columnMetadataHeaderLst =
        view.getColumnMetadata();

    // the full column metadata is stored in the header list as is
    for(ColumnMetadataType columnMetadata : columnMetadataLst)
      {
      ((List) columnMetadataHeaderLst).add(columnMetadata);
      }

    // Stores the filled header list back on the view, so the view carries the same column entries
    // as the snapshot metadata.
    view.setColumnMetadata(columnMetadataHeaderLst);

    return view;
    }


  private ResultSetViewType
  getViewAfterLast()
    {
    // Position marker used when the cursor moves past the last row: flagged after-last, not
    // before-first, with a row count of zero and no rows set.
    ResultSetViewType view = new ResultSetViewType();
    view.setAfterLast(Boolean.TRUE);
    view.setBeforeFirst(Boolean.FALSE);
    view.setRowCount(BigInteger.ZERO);

    return view;
    }
  }


// =====


protected void
setDatabaseConnection(DatabaseConnectionInterface rsvConn)
  {
  // Must be called before any method that forwards to the service connection.
  _rsvConn = rsvConn;
  }


protected void
setDatabaseMetadata(DatabaseMetadataType rsvDBMD)
  {
  // Must be called before any snapshot-backed getter and before the snapshot result sets are
  // requested.
  _rsvDBMD = rsvDBMD;
  }


protected void
setConnection(Connection sqlConn)
  {
  // Stores the connection that getConnection returns; nothing else in this class reads it.
  _sqlConn = sqlConn;
  }
}
