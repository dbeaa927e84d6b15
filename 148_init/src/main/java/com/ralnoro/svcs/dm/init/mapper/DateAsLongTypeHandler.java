/*
 * A MyBatis type handler that holds a time as a millisecond count in Java and as a SQL timestamp
 * in the database. The three read overloads apply one rule, so a value read by column name, by
 * column index or from a callable statement converts the same way.
 */
package com.ralnoro.svcs.dm.init.mapper;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * This class stores Long objects as java.sql.Timestamps in the database and reads
 * them back as milliseconds, returning null for null columns.
 */
public class DateAsLongTypeHandler extends BaseTypeHandler<Long>
{

  public DateAsLongTypeHandler()
  {
    super();
  }

  @Override
  public Long getNullableResult(ResultSet rs, String columnName) throws SQLException
  {
    java.sql.Timestamp date = rs.getTimestamp(columnName);
    // The null check keeps a SQL NULL from reaching getTime, so a NULL column gives null rather
    // than 0.
    if(date != null)
      return date.getTime();
    
    return null;
  }

  @Override
  public Long getNullableResult(ResultSet rs, int position) throws SQLException
  {
    java.sql.Timestamp date = rs.getTimestamp(position);
    if(date != null)
      return date.getTime();
    
    return null;
  }

  @Override
  public Long getNullableResult(CallableStatement cs, int position) throws SQLException
  {
    java.sql.Timestamp date = cs.getTimestamp(position);
    if(date != null)
      return date.getTime();
    
    return null;
  }

  @Override
  public void setNonNullParameter(PreparedStatement ps, int i, Long longInt, JdbcType jdbcType) throws SQLException
  {
    // BaseTypeHandler handles null parameters itself, so longInt is never null here and unboxing
    // it cannot throw; for example, 1000 is stored as one second after the epoch.
    ps.setTimestamp(i, new java.sql.Timestamp(longInt));
  }

}
