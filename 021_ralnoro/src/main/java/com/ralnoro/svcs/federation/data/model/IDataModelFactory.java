/*
 * Declares one no-argument creation method for each of twelve data-model types, so callers can get
 * model objects without naming a concrete factory; DataModelFactory implements every method with
 * that type's no-argument constructor.
 */
package com.ralnoro.svcs.federation.data.model;

/*
 * This interface defines what the factory must define
 */
public interface IDataModelFactory {

	public abstract TableMetadata createTableMetadata();

	public abstract ColumnMetadata createColumnMetadata();

	public abstract ColumnDefinition createColumnDefinition();

	public abstract TableData createTableData();

	public abstract ResultDefinition createResultDefinition();

	public abstract ResultItemDefinition createResultItemDefinition();

	public abstract ResultGeneratedKeysDefintion createResultGeneratedKeysDefintion();

	public abstract CatalogDefinition createCatalogDefinition();

	public abstract SchemaDefinition createSchemaDefinition();

	public abstract DataSourceDefinition createDataSourceDefinition();

	public abstract ServerDefinition createServerDefinition();

	/**
	 * The returned object is also a ServerDefinition, since ServerConnection extends it.
	 */
	public abstract ServerConnection createServerConnection();

}
