package sas.svcs.dm.ddltranslator.converter;

/**
 * This class is used to translate Teradata to Hive
 * For each class, there is the override placeholder. This is to allow easy 
 * customization for each JDBC database.
 */
public class TeradataToHiveColumnConverter extends XXXToHiveColumnConverter
{
    
    @Override
    public String getColumnConverterType() {
        return "TeradataToHive"; 
    }
    
}
