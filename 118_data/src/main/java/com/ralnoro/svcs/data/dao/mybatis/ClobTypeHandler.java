/*
 * Maps string properties to CLOB columns for MyBatis. Writes bind plain strings. Reads look up the
 * connection's vendor once and cache it; for Postgres they read the column as text, and otherwise
 * they copy the whole Clob into a String. A null Clob reads as an empty string, while the Postgres
 * path returns what getString gives.
 */
package com.ralnoro.svcs.data.dao.mybatis;

import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;

public class ClobTypeHandler implements TypeHandler<String>
{
	/**
	 * Cached after the first lookup, so one handler instance treats every later connection as the
	 * same vendor.
	 */
	private DatabaseVendor vendor;


	/**
	 * Synchronized so that concurrent first reads do a single lookup and all see the stored value.
	 */
	private synchronized DatabaseVendor getVendor(final Connection connection) throws SQLException
	{
		if(null == vendor)
		{
			vendor = DatabaseVendorUtils.getVendor(connection);
		}
		return vendor;
	}

	@Override
	public void setParameter(final PreparedStatement ps, final int i, final String parameter, final JdbcType jdbcType) throws SQLException
	{
		ps.setString(i, parameter);
	}

	@Override
	public String getResult(final ResultSet rs, final String columnName) throws SQLException
	{
		if(DatabaseVendor.POSTGRES == getVendor(rs.getStatement().getConnection()))
		{
			return rs.getString(columnName);
		}
		else
		{
			final Clob clob = rs.getClob(columnName);
			// Clob positions start at 1, so this copies from the first character up to the full
			// length.
			return (clob == null ? "" : clob.getSubString(1, (int)clob.length()));
		}
	}

	@Override
	public String getResult(final ResultSet rs, final int columnIndex) throws SQLException
	{
		if(DatabaseVendor.POSTGRES == getVendor(rs.getStatement().getConnection()))
		{
			return rs.getString(columnIndex);
		}
		else
		{
			final Clob clob = rs.getClob(columnIndex);
			return (clob == null ? "" : clob.getSubString(1, (int)clob.length()));
		}
	}

	@Override
	public String getResult(final CallableStatement cs, final int columnIndex) throws SQLException
	{
		if(DatabaseVendor.POSTGRES == getVendor(cs.getConnection()))
		{
			return cs.getString(columnIndex);
		}
		else
		{
			final Clob clob = cs.getClob(columnIndex);
			return (clob == null ? "" : clob.getSubString(1, (int)clob.length()));
		}
	}
}
