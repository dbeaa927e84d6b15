/*
 * Resolves JDBC server entities to DataSources through the data core DAO, lists their catalogs,
 * schemas and tables, and reads table metadata and row contents. Raw federation results are turned
 * into REST model objects by the federation DTO, then stamped with server ids, resource paths and
 * recent profile information. Both setter-injected collaborators must be set before the data
 * methods are called. Dropping a table takes a separate path: a DropDto is turned into SQL by the
 * code generation service, and that SQL is run on the server's DataSource. Most federation
 * failures are logged and rethrown as InternalServerErrorException.
 */
package com.ralnoro.svcs.dm.shared.services.dao;

import com.google.common.base.CharMatcher;
import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.common.query.model.DropDto;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.ClientGenerationWrapperDto;
import com.ralnoro.svcs.common.query.response.GenServiceResponseDto;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.util.WhereVisitor;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.shared.services.dao.model.SupplementalTableMetadata;
import com.ralnoro.svcs.federation.data.core.FederationDataException;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.data.model.TableDefinition;
import com.ralnoro.svcs.federation.data.model.TableMetadata;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;
import com.ralnoro.svcs.federation.rest.model.CatalogList;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;
import com.ralnoro.svcs.federation.rest.model.SchemaList;
import com.ralnoro.svcs.federation.rest.model.TableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A DAO for directly retrieving metadata for server-based JDBC data services.
 *
 */
public class DataServiceDAO implements IDataServiceDAO<IJdbcServer> {
  
  private final static Logger logger = LoggerFactory.getLogger(DataServiceDAO.class);
  
  /**
   * The single argument is the schema name; getSchemas doubles any backtick first so the name
   * stays inside the quoted identifier, e.g. a`b becomes DESCRIBE DATABASE `a``b`.
   */
  private static final String DESCRIBE_SCHEMA_QUERY = "DESCRIBE DATABASE `%1$s`";
  /**
   * Driver class used by dropTable when the server entity gives no driver class name.
   */
  private static final String HIVE_DEFAULT_CLASS = "org.apache.hive.jdbc.HiveDriver";  
  
  /**
   * Supplies DataSources and runs the metadata and SQL calls; it is set through setDataCoreDAO,
   * not autowired, so it must be set before any data method runs.
   */
  private DMDataCoreDAO _fedDataSvcDAO;
  
  /**
   * Turns federation data objects into REST model lists and items; set through
   * setFederationRestDTO.
   */
  private FederationRestCoreDTO _fedRestDSDTO;  
  
  @Autowired
  private IServerDataService _serverDataService;
  
  @Autowired
  private IObjectFactoryManager objectFactory;
  
  @Autowired
  private IProfileReportDataService profileService;
  
  /**
   * Used only by dropTable, to turn a DropDto into SQL.
   */
  @Autowired
  @Resource(name="cqsCodeGenerationService")
  protected CodeGenerationService _codeGenService = null;  
  
  @Resource(name="cqsExecutionService")
  private ExecutionServiceInterface codeExeService = null;  
  
  public void setDataCoreDAO(DMDataCoreDAO dcDAO){
	  _fedDataSvcDAO = dcDAO;
  }
  
  public void setFederationRestDTO(FederationRestCoreDTO fedRestDSDTO){
	  _fedRestDSDTO = fedRestDSDTO;
  }    

  /**
   * Reads schema names for one catalog, converts them to REST schemas, and keeps only SPI Schema
   * entries with a non-null name, each stamped with a server id and resource path; descriptions
   * are filled in only when the DESCRIBE step below runs.
   */
  @Override
  public List<Schema> getSchemas(IJdbcServer server, Catalog catalog, boolean skipSchemaDescription) 
      throws InternalServerErrorException {
	  
    List<Schema> lst = new ArrayList<Schema>();
    //TODO: invoke server data service to get the server connection info from the provided server entity
    logger.debug("querying for schemas");
    DataSource ds = _fedDataSvcDAO.getDataSource(server);
    try {
      // A null catalog is passed down as a null catalog name.
      String catalogName = (catalog != null) ? catalog.getName() : null;
      SchemaList schemas = _fedRestDSDTO.getRestSchemaList(
    	server.getName(), null, catalogName, _fedDataSvcDAO.getSchemas(ds, catalogName)
      );
      // A null schema list gives an empty result instead of an error.
      if (schemas != null) {
        //set parent and then run a describe against each to get the description
        List<String> describeStatements = new ArrayList<String>();
        for (com.ralnoro.svcs.federation.rest.model.Schema def : schemas.getItems()) {
          if (def != null && def instanceof com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema) {
        	com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema s = (com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema) def;
            // The server id is the string form of the server's resource path, and it is set before
            // the schema's own resource path is computed.
            s.setServerId(objectFactory.getResourcePath(server.getObjectType(), server).toString());
            s.setResourcePath(objectFactory.getResourcePath(s.getObjectType(), s));
            String schemaName = s.getName();
            logger.debug("found schema with name {}",s.getName());
            // A statement and its schema are added together only here, so index i in
            // describeStatements and in lst refers to the same schema; the description loop below
            // depends on this pairing.
            if (schemaName != null) {
              //call a "DESCRIBE DATABASE <schemaName> to get the description
            	String describeStatement = String.format(DESCRIBE_SCHEMA_QUERY, schemaName.replace("`", "``"));
              describeStatements.add(describeStatement);
              lst.add(s);
            }
          }
        }
        // Descriptions are fetched only when the caller does not skip them and the system property
        // dd.skipSchemaDescription is set to a value other than "true"; the property defaults to
        // "true", so by default no DESCRIBE runs, and -Ddd.skipSchemaDescription=false turns the
        // step on.
        if( !skipSchemaDescription &&  !System.getProperty("dd.skipSchemaDescription", "true").equals("true")){
        	
        	// All DESCRIBE statements go in one call, and result item i is read as the answer for
        	// statement i.
        	ResultDefinition result = _fedDataSvcDAO.executeSQLMultiple(ds, describeStatements, null, null);
            int resultItemCount = result.getResultItems().size();
            for (int i=0; i<resultItemCount; i++) {
              Schema schema = lst.get(i);
              if (schema != null) {
                ResultItemDefinition resultItem = result.getResultItems().get(i);
                if (resultItem != null) {
                  if (!resultItem.isFailure()) {
                    //take the comment from the describe result -- should be the description field.
                    logger.debug("calling DESCRIBE on {} to get description", schema.getName());
                    List<Object[]> rows = resultItem.getTableData().getRows();
                    if (rows != null && rows.size() > 0) {
                      Object[] firstRow = rows.get(0);
                      // The description is read from column index 1 of the first row, and only
                      // when that row has more than two columns; a two-column row leaves the
                      // description unset.
                      if (firstRow.length > 2) {
                        String comment = (String) firstRow[1];
                        logger.debug("found description: {}", comment);
                        schema.setDescription(comment);
                      }
                    }
                  } else {
                    // A failed DESCRIBE is only logged, so that schema keeps no description and
                    // the others are still processed.
                    logger.debug("error returned when querying description for {}: {}", schema.getName(), resultItem.getErrorMessage());
                  }
                }
              }
            }
	
        }

      }
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }
    
    return lst;
  }
  
  /**
   * Collects schemas across every JDBC server and every catalog of each server; a server with no
   * catalogs adds nothing, and a null server list gives an empty list. Passing false here still
   * leaves descriptions gated by the system property in getSchemas.
   */
  @Override
  public List<Schema> getAllSchemas() 
      throws InternalServerErrorException {
    List<Schema> lst = new ArrayList<Schema>();
    boolean skipSchemaDescription = false;
    List<IJdbcServer> servers = _serverDataService.getServersByType(IJdbcServer.class);
    if (servers != null) {
      for (IJdbcServer server : servers) {
        //TODO: create a one-connection-per-datasource approach?
    	  for( Catalog catalog : getCatalogs(server) ){
            lst.addAll(getSchemas(server, catalog, skipSchemaDescription));
    	  }
    	  
      }
    }
    
    return lst;
  }
  
  /**
   * Fills modified date and input and output formats on the given table from the supplemental
   * metadata and returns that same object; a null table is returned unchanged, and a table whose
   * server id matches no JDBC server raises NotFoundException.
   */
  @Override
  public Table getExtendedTableDefinition(Table table) throws InternalServerErrorException{
	if(null != table){
		IJdbcServer server = _serverDataService.getServerById(IJdbcServer.class, table.getServerId());
	    if (server == null) {
	      throw new NotFoundException();
	    }
	    DataSource ds = this._fedDataSvcDAO.getDataSource(server);
	    SupplementalTableMetadata supplementalTableMetadata = _fedDataSvcDAO.getSupplementalTableMetadata(ds, table.getCatalog(), table.getSchema(), table.getName());
	    if(null != supplementalTableMetadata){
	    	table.setModifiedDate(supplementalTableMetadata.getModifiedDate());
	    	table.setInputFormat(supplementalTableMetadata.getInputFormat());
	    	table.setOutputFormat(supplementalTableMetadata.getOutputFormat());
	    }  
	}
	return table;
  }
  
  /**
   * Lists the tables under a schema, or under a catalog when no schema is given, marking views,
   * adding supplemental metadata when asked, and copying recent profile data from profile reports
   * found at the parent's location.
   */
  @Override
  public List<Table> getTableDefinitions(Catalog catalog, Schema schema, boolean getExtendedMetadata) 
      throws InternalServerErrorException {
    // The server id is taken from the catalog when one is given, otherwise from the schema.
    String serverId = (catalog != null) ? catalog.getServerId() : schema.getServerId();
    IJdbcServer server = _serverDataService.getServerById(IJdbcServer.class, serverId);
    if (server == null) {
      throw new NotFoundException();
    }
    List<Table> tables = new ArrayList<Table>();
    
    DataSource ds = _fedDataSvcDAO.getDataSource(server);
    //use the schema as the parent, falling back to the catalog
    Object o = schema;
    if (o == null && catalog != null) {
      o = catalog;
    }
    if (o == null) {
      throw new RuntimeException("No catalog or schema found on the specified data source");
    }
    try {
      // The parent must implement ObjectTypeInterface for this cast.
      String objectType = ((ObjectTypeInterface)o).getObjectType();
      IResourcePath path = objectFactory.getResourcePath(objectType, o);
      
      //get all reports for this directory
      Map<String, Table> rptTables = new HashMap<String, Table>();
      // Profile report tables at the parent's location are indexed by name; when two share a name
      // the later one wins.
      if (null != path) {
        String location = path.getResourceURI();
        
        List<Table> rpts = profileService.getReportTablesinLocation(location);
        if (null != rpts) {
          for (Table rpt: rpts) {
            rptTables.put(rpt.getName(), rpt);
          }
        }
      }
      
      // With no catalog, the catalog name is taken from the schema's catalog field, which may
      // itself be null.
      String catalogName = (catalog != null ) ? catalog.getName() : ((schema != null) ? schema.getCatalog() : null);
      String schemaName = (schema != null ) ? schema.getName() : null;
      List<TableDefinition> lst = _fedDataSvcDAO.getTables(ds, catalogName, schemaName, null, null);
      Map<String, SupplementalTableMetadata> supplementalTableMetadata = null;
      // Supplemental metadata is fetched once for the whole schema, keyed by table name, and only
      // when extended metadata is requested.
      if(getExtendedMetadata){
    	  supplementalTableMetadata = _fedDataSvcDAO.getSupplementalTableMetadata(ds, catalogName, schemaName);	  
      }
      
      
      if (lst != null) {
        TableList tableList = _fedRestDSDTO.getRestTableList(server.getName(), null, lst);
        for (com.ralnoro.svcs.federation.rest.model.Table table : tableList.getItems()) {
          if (table instanceof Table) {
            Table definition = (Table) table;
            definition.setServerId(serverId);
            // A type of "VIEW", in any case, marks the table as a view; dropTable reads this flag
            // to choose DROP VIEW.
            if("VIEW".equalsIgnoreCase(definition.getType())){
            	definition.setIsView(true);
            }
            if( supplementalTableMetadata  != null && supplementalTableMetadata.containsKey(definition.getName())){
            	SupplementalTableMetadata stm = supplementalTableMetadata.get(definition.getName());
            	definition.setModifiedDate(stm.getModifiedDate());
            	definition.setInputFormat(stm.getInputFormat());
            	definition.setOutputFormat(stm.getOutputFormat());
            }  

            //update the tables with their recent profiles, if any
            Table rptTbl = rptTables.get(table.getName());
            if (null != rptTbl) {
              definition.setRecentProfile(rptTbl.getRecentProfile());
              definition.setRecentProfileDate(rptTbl.getRecentProfileDate());
            }
            // Schema id and resource path come from the parent's resource path, so a table's path
            // nests under its schema or catalog.
            definition.setSchemaId(path.getResourceURI());
            definition.setResourcePath(objectFactory.getResourcePath(path, ((Table) table).getObjectType(), table));
            tables.add(definition);
          }
        }
      }
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }
    return tables;
  }

  @Override
  public com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta getDataSource(String serverId) {
    com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta meta = new com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta();
    meta.jdbcServer =  _serverDataService.getServerById(IJdbcServer.class, serverId);
    meta.dataSource = _fedDataSvcDAO.getDataSource(meta.jdbcServer);
    return meta;
  }
  
  @Override
  public TableMeta getTableMetadata(Table table) throws InternalServerErrorException {
    IJdbcServer server = _serverDataService.getServerById(IJdbcServer.class, table.getServerId());
    if (server == null) {
      throw new NotFoundException();
    }
    try {
      TableDefinition definition = new TableDefinition();
      definition.setCatalog(table.getCatalog());
      definition.setDescription(table.getDescription());
      definition.setName(table.getName());
      definition.setNativeCatalog(table.getNativeCatalog());
      definition.setRefGeneration(table.getRefGeneration());
      definition.setSchema(table.getSchema());
      definition.setType(table.getType());
      definition.setTypeCatalog(table.getTypeCatalog());
      definition.setTypeName(table.getTypeName());
      definition.setTypeSchema(table.getTypeSchema());
      logger.debug("Begin dao table metadata fetch");
      TableMetadata frmeta = this._fedDataSvcDAO.getTableMetadata(this._fedDataSvcDAO.getDataSource(server), definition, null, null);
      logger.debug("End dao table metadata fetch");
      if (frmeta != null) {
    	  com.ralnoro.svcs.federation.rest.model.TableMeta fedTableMeta = this._fedRestDSDTO.getRestTableMetadataFromData(frmeta);
    	  if (fedTableMeta instanceof com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta) {
    		  com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta meta = (com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta) fedTableMeta;
    		  meta.setServerId(table.getServerId());
    		  meta.setSchema(table.getSchema());
    		  meta.setCatalog(table.getCatalog());
    		  meta.setSchemaId(table.getSchemaId());
    		  meta.setName(table.getName());
    		  
			  //update the columns to set their table, schema and server info
			  IResourcePath rpTable = objectFactory.getResourcePath(table.getObjectType(), table);
			  // The schema path found from the table's path is the location searched for column
			  // profiles; when it is null, null is passed as the location.
			  IResourcePath rpSchema = objectFactory.getResourcePathOfType(Schema.class, rpTable);
			  if (null != fedTableMeta.getColumns()) {
				  for (ColumnMeta column : fedTableMeta.getColumns()) {
					  if (column instanceof com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta) {
						  com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta c = (com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta) column;
						  c.setTableName(table.getName());
						  c.setCatalogName(table.getCatalog());
						  c.setSchemaName(table.getSchema());
						  c.setSchemaId(table.getSchemaId());
						  c.setServerId(table.getServerId());

						  //get the most recent profile (if any), update column
						  String location = null == rpSchema ? null : rpSchema.getResourceURI();
						  // column and c are the same object, so the table name read here is the
						  // one just set from the table.
						  String latestProfileLocationForColumn = this.profileService.getLatestProfileLocationForColumn(location, column.getTableName(), column.getName());
						  c.setRecentProfile(latestProfileLocationForColumn);
					  }
				  }
			  }    		  
    		  
    		  return meta;
    	  }
      }
      // Reached when no metadata comes back or the converted result is not the SPI TableMeta type.
      throw new NotFoundException("Table metadata not found.");
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }
  }
  
  @Override
  public List<Catalog> getCatalogs(IJdbcServer server) 
      throws InternalServerErrorException {
    List<Catalog> lst = new ArrayList<Catalog>();
    //TODO: invoke server data service to get the server connection info from the provided server entity
    DataSource ds = _fedDataSvcDAO.getDataSource(server);
    try {
      CatalogList catalogs = _fedRestDSDTO.getRestCatalogs(
          server.getName(), null, _fedDataSvcDAO.getAllCatalogs(ds, null, null));
      for (com.ralnoro.svcs.federation.rest.model.Catalog def : catalogs.getItems()) {
        if (def instanceof com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog) {
        	com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog s = (com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog) def;
          s.setServerId(objectFactory.getResourcePath(server.getObjectType(), server).toString());
          lst.add(s);
        }
      }    
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }

    return lst;
  }

  @Override
  public List<Catalog> getAllCatalogs() throws InternalServerErrorException {
    List<Catalog> lst = new ArrayList<Catalog>();
    List<IJdbcServer> servers = _serverDataService.getServersByType(IJdbcServer.class);
    if (servers != null) {
      for (IJdbcServer server : servers) {
        //TODO: create a one-connection-per-datasource approach?
        lst.addAll(getCatalogs(server));
      }
    }
    
    return lst;
 }
  
  @Override
  public ResultItemData getTableContents(Table table, int limit, String where) {
    IJdbcServer server = _serverDataService.getServerById(IJdbcServer.class, table.getServerId());
    if (server == null) {
      throw new NotFoundException();
    }
    DataSource ds = _fedDataSvcDAO.getDataSource(server);
    try {
      logger.debug("Begin dao table contents fetch");
      TableData data = _fedDataSvcDAO.getTableData(ds, table.getCatalog(), table.getSchema(), table.getName(), null, limit, where);
      logger.debug("End dao table contents fetch");
      if (null == data) {
        return null;
      }
      return _fedRestDSDTO.getRestResultItemDataFromData(data);
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }
  }
  
  @Override
  public ResultItemData getTableContents(Table table, int limit) {
    // The cast picks the String overload, since a bare null would also fit the Expression
    // overload.
    return getTableContents(table, limit, (String)null);
  }
  
  /**
   * Returns the resource path for a given schema, or for a table in it when a table name is given,
   * on the first Hadoop server.
   * @param schema the schema name
   * @param table the table name, may be empty
   * @return the resource URI
   */
  @Override
  public String getResourcePath(String schema, String table)
		  throws InternalServerErrorException {

    // Only the first Hadoop server in the order the service returns them is used.
    List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
    if ((null != servers) && !servers.isEmpty()) {
      IResourcePath path = null;
      IHadoopServer server = servers.get(0);
      Schema s = objectFactory.getObjectByType("Schema", Schema.class);
      s.setServerId(objectFactory.getResourcePath(server.getObjectType(), server).toString());
      s.setName(schema);
      // A null or empty table name gives the schema's path instead of a table path.
      if (StringUtils.isNotEmpty(table)) {
        Table t = objectFactory.getObjectByType("Table", Table.class);
        t.setSchema(s.getName());
        t.setServerId(objectFactory.getResourcePath(server.getObjectType(), server).toString());
        t.setName(table);
        path = objectFactory.getResourcePath(t.getObjectType(), t);
      } else {
        path = objectFactory.getResourcePath(s.getObjectType(), s);
      }
      return path.getResourceURI();
    }    
    // Reached when no Hadoop server exists.
    throw new NotFoundException();
  }

  @Override
  public boolean supportsCatalogs(IJdbcServer server)
		  throws InternalServerErrorException {
    try {
      return _fedDataSvcDAO.supportsCatalogs(_fedDataSvcDAO.getDataSource(server));
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }
  }

  @Override
  public boolean supportsSchemas(IJdbcServer server)
      throws InternalServerErrorException {
    try {
      return _fedDataSvcDAO.supportsSchemas(_fedDataSvcDAO.getDataSource(server));
    } catch (FederationDataException e) {
      logger.error(e.getLocalizedMessage(), e);
      throw new InternalServerErrorException(e);
    }
  }

  @Override
  public ResultItemData getTableContents(Table table, int limit,
      Expression filter) throws InternalServerErrorException {
    String where = null;
    if (filter != null) {
      //create the where clause from the expression, if any, and return the results
      WhereVisitor visitor = new WhereVisitor();
      // The visitor is reset before it walks the expression, so only this filter's terms reach the
      // where clause.
      visitor.reset();
      filter.accept(visitor);
      where = visitor.getWhereExpression("where ");
    }

    return getTableContents(table, limit, where);
  }
  
  @Override
  public void dropTable(Table table)
 throws DBMSDataServiceException {
    if (null == table) {
      return;
    }
    
    TableDto outTable = new TableDto.Builder(table.getName(), table.getSchema()).build();
    DropDto dropDto = null;
    if (table.getIsView()) {
      //only call drop view if we know that the table is a view
      dropDto = new DropDto.Builder(outTable).dropView().ifExists().build();
    } else {
      dropDto = new DropDto.Builder(outTable).ifExists().build();
    }
    
    IResourcePath path = objectFactory.getResourcePath(table.getObjectType(), table);
    // The server is found from the table's resource path, not from its server id.
    IJdbcServer server = _serverDataService.getServer(IJdbcServer.class, path);
    java.lang.String jdbcUrl = server .getConnectionString();
    java.lang.String jdbcClassName = server .getDriverClassName();
    if (null == jdbcClassName) {
      jdbcClassName = HIVE_DEFAULT_CLASS;
    }
    
    
    //create comm args              
    JdbcCommunicationDto genCommunicationDto = new JdbcCommunicationDto();
    genCommunicationDto.setName("JDBCCommunicationDto");
    genCommunicationDto.setConnectionType("JDBC");
    // The dialect is fixed to hive whatever the server's driver class is.
    genCommunicationDto.setDialect("hive");
    genCommunicationDto.setJdbcUrl(jdbcUrl);
    genCommunicationDto.setJdbcClassName(jdbcClassName);
    
    ClientGenerationWrapperDto _generationWrapperDto = new ClientGenerationWrapperDto();

    _generationWrapperDto.setActionDto(dropDto);
    _generationWrapperDto.setCommunicationDto(genCommunicationDto);
    GenServiceResponseDto response = null;
    java.lang.String code = null;
    try {
      response = _codeGenService.generateCode(_generationWrapperDto);

      // A null response runs nothing and raises no error.
      if ( null != response ) {
        if ( "OK".equalsIgnoreCase(response.getResponseStatusCode()) ) {
          code = response.getQueryCode();
          // Breaking whitespace is removed from both ends of the generated SQL, e.g. "\n DROP
          // TABLE t \n" becomes "DROP TABLE t", before it is executed.
          code =  CharMatcher.BREAKING_WHITESPACE.trimTrailingFrom(
              CharMatcher.BREAKING_WHITESPACE.trimLeadingFrom(code));
          submitCode(server, code);
        } else {
          logger.error("Generation Status=" + response.getResponseStatusCode());
          logger.error("Generation Status Text=" + response.getResponseStatusText());
          logger.error("Generation Error Text=" + response.getErrorMessage());
          // Any status other than OK, in any case, is logged with its text and error message and
          // raised.
          throw new DBMSDataServiceException("Generation Status=" + response.getResponseStatusCode());
        }
      }
    } catch (ServiceException ex) {
      logger.error("Error generating code", ex);
      // ServiceException from the generation service is wrapped with the GENERIC_ERROR_001 code
      // and its localized message as argument.
      throw new DBMSDataServiceException("Error while managing credentials", ex, "GENERIC_ERROR_001", new String[] {ex.getLocalizedMessage()});
    }
  }
  
  /**
   * Runs one statement on the server's DataSource; with no DataSource nothing runs, and a
   * non-empty error message in the result becomes a DBMSDataServiceException.
   */
  private void submitCode(IJdbcServer server, String queryCode) throws DBMSDataServiceException {
    DataSource ds = _fedDataSvcDAO.getDataSource(server);
  
    if ( null != ds ) {
      ResultDefinition result = _fedDataSvcDAO.executeSQL(ds, queryCode, null, null);
      if ( null != result && StringUtils.isNotEmpty(result.getErrorMessage()) ) {
        throw new DBMSDataServiceException(result.getErrorMessage());
      }
    }
  }
  
}
