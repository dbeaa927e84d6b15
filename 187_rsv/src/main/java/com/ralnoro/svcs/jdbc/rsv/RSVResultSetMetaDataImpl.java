package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.text.Message;

import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * JDBC driver wrapper class for ResultSetMetadataType data. The
 * ResultSetMetadataType model object data is exposed through instances
 * of this class.
 */
public class RSVResultSetMetaDataImpl implements ResultSetMetaData
{
	/**
	 * Holds the <code>ResultSetMetaData</code> information.
	 */
	private ResultSetMetadataType _rsvRSMD;

	/**
	 * This constructor has intentionally been made <code>protected</code>.
	 */
	protected RSVResultSetMetaDataImpl()
	{
		// Do nothing
	}


	// //////////////////////////////////////////////////////////////////////////
	// INTERFACE ResultSetMetaData METHODS
	// //////////////////////////////////////////////////////////////////////////

	/**
     * What's the column's table's catalog name?
     *
     * @param column the first column is 1, the second is 2...
     * @return catalog name
     * @exception SQLException if a database access error occurs
     */
	public String getCatalogName(int column) throws SQLException
	{
		// String attributes are passed through as stored, so a null catalog name is returned as
		// null. This differs from the numeric and Boolean getters, which throw on null.
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		
		// Get column metadata
		String catalogName = columnMetadata.getCatalogName();

		return catalogName;
	}

	/**
     * Return the fully qualified name of the Java class whose instances
     * are manufactured if the method ResultSet.getObject() is called to
     * retrieve a value from the column. ResultSet.getObject() may return
     * a subclass of the class returned by this method.
     *
     * @param column the first column is 1, the second is 2...
     * @return the fully qualified name of the class in the Java programming
     * language that would be used by the method ResultSet.getObject() to
     * retrieve the value in the specified column. This is the class name
     * used for custom mapping.
     * @exception SQLException if a database access error occurs
     */
	public String getColumnClassName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		
		// Get column metadata
		String columnClassName = columnMetadata.getColumnClassName();
		
		return columnClassName;
	}

	/**
     * What's the number of columns in the ResultSet?
     *
     * @return the number
     * @exception SQLException if a database access error occurs
     */
	public int getColumnCount() throws SQLException
	{
		List<ColumnMetadataType> columnMetadataLst = _rsvRSMD.getColumns();
		// This is the size of the model's column list, 0 for an empty list. No column index is
		// checked here, and it sets the upper bound used by getColumnMetadata.
		int columnMetadataLstL = columnMetadataLst.size();
		
		return columnMetadataLstL;
	}

	/**
     * What's the column's normal max width in chars?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return max column size
     * @exception SQLException if a database access error occurs
     */
	public int getColumnDisplaySize(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		
		BigInteger columnDisplaySize = columnMetadata.getColumnDisplaySize();
		// A missing value is reported as not supported rather than defaulted to 0, so callers can
		// tell an unknown size from a real zero. Every BigInteger getter in this class follows the
		// same rule.
		if(columnDisplaySize == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }

		// intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps without an
		// error. For example, 2^32 + 80 comes back as 80.
		return columnDisplaySize.intValue();
	}

	/**
     * What's the suggested column title for use in printouts and
     * displays?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return column label
     * @exception SQLException if a database access error occurs
     */
	public String getColumnLabel(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		String columnLabel = columnMetadata.getColumnLabel();

		return columnLabel;
	}

	/**
     * What's a column's name?
     *
     * @param column the first column is 1, the second is 2...
     * @return column name
     * @exception SQLException if a database access error occurs
     */
	public String getColumnName(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		String columnName = columnMetadata.getColumnName();

		return columnName;
	}

	/**
     * What's the column's SQL type?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @see <code>java.sql.Types</code>
     * @return SQL type
     * @exception SQLException if a database access error occurs
     */
	public int getColumnType(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		BigInteger columnType = columnMetadata.getColumnType();
		if(columnType == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		// The type code is returned unchecked. Nothing here confirms it is one of the
		// java.sql.Types constants.
		return columnType.intValue();
	}

	/**
     * What's the column's data source specific type name?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return type name
     * @exception SQLException if a database access error occurs
     */
	public String getColumnTypeName(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		String columnTypeName = columnMetadata.getColumnTypeName();

		return columnTypeName;
	}

	/**
     * What is column's number of decimal digits.
     *
     * @param column the first column is 1, the second is 2...
     * @return precision
     * @exception SQLException if a database access error occurs
     */
	public int getPrecision(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		BigInteger precision = columnMetadata.getPrecision();
		if(precision == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return precision.intValue();
	}

	/**
     * What is column's number of digits to right of decimal.
     *
     * @param column the first column is 1, the second is 2...
     * @return scale
     * @exception SQLException if a database access error occurs
     */
	public int getScale(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		BigInteger scale = columnMetadata.getScale();
		if(scale == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return scale.intValue();
	}

	/**
     * What's a column's table's schema?
     *
     * @param column the first column is 1, the second is 2...
     * @return schema name
     * @exception SQLException if a database access error occurs
     */
	public String getSchemaName(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		String schemaName = columnMetadata.getSchemaName();

		return schemaName;
	}

	/**
     * What's a column's table's name?
     *
     * @param column the first column is 1, the second is 2...
     * @return table name
     * @exception SQLException if a database access error occurs
     */
	public String getTableName(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		String tableName = columnMetadata.getTableName();

		return tableName;
	}

	/**
     * Is the column automatically numbered, thus read-only.
     *
     * @param column the first column is 1, the second is 2...
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isAutoIncrement(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		Boolean autoIncrement = columnMetadata.isAutoIncrement();
		// Boolean flags follow the same rule as the numeric getters: null throws rather than
		// reading as false.
		if(autoIncrement == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return autoIncrement.booleanValue();
	}

	/**
     * Does a column's case matter?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isCaseSensitive(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		Boolean caseSensitive = columnMetadata.isCaseSensitive();
		if(caseSensitive == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return caseSensitive.booleanValue();
	}

	/**
     * Is the column a cash value?
     *
     * @param column the first column is 1, the second is 2...
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isCurrency(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		Boolean isCurrency = columnMetadata.isCurrency();
		if(isCurrency == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return isCurrency.booleanValue();
	}

	/**
     * Will a write on the column definitely succeed?
     * Always <code>false</code> here.
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isDefinitelyWritable(int column) throws SQLException
	{
		// This is a fixed answer for every column. The column number is not validated, so even 0,
		// or one past the count, returns false without throwing.
		return false;
	}

	/**
     * What is the nullability of the column's values
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return the nullability values.
     * @exception SQLException if a database access error occurs
     */
	public int isNullable(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		BigInteger nullable = columnMetadata.getNullable();
		if(nullable == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		// Returned as stored with no mapping. It is not checked against the columnNoNulls,
		// columnNullable and columnNullableUnknown constants of ResultSetMetaData.
		return nullable.intValue();
	}

	/**
     * Is the column definitely not writable?
     *
     * @param column the first column is 1, the second is 2...
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isReadOnly(int column) throws SQLException
	{
		// Every column is reported read-only, matching isWritable and isDefinitelyWritable
		// returning false. As there, the column number is not validated.
		return true;
	}

	/**
     * Can the column be used in a WHERE clause?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isSearchable(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		Boolean searchable = columnMetadata.isSearchable();
		if(searchable == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return searchable.booleanValue();
	}

	/**
     * Are values in the column signed numbers?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isSigned(int column) throws SQLException
	{
		// Get column metadata
		ColumnMetadataType columnMetadata = getColumnMetadata(column);
		Boolean isSigned = columnMetadata.isSigned();
		if(isSigned == null) { throw RSVResultSetImpl.new_SQLExceptionNotSupported(); }
		
		return isSigned.booleanValue();
	}

	/**
     * Is it possible for a write on the column to succeed?
     *
     * @param column the first column is 1, the second is 2, etc.
     * @return true if so
     * @exception SQLException if a database access error occurs
     */
	public boolean isWritable(int column) throws SQLException
	{
		return false;
	}


	// //////////////////////////////////////////////////////////////////////////
	// INTERFACE Wrapper METHODS
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Returns true if this either implements the interface argument
	 * or is directly or indirectly a wrapper for an object that does.
	 * This method currently always returns <code>false</code>.
	 * 
	 * @param iface - a Class defining an interface.
	 * @return true if this implements the interface or directly or indirectly wraps
	 *             an object that does.
	 * @throws SQLException - if an error occurs while determining whether this is
	 *         a wrapper for an object with the given interface.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// Returns false even for ResultSetMetaData itself, which stays consistent with unwrap
		// never yielding an object.
		return false;
	}

	/**
	 * Returns an object that implements the given interface to allow
	 * access to non-standard methods, or standard methods not exposed
	 * by the proxy.
	 * This method currently always returns <code>null</code>.
	 * 
	 * @param iface - A Class defining an interface that the result must
	 *        implement.
	 * @return always <code>null</code>
	 * @throws SQLException - declared by the interface
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// Returns null even when iface is ResultSetMetaData, which this class implements. A caller
		// using the result without a null check will fail.
		return null;
	}


	// //////////////////////////////////////////////////////////////////////////
	// INTERNAL METHODS
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Sets the <code>ResultSetMetaData</code> information. Must be called
	 * before methods on this class are called.
	 */
	protected void setResultSetMetadata(ResultSetMetadataType rsvRSMD)
	{
		// Only the reference is kept; no copy is made here. A later call replaces the metadata
		// seen by every getter.
		_rsvRSMD = rsvRSMD;
	}

	/**
	 * Used by every other method in this class. Returns the
	 * <code>ColumnMetadataType</code> object that provides the appropriate
	 * metadata for the indicated table column.
	 * 
	 * @param column the first column is 1, the second is 2, etc.
	 * @return the <code>ColumnMetadataType</code> object that provides the
	 *         appropriate metadata for the indicated table column.
	 * @throws SQLException if the column number is not positive or exceeds
	 *         the number of columns
	 */
	private ColumnMetadataType getColumnMetadata(int column) throws SQLException
	{
		// If column number is zero or negative
		if(column <= 0) {
			// Zero also gets this "negative" message. It is rejected before the column list is
			// touched.
			String msgIndex = "RSVResultSetMetaDataImpl.negativeColumnNumber.txt";
			String msg = RB.getStringResource(msgIndex);
			throw new SQLException(msg);
		}
		
		// If the column number is greater than the number of columns in the result set
		List<ColumnMetadataType> columnMetadataLst = _rsvRSMD.getColumns();
		int columnMetadataLstL = columnMetadataLst.size();
		// With an empty column list every positive column number fails here, so no column metadata
		// can be read. getColumnCount still returns 0 without throwing.
		if(column > columnMetadataLstL) {
			String msgIndex = "RSVResultSetMetaDataImpl.invalidColumnNumber.fmt";
			String msgPattern = RB.getStringResource(msgIndex);
			// The rejected column number is inserted into the pattern as a decimal string, so
			// column 7 of a 5-column result is reported as "7".
			String msg = Message.format(msgPattern, Integer.toString(column));
			throw new SQLException(msg);
		}

		// Converts the JDBC 1-based column number to the list's 0-based index. Column 1 reads
		// element 0, and column 3 of a 3-column result reads element 2. The two checks above keep
		// the index within 0..size-1.
		ColumnMetadataType columnMetadata = columnMetadataLst.get(column - 1);

		return columnMetadata;
	}
}
