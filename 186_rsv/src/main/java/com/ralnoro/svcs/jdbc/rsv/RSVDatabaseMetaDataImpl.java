/*
 * Implements the JDBC DatabaseMetaData contract on top of a result-set-viewing service client,
 * answering each question from one of three places. Scalar properties come from a
 * DatabaseMetadataType snapshot held in a field; the query-style methods that take a table,
 * pattern or type filter call the live DatabaseConnectionInterface and wrap the returned
 * ResultSetViewerInterface in an RSVResultSetImpl; transaction, update-visibility and similar
 * features get fixed answers. Catalog, schema, table-type and type-info listings are served from
 * the snapshot through the private ResultSetWrapper, which pages over an in-memory row list
 * without going back to the service. The protected setters must fill the fields before any call,
 * and a null Boolean or BigInteger in the snapshot becomes a not-supported SQLException instead of
 * a guessed default.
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
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public class RSVDatabaseMetaDataImpl implements DatabaseMetaData {
	/**
	 * Live service connection used only by the parameterised methods (getBestRowIdentifier,
	 * getColumns, getIndexInfo, getPrimaryKeys, getTables, getUDTs, supportsConvert(int, int)); it
	 * is null until setDatabaseConnection is called.
	 */
	private DatabaseConnectionInterface _rsvConn;
	/**
	 * Snapshot of database properties read by most getters; every Boolean or BigInteger field in
	 * it may be null, which those getters treat as "value not supplied by the service".
	 */
	private DatabaseMetadataType _rsvDBMD;
	/**
	 * JDBC connection handed back by getConnection; this class only stores it and never calls it.
	 */
	private Connection _sqlConn;

	/**
	 * Protected no-argument constructor: an instance is unusable until setDatabaseConnection,
	 * setDatabaseMetadata and setConnection have been called by code in this package or a
	 * subclass, otherwise the first delegating call fails with a NullPointerException.
	 */
	protected RSVDatabaseMetaDataImpl() {
	}

	/**
	 * Pattern shared by every Boolean getter below: read the boxed value from the snapshot, throw
	 * the not-supported SQLException when it is null, otherwise unbox it, so a caller never sees
	 * false for a property the service left out.
	 */
	public boolean allProceduresAreCallable() throws SQLException {
		Boolean b = _rsvDBMD.isAllProceduresAreCallable();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean allTablesAreSelectable() throws SQLException {
		Boolean b = _rsvDBMD.isAllTablesAreSelectable();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Fixed answer with no snapshot lookup, consistent with supportsTransactions returning false
	 * and the default isolation being TRANSACTION_NONE.
	 */
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		return false;
	}

	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		return false;
	}

	/**
	 * All the per-result-set-type visibility and detection methods in this class return false
	 * regardless of the type argument, so no value of type is rejected.
	 */
	public boolean deletesAreDetected(int type) throws SQLException {
		return false;
	}

	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		Boolean b = _rsvDBMD.isDoesMaxRowSizeIncludeBlobs();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Not offered by the service client, so the call fails immediately with the not-supported
	 * SQLException rather than returning an empty result set.
	 */
	public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	/**
	 * The JDBC scope int is widened to BigInteger because the service API takes
	 * arbitrary-precision integers; the result is a live service cursor, and a service-side
	 * failure arrives as ResultSetViewingServiceExceptionHolder and is rethrown as an
	 * SQLException.
	 */
	public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
		try {
			BigInteger bestRowScope = BigInteger.valueOf(scope);
			ResultSetViewerInterface rsv = _rsvConn.getBestRowIdentifier(catalog, schema, table, bestRowScope, nullable);
			ResultSet sqlRslt = new RSVResultSetImpl(rsv);
			return sqlRslt;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	/**
	 * String getters such as this one pass the snapshot value straight through with no null check,
	 * so a property missing from the snapshot comes back to the caller as null rather than as an
	 * exception.
	 */
	public String getCatalogSeparator() throws SQLException {
		String s = _rsvDBMD.getCatalogSeparator();
		return s;
	}

	public String getCatalogTerm() throws SQLException {
		String s = _rsvDBMD.getCatalogTerm();
		return s;
	}

	/**
	 * Served from the snapshot's prebuilt ResultSetType through ResultSetWrapper, so no service
	 * round trip happens here and no service exception can be raised.
	 */
	public ResultSet getCatalogs() throws SQLException {
		ResultSetType rst = _rsvDBMD.getCatalogs();
		ResultSet rs = new ResultSetWrapper(rst);
		return rs;
	}

	public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	/**
	 * Patterns are forwarded unchanged to the service, so pattern syntax and null handling are
	 * whatever the service applies.
	 */
	public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
		try {
			ResultSetViewerInterface rsv = _rsvConn.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
			ResultSet sqlRslt = new RSVResultSetImpl(rsv);
			return sqlRslt;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	/**
	 * Returns whatever setConnection stored, or null if it was never called.
	 */
	public Connection getConnection() throws SQLException {
		return _sqlConn;
	}

	public ResultSet getCrossReference(String primaryCatalog, String primarySchema, String primaryTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	/**
	 * BigInteger.intValue keeps only the low-order 32 bits, so an out-of-range value wraps instead
	 * of failing; for example 4294967301 (2^32 + 5) would be returned as 5. The same conversion is
	 * used by every numeric getter in this class.
	 */
	public int getDatabaseMajorVersion() throws SQLException {
		BigInteger bi = _rsvDBMD.getDatabaseMajorVersion();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getDatabaseMinorVersion() throws SQLException {
		BigInteger bi = _rsvDBMD.getDatabaseMinorVersion();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public String getDatabaseProductName() throws SQLException {
		String s = _rsvDBMD.getDatabaseProductName();
		return s;
	}

	public String getDatabaseProductVersion() throws SQLException {
		String s = _rsvDBMD.getDatabaseProductVersion();
		return s;
	}

	/**
	 * TRANSACTION_NONE matches supportsTransactionIsolationLevel, which accepts only this level.
	 */
	public int getDefaultTransactionIsolation() throws SQLException {
		return Connection.TRANSACTION_NONE;
	}

	/**
	 * Unlike the other numeric getters there is no null check here, because the DatabaseMetaData
	 * signature for this method declares no SQLException; the snapshot is expected to carry this
	 * value.
	 */
	public int getDriverMajorVersion() {
		BigInteger bi = _rsvDBMD.getDriverMajorVersion();
		return bi.intValue();
	}

	/**
	 * Same precondition as getDriverMajorVersion: the minor version must be present in the
	 * snapshot.
	 */
	public int getDriverMinorVersion() {
		BigInteger bi = _rsvDBMD.getDriverMinorVersion();
		return bi.intValue();
	}

	public String getDriverName() throws SQLException {
		String s = _rsvDBMD.getDriverName();
		return s;
	}

	public String getDriverVersion() throws SQLException {
		String s = _rsvDBMD.getDriverVersion();
		return s;
	}

	/**
	 * Key-relationship queries (exported, imported and cross-reference) all fail with the
	 * not-supported SQLException.
	 */
	public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public String getExtraNameCharacters() throws SQLException {
		String s = _rsvDBMD.getExtraNameCharacters();
		return s;
	}

	public String getIdentifierQuoteString() throws SQLException {
		String s = _rsvDBMD.getIdentifierQuoteString();
		return s;
	}

	public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	/**
	 * The unique and approximate flags are passed through as given; the service decides how they
	 * filter or estimate the index rows.
	 */
	public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
		try {
			ResultSetViewerInterface rsv = _rsvConn.getIndexInfo(catalog, schema, table, unique, approximate);
			ResultSet sqlRslt = new RSVResultSetImpl(rsv);
			return sqlRslt;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public int getJDBCMajorVersion() throws SQLException {
		BigInteger bi = _rsvDBMD.getJDBCMajorVersion();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getJDBCMinorVersion() throws SQLException {
		BigInteger bi = _rsvDBMD.getJDBCMinorVersion();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	/**
	 * Limit getters from here on follow the numeric pattern: a null snapshot value throws
	 * not-supported, otherwise the value is truncated to int as described for
	 * getDatabaseMajorVersion.
	 */
	public int getMaxBinaryLiteralLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxBinaryLiteralLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxCatalogNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxCatalogNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxCharLiteralLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxCharLiteralLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxColumnNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxColumnNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxColumnsInGroupBy() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxColumnsInGroupBy();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxColumnsInIndex() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxColumnsInIndex();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxColumnsInOrderBy() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxColumnsInOrderBy();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxColumnsInSelect() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxColumnsInSelect();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxColumnsInTable() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxColumnsInTable();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxConnections() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxConnections();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxCursorNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxCursorNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxIndexLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxIndexLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxProcedureNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxProcedureNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxRowSize() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxRowSize();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxSchemaNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxSchemaNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxStatementLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxStatementLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxStatements() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxStatements();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxTableNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxTableNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxTablesInSelect() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxTablesInSelect();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public int getMaxUserNameLength() throws SQLException {
		BigInteger bi = _rsvDBMD.getMaxUserNameLength();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public String getNumericFunctions() throws SQLException {
		String s = _rsvDBMD.getNumericFunctions();
		return s;
	}

	/**
	 * Same live-call shape as getColumns: one service call, one RSVResultSetImpl wrapper, and
	 * service exceptions converted to SQLException.
	 */
	public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
		try {
			ResultSetViewerInterface rsv = _rsvConn.getPrimaryKeys(catalog, schema, table);
			ResultSet sqlRslt = new RSVResultSetImpl(rsv);
			return sqlRslt;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public String getProcedureTerm() throws SQLException {
		String s = _rsvDBMD.getProcedureTerm();
		return s;
	}

	public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	/**
	 * Holdability is neither reported nor supported; supportsResultSetHoldability returns false
	 * for every value.
	 */
	public int getResultSetHoldability() throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public String getSQLKeywords() throws SQLException {
		String s = _rsvDBMD.getSQLKeywords();
		return s;
	}

	/**
	 * Returned as the raw integer from the snapshot; no mapping to the DatabaseMetaData sqlState
	 * constants is done here.
	 */
	public int getSQLStateType() throws SQLException {
		BigInteger bi = _rsvDBMD.getSQLStateType();
		if (bi == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return bi.intValue();
	}

	public String getSchemaTerm() throws SQLException {
		String s = _rsvDBMD.getSchemaTerm();
		return s;
	}

	/**
	 * Snapshot-backed like getCatalogs; each call builds a new ResultSetWrapper over the same
	 * ResultSetType, so separate calls get independent cursors over shared row data.
	 */
	public ResultSet getSchemas() throws SQLException {
		ResultSetType rst = _rsvDBMD.getSchemas();
		ResultSet rs = new ResultSetWrapper(rst);
		return rs;
	}

	public String getSearchStringEscape() throws SQLException {
		String s = _rsvDBMD.getSearchStringEscape();
		return s;
	}

	public String getStringFunctions() throws SQLException {
		String s = _rsvDBMD.getStringFunctions();
		return s;
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public String getSystemFunctions() throws SQLException {
		String s = _rsvDBMD.getSystemFunctions();
		return s;
	}

	public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public ResultSet getTableTypes() throws SQLException {
		ResultSetType rst = _rsvDBMD.getTableTypes();
		ResultSet rs = new ResultSetWrapper(rst);
		return rs;
	}

	/**
	 * A null types array is passed on as a null StringListType so the service applies no type
	 * filter; an empty array becomes an empty list, which is a different request from null.
	 */
	public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
		try {
			StringListType t = null;
			if (types != null) {
				// Arrays.asList gives a fixed-size list view backed by the caller's array, so the
				// list is not copied before it is handed to StringListType.
				List<String> typeLst = Arrays.asList(types);
				t = new StringListType();
				t.setStrings(typeLst);
			}
			ResultSetViewerInterface rsv = _rsvConn.getTables(catalog, schemaPattern, tableNamePattern, t);
			ResultSet sqlRslt = new RSVResultSetImpl(rsv);
			return sqlRslt;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public String getTimeDateFunctions() throws SQLException {
		String s = _rsvDBMD.getTimeDateFunctions();
		return s;
	}

	public ResultSet getTypeInfo() throws SQLException {
		ResultSetType rst = _rsvDBMD.getTypeInfo();
		ResultSet rs = new ResultSetWrapper(rst);
		return rs;
	}

	/**
	 * Each JDBC type code is widened to BigInteger one by one because the service list type holds
	 * BigIntegers; for example {2002, 2003} becomes a two-element list [2002, 2003]. A null array
	 * means no filter, as in getTables.
	 */
	public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
		try {
			IntegerListType t = null;
			if (types != null) {
				BigInteger[] typeArrBI = new BigInteger[types.length];
				for (int i = 0; i < types.length; i++) {
					typeArrBI[i] = BigInteger.valueOf(types[i]);
				}
				List<BigInteger> typeLst = Arrays.asList(typeArrBI);
				t = new IntegerListType();
				t.setIntegers(typeLst);
			}
			ResultSetViewerInterface rsv = _rsvConn.getUDTs(catalog, schemaPattern, typeNamePattern, t);
			ResultSet sqlRslt = new RSVResultSetImpl(rsv);
			return sqlRslt;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public String getURL() throws SQLException {
		String s = _rsvDBMD.getURL();
		return s;
	}

	public String getUserName() throws SQLException {
		String s = _rsvDBMD.getUserName();
		return s;
	}

	public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
		throw RSVResultSetImpl.new_SQLExceptionNotSupported();
	}

	public boolean insertsAreDetected(int type) throws SQLException {
		return false;
	}

	public boolean isCatalogAtStart() throws SQLException {
		Boolean b = _rsvDBMD.isCatalogAtStart();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Hard-wired true: this metadata describes a read-only view, matching
	 * supportsResultSetConcurrency accepting only CONCUR_READ_ONLY.
	 */
	public boolean isReadOnly() throws SQLException {
		return true;
	}

	public boolean locatorsUpdateCopy() throws SQLException {
		return false;
	}

	/**
	 * Null-ordering and identifier-case properties below all come from the snapshot and are
	 * independent flags; nothing here checks that, say, high and low sorting are not both reported
	 * true.
	 */
	public boolean nullPlusNonNullIsNull() throws SQLException {
		Boolean b = _rsvDBMD.isNullPlusNonNullIsNull();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean nullsAreSortedAtEnd() throws SQLException {
		Boolean b = _rsvDBMD.isNullsAreSortedAtEnd();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean nullsAreSortedAtStart() throws SQLException {
		Boolean b = _rsvDBMD.isNullsAreSortedAtStart();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean nullsAreSortedHigh() throws SQLException {
		Boolean b = _rsvDBMD.isNullsAreSortedHigh();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean nullsAreSortedLow() throws SQLException {
		Boolean b = _rsvDBMD.isNullsAreSortedLow();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean othersDeletesAreVisible(int type) throws SQLException {
		return false;
	}

	public boolean othersInsertsAreVisible(int type) throws SQLException {
		return false;
	}

	public boolean othersUpdatesAreVisible(int type) throws SQLException {
		return false;
	}

	public boolean ownDeletesAreVisible(int type) throws SQLException {
		return false;
	}

	public boolean ownInsertsAreVisible(int type) throws SQLException {
		return false;
	}

	public boolean ownUpdatesAreVisible(int type) throws SQLException {
		return false;
	}

	public boolean storesLowerCaseIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isStoresLowerCaseIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isStoresLowerCaseQuotedIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean storesMixedCaseIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isStoresMixedCaseIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isStoresMixedCaseQuotedIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean storesUpperCaseIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isStoresUpperCaseIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isStoresUpperCaseQuotedIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsANSI92EntryLevelSQL();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsANSI92FullSQL() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsANSI92FullSQL();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsANSI92IntermediateSQL();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Schema-changing and batch features are reported unsupported without consulting the snapshot.
	 */
	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		return false;
	}

	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		return false;
	}

	public boolean supportsBatchUpdates() throws SQLException {
		return false;
	}

	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCatalogsInDataManipulation();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCatalogsInIndexDefinitions();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCatalogsInPrivilegeDefinitions();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCatalogsInProcedureCalls();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCatalogsInTableDefinitions();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsColumnAliasing() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsColumnAliasing();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsConvert() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsConvert();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Unlike the no-argument supportsConvert, which reads the snapshot, this overload asks the
	 * live service for the specific pair, converting both JDBC type codes to BigInteger first.
	 */
	public boolean supportsConvert(int fromType, int toType) throws SQLException {
		try {
			BigInteger ft = BigInteger.valueOf(fromType);
			BigInteger tt = BigInteger.valueOf(toType);
			boolean result = _rsvConn.supportsConvert(ft, tt);
			return result;
		}
		catch (ResultSetViewingServiceExceptionHolder rsve) {
			throw RSVResultSetImpl.new_SQLException(rsve);
		}
	}

	public boolean supportsCoreSQLGrammar() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCoreSQLGrammar();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsCorrelatedSubqueries() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsCorrelatedSubqueries();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Both transaction-scope answers are false because the class reports no transaction support at
	 * all.
	 */
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
		return false;
	}

	public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
		return false;
	}

	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsDifferentTableCorrelationNames();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsExpressionsInOrderBy() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsExpressionsInOrderBy();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsExtendedSQLGrammar() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsExtendedSQLGrammar();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsFullOuterJoins() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsFullOuterJoins();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsGetGeneratedKeys() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsGetGeneratedKeys();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsGroupBy() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsGroupBy();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsGroupByBeyondSelect() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsGroupByBeyondSelect();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsGroupByUnrelated() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsGroupByUnrelated();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsIntegrityEnhancementFacility();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsLikeEscapeClause() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsLikeEscapeClause();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsLimitedOuterJoins() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsLimitedOuterJoins();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsMinimumSQLGrammar() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsMinimumSQLGrammar();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsMixedCaseIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsMixedCaseQuotedIdentifiers();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Multiple or concurrent result sets are reported unsupported without asking the service.
	 */
	public boolean supportsMultipleOpenResults() throws SQLException {
		return false;
	}

	public boolean supportsMultipleResultSets() throws SQLException {
		return false;
	}

	public boolean supportsMultipleTransactions() throws SQLException {
		return false;
	}

	public boolean supportsNamedParameters() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsNamedParameters();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsNonNullableColumns() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsNonNullableColumns();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		return false;
	}

	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		return false;
	}

	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		return false;
	}

	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		return false;
	}

	public boolean supportsOrderByUnrelated() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsOrderByUnrelated();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsOuterJoins() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsOuterJoins();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsPositionedDelete() throws SQLException {
		return false;
	}

	public boolean supportsPositionedUpdate() throws SQLException {
		return false;
	}

	/**
	 * Any concurrency other than CONCUR_READ_ONLY short-circuits to false without touching the
	 * snapshot; for example TYPE_FORWARD_ONLY with CONCUR_UPDATABLE returns false, while
	 * TYPE_FORWARD_ONLY with CONCUR_READ_ONLY returns whatever supportsResultSetType reports,
	 * including its exception.
	 */
	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
		if (concurrency != ResultSet.CONCUR_READ_ONLY) {
			return false;
		}
		boolean result = supportsResultSetType(type);
		return result;
	}

	public boolean supportsResultSetHoldability(int holdability) throws SQLException {
		return false;
	}

	/**
	 * Only the three standard ResultSet type constants are mapped to snapshot flags; any other int
	 * leaves b null and so throws not-supported, as does a standard type whose flag the snapshot
	 * left null.
	 */
	public boolean supportsResultSetType(int type) throws SQLException {
		Boolean b = null;
		switch (type) {
		case ResultSet.TYPE_FORWARD_ONLY:
			b = _rsvDBMD.isSupportsResultSetTypeTypeForwardOnly();
			break;
		case ResultSet.TYPE_SCROLL_INSENSITIVE:
			b = _rsvDBMD.isSupportsResultSetTypeTypeScrollInsensitive();
			break;
		case ResultSet.TYPE_SCROLL_SENSITIVE:
			b = _rsvDBMD.isSupportsResultSetTypeTypeScrollSensitive();
			break;
		}
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSavepoints() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSavepoints();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSchemasInDataManipulation() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSchemasInDataManipulation();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSchemasInIndexDefinitions() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSchemasInIndexDefinitions();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSchemasInPrivilegeDefinitions();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSchemasInProcedureCalls();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSchemasInTableDefinitions();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSelectForUpdate() throws SQLException {
		return false;
	}

	public boolean supportsStatementPooling() throws SQLException {
		return false;
	}

	public boolean supportsStoredProcedures() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsStoredProcedures();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSubqueriesInComparisons() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSubqueriesInComparisons();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSubqueriesInExists() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSubqueriesInExists();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSubqueriesInIns() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSubqueriesInIns();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsSubqueriesInQuantifieds();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsTableCorrelationNames() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsTableCorrelationNames();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * True for TRANSACTION_NONE only; every real isolation level, for example
	 * TRANSACTION_READ_COMMITTED, returns false.
	 */
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
		boolean result = (level == Connection.TRANSACTION_NONE);
		return result;
	}

	public boolean supportsTransactions() throws SQLException {
		return false;
	}

	public boolean supportsUnion() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsUnion();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean supportsUnionAll() throws SQLException {
		Boolean b = _rsvDBMD.isSupportsUnionAll();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean updatesAreDetected(int type) throws SQLException {
		return false;
	}

	/**
	 * Local-file properties come from the snapshot under the same null-means-not-supported rule as
	 * the other Boolean getters.
	 */
	public boolean usesLocalFilePerTable() throws SQLException {
		Boolean b = _rsvDBMD.isUsesLocalFilePerTable();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	public boolean usesLocalFiles() throws SQLException {
		Boolean b = _rsvDBMD.isUsesLocalFiles();
		if (b == null) throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return b.booleanValue();
	}

	/**
	 * Read-only, scroll-insensitive result set over a ResultSetType already held in memory; it
	 * overrides the positioning and metadata hooks of RSVResultSetImpl so the base class never
	 * needs a service cursor for these listings.
	 */
	private final static class ResultSetWrapper extends RSVResultSetImpl {
		/**
		 * The complete listing, with metadata and every row; positioning only changes the cursor
		 * and the current view, never this object.
		 */
		private ResultSetType _rst;

		/**
		 * Type and concurrency are fixed before the data is attached, so the wrapper reports
		 * itself as scroll-insensitive and read-only from construction onward.
		 */
		private ResultSetWrapper(ResultSetType rst) {
			setResultSetConcurrency(CONCUR_READ_ONLY);
			setResultSetType(TYPE_SCROLL_INSENSITIVE);
			this._rst = rst;
		}

		/**
		 * Positions the cursor following JDBC absolute semantics: positive rows count from the
		 * start, negative from the end, and 0 means before the first row, or after the last when
		 * afterLast is set. It returns true only when a real row is selected; off-the-end
		 * positions clear the cursor and pick an after-last view for positive overshoot or no view
		 * for negative overshoot.
		 */
		protected boolean absolute(int row, boolean afterLast) throws SQLException {
			// Row 0 is not a row, so the cursor is reset to 0 and the afterLast flag alone chooses
			// between the after-last view and no view.
			if (row == 0) {
				setCursor(0);
				ResultSetViewType view = (afterLast ? getViewAfterLast() : null);
				setCurrentView(view);
				return false;
			}
			// Counted fresh on each call from the row list, so the wrapper needs no cached size.
			int rowCount = getRowCount();
			// Anchor position of, for example, -1 returns anchor position of
			// last row
			int r = (row > 0 ? row : rowCount + row + 1);
			// Worked cases with 5 rows: row 3 gives r 3 (valid); row -1 gives 5 and row -5 gives 1
			// (both valid); row -6 gives 0 and row 6 gives 6, both out of range.
			if (r <= 0 || r > rowCount) {
				setCursor(0);
				// Overshooting forward (row 6 of 5) lands after the last row; overshooting
				// backward (row -6) lands before the first, shown by a null view.
				ResultSetViewType view = (row > 0 ? getViewAfterLast() : null);
				setCurrentView(view);
				return false;
			}
			else {
				// The view from getView carries the whole row list anchored at row one, so only
				// the cursor value distinguishes one in-range position from another.
				setCursor(r);
				ResultSetViewType view = getView();
				setCurrentView(view);
				return true;
			}
		}

		/**
		 * Supplies column metadata straight from the in-memory listing instead of asking the
		 * service.
		 */
		protected ResultSetMetadataType getResultSetMetadata() throws SQLException {
			ResultSetMetadataType rsvRSMD = _rst.getMetadata();
			return rsvRSMD;
		}

		/**
		 * A null row list from the ResultSetType would fail here; the listing is expected to carry
		 * a list even when it has no rows.
		 */
		private int getRowCount() {
			List<RowType> rowLst = _rst.getRows();
			int rowLstL = rowLst.size();
			return rowLstL;
		}

		/**
		 * Builds a fresh row-major view holding every row, with the row count set to the list size
		 * and the anchor at one, so the base class can reach any cursor position from a single
		 * view without further fetching.
		 */
		private ResultSetViewType getView() {
			ResultSetViewType view = new ResultSetViewType();
			List<RowType> rowLst = _rst.getRows();
			int rowLstL = rowLst.size();
			view.setRowCount(BigInteger.valueOf(rowLstL));
			view.setAnchor(BigInteger.ONE);
			view.setRows(rowLst);
			view.setRowMajor(Boolean.TRUE);
			view.setColumnMajor(Boolean.FALSE);
			view.setAfterLast(Boolean.FALSE);
			view.setBeforeFirst(Boolean.FALSE);
			ResultSetMetadataType rsvRSMD = _rst.getMetadata();
			List<ColumnMetadataType> columnMetadataLst = rsvRSMD.getColumns();
			// Each ColumnMetadataType is added as a ColumnMetadataHeaderType to the list the new
			// view returns, and the list is then set back on the view, so the entries end up on
			// the view either way the getter's list relates to it.
			List<ColumnMetadataHeaderType> columnMetadataHeaderLst = view.getColumnMetadata();
			for (ColumnMetadataType columnMetadata : columnMetadataLst) {
				columnMetadataHeaderLst.add(columnMetadata);
			}
			view.setColumnMetadata(columnMetadataHeaderLst);
			return view;
		}

		/**
		 * Empty marker view: zero rows and the after-last flag set, used both for absolute(0,
		 * true) and for forward overshoot.
		 */
		private ResultSetViewType getViewAfterLast() {
			ResultSetViewType view = new ResultSetViewType();
			view.setAfterLast(Boolean.TRUE);
			view.setBeforeFirst(Boolean.FALSE);
			view.setRowCount(BigInteger.ZERO);
			return view;
		}

	}

	/**
	 * Must be called before any of the parameterised query methods; the service connection is
	 * held, not copied.
	 */
	protected void setDatabaseConnection(DatabaseConnectionInterface rsvConn) {
		this._rsvConn = rsvConn;
	}

	/**
	 * Must be called before any property getter or snapshot-backed listing; the snapshot object is
	 * stored by reference.
	 */
	protected void setDatabaseMetadata(DatabaseMetadataType rsvDBMD) {
		this._rsvDBMD = rsvDBMD;
	}

	/**
	 * Stores the connection returned by getConnection; it can be left unset if getConnection is
	 * never used, in which case that method returns null.
	 */
	protected void setConnection(Connection sqlConn) {
		this._sqlConn = sqlConn;

	}

}
