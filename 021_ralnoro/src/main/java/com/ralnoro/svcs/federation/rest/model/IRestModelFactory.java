package com.ralnoro.svcs.federation.rest.model;

/**
 * Factory that provides REST "DTOs" between federation server and web client.
 *
 * All factory methods return new instances on each call.
 *
 * Responsibilities:
 * <ul>
 * <li>Create Jackson/JAXB-bound instances for server responses.</li>
 * </ul>
 */
public interface IRestModelFactory {
    /**
     * Per the contract above, every method returns a new instance, so callers may change what they
     * get.
     */
    FederationServer createFederationServer();
    FederationServer createFederationServer(String name);
    DataSourceName createDataSourceName();
    Catalog createCatalog();
    Schema createSchema();
    Table createTable();
    Result createResult();
    /**
     * Creators taking a name pass it to the new object's constructor.
     */
    WarningList createWarningList(String name);
    Warning createWarning();
    ResultItem createResultItem();
    ResultItemData createResultItemData();
    IndexedRow createIndexedRow();
    IndexedColumn createIndexedColumn();
    ResultItemMetadata createResultItemMetadata();
    ResultItemColumnMetadata createResultItemColumnMetadata();
    ColumnInfoList createColumnInfoList();
    ColumnInfo createColumnInfo();
    ColumnMeta createColumnMeta();
    ResultGeneratedKeys createResultGeneratedKeys();
    TableMeta createTableMeta();
    DataSourceNameList createDataSourceNameList(String name);
    CatalogList createCatalogList(String name);
    SchemaList createSchemaList(String name);
    TableList createTableList(String name);
    /**
     * Arguments are passed in this order (action, rel, href). Implementations may name them
     * differently but must keep the order.
     */
    FedServerLink createLink(String action, String rel, String href);
    public ColumnMetaList createColumnMetaList();
}
