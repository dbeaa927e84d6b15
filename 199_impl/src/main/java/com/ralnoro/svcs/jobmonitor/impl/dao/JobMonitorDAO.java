/*
 * Creates the Job Monitor database tables when they are missing, or always when forced. initialize
 * first asks JDBC metadata for the names of all plain tables and compares them, upper-cased, with
 * the six required names. If any is missing, it runs a drop script and then a create script picked
 * from the database type in the JDBC URL. The same injected data source serves both the metadata
 * check and the script run.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.DataSourceInitializer;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.jdbc.support.DatabaseMetaDataCallback;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.MetaDataAccessException;

/**
 * DAO used to initialize the Job Monitor database tables.
 *
 */
public class JobMonitorDAO {

   
   /**
    * JDBC getTables rows carry the table name in column 3, and column indexes start at 1.
    */
   private static final int TABLE_NAME_COLUMN = 3; // index of columns containing table name.

   @Log private Logger log;
   
   @Autowired @Qualifier("jmDataSource") private DataSource _dataSource;

   private static final String[] TABLE_NAMES = {"SAS_JM_JOBS", "SAS_JM_JOB_EXECUTIONS", "SAS_JM_STEPS", "SAS_JM_STEP_EXECUTIONS",  "SAS_JM_MESSAGES", "SAS_JM_LOGS"};

   private boolean tablesExist(DataSource ds, String[] tableNames) {
      try
      {
         @SuppressWarnings("unchecked")
         List<String> tables = (List<String>)JdbcUtils.extractDatabaseMetaData(ds, new GetTableNamesCallback());
         // The names are upper-cased in the callback, so a match ignores case; extra tables in the
         // database do not affect the result.
         return tables.containsAll(Arrays.asList(tableNames));
      }
      catch (MetaDataAccessException ex)
      {
         // A metadata failure cannot tell whether the tables exist, so it is reported rather than recreating them.
         throw new IllegalStateException("Unable to read database metadata to check for Job Monitor tables", ex);
      }
   }
   
   private static class GetTableNamesCallback implements DatabaseMetaDataCallback {

      @Override
      public Object processMetaData(DatabaseMetaData dbmd) throws SQLException {
         List<String> tables = new ArrayList<String>();
         // Null catalog, schema and name pattern match every table, and the "TABLE" type leaves
         // out views and system objects.
         ResultSet rs = dbmd.getTables(null, null, null, new String[] { "TABLE" });
         try
         {
            while (rs.next())
            {
               // note columnindex starts at 1.
               tables.add(rs.getString(TABLE_NAME_COLUMN).toUpperCase());
            }
         }
         finally
         {
            // Closed in finally so the result set is released even when reading a row throws.
            rs.close();
         }
         return tables;
      }
   }
   
   public boolean initialize(boolean force) {
      
      
      // With force set, the check is short-circuited and no metadata query is made; the tables are
      // dropped and recreated.
      if (!force && tablesExist(_dataSource, TABLE_NAMES)) {
         
         return true;
      }
      
      
      log.info("creating database tables");

      
      ClassPathResource ddlDrop   = new ClassPathResource("/com/ralnoro/svcs/jobmonitor/impl/dao/JobMonitorDropTables.ddl");
      ClassPathResource ddl       = new ClassPathResource("/com/ralnoro/svcs/jobmonitor/impl/dao/JobMonitor-" + getDatabaseType() + ".ddl");

      ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
      // Drops of tables that do not exist yet are ignored, so the drop script also works on an
      // empty database.
      populator.setIgnoreFailedDrops(true);
      populator.addScript(ddlDrop);
      // Scripts run in the order added, so the old tables are dropped before the new ones are
      // created.
      populator.addScript(ddl);

      DataSourceInitializer initializer = new DataSourceInitializer();
      initializer.setDataSource(_dataSource);
      initializer.setDatabasePopulator(populator);
      // afterPropertiesSet runs the populator at once, because this initializer is built here
      // rather than managed by the container.
      initializer.afterPropertiesSet();

      log.info("created database tables");
      
      return true;
   }
   
   private String getDatabaseType()
   {
      StringTokenizer tokens = new StringTokenizer(((BasicDataSource)_dataSource).getUrl(),":");
      
      tokens.nextToken();  // jdbc
      String dbType = tokens.nextToken(); // dbType
      
      return dbType;
   }

}
