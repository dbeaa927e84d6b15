/*
 * Converts the federation server's data-model objects into REST resource objects, and converts
 * server objects in the other direction. Conversion follows the hierarchy of servers, data
 * sources, catalogs, schemas, tables and columns. Each to-REST method builds the resource through
 * the rest factory, copies fields through an overloaded populateAttributes, then attaches GET
 * links whose paths Constants.linkpath builds from that same hierarchy, so callers must pass the
 * parent names. Query results flow from Result to ResultItem to ResultItemData and rows,
 * converting SQL warning chains and generated keys on the way. The include-indexes flag decides
 * whether rows come out as plain value lists or as indexed rows and columns.
 */
package com.ralnoro.svcs.federation.rest.core;

import com.ralnoro.svcs.federation.data.model.CatalogDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnDefinition;
import com.ralnoro.svcs.federation.data.model.ColumnMetadata;
import com.ralnoro.svcs.federation.data.model.DataModelFactory;
import com.ralnoro.svcs.federation.data.model.DataSourceDefinition;
import com.ralnoro.svcs.federation.data.model.IDataModelFactory;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultGeneratedKeysDefintion;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.data.model.SchemaDefinition;
import com.ralnoro.svcs.federation.data.model.ServerDefinition;
import com.ralnoro.svcs.federation.data.model.StringUtil;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;
import com.ralnoro.svcs.federation.rest.model.AbstractColumn;
import com.ralnoro.svcs.federation.rest.model.AbstractColumnMetadata;
import com.ralnoro.svcs.federation.rest.model.AbstractRestResource;
import com.ralnoro.svcs.federation.rest.model.BaseRow;
import com.ralnoro.svcs.federation.rest.model.Catalog;
import com.ralnoro.svcs.federation.rest.model.CatalogList;
import com.ralnoro.svcs.federation.rest.model.ColumnInfo;
import com.ralnoro.svcs.federation.rest.model.ColumnInfoList;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;
import com.ralnoro.svcs.federation.rest.model.ColumnMetaList;
import com.ralnoro.svcs.federation.rest.model.Constants;
import com.ralnoro.svcs.federation.rest.model.DataSourceName;
import com.ralnoro.svcs.federation.rest.model.DataSourceNameList;
import com.ralnoro.svcs.federation.rest.model.FedServerLink;
import com.ralnoro.svcs.federation.rest.model.FederationServer;
import com.ralnoro.svcs.federation.rest.model.IRestModelFactory;
import com.ralnoro.svcs.federation.rest.model.IndexedColumn;
import com.ralnoro.svcs.federation.rest.model.IndexedRow;
import com.ralnoro.svcs.federation.rest.model.RepresentationCollection;
import com.ralnoro.svcs.federation.rest.model.RestModelFactory;
import com.ralnoro.svcs.federation.rest.model.Result;
import com.ralnoro.svcs.federation.rest.model.ResultGeneratedKeys;
import com.ralnoro.svcs.federation.rest.model.ResultItem;
import com.ralnoro.svcs.federation.rest.model.ResultItemColumnMetadata;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;
import com.ralnoro.svcs.federation.rest.model.ResultItemMetadata;
import com.ralnoro.svcs.federation.rest.model.Schema;
import com.ralnoro.svcs.federation.rest.model.SchemaList;
import com.ralnoro.svcs.federation.rest.model.Table;
import com.ralnoro.svcs.federation.rest.model.TableList;
import com.ralnoro.svcs.federation.rest.model.TableMeta;
import com.ralnoro.svcs.federation.rest.model.Warning;
import com.ralnoro.svcs.federation.rest.model.WarningList;

import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Rest and data model Data Transfer object converts between the two. All values
 * are translated, no pointers or links back to DB objects are allowed.
 * 
 */
public class FederationRestCoreDTO {

	/**
	 * Chooses the row shape for every row conversion: when true, rows become IndexedRow objects
	 * holding IndexedColumn values; when false, rows are BaseRow objects holding the raw column
	 * values.
	 */
	private boolean _isIncludeIndexes = false;
	/**
	 * Every REST object and link is created through this factory, and the setter can replace it,
	 * so a different factory changes every resource this class returns.
	 */
	private IRestModelFactory _restModelFactory = new RestModelFactory();
	/**
	 * Used only by getDataServerFromRest to create the ServerDefinition it fills.
	 */
	private IDataModelFactory _dataModelFactory = new DataModelFactory();
	
	/**
	 * Leaves indexes off and keeps the default factories.
	 */
	public FederationRestCoreDTO() {
	}
	
	/**
	 * Reads only the federation.rest.indexes property; the factories keep their defaults.
	 */
	public FederationRestCoreDTO(Properties props) {
		String indexIncludeString = props.getProperty("federation.rest.indexes");
		// A missing or empty property leaves indexes off, so an unset key and an empty value
		// behave the same.
		if (null != indexIncludeString && indexIncludeString.length() != 0) {
			// Boolean.parseBoolean gives true only for "true" in any letter case, so a value such
			// as "yes" or "1" turns indexes off.
			_isIncludeIndexes = Boolean.parseBoolean(indexIncludeString);
		}
		else {
			_isIncludeIndexes = false;
		}
	}
	
	/**
	 * Builds a server resource with its self, up and dataSources links, or returns null for null
	 * input; modelVersion decides which fields are copied.
	 */
	public FederationServer getRestServerFromData(ServerDefinition data, int modelVersion) {
		if (null == data) {
			return null;
		}
		FederationServer rest = _restModelFactory.createFederationServer();
		// The version must be set before populateAttributes, because that method reads
		// rest.getVersion() to decide whether to copy the version 2 fields.
		rest.setVersion(modelVersion);
		// Must run before the links are added, since each link path uses rest.getName() and that
		// name is only set here.
		populateAttributes(data, rest);
		addServerLinkToRest(rest, RequestMethod.GET, "self");
		addServerLinkToRest(rest, RequestMethod.GET, "up");
		// add link to datasource
		String servername = Constants.linkpath("fedsrv", "servers", rest.getName(), "dataSources");
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "dataSources", servername);
		rest.getLinks().add(link);
		return rest;
	}

	
	/**
	 * Copies name, host, port and description for every version, and copies id and authentication
	 * domain and type only for version 2.
	 */
	private void populateAttributes(ServerDefinition data,	FederationServer rest) {
		rest.setName(data.getName());
		rest.setHostname(data.getHost());
		// The data model holds the port as a string, so Integer.parseInt throws
		// NumberFormatException when the value is null or not numeric, for example "80a".
		int value = Integer.parseInt(data.getPort());
		rest.setPort(value);
		rest.setDescription(data.getDescription());
		if (rest.getVersion() == 2) {
			rest.setId(data.getId());
			rest.setAuthenticationDomain(data.getAuthenticationDomain());
			rest.setAuthenticationType(data.getAuthenticationType());
			rest.setVersion(2);
		}
	}

	/**
	 * Builds a data source resource with a self link, an up link to the server's dataSources
	 * collection, and a catalogs link one level down; serverName is needed because the definition
	 * carries no server.
	 */
	public DataSourceName getRestDataSourceFromData(String serverName, DataSourceDefinition data) {
		if (null == data) {
			return null;
		}
		DataSourceName rest = _restModelFactory.createDataSourceName();
		populateAttributes(data, rest);
		// add links
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", data.getName());
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		rest.getLinks().add(link);
		// add up
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		// add inner link to catalogs
		String catsString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", data.getName(), "catalogs");
		FedServerLink catLink = _restModelFactory.createLink(RequestMethod.GET.toString(), "catalogs", catsString);
		rest.getLinks().add(catLink);
		return rest;
	}
	
	/**
	 * Copies the name always and copies each other field only when StringUtil.isPopulated accepts
	 * it, so unpopulated values leave the REST field at its default.
	 */
	private void populateAttributes(DataSourceDefinition data,	DataSourceName rest) {
		rest.setName(data.getName());
		if (StringUtil.isPopulated(data.getDescription())) {
			rest.setDescription(data.getDescription());
		}
		if (StringUtil.isPopulated(data.getServiceName())) {
			rest.setServiceName(data.getServiceName());
		}
		if (StringUtil.isPopulated(data.getDsnType())) {
			// Type and format are lower-cased and trimmed, so " ODBC " becomes "odbc".
			rest.setType(data.getDsnType().toLowerCase().trim());
		}
		if (StringUtil.isPopulated(data.getFormat())) {
			rest.setFormat(data.getFormat().toLowerCase().trim());
		}
		if (StringUtil.isPopulated(data.getOwnerId())) {
			rest.setOwnerId(data.getOwnerId());
		}
		if (StringUtil.isPopulated(data.getOwnerName())) {
			rest.setOwnerName(data.getOwnerName());
		}
		// Maps the one-letter owner codes U and R, in any case, to "user" and "role"; any other
		// code is lower-cased and passed through, so "G" becomes "g".
		if (StringUtil.isPopulated(data.getOwnerType())) {
			if (data.getOwnerType().equalsIgnoreCase("U")) {
				rest.setOwnerType("user");
			}
			else if (data.getOwnerType().equalsIgnoreCase("R")) {
				rest.setOwnerType("role");
			}
			else {
				rest.setOwnerType(data.getOwnerType().toLowerCase());
			}
		}
		
	}
	
	/**
	 * Builds a catalog resource under the given server and data source, with self, up and schemas
	 * links, or returns null for null input.
	 */
	public Catalog getRestCatalogFromData(String serverName, String datasource, CatalogDefinition data) {
		Catalog rest = null;
		if (null == data) {
			return rest;
		}
		rest = _restModelFactory.createCatalog();
		populateAttributes(data, rest);
		// add links
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", rest.getName());
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		rest.getLinks().add(link);
		// up link
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		// add inner schemas link
		String linkSchemasString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", rest.getName(), "schemas");
		FedServerLink linkSchemas = _restModelFactory.createLink(RequestMethod.GET.toString(), "schemas", linkSchemasString);
		rest.getLinks().add(linkSchemas);
		return rest;
	}
	
	/**
	 * Name is copied as is; description and driver are copied only when populated.
	 */
	private void populateAttributes(CatalogDefinition data,	Catalog rest) {
		rest.setName(data.getName());
		if (StringUtil.isPopulated(data.getDescription())) {
			rest.setDescription(data.getDescription());
		}
		if (StringUtil.isPopulated(data.getDriver())) {
			rest.setDriver(data.getDriver());
		}
	}
	
    /**
     * A rel of "up", matched without regard to case, points at the servers collection; any other
     * rel points at this server by name, so the server name must be set before calling.
     */
    private void addServerLinkToRest(FederationServer rest, RequestMethod method, String rel) {
    	if (rel.equalsIgnoreCase("up")) {
    		// point is fedsrv dir
    		String servername = Constants.linkpath("fedsrv", "servers");
    		FedServerLink link = _restModelFactory.createLink(method.toString(), rel, servername);
    		rest.getLinks().add(link);
    	}
    	else {
    		String servername = Constants.linkpath("fedsrv", "servers", rest.getName());
    		FedServerLink link = _restModelFactory.createLink(method.toString(), rel, servername);
    		rest.getLinks().add(link);
    	}
    }

	/**
	 * Copies only name, host, port and description; the version 2 fields that
	 * getRestServerFromData can emit are not carried back.
	 */
	public ServerDefinition getDataServerFromRest(FederationServer rest) {
		if (null == rest) {
			return null;
		}
		ServerDefinition data = _dataModelFactory.createServerDefinition();
		data.setName(rest.getName());
		data.setHost(rest.getHostname());
		// The int port becomes its decimal string, for example 8080 becomes "8080", the form that
		// populateAttributes parses on the way out.
		data.setPort(Integer.toString(rest.getPort()));
		data.setDescription(rest.getDescription());
		return data;
	}
	
	/**
	 * Applies a REST update onto an existing definition in place and returns true on every path.
	 */
	public boolean updateFederationDataFromRest(ServerDefinition exServer, FederationServer server) {
		boolean returnValue = true;
		// Name, description and host change only when populated, so a request that omits them
		// keeps the stored values.
		if (StringUtil.isPopulated(server.getName())) {
			exServer.setName(server.getName());
		}
		if (StringUtil.isPopulated(server.getDescription())) {
			exServer.setDescription(server.getDescription());
		}
		if (StringUtil.isPopulated(server.getHostname())) {
			exServer.setHost(server.getHostname());
		}
		// The port is copied unconditionally, so a request without a port writes "0" over the
		// stored port.
		exServer.setPort(Integer.toString(server.getPort()));
		return returnValue;
	}

	/**
	 * Converts the schema and also appends it to the given catalog's schema list, creating that
	 * list on first use; null data returns before the catalog is touched.
	 */
	public Schema getRestSchemaFromDataWithCatalog(String serverName, String datasource, Catalog cat, SchemaDefinition data) {
		if (null == data) {
			return null;
		}
		Schema rest = getRestSchemaFromData(serverName, datasource, cat.getName(), data);
		if (null == cat.getSchemas()) {
			List<Schema> schemas = new ArrayList<Schema>();
			cat.setSchemas(schemas);
		}
		cat.getSchemas().add(rest);
		return rest;
	}
	
	/**
	 * Builds a schema resource with self, up and tables links, with the catalog name passed
	 * separately because the links need it even when the definition lacks one.
	 */
	public Schema getRestSchemaFromData(String serverName, String datasource, String catalog, SchemaDefinition data) {
		if (null == data) {
			return null;
		}
		Schema rest = _restModelFactory.createSchema();
		populateAttributes(data, rest);
		// add links
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", rest.getName());
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		rest.getLinks().add(link);
		// up link
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		// add inner tables link
		String linkTablesString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", rest.getName(), "tables");
		FedServerLink linkTables = _restModelFactory.createLink(RequestMethod.GET.toString(), "tables", linkTablesString);
		rest.getLinks().add(linkTables);
		return rest;
	}

	/**
	 * The catalog field comes from the definition, not from the catalog argument used for the
	 * links, and is copied only when populated.
	 */
	private void populateAttributes(SchemaDefinition data,	Schema rest) {
		rest.setName(data.getName());
		if (StringUtil.isPopulated(data.getCatalog())) {
			rest.setCatalog(data.getCatalog());
		}
		if (StringUtil.isPopulated(data.getDescription())) {
			rest.setDescription(data.getDescription());
		}
	}

	/**
	 * Converts the table and appends it to the schema's table list, creating the list on first
	 * use; null data leaves the schema unchanged.
	 */
	public Table getRestTableFromDataWithSchema(String serverName, String datasource, String catalog, Schema sch, TableDefinition data) {
		if (null == data) {
			return null;
		}
		Table rest = getRestTableFromDataDefinition(serverName, datasource, catalog, sch.getName(), data);
		if (null == sch.getTables()) {
			List<Table> tables = new ArrayList<Table>();
			sch.setTables(tables);
		}
		sch.getTables().add(rest);
		return rest;
	}

	/**
	 * Builds a table resource with self and up links from the full path; unlike data sources,
	 * catalogs and schemas, no inner link is added.
	 */
	public Table getRestTableFromDataDefinition(String serverName, String datasource, String catalog, String schema, TableDefinition data) {
		if (null == data) {
			return null;
		}
		Table rest = _restModelFactory.createTable();
		populateAttributes(data, rest);
		// add links
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", rest.getName());
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		rest.getLinks().add(link);
		// up link
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		return rest;
	}
	
	/**
	 * Takes catalog and schema from the definition itself rather than from arguments, then
	 * delegates to the full-path overload.
	 */
	public Table getRestTableFromDataDefinition(String serverName, String datasource, TableDefinition data) {
		if (null == data) {
			return null;
		}
		return getRestTableFromDataDefinition(serverName, datasource, data.getCatalog(), data.getSchema(), data);
	}


	/**
	 * The null check matters because getRestTableDataFromData passes tableData.getDefinition()
	 * here without checking it.
	 */
	private void populateAttributes(TableDefinition data,	Table rest) {
		if (null == data) {
			return;
		}
		rest.setName(data.getName());
		if (StringUtil.isPopulated(data.getCatalog())) {
			rest.setCatalog(data.getCatalog());
		}
		if (StringUtil.isPopulated(data.getDescription())) {
			rest.setDescription(data.getDescription());
		}
		if (StringUtil.isPopulated(data.getNativeCatalog())) {
			rest.setNativeCatalog(data.getNativeCatalog());
		}
		if (StringUtil.isPopulated(data.getRefGeneration())) {
			rest.setRefGeneration(data.getRefGeneration());
		}
		if (StringUtil.isPopulated(data.getSchema())) {
			rest.setSchema(data.getSchema());
		}
		if (StringUtil.isPopulated(data.getSelfRefColName())) {
			rest.setSelfRefColName(data.getSelfRefColName());
		}
		if (StringUtil.isPopulated(data.getType())) {
			// Only the type is lower-cased; every other populated string is copied unchanged.
			rest.setType(data.getType().toLowerCase());
		}
		if (StringUtil.isPopulated(data.getTypeCatalog())) {
			rest.setTypeCatalog(data.getTypeCatalog());
		}
		if (StringUtil.isPopulated(data.getTypeName())) {
			rest.setTypeName(data.getTypeName());
		}
		if (StringUtil.isPopulated(data.getTypeSchema())) {
			rest.setTypeSchema(data.getTypeSchema());
		}
	}
	

	/**
	 * Converts a whole execution result: status fields first, then the warning chain, then each
	 * result item in order.
	 */
	public Result getRestResultFromData(ResultDefinition data) {
		if (null == data) {
			return null;
		}
		Result rest = _restModelFactory.createResult();
		rest.setFailure(data.isFailure());
		// Error message and SQL state are copied only when populated, while the failure flag and
		// return code are always copied.
		if (StringUtil.isPopulated(data.getErrorMessage())) {
			rest.setErrorMessage(data.getErrorMessage());
		}
		rest.setReturnCode(data.getReturnCode());
		if (StringUtil.isPopulated(data.getSQLState())) {
			rest.setSqlState(data.getSQLState());
		}

		List<Warning> warnings = getRestWarningsAsListFromData(data.getWarnings());
		// A null list means the definition had no warnings, so the REST warnings are left at their
		// default.
		if (null != warnings) {
			rest.setWarnings(warnings);
		}
		// now do items
		List<ResultItemDefinition> items = data.getResultItems();
		for (ResultItemDefinition resultItemDefinition : items) {
			ResultItem item = getRestResultItemFromData(rest, resultItemDefinition);
			List<ResultItem> ritems = rest.getResultItems();
			// The item list is created when the first item arrives, so a result with no items
			// keeps whatever getResultItems returned by default.
			if (null == ritems) {
				ritems = new ArrayList<ResultItem>();
				rest.setResultItems(ritems);
			}
			ritems.add(item);
		}
		return rest;
	}
	
	/**
	 * Returns the converted warnings as a plain list, or null when there is no warning chain.
	 */
	public List<Warning> getRestWarningsAsListFromData(SQLWarning warnings) {
		WarningList returnValue = getRestWarningsFromData(warnings);
		if (null != warnings) {
			return returnValue.getItems();
		}
		return null;
	}

	/**
	 * Walks the SQLWarning chain through getNextWarning and turns each link into one Warning,
	 * keeping chain order; a null chain gives null rather than an empty list.
	 */
	public WarningList getRestWarningsFromData(SQLWarning warnings) {
		WarningList returnValue = null;
		if (null != warnings) {
			returnValue = _restModelFactory.createWarningList("");
			SQLWarning warn = warnings;
			while (warn != null) {
				Warning restwarn = _restModelFactory.createWarning();
				if (StringUtil.isPopulated(warn.getSQLState())) {
					restwarn.setSqlState(warn.getSQLState());
				}
				// The vendor error code is always copied, while state and message are copied only
				// when populated.
				restwarn.setReturnCode(warn.getErrorCode());
				if (StringUtil.isPopulated(warn.getLocalizedMessage())) {
					restwarn.setMessage(warn.getLocalizedMessage());
				}
				returnValue.getWarnings().add(restwarn);
				warn = warn.getNextWarning();
			}
			return returnValue;
		}
		return null;

	}
	
	/**
	 * Converts one statement's outcome: statement text and update count, generated keys, status,
	 * warnings, then the row data.
	 */
	public ResultItem getRestResultItemFromData(Result result, ResultItemDefinition data) {
		if (null == data) {
			return null;
		}
		ResultItem rest = _restModelFactory.createResultItem();
		rest.setStatement(data.getStatement());
		rest.setUpdateCount(data.getUpdateCount());
		// handle the GeneratedKeys table
		ResultGeneratedKeysDefintion dataKeys = data.getGeneratedKeys();
		if (null != dataKeys) {
			// The generated keys are attached to the item inside getRestGeneratedKeysFromData, so
			// the returned object is not needed here.
			getRestGeneratedKeysFromData(rest, dataKeys);
		}
		rest.setFailure(data.isFailure());
		if (StringUtil.isPopulated(data.getErrorMessage())) {
			rest.setErrorMessage(data.getErrorMessage());
		}
		rest.setReturnCode(data.getReturnCode());
		if (StringUtil.isPopulated(data.getSQLState())) {
			rest.setSqlState(data.getSQLState());
		}

		List<Warning> warnings = getRestWarningsAsListFromData(data.getWarnings());
		if (null != warnings) {
			rest.setWarnings(warnings);
		}
		// Null table data, for example from a statement without a result set, leaves the item with
		// no data.
		ResultItemData restData = getRestResultItemDataFromData(data.getTableData());
		if (null != restData) {
			rest.setResultItemData(restData);
		}
		return rest;
	}

	/**
	 * The name comes from the table definition when there is one; metadata is set only when
	 * present, and rows always go through getRestRowsFromData.
	 */
	public ResultItemData getRestResultItemDataFromData(TableData data) {
		if (null == data) {
			return null;
		}
		ResultItemData rest = _restModelFactory.createResultItemData();
		TableDefinition dataDef = data.getDefinition();
		if (null != dataDef) {
			rest.setName(dataDef.getName());
		}
		ResultItemMetadata restMeta = getRestResultItemMetadataFromData(data.getMetadata());
		if (null != restMeta) {
			rest.setMetadata(restMeta);
		}
		// Passes false, so indexed columns here carry no column index even when _isIncludeIndexes
		// is on.
		List<BaseRow> rows = getRestRowsFromData(data.getRows(),false);
		rest.setRows(rows);
		return rest;
	}
	
	/**
	 * Converts raw rows in order: with _isIncludeIndexes on, each row gets a 0-based index and
	 * each non-null value is wrapped in an IndexedColumn, which gets its column position only when
	 * setIndexes is true; with it off, the values are copied into a plain BaseRow.
	 */
	public List<BaseRow> getRestRowsFromData(List<Object[]> data,boolean setIndexes) {
		if (null == data) {
			return null;
		}
		List<BaseRow> rest = new ArrayList<BaseRow>();
		int index = 0;
		for (Object[] rowData : data) {
			BaseRow restRow = null;
			if (_isIncludeIndexes) {
				IndexedRow ir = _restModelFactory.createIndexedRow();
				ir.setIndex(index);
				restRow = ir;
			}
			else {
				restRow = new BaseRow();
			}
			// The row is added to the result before it is filled; this works because the same
			// object is then filled in place.
			rest.add(restRow);
			for (int i = 0; i < rowData.length; i++) {
				Object columnData = rowData[i];
				// Null values go in as plain nulls even when indexes are on, so positions stay
				// aligned: with indexes and setIndexes on, the row {5, null, "x"} becomes
				// IndexedColumn(0, 5), null, IndexedColumn(2, "x").
				if (null != columnData) {
					if (_isIncludeIndexes) {
						IndexedColumn restCol = _restModelFactory.createIndexedColumn();
						if (setIndexes) {
							restCol.setIndex(i);
						}
						restCol.setValue(columnData);
						restRow.getColumns().add(restCol);
					}
					else {
						restRow.getColumns().add(columnData);
					}
				} else {
					// data is null, push a null column in its place
					restRow.getColumns().add(null);
				}	
			}
			// add one to the row index
			index++;
		}
		return rest;
	}
	
	/**
	 * Converts result set metadata; the column list is created only when the count is above zero,
	 * so a count of zero leaves the columns unset.
	 */
	public ResultItemMetadata getRestResultItemMetadataFromData(TableMetadata data) {
		if (null == data) {
			return null;
		}
		ResultItemMetadata rest = _restModelFactory.createResultItemMetadata();
		rest.setColumnCount(data.getColumnCount());
		if (data.getColumnCount() > 0) {
			List<ResultItemColumnMetadata> columns = new ArrayList<ResultItemColumnMetadata>();
			rest.setColumns(columns);
			for( int i=0; i<data.getColumnCount(); i++) {
				ColumnMetadata cm = data.getColumnMetadata(i);
				ResultItemColumnMetadata restCM = getRestResultColumnMetadataFromData(cm);
				if (null != restCM) {
					// Indexes here are 0-based, and a column whose metadata is null is skipped
					// without renumbering, so with three columns and column 1 missing the list
					// holds indexes 0 and 2.
					restCM.setIndex(i);
					columns.add(restCM);
				}
			}

		}
		return rest;
	}
	
	/**
	 * Builds a column metadata entry with no links and no index; callers set the index.
	 */
	public ResultItemColumnMetadata getRestResultColumnMetadataFromData(ColumnMetadata data) {
		if (null == data) {
			return null;
		}
		ResultItemColumnMetadata rest = _restModelFactory.createResultItemColumnMetadata();
		populateAttributes(data, rest);
		return rest;
	}
	
	/**
	 * Builds the column list for a table, where each column gets self and up links and a 1-based
	 * index, and the list itself gets an up link to the table.
	 */
	public ColumnInfoList getRestColumnsFromData(String serverName, String datasource, String catalog, String schema, String table, List<ColumnDefinition> dataCols) {
		if (null == dataCols) {
			return null;
		}
		ColumnInfoList restCols = _restModelFactory.createColumnInfoList();
		int i = 1;
		for (ColumnDefinition coldef : dataCols) {
			// add get returns 1 based indices, not 0 based like java is used to
			ColumnInfo restCol = getRestColumnInfoFromData(serverName, datasource, catalog, schema, table, coldef.getName(), coldef);
			restCols.getColumns().add(restCol);
			// Setting the index after adding still works because the list holds the same object;
			// the first column gets 1, unlike the 0-based indexes in result metadata.
			restCol.setIndex(i);
			i++;
		}
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table);
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", linkString);
		restCols.getLinks().add(link);
		return restCols;
	}
	
	/**
	 * Same as getRestColumnsFromData, but each entry carries the full column metadata instead of
	 * the basic column fields.
	 */
	public ColumnMetaList getRestColumnsMetaFromData(String serverName, String datasource, String catalog, String schema, String table, List<ColumnMetadata> dataCols) {
		if (null == dataCols) {
			return null;
		}
		ColumnMetaList restCols = _restModelFactory.createColumnMetaList();
		int i = 1;
		for (ColumnMetadata coldef : dataCols) {
			// add get returns 1 based indices, not 0 based like java is used to
			ColumnMeta restCol = getRestColumnMetadataFromData(serverName, datasource, catalog, schema, table, coldef.getName(), coldef);
			restCols.getColumns().add(restCol);
			restCol.setIndex(i);
			i++;
		}
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table);
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", linkString);
		restCols.getLinks().add(link);
		return restCols;
	}
	
	/**
	 * The column argument, not the definition's name, is used for the link paths, so a caller can
	 * address a column by a name that differs from the stored one.
	 */
	public ColumnInfo getRestColumnInfoFromData(String serverName, String datasource, String catalog, String schema, String table, String column, ColumnDefinition data) {
		if (null == data) {
			return null;
		}
		ColumnInfo rest = _restModelFactory.createColumnInfo();
		populateBasicColumnAttributes(data, rest);
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table, "columns", column);
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		rest.getLinks().add(link);
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table, "columns");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		return rest;
	}

	/**
	 * Uses the fuller populateAttributes overload, so the entry carries nullability, precision,
	 * scale and the boolean flags as well as the basic fields.
	 */
	public ColumnMeta getRestColumnMetadataFromData(String serverName, String datasource, String catalog, String schema, String table, String column, ColumnMetadata data) {
		if (null == data) {
			return null;
		}
		ColumnMeta rest = _restModelFactory.createColumnMeta();
		populateAttributes(data, rest);
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table, "columns", column);
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		rest.getLinks().add(link);
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table, "columns");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		return rest;
	}
	
	/**
	 * The basic column fields come first through the shared helper, then the metadata-only fields,
	 * which are copied unconditionally.
	 */
	private void populateAttributes(ColumnMetadata data, AbstractColumnMetadata rest) {
		populateBasicColumnAttributes(data, rest);
		rest.setIsNullable(data.getIsNullable());
		rest.setPrecision(data.getPrecision());
		rest.setScale(data.getScale());
		// booleans
		rest.setAutoIncrement(data.isAutoIncrement());
		rest.setCaseSensitive(data.isCaseSensitive());
		rest.setCurrency(data.isCurrency());
		rest.setDefinitelyWritable(data.isDefinitelyWritable());
		rest.setReadOnly(data.isReadOnly());
		rest.setSearchable(data.isSearchable());
		rest.setSigned(data.isSigned());
		rest.setWriteable(data.isWriteable());
	}
	
	/**
	 * String fields are copied only when populated, except the type name, which is copied as is;
	 * the display size is always copied.
	 */
	private void populateBasicColumnAttributes(ColumnDefinition data, AbstractColumn rest) {
		if (StringUtil.isPopulated(data.getCatalogName())) {
			rest.setCatalogName(data.getCatalogName());
		}
		rest.setDisplaySize(data.getDisplaySize());
		if (StringUtil.isPopulated(data.getLabel())) {
			rest.setLabel(data.getLabel());
		}
		if (StringUtil.isPopulated(data.getName())) {
			rest.setName(data.getName());
		}
		if (StringUtil.isPopulated(data.getSchemaName())) {
			rest.setSchemaName(data.getSchemaName());
		}
		if (StringUtil.isPopulated(data.getTableName())) {
			rest.setTableName(data.getTableName());
		}
		rest.setTypeName(data.getTypeName());
	}

	/**
	 * Attaches the keys to the result item only when table data exists; otherwise it returns an
	 * empty keys object without attaching it.
	 */
	public ResultGeneratedKeys getRestGeneratedKeysFromData(ResultItem result, ResultGeneratedKeysDefintion data) {
		if (null == data) {
			return null;
		}
		ResultGeneratedKeys rest = _restModelFactory.createResultGeneratedKeys();
		TableData dataT = data.getTableData();
		if (null != dataT) {
			ResultItemMetadata restMeta = getRestResultItemMetadataFromData(dataT.getMetadata());
			if (null != restMeta) {
				rest.setMetadata(restMeta);
			}
			// Passes true, so with indexes on every generated key column carries its position.
			List<BaseRow> rows = getRestRowsFromData(dataT.getRows(),true);
			rest.setRows(rows);
			result.setResultGeneratedKeys(rest);
		}
		return rest;
	}
	
	/**
	 * Builds a table with data: links always, rows always, and the definition and metadata only
	 * when bRowsOnly is false.
	 */
	public Table getRestTableDataFromData(String serverName, String datasource, String catalog, String schema, String table,  TableData tableData, boolean bRowsOnly) {
		if (null == tableData) {
			return null;
		}
		Table rest = _restModelFactory.createTable();
		// now add the links
		addLinksForTable(serverName, datasource, catalog, schema,  table, rest);
		if (bRowsOnly) {
			// do not set definitions and meta
		}
		else {
			populateAttributes(tableData.getDefinition(), rest);
			TableMeta restMeta = getRestTableMetadataFromData(tableData.getMetadata());
			if (null != restMeta) {
				rest.setMetadata(restMeta);
			}
		}

		List<BaseRow> rows = getRestRowsFromData(tableData.getRows(),false);
		rest.setRows(rows);
		return rest;
	}
	
	/**
	 * The self link lists five table media types through Constants.accepts, so one address serves
	 * the different table representations; the up link points at the schema's tables collection.
	 */
	public void addLinksForTable(String serverName, String datasource, String catalog, String schema,  String table, AbstractRestResource rest) {
		// now add the links
		// add 'self' link
		String linkString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables", table);
		FedServerLink link = _restModelFactory.createLink(RequestMethod.GET.toString(), "self", linkString);
		link.setType(Constants.accepts("application/vnd.sas.federation.table","application/vnd.sas.federation.table.data","application/vnd.sas.federation.table.info","application/vnd.sas.federation.table.meta","application/vnd.sas.federation.table.sparse"));
		rest.getLinks().add(link);
		// add 'up' link
		String upString = Constants.linkpath("fedsrv", "servers", serverName, "dataSources", datasource, "catalogs", catalog, "schemas", schema, "tables");
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
	}
	
	/**
	 * Converts table metadata into column entries with 0-based indexes, skipping null column
	 * metadata without renumbering.
	 */
	public TableMeta getRestTableMetadataFromData(TableMetadata data) {
		if (null == data) {
			return null;
		}
		TableMeta rest = _restModelFactory.createTableMeta();
		rest.setName(data.getName());
		rest.setColumnCount(data.getColumnCount());
		if (data.getColumnCount() > 0) {
			List<ColumnMeta> columns = new ArrayList<ColumnMeta>();
			rest.setColumns(columns);
			for( int i=0; i<data.getColumnCount(); i++) {
				ColumnMetadata cm = data.getColumnMetadata(i);
				ColumnMeta restCM = getRestTableColumnMetadataFromData(cm);
				if (null != restCM) {
					restCM.setIndex(i);
					columns.add(restCM);
					// Runs after populateAttributes, so the table's own name replaces any table
					// name copied from the column metadata.
					restCM.setTableName(data.getName());
				}
			}	
		}
		return rest;
	}

	public ColumnMeta getRestTableColumnMetadataFromData(ColumnMetadata data) {
		if (null == data) {
			return null;
		}
		ColumnMeta rest = _restModelFactory.createColumnMeta();
		populateAttributes(data, rest);
		return rest;
	}
	
	public boolean isIncludeIndexes() {
		return _isIncludeIndexes;
	}

	public void setIncludeIndexes(boolean isIncludeIndexes) {
		this._isIncludeIndexes = isIncludeIndexes;
	}

	/**
	 * Every definition is converted in order; a null definition yields a null entry because
	 * getRestDataSourceFromData returns null for it.
	 */
	public DataSourceNameList getDataSourceList(String serverName, List<DataSourceDefinition> serverMetadata) {
		DataSourceNameList rest = _restModelFactory.createDataSourceNameList(RepresentationCollection.accepts("application/vnd.sas.federation.datasource+json", "application/vnd.sas.federation.datasource+xml"));
		for (DataSourceDefinition cat : serverMetadata) {
			DataSourceName ct = getRestDataSourceFromData(serverName, cat);
			rest.getItems().add(ct);
		}
		// add up link
		String upString = Constants.linkpath("fedsrv", "servers",serverName );
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);

		return rest;
	}
	
	/**
	 * Converts each catalog under the same server and data source, then adds an up link to the
	 * data source.
	 */
	public CatalogList getRestCatalogs(String serverName, String dataSource, List<CatalogDefinition> catalogs) {
		CatalogList rest = _restModelFactory.createCatalogList(RepresentationCollection.accepts("application/vnd.sas.federation.catalog+json", "application/vnd.sas.federation.catalog+xml"));
		for (CatalogDefinition catalogDefinition : catalogs) {
			Catalog cat = getRestCatalogFromData(serverName, dataSource, catalogDefinition);
			rest.getCatalogs().add(cat);
		}
		// add up link
		String upString = Constants.linkpath("fedsrv", "servers",serverName, "dataSources", dataSource );
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);

		return rest;
	}

	/**
	 * Converts each schema under the given catalog path, then adds an up link to the catalog.
	 */
	public SchemaList getRestSchemaList(String serverName, String dataSource, String catalog, List<SchemaDefinition> schemaDefs) {
		SchemaList rest = _restModelFactory.createSchemaList(RepresentationCollection.accepts("application/vnd.sas.federation.schema+json", "application/vnd.sas.federation.schema+xml"));
		for (SchemaDefinition schemaDefinition : schemaDefs) {
			Schema sch = getRestSchemaFromData(serverName, dataSource, catalog, schemaDefinition);
			rest.getSchemas().add(sch);
		}
		// add up link
		String upString = Constants.linkpath("fedsrv", "servers",serverName, "dataSources", dataSource, "catalogs", catalog );
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);

		return rest;
	}

	/**
	 * Converts each table under the given schema path and adds an up link to that schema.
	 */
	public TableList getRestTableList(String serverName, String dataSource, String catalog, String schema, List<TableDefinition> tableDefs) {
		TableList rest = _restModelFactory.createTableList(RepresentationCollection.accepts("application/vnd.sas.federation.table.sparse+json", "application/vnd.sas.federation.table.sparse+xml"));
		for (TableDefinition tableDefinition : tableDefs) {
			Table t = getRestTableFromDataDefinition(serverName, dataSource, catalog, schema, tableDefinition);
			rest.getTables().add(t);
		}	
		// add up link
		String upString = Constants.linkpath("fedsrv", "servers",serverName, "dataSources", dataSource, "catalogs", catalog, "schemas", schema );
		FedServerLink up = _restModelFactory.createLink(RequestMethod.GET.toString(), "up", upString);
		rest.getLinks().add(up);
		return rest;
	}
	
	/**
	 * Each table takes its catalog and schema from its own definition, so the tables may sit in
	 * different schemas, and the list gets no up link of its own.
	 */
	public TableList getRestTableList(String serverName, String dataSource, List<TableDefinition> tableDefs) {
		TableList rest = _restModelFactory.createTableList(RepresentationCollection.accepts("application/vnd.sas.federation.table.sparse+json", "application/vnd.sas.federation.table.sparse+xml"));
		for (TableDefinition tableDefinition : tableDefs) {
			Table t = getRestTableFromDataDefinition(serverName, dataSource, tableDefinition);
			rest.getTables().add(t);
		}		return rest;
	}

	/**
	 * A server counts as valid unless StringUtil.isInvalidString rejects its name or hostname, or
	 * its port is 0; no upper bound is checked on the port.
	 */
	public boolean isValidServer(FederationServer server) {
		boolean returnValue = true;
		if (StringUtil.isInvalidString(server.getName(), server.getHostname())) {
			return false;
		}
		if (server.getPort() == 0) {
			return false;
		}
		return returnValue;
	}

	public IRestModelFactory getRestModelFactory() {
		return _restModelFactory;
	}

	/**
	 * Replacing the factory affects every later conversion made by this instance.
	 */
	public void setRestModelFactory(IRestModelFactory restModelFactory) {
		this._restModelFactory = restModelFactory;
	}

	public IDataModelFactory getDataModelFactory() {
		return _dataModelFactory;
	}

	public void setDataModelFactory(IDataModelFactory dataModelFactory) {
		this._dataModelFactory = dataModelFactory;
	}

}
