/*
 * Serves the SAS libraries of in-memory servers as schemas, reusing the base data service with its
 * own DAO. Because getServiceDAO is overridden, every inherited method that delegates to the DAO
 * uses the LASR DAO. Schema listing goes through getAllSchemas(server), which attaches each
 * library to its server's resource path.
 */
package com.ralnoro.svcs.dm.sasworkspace.service;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.sasworkspace.dao.ISASServerDataServiceDAO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.NotImplementedException;

/**
 * Data Service for In-Memory servers  
 */
public class LASRServerDataService extends SASServerDataService {

	/**
	 * Injected by bean name and returned by the getServiceDAO override below.
	 */
	@Resource(name="dmLASRServerDataServiceDAO")
	private ISASServerDataServiceDAO _serviceDAO;
		
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.sasworkspace.service.SASServerDataService#getSchemas(com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface, com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog, boolean)
	 */
	@Override
	public List<Schema> getSchemas(DataServiceServerInterface server, Catalog catalog,
			boolean skipSchemaDescription) throws InternalServerErrorException {
	  // catalog is ignored; all libraries of the server are returned
		return getAllSchemas(server);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.sasworkspace.service.SASServerDataService#getAllSchemas()
	 */
	@Override
	public List<Schema> getAllSchemas(){
		// The listing without a server is refused, so callers must pass a server.
		throw new NotImplementedException("Use getAllSchemas(server) instead.");
	}

	public List<Schema> getAllSchemas(DataServiceServerInterface server){

		List<Schema> lst = new ArrayList<Schema>(); 
		// Libraries are fetched by the server's id, and null entries are skipped.
		for (SASLibrary library : getServiceDAO().getSASLibraries(server.getId())) 
    {
		    if (library!=null){
            IResourcePath libraryPath = library.getResourcePath();
            // Only a path with no parent is changed, and the library object itself is modified.
            // For example, a library whose path has a null parent ends up with the server's
            // resource path as its parent.
            if (libraryPath!=null && libraryPath.getParent() == null){
                libraryPath.setParent(server.getResourcePath()); // set parent path to LASR object path
            }
            lst.add(library);
		    }            
    }
		return lst;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.sasworkspace.service.SASServerDataService#getServiceDAO()
	 */
  @Override
  protected ISASServerDataServiceDAO getServiceDAO()
  {
    return _serviceDAO;
  }

	
}
