/*
 * Exposes server lookups and deletion as a published service by forwarding each call to the
 * injected ServerDAO. It adds no logic of its own apart from the cast in
 * getServerContextDescriptor. The DAO arrives through setServerDAO, which must run before any
 * other method, and @PreAuthorize requires an authenticated caller for the public methods.
 */
package com.ralnoro.svcs.resource.platform.serverdata.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.serverdata.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * This list differs from the relationship and lookup services' lists: it adds kinds such as
 * TableServer, Federation, Framework, MQPolling, SPDS and the bare Server and LogicalServer types,
 * and it omits the ABM and GenericBatch types.
 */
@Publishable
@Content(objectTypes = {  "ApplicationServer"
                        , "LogicalServer.PooledWorkspace"
                        , "LogicalServer.StoredProcess"
                        , "LogicalServer.Workspace"
                        , "Spawner.IOM"
                        , "Server.PooledWorkspace"
                        , "Server.StoredProcess"
                        , "Server.Workspace"
                        , "LogicalServer.OLAP"
                        , "Server.OLAP"
                        , "LogicalServer.Metadata"
                        , "Server.Metadata"
                        , "LogicalServer.Connect"
                        , "Server.Connect"
                        , "LogicalServer.TableServer"
                        , "Server.TableServer"
                        , "Spawner.Connect"
                        , "HttpServer"
                        , "Server.Share"
                        , "Server.SasInProcess"
                        , "LogicalServer.OperatingSystem"
                        , "LogicalServer.JavaBatch"
                        , "LogicalServer.DataStepBatch"
                        ,"Server.OperatingSystem"
                        , "Server.JavaBatch"
                        , "Server.DataStepBatch"
                        , "Server.Oracle"
                        , "LogicalServer.Grid"
                        , "Server.Grid"
                        , "Server.GridMonitor"
                        , "LogicalServer.Federation"
                        , "Server.Federation"
                        , "LogicalServer.Framework"
                        , "Server.Framework"
                        , "Server"
                        , "LogicalServer"
                        , "Server.MQPolling"
                        , "Server.SPDS"


})
@Service()
@PreAuthorize( "isAuthenticated()" )
public class ServerDataServiceImpl
   implements ServerDataService
{

   // Package-private and set only by setServerDAO; every method dereferences it.
   ServerDAO dao;

   // Autowired by type with no qualifier, so the context must hold exactly one ServerDAO bean for
   // the injection to work.
   @Autowired
   public void setServerDAO( ServerDAO serverDAO ) {
      dao = serverDAO;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public SoftwareResourceBase getServerById( ObjectIdentity objectIdentity ) {
      // The service's getServerById maps onto the DAO's getServerByIdentity, and the result is
      // returned as is.
      return dao.getServerByIdentity( objectIdentity );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public SoftwareResourceBase getServerDescriptor( ObjectIdentity objectIdentity ) {
        return dao.getServerDescriptor( objectIdentity );
    }

   /**
    * {@inheritDoc}
    */
   public List<LogicalServer> getLogicalServers() {
      // Each plain and Full list method forwards to the DAO method of the same name, so any
      // difference between the two comes from the DAO.
      return dao.getLogicalServers();
   }

   /**
    * {@inheritDoc}
    */
   public List<LogicalServer> getLogicalServersFull() {
      return dao.getLogicalServersFull();
   }

   /**
    * {@inheritDoc}
    */
   public List<ServerContext> getServerContexts() {
      return dao.getServerContexts();
   }

   /**
    * {@inheritDoc}
    */
   public List<ServerContext> getServerContextsFull() {
      return dao.getServerContextsFull();
   }

   /**
    * {@inheritDoc}
    */
   public List<ServerComponent> getServerComponents() {
      return dao.getServerComponents();
   }

   /**
    * {@inheritDoc}
    */
   public List<ServerComponent> getServerComponentsFull() {
      return dao.getServerComponentsFull();
   }

    /**
     * {@inheritDoc}
     */
   public ServerContext getServerContextDescriptor( ObjectIdentity objectIdentity )
   {
      // Reuses the general descriptor lookup and narrows it with a cast. An identity whose
      // descriptor is not a ServerContext throws ClassCastException, while a null descriptor
      // passes through as null.
      return ( ServerContext ) dao.getServerDescriptor( objectIdentity );
   }

    /**
     * Deletes a software resource object.
     *
     * @param objectIdentity the ID of the software resource object to delete
     * @throws com.ralnoro.svcs.content.framework.client.ObjectNotFoundException if the object with the given ID cannot be found
     */
    public void deleteSoftwareResourceBase( ObjectIdentity objectIdentity ) throws ObjectNotFoundException {
        // ObjectNotFoundException from the DAO propagates unchanged to the caller.
        dao.delete(objectIdentity);
    }
}
