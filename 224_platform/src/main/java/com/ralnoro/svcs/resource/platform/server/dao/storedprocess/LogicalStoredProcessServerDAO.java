/*
 * Spring repository for the "LogicalServer.StoredProcess" content type, built on the logical
 * server DAO base with a LogicalStoredProcessServerMapping. Creating runs the base createObject,
 * fetches the entry again by id through the caller's auth server, sets usage version, public type
 * and class identifier on the repository entity, sets an object type on the returned object and
 * pushes the entity with update(). Reading builds the object, records whether it is a descriptor
 * and, for full objects, resolves two references: the login credential linked to the server's
 * Initialization process and the stored processes linked as compute tasks. Updates go through the
 * base updateComponent.
 */
package com.ralnoro.svcs.resource.platform.server.dao.storedprocess;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalStoredProcessServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalStoredProcessServerMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Content
(
    objectTypes =
    {
        "LogicalServer.StoredProcess"
    }
)

@Repository
public class LogicalStoredProcessServerDAO
    extends LogicalServerDAO<LogicalStoredProcessServer>
    implements ServerDAO<LogicalStoredProcessServer>
{
    public LogicalStoredProcessServerDAO()
    {
        super(new LogicalStoredProcessServerMapping());
    }

    public LogicalStoredProcessServer create(LogicalStoredProcessServer resource, UserContextInterface userContext)
        throws ValidationException
    {
        // get the created server from super.createObject
        LogicalStoredProcessServer obj = super.createObject(resource);

        // get a handle on the actual metadata object
        String key = obj.getId();

        try 
        {
            // get an ISFetch'ed server
            ServerInterface isServer = userContext.getAuthServer();
            // The fetch key is the id createObject produced, so this must follow creation; service
            // and remote failures below become RuntimeException with the cause kept.
            MetadataInterface metadata = isServer.fetch(key);

            // call compute service update flag
            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1000000);
            concom.setPublicType("LogicalServer.StoredProcess");
           
            // Only the returned content object gets this type; the entity settings around it are
            // the ones update() pushes.
            obj.setObjectType(36L);
            concom.setClassIdentifier("15931E31-667F-11D5-8804-00C04F35AC8C");

            // push the changes (updateFlag)
            metadata.update();
            return obj;
        }
        catch (ServiceException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public LogicalStoredProcessServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
    {
        // makeObject's result is cast, so for this mapping it must yield a
        // LogicalStoredProcessServer; the descriptor flag is then stored on the object itself.
        LogicalStoredProcessServer result = (LogicalStoredProcessServer) makeObject(mi);

        result.setDescriptor(doDescriptor);

        // A descriptor stays shallow; only a full object gets its credential and stored process
        // references resolved.
        if (!doDescriptor) {
            populateRefs(result, mi);
        }

        return result;
    }

    @Override
    public LogicalStoredProcessServer update(LogicalStoredProcessServer resource, MetadataInterface metadata) 
        throws ObjectModifiedException
    {
	    // The generic updateComponent result is cast back to this type, which assumes it returns
	    // the same kind of object it was given.
	    return (LogicalStoredProcessServer)updateComponent(resource, metadata);
    }
    
    @Override
    public void populateRefs(LogicalStoredProcessServer resource, MetadataInterface mi)
    {
    	// Base references are filled first; the steps below then set only the credential and
    	// stored process references.
    	super.populateRefs(resource, mi);
    	
    	LogicalStoredProcessServer server = resource;
        com.ralnoro.services.information.metadata.ServerInterface miServer = ( com.ralnoro.services.information.metadata.ServerInterface) mi;
        
        try
        {
        	// get a joma reference to the underlying server component so we can process the sub components.
        	LogicalServer jomaServer = (LogicalServer) mi.getRepositoryEntity();
        	
        	Reference<ContentObject> credRef = server.getLogicalServerCredentials();
        	// The credential target is cleared first, so a server with no Initialization login
        	// ends with no target rather than one left over from earlier.
        	credRef.setTarget(null);
        	
        	// Get all the initProcesses associated with this server
        	LogicalServer sc = (LogicalServer) mi.getRepositoryEntity();
        	// Init processes are read from the repository entity; an empty or null list skips the
        	// credential search and leaves the target null.
        	List<Transformation> initList = sc.getInitProcesses(true);
        	if (initList != null && initList.size() > 0)
        	{
        		for (Transformation nextTrans : initList)
        		{
        			// Only init processes named Initialization, in any letter case, are searched
        			// for a login source.
        			if (nextTrans.getName().equalsIgnoreCase("Initialization"))
        			{
        				// Get the sources for this transformation.
        				List<PrimaryType> sources = nextTrans.getTransformationSources(true);
        				if (sources != null && sources.size() > 0)
        				{
        					for (PrimaryType nextSource : sources)
        					{
        						// Every Login source found sets the target, so if several exist
        						// the last one in list order is kept.
        						if (nextSource instanceof Login)
        						{
        							// We found a login.  we expect there to just be one.
									String repId = nextSource.getFQID();
									String metadataType = nextSource.getCMetadataType();
									// The lookup key joins the source's FQID and metadata type
									// with a slash, so an FQID of abc with type Login gives
									// abc/Login.
									MetadataInterface sourceMi = getMetadataObjectById(repId + "/" + metadataType);

									// Get a content object representing the login
									ContentObject cod = makeContentObjectFromMetadata(sourceMi);

									// Set the target for the credentials so downstream operations will give us the proper id / uri.
									credRef.setTarget(cod);
								}
        					}
        				}
        			}
        		}
        	}
        	
            // now add all the relevant stored processes.
            List<PrimaryType> spList = jomaServer.getComputeTasks(true);
            if (spList != null && spList.size() > 0)
            {
            	List<ContentObject> targetList = new ArrayList<ContentObject>();
            	// The empty list is attached before filling and then filled in place, so the
            	// server holds the very list that collects the results.
            	server.getStoredProcesses().setTargetList(targetList);
            	for (PrimaryType nextSP : spList)
            	{
					String repId = nextSP.getFQID();
					String metadataType = nextSP.getCMetadataType();
					// Each compute task is looked up by the same FQID slash type key and turned
					// into a content object in list order.
					MetadataInterface spmi = getMetadataObjectById(repId + "/" + metadataType);

					// Get a content object representing the StoredProcess
					ContentObject cod = makeContentObjectFromMetadata(spmi);
					
					targetList.add(cod);
            	}
            }
            else
            {
            	// With no compute tasks the target list is set to null, not to an empty list.
            	server.getStoredProcesses().setTargetList(null);
            }
        }
        catch (MdException ex) 
        {
            // Metadata and remote failures while resolving references surface as RuntimeException
            // with the cause kept.
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        
    }
    
}
