package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.NavigableMap;
import java.util.TreeMap;

/*
 * This object maintains a handle to a Resultset (and through it its Statement
 * and Connection), along with a map between statement ordinal position and
 * row number.  The Resultset is accessible via the get() method.  The close
 * method closes the Resultset, Statement and Connection if they're not null
 * and clears the Resultset reference.  Attaching a new Resultset is allowed.
 */

public class DisposableMonitorResultset {
	private NavigableMap<Integer, Integer> _mapStatementNumToRowNum = new TreeMap<Integer, Integer>();
	private ResultSet _rs = null;
	private boolean _isEof = true;

	public DisposableMonitorResultset(ResultSet rs) {
		_rs = rs;
	}

	public void dispose() {
		close();
	}

	/*
	 * After using get(), always come back and call this to close the
	 * resultset that you're holding or else you will encounter a connection
	 * leak.
	 */
	public void close() {
		Connection conn = null;
		Statement stmt = null;
		try {
			if (_rs != null) {
				stmt = _rs.getStatement();
				conn = stmt.getConnection();
			}
		} catch (Exception e) {
			// close whatever was obtained below
		} finally {
			try {
				if (_rs != null)
					_rs.close();
			} catch (Exception e) {
			}
			try {
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
			}
			try {
				if (conn != null)
					conn.close();
			} catch (Exception e) {
			}
		}
		_rs = null;
	}

	public ResultSet get() {
		return _rs;
	}

	// this can be used to refreshResultset after query or re-request
	public void attach(ResultSet rs) {
		close();
		_rs = rs;
		_isEof = false;
	}

	public ResultSet detach() {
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

	public NavigableMap<Integer, Integer> getMap() {
		return _mapStatementNumToRowNum;
	}
}
