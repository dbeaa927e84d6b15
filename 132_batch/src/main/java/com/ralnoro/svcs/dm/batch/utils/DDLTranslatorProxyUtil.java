package com.ralnoro.svcs.dm.batch.utils;

import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;
import com.ralnoro.svcs.dm.ddltranslator.IDDLTranslatorService;
import com.ralnoro.svcs.dm.ddltranslator.TableInfoEx;
import com.ralnoro.svcs.dm.ddltranslator.TableNameDefintion;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.shared.spi.IDBMSDataService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Hands a table of the object definitions to the DDL translator (279): the table's name, its
 * server's database type and a data source on that server.
 */
public class DDLTranslatorProxyUtil
{
    @Autowired
    private IDDLTranslatorService ddlTranslatorService;

    @Autowired
    private IDBMSDataService<?> dbmsDataService;

    /** The Hive columns of the table's columns, by column name. */
    public Map<String, ColumnMetadata> toHiveColumnMappings(Table table)
    {
        DataSourceMeta meta = dbmsDataService.getDataSource(table.getServerId());
        TableInfoEx info = new TableInfoEx();
        info.tableNameDefintion = new TableNameDefintion();
        info.tableNameDefintion.setSchema(table.getSchemaId());
        info.tableNameDefintion.setTable(table.getName());
        info.databaseType = meta.jdbcServer.getDatabaseType();
        info.dataSource = meta.dataSource;
        return ddlTranslatorService.toHiveColumnMappings(info);
    }
}
