package com.ralnoro.svcs.dm.ddltranslator;

import java.util.Map;

/**
 * Creates, drops and validates tables between Hive and another database, translating the column
 * types of one side to the other.
 */
public interface IDDLTranslatorService
{
    Map<ColumnMetadata, ColumnMetadata> createTable(TableInfoEx srcTableInfoEx, TableInfo targetTableInfo);

    Map<ColumnMetadata, ColumnMetadata> createTableFromHive(TableInfoEx srcTableInfoEx, TableInfo targetTableInfo);

    Map<ColumnMetadata, ColumnMetadata> createTableToHive(TableInfoEx srcTableInfoEx, TableInfo targetTableInfo);

    Map<ColumnMetadata, Boolean> validateFromHiveColumns(TableInfoEx targetTableInfoEx);

    Map<ColumnMetadata, Boolean> validateToHiveColumns(TableInfoEx srcTableInfoEx);

    boolean dropTable(TableInfo targetTableInfo);

    Map<String, ColumnMetadata> toHiveColumnMappings(TableInfoEx srcTableInfo);
}
