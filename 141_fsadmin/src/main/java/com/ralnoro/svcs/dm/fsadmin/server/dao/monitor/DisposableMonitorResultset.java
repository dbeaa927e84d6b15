package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Wraps a java.sql.ResultSet and takes ownership of closing it,
 * along with its Statement and its Connection.
 * It also keeps a map of statement numbers to row numbers, so the
 * position in the resultset can be tracked while it is processed.
 */
public class DisposableMonitorResultset
{
	private NavigableMap<Integer,Integer> _mapStatementNumToRowNum = new TreeMap<Integer,Integer>();
	private ResultSet _rs = null;
	/**
	 * Starts true, and the constructor leaves it so; only attach sets it to false.
	 */
	private boolean _isEof = true;

	/**
	 * Constructor.
	 * @param rs
	 * 	              If rs is not null. This object will take ownership of the closing
	 * 	              of the contained resultset, its Statement and its Connection.
	 */
	public DisposableMonitorResultset(ResultSet rs)
	{
		_rs = rs;
	}

	/**
	 * Disposes the contained resultset, its Statement and its Connection.
	 */
	public void dispose()
	{
		close();
	}

	/**
	 * Disposes the contained resultset, its Statement and its Connection.
	 * Any errors while closing are ignored, and the internal resultset
	 * reference is cleared afterwards.
	 */
	public void close() {

		Connection conn = null;
		Statement stmt = null;

		// The Statement and Connection are fetched before anything is closed, because a closed
		// ResultSet can no longer report its Statement.
		try {
			if(_rs != null) {
				stmt = _rs.getStatement();
				conn = stmt.getConnection();
			}
		} catch (Exception ex) {
			;
		} finally {
			// Closes innermost first: resultset, then statement, then connection. An exception
			// from any close is swallowed, and the remaining closes still run.
			try {
				if(_rs != null)
					_rs.close();
			} catch (Exception ex) {
				;
			}
			try {
				if(stmt != null)
					stmt.close();
			} catch (Exception ex) {
				;
			}
			try {
				if(conn != null)
					conn.close();
			} catch (Exception ex) {
				;
			}
		}

		// Cleared even when closing failed, so a second close or dispose does nothing.
		_rs = null;
	}

	/**
	 * Gets the internal resultset
	 * @return
	 * The internal resultset
	 */
	public ResultSet get() {
		return _rs;
	}


	/**
	 * Sets the internal resultset, after disposing of the existing internal resultset,
	 * along with any existing internal Statement and Connection
	 * @param rs
	 * An open resultset.
	 */
	public void attach(ResultSet rs) {
		close();
		_rs = rs;
		// A newly attached resultset is treated as having rows left until isEof(true) is called.
		_isEof = false;
	}

	/**
	 * Just returns the internal resultset, and
	 * clears out the class resultset references.
	 * @return
	 * The previously held resultset.
	 */
	public ResultSet detach() {
		// Ownership passes to the caller, who must close the resultset, its Statement and its
		// Connection; nothing is closed here.
		ResultSet rsTemp = _rs;
		_rs = null;
		_isEof = true;
		return rsTemp;
	}

	public boolean isEof() {
		return _isEof;
	}

	public void isEof(boolean val) {
		_isEof = val;
	}

	public NavigableMap<Integer,Integer> getMap() {
		return _mapStatementNumToRowNum;
	}

}
