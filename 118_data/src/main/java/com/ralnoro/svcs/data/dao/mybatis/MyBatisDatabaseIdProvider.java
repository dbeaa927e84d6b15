/*
 * Tells MyBatis which database id to use when choosing vendor-specific statements. Without
 * properties, or with none set, the detected vendor's string form is used directly. Otherwise that
 * string is looked up as a property key, so a vendor with no entry yields null.
 */
package com.ralnoro.svcs.data.dao.mybatis;

import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.ibatis.mapping.DatabaseIdProvider;

public class MyBatisDatabaseIdProvider implements DatabaseIdProvider {
	private Properties properties;
	
	public MyBatisDatabaseIdProvider() {
		super();
	}
	public String getDatabaseId(DataSource dataSource) throws SQLException {
		String vendor = DatabaseVendorUtils.getVendor(dataSource).toString();
		
		if(null == properties || 0 == properties.size()) {
			return vendor;
		}
		
		return properties.getProperty(vendor);
		
	}
	public void setProperties(Properties properties) {
		this.properties = properties;
	}

}
