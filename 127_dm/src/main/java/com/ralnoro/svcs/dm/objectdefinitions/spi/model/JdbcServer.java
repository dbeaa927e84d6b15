package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import com.ralnoro.svcs.dm.objectdefinitions.spi.util.IStringPlaceholderResolver;

import java.beans.Transient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/** 
 * Describes an object representation of a JDBC server.
 * 
 *
 */
@XmlRootElement(name = "jdbcserver")
public class JdbcServer extends BaseServer implements IJdbcServer {

	private static final long serialVersionUID = 6697847691357384271L;
	public static final String TYPE_JDBCSERVER = "JdbcServer"; 
	public static final String DRIVER_KEY = "driver";
	protected static final String JDBC_KEY_PREFIX = "jdbc.";
	protected static final String CONNECTION_KEY = "connection_string";
	protected static final String DBNAME_KEY = "database_name";
	protected static final String CONNMGR_KEY = "connection_manager";

	private String databaseType;
	private String authType;

	transient private IStringPlaceholderResolver placeholderResolver;

	/**
	 * Retrieves the database type.
	 * 
	 * @return
	 */
	@Override
	public String getDatabaseType() {
		return databaseType;
	}

	/**
	 * Indicates whether its a JDBC/ODBC server (db2, mysql postgresql, etc) or
	 * a Hadoop type server (impala, hive) etc The driver class differs in each
	 * type.
	 * 
	 * @param type
	 */
	@Override
	public void setDatabaseType(String type) {

		databaseType = type;
	}

	/**
	 * Retrieves the collection of jdbc properties, subtracting the jdbc. prefix
	 * from each property key.
	 * 
	 * @return
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public Map<String, String> getJdbcProperties() {

		Map<String, String> jdbcProperties = new HashMap<String, String>();

		// get all the properties
		Map<String, String> allProperties = this.getProperties();

		// if there are properties, then collect only the ones that start with
		// the jdbc prefix
		//
		if (allProperties != null) {

			Set<Entry<String, String>> entries = allProperties.entrySet();

			for (Entry<String, String> entry : entries) {

				String key = entry.getKey();

				// Check to make sure there is a 'jdbc.' property, but not
				// including a setting on the prop itself
				if ((key != null) && (key.length() > JdbcServer.JDBC_KEY_PREFIX.length())
						&& key.startsWith(JdbcServer.JDBC_KEY_PREFIX)) {

					// get the property key without the jdbc. prefix
					String jdbcKey = key.substring(JdbcServer.JDBC_KEY_PREFIX.length());
					jdbcProperties.put(jdbcKey, entry.getValue());
				}
			}
		}

		return jdbcProperties;
	}

	/**
	 * Retrieves the name of the driver for the class for finding the connection
	 * information for the server. The driver must be added to the Java
	 * classpath.
	 * 
	 * @return Returns the driver class name for the jdbc server properly
	 *         registered with the JRE.
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public String getDriverClassName() {

		return this.getProperty(JdbcServer.DRIVER_KEY);
	}

	/**
	 * Sets the driver to use for jdbc connections.
	 * 
	 * @param driver
	 *            The driver class name found in the jre classpath.
	 */
	@Override
	public void setDriverClassName(String driver) {

		this.setProperty(JdbcServer.DRIVER_KEY, driver);
	}

	/**
	 * Retrieves the string to pass to the driver class to connect to a jdbc
	 * database.
	 * 
	 * @return Returns the connection string for the jdbc server.
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public String getConnectionString() {

		return this.resolveConnectionString(this.getProperty(JdbcServer.CONNECTION_KEY));
	}

	protected String resolveConnectionString(String connectionString) {

		// if there is not a place holder resolver, then just return the
		// connection string
		// otherwise, return it with the replacements.

		//
		if (connectionString == null) {

			return null;

		} else if (this.getPlaceholderResolver() != null) {

			return this.getPlaceholderResolver().resolvePlaceholders(connectionString);

		} else {

			return connectionString;
		}
	}

	/**
	 * Sets the place holder resolver.
	 */
	@Override
	@Transient
	public void setPlaceholderResolver(IStringPlaceholderResolver resolver) {

		this.placeholderResolver = resolver;
	}

	/**
	 * Connection string resolver.
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	@Transient
	public IStringPlaceholderResolver getPlaceholderResolver() {

		return this.placeholderResolver;
	}

	/**
	 * Sets the connection string to the jdbc server.
	 * 
	 * @param value
	 *            The connection string to the jdbc server.
	 */
	@Override
	public void setConnectionString(String value) {

		this.setProperty(JdbcServer.CONNECTION_KEY, value);
	}

	/**
	 * Retrieves the database name.
	 * 
	 * @return Returns the Hive database name setting.
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public String getDatabaseName() {

		return this.getProperty(JdbcServer.DBNAME_KEY);
	}

	/**
	 * Sets the hive database name for queries.
	 * A Hive database name is optional.
	 * 
	 * @param value
	 *            The hive database name setting.
	 */
	@Override
	public void setDatabaseName(String value) {

		this.setProperty(JdbcServer.DBNAME_KEY, value);
	}

	/**
	 * The name of a class for connection pool management.
	 * 
	 * @return
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public String getConnectionManager() {

		return this.getProperty(JdbcServer.CONNMGR_KEY);
	}

	/**
	 * The name of a class to manage connection pooling.
	 * 
	 * @param value
	 *            The name of a connection manager class.
	 */
	@Override
	public void setConnectionManager(String value) {

		this.setProperty(JdbcServer.CONNMGR_KEY, value);
	}

	/**
	 * Returns the collection of schemas associated with this server.
	 * 
	 * @return
	 */
	@Override
	@XmlTransient
	@JsonIgnore
	public List<IDataSource> getSchemas() {

		List<IDataSource> lst = new ArrayList<IDataSource>();

		List<IPath> paths = this.getPaths();

		if (paths != null) {

			for (IPath p : paths) {

				if (p instanceof IDataSource) {
					lst.add((IDataSource) p);
				}
			}

		}

		return lst;
	}

	/**
	 * Adds a schema to the collection for this server.
	 * 
	 * @param dataSource
	 */
	@Override
	public void addSchema(IDataSource dataSource) {

		// nothing to do if the schema is already in the collection
		if (this.getSchemas().contains(dataSource)) {
			return;
		}

		this.addPath(dataSource);
	}

	/**
	 * Removes a schema in the collection for this server.
	 * 
	 * @param dataSource
	 */
	@Override
	public void removeSchema(IDataSource dataSource) {

		// nothing to do if the schema is not in the collection
		if (!this.getSchemas().contains(dataSource)) {
			return;
		}

		this.removePath(dataSource);
	}

	@Override
	@JsonIgnore
	@XmlTransient
	public String getObjectType() {
		return TYPE_JDBCSERVER;
	}

}
