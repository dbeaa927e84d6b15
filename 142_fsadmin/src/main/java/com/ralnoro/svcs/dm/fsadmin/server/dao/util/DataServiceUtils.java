package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IDataService;

/**
 * Utility class for static methods relating to data services.
 */
public final class DataServiceUtils
{
    private DataServiceUtils() {}

    /**
     * Checks to see if the provided {@code dataService} supports native
     * catalogs.
     * 
     * @param ds Data service to check.
     * @return Indication the provided data service supports native catalogs.
     */
    public static boolean supportsNativeCatalogs(IDataService ds)
    {
        // A null data service, or any item type not listed below, yields false.
        boolean supportsNativeCatalogs = false;

        if (ds != null)
        {
            switch (ds.getItemType())
            {
                case GENERIC_FED:
                case SQLSERVER:
                case ODBC_FED:
                case FEDSVR:
                case NETEZZA:
                    supportsNativeCatalogs = true;
                    break;

                default:
                    break;
            }
        }

        return supportsNativeCatalogs;
    }

    /**
     * Checks to see if all catalogs of the provided {@code dataService}
     * should be registered when the data service is created.
     * 
     * @param ds Data service to check.
     * @return Indication the data source supports having all catalogs
     *              registered at data service creation time.
     */
    public static boolean shouldRegisterAllOnCreate(IDataService ds)
    {
        // Covers the same five item types as supportsNativeCatalogs. A type added to one list but
        // not the other makes the two answers disagree for that type. Null yields false.
        boolean registerOnCreate = false;

        if (ds != null)
        {
            switch (ds.getItemType())
            {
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
     * Checks to see if the provided {@code dataService} has a main catalog.
     * 
     * @param ds Data service to check.
     * @return {@code True} if the data service has a main catalog; otherwise,
     *              {@code false}.
     */
    public static boolean hasMainCatalog(IDataService ds)
    {
        // None of these types appears in supportsNativeCatalogs, so no type gets true from both
        // checks. Null or unlisted types yield false.
        boolean hasMainClg = false;

        if (ds != null)
        {
            switch (ds.getItemType())
            {
                case DB2UNXPC:
                case GENERIC:
                case GREENPLUM:
                case MDS:
                case MYSQL:
                case ORACLE:
                case ASTER:
                case POSTGRES:
                case SAP:
                case SAPHANA:
                case SASHDAT:
                case SYBASEIQ:
                case TERADATA:
                case ODBC:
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
     * Checks to see if the provided {@code dataService} should be verified upon
     * creation.
     * 
     * @param ds Data service to check.
     * @return Indication the data source should be verified 
     *              at creation time.
     */
    public static boolean shouldVerifyOnCreate(IDataService ds)
    {
        // The five native-catalog types plus MDS, GENERIC and ODBC. Null or unlisted types yield
        // false.
        boolean verifyOnCreate = false;

        if (ds != null)
        {
            switch (ds.getItemType())
            {
                case GENERIC_FED:
                case SQLSERVER:
                case ODBC_FED:
                case MDS:
                case FEDSVR:
                case GENERIC:
                case NETEZZA:
                case ODBC:
                    verifyOnCreate = true;
                    break;

                default:
                    break;
            }
        }

        return verifyOnCreate;
    }

}
