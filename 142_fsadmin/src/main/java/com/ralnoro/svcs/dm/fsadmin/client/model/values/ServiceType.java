package com.ralnoro.svcs.dm.fsadmin.client.model.values;

/**
 * The type of a data service of a federation server (its database); None when not known.
 */
public enum ServiceType {
	None, BASE, SERVER, MDS, SASHDAT, ASTER, DB2UNXPC, FEDSVR, GENERIC, GENERIC_FED, GREENPLUM, HIVE, MYSQL, NETEZZA, ODBC,
	ODBC_FED, ORACLE, POSTGRES, SAP, SAPHANA, SQLSERVER, SYBASEIQ, TERADATA;

	/**
	 * The type of the given name (in any case); None for a name that is no type.
	 */
	public static ServiceType fromString(String name) {
		for (ServiceType t : values()) {
			if (t.name().equalsIgnoreCase(name == null ? "" : name.trim())) {
				return t;
			}
		}
		return None;
	}

	public static boolean isBaseOrSASHDAT(ServiceType type) {
		return type == BASE || type == SASHDAT;
	}
}
