/*
 * Stand-in for the platform's dual result set: a result set of the workspace server's data that
 * gives each cell both raw (getObject) and formatted (getString), and the missing value of a null
 * numeric cell.
 */
package com.ralnoro.sql;

import com.ralnoro.MissingValues;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface DualResultSet extends ResultSet
{
    MissingValues getMissingValue(int columnIndex) throws SQLException;
}
