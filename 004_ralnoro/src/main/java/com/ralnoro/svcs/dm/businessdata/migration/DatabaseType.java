/*
 * Fixed set of four database types, each holding the JDBC driver class name for its connection
 * type; parse maps configuration text to one of them.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import java.text.ParseException;

/**
*  DatabaseType represents the data connection type.
*/
public final class DatabaseType
{
  private String _driver;

    private DatabaseType( String driver)
    {
      _driver = driver;
    }

    public static final DatabaseType Postgresql = new DatabaseType("org.postgresql.Driver");
    public static final DatabaseType SqlServer = new DatabaseType("com.microsoft.sqlserver.jdbc.SQLServerDriver");
    public static final DatabaseType Oracle = new DatabaseType("oracle.jdbc.OracleDriver");
    public static final DatabaseType DB2 = new DatabaseType("com.ibm.db2.jcc.DB2Driver");
    

    /**
     * Matching ignores case, so "postgres", "POSTGRESQL" and "sql server" are all accepted. Spaces
     * are not trimmed, so " Oracle" fails. Any other text, including null, throws ParseException
     * with offset 0.
     */
    public static DatabaseType parse( final String value) throws ParseException
    {
      if ("Postgres".equalsIgnoreCase(value) || "Postgresql".equalsIgnoreCase(value) )
        return Postgresql;
      
      if ("SqlServer".equalsIgnoreCase(value) || "Sql Server".equalsIgnoreCase(value) )
        return SqlServer;
      
      if ("Oracle".equalsIgnoreCase(value) )
        return Oracle;
      
      if ("DB2".equalsIgnoreCase(value) )
        return DB2;
      
      throw new ParseException("Invalid database type: " + value, 0);
    }

    /**
     * The driver class name passed to the constructor for this constant.
     */
    public String getDriver()
    {
      return _driver;
    }
}
