package com.ralnoro.iquery.execution2;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iquery.execution.ResultSetDecorator;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Combines a formatted and an unformatted result set into a single result set.
 * Cursor movement is applied to both; getString returns the formatted value,
 * all other getters return the unformatted value.
 */
@SASScope
public class DualResultSet extends ResultSetDecorator
{

    /**
     * @param formattedResultSet - the formatted result set
     * @param unformattedResultSet - the unformatted result set
     */
    public DualResultSet(ResultSet formattedResultSet, ResultSet unformattedResultSet)
    {

        // Methods not overridden here are handled by the decorator on the formatted result set.
        super(formattedResultSet);
        
        // Both result sets must hold the same rows in the same order, since every cursor move is
        // applied to both.
        this._formattedResultSet  = formattedResultSet;
        this._unformattedResultSet = unformattedResultSet;
    
    }

    /**
     * the formatted result set
     */
    ResultSet _formattedResultSet;

    /**
     * the unformatted result set
     */
    ResultSet _unformattedResultSet;

    public boolean next() throws SQLException {
        // Both sets are always advanced, so their cursors stay on the same row.
        return(_formattedResultSet.next() & _unformattedResultSet.next());
    } //End next(...)



    public boolean previous() throws SQLException {
        // Both sets are always moved back, so their cursors stay on the same row.
        return(_formattedResultSet.previous() & _unformattedResultSet.previous());
    } //End previous(...)


    public boolean last() throws SQLException {
        // The unformatted set is moved only if the formatted set reached a last row.
        return(_formattedResultSet.last() && _unformattedResultSet.last());
    } //End last(...)


    public boolean absolute(int row) throws SQLException {
        // Both sets are always positioned, so their cursors stay on the same row.
        return(_formattedResultSet.absolute(row) & _unformattedResultSet.absolute(row));
    } //End absolute(...)


    public void afterLast() throws SQLException {
        // Both cursors are always moved, because neither call returns a result to test.
        _formattedResultSet.afterLast();
        _unformattedResultSet.afterLast();
    } // end afterLast(...)

    public void beforeFirst() throws SQLException {
        _formattedResultSet.beforeFirst();
        _unformattedResultSet.beforeFirst();
    } // end beforeFirst(...)

    
    public void close() throws SQLException {
        // If closing the formatted set throws, the unformatted set stays open.
        _formattedResultSet.close();
        _unformattedResultSet.close();
    } // end close(...)


    public boolean first() throws SQLException {
        // The unformatted set is moved only if the formatted set has a first row.
        return(_formattedResultSet.first() && _unformattedResultSet.first());
    } //End first(...)


    public ResultSetMetaData getMetaData() throws SQLException {
        // The metadata describes the unformatted set, matching the typed getters below.
        return _unformattedResultSet.getMetaData();
    } //End getMetaData(...)


    public Array getArray(int columnIndex) throws SQLException {
        return _unformattedResultSet.getArray(columnIndex);
    } //End getArray(...)


    public Array getArray(String columnName) throws SQLException {
        return _unformattedResultSet.getArray(columnName);
    } //End getArray(...)


    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        return _unformattedResultSet.getBigDecimal(columnIndex);        
    } //End getBigDecimal(...)


    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return _unformattedResultSet.getBigDecimal(columnIndex, scale);
    } //End getBigDecimal(...)


    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        return _unformattedResultSet.getBigDecimal(columnName);
    } //End getBigDecimal(...)


    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        return _unformattedResultSet.getBigDecimal(columnName, scale);
    } //End getBigDecimal(...)


    public Blob getBlob(int columnIndex) throws SQLException {
        return _unformattedResultSet.getBlob(columnIndex);
    } //End getBlob(...)


    public Blob getBlob(String columnName) throws SQLException {
        return _unformattedResultSet.getBlob(columnName);
    } //End getBlob(...)


    public boolean getBoolean(int columnIndex) throws SQLException {
        return _unformattedResultSet.getBoolean(columnIndex);
    } //End getBoolean(...)


    public boolean getBoolean(String columnName) throws SQLException {
        return _unformattedResultSet.getBoolean(columnName);
    } //End getBoolean(...)


    public byte getByte(int columnIndex) throws SQLException {
        return _unformattedResultSet.getByte(columnIndex);
    } //End getByte(...)


    public byte getByte(String columnName) throws SQLException {
        return _unformattedResultSet.getByte(columnName);
    } //End getByte(...)


    public byte[] getBytes(int columnIndex) throws SQLException {
        return _unformattedResultSet.getBytes(columnIndex);
    } //End getBytes(...)


    public byte[] getBytes(String columnName) throws SQLException {
        return _unformattedResultSet.getBytes(columnName);
    } //End getBytes(...)


    public boolean wasNull() throws SQLException {
        // This reflects the last read from the unformatted set. getString also reads that set, so
        // wasNull stays meaningful after getString.
        return _unformattedResultSet.wasNull();
    } //End wasNull(...)


    public short getShort(int columnIndex) throws SQLException {
        return _unformattedResultSet.getShort(columnIndex);
    } //End getShort(...)


    public int getInt(int columnIndex) throws SQLException {
        return _unformattedResultSet.getInt(columnIndex);
    } //End getInt(...)


    public long getLong(int columnIndex) throws SQLException {
        return _unformattedResultSet.getLong(columnIndex);
    } //End getLong(...)


    public float getFloat(int columnIndex) throws SQLException {
        return _unformattedResultSet.getFloat(columnIndex);
    } //End getFloat(...)


    public double getDouble(int columnIndex) throws SQLException {
        return _unformattedResultSet.getDouble(columnIndex);
    } //End getDouble(...)


    public Date getDate(int columnIndex) throws SQLException {
        return _unformattedResultSet.getDate(columnIndex);
    } //End getDate(...)


    public Time getTime(int columnIndex) throws SQLException {
        return _unformattedResultSet.getTime(columnIndex);
    } //End getTime(...)


    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return _unformattedResultSet.getTimestamp(columnIndex);
    } //End getTimestamp(...)


    public short getShort(String columnName) throws SQLException {
        return _unformattedResultSet.getShort(columnName);
    } //End getShort(...)


    public int getInt(String columnName) throws SQLException {
        return _unformattedResultSet.getInt(columnName);
    } //End getInt(...)


    public long getLong(String columnName) throws SQLException {
        return _unformattedResultSet.getLong(columnName);
    } //End getLong(...)


    public float getFloat(String columnName) throws SQLException {
        return _unformattedResultSet.getFloat(columnName);
    } //End getFloat(...)


    public double getDouble(String columnName) throws SQLException {
        return _unformattedResultSet.getDouble(columnName);
    } //End getDouble(...)


    public Date getDate(String columnName) throws SQLException {
        return _unformattedResultSet.getDate(columnName);
    } //End getDate(...)


    public Time getTime(String columnName) throws SQLException {
        return _unformattedResultSet.getTime(columnName);
    } //End getTime(...)


    public Timestamp getTimestamp(String columnName) throws SQLException {
        return _unformattedResultSet.getTimestamp(columnName);
    } //End getTimestamp(...)


    public Object getObject(int columnIndex) throws SQLException {
        return _unformattedResultSet.getObject(columnIndex);
    } //End getObject(...)


    public Object getObject(String columnName) throws SQLException {
        return _unformattedResultSet.getObject(columnName);
    } //End getObject(...)


    public boolean relative(int rows) throws SQLException {
        // Unlike the other moves, the unformatted set goes first. Both sets are always moved.
        return(_unformattedResultSet.relative(rows) & _formattedResultSet.relative(rows));
    } //End relative(...)


    public Object getObject(int columnIndex, Map map) throws SQLException {
        return _unformattedResultSet.getObject(columnIndex, map);
    } //End getObject(...)


    public Clob getClob(int columnIndex) throws SQLException {
        return _unformattedResultSet.getClob(columnIndex);
    } //End getClob(...)


    public Object getObject(String columnName, Map map) throws SQLException {
        return _unformattedResultSet.getObject(columnName, map);
    } //End getObject(...)


    public Clob getClob(String columnName) throws SQLException {
        return _unformattedResultSet.getClob(columnName);
    } //End getClob(...)


    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        return _unformattedResultSet.getDate(columnIndex, cal);
    } //End getDate(...)


    public Date getDate(String columnName, Calendar cal) throws SQLException {
        return _unformattedResultSet.getDate(columnName, cal);
    } //End getDate(...)


    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        return _unformattedResultSet.getTime(columnIndex, cal);
    } //End getTime(...)


    public Time getTime(String columnName, Calendar cal) throws SQLException {
        return _unformattedResultSet.getTime(columnName, cal);
    } //End getTime(...)


    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return _unformattedResultSet.getTimestamp(columnIndex, cal);
    } //End getTimestamp(...)


    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        return _unformattedResultSet.getTimestamp(columnName, cal);
    } //End getTimestamp(...)


    public URL getURL(int columnIndex) throws SQLException {
        return _unformattedResultSet.getURL(columnIndex);
    } //End getURL(...)


    public URL getURL(String columnName) throws SQLException {
        return _unformattedResultSet.getURL(columnName);
    } //End getURL(...)


    public Ref getRef(int columnIndex) throws SQLException {
        return _unformattedResultSet.getRef(columnIndex);
    } //End getRef(...)


    public Ref getRef(String columnName) throws SQLException {
        return _unformattedResultSet.getRef(columnName);
    } //End getRef(...)


    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution.ResultSetDecorator#getString(java.lang.String)
     */
    @Override
    public String getString(String columnName) throws SQLException {
        // The value is discarded. The read makes wasNull(), which asks the unformatted set, refer
        // to this column.
        this._unformattedResultSet.getString(columnName);
        // Only getString returns the formatted value.
        String returnValue = _formattedResultSet.getString(columnName);
        
        return returnValue;
    } //End getString(...)

    
    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution.ResultSetDecorator#getString(int)
     */
    @Override
    public String getString(int columnIndex) throws SQLException {
        // The value is discarded so that wasNull() refers to this column, as in getString(String).
        this._unformattedResultSet.getString(columnIndex);
        String returnValue = _formattedResultSet.getString(columnIndex);
        return returnValue;
    }  //End getString(...)



    /**
     * <pre>
     * Move the cursor to the 'current' row.
     * </pre>
     */
    public void moveToCurrentRow() throws SQLException {
        // Applied to both sets to keep their cursors on the same row.
        this._formattedResultSet.moveToCurrentRow();
        this._unformattedResultSet.moveToCurrentRow();
    } //End moveToCurrentRow(...)



    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution.ResultSetDecorator#setFetchDirection(int)
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException {
        // Both sets get the same fetch direction so they traverse rows alike.
        this._formattedResultSet.setFetchDirection(direction);
        this._unformattedResultSet.setFetchDirection(direction);
    } // End setFetchDirection(...)


    
    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution.ResultSetDecorator#setFetchSize(int)
     */
    @Override
    public void setFetchSize(int size) throws SQLException {
        // Both sets get the same fetch size.
        this._formattedResultSet.setFetchSize(size);
        this._unformattedResultSet.setFetchSize(size);
    } // End setFetchSize(...)

    
} //End DualResultSet
