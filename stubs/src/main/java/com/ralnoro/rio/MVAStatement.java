/*
 * Stand-in for the platform's statement of a workspace server's JDBC connection (MVAConnection):
 * a JDBC statement on the stand-in's data that also reads a member of a library by name.
 */
package com.ralnoro.rio;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public interface MVAStatement extends Statement
{
    /**
     * The rows of the member (a table or view) of the libref's library: the table of the member's
     * name in the schema of the libref's name. The options are data set options: OBS=n (at most n
     * rows) and WHERE=(condition). The passwords are the member's; the stand-in's data have none.
     */
    ResultSet getTable(String libref, String member, String memberType, String[] passwords, String options) throws SQLException;
}
