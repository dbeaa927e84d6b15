package com.ralnoro.svcs.data.vendor;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public final class DatabaseVendorUtils {

	private DatabaseVendorUtils() {
		// shouldn't be constructed!
	}

	/**
	 * @return The {@link DatabaseVendor} represented by the
	 *         dataSource.
	 * @throws SQLException
	 *             There was an issue getting a connection
	 *             from the dataSource.
	 */
	public static DatabaseVendor getVendor(final DataSource dataSource) throws SQLException {

		Connection connection = null;
		try {
			// The connection is closed in finally. Errors while closing are ignored so they cannot
			// hide the vendor result or the original exception.
			connection = dataSource.getConnection();
			return getVendor(connection);
		} finally {
			if (null != connection) {
				try {
					connection.close();
				} catch (SQLException e) {
					// no issue
				}
			}
		}
	}

	public static DatabaseVendor getVendor(final Connection connection) throws SQLException {
		String url = connection.getMetaData().getURL();
		String[] tokens = url.split(":");
		String type = tokens[1];
		return DatabaseVendor.get(type);
	}
}
