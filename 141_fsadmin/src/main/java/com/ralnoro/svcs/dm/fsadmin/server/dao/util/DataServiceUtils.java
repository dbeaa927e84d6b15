package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;

/**
 * Service type based checks for data services.
 */
public final class DataServiceUtils {
	private DataServiceUtils() {};

	/**
	 * Determine if the data service supports native catalogs.
	 */
	public static boolean supportsNativeCatalogs(IDataService ds) {
		boolean supportsNativeCatalogs = false;
		if(ds!=null) {
			switch(ds.getItemType()) {
			case SQLSERVER:
			case ODBC_FED:
			case GENERIC_FED:
			case NETEZZA:
			case FEDSVR:
				supportsNativeCatalogs = true;
				break;
			default:
				break;
			}
		}
		return supportsNativeCatalogs;
	}

	/**
	 * Determine if added data services should default to registering all catalogs.
	 */
	public static boolean shouldRegisterAllOnCreate(IDataService ds) {
		boolean registerOnCreate = false;
		if(ds!=null) {
			switch(ds.getItemType()) {
			case SQLSERVER:
			case ODBC_FED:
			case GENERIC_FED:
			case NETEZZA:
			case FEDSVR:
				registerOnCreate = true;
				break;
			default:
				break;
			}
		}
		return registerOnCreate;
	}

	/**
	 * Determine if data service has main catalog.
	 */
	public static boolean hasMainCatalog(IDataService ds) {
		boolean hasMainClg = false;
		if (ds != null) {
			switch (ds.getItemType()) {
			case ORACLE:
			case DB2UNXPC:
			case TERADATA:
			case MYSQL:
			case ASTER:
			case GREENPLUM:
			case SYBASEIQ:
			case MDS:
			case ODBC:
			case SASHDAT:
			case GENERIC:
			case SAPHANA:
			case POSTGRES:
			case HIVE:
				hasMainClg = true;
				break;
			default:
				break;
			}
		}
		return hasMainClg;
	}

	/**
	 * Determine if added data services should be validated on creation.
	 */
	public static boolean shouldVerifyOnCreate(IDataService ds) {
		boolean verifyOnCreate = false;
		if(ds!=null) {
			switch(ds.getItemType()) {
			case SQLSERVER:
			case ODBC_FED:
			case GENERIC_FED:
			case NETEZZA:
			case FEDSVR:
			case MDS:
			case ODBC:
			case GENERIC:
				verifyOnCreate = true;
				break;
			default:
				break;
			}
		}
		return verifyOnCreate;
	}

}
