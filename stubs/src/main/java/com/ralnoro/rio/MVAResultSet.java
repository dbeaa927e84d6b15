/*
 * Stand-in for the platform's result set of a workspace server's JDBC connection (MVAConnection):
 * the rows of the stand-in's data, as the JDBC result set of its database gives them.
 */
package com.ralnoro.rio;

import java.sql.ResultSet;

public interface MVAResultSet extends ResultSet
{
}
