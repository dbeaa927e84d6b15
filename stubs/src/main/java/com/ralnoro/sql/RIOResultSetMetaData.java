/*
 * Stand-in for the platform's result set metadata of the workspace server's data: the formats and
 * informats of its columns beside the JDBC metadata.
 */
package com.ralnoro.sql;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public interface RIOResultSetMetaData extends ResultSetMetaData
{
    String getFormatName(int column) throws SQLException;

    int getFormatDecimal(int column) throws SQLException;

    int getFormatLength(int column) throws SQLException;

    int getFormatWidth(int column) throws SQLException;

    String getInformatName(int column) throws SQLException;

    int getInformatDecimal(int column) throws SQLException;

    int getInformatLength(int column) throws SQLException;

    int getInformatWidth(int column) throws SQLException;
}
