package com.ralnoro.svcs.resultsetviewing.cache;

import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.impl.ResultSetViewingSession;
import com.ralnoro.svcs.resultsetviewing.types.ColumnMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetColumnStreamSupport;
import com.ralnoro.svcs.resultsetviewing.util.ResultSetJdbc4Support;
import com.ralnoro.text.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.UnsupportedCharsetException;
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
import java.sql.Types;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * An implementation of the DataAccessObject pattern used to retrieve/persist
 * the contents of a JDBC result set in a cache file.  This implementation
 * is multi-threaded.  When constructed, it immediately begins populating
 * the cache file with rows returned by the result set.  The constructor
 * returns once this has been started and a new thread is now running to write
 * the rows to the cache.  However all of the rows in the result set may not
 * have been written to the cache yet.
 * <P>
 * When all the rows have been written to the cache, an instance of 
 * <CODE>ResultSetCacheEvent</CODE> will be used to notify the listener that
 * the cache write operation has completed.
 */
public class ResultSetCacheFileDAO
extends ResultSetJdbc4Support implements ResultSet
{
	/**
	 * The constructor.  This constructor returns before the result set has
	 * been fully cached.  When all the rows from the JDBC result set have been
	 * written to the cache, an instance of <CODE>ResultSetCacheEvent</CODE> 
	 * will be used to notify the listener that the cache write operation has 
	 * completed.
	 * <p>
	 * @param sqlRS  The JDBC result set whose rows will be written to the 
	 *               cache.
	 * @param rsCacheFile  The file where this is to be cached.
	 * @param listener  An object implementing the 
	 *                  <CODE>ResultSetCacheListenerInterface</CODE> that 
	 *                  listens for cache events.
	 * @throws ResultSetViewingServiceExceptionHolder  If the cache initialization 
	 * fails.
	 */
	public ResultSetCacheFileDAO(ResultSet sqlRS, File rsCacheFile,
	                             ResultSetCacheListenerInterface listener)
	throws ResultSetViewingServiceExceptionHolder
	{
		_sqlRS = sqlRS;
		_rsCacheFile = rsCacheFile;
		_listener = listener;
		// The identity hash gives each instance its own tag for log lines and the writer thread
		// name.
		int hc = System.identityHashCode(this);
		_daoTag = ResultSetViewingSession.createTag("RSD", hc);
		_streamSupport =
			ResultSetColumnStreamSupport.getInstance();

		_logger.debug(_daoTag + ": initializing result set DAO for " +
		              listener.toString());

		//initial capacity; grown by cacheRowIndex as rows are written
		_rsCacheRowIndex = new long[32];
		// Metadata comes first because the writer needs the column count and types. A metadata
		// failure is stored, not thrown, so the constructor still opens the file and the writer
		// reports the error.
		initMetaData();
		// One read/write handle is shared by the writer and every reader, each positioning it with
		// seek.
		cacheOpen("rw");
		try
		{
			cacheHeader();
		}
		catch (ResultSetViewingServiceExceptionHolder ex)
		{
			cacheClose();
			throw ex;
		}
		Writer writer = new Writer();
		String writerThreadName = getClass().getName() + " - " + _daoTag;
		// The writer starts only after the header is written and _rsCacheWritePos points past it,
		// because appends begin at that position.
		Thread writerThread = new Thread(writer,writerThreadName);
		writerThread.start();
	}

	private static final byte[] _cacheFileEye =
	{
		0x53,0x41,0x53,0x52,0x53,0x56,0x53,0x46 //SASRSVSF
	};

	private static final Logger _logger =
		Logger.getLogger(ResultSetCacheFileDAO.class);
	private ResultSet _sqlRS;
	private File _rsCacheFile;
	private ResultSetCacheListenerInterface _listener;
	private String _daoTag;
	private MetaData _metaData;
	private SQLException _metaDataException;
	private ResultSetColumnStreamSupport _streamSupport;
	/**
	 * Also the monitor guarding the cursor, row count, row index, write position and closed flag
	 * across the writer and reader threads.
	 */
	private RandomAccessFile _rsCache;
	/**
	 * 0 before first, 1..count on a row, count+1 after last.
	 */
	private int _rsCacheCursor;
	private int _rsCacheRowCount;
	/**
	 * Offset where the next record will be written; -1 once writing has ended, which waiters treat
	 * as done.
	 */
	private long _rsCacheWritePos;
	/**
	 * Record start offsets; entry row-1 holds where that row begins.
	 */
	private long[] _rsCacheRowIndex;
	/**
	 * Set only by the writer on failure; from then on every wait throws.
	 */
	private Throwable _rsCacheError;
	private boolean _rsCacheClosed;
	/**
	 * Decoded cells of the row under the cursor; null when the cursor is not on a row.
	 */
	private Object[] _currentRow;
	private boolean _wasNull;

	/**
	 * Inner class that will read rows from the source JDBC result set
	 * and write them to the cache file.
	 */
	private class Writer
	implements Runnable
	{
		/**
		 * Runs on its own thread and calls the listener exactly once, from this thread, with
		 * either the completion event or the failure.
		 */
		public void run()
		{
			ResultSetCacheEvent event;
			try
			{
				_logger.debug(_daoTag +
				              ": starting to write rows to result set dao");
				cacheResultSet();
				_logger.debug(_daoTag +
				              ": done writing rows to result set dao");
				event = new ResultSetCacheEvent(_sqlRS);
				// If close() stopped writing early, cacheResultSet returns normally and the
				// completion event is still sent.
				_listener.handleResultSetCacheEvent(event);
			}
			catch (ResultSetViewingServiceExceptionHolder ex)
			{
				_logger.debug(_daoTag +
				              ": failed writing rows to result set dao",
				              ex);
				event = new ResultSetCacheEvent(_sqlRS,ex);
				_listener.handleResultSetCacheEvent(event);
			}
		}
	}

	/**
	 * Wrapper class around the data model used to represent
	 * result set metadata.  Allows this implementation to masquerade
	 * as though it supported the <CODE>ResultSetMetaData</CODE> interface.
	 */
	private static class MetaData
	implements ResultSetMetaData
	{
		private ResultSetMetadataType _rsMetadata;

		private MetaData(ResultSetMetadataType rsMetadata)
		{
			_rsMetadata = rsMetadata;
		}

		public String getCatalogName(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getCatalogName();
			return retval;
		}

		public String getColumnClassName(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getColumnClassName();
			return retval;
		}

		public int getColumnCount()
		throws SQLException
		{
			List<ColumnMetadataType> columnLst = _rsMetadata.getColumns();
			int columnLstL = columnLst.size();
			return columnLstL;
		}

		public int getColumnDisplaySize(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			BigInteger retvalBI = columnMetadata.getColumnDisplaySize();
			// intValue keeps only the low 32 bits of the BigInteger.
			int retval = retvalBI.intValue();
			return retval;
		}

		public String getColumnLabel(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getColumnLabel();
			return retval;
		}

		public String getColumnName(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getColumnName();
			return retval;
		}

		public int getColumnType(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			BigInteger retvalBI = columnMetadata.getColumnType();
			int retval = retvalBI.intValue();
			return retval;
		}

		public String getColumnTypeName(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getColumnTypeName();
			return retval;
		}

		public int getPrecision(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			BigInteger retvalBI = columnMetadata.getPrecision();
			int retval = retvalBI.intValue();
			return retval;
		}

		public int getScale(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			BigInteger retvalBI = columnMetadata.getScale();
			int retval = retvalBI.intValue();
			return retval;
		}

		public String getSchemaName(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getSchemaName();
			return retval;
		}

		public String getTableName(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			String retval = columnMetadata.getTableName();
			return retval;
		}

		public boolean isAutoIncrement(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			Boolean retvalB = columnMetadata.isAutoIncrement();
			boolean retval = retvalB.booleanValue();
			return retval;
		}

		public boolean isCaseSensitive(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			Boolean retvalB = columnMetadata.isCaseSensitive();
			boolean retval = retvalB.booleanValue();
			return retval;
		}

		public boolean isCurrency(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			Boolean retvalB = columnMetadata.isCurrency();
			boolean retval = retvalB.booleanValue();
			return retval;
		}

		public boolean isDefinitelyWritable(int column)
		throws SQLException
		{
			return false;
		}

		public int isNullable(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			BigInteger retvalBI = columnMetadata.getNullable();
			int retval = retvalBI.intValue();
			return retval;
		}

		/**
		 * The cache is a read-only snapshot, so columns are always read-only and never writable.
		 */
		public boolean isReadOnly(int column)
		throws SQLException
		{
			return true;
		}

		public boolean isSearchable(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			Boolean retvalB = columnMetadata.isSearchable();
			boolean retval = retvalB.booleanValue();
			return retval;
		}

		public boolean isSigned(int column)
		throws SQLException
		{
			ColumnMetadataType columnMetadata = getColumnMetadata(column);
			Boolean retvalB = columnMetadata.isSigned();
			boolean retval = retvalB.booleanValue();
			return retval;
		}

		public boolean isWritable(int column)
		throws SQLException
		{
			return false;
		}

		public <T> T unwrap(Class<T> iface)
		throws SQLException
		{
			if (iface.isInstance(this))
			{
				return iface.cast(this);
			}
			throw new SQLException("The metadata" + " is not a wrapper for " + iface.getName());
		}

		public boolean isWrapperFor(Class<?> iface)
		{
			return iface.isInstance(this);
		}

		private ColumnMetadataType getColumnMetadata(int column)
		{
			List<ColumnMetadataType> columnLst =
				_rsMetadata.getColumns();
			// JDBC columns are 1-based, so column 1 maps to list index 0. An out-of-range column
			// makes List.get throw IndexOutOfBoundsException rather than SQLException.
			int columnIndex = column - 1;
			ColumnMetadataType retval = columnLst.get(columnIndex);
			return retval;
		}
	}

	/*
	 * Construct and initialize the metadata wrapper object.
	 */
	private void initMetaData()
	throws ResultSetViewingServiceExceptionHolder
	{
		try
		{
			ResultSetMetadataType rsMetadata =
				ResultSetViewingSession.createResultSetMetadata(_sqlRS);
			_metaData = new MetaData(rsMetadata);
		}
		catch (ResultSetViewingServiceExceptionHolder rsve)
		{
			// Walks the cause chain for the first SQLException so getMetaData can rethrow the
			// driver's own error. If there is none, the holder is wrapped in a plain SQLException.
			Throwable t = rsve.getCause();
			while (t != null)
			{
				if (t instanceof SQLException)
				{
					_metaDataException = (SQLException) t;
					break;
				}
				t = t.getCause();
			}

			if (_metaDataException == null)
			{
				_metaDataException = new SQLException();
				_metaDataException.initCause(rsve);
			}
		}
	}

	/*
	 * Open the cache file for read/write access.
	 * Write operations are used when the cache file is initially
	 * being written to with rows from the source JDBC result set.
	 * Read access is used when rows are extracted from the cache file
	 * to fullfill JDBC result set API methods.
	 */
	private void cacheOpen(String mode)
	throws ResultSetViewingServiceExceptionHolder
	{
		try
		{
			_rsCache = new RandomAccessFile(_rsCacheFile,mode);
		}
		catch (IOException ioe)
		{
			throw ResultSetViewingSession.newResultSetViewingServiceException(ioe);
		}
	}

	/*
	 * Write the header information used to detect that the cache file
	 * is in fact a result set cache file.
	 */
	private void cacheHeader()
	throws ResultSetViewingServiceExceptionHolder
	{
		try
		{
			_rsCache.write(_cacheFileEye);
			_rsCache.writeInt(4);
			_rsCache.writeInt(0);
			// The header is 16 bytes (eight identifying bytes and two ints), so the first record
			// starts at offset 16.
			_rsCacheWritePos = _rsCache.getFilePointer();
		}
		catch (IOException ioe)
		{
			_logger.error(_daoTag + ": failure writing cache header",ioe);
			throw ResultSetViewingSession.newResultSetViewingServiceException(ioe);
		}
	}

	/*
	 * Read the contents of the source JDBC result set and write each
	 * row of data to the cache file.
	 */
	private void cacheResultSet()
	throws ResultSetViewingServiceExceptionHolder
	{
		try
		{
			String className = _sqlRS.getClass().getName();
			boolean sasDriver = className.startsWith("com.ralnoro.iom");
			// Throws the stored exception if metadata could not be built; the catch below then
			// turns that into a failed cache.
			ResultSetMetaData metaData = getMetaData();
			int columnCount = metaData.getColumnCount();
			int dataArrL = columnCount + 1;
			// Slot 0 holds the length prefix and slots 1..columnCount hold the cells, so a record
			// is written by looping over the array in order. The slots are overwritten for each
			// row.
			byte[][] dataArr = new byte[dataArrL][];

			// for speed
			int[] sqlTypeArr = new int[dataArrL];
			// Column types are looked up once instead of per row. Index 0 is left unused so JDBC
			// column numbers index the array directly.
			for (int i=1; i<=columnCount; i++)
			{
				sqlTypeArr[i] = metaData.getColumnType(i);
			}

			while (_sqlRS.next())
			{
				// Record layout: a 4-byte int holding the whole record length, prefix included,
				// then each column's marshalled bytes in column order. Example: cells of 5 and 7
				// bytes give a recordSize of 16.
				int recordSize = 4; //starting with the size of ds.writeInt(recordSize) performed later
				for (int i=1; i<=columnCount; i++)
				{
					int sqlType = sqlTypeArr[i];
					Object cell;
					// For drivers whose result set class lies under com.ralnoro.iom, date, time and
					// timestamp columns are fetched with getDouble. They are cached as a Double
					// rather than as the driver's object.
					if (sasDriver &&
					    (sqlType == Types.DATE  ||
					     sqlType == Types.TIME  ||
					     sqlType == Types.TIMESTAMP))
					{
						cell = Double.valueOf(_sqlRS.getDouble(i));
					}
					else
					{
						cell = _sqlRS.getObject(i);
					}
					dataArr[i] = marshalCell(cell,sqlType);
					recordSize += dataArr[i].length;
				}
				// Exactly four bytes: the int length prefix.
				ByteArrayOutputStream os = new ByteArrayOutputStream(4);
				DataOutputStream ds = new DataOutputStream(os);
				ds.writeInt(recordSize);
				dataArr[0] = os.toByteArray();

				// All file writes and the shared counters change under the _rsCache monitor, the
				// same one readers hold while they seek and read. A reader therefore never sees a
				// half-written record, and the row count and index entry appear together.
				synchronized(_rsCache)
				{
					// close() may have run on another thread and deleted the file. Stop without
					// writing and fall through to mark writing finished.
					if (_rsCacheClosed)
						break;

					long filePointer = _rsCache.getFilePointer();
					// Readers move the shared file pointer to earlier records between writes, so
					// the writer must seek back to the end of the last record before appending.
					if (filePointer != _rsCacheWritePos)
					{
						_rsCache.seek(_rsCacheWritePos);
					}
					for (int i=0; i<dataArrL; i++)
					{
						_rsCache.write(dataArr[i]);
					}
					_rsCacheRowCount += 1;
					// The count is bumped first so the entry lands at index count-1; the position
					// stored is where this record begins, taken before _rsCacheWritePos moves past
					// it.
					cacheRowIndex(_rsCacheRowCount,_rsCacheWritePos);
					_rsCacheWritePos = _rsCache.getFilePointer();
					// Wakes readers blocked in waitUntilDoneWriting so they can recheck the row
					// count.
					_rsCache.notifyAll();
				}
			}
			synchronized(_rsCache)
			{
				// -1 marks writing as finished. waitUntilDoneWriting stops waiting on it, and the
				// row count does not change after this.
				_rsCacheWritePos = -1;
				_rsCache.notifyAll();
			}
		}
		catch (Throwable t)
		{
			synchronized(_rsCache)
			{
				_rsCache.notifyAll();
				// A failure after close() is swallowed, since the file was closed under the
				// writer. A failure on an open cache is recorded, closes and deletes the file, and
				// is rethrown so Writer reports it to the listener.
				if (!_rsCacheClosed)
				{
					_rsCacheError = t;
					cacheClose();
					throw ResultSetViewingSession.newResultSetViewingServiceException(t);
				}
				_rsCacheWritePos = -1;
			}
		}
	}

	/*
	 * As rows of data are written to the cache file, record the file position
	 * where they begin.  This way when there is a read request to extract data
	 * from the cache, the cache file can be positioned to the correct row.
	 */
	private void cacheRowIndex(int row, long pos)
	{
		int rsCacheRowIndexL = _rsCacheRowIndex.length;
		int rowIndex = row - 1;
		// Rows arrive one at a time, so when growth is needed rowIndex equals the old length and
		// doubling leaves room. Example: length 32 and row 33 give rowIndex 32 and a new length of
		// 64.
		if (rsCacheRowIndexL <= rowIndex)
		{
			// expand
			int doubled = (rsCacheRowIndexL > (Integer.MAX_VALUE >>1)) ?
			              Integer.MAX_VALUE : _rsCacheRowIndex.length * 2;
			int newLength = Math.max(rowIndex,doubled);
			long[] temp = _rsCacheRowIndex;
			_rsCacheRowIndex = new long[newLength];
			System.arraycopy(temp,0,_rsCacheRowIndex,0,rsCacheRowIndexL);
		}
		//store the file position where this record begins
		_rsCacheRowIndex[rowIndex] = pos;
	}

	/**
	 * Callers hold the _rsCache monitor, since the writer tests _rsCacheClosed under it.
	 */
	private void cacheClose()
	{
		try
		{
			// Repeated calls do nothing. The flag is set only after close and delete succeed, so
			// an IOException leaves it false and a later call tries again.
			if (!_rsCacheClosed)
			{
				_logger.debug(_daoTag + ": closing result set cache file DAO");
				_rsCache.close();
				// Closing also deletes the cache file.
				_rsCacheFile.delete();
				_rsCacheClosed = true;
			}
		}
		catch (IOException e)
		{
			_logger.warn(_daoTag + ": exception thrown while closing cache file",e);
		}
	}

	/*
	 * Marshall the result set cell to bytes, preparing it for 
	 * writing to the cache file.
	 */
	private byte[] marshalCell(Object cell, int sqlType)
	throws SQLException
	{
		// The estimate only presizes the buffer; the stream grows if the cell needs more.
		int cellSize = _streamSupport.estimateSizeOfMarshalledCell(sqlType,cell);
		ByteArrayOutputStream os = new ByteArrayOutputStream(cellSize);
		try
		{
			_streamSupport.marshallCell(sqlType,cell,os);
		}
		catch (IOException ioe)
		{
			_logger.warn(_daoTag + ": marshalling error",ioe);
			String msg = ioe.getMessage();
			// Marshalling failures surface as a SQLException with the IOException as cause. In the
			// writer this fails the whole cache.
			SQLException sqle = new SQLException(msg);
			sqle.initCause(ioe);
			throw sqle;
		}
		byte[] arr = os.toByteArray();
		return arr;
	}

	private boolean moveCursorRelative(int rows)
	throws SQLException
	{
		boolean retval;
		synchronized(_rsCache)
		{
			// The monitor spans reading the cursor and moving it, so two concurrent relative moves
			// cannot both start from the same row. moveCursorAbsolute re-enters the same monitor.
			int row = _rsCacheCursor + rows;
			retval = moveCursorAbsolute(row);
		}
		return retval;
	}

	/* 
	 * Position the cache file at the given absolute row position
	 * and unmarshall the data contained in that record's bytes.
	 */
	private boolean moveCursorAbsolute(int row)
	throws SQLException
	{
		synchronized(_rsCache)
		{
			if (row <= 0)
			{
				// Zero and negative rows mean before first, and no waiting is needed.
				_currentRow = null;
				_rsCacheCursor = 0;
				return false;
			}

			// Lets the writer reach row+1 rows unless it has already ended or failed, before the
			// row is checked against the count.
			waitUntilDoneWriting(row < Integer.MAX_VALUE ? row + 1 : row);

			if (row > _rsCacheRowCount)
			{
				// Past the last cached row: the cursor sits at count+1, the after-last position
				// that isAfterLast tests.
				_currentRow = null;
				_rsCacheCursor = _rsCacheRowCount + 1;
				return false;
			}

			try
			{
				int rowIndex = row - 1;
				_rsCache.seek(_rsCacheRowIndex[rowIndex]);
				int recordSize = _rsCache.readInt();
				// The stored length counts its own 4-byte prefix, which readInt has already
				// consumed. Example: recordSize 16 leaves 12 bytes of cell data.
				byte[] record = new byte[recordSize - 4];
				_rsCache.readFully(record);
				ByteArrayInputStream is = new ByteArrayInputStream(record);
				DataInputStream ds = new DataInputStream(is);
				ResultSetMetaData metaData = getMetaData();
				int columnCount = metaData.getColumnCount();
				Object[] currentRow = new Object[columnCount];

				ResultSetColumnStreamSupport streamSupport =
					ResultSetColumnStreamSupport.getInstance();
				// Cells are read back in the column order and with the same column type codes used
				// when they were written.
				for (int i=1; i<=columnCount; i++)
				{
					int type = metaData.getColumnType(i);
					currentRow[i-1] =
						streamSupport.unmarshallCell(type,ds);
				}
				// The cursor moves only after the whole record is decoded; an IOException leaves
				// it at the previous row.
				_currentRow = currentRow;
				_rsCacheCursor = row;
				return true;
			}
			catch (IOException ioe)
			{
				_logger.warn(_daoTag + ": unmarshalling error",ioe);
				String msg = ioe.getMessage();
				SQLException sqle = new SQLException(msg);
				sqle.initCause(ioe);
				throw sqle;
			}
		}
	}

	private Object getCell(int column, int type)
	throws SQLException
	{
		Object retval;
		synchronized(_rsCache)
		{
			// Throws when there is no current row: before first, after last, or never positioned.
			if (_currentRow == null)
			{
				String key = "ResultSetCacheFileDAO.invalidRow.txt";
				String msg = RB.getStringResource("ResultSetCacheFileDAO.invalidRow.txt");
				SQLException sqle = new SQLException(msg);
				_logger.warn(msg,sqle);
				throw sqle;
			}

			int columnIndex = column - 1;
			if (columnIndex < 0 || columnIndex >= _currentRow.length)
			{
				String key = "ResultSetCacheFileDAO.invalidColumn.fmt";
				String msgPattern = RB.getStringResource("ResultSetCacheFileDAO.invalidColumn.fmt");
				String msg = Message.format(msgPattern,Integer.toString(column));
				SQLException sqle = new SQLException(msg);
				_logger.warn(msg,sqle);
				throw sqle;
			}

			retval = _currentRow[columnIndex];
			// Recorded on every read so wasNull reflects the most recent getter.
			_wasNull = retval == null;
		}
		return retval;
	}

	private SQLException newNotSupportedSQLException()
	{
		String msgKey = "ResultSetCacheFileDAO.notSupported.txt";
		String msg = RB.getStringResource("ResultSetCacheFileDAO.notSupported.txt");
		SQLException sqle = new SQLException(msg);
		_logger.warn(msg,sqle);
		return sqle;
	}

	/*
	 * Blocks until at least the given number of rows has been written,
	 * writing has finished, or writing has failed.
	 */
	private void waitUntilDoneWriting(int row)
	throws SQLException
	{
		InterruptedException ie = null;
		// close() during a wait also ends it: the writer sees _rsCacheClosed, sets
		// _rsCacheWritePos to -1 and notifies.
		while ( (_rsCacheWritePos >= 0) &&
		        (_rsCacheError == null) &&
		        (_rsCacheRowCount < row) )
		{
			try
			{
				// wait() needs the _rsCache monitor, so every caller must already hold it. Waiting
				// releases the monitor, which lets the writer append.
				_rsCache.wait();
			}
			catch (InterruptedException e)
			{
				// An interrupt is recorded and the wait goes on until an exit condition holds. It
				// is reported afterwards as a SQLException.
				ie = e;
			}
		}
		// A writer error takes precedence over an interrupt and fails every later wait.
		if (_rsCacheError != null)
		{
			String msg = _rsCacheError.getMessage();
			SQLException sqle = new SQLException(msg);
			sqle.initCause(_rsCacheError);
			throw sqle;
		}
		if (ie != null)
		{
			String msg = ie.getMessage();
			SQLException sqle = new SQLException(msg);
			sqle.initCause(ie);
			throw sqle;
		}
	}

	/* JDBC ResultSet methods */

	/**
	 * @see java.sql.ResultSet#absolute
	 */
	public boolean absolute(int row)
	throws SQLException
	{
		if (row < 0)
		{
			synchronized(_rsCache)
			{
				waitUntilDoneWriting(Integer.MAX_VALUE);
				// Negative rows count back from the end, so the total must be known first.
				// Example: with 10 rows, -1 gives 10, -3 gives 8 and -11 gives 0 (before first).
				row += _rsCacheRowCount + 1;	
			}
		}
		boolean retval = moveCursorAbsolute(row);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#afterLast
	 */
	public void afterLast()
	throws SQLException
	{
		absolute(Integer.MAX_VALUE);
	}

	/**
	 * @see java.sql.ResultSet#beforeFirst
	 */
	public void beforeFirst()
	throws SQLException
	{
		absolute(0);
	}

	/**
	 *
	 * @see java.sql.ResultSet#cancelRowUpdates
	 * @throws java.sql.SQLException if not supported.
	 */
	public void cancelRowUpdates()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#clearWarnings
	 */
	public void clearWarnings()
	throws SQLException
	{

	}
	/**
	 * @see java.sql.ResultSet#close
	 */
	public void close()
	throws SQLException
	{
		// Holding the monitor means the writer is never mid-record when the file is closed. The
		// writer checks _rsCacheClosed before its next row and stops.
		synchronized(_rsCache)
		{
			cacheClose();
		}
	}

	/**
	 * @see java.sql.ResultSet#deleteRow
	 * @throws java.sql.SQLException if not supported.
	 */
	public void deleteRow()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#findColumn
	 * @throws java.sql.SQLException if columnName is unknown.
	 */
	public int findColumn(String columnName)
	throws SQLException
	{
		ResultSetMetaData metaData = getMetaData();
		int columnCount = metaData.getColumnCount();
		// Matching ignores surrounding blanks and case, using the US locale so results do not
		// depend on the default locale. With duplicate names, the lowest column number wins.
		String name = columnName.trim().toUpperCase(Locale.US);
		for (int i=1; i<=columnCount; i++)
		{
			String n = metaData.getColumnName(i);
			String nn = n.trim().toUpperCase(Locale.US);
			if (name.equals(nn))
			{
				return i;
			}
		}
		String key = "ResultSetCacheFileDAO.unknownColumnName.fmt";
		String msgPattern = RB.getStringResource("ResultSetCacheFileDAO.unknownColumnName.fmt");
		String msg = Message.format(msgPattern,columnName);
		SQLException sqle = new SQLException(msg);
		_logger.warn(msg,sqle);
		throw sqle;
	}

	/**
	 * @see java.sql.ResultSet#first
	 */
	public boolean first()
	throws SQLException
	{
		boolean retval = absolute(1);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getArray
	 */
	public Array getArray(int i)
	throws SQLException
	{
		Array retval = (Array) getCell(i,Types.ARRAY);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getArray
	 */
	public Array getArray(String colName)
	throws SQLException
	{
		int column = findColumn(colName);
		Array retval = getArray(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getAsciiStream
	 */
	public InputStream getAsciiStream(int columnIndex)
	throws SQLException
	{
		String str = (String) getCell(columnIndex,Types.VARCHAR);
		try
		{
			// "ASCII" is a standard alias for US-ASCII; characters outside it become the
			// replacement byte '?'.
			byte[] arr = str.getBytes("ASCII");
			ByteArrayInputStream is =
				new ByteArrayInputStream(arr);
			return is;
		}
		catch (UnsupportedEncodingException uee)
		{
			// Rethrown as an unchecked exception with the original as its cause.
			UnsupportedCharsetException uce =
				new UnsupportedCharsetException("ASCII");
			uce.initCause(uee);
			throw uce;
		}
	}

	/**
	 * @see java.sql.ResultSet#getAsciiStream
	 */
	public InputStream getAsciiStream(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		InputStream retval = getAsciiStream(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBigDecimal
	 */
	public BigDecimal getBigDecimal(int columnIndex)
	throws SQLException
	{
		BigDecimal retval = (BigDecimal) getCell(columnIndex,Types.DECIMAL);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBigDecimal
	 */
	public BigDecimal getBigDecimal(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		BigDecimal retval = getBigDecimal(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBigDecimal
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale)
	throws SQLException
	{
		BigDecimal retval = (BigDecimal) getCell(columnIndex,Types.DECIMAL);
		if (retval != null)
			retval = retval.setScale(scale,BigDecimal.ROUND_HALF_UP);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBigDecimal
	 */
	public BigDecimal getBigDecimal(String columnName, int scale)
	throws SQLException
	{
		int column = findColumn(columnName);
		BigDecimal retval = getBigDecimal(column,scale);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBinaryStream
	 */
	public InputStream getBinaryStream(int columnIndex)
	throws SQLException
	{
		byte[] arr = (byte[]) getCell(columnIndex,Types.VARBINARY);
		ByteArrayInputStream is =
			new ByteArrayInputStream(arr);
		return is;
	}

	/**
	 * @see java.sql.ResultSet#getBinaryStream
	 */
	public InputStream getBinaryStream(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		InputStream retval = getBinaryStream(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBlob
	 */
	public Blob getBlob(int i)
	throws SQLException
	{
		Blob retval = (Blob) getCell(i,Types.BLOB);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBlob
	 */
	public Blob getBlob(String colName)
	throws SQLException
	{
		int column = findColumn(colName);
		Blob retval = getBlob(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBoolean
	 */
	public boolean getBoolean(int columnIndex)
	throws SQLException
	{
		Boolean retvalB = (Boolean) getCell(columnIndex,Types.BOOLEAN);
		if (retvalB == null)
			return false;
		return retvalB.booleanValue();
	}

	/**
	 * @see java.sql.ResultSet#getBoolean
	 */
	public boolean getBoolean(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		boolean retval = getBoolean(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getByte
	 */
	public byte getByte(int columnIndex)
	throws SQLException
	{
		Number retvalN = (Number) getCell(columnIndex,Types.NUMERIC);
		if (retvalN == null)
			return 0;
		return retvalN.byteValue();
	}

	/**
	 * @see java.sql.ResultSet#getByte
	 */
	public byte getByte(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		byte retval = getByte(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBytes
	 */
	public byte[] getBytes(int columnIndex)
	throws SQLException
	{
		byte[] retval = (byte[]) getCell(columnIndex,Types.VARBINARY);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getBytes
	 */
	public byte[] getBytes(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		byte[] retval = getBytes(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getCharacterStream
	 */
	public Reader getCharacterStream(int columnIndex)
	throws SQLException
	{
		String str = (String) getCell(columnIndex,Types.VARCHAR);
		StringReader retval = new StringReader(str);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getCharacterStream
	 */
	public Reader getCharacterStream(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		Reader retval = getCharacterStream(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getClob
	 */
	public Clob getClob(int i)
	throws SQLException
	{
		Clob retval = (Clob) getCell(i,Types.CLOB);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getClob
	 */
	public Clob getClob(String colName)
	throws SQLException
	{
		int column = findColumn(colName);
		Clob retval = getClob(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getConcurrency
	 */
	public int getConcurrency()
	throws SQLException
	{
		return ResultSet.CONCUR_READ_ONLY;
	}

	/**
	 * @see java.sql.ResultSet#getCursorName
	 * @throws java.sql.SQLException if not supported.
	 */
	public String getCursorName()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#getDate
	 */
	public Date getDate(int columnIndex)
	throws SQLException
	{
		Date retval = (Date) getCell(columnIndex,Types.DATE);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getDate
	 */
	public Date getDate(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		Date retval = getDate(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getDate
	 */
	public Date getDate(int columnIndex, Calendar cal)
	throws SQLException
	{
		Date date = (Date) getCell(columnIndex,Types.DATE);
		if (date == null)
			return null;
		// The calendar's zone and DST offsets are added to the stored millis. Example: a calendar
		// one hour east of UTC with no DST adds 3,600,000 ms.
		long time = date.getTime() +
		            ( cal.get(Calendar.ZONE_OFFSET) +
		              cal.get(Calendar.DST_OFFSET)   );
		Date retval = new Date(time);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getDate
	 */
	public Date getDate(String columnName, Calendar cal)
	throws SQLException
	{
		int column = findColumn(columnName);
		Date retval = getDate(column,cal);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getDouble
	 */
	public double getDouble(int columnIndex)
	throws SQLException
	{
		Number retvalN = (Number) getCell(columnIndex,Types.DOUBLE);
		if (retvalN == null)
			return 0;
		return retvalN.doubleValue();
	}

	/**
	 * @see java.sql.ResultSet#getDouble
	 */
	public double getDouble(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		double retval = getDouble(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getFetchDirection
	 */
	public int getFetchDirection()
	throws SQLException
	{
		return ResultSet.FETCH_FORWARD;
	}

	/**
	 * @see java.sql.ResultSet#getFetchSize
	 */
	public int getFetchSize()
	throws SQLException
	{
		return 0;
	}

	/**
	 * @see java.sql.ResultSet#getFloat
	 */
	public float getFloat(int columnIndex)
	throws SQLException
	{
		Number retvalN = (Number) getCell(columnIndex,Types.FLOAT);
		if (retvalN == null)
			return 0;
		return retvalN.floatValue();
	}

	/**
	 * @see java.sql.ResultSet#getFloat
	 */
	public float getFloat(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		float retval = getFloat(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getInt
	 */
	public int getInt(int columnIndex)
	throws SQLException
	{
		Number retvalN = (Number) getCell(columnIndex,Types.INTEGER);
		if (retvalN == null)
			return 0;
		return retvalN.intValue();
	}

	/**
	 * @see java.sql.ResultSet#getInt
	 */
	public int getInt(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		int retval = getInt(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getLong
	 */
	public long getLong(int columnIndex)
	throws SQLException
	{
		Number retvalN = (Number) getCell(columnIndex,Types.BIGINT);
		if (retvalN == null)
			return 0;
		return retvalN.longValue();
	}

	/**
	 * @see java.sql.ResultSet#getLong
	 */
	public long getLong(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		long retval = getLong(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getMetaData
	 */
	public ResultSetMetaData getMetaData()
	throws SQLException
	{
		// When metadata creation failed, every call throws the same stored exception instance.
		if (_metaDataException != null)
		{
			throw _metaDataException;
		}
		return _metaData;
	}

	/**
	 * @see java.sql.ResultSet#getObject
	 */
	public Object getObject(int columnIndex)
	throws SQLException
	{
		Object retval = getCell(columnIndex,Types.JAVA_OBJECT);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getObject
	 */
	public Object getObject(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		Object retval = getObject(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getObject(int,java.util.Map<String,Class<?>>)
	 * @throws java.sql.SQLException if not supported.
	 */
	public Object getObject(int i, Map<String,Class<?>> map)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#getObject(String,java.util.Map<String,Class<?>>)
	 * @throws java.sql.SQLException if not supported.
	 */
	public Object getObject(String colName, Map<String,Class<?>> map)
	throws SQLException
	{
		int column = findColumn(colName);
		Object retval = getObject(column,map);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getRef
	 */
	public Ref getRef(int i)
	throws SQLException
	{
		Ref retval = (Ref) getCell(i,Types.REF);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getRef
	 */
	public Ref getRef(String colName)
	throws SQLException
	{
		int column = findColumn(colName);
		Ref retval = getRef(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getRow
	 */
	public int getRow()
	throws SQLException
	{
		synchronized(_rsCache)
		{
			return _rsCacheCursor;
		}
	}

	/**
	 * @see java.sql.ResultSet#getShort
	 */
	public short getShort(int columnIndex)
	throws SQLException
	{
		Number retvalN = (Number) getCell(columnIndex,Types.SMALLINT);
		if (retvalN == null)
			return 0;
		return retvalN.shortValue();
	}

	/**
	 * @see java.sql.ResultSet#getShort
	 */
	public short getShort(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		short retval = getShort(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getStatement
	 */
	public Statement getStatement()
	throws SQLException
	{
		return null; // This DAO has no association with the statement
	}

	/**
	 * @see java.sql.ResultSet#getString
	 */
	public String getString(int columnIndex)
	throws SQLException
	{
		String retval = (String) getCell(columnIndex,Types.VARCHAR);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getString
	 */
	public String getString(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		String retval = getString(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTime
	 */
	public Time getTime(int columnIndex)
	throws SQLException
	{
		Time retval = (Time) getCell(columnIndex,Types.TIME);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTime
	 */
	public Time getTime(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		Time retval = getTime(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTime
	 */
	public Time getTime(int columnIndex, Calendar cal)
	throws SQLException
	{
		Time time = getTime(columnIndex);
		if (time == null)
			return null;
		// Same adjustment as getDate with a Calendar: the zone plus DST offset is added.
		long timeMillis = time.getTime() +
		                  ( cal.get(Calendar.ZONE_OFFSET) +
		                    cal.get(Calendar.DST_OFFSET)   );
		Time retval = new Time(timeMillis);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTime
	 */
	public Time getTime(String columnName, Calendar cal)
	throws SQLException
	{
		int column = findColumn(columnName);
		Time retval = getTime(column,cal);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTimestamp
	 */
	public Timestamp getTimestamp(int columnIndex)
	throws SQLException
	{
		Timestamp retval = (Timestamp) getCell(columnIndex,Types.TIMESTAMP);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTimestamp
	 */
	public Timestamp getTimestamp(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		Timestamp retval = getTimestamp(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTimestamp
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
	throws SQLException
	{
		Timestamp timestamp = getTimestamp(columnIndex);
		if (timestamp == null)
			return null;
		// Same adjustment as getDate with a Calendar: the zone plus DST offset is added.
		long timeMillis = timestamp.getTime() +
		                  ( cal.get(Calendar.ZONE_OFFSET) +
		                    cal.get(Calendar.DST_OFFSET)   );
		Timestamp retval = new Timestamp(timeMillis);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getTimestamp
	 */
	public Timestamp getTimestamp(String columnName, Calendar cal)
	throws SQLException
	{
		int column = findColumn(columnName);
		Timestamp retval = getTimestamp(column,cal);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getType
	 */
	public int getType()
	throws SQLException
	{
		// Rows live in a file indexed by position, so any row can be revisited, and later changes
		// at the source are not seen.
		return ResultSet.TYPE_SCROLL_INSENSITIVE;
	}

	/**
	 * @see java.sql.ResultSet#getURL
	 */
	public URL getURL(int columnIndex)
	throws SQLException
	{
		String str = (String) getCell(columnIndex,Types.VARCHAR);
		try
		{
			URL retval = new URL(str);
			return retval;
		}
		catch (MalformedURLException mue)
		{
			String msg = mue.getMessage();
			SQLException sqle = new SQLException(msg);
			sqle.initCause(mue);
			throw sqle;
		}
	}

	/**
	 * @see java.sql.ResultSet#getURL
	 */
	public URL getURL(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		URL retval = getURL(column);
		return retval;
	}
	/**
	 * @see java.sql.ResultSet#getUnicodeStream
	 */
	public InputStream getUnicodeStream(int columnIndex)
	throws SQLException
	{
		String str = (String) getCell(columnIndex,Types.VARCHAR);
		try
		{
			// UnicodeBigUnmarked is big-endian UTF-16 with no byte-order mark, so each char
			// becomes two bytes.
			byte[] arr = str.getBytes("UnicodeBigUnmarked");
			ByteArrayInputStream is =
				new ByteArrayInputStream(arr);
			return is;
		}
		catch (UnsupportedEncodingException uee)
		{
			UnsupportedCharsetException uce =
				new UnsupportedCharsetException("UnicodeBigUnmarked");
			uce.initCause(uee);
			throw uce;
		}
	}

	/**
	 * @see java.sql.ResultSet#getUnicodeStream
	 */
	public InputStream getUnicodeStream(String columnName)
	throws SQLException
	{
		int column = findColumn(columnName);
		InputStream retval = getUnicodeStream(column);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#getWarnings
	 */
	public SQLWarning getWarnings()
	throws SQLException
	{
		return null;
	}

	/**
	 * @see java.sql.ResultSet#insertRow
	 * @throws java.sql.SQLException if not supported.
	 */
	public void insertRow()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#isAfterLast
	 */
	public boolean isAfterLast()
	throws SQLException
	{
		synchronized(_rsCache)
		{
			waitUntilDoneWriting(Integer.MAX_VALUE);
			// Waits for all rows so the count is final; a cursor at count+1 is after last.
			boolean retval = (_rsCacheCursor > _rsCacheRowCount);
			return retval;
		}
	}

	/**
	 * @see java.sql.ResultSet#isBeforeFirst
	 */
	public boolean isBeforeFirst()
	throws SQLException
	{
		synchronized(_rsCache)
		{
			boolean retval = (_rsCacheCursor == 0);
			return retval;
		}
	}

	/**
	 * @see java.sql.ResultSet#isFirst
	 */
	public boolean isFirst()
	throws SQLException
	{
		synchronized(_rsCache)
		{
			waitUntilDoneWriting(1);
			boolean retval = (_rsCacheCursor == 1);
			return retval;
		}
	}

	/**
	 * @see java.sql.ResultSet#isLast
	 */
	public boolean isLast()
	throws SQLException
	{
		synchronized(_rsCache)
		{
			// The cursor can only be known to be on the last row once no more rows can arrive, so
			// this waits for the final count.
			waitUntilDoneWriting(Integer.MAX_VALUE);
			boolean retval = (_rsCacheCursor > 0 && _rsCacheCursor == _rsCacheRowCount);
			return retval;
		}
	}

	/**
	 * @see java.sql.ResultSet#last
	 */
	public boolean last()
	throws SQLException
	{
		// absolute resolves -1 to the final row count once all rows are written.
		boolean retval = absolute(-1);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#moveToCurrentRow
	 * @throws java.sql.SQLException if not supported.
	 */
	public void moveToCurrentRow()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#moveToInsertRow
	 * @throws java.sql.SQLException if not supported.
	 */
	public void moveToInsertRow()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#next
	 */
	public boolean next()
	throws SQLException
	{
		boolean retval = moveCursorRelative(1);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#previous
	 */
	public boolean previous()
	throws SQLException
	{
		boolean retval = moveCursorRelative(-1);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#refreshRow
	 */
	public void refreshRow()
	throws SQLException
	{
	}

	/**
	 * @see java.sql.ResultSet#relative
	 */
	public boolean relative(int rows)
	throws SQLException
	{
		boolean retval = moveCursorRelative(rows);
		return retval;
	}

	/**
	 * @see java.sql.ResultSet#rowDeleted
	 */
	public boolean rowDeleted()
	throws SQLException
	{
		return false;
	}

	/**
	 * @see java.sql.ResultSet#rowInserted
	 */
	public boolean rowInserted()
	throws SQLException
	{
		return false;
	}

	/**
	 * @see java.sql.ResultSet#rowUpdated
	 */
	public boolean rowUpdated()
	throws SQLException
	{
		return false;
	}

	/**
	 * @see java.sql.ResultSet#setFetchDirection
	 */
	public void setFetchDirection(int direction)
	throws SQLException
	{
	}

	/**
	 * @see java.sql.ResultSet#setFetchSize
	 */
	public void setFetchSize(int rows)
	throws SQLException
	{

	}

	/**
	 * @see java.sql.ResultSet#updateArray
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateArray(int columnIndex, Array x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateArray
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateArray(String columnName, Array x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateAsciiStream
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateAsciiStream(int columnIndex, InputStream x, int length)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateAsciiStream
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateAsciiStream(String columnName, InputStream x, int length)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBigDecimal
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBigDecimal(int columnIndex, BigDecimal x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBigDecimal
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBigDecimal(String columnName, BigDecimal x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBinaryStream
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBinaryStream(int columnIndex, InputStream x, int length)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBinaryStream
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBinaryStream(String columnName, InputStream x, int length)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBlob
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBlob(int columnIndex, Blob x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBlob
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBlob(String columnName, Blob x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBoolean
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBoolean(int columnIndex, boolean x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBoolean
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBoolean(String columnName, boolean x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateByte
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateByte(int columnIndex, byte x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateByte
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateByte(String columnName, byte x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBytes
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBytes(int columnIndex, byte[] x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateBytes
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateBytes(String columnName, byte[] x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateCharacterStream
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateCharacterStream(int columnIndex, Reader x, int length)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateCharacterStream
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateCharacterStream(String columnName, Reader reader, int length)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateClob
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateClob(int columnIndex, Clob x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateClob
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateClob(String columnName, Clob x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateDate
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateDate(int columnIndex, Date x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateDate
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateDate(String columnName, Date x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateDouble
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateDouble(int columnIndex, double x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateDouble
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateDouble(String columnName, double x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateFloat
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateFloat(int columnIndex, float x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateFloat
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateFloat(String columnName, float x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateInt
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateInt(int columnIndex, int x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateInt
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateInt(String columnName, int x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateLong
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateLong(int columnIndex, long x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateLong
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateLong(String columnName, long x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateNull
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateNull(int columnIndex)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateNull
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateNull(String columnName)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateObject
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateObject(int columnIndex, Object x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateObject
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateObject(String columnName, Object x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateObject
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateObject(int columnIndex, Object x, int scale)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateObject
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateObject(String columnName, Object x, int scale)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateRef
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateRef(int columnIndex, Ref x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateRef
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateRef(String columnName, Ref x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateRow
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateRow()
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateShort
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateShort(int columnIndex, short x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateShort
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateShort(String columnName, short x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateString
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateString(int columnIndex, String x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateString
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateString(String columnName, String x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateTime
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateTime(int columnIndex, Time x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateTime
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateTime(String columnName, Time x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateTimestamp
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateTimestamp(int columnIndex, Timestamp x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#updateTimestamp
	 * @throws java.sql.SQLException if not supported.
	 */
	public void updateTimestamp(String columnName, Timestamp x)
	throws SQLException
	{
		throw newNotSupportedSQLException();
	}

	/**
	 * @see java.sql.ResultSet#wasNull
	 */
	public boolean wasNull()
	throws SQLException
	{
		return _wasNull;
	}


	/**
	 * @see java.sql.ResultSet#isClosed
	 */
	public boolean isClosed()
	{
		synchronized(_rsCache)
		{
			return _rsCacheClosed;
		}
	}
}
