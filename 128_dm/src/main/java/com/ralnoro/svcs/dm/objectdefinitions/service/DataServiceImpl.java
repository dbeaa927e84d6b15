/*
 * Routes data-service calls to an IDBMSDataService chosen for each server. The server's
 * data-service bean name is looked up in the Spring context. The calls fall back to defaultService
 * when the server is null, it names no bean, the lookup fails, or a server id resolves to no
 * server. Catalog-wide calls, resource paths and data-source lookups go straight to
 * defaultService. Table calls resolve the server from the table's server id through serverService.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ILocalDataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.spi.IDBMSDataService;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

@Publishable(interfaces = { DataServiceInterface.class } )
public class DataServiceImpl implements ILocalDataServiceInterface, ApplicationContextAware {
	private static final Logger logger = Logger.getLogger(DataServiceImpl.class);
	
	@Autowired
	private IServerDataService	serverService;

	// Fallback for all unresolved servers and the target of the catalog-wide calls; it is set only
	// through setDefaultService, so it stays null until that runs.
	private IDBMSDataService<DataServiceServerInterface> defaultService;
	// Set by Spring through ApplicationContextAware. A server that names a bean needs it before
	// any lookup.
	private ApplicationContext appContext;
	
	public void setDefaultService(IDBMSDataService<DataServiceServerInterface> svc) {
		defaultService = svc;
	}
	
	// Returns defaultService for a null server or an empty bean name; otherwise fetches the named
	// bean as an IDBMSDataService.
	private IDBMSDataService<DataServiceServerInterface> getDataService(IServer server) {
		if (null == server ) {
			return defaultService;
		}
		if (!StringUtils.isEmpty(server.getDataServiceBeanName())) {
			try {
				return (IDBMSDataService<DataServiceServerInterface>) appContext.getBean(server.getDataServiceBeanName(), IDBMSDataService.class);
			} catch (BeansException e) {
				// Spring's getBean throws BeansException when no bean has that name or the bean
				// has another type. That failure is logged only at debug level and falls through
				// to defaultService.
				logger.debug(e.getLocalizedMessage(), e);
			}
		} 
		return defaultService;
	}
	
	// Returns defaultService when no server matches the id. Callers use the result
	// directly.
	private IDBMSDataService<DataServiceServerInterface> getDataService(String serverId) {
		// The id string is parsed into a ResourcePath before the server lookup.
		IServer server = serverService.getServer(ResourcePath.parse(serverId));
		if (null != server) {
			return getDataService(server);
		}
		return defaultService;
	}
	

	public void setApplicationContext(ApplicationContext context) throws BeansException {
		this.appContext=context;
	}

	@Override
	public List<Catalog> getAllCatalogs() throws InternalServerErrorException {
		return defaultService.getAllCatalogs();
	}

	@Override
	public List<Schema> getAllSchemas() throws InternalServerErrorException {
		return defaultService.getAllSchemas();
	}

	@Override
	public List<Catalog> getCatalogs(DataServiceServerInterface server) throws InternalServerErrorException {
		return getDataService(server).getCatalogs(server);
	}

	@Override
	public String getResourcePath(String schema, String table) throws InternalServerErrorException {
		return defaultService.getResourcePath(schema, table);
	}

	@Override
	public List<Schema> getSchemas(DataServiceServerInterface server, Catalog catalog, boolean skipSchemaDescription)
			throws InternalServerErrorException {
		return getDataService(server).getSchemas(server, catalog, skipSchemaDescription);
	}

	@Override
	public ResultItemData getTableContents(Table table, int limit) throws InternalServerErrorException {
		// The cast picks the String overload, since a bare null would match both the String and
		// Expression variants.
		return getTableContents(table, limit, (String)null);
	}

	@Override
	public ResultItemData getTableContents(Table table, int limit, String where) throws InternalServerErrorException {
		// Any failure from the chosen service, checked or not, is wrapped in
		// InternalServerErrorException. The Expression variant below passes exceptions through
		// unchanged.
		try {
			return getDataService(table.getServerId()).getTableContents(table, limit, where);
		} catch (Exception e) {
			throw new InternalServerErrorException(e);
		}
	}

	@Override
	public ResultItemData getTableContents(Table table, int limit, Expression filter) throws InternalServerErrorException {
		return getDataService(table.getServerId()).getTableContents(table, limit, filter);
	}

	@Override
	public List<Table> getTableDefinitions(Catalog catalog, Schema schema, boolean getExtendedMetadata) throws InternalServerErrorException {
		// The server id comes from the catalog when one is given, so schema must be non-null
		// whenever catalog is null.
		String serverId = (catalog != null) ? catalog.getServerId() : schema.getServerId();
		// When no catalog is passed but the schema names one, build the catalog from the schema
		// so the data service receives both.
		if (null == catalog && StringUtils.isNotEmpty(schema.getCatalog())) {
			// For example, a null catalog with schema catalog "SALES" yields a new Catalog named
			// "SALES" on the schema's server id.
			catalog = new Catalog();
			catalog.setServerId(serverId);
			catalog.setName(schema.getCatalog());
		}
		return getDataService(serverId).getTableDefinitions(catalog, schema, getExtendedMetadata);
	}
	
	@Override
	public List<Table> getTableDefinitions(Catalog catalog, Schema schema) throws InternalServerErrorException {
		return getTableDefinitions(catalog, schema, true);
	}

	@Override
	public Table getExtendedTableDefinition(Table table) throws InternalServerErrorException {
		// A null table is returned as null without choosing a service.
		if(null == table) { return table; }
		return getDataService(table.getServerId()).getExtendedTableDefinition(table);
	}

	@Override
	public TableMeta getTableMetadata(Table table) throws InternalServerErrorException {
		return getDataService(table.getServerId()).getTableMetadata(table);
	}

	@Override
	public boolean supportsCatalogs(DataServiceServerInterface server) throws InternalServerErrorException {
		return getDataService(server).supportsCatalogs(server);
	}

	@Override
	public boolean supportsSchemas(DataServiceServerInterface server) throws InternalServerErrorException {
		return getDataService(server).supportsSchemas(server);
	}

	@Override
	public void dropTable(Table table) throws DBMSDataServiceException {
		getDataService(table.getServerId()).dropTable(table);
	}
	
	@Override
	public DataSourceMeta getDataSource(String serverId) {
		// The server id is passed through to defaultService rather than used to pick a service.
		return defaultService.getDataSource(serverId);
	}

}
