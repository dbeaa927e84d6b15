/*
 * Creates, rebuilds and updates Java batch server objects in the metadata repository, plugging
 * JavaBatchServerMapping into the shared SasServerDAO logic. create first writes the object
 * through the inherited createObject. It then fetches the stored entity by the new id through the
 * user's auth server, adjusts that component and stamps the object type code on the returned
 * object. update writes the attributes through updateServer, adjusts the component, refreshes the
 * metadata handle and rebuilds the result from it. Checked repository and remote failures in both
 * paths are rethrown as unchecked RuntimeExceptions.
 */
package com.ralnoro.svcs.resource.platform.server.dao.javabatch;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasJavaBatchServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

/**
 * The objectTypes value is the same string that JavaBatchServerMapping puts under ObjectTypeName
 * and ObjectType in its defaults.
 */
@Content(objectTypes = "Server.JavaBatch")
@Repository
public class JavaBatchServerDAO extends SasServerDAO<SasJavaBatchServer> implements ServerDAO<SasJavaBatchServer>
{
    public JavaBatchServerDAO()
    {
        super(new JavaBatchServerMapping());
    }

    @Override
    public SasJavaBatchServer create(SasJavaBatchServer po, UserContextInterface user)
        throws ValidationException
    {
        // createObject must run first because it supplies the id used for the fetch below, so its
        // result replaces the argument.
        po = createObject(po);

        String key = po.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();                       
            MetadataInterface metadata = isServer.fetch(key);

            // The cast assumes the fetched entity is a ConfiguredComponent; any other type throws
            // ClassCastException, which none of the catch blocks below handle.
            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1E06);

            concom.setPublicType("");
            // The usage version and public type set above reach the repository through this call;
            // the object type code set next changes only the returned object.
            concom.updateMetadataAll(); 

            // object type code of a Java batch server
            po.setObjectType(69L);

            return po;
        }
        catch (MdException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (ServiceException ex)
        {	
            throw new RuntimeException(ex.getMessage());
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
    }
    
	@Override
	public SasJavaBatchServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
	{
		SasJavaBatchServer server = makeServer(mi);
		// With doDescriptor false the references are also filled in; with true only what
		// makeServer builds is returned.
		if (!doDescriptor)
		{
			populateRefs(server, mi);
		}
		return server;
	}
	
	@Override
	public SasJavaBatchServer update(SasJavaBatchServer resource, MetadataInterface metadata) throws ObjectModifiedException
	{
		updateServer(resource, metadata);

        try
        {
            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setPublicType("");
            concom.updateMetadataAll();

            // The handle is refreshed after both writes so that the rebuild below reads the stored
            // state.
            metadata.refresh();
            
    		// Passing false gives a full object with references, which replaces the caller's
    		// resource as the return value.
    		resource = JavaBatchServerDAO.this.makeServerFromMetadata(metadata, false);
            return resource;
        }
        catch (ServiceException ex)
        {	
            throw new RuntimeException(ex.getMessage());
        }
        catch (MdException ex) 
        {
            throw new RuntimeException(ex.getMessage());
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
	}
	
}
