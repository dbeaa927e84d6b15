/*
 * Exposes SAS libraries and tables as a generic data service by forwarding calls to an
 * ISASServerDataServiceDAO. Every delegating method reaches the DAO through the protected
 * getServiceDAO, so a subclass changes the backing store by overriding that one method. Libraries
 * are reported as schemas, catalogs are not supported, and a few operations return null or do
 * nothing.
 */
package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataSourceMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASServerDataService;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

/**
 * Base implementation of the {@link ISASServerDataService} interface
 */
@Publishable
public class SASServerDataService implements ISASServerDataService {

	/**
	 * The default DAO, injected by bean name; it is used only while getServiceDAO is not
	 * overridden.
	 */
	@Resource(name="dmSASServerDataServiceDAO")
	private ISASServerDataServiceDAO _serviceDAO;
	
	public List<Catalog> getAllCatalogs() throws InternalServerErrorException {
		  return getServiceDAO().getAllCatalogs();
	}
	
	public List<SASLibrary> getSASLibraries(String serverName) {
	  return getServiceDAO().getSASLibraries(serverName);
	}
	
  public List<SASLibrary> getSASLibraries() {
    return getServiceDAO().getSASLibraries();
  }
	
  public SASLibrary getSASLibraryById(String id) {
    return getServiceDAO().getSASLibraryById(id);
  }

  public SASLibrary getSASLibraryById(String libraryId, boolean fetchProperties) {
    return getServiceDAO().getSASLibraryById(libraryId, fetchProperties);
  }

  public SASLibrary getSASLibraryById(String serverId, String id) {
    return getServiceDAO().getSASLibraryById(serverId, id);
  }

  public SASLibrary getSASLibraryById(String serverId, String libraryId, boolean fetchProperties) {
    return getServiceDAO().getSASLibraryById(serverId, libraryId, fetchProperties);
  }

  /**
   * Builds a new list because a List of SASLibrary is not a List of Schema, even though each
   * library can be added as a Schema.
   */
  public List<Schema> getAllSchemas() throws InternalServerErrorException {
      final List<Schema> lst = new ArrayList<Schema>();
      for (SASLibrary library : getSASLibraries()) {
        lst.add(library);
      }
      return lst;
  }

  public List<Catalog> getCatalogs(DataServiceServerInterface server) throws InternalServerErrorException {
    // not implemented
    return null;
  }

  public String getResourcePath(String library, String table) throws InternalServerErrorException {
    // not implemented
    return null;
  }

  public List<Schema> getSchemas(DataServiceServerInterface server, Catalog catalog,
      boolean skipSchemaDescription) throws InternalServerErrorException {
    // The Catalog and Server are ignored here.
    return getAllSchemas();
  }

  /**
   * The cast selects the String where-clause overload. A bare null would match both the String and
   * the Expression overloads, and that ambiguous call would not compile.
   */
  public ResultItemData getTableContents(Table table, int limit) throws InternalServerErrorException {
    // no where clause
      return getTableContents(table, limit, (String) null);
  }
  
  public ResultItemData getTableContents(Table table, int limit, String where) throws InternalServerErrorException {
      return getServiceDAO().getTableContents(table, limit, where);
  }

  public List<Table> getTableDefinitions(Catalog catalog, Schema schema, boolean getExtendedMetadata) throws InternalServerErrorException {
      return getServiceDAO().getTableDefinitions(catalog, schema, getExtendedMetadata);
  }

  public List<Table> getTableDefinitions(Catalog catalog, Schema schema) throws InternalServerErrorException {
      return getServiceDAO().getTableDefinitions(catalog, schema);
  }

  public TableMeta getTableMetadata(Table table) throws InternalServerErrorException {
      return getServiceDAO().getTableMetadata(table);
  }

  /**
   * No catalog level is reported, which matches getCatalogs returning null and getSchemas ignoring
   * its catalog.
   */
  public boolean supportsCatalogs(DataServiceServerInterface server) {
    return false;
  }

  public boolean supportsSchemas(DataServiceServerInterface server) {
    return true;
  }

  /**
   * The DAO receives a filter expression here instead of a where string.
   */
  public ResultItemData getTableContents(Table table, int limit, Expression filter) throws InternalServerErrorException {
      return getServiceDAO().getTableContents(table, limit, filter);
  }

  /**
   * @return the _serviceDAO
   */
  protected ISASServerDataServiceDAO getServiceDAO() {
    // Every delegating method calls this; LASRServerDataService overrides it to return its own
    // DAO.
    return _serviceDAO;
  }

public Table getExtendedTableDefinition(Table table) throws InternalServerErrorException 
{
	// not implemented
	return null;
}

public DataSourceMeta getDataSource(String serverId) 
{
	// not implemented
	return null;
}

public void dropTable(Table table) throws DBMSDataServiceException {
    // DO NOTHING
}

}
