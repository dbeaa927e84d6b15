/*
 * Converts Locale properties to and from strings for MyBatis. Reads parse the column text with
 * Spring's StringUtils.parseLocaleString, and writes store Locale.toString(), so the locale for
 * English in the United States is stored and read back as "en_US".
 */
package com.ralnoro.svcs.data.dao.mybatis;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.TypeHandler;
import org.springframework.util.StringUtils;

public class LocaleTypeHandler implements TypeHandler<Locale>
{
	@Override
	public Locale getResult(ResultSet rs, String columnName) throws SQLException
	{
		return StringUtils.parseLocaleString(rs.getString(columnName));
	}

	@Override
	public Locale getResult(CallableStatement cs, int columnIndex) throws SQLException
	{
		return StringUtils.parseLocaleString(cs.getString(columnIndex));
	}

	@Override
	public Locale getResult(ResultSet rs, int i) throws SQLException
	{
		return StringUtils.parseLocaleString(rs.getString(i));
	}

	@Override
	public void setParameter(PreparedStatement ps, int i, Locale parameter, JdbcType jdbcType) throws SQLException
	{
		// A null Locale binds SQL NULL.
		ps.setString(i, parameter == null ? null : parameter.toString());
	}

}
