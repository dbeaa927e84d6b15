/*
 * Declares MyBatis mapper queries that return data source, catalog and table definitions, some
 * narrowed by catalog, schema and table name.
 */
package com.ralnoro.svcs.federation.data.impl.dao;

import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.TableDefinition;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IDataSourceDefinitionMapper
{
	public List<DataSourceDefinition> getAllDataSourceNames();
	public List<CatalogDefinition> getAllCatalogs();
	public List<TableDefinition> getAllTables();
	public List<TableDefinition> getAllSchemaTables(String catalog);
	public List<TableDefinition> getTablesByCatalogAndSchema(@Param("catalog")String catalog, @Param("schema")String schema);
	public TableDefinition getTableByName(@Param("catalog")String catalog, @Param("schema")String schema, @Param("tablename")String tablename);	
}
