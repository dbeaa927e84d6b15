/*
 * Reports the DefaultToHive key and inherits every conversion from XXXToHiveColumnConverter.
 */
package sas.svcs.dm.ddltranslator.converter;

public class DefaultToHiveColumnConverter extends XXXToHiveColumnConverter {

    @Override
    public String getColumnConverterType() {
        return ColumnConverterTypes.DEFAULT_TO_HIVE_CREATE_TABLE_SERVICE;
    }
}
