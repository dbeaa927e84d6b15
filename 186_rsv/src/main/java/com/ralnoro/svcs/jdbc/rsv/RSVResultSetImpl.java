/*
 * Adapts a remote result-set viewer to the JDBC ResultSet interface, holding one window ("view")
 * of rows at a time and serving column values from the cells of that window. Every cursor move
 * ends in the protected absolute(int, boolean), which decides whether the loaded view still covers
 * the target row, asks the viewer for the next or an absolute view when it does not, and rewrites
 * column-major views into row-major ones with convertToRowMajor. Cell reads go through getObject
 * or getDouble, which locate the cell with getCurrentRow and getColumnMetadata and record the null
 * flag for wasNull. Most typed getters convert the result of one of those two, and each by-name
 * overload first resolves the index with findColumn. Row-changing methods check open state,
 * updatability and, where a row is needed, the cursor, then call protected do* hooks that throw
 * not-supported here; the shared cursor, view and closed state are guarded by the instance monitor
 * on the synchronized methods.
 */
package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.CellType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataHeaderType;
import com.ralnoro.svcs.resultsetviewing.types.ColumnType;
import com.ralnoro.svcs.resultsetviewing.types.ObjectFactory;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.RowType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningType;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetJdbc4Support;
import com.ralnoro.text.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public
class RSVResultSetImpl extends ResultSetJdbc4Support implements ResultSet {
    /**
     * Starting fetch size, and the value setFetchSize stores when asked for 0; getFetchSize only
     * reports the field when there is no viewer.
     */
    private static final int _defaultFetchSize = 250;

    //==========================================================================
    //-- Properties
    //==========================================================================

    private Statement _sqlStmt;
    /**
     * Remote viewer behind every cursor move, row count, metadata and warning call; the
     * constructor taking a viewer sets it, while the protected constructor leaves it null until
     * setResultSetViewer is called.
     */
    private ResultSetViewerInterface _rsv;
    /**
     * Filled from the viewer's metadata by the public constructor; checkScrollable accepts only
     * the two scroll-type constants, so any other value blocks absolute, first, last, beforeFirst
     * and afterLast.
     */
    private int _resultSetType;
    /**
     * The public constructor fixes this to CONCUR_READ_ONLY, so checkUpdatable rejects every row
     * change unless setResultSetConcurrency later sets CONCUR_UPDATABLE.
     */
    private int _resultSetConcurrency;

    /**
     * Once set it is never cleared: checkOpen fails from then on, and close returns early on later
     * calls.
     */
    private boolean _closed;
    /**
     * Built eagerly by the public constructor and lazily by getMetaData otherwise, then reused.
     */
    private ResultSetMetaData _metaData;
    /**
     * One-based absolute row number of the current row, or 0 when the cursor is before the first
     * or after the last row; in that case the flags of _view tell which side it is on.
     */
    private int _cursor;
    /**
     * Window of rows last fetched from the viewer; its anchor is the one-based row number of its
     * first row, so row _cursor sits at list index _cursor minus anchor.
     */
    private ResultSetViewType _view;
    /**
     * Only stored and reported; no navigation code reads it.
     */
    private int _fetchDirection = ResultSet.FETCH_FORWARD;
    /**
     * Last accepted fetch size; when a viewer is present the same value is pushed to it as the
     * view size.
     */
    private int _fetchSize = _defaultFetchSize;
    /**
     * Set by getObject and getDouble; each getter that reads a cell ends in one of those two, so
     * this reflects the latest cell read.
     */
    private boolean _wasNull;

    //==========================================================================
    //-- Constructors
    //==========================================================================

    public
    RSVResultSetImpl(ResultSetViewerInterface rsv)
    throws SQLException {
      // The viewer must be in place before createMetaData runs, because metadata is requested from
      // it; setResultSetViewer also sends the cell content version before that first metadata
      // request.
      this();
      setResultSetViewer(rsv);
      setResultSetConcurrency(ResultSet.CONCUR_READ_ONLY);
      // Passing true makes the metadata overwrite _resultSetType, so scrollability is known as
      // soon as the object exists.
      _metaData = createMetaData(true);
    }

    /**
     * Leaves the viewer, metadata and view null and the type and concurrency at 0 until the
     * protected setters are called; getMetaData then builds metadata on first use without touching
     * the type.
     */
    protected
    RSVResultSetImpl() {
      // default
    }

    //==========================================================================
    //-- Public Instance Methods
    //==========================================================================

  public synchronized boolean
  absolute(int row)
  throws SQLException {
    checkOpen();
    checkScrollable();
    // Row 0 is refused here, although the internal absolute treats 0 as a request to park before
    // or after the rows.
    if (row == 0) {
      String msgIndex = "RSVResultSetImpl.invalidRowNumber.txt";
      String msg = RB.getStringResource(msgIndex);
      throw new SQLException(msg);
    }
    // Negative rows count back from the end inside the internal absolute; for example -1 with 100
    // rows resolves to row 100.
    boolean result = absolute(row, true);
    return result;
  }

  public synchronized void
  afterLast()
  throws SQLException {
    checkOpen();
    checkScrollable();
    // Cursor 0 with afterLast true moves the viewer past the end and reloads the view, so
    // isAfterLast can read the view's flag afterwards.
    absolute(0, true);
  }

  public synchronized void
  beforeFirst()
  throws SQLException {
    checkOpen();
    checkScrollable();
    // Same as afterLast, but the false flag parks the viewer before the first row.
    absolute(0, false);
  }

  public synchronized void
  cancelRowUpdates()
  throws SQLException {
    checkOpen();
    doCancelRowUpdates();
  }

  public synchronized void
  clearWarnings()
  throws SQLException {
    checkOpen();
    try {
      // A result set built with the protected constructor may have no viewer, in which case there
      // are no remote warnings to clear.
      if (_rsv != null) {
        _rsv.clearWarnings();
      }
    }
    catch (ResultSetViewingServiceExceptionHolder rsve) {
      // new_SQLException returns a nested SQLException unchanged when the viewer's exception
      // carries one.
      throw new_SQLException(rsve);
    }
  }

  public synchronized void
  close()
  throws SQLException {
    // Closing twice is a no-op, with no second remote call.
    if (_closed) {
      return;
    }
    try {
      // The flag is set before the remote close, so even if that close throws, the object stays
      // closed and a later close returns at once.
      _closed = true;
      if (_rsv != null) {
        _rsv.close();
      }
    }
    catch (ResultSetViewingServiceExceptionHolder rsve) {
      throw new_SQLException(rsve);
    }
  }

  public synchronized void
  deleteRow()
  throws SQLException {
    checkOpen();
    checkUpdatable();
    // Deleting needs a current row, so the cursor must sit on a row of a loaded view before the
    // hook runs.
    checkCursorOnResultSet();
    doDeleteRow();
  }

  public synchronized int
  findColumn(String columnName)
  throws SQLException {
    checkOpen();
    ResultSetMetaData sqlRSMD = getMetaData();
    int columnCount = sqlRSMD.getColumnCount();
    // Matching ignores case by lower-casing both sides with Locale.US. A null name becomes "NULL",
    // which can never equal a lower-cased name, so it always ends in the invalid-column-name
    // exception.
    String target = (columnName != null)
    ? columnName.toLowerCase(Locale.US)
    : "NULL";
    // Columns are one-based and the first match wins when names repeat; with columns ID and Name,
    // "NAME" gives 2.
    for (int i = 1; i <= columnCount; i++) {
      String name = sqlRSMD.getColumnName(i).toLowerCase(Locale.US);
      if (name.equals(target)) {
        return i;
      }
    }
    String msgIndex = "RSVResultSetImpl.invalidColumnName.fmt";
    String msgPattern = RB.getStringResource(msgIndex);
    // The message is formatted with the name as passed by the caller, not the lower-cased form.
    String msg = Message.format(msgPattern, columnName);
    throw new SQLException(msg);
  }

  public synchronized boolean
  first()
  throws SQLException {
    checkOpen();
    checkScrollable();
    // Row 1 from a fresh before-first position makes absolute fetch the first view with viewNext.
    boolean result = absolute(1, true);
    return result;
  }

  public Array
  getArray(int i)
  throws SQLException {
    // Array values are not supported, and the by-name overload fails the same way after resolving
    // the column.
    throw new_SQLExceptionNotSupported();
  }

  public Array
  getArray(String colName)
  throws SQLException {
    int columnNumber = findColumn(colName);
    Array result = getArray(columnNumber);
    return result;
  }

  public InputStream
  getAsciiStream(int columnIndex)
  throws SQLException {
    // An InputStream value is passed through unchanged; any other value is turned into text and
    // wrapped as its ASCII bytes.
    Object obj = getObject(columnIndex);
    if (obj == null) {
        return null;
    }
    InputStream is = null;
    if (obj instanceof InputStream) {
      is = (InputStream) obj;
    }
    else {
      String s = obj.toString();
      try {
        byte[] b = s.getBytes("ASCII");
        is = new ByteArrayInputStream(b);
      }
      catch (UnsupportedEncodingException uee) {
        throw new_SQLException(uee);
      }
    }
    return is;
  }

  public InputStream
  getAsciiStream(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    InputStream result = getAsciiStream(columnNumber);
    return result;
  }

  public BigDecimal
  getBigDecimal(int columnIndex)
  throws SQLException {
    // Uses scale 0, which only affects integral numbers; for those, setScale(0) on a whole value
    // is exact.
    BigDecimal bd = getBigDecimal(columnIndex, 0);
    return bd;
  }

  public BigDecimal
  getBigDecimal(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    BigDecimal result = getBigDecimal(columnNumber);
    return result;
  }

  public BigDecimal
  getBigDecimal(int columnIndex, int scale)
  throws SQLException {
    Object obj = getObject(columnIndex);
    if (obj == null) {
        return null;
    }
    BigDecimal bd = null;
    if (obj instanceof BigDecimal) {
      // A BigDecimal value is returned as is, and the scale argument is ignored.
      bd = (BigDecimal) obj;
    }
    else if (obj instanceof Double) {
      double d = ((Double) obj).doubleValue();
      // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so 0.1 gives
      // 0.1 rather than its long binary expansion; the scale is not applied on this branch.
      bd = BigDecimal.valueOf(d);
    }
    else if (obj instanceof Float) {
      double d = ((Float) obj).doubleValue();
      bd = BigDecimal.valueOf(d);
    }
    else if (obj instanceof Number) {
      long l = ((Number) obj).longValue();;
      // Other Number types are read as a long and given the requested scale, so an Integer 42 with
      // scale 2 becomes 42.00.
      bd = BigDecimal.valueOf(l).setScale(scale);
    }
    else {
      String s = obj.toString();
      try {
        // Text goes through a double parse, so "12.5" gives 12.5 and "abc" gives the
        // cannot-convert exception with the parse error as its cause.
        double d = Double.parseDouble(s);
        bd = BigDecimal.valueOf(d);
      }
      catch (NumberFormatException nfe) {
        throw new_SQLExceptionCannotConvert(nfe);
      }
    }
    return bd;
  }

  public BigDecimal
  getBigDecimal(String columnName, int scale)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    BigDecimal result = getBigDecimal(columnNumber, scale);
    return result;
  }

    public InputStream
    getBinaryStream(int columnIndex)
    throws SQLException {
      // Only byte[] values get through getBytes, so any other type fails there with cannot-convert
      // before a stream is built.
      byte[] b = getBytes(columnIndex);
      if (b == null) {
          return null;
      }
      ByteArrayInputStream is = new ByteArrayInputStream(b);
      return is;
    }

  public InputStream
  getBinaryStream(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    InputStream result = getBinaryStream(columnNumber);
    return result;
  }

  public Blob
  getBlob(int i)
  throws SQLException {
    // Blob values are passed through; every other non-null type is refused rather than converted.
    Object obj = getObject(i);
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Blob) {
      return (Blob) obj;
    }
    else {
      throw new_SQLExceptionCannotConvert(null);
    }
  }

  public Blob
  getBlob(String colName)
  throws SQLException {
    int columnNumber = findColumn(colName);
    Blob result = getBlob(columnNumber);
    return result;
  }

    public boolean
    getBoolean(int columnIndex)
    throws SQLException {
      // A null cell returns false, and getObject has already set the wasNull flag to true.
      Object obj = getObject(columnIndex);
      if (obj == null) {
          return false;
      }
      boolean b = false;;
      if (obj instanceof Boolean) {
        b = ((Boolean) obj).booleanValue();
      }
      else {
        String s = obj.toString();
        try {
          // Boolean.parseBoolean is true only for "true" in any case, so a numeric 1 read as "1"
          // gives false.
          b = Boolean.parseBoolean(s);
        }
        catch (IllegalArgumentException iae) {
          throw new_SQLExceptionCannotConvert(iae);
        }
      }
      return b;
    }

  public boolean
  getBoolean(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    boolean result = getBoolean(columnNumber);
    return result;
  }

  public byte
  getByte(int columnIndex)
  throws SQLException {
    // Narrows the long from getLong, so a value of 300 wraps to 44.
    byte b = (byte) getLong(columnIndex);
    return b;
  }

  public byte
  getByte(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    byte result = getByte(columnNumber);
    return result;
  }

  public byte[]
  getBytes(int columnIndex)
  throws SQLException {
    // Only raw byte arrays are accepted, with no conversion from text or streams.
    Object obj = getObject(columnIndex);
    if (obj == null) {
        return null;
    }
    if (obj instanceof byte[]) {
        return (byte[]) obj;
    }
    else {
        throw new_SQLExceptionCannotConvert(null);
    }
  }

  public byte[]
  getBytes(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    byte[] result = getBytes(columnNumber);
    return result;
  }

  public Reader
  getCharacterStream(int columnIndex)
  throws SQLException {
    // The reader wraps the getString text, so any value type with a text form can be read this
    // way.
    String s = getString(columnIndex);
    if (s == null) {
        return null;
    }
    StringReader r = new StringReader(s);
    return r;
  }

  public Reader
  getCharacterStream(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    Reader result = getCharacterStream(columnNumber);
    return result;
  }

  public Clob
  getClob(int i)
  throws SQLException {
    Object obj = getObject(i);
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Clob) {
      return (Clob) obj;
    }
    else {
      throw new_SQLExceptionCannotConvert(null);
    }
  }

  public Clob
  getClob(String colName)
  throws SQLException {
    int columnNumber = findColumn(colName);
    Clob result = getClob(columnNumber);
    return result;
  }

    public int
    getConcurrency()
    throws SQLException {
        // Answers without checkOpen, so it still works after close.
        return _resultSetConcurrency;
    }

  public synchronized String
  getCursorName()
  throws SQLException {
    // No cursor name is exposed, so an open result set always returns null here.
    checkOpen();
    return null;
  }

    public Date
    getDate(int columnIndex)
    throws SQLException {
        // A Date value is returned directly; any other value is read again as a number through
        // getLong and taken as epoch milliseconds.
        Object obj = getObject(columnIndex);
        if (obj == null) {
            return null;
        }
        Date d = null;
        if (obj instanceof Date) {
            d = (Date) obj;
        }
        else {
            long l = getLong(columnIndex);
            d = new Date(l);
        }
        return d;
    }

  public Date
  getDate(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    Date result = getDate(columnNumber);
    return result;
  }

    // TODO:  Snoop server for right kind of time zone offsets to apply??
    public Date
    getDate(int columnIndex, Calendar cal)
    throws SQLException {
        Date t = getDate(columnIndex);
        if (t == null) {
            return null;
        }
        // The calendar's zone offset at that instant is added to the milliseconds, so a zone at
        // UTC+2 moves the value forward by 7,200,000 ms; a null calendar returns the date
        // unchanged.
        Date d = (cal != null)
                 ? new Date(t.getTime() + cal.getTimeZone().getOffset(t.getTime()))
                 : t;
        return d;
    }

    // TODO:  Snoop server for right kind of time zone offsets to apply??
  public Date
  getDate(String columnName, Calendar cal)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    Date result = getDate(columnNumber, cal);
    return result;
  }

    public synchronized double
    getDouble(int columnIndex)
    throws SQLException {
      // Reads the cell directly instead of through getObject, so numeric reads skip building an
      // object and detect null from the cell's missing marker.
      checkOpen();
      checkCursorOnResultSet();
      ColumnMetadataHeaderType columnMetadata = getColumnMetadata(columnIndex);
      RowType row = getCurrentRow();
      RowDataType rowData = row.getRowData();
      List<CellType> cellLst = rowData.getCells();
      // getColumnMetadata has already checked that the one-based index is in range for the view's
      // columns, so the list lookup cannot go out of bounds for a well-formed row.
      int lstIndex = columnIndex -1;
      CellType cell = cellLst.get(lstIndex);
      String missing = cell.getMissing();
      if (missing != null) {
        _wasNull = true;
        // A missing cell yields 0.0 with wasNull true, as JDBC expects for a primitive getter.
        return 0.0;
      }
      _wasNull = false;
      ResultSetColumnStreamSupport streamSupport =
                 ResultSetColumnStreamSupport.getInstance();
      try {
         // Conversion failures such as non-numeric text surface as the cannot-convert SQLException
         // with the parse error as cause.
         double d = streamSupport.cellToDouble(columnMetadata, cell);
         return d;
      }
      catch (NumberFormatException nfe) {
         throw new_SQLExceptionCannotConvert(nfe);
      }
    }

  public double
  getDouble(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    double result = getDouble(columnNumber);
    return result;
  }

  public synchronized int
  getFetchDirection()
  throws SQLException {
    checkOpen();
    return _fetchDirection;
  }

  public synchronized int
  getFetchSize()
  throws SQLException {
    checkOpen();
    // With a viewer, its view size wins over _fetchSize, so this reports what the viewer actually
    // uses.
    int fetchSize = (_rsv != null)
                    ? _rsv.getViewSize().intValue()
                    : _fetchSize;
    return fetchSize;
  }

  public float
  getFloat(int columnIndex)
  throws SQLException {
    // Narrows from the double, so values beyond float range become infinity and extra precision is
    // rounded away.
    float d = (float) getDouble(columnIndex);
    return d;
  }

    @Override
  public float
  getFloat(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    float result = getFloat(columnNumber);
    return result;
  }

  public int
  getInt(int columnIndex)
  throws SQLException {
    // Goes through getLong and getDouble, so 3.9 becomes 3 and a long outside int range wraps.
    int d = (int) getLong(columnIndex);
    return d;
  }

  public int
  getInt(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    int result = getInt(columnNumber);
    return result;
  }

  public long
  getLong(int columnIndex)
  throws SQLException {
    // The cast truncates toward zero, so -2.7 becomes -2; whole numbers above 2^53 may already
    // have lost precision as doubles.
    long l = (long) getDouble(columnIndex);
    return l;
  }

  public long
  getLong(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    long result = getLong(columnNumber);
    return result;
  }

  public synchronized ResultSetMetaData
  getMetaData()
  throws SQLException {
    checkOpen();
    if (_metaData == null) {
      // False keeps the result set type as it is, so a type set through setResultSetType is not
      // overwritten by a lazy metadata build.
      _metaData = createMetaData(false);
    }
    return _metaData;
  }

    public synchronized Object
    getObject(int columnIndex)
    throws SQLException {
      checkOpen();
      checkCursorOnResultSet();
      ColumnMetadataHeaderType columnMetadata = getColumnMetadata(columnIndex);
      RowType row = getCurrentRow();
      RowDataType rowData = row.getRowData();
      List<CellType> cellLst = rowData.getCells();
      int lstIndex = columnIndex -1;
      CellType cell = cellLst.get(lstIndex);
      ResultSetColumnStreamSupport streamSupport =
                 ResultSetColumnStreamSupport.getInstance();
      // The column metadata tells cellToObject how to decode the cell, and a null result drives
      // wasNull.
      Object obj = streamSupport.cellToObject(columnMetadata, cell);
      _wasNull = (obj == null);
      return obj;
    }

    public Object
    getObject(String columnName)
    throws SQLException {
      int columnNumber = findColumn(columnName);
      Object result = getObject(columnNumber);
      return result;
    }

  public Object
  getObject(int i, Map<String, Class<?>> map)
  throws SQLException {
    // Type maps are not supported, and the by-name overload fails the same way after resolving the
    // column.
    throw new_SQLExceptionNotSupported();
  }

  public Object
  getObject(String colName, Map<String, Class<?>> map)
  throws SQLException {
    int columnNumber = findColumn(colName);
    Object result = getObject(columnNumber, map);
    return result;
  }

  public Ref
  getRef(int i)
  throws SQLException {
    // Ref values are passed through; any other non-null type is refused.
    Object obj = getObject(i);
    if (obj == null) {
      return null;
    }
    else if (obj instanceof Ref) {
      return (Ref) obj;
    }
    else {
      throw new_SQLExceptionCannotConvert(null);
    }
  }

  public Ref
  getRef(String colName)
  throws SQLException {
    int columnNumber = findColumn(colName);
    Ref result = getRef(columnNumber);
    return result;
  }

  public synchronized int
  getRow()
  throws SQLException {
    checkOpen();
    // Returns 0 both before the first row and after the last one.
    return _cursor;
  }

  public short
  getShort(int columnIndex)
  throws SQLException {
    // Narrows the long from getLong, so 70000 wraps to 4464.
    short d = (short) getLong(columnIndex);
    return d;
  }

  public short
  getShort(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    short result = getShort(columnNumber);
    return result;
  }

    @Override
    public synchronized Statement
    getStatement()
    throws SQLException {
        checkOpen();
        // Null unless setStatement was called.
        return _sqlStmt;
    }

    @Override
    public String
    getString(int columnIndex)
    throws SQLException {
        // Uses the object's toString, so a Double 1.5 gives "1.5" and a null cell gives null.
        Object obj = getObject(columnIndex);
        String str = (obj != null)
                     ? obj.toString()
                     : null;
        return str;
    }

  public String
  getString(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    String result = getString(columnNumber);
    return result;
  }

    // TODO:  Snoop server for right kind of time zone?
    public Time
    getTime(int columnIndex)
    throws SQLException {
        // Follows the same path as getDate: a Time value is returned as is, and anything else is
        // read as epoch milliseconds through getLong.
        Object obj = getObject(columnIndex);
        if (obj == null) {
            return null;
        }
        Time t = null;
        if (obj instanceof Time) {
            t = (Time) obj;
        }
        else {
            long l = getLong(columnIndex);
            t = new Time(l);
        }
        return t;
    }

    public Time
    getTime(String columnName)
    throws SQLException {
        int columnNumber = findColumn(columnName);
        Time result = getTime(columnNumber);
        return result;
    }

    // TODO:  Snoop server for right kind of time zone offsets to apply??
    public Time
    getTime(int columnIndex, Calendar cal)
    throws SQLException {
        Time tt = getTime(columnIndex);
        if (tt == null) {
            return null;
        }
        // Adds the calendar zone's offset at that instant, the same adjustment as getDate with a
        // calendar.
        Time t = (cal != null)
                 ? new Time(tt.getTime() + cal.getTimeZone().getOffset(tt.getTime()))
                 : tt;
        return t;
    }

    // TODO:  Snoop server for right kind of time zone offsets to apply??
    public Time
    getTime(String columnName, Calendar cal)
    throws SQLException {
        int columnNumber = findColumn(columnName);
        Time result = getTime(columnNumber, cal);
        return result;
    }

    // TODO:  Snoop server for right kind of time zone?
    public Timestamp
    getTimestamp(int columnIndex)
    throws SQLException {
        // A Timestamp value is passed through; Double and Float values are split into whole
        // milliseconds plus a fractional millisecond, and other types go through getLong.
        Object obj = getObject(columnIndex);
        if (obj == null) {
            return null;
        }
        Timestamp t = null;
        if (obj instanceof Timestamp) {
            t = (Timestamp) obj;
        }
        else if (obj instanceof Double) {
            Double d = (Double) obj;
            long l = d.longValue();
            t = new Timestamp(l);
            // Timestamp(long) already put the sub-second milliseconds into the nanos; the
            // fractional millisecond times 1e6 is added on top. For 1500.25, nanos become
            // 500,000,000 plus 250,000, which is 500,250,000.
            int n = t.getNanos() + (int) ((d.doubleValue() - (double) l) * 1e6);
            t.setNanos(n);
        }
        else if (obj instanceof Float) {
            Float d = (Float) obj;
            long l = d.longValue();
            t = new Timestamp(l);
            int n = t.getNanos() + (int) ((d.doubleValue() - (double) l) * 1e6);
            t.setNanos(n);
        }
        else {
            // For any other type the value is read again numerically and taken as epoch
            // milliseconds.
            long l = getLong(columnIndex);
            t = new Timestamp(l);
        }
        return t;
    }

    public Timestamp
    getTimestamp(String columnName)
    throws SQLException {
        int columnNumber = findColumn(columnName);
        Timestamp result = getTimestamp(columnNumber);
        return result;
    }

    // TODO:  Snoop server for right kind of time zone offsets to apply??
    public Timestamp
    getTimestamp(int columnIndex, Calendar cal)
    throws SQLException {
        Timestamp tt = getTimestamp(columnIndex);
        if (tt == null) {
            return null;
        }
        // Adds the calendar zone's offset at that instant, as the Date and Time overloads do.
        Timestamp t = (cal != null)
                      ? new Timestamp(tt.getTime() + cal.getTimeZone().getOffset(tt.getTime()))
                      : tt;
        return t;
    }

    // TODO:  Snoop server for right kind of time zone offsets to apply??
    public Timestamp
    getTimestamp(String columnName, Calendar cal)
    throws SQLException {
        int columnNumber = findColumn(columnName);
        Timestamp result = getTimestamp(columnNumber, cal);
        return result;
    }

    public synchronized int
    getType()
    throws SQLException {
        // Answers without checkOpen, like getConcurrency.
        return _resultSetType;
    }

    public URL
    getURL(int columnIndex)
    throws SQLException {
        // A URL value is returned as is; other values are parsed from their text, and a malformed
        // one gives cannot-convert with the parse error as cause.
        Object obj = getObject(columnIndex);
        if (obj == null) {
            return null;
        }
        URL url = null;
        if (obj instanceof URL) {
            url = (URL) obj;
        }
        else {
            String s = obj.toString();
            try {
                url = new URL(s);
            }
            catch (MalformedURLException mue) {
                throw new_SQLExceptionCannotConvert(mue);
            }
        }
        return url;
    }

  public URL
  getURL(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    URL result = getURL(columnNumber);
    return result;
  }

  public InputStream
  getUnicodeStream(int columnIndex)
  throws SQLException {
    String s = getString(columnIndex);
    if (s == null) {
        return null;
    }
    try {
      // The "Unicode" charset encodes as UTF-16 with a big-endian byte-order mark, so "A" yields
      // four bytes: the mark followed by 0x00 0x41.
      byte[] b = s.getBytes("Unicode");
      ByteArrayInputStream is = new ByteArrayInputStream(b);
      return is;
    }
    catch (UnsupportedEncodingException uee) {
      throw new_SQLExceptionCannotConvert(uee);
    }
  }

  public InputStream
  getUnicodeStream(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    InputStream result = getUnicodeStream(columnNumber);
    return result;
  }

    @Override
    public synchronized SQLWarning
    getWarnings()
    throws SQLException {
        checkOpen();
        try {
            // With no viewer, or a list with no entries, convertWarnings returns null, which means
            // no warnings.
            WarningListType warnings = (_rsv != null)
                                       ? _rsv.getWarnings()
                                       : null;
            SQLWarning sqlWarn = convertWarnings(warnings);
            return sqlWarn;
        }
        catch (ResultSetViewingServiceExceptionHolder rsve) {
            throw new_SQLException(rsve);
        }
    }

  public synchronized void
  insertRow()
  throws SQLException {
    checkOpen();
    checkUpdatable();
    // Needs no current row, since inserting works from the separate insert row.
    doInsertRow();
  }

    public synchronized boolean
    isAfterLast()
    throws SQLException {
      checkOpen();
      // Requires both a zero cursor and a view flagged after-last; with no view loaded yet this is
      // always false.
      boolean result = (_cursor == 0)
                       && (_view != null)
                       && _view.isAfterLast();
      return result;
    }

  public synchronized boolean
  isBeforeFirst()
  throws SQLException {
    checkOpen();
    // With no view yet, a zero cursor counts as before the first row, the state a fresh result set
    // starts in.
    boolean result = (_cursor == 0)
                     && ((_view == null) || _view.isBeforeFirst());
    return result;
  }

  public synchronized boolean
  isFirst()
  throws SQLException {
    checkOpen();
    // Compares only the cursor, so no remote call is made.
    boolean result = (_cursor == 1);
    return result;
  }

  public synchronized boolean
  isLast()
  throws SQLException {
    checkOpen();
    // Off the rows means not last; otherwise the total row count is asked from the viewer on each
    // call.
    if (_cursor == 0) {
      return false;
    }
    try {
      int rowCount = _rsv.getResultSetRowCount().intValue();
      boolean result = (_cursor == rowCount);
      return result;
    }
    catch (ResultSetViewingServiceExceptionHolder rsve) {
      throw new_SQLException(rsve);
    }
  }

    public synchronized boolean
    last()
    throws SQLException {
      checkOpen();
      checkScrollable();
      try {
        // An empty result reports false without moving the cursor or calling the viewer again.
        int rowCount = _rsv.getResultSetRowCount().intValue();
        if (rowCount == 0) {
          return false;
        }
        boolean result = absolute(rowCount, true);
        return result;
      }
      catch (ResultSetViewingServiceExceptionHolder rsve) {
        throw new_SQLException(rsve);
      }
    }

  public synchronized void
  moveToCurrentRow()
  throws SQLException {
    checkOpen();
    checkUpdatable();
    doMoveToCurrentRow();
  }

  public synchronized void
  moveToInsertRow()
  throws SQLException {
    checkOpen();
    checkUpdatable();
    doMoveToInsertRow();
  }

  public synchronized boolean
  next()
  throws SQLException {
    // From a fresh result set this asks for row 1, which makes absolute fetch the first view with
    // viewNext; past the last row the fetched view is flagged after-last and next returns false.
    int nextCursor = _cursor + 1;
    boolean result = absolute(nextCursor, true);
    return result;
  }

  public synchronized boolean
  previous()
  throws SQLException {
    // Before the first row there is nothing earlier, so this returns false with no remote call.
    if ((_cursor == 0)
        && ((_view == null) || _view.isBeforeFirst())) {
      return false;
    }
    int prevCursor = _cursor - 1;
    // On row 1 the target becomes 0, which parks the viewer before the first row. After the last
    // row the cursor is 0, so the target is -1, which absolute resolves to the last row through
    // the row count.
    boolean result = absolute(prevCursor, false);
    return result;
  }

  public void
  refreshRow()
  throws SQLException {
    // TODO: Implement this !
  }

  public synchronized boolean
  relative(int rows)
  throws SQLException {
    // A target at or below 0 parks before the first row; otherwise the public absolute runs with
    // its scrollability check. From row 3, relative(-5) gives -2 and lands before first, while
    // relative(0) stays on row 3 without a remote call.
    int abs = _cursor + rows;
    if (abs <= 0) {
      beforeFirst();
      return false;
    }
    else {
      boolean result = absolute(abs);
      return result;
    }
  }

  public synchronized boolean
  rowDeleted()
  throws SQLException {
    checkOpen();
    // Row changes are never detected, so this always reports false on an open result set.
    return false;
  }

  public synchronized boolean
  rowInserted()
  throws SQLException {
    checkOpen();
    return false;
  }

  public synchronized boolean
  rowUpdated()
  throws SQLException {
    checkOpen();
    return false;
  }

    public synchronized void
    setFetchDirection(int direction)
    throws SQLException {
      checkOpen();
      // The three JDBC direction constants are accepted and stored; any other value gives the
      // not-supported exception.
      switch (direction) {
        case FETCH_FORWARD:
        case FETCH_REVERSE:
        case FETCH_UNKNOWN: {
          _fetchDirection = direction;
          break;
        }
        default: {
          throw new_SQLExceptionNotSupported();
        }
      }
    }

  public synchronized void
  setFetchSize(int rows)
  throws SQLException {
    checkOpen();
    // The statement's max rows caps the fetch size, with 0 meaning no cap; with a cap of 100,
    // setFetchSize(150) is refused.
    int maxFetchSize = (_sqlStmt != null)
                       ? _sqlStmt.getMaxRows()
                       : 0;
    if ((rows < 0)
        || ((maxFetchSize > 0) && (rows > maxFetchSize))) {
      String msgIndex = "RSVResultSetImpl.invalidFetchSize.txt";
      String msg = RB.getStringResource(msgIndex);
      throw new SQLException(msg);
    }
    // Zero picks the default, so setFetchSize(0) stores 250.
    int r = (rows == 0)
            ? _defaultFetchSize
            : rows;
    _fetchSize = r;
    if (_rsv != null) {
      // The size is pushed to the viewer as its view size, which getFetchSize then reads back.
      BigInteger viewSize = BigInteger.valueOf(r);
      try {
        _rsv.setViewSize(viewSize);
      }
      catch (IllegalArgumentExceptionHolder iae) {
        throw new_SQLException(iae);
      }
    }
  }

  public void
  updateArray(int columnIndex, Array x)
  throws SQLException {
    // Each typed update below is routed to updateObject, where the checks run before the
    // doUpdateObject hook.
    updateObject(columnIndex, x);
  }

  public void
  updateArray(String columnName, Array x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateArray(columnNumber, x);
  }

  public void
  updateAsciiStream(int columnIndex, InputStream x, int length)
  throws SQLException {
    // Reads up to length bytes in a loop, because a single read may return fewer; end of stream
    // stops early and only the bytes actually read are used, so length 10 on a 6-byte stream gives
    // a 6-character string.
    byte[] b = new byte[length];
    int r = 0;
    try {
      do {
        int i = x.read(b, r, length-r);
        if (i < 0) {
          break;
        }
        r += i;
      } while (r < length);
    }
    catch (IOException ioe) {
      throw new_SQLException(ioe);
    }
    try {
        String s = new String(b, 0, r, "ASCII");
        updateString(columnIndex, s);
    }
    catch (UnsupportedEncodingException uee) {
        throw new_SQLException(uee);
    }
  }

  public void
  updateAsciiStream(String columnName, InputStream x, int length)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateAsciiStream(columnNumber, x, length);
  }

    public void
    updateBigDecimal(int columnIndex, BigDecimal x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateBigDecimal(String columnName, BigDecimal x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateBigDecimal(columnNumber, x);
  }

  public void
  updateBinaryStream(int columnIndex, InputStream x, int length)
  throws SQLException {
    // Same read loop as updateAsciiStream; a short stream is trimmed, so length 8 with 5 bytes
    // available passes a 5-byte array to updateBytes.
    byte[] b = new byte[length];
    int r = 0;
    try {
      do {
        int i = x.read(b, r, length-r);
        if (i < 0) {
           break;
        }
        r += i;
      } while (r < length);
    }
    catch (IOException ioe) {
      throw new_SQLException(ioe);
    }
    byte[] a = null;
    if (r == length) {
        a = b;
    }
    else {
        a = new byte[r];
        System.arraycopy(b, 0, a, 0, r);
    }
    updateBytes(columnIndex, a);
  }

  public void
  updateBinaryStream(String columnName, InputStream x, int length)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateBinaryStream(columnNumber, x, length);
  }

  public void
  updateBlob(int columnIndex, Blob x)
  throws SQLException {
    updateObject(columnIndex, x);
  }

  public void
  updateBlob(String columnName, Blob x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateBlob(columnNumber, x);
  }

    public void
    updateBoolean(int columnIndex, boolean x)
    throws SQLException {
        // Primitives are boxed so that every typed update shares the one object path.
        Boolean b = x;
        updateObject(columnIndex, b);
    }

  public void
  updateBoolean(String columnName, boolean x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateBoolean(columnNumber, x);
  }

    public void
    updateByte(int columnIndex, byte x)
    throws SQLException {
        Byte b = x;
        updateObject(columnIndex, b);
    }

  public void
  updateByte(String columnName, byte x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateByte(columnNumber, x);
  }

    public void
    updateBytes(int columnIndex, byte[] x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateBytes(String columnName, byte[] x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateBytes(columnNumber, x);
  }

    public void
    updateCharacterStream(int columnIndex, Reader x, int length)
    throws SQLException {
        // Reads up to length characters, stopping at end of stream, and passes only the characters
        // read to updateString.
        char[] c = new char[length];
        int r = 0;
        try {
            do {
                int i = x.read(c, r, length - r);
                if (i < 0) {
                    break;
                }
                r += i;
            } while (r < length);
            String s = new String(c, 0, r);
            updateString(columnIndex, s);
        }
        catch (IOException ioe) {
            throw new_SQLException(ioe);
        }
    }

    public void
    updateCharacterStream(String columnName, Reader reader, int length)
    throws SQLException {
        int columnNumber = findColumn(columnName);
        updateCharacterStream(columnNumber, reader, length);
    }

    public void
    updateClob(int columnIndex, Clob x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateClob(String columnName, Clob x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateClob(columnNumber, x);
  }

    public void
    updateDate(int columnIndex, Date x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateDate(String columnName, Date x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateDate(columnNumber, x);
  }

    public void
    updateDouble(int columnIndex, double x)
    throws SQLException {
        Double d = x;
        updateObject(columnIndex, d);
    }

  public void
  updateDouble(String columnName, double x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateDouble(columnNumber, x);
  }

    public void
    updateFloat(int columnIndex, float x)
    throws SQLException {
        Float f = x;
        updateObject(columnIndex, f);
    }

  public void
  updateFloat(String columnName, float x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateFloat(columnNumber, x);
  }

    public void
    updateInt(int columnIndex, int x)
    throws SQLException {
        Integer i = x;
        updateObject(columnIndex, i);
    }

  public void
  updateInt(String columnName, int x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateInt(columnNumber, x);
  }

    public void
    updateLong(int columnIndex, long x)
    throws SQLException {
        Long l = x;
        updateObject(columnIndex, l);
    }

  public void
  updateLong(String columnName, long x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateLong(columnNumber, x);
  }

  public void
  updateNull(int columnIndex)
  throws SQLException {
    // A null value is the null update; updateObject performs no type check on it.
    updateObject(columnIndex, null);
  }

  public void
  updateNull(String columnName)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateNull(columnNumber);
  }

    public void
    updateObject(int columnIndex, Object x)
    throws SQLException {
      // Scale 0 is the default when no scale is given.
      updateObject(columnIndex, x, 0);
    }

  public void
  updateObject(String columnName, Object x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateObject(columnNumber, x);
  }

  public synchronized void
  updateObject(int columnIndex, Object x, int scale)
  throws SQLException {
    checkOpen();
    checkUpdatable();
    checkCursorOnResultSet();
    // Called only to validate the column index, so a bad index fails with the
    // invalid-column-number message before the hook runs.
    getColumnMetadata(columnIndex);
    doUpdateObject(columnIndex, x, scale);
  }

  public void
  updateObject(String columnName, Object x, int scale)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateObject(columnNumber, x, scale);
  }

  public void
  updateRef(int columnIndex, Ref x)
  throws SQLException {
    updateObject(columnIndex, x);
  }

  public void
  updateRef(String columnName, Ref x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateRef(columnNumber, x);
  }

  public synchronized void
  updateRow()
  throws SQLException {
    checkOpen();
    checkUpdatable();
    checkCursorOnResultSet();
    // Needs open state, updatability and a current row before the hook runs.
    doUpdateRow();
  }

    public void
    updateShort(int columnIndex, short x)
    throws SQLException {
        Short s = x;
        updateObject(columnIndex, s);
    }

  public void
  updateShort(String columnName, short x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateShort(columnNumber, x);
  }

    public void
    updateString(int columnIndex, String x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateString(String columnName, String x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateString(columnNumber, x);
  }

    public void
    updateTime(int columnIndex, Time x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateTime(String columnName, Time x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateTime(columnNumber, x);
  }

    public void
    updateTimestamp(int columnIndex, Timestamp x)
    throws SQLException {
        updateObject(columnIndex, x);
    }

  public void
  updateTimestamp(String columnName, Timestamp x)
  throws SQLException {
    int columnNumber = findColumn(columnName);
    updateTimestamp(columnNumber, x);
  }

  public synchronized boolean
  wasNull()
  throws SQLException {
    checkOpen();
    // Reflects only the most recent cell read through getObject or getDouble.
    return _wasNull;
  }

    //==========================================================================
    //-- Protected Instance methods
    //==========================================================================

    protected void
    setStatement(Statement sqlStmt) {
        // The statement is read by getStatement and by setFetchSize to cap the fetch size.
        _sqlStmt = sqlStmt;
    }

    protected void
    setResultSetViewer(ResultSetViewerInterface rsv) {
      _rsv = rsv;
      if (_rsv != null) {
        // A system-property override replaces the library's current cell content version when
        // present.
        BigInteger ccvOverride = getCCVOverride();
        BigInteger ccv =
            (ccvOverride == null)
            ? ResultSetColumnStreamSupport.CURRENT_CELL_CONTENT_VERSION
            : ccvOverride;
        // Only a negative version skips the call, so an override of 0 is still sent to the viewer.
        if (ccv.intValue() >= 0) {
          _rsv.setCellContentVersion(ccv);
        }
      }
    }

  protected void
  setResultSetType(int resultSetType) {
    _resultSetType = resultSetType;
  }

    protected void
    setResultSetConcurrency(int resultSetConcurrency) {
      _resultSetConcurrency = resultSetConcurrency;
    }

    /**
     * Zero parks the cursor outside the rows, with afterLast choosing the side; a positive value
     * is a one-based row and a negative one counts back from the end. Returns true only when the
     * cursor lands on a row.
     */
    protected boolean
    absolute(int cursor, boolean afterLast)
    throws SQLException {
        try {
            if (cursor == 0) {
              _cursor = 0;
             if (afterLast) {
               _rsv.afterLast();
             }
             else {
               _rsv.beforeFirst();
             }
             // The reloaded view carries the before-first or after-last flag that isBeforeFirst
             // and isAfterLast read.
             _view = _rsv.getCurrentView();
             convertToRowMajor(_view);
             return false;
            }
            // Already on the target row, so no remote call is made; this check is reached only for
            // non-zero targets.
            if (_cursor == cursor) {
                return true;
            }
            // A negative row resolves as cursor plus row count plus 1: with 50 rows, -1 gives 50,
            // -50 gives 1 and -60 gives -9.
            int c = (cursor > 0)
                    ? cursor
                    : cursor + _rsv.getResultSetRowCount().intValue() + 1;
            // A resolved row at or below 0 parks before the first row instead of failing.
            if (c <= 0) {
              _cursor = 0;
              _rsv.beforeFirst();
              _view = _rsv.getCurrentView();
              convertToRowMajor(_view);
              return false;
            }
            // With no view yet both stay 0, so the window tests below can only match through the
            // first-fetch case or through viewAbsolute.
            int viewAnchor = 0;
            int viewSize = 0;
            if (_view != null) {
              viewAnchor = _view.getAnchor().intValue();
              viewSize = _view.getRowCount().intValue();
            }
            // Moving forward in sequence uses viewNext: either the first row from a fresh
            // before-first position, or the row just past the current window, such as row 501 when
            // the window has anchor 251 and 250 rows.
            if (((c == 1) && (_cursor == 0) &&((_view == null) || _view.isBeforeFirst()))
                || (c == (viewAnchor + viewSize))) {
                _view = _rsv.viewNext();
                convertToRowMajor(_view);
            }
            else if ((c < viewAnchor) || (c >= (viewAnchor + viewSize))) {
                BigInteger ca = BigInteger.valueOf(c);
                _view = _rsv.viewAbsolute(ca);
                convertToRowMajor(_view);
            }
            // A fetched view flagged before-first or after-last means the target lies beyond the
            // rows, so the cursor resets to 0; moving next past the last row ends here with false.
            if (_view.isBeforeFirst() || _view.isAfterLast()) {
                _cursor = 0;
                return false;
            }
            else {
                _cursor = c;
                return true;
            }
        }
        catch (ResultSetViewingServiceExceptionHolder rsve) {
          // Both viewer exception types are turned into SQLException, unwrapping any nested
          // SQLException.
          throw new_SQLException(rsve);
        }
        catch (IllegalArgumentExceptionHolder iae) {
          throw new_SQLException(iae);
        }
    }

  protected ResultSetMetaData
  createMetaData(boolean updateResultSetType)
  throws SQLException {
      ResultSetMetadataType rsvRSMD = getResultSetMetadata();
      RSVResultSetMetaDataImpl sqlRSMD = new RSVResultSetMetaDataImpl();
      // The viewer's metadata is wrapped so that callers see the JDBC metadata interface.
      sqlRSMD.setResultSetMetadata(rsvRSMD);
      if (updateResultSetType) {
          BigInteger i = rsvRSMD.getResultSetType();
          // Only when asked does the metadata's result set type overwrite the stored type that
          // checkScrollable reads.
          _resultSetType = i.intValue();
      }
      return sqlRSMD;
  }

  protected ResultSetMetadataType
  getResultSetMetadata()
  throws SQLException {
    try {
      // Viewer faults are mapped to SQLException so that callers only see JDBC exceptions.
      ResultSetMetadataType rsvRSMD = _rsv.getResultSetMetadata();
      return rsvRSMD;
    }
    catch (ResultSetViewingServiceExceptionHolder rsve) {
      throw new_SQLException(rsve);
    }
  }

  protected RowType
  getCurrentRow()
  throws SQLException {
      checkCursorOnResultSet();
      int viewAnchor = _view.getAnchor().intValue();
      int viewSize = _view.getRowCount().intValue();
      // The cursor must lie inside the loaded window; otherwise an unchecked IllegalStateException
      // is thrown rather than a SQLException.
      if ((_cursor < viewAnchor) || (_cursor >= (viewAnchor + viewSize))) {
         throw new IllegalStateException();
      }
      List<RowType> rowLst = _view.getRows();
      // With anchor 251 and cursor 260 the row sits at list index 9.
      int lstIndex = _cursor - viewAnchor;
      RowType row = rowLst.get(lstIndex);
      return row;
  }

  protected void
  setCursor(int cursor) {
    // Changes the cursor without any viewer call, so getCurrentRow throws unless the new value
    // lies inside the loaded view.
    _cursor = cursor;
  }

  protected int
  getCursor() {
    return _cursor;
  }
  
  protected void
  setCurrentView(ResultSetViewType view) {
    // Unlike the fetches in absolute, no row-major conversion is applied here, so getCurrentRow
    // reads whatever rows the view already holds.
    _view = view;
  }
  
  protected ResultSetViewType
  getCurrentView() {
    return _view;
  }

  protected ColumnMetadataHeaderType
  getColumnMetadata(int columnIndex)
  throws SQLException {
      // Column metadata comes from the current view, not from the cached ResultSetMetaData, so a
      // view must be loaded; callers run checkCursorOnResultSet first.
      List<ColumnMetadataHeaderType> columnMetadataLst =
                                     _view.getColumnMetadata();
      int columnMetadataLstL = columnMetadataLst.size();
      // Valid indexes run from 1 to the column count, so with 3 columns both 0 and 4 are rejected.
      if ((columnIndex <= 0) || (columnIndex > columnMetadataLstL)) {
          String msgIndex = "RSVResultSetImpl.invalidColumnNumber.txt";
          String msg = RB.getStringResource(msgIndex);
          throw new SQLException(msg);
      }
      int lstIndex = columnIndex - 1;
      ColumnMetadataHeaderType columnMetadata =
                               columnMetadataLst.get(lstIndex);
      return columnMetadata;
  }

    protected void
    checkScrollable()
    throws SQLException {
        // TYPE_FORWARD_ONLY, and any value other than the two scroll types, gets the
        // method-not-allowed exception.
        switch (_resultSetType) {
            case ResultSet.TYPE_SCROLL_INSENSITIVE:
            case ResultSet.TYPE_SCROLL_SENSITIVE: {
                break;
            }
            default : {
                String msgIndex = "RSVResultSetImpl.methodNotAllowed.txt";
                String msg = RB.getStringResource(msgIndex);
                throw new SQLException(msg);
            }
        }
    }

    protected void
    doUpdateObject(int columnIndex, Object x, int scale)
    throws SQLException {
      // The do* hooks are protected and reached only after the public method's checks; here each
      // one throws not-supported.
      throw new_SQLExceptionNotSupported();
    }

    protected void
    doUpdateRow()
    throws SQLException {
      throw new_SQLExceptionNotSupported();
    }

    protected void
    doCancelRowUpdates()
    throws SQLException {
      throw new_SQLExceptionNotSupported();
    }

  protected void
  doDeleteRow()
  throws SQLException {
    throw new_SQLExceptionNotSupported();
  }

  protected void
  doMoveToInsertRow()
  throws SQLException {
    throw new_SQLExceptionNotSupported();
  }

  protected void
  doMoveToCurrentRow()
  throws SQLException {
    throw new_SQLExceptionNotSupported();
  }

    protected void
    doInsertRow()
    throws SQLException {
        throw new_SQLExceptionNotSupported();
    }

  protected void
  checkUpdatable()
  throws SQLException {
    // Only CONCUR_UPDATABLE passes; the read-only setting from the public constructor fails here.
    if (_resultSetConcurrency != ResultSet.CONCUR_UPDATABLE) {
      String msgIndex = "RSVResultSetImpl.notUpdatable.txt";
      String msg = RB.getStringResource(msgIndex);
      throw new SQLException(msg);
    }
  }

    protected void
    checkOpen()
    throws SQLException {
      // Every synchronized public method except close starts with this check.
      if (_closed) {
        String msgIndex = "RSVResultSetImpl.notOpen.txt";
        String msg = RB.getStringResource(msgIndex);
        throw new SQLException(msg);
      }
    }

    protected void
    checkCursorOnResultSet()
    throws SQLException {
      // A current row needs both a non-zero cursor and a loaded view.
      if ((_cursor == 0) || (_view == null)) {
        String msgIndex = "RSVResultSetImpl.invalidRowPosition.txt";
        String msg = RB.getStringResource(msgIndex);
        throw new SQLException(msg);
      }
    }

    //==========================================================================
    //-- Protected Static methods
    //==========================================================================

    protected static SQLWarning
    convertWarnings(WarningListType warnings) {
        if (warnings == null) {
            return null;
        }
        List<WarningType> warningLst = warnings.getWarnings();
        // A missing or empty list maps to null, which JDBC uses for no warnings.
        if ((warningLst == null) || warningLst.isEmpty()) {
            return null;
        }
        SQLWarning sqlWarn = null;
        SQLWarning sqlWarnLast = null;
        for (WarningType warning : warningLst) {
            String msg = warning.getWarningMessage();
            int wc = warning.getWarningCode();
            // Each SQLWarning gets the server message and code, with a null SQL state.
            SQLWarning sw = new SQLWarning(msg, null, wc);
            if (sqlWarn == null) {
                sqlWarn = sw;
            }
            else {
                // Each new warning is linked after the previous tail, so [w1, w2, w3] becomes the
                // chain w1 to w2 to w3 with w1 returned.
                sqlWarnLast.setNextWarning(sw);
            }
            sqlWarnLast = sw;
        }
        return sqlWarn;
    }

    protected static SQLException
    new_SQLException(Throwable cause) {
        // The walk starts from the cause's own cause and returns the first nested SQLException
        // unchanged, so a database error reported through the viewer reaches the caller as is.
        for (Throwable t = cause.getCause();
             t != null;
             t = t.getCause()) {
            if (t instanceof SQLException) {
                return (SQLException) t;
            }
        }
        // With no nested SQLException, a message-less SQLException is returned with the original
        // exception as its cause.
        SQLException sqle = new SQLException();
        if (cause != null) {
            sqle.initCause(cause);
        }
        return sqle;
    }

  protected static SQLException
  new_SQLExceptionNotSupported() {
    String msgIndex = "RSVResultSetImpl.methodNotSupported.txt";
    String msg = RB.getStringResource(msgIndex);
    // The not-supported exception carries no cause.
    return new SQLException(msg);
  }

  protected static SQLException
  new_SQLExceptionCannotConvert(Throwable cause) {
    String msgIndex = "RSVResultSetImpl.notConvertable.txt";
    String msg = RB.getStringResource(msgIndex);
    SQLException sqle = new SQLException(msg);
    // A null cause is allowed, for refusals that have no underlying exception.
    if (cause != null) {
        sqle.initCause(cause);
    }
    return sqle;
  }

    /**
    * Converts view data delivered in column-major order into row-major order.
    */
    static void
    convertToRowMajor(ResultSetViewType resultSetView) {
        // The view is rewritten in place and then flagged row-major, so a second call returns here
        // at once.
        if (resultSetView.isRowMajor()) {
            return;
        }
        List<ColumnType> columnLst = resultSetView.getColumns();
        int columnLstL = columnLst.size();
        // Each column's cell data is one byte stream read in sequence, so the values of all rows
        // are taken from it in row order.
        ByteArrayInputStream[] isArr = new ByteArrayInputStream[columnLstL];
        for (int i = 0; i < columnLstL; i++) {
            ColumnType column = columnLst.get(i);
            byte[] cellData = column.getCellData();
            isArr[i] = new ByteArrayInputStream(cellData);
        }
        List<ColumnMetadataHeaderType> columnMetadataLst =
                resultSetView.getColumnMetadata();
        // The view's row count decides how many values are read from each column stream; 3 columns
        // with 2 rows make 6 decode calls.
        int rowLstL = resultSetView.getRowCount().intValue();
        List<RowType> rowLst = new ArrayList<RowType>(rowLstL);
        ObjectFactory objectFactory = new ObjectFactory();
        ResultSetColumnStreamSupport streamSupport =
                ResultSetColumnStreamSupport.getInstance();
        for (int i = 0; i < rowLstL; i++) {
            RowType row = objectFactory.createRowType();
            RowDataType rowData = objectFactory.createRowDataType();
            row.setRowData(rowData);
            List<CellType> cellLst = new ArrayList<CellType>(columnLstL);
            rowData.setCells(cellLst);
            for (int j = 0; j < columnLstL; j++) {
                ColumnMetadataHeaderType columnMetadata=
                        columnMetadataLst.get(j);
                int sqlType = columnMetadata.getColumnType().intValue();
                BigInteger ccv = columnMetadata.getCellContentVersion();
                ByteArrayInputStream is = isArr[j];
                Object obj = null;
                try {
                    // Decoding uses the column's SQL type and cell content version from the column
                    // metadata.
                    obj = streamSupport.unmarshallCell(sqlType, is, ccv);
                }
                catch (IOException ioe){
                    // The IOException is wrapped in an unchecked exception, which the SQLException
                    // mapping in absolute does not catch.
                    throw new RuntimeException(ioe);
                }
                // Decoded values are turned back into cells so that the getters read them the same
                // way as rows sent in row-major form.
                CellType cell = streamSupport.objectToCell(columnMetadata, obj);
                cellLst.add(cell);
            }
            rowLst.add(row);
        }
        resultSetView.setRows(rowLst);
        resultSetView.setRowMajor(Boolean.TRUE);
    }

    /**
     * Reads com.ralnoro.svcs.jdbc.rsv.cellContentVersion as an int. It returns null when the property
     * is unset, not an integer, or blocked by a security manager, so the caller falls back to the
     * current version. For example, "-1" gives -1, which suppresses setting the version, and "abc"
     * gives null.
     */
    private static BigInteger
    getCCVOverride() {
        BigInteger ccv = null;
        try {
            String key = "com.ralnoro.svcs.jdbc.rsv.cellContentVersion";
            String s = System.getProperty(key);
            if (s != null) {
                // Integer.parseInt refuses surrounding spaces, so " 5" is treated like an
                // unparsable value and gives null.
                int i = Integer.parseInt(s);
                ccv = BigInteger.valueOf(i);
            }
        }
        catch (SecurityException se) {
            // use default behavior
        }
        catch (NumberFormatException nfe) {
            // use default behavior
        }
        return ccv;
    }


  public synchronized boolean isClosed() {
    // Answers without checkOpen, so it can be called after close.
    return _closed;
  }
}
