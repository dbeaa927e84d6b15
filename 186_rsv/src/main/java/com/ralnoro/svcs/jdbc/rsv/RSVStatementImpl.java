/*
 * Implements a JDBC PreparedStatement whose queries run through a DatabaseConnectionInterface:
 * each query becomes a result-set viewer, wrapped in an RSVResultSetImpl that takes this
 * statement's type, concurrency, fetch size and fetch direction. setPreparedStatementSQL scans the
 * prepared SQL once for unquoted '?' hooks and makes one slot per hook; it must run before any
 * parameter setter or parameterless execute. The typed setters store each value as ready-made SQL
 * literal text. The parameterless execute methods splice those literals into the hooks from left
 * to right, then call the String-taking versions. The statement holds at most one result set,
 * which clearStored closes before each new execution, on getMoreResults and on close. Updates
 * reach doExecuteUpdate, which throws not-supported here; warnings and the connection come from
 * the java.sql Connection passed to setConnection.
 */
package com.ralnoro.svcs.jdbc.rsv;

import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.text.Message;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * Most public methods are synchronized on this instance, so the stored result, the parameter slots
 * and the settings change under one lock. setMaxFieldSize and the Calendar and Object setter
 * overloads are not synchronized; the overloads reach synchronized setters.
 */
public class RSVStatementImpl
	implements PreparedStatement
{
	/**
	 * Defaults: 250 rows per fetch, -1 meaning no update count is held, and literals longer than
	 * 32767 characters are cut when spliced. Max rows starts at 0, which puts no upper bound on
	 * the fetch size.
	 */
	protected RSVStatementImpl()
	{
		_fetchSize = 250;
		_storedUpdateCount = -1;

		_maxFieldSize = 32767;
	}

	protected void
	setDatabaseConnection( DatabaseConnectionInterface dbc )
	{
		// Must be set before any query runs; doExecuteQuery calls it without a null check.
		_dbc = dbc;
	}

	protected void
	setResultSetType( int resultSetType )
	{
		_resultSetType = resultSetType;
	}

	protected void
	setResultSetConcurrency( int resultSetConcurrency )
	{
		_resultSetConcurrency = resultSetConcurrency;
	}

	protected void
	setConnection( Connection sqlConnection )
	{
		// This connection answers getConnection, getWarnings and clearWarnings; the last two
		// dereference it, so they throw NullPointerException if it was never set.
		_sqlConn = sqlConnection;
	}

	protected RSVResultSetImpl
	doExecuteQuery( String sql )
		throws
		SQLException
	{
		try
		{
			// The viewer is created before the wrapper, so a service failure leaves no half-built
			// result set behind; nothing is stored here, callers decide whether to keep the
			// result.
			ResultSetViewerInterface rsv =
				_dbc.createResultSetViewer( sql );
			RSVResultSetImpl sqlRslt = new RSVResultSetImpl();
			initResultSet( sqlRslt, rsv );
			return ( sqlRslt );
		}
		catch ( ResultSetViewingServiceExceptionHolder rsve )
		{
			// Converts the service's exception so callers only ever see SQLException.
			throw ( RSVResultSetImpl.new_SQLException( rsve ) );
		}
	}

	protected void
	initResultSet( RSVResultSetImpl sqlRslt, ResultSetViewerInterface rsv )
		throws
		SQLException
	{
		// Settings are passed as values at this call, so changing this statement's fetch size or
		// direction later does not reach result sets that already exist.
		sqlRslt.setResultSetViewer( rsv );

		sqlRslt.setResultSetType( _resultSetType );

		sqlRslt.setResultSetConcurrency( _resultSetConcurrency );

		sqlRslt.setStatement( this );

		sqlRslt.setFetchSize( _fetchSize );
		sqlRslt.setFetchDirection( _fetchDirection );
	}

	protected final void
	setPreparedStatementSQL( String psSQL )
	{
		// A null SQL is treated as empty text, which gives zero slots.
		String sql = ( ( psSQL != null ) ?
					   psSQL :
					   "" );
		int sqlL = sql.length();

		int pc = 0;
		int qi = -1;
		// Tracks the index of the opening quote; the other quote character inside a literal does
		// not end it. Example: a = ? AND b = 'x?y' AND c = "it's ?" counts 1 hook, because the
		// last two '?' are inside literals. A doubled quote such as 'it''s' closes and reopens the
		// literal, so the count stays right.
		for ( int i = 0; i < sqlL; i++ )
		{
			int c = sql.charAt( i );

			if ( ( c == '"' ) || ( c == '\'' ) )
			{
				// begin|end quoted literal
				qi = ( ( qi < 0 ) ?
					   i : // begin quote
					   ( ( c == sql.charAt( qi ) ) ?
						 -1 : // end quote
						 qi ) ); // other quote char inside literal
			}
			else if ( ( c == '?' ) && ( qi < 0 ) )
			{
				// [unquoted] parameter hook
				pc++;
			}
		}
		// Every slot starts null and every flag false, so each hook must be set before execution;
		// calling this again discards all earlier values.
		_psSQL = sql;
		_psParms = new String[ pc ];
		_psNulls = new boolean[ pc ];
	}

	protected int
	doExecuteUpdate( String sql )
		throws
		SQLException
	{
		// execute and executeUpdate reach this for any text that does not start with SELECT;
		// subclasses may override it.
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	protected void
	checkOpen()
		throws
		SQLException
	{
		if ( _closed )
		{
			String msgIndex = "RSVStatementImpl.notOpen.txt";
			String msg = RB.getStringResource( msgIndex );
			throw ( new SQLException( msg ) );
		}
	}

	protected void
	clearStored()
		throws
		SQLException
	{
		// clear stored values
		_storedUpdateCount = -1;

		// local alias
		RSVResultSetImpl rs;

		// clear prev result set
		rs = _storedRS;
		if ( rs != null )
		{
			// The field is cleared before close, so if close throws, the old set is already
			// dropped and is not closed again later.
			_storedRS = null;
			rs.close();
		}
	}

	private void
	psCheckParameterIndex( int parameterIndex )
	throws SQLException
	{
		// Indexes are 1-based: with 2 hooks, 1 and 2 pass, while 0 and 3 are rejected. A null slot
		// array, meaning no SQL was prepared, is rejected as well.
		if ( ( parameterIndex <= 0 ) ||
			 ( _psParms == null ) ||
			 ( parameterIndex > _psParms.length ) )
		{
			String msgIndex = "RSVStatementImpl.badParmIndex.txt";
			String msg = RB.getStringResource( msgIndex );
			throw ( new SQLException( msg ) );
		}
	}

	private String
	psInsertParameters()
		throws
		SQLException
	{
		// Unchecked, unlike the SQLException thrown for a slot that was never set.
		if ( ( _psSQL == null ) || ( _psParms == null ) )
		{
			throw ( new IllegalStateException() );
		}

		StringBuffer buf = new StringBuffer( _psSQL );
		for ( int i = 0; i < _psParms.length; i++ )
		{
			String parm = _psParms[ i ];
			// The message carries the 1-based parameter number, matching the setter's index.
			if ( parm == null )
			{
				String msgIndex = "RSVStatementImpl.noParm.fmt";
				String msgPattern = RB.getStringResource( msgIndex );
				String msg = Message.format( msgPattern, ( i + 1 ) );
				throw ( new SQLException( msg ) );
			}

			int parmL = parm.length();
			String truncParm = parm; // default: untruncated
			// A limit of 0 turns truncation off; only values longer than the limit are cut.
			if ( ( _maxFieldSize > 0 ) && ( parmL > _maxFieldSize ) )
			{
				final char sq = '\'';
				final char dq = '\"';

				// truncate parameter to [maxFieldSize] CHARs
				char fc = parm.charAt( 0 );
				// Quoted literals keep their opening quote, and the closing quote is appended
				// again after the cut so the literal stays closed.
				if ( ( fc == sq ) || ( fc == dq ) )
				{
					String lit = parm.substring( 1, parmL - 1 );
					int qi = 0;
					int truncL = _maxFieldSize; // LOCAL var
					// Each single quote found inside the kept text, which holds truncL - 1 chars of
					// lit, adds one to truncL and skips two chars. A quote doubled by setString therefore counts as one
					// character of the limit. Only single quotes are searched, even when fc is a
					// double quote.
					while ( ( ( qi = lit.indexOf( sq, qi ) ) >= 0 ) &&
							( qi < truncL - 1 ) )
					{
						// update LOCAL truncL var for added embedded quote chars
						qi += 2;
						truncL++;
					}
					// Example: limit 5, value 'ab''cdefg' (length 11). lit is ab''cdefg; a quote
					// is found at 2 < 4, so qi becomes 4 and truncL 6; no further quote follows.
					// The result is 'ab''c', which keeps "ab'c" inside the quotes.
					truncParm = parm.substring( 0, truncL ) + fc;
				}
				else
				{
					// Unquoted values such as numbers are cut plainly: "1234567" with limit 4
					// becomes "1234".
					truncParm = parm.substring( 0, _maxFieldSize );
				}
			}
			// Each splice removes the leftmost unquoted hook, so slot i fills hook i. A '?' inside
			// an inserted quoted value, such as 'a?b' from setString, is skipped by the quote
			// tracking.
			int hookIndex = indexOfHook( buf );
			buf = buf.replace( hookIndex, hookIndex + 1, truncParm );
		}
		String result = buf.toString();
		return ( result );
	}

	private static int
	indexOfHook( StringBuffer buf )
	{
		// Uses the same quote state machine as setPreparedStatementSQL, so both agree on which '?'
		// counts as a hook; returns -1 when none is left.
		int qi = -1;
		int bufL = buf.length();
		for ( int i = 0; i < bufL; i++ )
		{
			int c = buf.charAt( i );
			if ( ( c == '"' ) || ( c == '\'' ) )
			{
				// begin|end quoted literal
				qi = ( ( qi < 0 ) ?
					   i : // begin quote
					   ( ( c == buf.charAt( qi ) ) ?
						 -1 : // end quote
						 qi ) ); // other quote char inside literal
			}
			else if ( ( c == '?' ) && ( qi < 0 ) )
			{
				return ( i );
			}
		}
		return ( -1 );
	}

	private static boolean
	queryReturnsResultSet( String sasified )
	{
		// Upper-casing and trimming let " select * from t" match. A space must follow the keyword,
		// so SELECT followed by a newline or tab, or a query starting with WITH, counts as not
		// returning a result set.
		String temp = sasified.toUpperCase().trim();
		boolean result =
			( ( temp.indexOf( "SELECT " ) )  == 0 );
		return ( result );
	}

	private DatabaseConnectionInterface _dbc;
	private int _resultSetType;
	private int _resultSetConcurrency;

	private Connection _sqlConn;

	// Statement functionality
	private boolean _closed;

	/**
	 * The max-rows value of setMaxRows and getMaxRows; in this class it only bounds the fetch
	 * size, and 0 means no bound.
	 */
	private int _maxFetchSize;
	/**
	 * Literal length limit applied in psInsertParameters; 0 disables it.
	 */
	private int _maxFieldSize;
	private int _fetchSize;
	/**
	 * Forward unless changed by setFetchDirection; copied into each new result set.
	 */
	private int _fetchDirection = ResultSet.FETCH_FORWARD;

	/**
	 * The one result set this statement owns; clearStored closes it and sets it to null.
	 */
	private RSVResultSetImpl _storedRS;
	/**
	 * -1 whenever no update count is held.
	 */
	private int _storedUpdateCount;

	// PreparedStatement state
	private String _psSQL;
	/**
	 * One SQL literal per hook, in hook order; null until set.
	 */
	private String[] _psParms;
	/**
	 * True for slots filled by setNull; cleared by clearParameters.
	 */
	private boolean[] _psNulls;

	// throw not supported
	public void
	addBatch( String sql )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public void
	cancel()
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public void
	clearBatch()
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public synchronized void
	clearWarnings()
		throws
		SQLException
	{
		checkOpen();
		// Delegates to the connection, so warnings are connection-wide rather than kept per
		// statement.
		_sqlConn.clearWarnings();
	}

	public synchronized void
	close()
		throws
		SQLException
	{
		// A repeated close does nothing.
		if ( _closed )
		{
			// quietly ignore
			return;
		}

		// Marked closed before the result set is closed, so the statement counts as closed even if
		// that close throws.
		_closed = true;
		clearStored();
	}

	// either or
	// :
	// - executeQuery would go to a result set; use getResultSet
	// - executeUpdate would go to updateCount; use getUpdate/MoreResults
	public synchronized boolean
	execute( String sql )
		throws
		SQLException
	{
		checkOpen();
		clearStored();

		// The SQL prefix decides the path: SELECT text is stored for getResultSet and returns
		// true; any other text goes to doExecuteUpdate.
		boolean select = queryReturnsResultSet( sql );

		// differentiate between result-set return and update-count return
		if ( select )
		{
			// keep for getResultSet
			_storedRS = doExecuteQuery( sql );
			return ( true );
		}
		else
		{
			// keep for getUpdateCount
			_storedUpdateCount = doExecuteUpdate( sql );
			return ( false );
		}
	}

	// throw not supported
	public boolean
	execute( String sql, int autoGeneratedKeys )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public boolean
	execute( String sql, int[] columnIndexes )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public boolean
	execute( String sql, String[] columnNames )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public int[]
	executeBatch()
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public synchronized ResultSet
	executeQuery( String sql )
		throws
		SQLException
	{
		checkOpen();
		clearStored();

		// keep for getResultSet
		_storedRS = doExecuteQuery( sql );
		return ( _storedRS );
	}

	public synchronized int
	executeUpdate( String sql )
		throws
		SQLException
	{
		checkOpen();
		clearStored();

		// return update count
		int result = doExecuteUpdate( sql );
		return ( result );
	}

	// throw not supported
	public int
	executeUpdate( String sql, int autoGeneratedKeys )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public int
	executeUpdate( String sql, int[] columnIndexes )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public int
	executeUpdate( String sql, String[] columnNames )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public synchronized Connection
	getConnection()
		throws
		SQLException
	{
		checkOpen();
		// Returns the connection given to setConnection, which may differ from the one the queries
		// go through.
		return ( _sqlConn );
	}

	public synchronized int
	getFetchDirection()
		throws
		SQLException
	{
		checkOpen();
		return ( _fetchDirection );
	}

	public synchronized int
	getFetchSize()
		throws
		SQLException
	{
		checkOpen();
		return ( _fetchSize );
	}

	public ResultSet
	getGeneratedKeys()
		throws
		SQLException
	{
		// throw not supported
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public synchronized int
	getMaxFieldSize()
		throws
		SQLException
	{
		checkOpen();
		return ( _maxFieldSize );
	}

	public synchronized int
	getMaxRows()
		throws
		SQLException
	{
		checkOpen();
		return ( _maxFetchSize );
	}

	// only one result per execution
	public synchronized boolean
	getMoreResults()
		throws
		SQLException
	{
		// Only one result exists per execution: this closes it and returns false, after which
		// getResultSet gives null and getUpdateCount gives -1.
		checkOpen();
		clearStored();
		return ( false );
	}

	// throw not supported
	public boolean
	getMoreResults( int current )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// no query timeout;
	// zero means timeout disabled
	public synchronized int
	getQueryTimeout()
		throws
		SQLException
	{
		checkOpen();
		return ( 0 );
	}

	public synchronized ResultSet
	getResultSet()
		throws
		SQLException
	{
		checkOpen();
		// Null when nothing was run yet, after getMoreResults, or after a failed execution, since
		// clearStored runs first.
		return ( _storedRS );
	}

	public synchronized int
	getResultSetConcurrency()
		throws
		SQLException
	{
		checkOpen();
		return ( _resultSetConcurrency );
	}

	// throw not supported
	public int
	getResultSetHoldability()
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public synchronized int
	getResultSetType()
		throws
		SQLException
	{
		checkOpen();
		return ( _resultSetType );
	}

	public synchronized int
	getUpdateCount()
		throws
		SQLException
	{
		checkOpen();
		return ( _storedUpdateCount );
	}

	public synchronized SQLWarning
	getWarnings()
		throws
		SQLException
	{
		checkOpen();
		SQLWarning sqlWarn = _sqlConn.getWarnings();
		return ( sqlWarn );
	}

	// throw not supported
	public void
	setCursorName( String name )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public void
	setEscapeProcessing( boolean enable )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public synchronized void
	setFetchDirection( int direction )
		throws
		SQLException
	{
		checkOpen();
		// Accepts the three ResultSet fetch constants and stores each as given; any other int
		// throws.
		switch ( direction )
		{
			case ResultSet.FETCH_FORWARD:
				_fetchDirection = direction;
				break;

			case ResultSet.FETCH_REVERSE:
			case ResultSet.FETCH_UNKNOWN:
				_fetchDirection = direction;
				break;

			default:
				throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
		}
	}

	public synchronized void
	setFetchSize( int rows )
		throws
		SQLException
	{
		checkOpen();
		// Example: with max rows 100, a fetch size of 250 is rejected; with max rows 0, any fetch
		// size of 0 or more is accepted.
		if ( ( rows < 0 ) ||
			 ( ( _maxFetchSize > 0 ) && ( rows > _maxFetchSize ) ) )
		{
			// message
			String msgIndex =
				"RSVStatementImpl.invalidFetchSize.txt";
			String msg = RB.getStringResource( msgIndex );

			// && exception
			throw ( new SQLException( msg ) );
		}

		// && update
		_fetchSize = rows;
	}

	public void
	setMaxFieldSize( int max )
		throws
		SQLException
	{
		// No open check and no lock here, so this also works on a closed statement.
		if ( max < 0 )
		{
			// message
			String msgIndex =
				"RSVStatementImpl.invalidMaxFieldSize.txt";
			String msg = RB.getStringResource( msgIndex );

			// && exception
			throw ( new SQLException( msg ) );
		}

		// otherwise && update
		_maxFieldSize = max;
	}

	public synchronized void
	setMaxRows( int max )
		throws
		SQLException
	{
		checkOpen();
		// Only stored; the new value bounds later setFetchSize calls but does not recheck the
		// current fetch size.
		if ( max < 0 )
		{
			// message
			String msgIndex =
				"RSVStatementImpl.invalidMaxRows.txt";
			String msg = RB.getStringResource( msgIndex );
			throw ( new SQLException( msg ) );
		}

		// otherwise && update
		_maxFetchSize = max;
	}

	// throw not supported
	public void
	setQueryTimeout( int seconds )
		throws
		SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public final synchronized void
	addBatch()
		throws SQLException
	{
		// The literals are built first, so an unset slot fails with the noParm message before
		// addBatch(String) throws not-supported.
		String sql = psInsertParameters();
		addBatch( sql );
	}

	// set ALL to "null"
	public final synchronized void
	clearParameters()
		throws SQLException
	{
		if ( _psParms != null )
		{
			// set ALL to null
			for ( int i = 0; i < _psParms.length; i++ )
			{
				// Every slot must be set again afterwards; executing right after this fails with
				// the message for parameter 1.
				_psParms[ i ] = null; // must still be set to non-null
			}
		}

		if ( _psNulls != null )
		{
			// set ALL to fALSE
			for ( int i = 0; i < _psNulls.length; i++ )
			{
				_psNulls[ i ] = false;
			}
		}
	}

	public final synchronized boolean
	execute()
		throws SQLException
	{
		String sql = psInsertParameters();
		// The nested call re-enters this instance's monitor, so it runs the full path: open check,
		// clearStored and routing.
		boolean result = execute( sql );
		return ( result );
	}

	public final synchronized ResultSet
	executeQuery()
		throws SQLException
	{
		String sql = psInsertParameters();
		ResultSet result = executeQuery( sql );
		return ( result );
	}

	public final synchronized int
	executeUpdate()
		throws SQLException
	{
		String sql = psInsertParameters();
		int result = executeUpdate( sql );
		return ( result );
	}

	public final synchronized ResultSetMetaData
	getMetaData()
		throws SQLException
	{
		checkOpen();

		// Reuses the stored result set when one exists; otherwise it builds the SQL, which needs
		// every slot set.
		ResultSet rs = _storedRS;
		if ( rs == null )
		{
			String sql = psInsertParameters();

			boolean select = queryReturnsResultSet( sql );

			// differentiate between result-set return and update-count return
			if ( !select )
			{
				// update-count --> no metadata
				return ( null );
			}

			// This result set is used only for its metadata and is not stored, so getResultSet
			// still returns null afterwards.
			rs = doExecuteQuery( sql );
		}

		// assert{ rs != null }
		ResultSetMetaData rsmd = rs.getMetaData();
		return ( rsmd );
	}

	// throw not supported
	public final ParameterMetaData
	getParameterMetaData()
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setArray( int parameterIndex, Array x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setAsciiStream( int parameterIndex, InputStream x, int length )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setBigDecimal( int parameterIndex, BigDecimal x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setBinaryStream( int parameterIndex, InputStream x, int length )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setBlob( int parameterIndex, Blob x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public final synchronized void
	setBoolean( int parameterIndex, boolean x )
		throws SQLException
	{
		checkOpen();
		psCheckParameterIndex( parameterIndex );
		// Booleans become the numeric literals 1.0 and 0.0.
		_psParms[ parameterIndex - 1 ] = ( ( x ) ?
										   "1.0" :
										   "0.0" );
	}

	public final synchronized void
	setByte( int parameterIndex, byte x )
		throws SQLException
	{
		checkOpen();
		psCheckParameterIndex( parameterIndex );
		_psParms[ parameterIndex - 1 ] = Byte.toString( x );
	}

	// throw not supported
	public final void
	setBytes( int parameterIndex, byte[] x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setCharacterStream( int parameterIndex, Reader reader, int length )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setClob( int parameterIndex, Clob x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public final synchronized void
	setDate( int parameterIndex, Date x )
		throws SQLException
	{
		// setNull makes its own open and index checks.
		if ( x == null )
		{
			// NOT ( checkOpen() )
			setNull( parameterIndex, Types.DATE );
			return;
		}

		checkOpen();
		psCheckParameterIndex( parameterIndex );

		// JDBC Driver-dependent
		// - use "default" timezone
		Calendar cal = Calendar.getInstance();
		cal.setTime( x );
		int day = cal.get( Calendar.DAY_OF_MONTH );
		// Calendar months run from 0, so adding 1 indexes _months directly, from JAN at 1 to DEC
		// at 12.
		int mon = cal.get( Calendar.MONTH ) + 1;
		int year = cal.get( Calendar.YEAR );

		// VERY Driver-dependent
		_psParms[ parameterIndex - 1 ] =
			( "'" + day + _months[ mon ] + year + "'d " );
	}

	public final void
	setDate( int parameterIndex, Date x, Calendar cal )
		throws SQLException
	{
		// shift by the calendar's time zone offset
		Date d = x;
		if ( ( x != null ) && ( cal != null ) )
		{
			// Adds the calendar zone's offset at that instant: for a zone at UTC+2 the value moves
			// 7200000 ms later, then it is formatted in the default zone.
			d = new Date( ( x.getTime() +
							cal.getTimeZone().getOffset( x.getTime() ) ) );
		}
		setDate( parameterIndex, d );
	}

	public final synchronized void
	setDouble( int parameterIndex, double x )
		throws SQLException
	{
		if ( Double.isNaN( x ) )
		{
			// CAve: NOT ( checkOpen() )
			setNull( parameterIndex, Types.DOUBLE );
			return;
		}

		checkOpen();
		psCheckParameterIndex( parameterIndex );
		// Double.toString may give exponent form, such as 1.0E10, or Infinity, which are inserted
		// as they are.
		_psParms[ parameterIndex - 1 ] = Double.toString( x );
	}

	public final synchronized void
	setFloat( int parameterIndex, float x )
		throws SQLException
	{
		if ( Float.isNaN( x ) )
		{
			// CAve: NOT ( checkOpen() )
			setNull( parameterIndex, Types.FLOAT );
			return;
		}

		checkOpen();
		psCheckParameterIndex( parameterIndex );
		_psParms[ parameterIndex - 1 ] = Float.toString( x );
	}

	public final synchronized void
	setInt( int parameterIndex, int x )
		throws SQLException
	{
		checkOpen();
		psCheckParameterIndex( parameterIndex );
		_psParms[ parameterIndex - 1 ] = Integer.toString( x );
	}

	public final synchronized void
	setLong( int parameterIndex, long x )
		throws SQLException
	{
		checkOpen();
		psCheckParameterIndex( parameterIndex );
		_psParms[ parameterIndex - 1 ] = Long.toString( x );
	}

	public final synchronized void
	setNull( int parameterIndex, int sqlType )
		throws SQLException
	{
		checkOpen();
		psCheckParameterIndex( parameterIndex );
		// The flag and a literal are both set, so the slot counts as filled when the SQL is built.
		_psNulls[ parameterIndex - 1 ] = true;
		// Character types get a quoted empty string with spaces around it; all other types get a
		// lone period.
		_psParms[ parameterIndex - 1 ] =
			( ( sqlType == Types.CHAR ) ||
			  ( sqlType == Types.LONGVARCHAR ) ||
			  ( sqlType == Types.VARCHAR ) ) ?
			" '' " : // VERY Driver-dependent
			"."; // VERY Driver-dependent
	}

	// throw not supported
	public final void
	setNull( int paramIndex, int sqlType, String typeName )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public final void
	setObject( int parameterIndex, Object x )
		throws SQLException
	{
		if ( x == null )
		{
			// A null with no type is treated as text, giving the quoted empty literal.
			setNull( parameterIndex, Types.LONGVARCHAR );
		}
		else if ( x instanceof Date )
		{
			// java.sql.Date, Time and Timestamp are separate subclasses of java.util.Date, so the
			// order of these three checks does not matter.
			setDate( parameterIndex, ( Date ) x );
		}
		else if ( x instanceof Time )
		{
			setTime( parameterIndex, ( Time ) x );
		}
		else if ( x instanceof Timestamp )
		{
			setTimestamp( parameterIndex, ( Timestamp ) x );
		}
		else if ( ( x instanceof String ) || ( x instanceof Character ) )
		{
			setString( parameterIndex, x.toString() );
		}
		else if ( x instanceof Double )
		{
			// Double and Float are checked before Number so that NaN reaches setNull. Other
			// Numbers go through longValue, which drops fractions: BigDecimal 2.75 becomes 2.
			setDouble( parameterIndex, ( ( Double ) x ).doubleValue() );
		}
		else if ( x instanceof Float )
		{
			setFloat( parameterIndex, ( ( Float ) x ).floatValue() );
		}
		else if ( x instanceof Number )
		{
			setLong( parameterIndex, ( ( Number ) x ).longValue() );
		}

		else
		{
			// message
			String msgIndex =
				"RSVStatementImpl.unsupportedType.fmt";
			// Any other type, such as Boolean or byte[], fails with a message naming its class.
			String msgPattern = RB.getStringResource( msgIndex );
			String msg =
				Message.format( msgPattern, x.getClass().getName() );
			// exception
			throw ( new SQLException( msg ) );
		}
	}

	public final void
	setObject( int parameterIndex, Object x, int targetSqlType )
		throws SQLException
	{
		if ( x == null )
		{
			// Null uses the target type, so a VARCHAR target gets the quoted empty literal.
			setNull( parameterIndex, targetSqlType );
			return;
		}

		switch ( targetSqlType )
		{
			case Types.CHAR:
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
				setString( parameterIndex, x.toString() );
				break;

			case Types.DATE:
				Date d = null;
				if ( x instanceof Timestamp )
				{
					String s = x.toString();
					// Timestamp.toString starts with yyyy-mm-dd, so the first 10 characters give
					// the date and the time is dropped.
					d = Date.valueOf( s.substring( 0, 10 ) );
				}
				else if ( x instanceof String )
				{
					String s = ( String ) x;
					// Date.valueOf throws IllegalArgumentException for text not in yyyy-[m]m-[d]d
					// form; it is not converted to SQLException.
					d = Date.valueOf( s );
				}
				else if ( x instanceof Date )
				{
					d = ( Date ) x;
				}
				else
				{
					String msgIndex =
						"RSVStatementImpl.badConversionDate.fmt";
					String msgPattern = RB.getStringResource( msgIndex );
					String msg =
						Message.format( msgPattern, x.getClass().getName() );
					throw ( new SQLException( msg ) );
				}
				setDate( parameterIndex, d );
				break;

			case Types.TIME:
				Time t = null;
				if ( x instanceof Timestamp )
				{
					String s = x.toString();
					// Characters 11 to 19 of Timestamp.toString are hh:mm:ss; fractional seconds
					// are dropped.
					t = Time.valueOf( s.substring( 11, 19 ) );
				}
				else if ( x instanceof String )
				{
					String s = ( String ) x;
					t = Time.valueOf( s );
				}
				else if ( x instanceof Time )
				{
					t = ( Time ) x;
				}
				else
				{
					String msgIndex =
						"RSVStatementImpl.badConversionTime.fmt";
					String msgPattern = RB.getStringResource( msgIndex );
					String msg =
						Message.format( msgPattern, x.getClass().getName() );
					throw ( new SQLException( msg ) );
				}
				setTime( parameterIndex, t );
				break;

			case Types.TIMESTAMP:
				Timestamp t2 = null;
				if ( x instanceof Timestamp )
				{
					t2 = ( Timestamp ) x;
				}
				else if ( x instanceof String )
				{
					String s = ( String ) x;
					t2 = Timestamp.valueOf( s );
				}
				else if ( x instanceof Date )
				{
					// Keeps the same millisecond instant, so a date at midnight becomes a
					// timestamp at 00:00:00.0.
					long l = ( ( Date )x ).getTime();
					t2 = new Timestamp( l );
				}
				else
				{
					String msgIndex =
						"RSVStatementImpl.badConversionTimestamp.fmt";
					String msgPattern = RB.getStringResource( msgIndex );
					String msg =
						Message.format( msgPattern, x.getClass().getName() );
					throw ( new SQLException( msg ) );
				}
				setTimestamp( parameterIndex, t2 );
				break;

			default:
				// Other target types fall back to the untyped setObject, which picks the setter
				// from the runtime class.
				setObject( parameterIndex, x );
				break;
		}
	}

	// ignore decimal scale
	public final void
	setObject( int parameterIndex, Object x, int targetSqlType, int scale )
		throws SQLException
	{
		// The scale is ignored; numbers are converted as in the three-argument form.
		setObject( parameterIndex, x, targetSqlType );
	}

	// throw not supported
	public final void
	setRef( int parameterIndex, Ref x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	public final synchronized void
	setShort( int parameterIndex, short x )
		throws SQLException
	{
		checkOpen();
		psCheckParameterIndex( parameterIndex );
		_psParms[ parameterIndex - 1 ] = Short.toString( x );
	}

	public final synchronized void
	setString( int parameterIndex, String x )
		throws SQLException
	{
		if ( x == null )
		{
			setNull( parameterIndex, Types.LONGVARCHAR );
			return;
		}

		checkOpen();
		psCheckParameterIndex( parameterIndex );

		// protect embedded quote chars and build result
		final char sq = '\'';
		int xL = x.length();
		// Capacity covers the worst case, where every character is a quote and gets doubled, plus
		// the two outer quotes.
		StringBuffer buf = new StringBuffer( ( xL * 2 ) + 2 );
		buf.append( sq );
		for ( int i = 0; i < xL; i++ )
		{
			char c = x.charAt( i );
			buf.append( c );
			// Example: O'Neil becomes 'O''Neil', so the quote cannot end the literal early.
			if ( c == sq )
			{
				// protect embedded quote char
				buf.append( c );
			}
		}
		buf.append( sq );
		_psParms[ parameterIndex - 1 ] = buf.toString();
	}

	public final synchronized void
	setTime( int parameterIndex, Time x )
		throws SQLException
	{
		if ( x == null )
		{
			setNull( parameterIndex, Types.TIME );
			return;
		}

		checkOpen();
		psCheckParameterIndex( parameterIndex );
		// Time.toString gives hh:mm:ss, so 14:07:09 becomes '14:07:09't with a trailing space.
		_psParms[ parameterIndex - 1 ] =
			( "'" + x.toString() + "'t " );
	}

	public final void
	setTime( int parameterIndex, Time x, Calendar cal )
		throws SQLException
	{
		// shift by the calendar's time zone offset
		Time t = x;
		if ( ( x != null ) && ( cal != null ) )
		{
			t = new Time( ( x.getTime() +
							cal.getTimeZone().getOffset( x.getTime() ) ) );
		}
		setTime( parameterIndex, t );
	}

	public final synchronized void
	setTimestamp( int parameterIndex, Timestamp x )
		throws SQLException
	{
		if ( x == null )
		{
			setNull( parameterIndex, Types.TIMESTAMP );
			return;
		}

		checkOpen();
		psCheckParameterIndex( parameterIndex );

		// JDBC Driver-dependent
		// - use "default" timezone
		Calendar cal = Calendar.getInstance();
		cal.setTime( x );
		int day = cal.get( Calendar.DAY_OF_MONTH );
		int mon = cal.get( Calendar.MONTH ) + 1;
		int year = cal.get( Calendar.YEAR );
		int hour =cal.get( Calendar.HOUR_OF_DAY );
		int minute = cal.get( Calendar.MINUTE );
		int seconds = cal.get( Calendar.SECOND );
		// Nanos are padded to nine digits by adding 1000000000 and dropping the leading 1: 1500
		// gives 1000001500 and then 000001500; the sum stays below Integer.MAX_VALUE. 5 March 2021
		// 14:07:09 with 1500 nanos becomes '5MAR2021:14:7:9.000001500'dt, and hour, minute and
		// second are not padded.
		int nanos = x.getNanos();

		// VERY Driver-dependent
		_psParms[ parameterIndex - 1 ] =
			( "'" + day + _months[ mon ] + year +
			  ":" + hour + ":" + minute + ":" + seconds +
			  "." + Integer.toString( 1000000000 + nanos ).substring( 1 ) + "'dt " );
	}

	public final void
	setTimestamp( int parameterIndex, Timestamp x, Calendar cal )
		throws SQLException
	{
		// shift by the calendar's time zone offset
		Timestamp t = x;
		if ( ( x != null ) && ( cal != null ) )
		{
			// Same shift as the Calendar form of setDate; the nanos below a millisecond are lost
			// because the copy is built from getTime.
			t = new Timestamp( ( x.getTime() +
								 cal.getTimeZone().getOffset( x.getTime() ) ) );
		}
		setTimestamp( parameterIndex, t );
	}

	// throw not supported
	public final void
	setURL( int parameterIndex, URL x )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}

	// throw not supported
	public final void
	setUnicodeStream( int parameterIndex, InputStream x, int length )
		throws SQLException
	{
		throw ( RSVResultSetImpl.new_SQLExceptionNotSupported() );
	}


	/**
	 * Index 0 is empty so that months 1 to 12 map straight to their names.
	 */
	private static final String[] _months =
	{
		"",
		"JAN", "FEB", "MAR",
		"APR", "MAY", "JUN",
		"JUL", "AUG", "SEP",
		"OCT", "NOV", "DEC"
	};

	//
	// JDBC 4: parameters of these types and pooling are not features of this statement
	//

	public boolean isClosed()
	{
		// Reports only the flag set by close; it needs no open check.
		return _closed;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// Unwraps only to this object itself; no other object is wrapped.
		if (iface.isInstance(this))
		{
			return iface.cast(this);
		}
		throw new SQLException(getClass().getName() + " is not a wrapper for " + iface.getName());
	}

	public boolean isWrapperFor(Class<?> iface)
	{
		return iface.isInstance(this);
	}

	public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException
	{
		// These JDBC 4 setters throw SQLFeatureNotSupportedException directly, with no open or
		// index check.
		throw new SQLFeatureNotSupportedException();
	}

	public void setNString(int parameterIndex, String value) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setNClob(int parameterIndex, java.sql.NClob value) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setSQLXML(int parameterIndex, java.sql.SQLXML xmlObject) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setNClob(int parameterIndex, Reader reader) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void setPoolable(boolean poolable) throws SQLException
	{
		// Pooling and close-on-completion are not supported either; reading them throws as well.
		throw new SQLFeatureNotSupportedException();
	}

	public boolean isPoolable() throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void closeOnCompletion() throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	public boolean isCloseOnCompletion() throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
