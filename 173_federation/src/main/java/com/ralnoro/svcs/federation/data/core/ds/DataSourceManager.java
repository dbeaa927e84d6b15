package com.ralnoro.svcs.federation.data.core.ds;

import com.ralnoro.svcs.federation.data.core.FederationDataException;

import java.util.List;
import java.util.Properties;

/**
 * Defines the connection pools of the data sources of federation servers, one for each data
 * source name, on the driver and pool sizes of the configured data source.
 */
public class DataSourceManager {

	private final SharedPoolDataSources _dataSources = new SharedPoolDataSources();

	private SharedPoolDataSourceExt _configuration;

	/**
	 * Takes the driver and the pool sizes of new data sources from the given one.
	 */
	public void initializeDataSourceConfiguration(SharedPoolDataSourceExt configuration) {
		_configuration = configuration;
	}

	public boolean isDataSourceDefined(String dataSourceName) {
		return _dataSources.searchIfDefined(dataSourceName);
	}

	public SharedPoolDataSourceExt getDataSource(String dataSourceName) {
		return _dataSources.getDataSource(dataSourceName);
	}

	/**
	 * Defines the pool of a data source at the URL, and holds it under the data source name.
	 */
	public SharedPoolDataSourceExt defineDataSource(String url, String username, String password,
			String dataSourceName, Properties connectionProperties) throws FederationDataException {
		SharedPoolDataSourceExt ds = new SharedPoolDataSourceExt();
		if (null != _configuration) {
			ds.setDriver(_configuration.getDriver());
			ds.setMaxTotal(_configuration.getMaxTotal());
			ds.setDefaultMaxWait(_configuration.getDefaultMaxWait());
		}
		try {
			ds.connect(url, username, password, connectionProperties);
		} catch (ClassNotFoundException ex) {
			throw new FederationDataException(ex);
		}
		_dataSources.addDataSource(dataSourceName, ds);
		return ds;
	}

	public boolean removeDataSource(SharedPoolDataSourceExt ds) {
		return _dataSources.removeDataSource(ds);
	}

	public List<SharedPoolDataSourceExt> getAllDataSources() {
		return _dataSources.getAllDataSources();
	}
}
