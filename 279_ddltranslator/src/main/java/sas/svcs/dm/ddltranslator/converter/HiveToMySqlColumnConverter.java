/*
 * Passes 4000 to the HiveToXXXColumnConverter constructor and reports the HiveToMySql key;
 * everything else is inherited.
 */
package sas.svcs.dm.ddltranslator.converter;

public class HiveToMySqlColumnConverter extends HiveToXXXColumnConverter {

    public HiveToMySqlColumnConverter() {
        super(4000);
    }

    @Override
    public String getColumnConverterType() {
    	return ColumnConverterTypes.HIVE_TO_MY_SQL_CREATE_TABLE_SERVICE;
    }
}
