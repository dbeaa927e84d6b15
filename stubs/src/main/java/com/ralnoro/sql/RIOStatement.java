/*
 * Stand-in for the platform's statement of the workspace server's data: it also opens a table of a
 * library directly, without a query.
 */
package com.ralnoro.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public interface RIOStatement extends Statement
{
    ResultSet getRioTable(String libraryName, String tableName) throws SQLException;

    ResultSet getRioTable(String libraryName, String tableName, String tableType, String[] passwords, String options)
            throws SQLException;

    ResultSet getDualRioTable(String libraryName, String tableName, String[] passwords, String options) throws SQLException;
}
