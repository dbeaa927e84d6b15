package com.ralnoro.svcs.federation.data.core.ds;

import org.apache.commons.dbcp2.cpdsadapter.DriverAdapterCPDS;
import org.apache.commons.dbcp2.datasources.SharedPoolDataSource;

/**
 * A pool of connections to one data source of a federation server, shared by all users: each
 * user gets connections opened with that user's name and password. The connections come from
 * the JDBC driver named by {@link #setDriver(String)} at the URL the pool was defined with.
 */
public class SharedPoolDataSourceExt extends SharedPoolDataSource {

	private static final long serialVersionUID = 1L;

	/** The JDBC URL of the data source. */
	String url;

	private String _driver;

	public String getDriver() {
		return _driver;
	}

	public void setDriver(String driver) {
		_driver = driver;
	}

	/**
	 * Points the pool at the data source of the URL, through this pool's driver.
	 */
	void connect(String url, String user, String password, java.util.Properties connectionProperties)
			throws ClassNotFoundException {
		DriverAdapterCPDS cpds = new DriverAdapterCPDS();
		cpds.setDriver(_driver);
		cpds.setUrl(url);
		cpds.setUser(user);
		cpds.setPassword(password);
		cpds.setConnectionProperties(connectionProperties);
		setConnectionPoolDataSource(cpds);
		this.url = url;
	}
}
