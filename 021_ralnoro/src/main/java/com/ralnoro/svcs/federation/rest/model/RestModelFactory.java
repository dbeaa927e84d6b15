/*
 * Implements IRestModelFactory by calling the matching constructor in each method, so each call
 * yields a fresh object that no other caller holds. Arguments are forwarded unchanged: the list
 * factories pass their name straight to the list constructor, and createLink passes its three
 * strings in the same order it receives them.
 */
package com.ralnoro.svcs.federation.rest.model;

/**
 * Has no fields, so one instance can serve any number of callers without any setup.
 */
public class RestModelFactory implements IRestModelFactory {
    @Override
    public FederationServer createFederationServer() {
        return new FederationServer();
    }

    @Override
    public FederationServer createFederationServer(String name) {
        // Only the name is set; id, host name and the other strings stay null and the port stays 0
        // until the caller sets them.
        return new FederationServer(name);
    }

    @Override
    public DataSourceName createDataSourceName() {
        return new DataSourceName();
    }

    @Override
    public Catalog createCatalog() {
        return new Catalog();
    }

    @Override
    public Schema createSchema() {
        return new Schema();
    }

    @Override
    public Table createTable() {
        return new Table();
    }

    @Override
    public Result createResult() {
        return new Result();
    }

    @Override
    public WarningList createWarningList(String name) {
        // The name goes straight to the WarningList constructor; this factory neither checks nor
        // defaults it, so a null name reaches the constructor as is.
        return new WarningList(name);
    }

    @Override
    public Warning createWarning() {
        return new Warning();
    }

    @Override
    public ResultItem createResultItem() {
        return new ResultItem();
    }

    @Override
    public ResultItemData createResultItemData() {
        return new ResultItemData();
    }

    @Override
    public IndexedRow createIndexedRow() {
        return new IndexedRow();
    }

    @Override
    public IndexedColumn createIndexedColumn() {
        return new IndexedColumn();
    }

    @Override
    public ResultItemMetadata createResultItemMetadata() {
        return new ResultItemMetadata();
    }

    @Override
    public ResultItemColumnMetadata createResultItemColumnMetadata() {
        return new ResultItemColumnMetadata();
    }

    @Override
    public ColumnInfoList createColumnInfoList() {
        return new ColumnInfoList();
    }

    @Override
    public ColumnInfo createColumnInfo() {
        return new ColumnInfo();
    }

    @Override
    public ColumnMeta createColumnMeta() {
        return new ColumnMeta();
    }

    @Override
    public ResultGeneratedKeys createResultGeneratedKeys() {
        return new ResultGeneratedKeys();
    }

    @Override
    public TableMeta createTableMeta() {
        return new TableMeta();
    }

    @Override
    public DataSourceNameList createDataSourceNameList(String name) {
        return new DataSourceNameList(name);
    }

    @Override
    public CatalogList createCatalogList(String name) {
        return new CatalogList(name);
    }

    @Override
    public SchemaList createSchemaList(String name) {
        return new SchemaList(name);
    }

    @Override
    public TableList createTableList(String name) {
        return new TableList(name);
    }

    @Override
    public FedServerLink createLink(String action, String relSelf, String linkString) {
        // The interface names the second and third parameters rel and href; only their position
        // matters, so callers must pass action, rel and href in that order.
        return new FedServerLink(action, relSelf, linkString);
    }

    @Override
    public ColumnMetaList createColumnMetaList() {
        return new ColumnMetaList();
    }
}
