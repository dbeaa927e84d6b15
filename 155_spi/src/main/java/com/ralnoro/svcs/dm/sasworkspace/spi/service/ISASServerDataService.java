/*
 * Extends the generic DBMS data service for servers that expose a data service, adding lookups of
 * SAS libraries by server and by library id.
 */
package com.ralnoro.svcs.dm.sasworkspace.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.DataServiceServerInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.shared.spi.IDBMSDataService;

import java.util.List;

/**
 * This interface provides methods that help determine the structure of the "metadata"
 * for a SAS platform.  
 * 
 */
public interface ISASServerDataService extends IDBMSDataService<DataServiceServerInterface>
{
    /**
     * Lists the libraries of the server with this id.
     */
    public List<SASLibrary> getSASLibraries(String serverId);
    public SASLibrary getSASLibraryById(String id);
    public SASLibrary getSASLibraryById(String id, boolean redirect);
    
    /**
     * These overloads scope the library lookup to the given server id.
     */
    public SASLibrary getSASLibraryById(String serverId, String id);
    public SASLibrary getSASLibraryById(String serverId, String id, boolean redirect);
    
    List<SASLibrary> getSASLibraries();
    
}
