package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.framework.annotation.services.ContentInterface;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.resource.platform.serverdata.client.LogicalServer;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerComponent;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.util.List;

/**
 * ServerDAO is responsible for getting data from the database for all servers.
 * 
 */
@ContentInterface
public interface ServerDAO
{
   /**
    *
    * Renames a software resource to the target object.
    *
    * @param source the ObjectIdentity handle of the software resource to rename.
    * @param newName the new name of the software resource.
    * @throws ObjectNotFoundException if there is no matching software resource.
    *
    */
   public void rename( ObjectIdentity source, String newName ) throws ObjectNotFoundException;


   /**
    * Retrieves the server that matches the given identity.
    * 
    * @param objectIdentity the identity of the server.
    * @return the matching server.
    */
   public SoftwareResourceBase getServerByIdentity(ObjectIdentity objectIdentity);

   /**
    *
    * Returns the software resource descriptor that matches the given ObjectIdentity handle.
    *
    * @param objectIdentity the ObjectIdentity for the service
    * @return the software resource descriptor
    */
   public SoftwareResourceBase getServerDescriptor( ObjectIdentity objectIdentity );


   /**
    * Retrieves all of the logical servers.
    * 
    * @return a list of all logical servers.
    */
   public List<LogicalServer> getLogicalServers();

   /**
    * Retrieves all of the logical servers.
    * 
    * @return a list of all logical servers.
    */
   public List<LogicalServer> getLogicalServersFull();

   /**
    * Retrieves all of the server contexts.
    * 
    * @return a list of all server contexts.
    */
   public List<ServerContext> getServerContexts();

   /**
    * Retrieves all of the server contexts.
    * 
    * @return a list of all server contexts.
    */
   public List<ServerContext> getServerContextsFull();

   /**
    * Retrieves all of the server components.
    * 
    * @return a list of all server components.
    */
   public List<ServerComponent> getServerComponents();

   /**
    * Retrieves all of the server components.
    * 
    * @return a list of all server components.
    */
   public List<ServerComponent> getServerComponentsFull();

   /**
    * Deletes the software resource with the given identity.
    * 
    * @param softwareResourceBase the identity of the software resource to delete.
    * @throws ObjectNotFoundException if there is no matching software resource.
    */
   void delete( ObjectIdentity softwareResourceBase ) throws ObjectNotFoundException;

   /**
    * Retrieves the machines of the given configured component.
    * 
    * @param configuredComponent the configured component.
    * @return the identities of the machines.
    */
   List<ObjectIdentity> getMachines(ConfiguredComponent configuredComponent);

}
