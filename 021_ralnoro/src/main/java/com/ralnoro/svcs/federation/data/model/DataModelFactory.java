/*
 * Builds the data-model objects for the federation data services behind the IDataModelFactory
 * interface. Each create method calls one model type's no-argument constructor and returns the
 * result. The factory keeps no fields, so one instance can serve any number of callers, and its
 * methods can be called in any order. Code written against the interface can be given a different
 * implementation that returns subclasses or pre-filled objects without changing its calls.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * This class is the factory responsible for building the data services Data Model
 * objects.
 * 
 **/
public class DataModelFactory implements IDataModelFactory
{
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createTableMetadata()
     */
	@Override
	public TableMetadata createTableMetadata(){
		// Every create method builds a new object on each call, so two calls never return the same
		// instance, and a caller may change what it gets without affecting other callers.
		return new TableMetadata();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createColumnMetadata()
     */
	@Override
	public ColumnMetadata createColumnMetadata(){
		return new ColumnMetadata();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createColumnDefinition()
     */
	@Override
	public ColumnDefinition createColumnDefinition(){
		return new ColumnDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createTableData()
     */
	@Override
	public TableData createTableData(){
		return new TableData();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createResultDefinition()
     */
	@Override
	public ResultDefinition createResultDefinition(){
		return new ResultDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createResultItemDefinition()
     */
	@Override
	public ResultItemDefinition createResultItemDefinition(){
		return new ResultItemDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createResultGeneratedKeysDefintion()
     */
	@Override
	public ResultGeneratedKeysDefintion createResultGeneratedKeysDefintion(){
		return new ResultGeneratedKeysDefintion();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createCatalogDefinition()
     */
	@Override
	public CatalogDefinition createCatalogDefinition(){
		return new CatalogDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createSchemaDefinition()
     */
	@Override
	public SchemaDefinition createSchemaDefinition(){
		return new SchemaDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createDataSourceDefinition()
     */
	@Override
	public DataSourceDefinition createDataSourceDefinition(){
		return new DataSourceDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createServerDefinition()
     */
	@Override
	public ServerDefinition createServerDefinition(){
		// The no-argument ServerDefinition constructor leaves every field null, so all four
		// is...AuthType checks return false until an authentication type is set.
		return new ServerDefinition();
	}
	
	/* (non-Javadoc)
     * @see com.ralnoro.svcs.federation.data.model.IDataModelFactory#createServerConnection()
     */
	@Override
	public ServerConnection createServerConnection(){
		// ServerConnection extends ServerDefinition, so this result can be used wherever a
		// ServerDefinition is expected. It starts with username, password, credentials and all
		// inherited fields null. Copying an existing definition needs the
		// ServerConnection(ServerDefinition) constructor, which this factory does not offer.
		return new ServerConnection();
	}

}
