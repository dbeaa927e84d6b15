/*
 * Presents the service's result-set metadata as JDBC ResultSetMetaData. Each per-column getter
 * resolves the 1-based column through getColumnMetadata, which range-checks it against the column
 * list, and returns one field. BigInteger and Boolean fields throw not-supported when the service
 * left them null, while strings come back as they are, null included. Writability is fixed as
 * read-only, and setResultSetMetadata must run before any getter because the metadata field starts
 * null.
 */
package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.text.Message;

import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

public class RSVResultSetMetaDataImpl implements ResultSetMetaData
{
	/**
	 * Supplied by setResultSetMetadata after construction; every getter except
	 * isDefinitelyWritable, isReadOnly and isWritable reads its column list.
	 */
	private ResultSetMetadataType _rsvRSMD;

	/**
	 * Protected, so only this package and subclasses create instances, which then need
	 * setResultSetMetadata.
	 */
	protected RSVResultSetMetaDataImpl()
	{
	}
	
	public String getCatalogName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String catalogName = columnMetadata.getCatalogName();
		return catalogName;
	}

	public String getColumnClassName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String columnClassName = columnMetadata.getColumnClassName();
		return columnClassName;
	}

	public int getColumnCount() throws SQLException
	{
		// The count is the size of the service column list; no column number is involved, so no
		// range check runs.
		List<ColumnMetadataType> columnMetadataLst = _rsvRSMD.getColumns();
		int columnMetadataLstL = columnMetadataLst.size();
		return columnMetadataLstL;
	}

	public int getColumnDisplaySize(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		BigInteger columnDisplaySize = columnMetadata.getColumnDisplaySize();
		if (columnDisplaySize == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		// BigInteger.intValue keeps only the low 32 bits, so a value beyond the int range comes
		// back wrapped rather than as an error; the other BigInteger getters share this.
		return columnDisplaySize.intValue();
	}

	public String getColumnLabel(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String columnLabel = columnMetadata.getColumnLabel();
		return columnLabel;
		
	}

	public String getColumnName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String columnName = columnMetadata.getColumnName();
		return columnName;
	}

	public int getColumnType(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		BigInteger columnType = columnMetadata.getColumnType();
		if (columnType == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return columnType.intValue();
	}

	public String getColumnTypeName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String columnTypeName = columnMetadata.getColumnTypeName();
		return columnTypeName;
	}

	public int getPrecision(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		BigInteger precision = columnMetadata.getPrecision();
		if (precision == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return precision.intValue();
	}

	public int getScale(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		BigInteger scale = columnMetadata.getScale();
		if (scale == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return scale.intValue();
	}

	public String getSchemaName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String schemaName = columnMetadata.getSchemaName();
		return schemaName;
	}

	public String getTableName(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		String tableName = columnMetadata.getTableName();
		return tableName;
	}

	public boolean isAutoIncrement(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		Boolean autoIncrement = columnMetadata.isAutoIncrement();
		if (autoIncrement == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		// Unboxed after the null check, so a missing flag surfaces as not-supported instead of a
		// NullPointerException.
		return autoIncrement;
	}

	public boolean isCaseSensitive(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		Boolean caseSensitive = columnMetadata.isCaseSensitive();
		if (caseSensitive == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return caseSensitive;
	}

	public boolean isCurrency(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		Boolean currency = columnMetadata.isCurrency();
		if (currency == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return currency;
	}

	public boolean isDefinitelyWritable(int column) throws SQLException
	{
		// The column number is not checked, so out-of-range columns such as 0 still return false
		// instead of throwing as the other getters do; isReadOnly and isWritable behave the same
		// way.
		return false;	// Always column is not writable
	}

	public int isNullable(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		BigInteger nullable = columnMetadata.getNullable();
		if (nullable == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		// The service value is passed through as is, with no mapping onto the ResultSetMetaData
		// nullability constants.
		return nullable.intValue();
	}

	public boolean isReadOnly(int column) throws SQLException
	{
		return true;	// Always column is read-only
	}

	public boolean isSearchable(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		Boolean searchable = columnMetadata.isSearchable();
		if (searchable == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return searchable;
	}

	public boolean isSigned(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata = getColumnMetadata(column);

		Boolean signed = columnMetadata.isSigned();
		if (signed == null)
			throw RSVResultSetImpl.new_SQLExceptionNotSupported();
		return signed;
	}

	public boolean isWritable(int column) throws SQLException
	{
		return false;	// Always column is not writable
	}

	protected void setResultSetMetadata(ResultSetMetadataType rsvRSMD)
	{
		// Only the reference is stored, so later changes to the service object show in later
		// answers.
		_rsvRSMD = rsvRSMD;
	}

	private ColumnMetadataType getColumnMetadata(int column) throws SQLException
	{
		ColumnMetadataType columnMetadata;
		
		// Zero and negative numbers both take the fixed negativeColumnNumber message, so column 0
		// is reported this way too.
		if (column <= 0)
		{
			// Bad column number
			{
				final String msgIndex = "RSVResultSetMetaDataImpl.negativeColumnNumber.txt";
				final String msg = RB.getStringResource(msgIndex);
				throw new SQLException(msg);
			}
		}

		List<ColumnMetadataType> columnMetadataLst = _rsvRSMD.getColumns();
		int columnMetadataLstL = columnMetadataLst.size();
		// With three columns, column 3 passes and column 4 fails here, its number formatted into
		// the invalidColumnNumber message.
		if (column > columnMetadataLstL)
		{
			// Bad column number
			String msgIndex = "RSVResultSetMetaDataImpl.invalidColumnNumber.fmt";
			String msgPattern = RB.getStringResource(msgIndex);
			String msg = Message.format(msgPattern, Integer.toString(column));
			throw new SQLException(msg);
		}

		// JDBC columns are 1-based and the list is 0-based, so column 3 reads element 2.
		columnMetadata = columnMetadataLst.get(column - 1);
		return columnMetadata;
	}
}
