package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.common.spring.annotations.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * Determines the appropriate DataSource to use at runtime based on the current schema of the caller.
 * Creates and registers a DataSource if needed and sets the search path of each connection.
 */
public class SchemaRoutingDataSource extends AbstractRoutingDataSource {

  /**
   * Supports default DataSource for all schemas.
   */
  private static final String DEFAULT_LOOKUP_KEY = "default";  // do not change

  @Log
  private Logger _logger;

  /**
   * Thread local contains the current schema being processed by the thread.
   */
  @Autowired
  private ThreadLocalSchema threadLocalSchema;

  //Provides configured DataSources.
  @Autowired
  private DataSourceFactory dataSourceFactory;

  @Autowired
  private DefaultSchema adhocDefaultSchema;

  //Set of cached DataSources.
  private Map<Object, Object> targetDataSources;

  /**
   * Sets the target DataSources and uses the default one as the prototype of the DataSource factory.
   *
   * @param targetDataSources DataSources cached by this Class.
   */
  @Override
  public void setTargetDataSources(Map<Object, Object> targetDataSources) {
    // The same map is mutated later by createDataSource, so it must be mutable. It must also hold
    // a "default" entry, which becomes the factory's prototype.
    this.targetDataSources = targetDataSources;
    super.setTargetDataSources(targetDataSources);
    dataSourceFactory.setPrototype((javax.sql.DataSource) targetDataSources.get(DEFAULT_LOOKUP_KEY));
    // The parent class resolves target DataSources only here, so this call must come after
    // setTargetDataSources.
    super.afterPropertiesSet();
  }

  /**
   * Returns a SQL Connection from cached DataSource and sets the search_path statement.
   *
   * @return a SQL Connection.
   * @throws SQLException if database access error
   */
  @Override
  public Connection getConnection() throws SQLException {
    return setSearchPath(super.getConnection());
  }

  /**
   * Returns a SQL Connection from cached DataSource and sets the search_path statement.
   *
   * @param username the database user on whose behalf the connection is being made
   * @param password the user's password
   * @return a SQL Connection from cached DataSource.
   * @throws SQLException if database access error
   */
  @Override
  public Connection getConnection(String username, String password) throws SQLException {
    return setSearchPath(super.getConnection(username, password));
  }

  @Override
  protected DataSource determineTargetDataSource () {
    _logger.debug( this.getClass().getSimpleName() + ".determineTargetDataSource");
    DataSource dataSource = super.determineTargetDataSource();
    _logger.debug("dataSource={}", dataSource);
    return dataSource;
  }

  /**
   * Determines the lookup key of the DataSource to use based on the current schema of the caller.
   * Creates and caches the DataSource if it is not registered yet.
   *
   * @return lookup key of the DataSource to use.
   */
  @Override
  protected Object determineCurrentLookupKey() {
    // This is never null: with no schema set, the thread reports "public".
    String schema = threadLocalSchema.get();
    _logger.debug( this.getClass().getSimpleName() + ".determineCurrentLookupKey");

    // toDataSourceKey always yields "default", so every schema shares one cached DataSource. The
    // schema is then selected per connection through search_path.
    String key = toDataSourceKey(schema);
    if (!targetDataSources.containsKey(key)) {
      createDataSource(key, schema);
    }
    return key;
  }

  private String toDataSourceKey(String schema) {
    String lookupKey = DEFAULT_LOOKUP_KEY;
    if (schema.equals(adhocDefaultSchema.getName())){
      lookupKey = DEFAULT_LOOKUP_KEY;
    }
    return lookupKey;
  }

  /**
   * Creates the DataSource, caches it and registers it with the super class.
   */
  private void createDataSource(String key, String schema) {

    // A failed create caches nothing, so the next lookup tries again. The cause is wrapped
    // unchecked.
    try {
      DataSource dataSource = dataSourceFactory.create(schema);
      targetDataSources.put(key, dataSource);
    } catch (Exception e) {
      _logger.warn("Failed to create data source.");
      throw new RuntimeException(e);
    }
    // Entries put after the first resolution are visible to routing only once they are resolved
    // again here.
    super.afterPropertiesSet();
  }

  /**
   * Returns true for an empty argument list.
   */
  private boolean areAllDbDefaultSchemas(String ... schemas) {
    boolean retVal = true;
    for (String schema: schemas) {
      if (!isDbDefaultSchemas(schema)) {
        retVal = false;
        break;
      }
    }
    return retVal;
  }
  private boolean isDbDefaultSchemas(String schema) {
    return "public".equals(schema);
  }

  /**
   * Every connection handed out gets its search_path set, because one DataSource serves all
   * schemas.
   */
  private Connection setSearchPath(Connection connection) throws SQLException {
    String sql;
    String schema = threadLocalSchema.get();
    // When both schemas are "public", the connection reverts to the server's default path.
    // Otherwise "public" is replaced by the ad hoc default schema. For example, o'x becomes
    // 'o''x'.
    if (areAllDbDefaultSchemas(schema, adhocDefaultSchema.getName())) {
      sql = "RESET search_path";
    } else {
      if (isDbDefaultSchemas(schema)) {
        schema = adhocDefaultSchema.getName();
      }
      // escape single quotes so the schema name stays a string literal
      sql = "SET search_path to '"+schema.replace("'", "''")+"'";
    }
    // Suppressing close keeps the JdbcTemplate from closing the connection that is returned to the
    // caller.
    boolean suppressClose = true;
    JdbcTemplate jdbcTemplate = new JdbcTemplate(new SingleConnectionDataSource(connection, suppressClose));
    jdbcTemplate.execute(sql);
    return connection;
  }
}
