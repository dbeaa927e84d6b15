/*
 * Lists SAS libraries from a metadata repository as schemas, and reads their tables, table
 * contents and column metadata through a SAS workspace session. Library lookups open a child
 * server connection from the local user's auth server. Each SASLibraryInterface found is converted
 * into a SASLibrary model with a derived database type and a resource path. Table operations
 * create an IWorkspaceSession and submit the library's pre-code and libname statement.
 * getResultDefinition then opens an SQL connection on that session and reads one table into a
 * ResultDefinition, which fedRestDTO turns into REST models. fedRestDTO is not injected, so
 * setFederationRestDTO must be called before getTableContents or getTableMetadata, which use it
 * without a null check.
 */
package com.ralnoro.svcs.dm.sasworkspace.dao;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.iom.SASEvents._ILanguageEvents_1_1ImplBase;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.rio.MVAResultSet;
import com.ralnoro.rio.MVAStatement;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PropertyInterface;
import com.ralnoro.services.information.metadata.RelationalSchemaInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibraryColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.util.WhereVisitor;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceSessionFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;
import com.ralnoro.svcs.dm.sasworkspace.utils.LibraryOMRUtils;
import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.data.model.TableData;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class SASServerDataServiceDAO implements ISASServerDataServiceDAO {
	
	/**
	 * Used only for the debug output written while convertLibrary copies object properties.
	 */
	private static final Logger logger = LoggerFactory.getLogger(SASServerDataServiceDAO.class);

	/**
	 * Injected by bean name and always read through the protected getOMRUtils, so a subclass can
	 * supply another lookup helper.
	 */
	@Resource(name="libraryOMRUtils")
	private LibraryOMRUtils _omrUtils;

	@Autowired
	private ISASLibraryFactoryService libraryService;
	
	@Autowired
	private ISASLibraryObjectFactory libraryFactory;
	
	@Autowired
	private ISASWorkspaceSessionFactory sessionFactory;
	
	/**
	 * Created here rather than injected; getResultDefinition uses it to turn an MVAResultSet into
	 * a ResultDefinition.
	 */
	private DataCoreDAO _fedDataSvcDAO = new SASDataCoreDAO();
	
	@Autowired
	private SASWorkspaceServerExecutionDAO executionDAO;
	
	@Autowired
	private IObjectFactoryManager objectManager;
	
	/**
	 * Set only through setFederationRestDTO; it stays null until that is called, and both
	 * table-reading methods dereference it.
	 */
	private FederationRestCoreDTO fedRestDTO;
	
	@Autowired
	private ISASWorkspaceServerFactory workspaceServerFactory;
	
	@Autowired
	private UserSessionFactory _userSessionFactory;	
	
	/**
	 * Fallback that getDBMSTypeName returns whenever neither a known engine nor a server product
	 * name settles the type.
	 */
	private static final String DEFAULT_DBMS = "SAS";

	public void setFederationRestDTO(FederationRestCoreDTO dto) {
		this.fedRestDTO = dto;
	}
	
	/**
	 * @throws InternalServerErrorException  
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getAllCatalogs()
	 */
	@Override
	public List<Catalog> getAllCatalogs() throws InternalServerErrorException {
		return null;
	}
	
	/** 
	 * get list of libraries for a given server id
	 * 
	 * 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSASLibraries(java.lang.String)
	 */
	@Override
	public List<SASLibrary> getSASLibraries(String serverId) {
		// Starts empty, so a null or empty lookup result gives an empty list rather than null.
		List<SASLibrary> lst = new ArrayList<SASLibrary>();
		
		// ServiceException and RemoteException, from the lookup or from convertLibrary, are both
		// wrapped in RuntimeException, so callers see no checked exceptions.
		try {
            // A new child server connection is made on each call; the finally block destroys it
            // even when a conversion throws partway through the loop.
            ServerInterface svr = _userSessionFactory.getLocalUser().getAuthServer().newChild(true);
            try {
                // Find the library repos items
                List<SASLibraryInterface> libraries = getOMRUtils().findLibraries(svr, serverId);
                if (null != libraries) {
                	for (SASLibraryInterface lib : libraries) {
                		// Convert the model
                		lst.add(convertLibrary(lib, serverId));
                	}
                }
            } finally {
                svr.destroy();
            }
            return lst;
        } catch (ServiceException e) {
        	// This is an internal web-app exception 
            throw new RuntimeException("Error returned while attempting to get libraries", e);
        } catch (RemoteException e) {
        	// This is an internal web-app exception 
            throw new RuntimeException("Error returned while attempting to get libraries", e);
        }
	}
	
	/** 
	 * returns the list of sas libs for the configured server id
	 * 
	 * 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSASLibraries()
	 */
	@Override
	public List<SASLibrary> getSASLibraries() {
		// With no configured server the result is an empty list, not null.
		ISASWorkspaceServer server = workspaceServerFactory.getConfiguredServer();
		if (null != server) {
			return getSASLibraries(server.getId());
		}
        return new ArrayList<SASLibrary>();
	}	

	/**
	* getDBMSTypeName returns the DBMS name (e.g. Oracle, SQL Server, etc...) that this
	* library connects to.
	* @param library
	* @return String
	* @throws RemoteException
	* @throws ServiceException
	*/
	private String getDBMSTypeName(SASLibraryInterface library) throws RemoteException, ServiceException {
	    // A null library is reported as the default "SAS" type.
	    if(library == null) {
	        return DEFAULT_DBMS;
	    }
	    // schema stays null unless the first using package is a relational schema; only that first
	    // entry is inspected.
	    RelationalSchemaInterface schema = null;

	    List usingPackages = library.getUsingPackages();
	    if (usingPackages != null && !usingPackages.isEmpty()) {
	        Object obj = library.getUsingPackages().get(0);
	        if (obj instanceof RelationalSchemaInterface) {
	            schema = (RelationalSchemaInterface) obj;
	        }
	    }
	    // Default to SAS if we can't determine
	    // Engines for SAS (SASHDAT, SASIOLA, etc.) should return as display engine names
	    String sEngine = library.getEngine();
	    // These five engines are matched case-insensitively and returned before the schema is
	    // looked at, so for example an engine of "sasiola" yields "SASIOLA" even when the library
	    // points at a server.
	    if ("SASIOLA".equalsIgnoreCase(sEngine)) {
	        return "SASIOLA";
	    } else if ("SASHDAT".equalsIgnoreCase(sEngine)) {
	        return "SASHDAT";
	    } else if ("SASIOIMP".equalsIgnoreCase(sEngine)) {
	        return "SASIOIMP";
	    } else if ("SASIOPI".equalsIgnoreCase(sEngine)) {
	        return "SASIOPI";
	    } else if ("SASIOHWQ".equalsIgnoreCase(sEngine)) {
	        return "SASIOHWQ";
	    }

	    // Without a relational schema, four more engine names are recognised; any other engine,
	    // including a null one, falls back to "SAS".
	    if (schema == null) {
	        if ("SPDE".equalsIgnoreCase(sEngine)) {
	            return "SPDE";
	        } else if ("SASESOCK".equalsIgnoreCase(sEngine)) {
	            return "SASESOCK";
	        } else if ("XML".equalsIgnoreCase(sEngine)) {
	            return "XML";
	        } else if ("XMLV2".equalsIgnoreCase(sEngine)) {
	            return "XMLV2";
	        }
	        return DEFAULT_DBMS;
	    }

	    // Only the first server is used; an empty list, or a first entry that is not a
	    // ServerComponentInterface, gives "SAS".
	    List lDeployedComponent = schema.getServers(); // servers the library latches onto
	    if (lDeployedComponent != null && !lDeployedComponent.isEmpty()) {
	        Object obj = lDeployedComponent.get(0);
	        if (obj instanceof ServerComponentInterface) {
	            ServerComponentInterface server = (ServerComponentInterface) obj;

	            return getDBMSTypeName(server);
	        }
	        return DEFAULT_DBMS;
	    }
	    return DEFAULT_DBMS;
	}
    /**
     * Maps the server's product name by exact, case-sensitive match: "SAS Federation Server"
     * becomes "FEDERATIONSERVER", "DB2UNXPC" and "DB2OS390" both become "DB2", and any other
     * product name is returned unchanged.
     */
    private String getDBMSTypeName(ServerComponentInterface server) throws RemoteException, ServiceException {
        String sProductName = server.getProductName();
        if (sProductName.equals("SAS Federation Server")) {
            return "FEDERATIONSERVER";
        } else if (sProductName.equals("DB2UNXPC") || sProductName.equals("DB2OS390")) {
            return "DB2";
        }
        return sProductName;
    }	
    /**
     * List lookups use this overload, so libraries in a list carry no object properties.
     */
    private SASLibrary convertLibrary(SASLibraryInterface library, String serverId) throws RemoteException, ServiceException {
    	return convertLibrary(library, serverId, false);
    }
	private SASLibrary convertLibrary(SASLibraryInterface library, String serverId, boolean fetchProperties) throws RemoteException, ServiceException {
    	
        // The model is keyed by repository id and name, and stamped with the caller's serverId
        // rather than one read from the metadata.
        SASLibrary lib = libraryFactory.createSASLibrary(library.getReposId(), library.getName(), serverId);
        // Set other fields
        lib.setLibref(library.getLibref());
        lib.setEngine(library.getEngine());
        lib.setDescription(library.getDescription());
        // The folder path is the display path of the library's parent folder in the repository.
        lib.setFolderPath(library.getParent().getPathUrl().getDisplayPath());
        // fetch additional metdata
        if (true == fetchProperties) {
        	logger.debug("fetching additional properties on for library {}",library.getName());
            List<PropertyInterface> properties = library.getObjectProperties();
            if (properties != null) {
                for (PropertyInterface prop : properties) {
                    if(prop != null) {
                        String key = prop.getKey();
                        String value = prop.getValue();
                        if (key != null) {
                        	logger.debug("found property {} with value {}", key, value);
                            lib.addProperty(key, value);
                        }
                    }
                }
            }
        }
        // check preassigned flag
        lib.setIsPreassigned(library.isPreassigned());
        // The database type is derived here, before the resource path is computed, so
        // getResourcePath receives the library only once every other field is set.
        lib.setDatabaseType(this.getDBMSTypeName(library));
        // Set the resource path now
        lib.setResourcePath(objectManager.getResourcePath(lib.getObjectType(), lib));

        return lib;
    }

	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSASLibraryById(java.lang.String, boolean)
	 */
	@Override
	public SASLibrary getSASLibraryById(String id, boolean fetchProperties) {
		// Returns null when no server is configured, instead of trying a lookup without a server
		// id.
		ISASWorkspaceServer server = workspaceServerFactory.getConfiguredServer();
		if (null != server) {
			return getSASLibraryById(server.getId(), id, fetchProperties);
		}		
		return null;
	}

	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSASLibraryById(java.lang.String, java.lang.String)
	 */
	@Override
	public SASLibrary getSASLibraryById(String serverId, String libraryId) {
		// Defaults to not fetching object properties.
		return getSASLibraryById(serverId, libraryId, false);
	}	
	
	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSASLibraryById(java.lang.String)
	 */
	@Override
	public SASLibrary getSASLibraryById(String libraryId) {
		// Resolves through the (String, boolean) overload, so the configured server's id is
		// stamped on the result.
		return getSASLibraryById(libraryId,false);
	}	
	
	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSASLibraryById(java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public SASLibrary getSASLibraryById(String serverId, String id, boolean fetchProperties) {
		// The lookup uses only the local user and the library id; serverId is used only to stamp
		// the converted model.
		try {
			MetadataInterface meta = getOMRUtils().findLibrary(_userSessionFactory.getLocalUser(), id);
			// A null result or metadata of another type gives null. Any exception, including
			// runtime ones from conversion, is rethrown with the id in the message.
			if(!(meta instanceof SASLibraryInterface)) {
				return null;
			}
			SASLibraryInterface library = (SASLibraryInterface)meta;
			return convertLibrary(library, serverId, fetchProperties);
		} catch (Exception e) {
			// This is an internal web-app exception 
			throw new RuntimeException("Error returned while attempting to get library id: " + id, e);
		}
	}

	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getAllSchemas()
	 */
	@Override
	public List<Schema> getAllSchemas() throws InternalServerErrorException {
		// Every library of the configured server is returned as a Schema; the list is empty when
		// no server is configured.
		List<Schema> lst = new ArrayList<Schema>();
		for (SASLibrary library:getSASLibraries()) {
			lst.add(library);
		}		
		return lst;
	}

	/**
	 * @throws InternalServerErrorException 
	 *  
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getCatalogs(com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer)
	 */
	@Override
	public List<Catalog> getCatalogs(ISASWorkspaceServer server) throws InternalServerErrorException {
		// no catalogs
		return null;
	}

	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASDataServiceDAO#getResourcePath(String library, String table)
	 */
	@Override
	public String getResourcePath(String library, String table) throws InternalServerErrorException {
		return null;
	}	
	
	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getSchemas(com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer, com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog, boolean)
	 */
	@Override
	public List<Schema> getSchemas(ISASWorkspaceServer server, Catalog catalog,
			boolean skipSchemaDescription) throws InternalServerErrorException {
		// TODO check the catalog
		return getAllSchemas();
	}

	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getTableContents(com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table, int)
	 */
	@Override
	public ResultItemData getTableContents(Table table, int limit) throws InternalServerErrorException {
		// The cast picks the String overload over the Expression one, so the call means no where
		// clause.
		return getTableContents(table, limit, (String)null);
	}
	
	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getTableContents(com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table, int, String)
	 */
	@Override
	public ResultItemData getTableContents(Table table, int limit, String where) throws InternalServerErrorException {
		
		// Stays null when no library matches the table's resource path or the read returns no
		// result items.
		ResultItemData itemData = null;
		ISASLibraryFactoryService _libraryService = libraryService;
		// The owning library is found from the table's resource path, not from its schema name.
		SASLibrary library = _libraryService.getSASLibraryByPath(objectManager.getResourcePath(table.getObjectType(),table));
		if (null != library) {
			 
			// The library's pre-code comes first, then a newline, then its libname statement. The
			// result is passed as pre-code to getResultDefinition, which runs it in the session
			// before the table is opened.
			StringBuilder options = new StringBuilder();
			// get the precode if it has any
	        String preCode = library.getPreCode();
	        if (StringUtils.isNotEmpty(preCode)) {
	        	options.append(preCode).append("\n");
	        }
			 
			String libname = _libraryService.generateLibname(library);
			if (StringUtils.isNotEmpty(libname)) {
				options.append(libname);
			}
			
			// The where text is used as the whole table-options string, for example "where=(...)"
			// from the Expression overload; getResultDefinition appends OBS= to it.
			String optString = null;
			if (where != null) {
				optString = where;
			}
			
			// Each call uses its own session, disposed in the finally block whether or not the
			// read fails.
			IWorkspaceSession ws = sessionFactory.createWorkspaceSession();
			try {
				// Get the table contents
				ResultDefinition resultDef = getResultDefinition(ws, options.toString(), library.getLibref(), table.getName(), table.getIsView()?"VIEW":"DATA",null,optString,limit);
				// The member type passed above is "VIEW" or "DATA", depending on the table's view
				// flag. Only the first result item is converted, and its name is replaced by the
				// table's name.
				if (null != resultDef) {
					if (null != resultDef.getResultItems() 
							&& !resultDef.getResultItems().isEmpty()) {
						itemData = fedRestDTO.getRestResultItemDataFromData(resultDef.getResultItems().get(0).getTableData());
						if (null != itemData) {
							itemData.setName(table.getName());
						}
					}
				}	
			} finally {
				// Dispose of the session
				if (null != ws) {
					ws.dispose();
				}
			}

		}
		return itemData;
	}

	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getTableDefinitions(com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog, com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema, boolean)
	 */
	@Override
	public List<Table> getTableDefinitions(Catalog catalog, Schema schema, boolean getExtendedMetadata) throws InternalServerErrorException {
		// TODO handle the extended metadata flag
		return getTableDefinitions(catalog,schema);
	}
	
	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getTableDefinitions(com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog, com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema)
	 */
	@Override
	public List<Table> getTableDefinitions(Catalog catalog, Schema schema) throws InternalServerErrorException {

        // A schema that is not a SASLibrary gives an empty list without creating a session.
        List<Table> lst = new ArrayList<Table>();
        if(schema instanceof SASLibrary) {
            SASLibrary library = (SASLibrary)schema;
            IResourcePath libraryPath = library.getResourcePath();
            // One listener serves both submissions. Its error flag is never cleared, but an error
            // from the first submission throws before the second runs.
            IWorkspaceSession ws = sessionFactory.createWorkspaceSession();
            cLanguageEventsListener listener = new cLanguageEventsListener();
            try {
                // The libname is assigned first so the library is known to the session when its
                // dictionary entries are queried.
                String libname = libraryService.generateLibname(library);
                if (StringUtils.isNotEmpty(libname)) {
                    ws.submitSASCode(libname, listener);
                    if (listener.isError()) {
                        String lines = ws.getErrorLines();
                        throw new WsAppServerFailException(lines, ws.getLogLines());
                    }
                }
                
                // get the tables and views
                String dictionaryCode = "proc sql; create table work.sasdl_tables as select * from dictionary.tables " +
                        "where libname=\"" + library.getLibref().toUpperCase() + "\";" +
                        "quit;";
                // The libref is upper-cased to match the upper-case libnames in dictionary.tables,
                // so a libref "mylib" is queried as libname="MYLIB". The rows are copied into
                // WORK.SASDL_TABLES in the session.
                ws.submitSASCode(dictionaryCode, listener);
                if (listener.isError()) {
                    String lines = ws.getErrorLines();
                    throw new WsAppServerFailException(lines, ws.getLogLines());
                }
                // local work lib
                // Get the table contents
                ResultDefinition resultDef = getResultDefinition(ws, null, "WORK", "SASDL_TABLES", "DATA",null,null,-1);
                if (null != resultDef) {
                    if (null != resultDef.getResultItems() && !resultDef.getResultItems().isEmpty()) {
                        for (ResultItemDefinition item: resultDef.getResultItems()) {
                            TableData data = item.getTableData();
                            if (null != data) {
                                // Each row is read by position: index 1 is the table name, 2 the
                                // member type, 4 the description and 7 the modified date. These
                                // positions depend on the column order of the dictionary table
                                // copied above.
                                for (Object[] rows:data.getRows()) {
                                    Object tableName = rows[1];
                                    // Rows whose name is not a non-empty string are skipped.
                                    if (tableName instanceof String && StringUtils.isNotEmpty(tableName.toString())) {
                                        Table table = objectManager.getObjectByType("Table",Table.class);
                                        // transfer the fields
                                        table.setName(tableName.toString().trim());   

                                        Object tableType = rows[2];
                                        // A table counts as a view only when its member type trims
                                        // to exactly "VIEW"; a null type counts as data.
                                        table.setIsView(null!=tableType?"VIEW".equals(tableType.toString().trim()):false);

                                        Object description = rows[4];
                                        if (null != description) {
                                            table.setDescription(description.toString().trim());		
                                        }

                                        Object modifiedDate = rows[7];
                                        // Only Timestamp values are converted, through their
                                        // millisecond time; other values leave the modified date
                                        // unset.
                                        if (modifiedDate instanceof Timestamp) {
                                            table.setModifiedDate(new Date(((Timestamp)modifiedDate).getTime()));
                                        }
                                        // set the fields that the library/schema needs to determine the resource path
                                        if (null != libraryPath) {
                                            table.setSchemaId(libraryPath.toString());
                                        }
                                        table.setServerId(library.getServerId());
                                        table.setSchema(library.getName());

                                        // Marks the table's schema as a SAS library.
                                        table.setTypeSchema("SASLibrary");
                                        // Set the resource path on the table now
                                        table.setResourcePath(objectManager.getResourcePath(libraryPath, table.getObjectType(), table));
                                        lst.add(table);		
                                    }
                                }	
                            }	
                        }
                    }
                }           
            } finally {
                // The session is disposed even when a submission fails with
                // WsAppServerFailException.
                ws.dispose();
            }
        }
		return lst;
	}
	
	/**
	 * getResultDefinition returns the result set for the requested table
	 * @param ws
	 * @param strLibref
	 * @param strTable
	 * @param strOptions
	 * @return ResultDefinition
	 * @throws WsAppServerFailException 
	 */
	private ResultDefinition getResultDefinition(IWorkspaceSession ws, String preCode,String strLibref, String strTable, String strMemType,String[] sasPasswords, String strOptions,int limit) throws WsAppServerFailException {
		try {

			if (preCode != null && preCode.length() > 0) {
				cLanguageEventsListener listener = new cLanguageEventsListener();
				// Pre-code runs through executionDAO with a fresh listener. A global statement
				// error throws with the session's error and log lines.
				executionDAO.executeSASCode(ws, preCode, listener);
				if(listener.isError()) {
					String lines = ws.getErrorLines(); 
					throw new WsAppServerFailException(lines, ws.getLogLines());
				} 
			}
			MVAConnection sqlConnection = ws.openSQLConnection();
			MVAStatement  oSQLStatement = (MVAStatement)sqlConnection.createStatement();

			// The options string is built as, for example, strOptions "where=(x>1)" with limit 10
			// giving "where=(x>1) OBS=10", or null options with limit 0 giving "OBS=0".
			StringBuilder opts = new StringBuilder();
			if (null != strOptions) {
				opts.append(strOptions);
			}
			
			if (limit > -1) {
				if (null != strOptions) {
					opts.append(" OBS=").append(Integer.toString(limit));
				} else {
					opts.append("OBS=").append(Integer.toString(limit));
				}
			}

			// Every caller in this class passes null for the passwords.
			MVAResultSet _rsltSet = (MVAResultSet)oSQLStatement.getTable(strLibref, strTable, strMemType, sasPasswords, opts.toString());
			// Rows are fetched from the server ten at a time while the result is built.
			_rsltSet.setFetchSize(10);

			return _fedDataSvcDAO.getResultFromResultSet(_rsltSet);
		} catch (SQLException e) {
			// SQL failures reach callers as WsAppServerFailException.
			throw new WsAppServerFailException(e);
		}
	}
	/**
	 * @throws InternalServerErrorException  
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getExtendedTableDefinition(com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table)
	 */
	@Override
	public Table getExtendedTableDefinition(Table table)
			throws InternalServerErrorException {
		return null;
	}

	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getTableMetadata(com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table)
	 */
	@Override
	public TableMeta getTableMetadata(Table table) throws InternalServerErrorException {
		// As in getTableContents, the library is found from the table's resource path, and its
		// pre-code and libname make up the options.
		SASLibrary library = libraryService.getSASLibraryByPath(objectManager.getResourcePath(table.getObjectType(),table));
		 if (null != library) {
			 StringBuilder options = new StringBuilder();
			 
			// get the precode if it has any
	        String preCode = library.getPreCode();
	        if (StringUtils.isNotEmpty(preCode)) {
	        	options.append(preCode).append("\n");
	        }
	        
	        // add the libname
			 
			String libname = libraryService.generateLibname(library);
			if (StringUtils.isNotEmpty(libname)) {
				options.append(libname);
			}
			
			IWorkspaceSession ws = sessionFactory.createWorkspaceSession();
			
			try {
				// The options are submitted here, and the same string is also passed as pre-code
				// to getResultDefinition below.
				cLanguageEventsListener listener = new cLanguageEventsListener();
				if (options.length() > 0) {
					ws.submitSASCode(options.toString(),listener);
					if (listener.isError()) {
						String lines = ws.getErrorLines();
						throw new WsAppServerFailException(lines, ws.getLogLines());
					}						
				}
				
				// Get the table contents
				ResultDefinition resultDef = getResultDefinition(ws, options.toString(), library.getLibref(), table.getName(), table.getIsView()?"VIEW":"DATA",null,null,0);
				if (null != resultDef) {
					if (null != resultDef.getResultItems() 
							&& !resultDef.getResultItems().isEmpty()) {
						// Only the first result item's metadata is converted, and the call assumes
						// that item has table data.
						com.ralnoro.svcs.federation.rest.model.TableMeta fedTableMeta = fedRestDTO.getRestTableMetadataFromData(resultDef.getResultItems().get(0).getTableData().getMetadata());
						// Only a REST TableMeta that is also the object-definitions TableMeta is
						// returned; any other result falls through to null.
						if (fedTableMeta instanceof TableMeta) {
							TableMeta meta = (TableMeta)fedTableMeta;
							meta.setServerId(table.getServerId());
							meta.setSchema(table.getSchema());
							meta.setCatalog(table.getCatalog());
							meta.setSchemaId(table.getSchemaId());
							meta.setName(table.getName());							
							
							// Metadata without a column list gives null rather than a table with
							// no columns.
							if (meta.getColumns() == null) {
								return null;
							}
							// Columns that are not object-definitions ColumnMeta are dropped. The
							// others are wrapped as SASLibraryColumnMeta and stamped with the
							// table's name, catalog, schema, schema id and server id.
							List<ColumnMeta> wrappedColumns = new ArrayList<ColumnMeta>(meta.getColumns().size());
							// add the needed columns
							for (ColumnMeta column:meta.getColumns()) {
								if (column instanceof com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta) {
									SASLibraryColumnMeta c = SASLibraryColumnMeta.FromColumnMeta((com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta) column);
									c.setTableName(table.getName());
									c.setCatalogName(table.getCatalog());
									c.setSchemaName(table.getSchema());
									c.setSchemaId(table.getSchemaId());
									c.setServerId(table.getServerId());									
									wrappedColumns.add(c);
								}
							}
							meta.setColumns(wrappedColumns);
							return meta;
						}
					}	
				}	
			} finally {
				// Dispose of the session
				if (null != ws) {
					ws.dispose();
				}
			}

	 }
	    
		// Reached when no library matches, the read gives no result items, or the metadata type
		// does not match.
		return null;
	}
	

	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#supportsCatalogs(com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer)
	 */
	@Override
	public boolean supportsCatalogs(ISASWorkspaceServer server) {
		// libraries don't have catalogs
		return false;
	}

	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#supportsSchemas(com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer)
	 */
	@Override
	public boolean supportsSchemas(ISASWorkspaceServer server) {
		// libraries are the schemas
		return true;
	};
	
	/**
	 * A non-null filter is rendered by WhereVisitor into a "where=" option string. A null filter
	 * reads the table unfiltered.
	 */
	@Override
	/**
	 * @throws InternalServerErrorException 
	 * @see com.ralnoro.svcs.dm.objectdefinitions.spi.service.IDataDefinitionsService#getTableContents(Table, int, Expression)
	 */
	public ResultItemData getTableContents(Table table, int limit, Expression filter) throws InternalServerErrorException {
		String where = null;
		if (filter != null) {
			WhereVisitor visitor = new WhereVisitor();
			visitor.reset();
			filter.accept(visitor);
			where = visitor.getWhereExpression("where=");
		}
		return getTableContents(table,limit,where);

	}

	/**
	 * @see com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO#getDataSource(java.lang.String)
	 */
	@Override
	public DataSourceMeta getDataSource(String serverId) {
		return null;
	}


	protected LibraryOMRUtils getOMRUtils() {
		return _omrUtils;
	}
	
	/**
	 * Language events listener that records whether submitted code produced an error.
	 * 
	 */
	private class cLanguageEventsListener extends _ILanguageEvents_1_1ImplBase {

		/**
		 * Only GlobalstmtError sets this flag, and nothing clears it. StepError and the other
		 * callbacks do nothing, so step errors are not reported by isError.
		 */
		private boolean m_bErrorInCode = false;

		public cLanguageEventsListener() {
		}

		public void GlobalstmtComplete(String sStmt) {
		}

		// Returns true if an error occurred.
		public boolean isError() {
			return m_bErrorInCode;
		}

		// Sets m_bErrorInCode when an error occurs.
		public void GlobalstmtError(String sStmt) {
			m_bErrorInCode = true;
		}

		public void ProcStart(String sProcName) {
		}

		public void SubmitComplete(int nSubmitReturn) {
		}

		public void ProcComplete(String sProcName) {
		}

		public void DatastepStart() {
		}

		public void DatastepComplete() {
		}

		public void StepError() {
		}
	}



}
