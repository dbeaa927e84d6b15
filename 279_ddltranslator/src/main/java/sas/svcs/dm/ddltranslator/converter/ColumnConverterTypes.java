/*
 * Defines the string keys that converters return from getColumnConverterType, one for each
 * source-to-target pairing of Hive with another target.
 */
package sas.svcs.dm.ddltranslator.converter;

public class ColumnConverterTypes {

    //@formatter:off
    public final static String HIVE_TO_ORACLE_CREATE_TABLE_SERVICE        = "HiveToOracle";
    public final static String HIVE_TO_TERADATA_CREATE_TABLE_SERVICE      = "HiveToTeradata";
    public final static String HIVE_TO_SQL_SERVER_CREATE_TABLE_SERVICE    = "HiveToSqlServer";
    public final static String HIVE_TO_MY_SQL_CREATE_TABLE_SERVICE        = "HiveToMySql";
    public final static String HIVE_TO_FED_SERVER_CREATE_TABLE_SERVICE    = "HiveToFedServer";
    /**
     * HiveToDefaultColumnConverter reports this key.
     */
    public final static String HIVE_TO_DEFAULT_CREATE_TABLE_SERVICE       = "HiveToDefault";
    public final static String TERADATA_TO_HIVE_CREATE_TABLE_SERVICE      = "TeradataToHive";
    /**
     * DefaultToHiveColumnConverter reports this key.
     */
    public final static String DEFAULT_TO_HIVE_CREATE_TABLE_SERVICE       = "DefaultToHive";  
    //@formatter:on

}
