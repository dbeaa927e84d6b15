/*
 * Lists the supported database vendors, each with the protocol token of its JDBC URL and whether
 * it supports bulk insert. The get method maps a token back to its vendor.
 */
package com.ralnoro.svcs.data.vendor;

/**
 * @see DatabaseVendorUtils
 */
public enum DatabaseVendor {
	SAS("sastkts", false),
	MYSQL("mysql", true),
	MSSQL("sqlserver", true),
	ORACLE("oracle", false),
	DB2("db2", false),
	POSTGRES("postgresql", true),
	HSQLDB("hsqldb", false),
	H2("h2", true),
	TERADATA("teradata", false);

	private final String jdbcProtocol;
	private boolean hasBulkInsert;

	private DatabaseVendor(final String jdbcProtocol, final boolean hasBulkInsert) {
		this.jdbcProtocol = jdbcProtocol;
		this.hasBulkInsert = hasBulkInsert;
	}

	public boolean hasBulkInsert() {
		return hasBulkInsert;
	}

	public String getProtocol() {
		return jdbcProtocol;
	}

	/**
	 * The match is exact and case-sensitive; a token no vendor has returns null instead of
	 * throwing.
	 */
	public static DatabaseVendor get(final String protocol) {
		if (null == protocol) {
			throw new IllegalArgumentException("You must supply a protocol value to retrieve a vendor.");
		}

		DatabaseVendor[] values = DatabaseVendor.values();
		for (DatabaseVendor vendor : values) {
			if (protocol.equals(vendor.getProtocol())) {
				return vendor;
			}
		}
		return null;
	}
}
