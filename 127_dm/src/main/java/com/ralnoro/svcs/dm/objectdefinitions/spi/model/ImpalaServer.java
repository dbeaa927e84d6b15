package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represent an Impala server.
 *
 */
public class ImpalaServer extends JdbcServer implements IImpalaServer {

	private static final Logger logger = LoggerFactory
			.getLogger(ImpalaServer.class);

	private static final long serialVersionUID = 1L;
	
	private static final String DEFAULT_IMPALA_KERBEROS_SERVICE_NAME = "impala";	
	private static final String DEFAULT_CONNECTION_STRING_HIVE = "jdbc:hive2://{host}:{port}/;auth=noSasl";
	private static final String DEFAULT_CONNECTION_STRING_HIVE_KERBEROS = "jdbc:hive2://{host}:{port}/;principal={kerberosprincipal}";
	private static final String DEFAULT_CONNECTION_STRING_HIVE_KERBEROS_DEFAULT = "jdbc:hive2://{host}:{port}/;principal=impala/_HOST@{kerberosrealm}";
	private static final String DEFAULT_CONNECTION_STRING_HIVE_LDAP = "jdbc:hive2://{host}:{port}/;user={user};password={password}";	
	private static final String DEFAULT_CONNECTION_STRING_CLOUDERA = "jdbc:impala://{host}:{port};AuthMech=0";
	private static final String DEFAULT_CONNECTION_STRING_CLOUDERA_KERBEROS = "jdbc:impala://{host}:{port};AuthMech=1;KrbRealm={kerberosrealm};KrbHostFQDN={kerberosdomain};KrbServiceName={kerberosservice}";	
	
	private static final int DEFAULT_IMPALA_PORT = 21050;
	private static final String DEFAULT_DRIVER_CLASS = "org.apache.hive.jdbc.HiveDriver";
	private static final String JDBC_3_DRIVER_CLASS = "com.cloudera.impala.jdbc3.Driver";
	private static final String JDBC_4_DRIVER_CLASS = "com.cloudera.impala.jdbc4.Driver";
	private static final String JDBC_41_DRIVER_CLASS = "com.cloudera.impala.jdbc41.Driver";

	private static final String KEY_PROP_PRINCIPAL = "impala_principal";
	private static final String KEY_USE_LDAP = "ldapauthentication";
	
	private boolean isSecure;
	private String defaultRealm;
	private final List<String> daemons = new ArrayList<String>();
	
	/**
	 * Initialize a ImpalaServer instance.
	 */
	public ImpalaServer(){
		super();
		this.setSecure(false);
		this.setPort(DEFAULT_IMPALA_PORT);
	}
	
	
	private boolean loadImpalaDriver(String className) {
		
		try {
		    Class.forName(className);
		    return true;
		  } catch (ClassNotFoundException e) {		    
		    return false;
		  }
	}
	
	@Override
	public void setDefaultRealm(String realm) {
		this.defaultRealm = realm;
	}

	@Override
	public String getDefaultRealm() {
		return this.defaultRealm;
	}

	@Override
	public List<String> getDaemons() {
		return daemons;
	}

	/**
	 * Use LDAP authentication for the server.
	 */
	@Override
	public boolean getUseLdapAuthentication() {
		String useLdap = this.getProperty(KEY_USE_LDAP);
		if (StringUtils.isEmpty(useLdap)){
			return false;
		}
		
		return Boolean.valueOf(useLdap);
	}

	/** 
	 * Sets the server to use LDAP authentication.
	 */
	@Override
	public void setUseLdapAuthentication(boolean value) {
		
		if (true == value) {
			this.setProperty(KEY_USE_LDAP, "true");
		} else{
			this.setProperty(KEY_USE_LDAP, "false");
		}
	}	
	

	
	/**
	 * Retrieves the connection string.  
	 * 
	 * @return Returns the connection string.
	 */
	@Override
	public String getConnectionString() {
		String connectionString = super.getConnectionString();
		
		// if the connection string is already set, use it.
		if (null != connectionString ){

			return connectionString;
		} 
		
		// otherwise, determine it.
		connectionString = this.determineDefaultConnectionString();
		
		return this.resolveConnectionString(connectionString);
	}
	
	/**
	 * Retrieves the driver class name from the property collection.
	 * If the driver field is not set, then a default is returned.
	 * See the interface for details.
	 * 
	 * @return Returns a driver class name.
	 */
	@Override
	public String getDriverClassName() {
		String driverClass = super.getDriverClassName();

		if ( StringUtils.isNotEmpty(driverClass)) {
			return driverClass;
		}
		driverClass = this.determineDefaultDriverClass();
		
		setDriverClassName(driverClass);
		
		return driverClass;
	}

	/**
	 * Gets the type of object for this server.
	 */
	@Override
	public String getObjectType() {

		return "ImpalaServer";
	}

	/**
	 * Gets the principal for connecting to an Impala server.
	 */
	@Override
	public String getPrincipal() {
		
		return this.getProperty(KEY_PROP_PRINCIPAL);
	}
	
	/**
	 * Sets the Principal for an Impala server.
	 */
	@Override
	public void setPrincipal(String principal) {
		this.setProperty(KEY_PROP_PRINCIPAL, principal);
		
	}


	/**
	 * A flag indicating if the Impala endpoints are secured.
	 */
	@Override
	public boolean isSecure() {
		
		return this.isSecure;
	}


	/**
	 * Sets the Impala endpoints as secured.
	 */
	@Override
	public void setSecure(boolean secure) {
		this.isSecure = secure;
		
	}	
	
	/**
	 * Determines a default connection string.
	 * 
	 * @return The default connection string format.
	 */
	protected String determineDefaultConnectionString(){
		
		logger.debug("Attempting to determine a default impala jdbc connection string");
		
		// default is the hive-style connection.
		String connectionString = DEFAULT_CONNECTION_STRING_HIVE;
		
		// determine the driver type.
		String driverClassName = this.getDriverClassName();
		
		
		if (null == driverClassName){
			return connectionString;
		}
		
		String driver = "HIVE";
		
		if (driverClassName.startsWith("com.cloudera")){
			driver = "CLOUDERA";
		}
									
		if (driver.equals("HIVE")) {
										
			// if this is a secure environment
			if(this.isSecure()) {
						
				// if we have the principal, use it. 
				String principal = this.getPrincipal(); 
				
				if ( StringUtils.isNotEmpty(principal)) {
					connectionString = DEFAULT_CONNECTION_STRING_HIVE_KERBEROS;
					
				} else {
						
					// no principal use hive.server2.authentication.kerberos.principal
					String defaultRealm = this.getDefaultRealm();
							
					if ( StringUtils.isNotEmpty(defaultRealm)) {
						connectionString = DEFAULT_CONNECTION_STRING_HIVE_KERBEROS_DEFAULT;			
					} else {
						
						logger.warn("Kerberos environment detected, but no Impala Kerberos principal (impala.authentication.kerberos.principal) or default kerberos realm (hive.server2.authentication.kerberos.principal) could be determined."); 
					}
				}
										
			} else {
				
				// if this is a LDAP/username password system					
				if(this.getUseLdapAuthentication()) {
										
					connectionString = DEFAULT_CONNECTION_STRING_HIVE_LDAP;
				}				
			}
		} else if (driver.equals("CLOUDERA")){
			
			connectionString = DEFAULT_CONNECTION_STRING_CLOUDERA;
			
			// is this a secure environment?
			if(this.isSecure()){
				
				// do we have a kerberos domain set?
				Map<String,String> jdbcProperties = this.getJdbcProperties();
								
				// get and validate the default realm exists for the jdbc properties
				boolean hasKerberosRealm = StringUtils.isNotEmpty(jdbcProperties.get("kerberosrealm"));
				if (false == hasKerberosRealm) {
					logger.warn("A Kerberos environment was detected, but no setting for the kerberos realm was found.  Try setting the connection.jdbc.property.kerberosrealm property on the impala connection.");
				}
									
				// get and validate the default domain exists for the jdbc properties
				boolean hasKerberosDomain =StringUtils.isNotEmpty(jdbcProperties.get("kerberosdomain"));
				if (false == hasKerberosDomain) {
					logger.warn("A Kerberos environment was detected, but no setting for the kerberos domain was found.  Try setting the connection.jdbc.property.kerberosdomain property on the impala connection.");
				}
							
				// get and validate the servicename for the impala driver
				boolean hasKerberosServiceName = StringUtils.isNotEmpty(jdbcProperties.get("kerberosservice"));
				if (false == hasKerberosServiceName) {
					logger.warn("A Kerberos environment was detected, but no setting for the kerberos impala service was found.  Try setting the connection.jdbc.property.kerberosservice property on the impala connection.");
					logger.warn("Using default impala service name " +  DEFAULT_IMPALA_KERBEROS_SERVICE_NAME);
					this.setProperty("jdbc.kerberosservice",DEFAULT_IMPALA_KERBEROS_SERVICE_NAME);					
				}
				
				
				if (hasKerberosDomain && hasKerberosRealm) {
					connectionString = DEFAULT_CONNECTION_STRING_CLOUDERA_KERBEROS;
				}				
			}		
		}				
		
		logger.debug("Default impala connection string format: {}", connectionString);		
		return connectionString;
		
	}
	
	
	/**
	 * Determines the default driver class for the ImpalaServer.
	 * 	Tries to load drivers in this order:
	 * 	1) com.cloudera.impala.jdbc41.Driver
	 * 	2) com.cloudera.impala.jdbc4.Driver
	 *  3) com.cloudera.impala.jdbc3.Driver
	 *  4) org.apache.hive.jdbc.HiveDriver
	 * @return The name of the first driver class that could be loaded.
	 */
	protected String determineDefaultDriverClass() {
		
		if (this.loadImpalaDriver(JDBC_41_DRIVER_CLASS)) {			
			return JDBC_41_DRIVER_CLASS;			
		}  else if (this.loadImpalaDriver(JDBC_4_DRIVER_CLASS)){
			return JDBC_4_DRIVER_CLASS;
		} else if (this.loadImpalaDriver(JDBC_3_DRIVER_CLASS)) {			
			return JDBC_3_DRIVER_CLASS;
		} else {
			return DEFAULT_DRIVER_CLASS;
		}
		
	}
}
