/*
 * Spring factory bean that finds the database vendor from an injected data source.
 * afterPropertiesSet rejects a missing data source, and getObject resolves the vendor on first
 * use.
 */
package com.ralnoro.svcs.data.vendor;

import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class DatabaseVendorFactoryBean implements FactoryBean<DatabaseVendor>, InitializingBean {

	private DataSource _dataSource;
	private DatabaseVendor _databaseVendor;

	/**
	 * On success the data source is dropped, so later calls return the stored vendor without
	 * opening a connection. On an SQLException the data source is kept and null is returned, so
	 * the next call tries again.
	 */
	public DatabaseVendor getObject() {
		if (null != _dataSource) {
			try {
				_databaseVendor = DatabaseVendorUtils.getVendor(_dataSource);
				_dataSource = null;
			} catch (SQLException e) {
				LogManager.getLogger(DatabaseVendorFactoryBean.class).error("Unable to determine the database's vendor using a JDBC data source.", e);
			}
		}
		return _databaseVendor;
	}

	public void setDataSource(final DataSource dataSource) {
		_dataSource = dataSource;
	}

	public Class<DatabaseVendor> getObjectType() {
		return DatabaseVendor.class;
	}

	/**
	 * Spring caches the single object returned, so a null from a failed lookup may be what it
	 * keeps.
	 */
	public boolean isSingleton() {
		return true;
	}

	public void afterPropertiesSet() throws Exception {
		if (null == _dataSource) {
			throw new IllegalStateException("Property 'dataSource' must be specified.");
		}
	}
}
