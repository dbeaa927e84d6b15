/*
 * Spring repository for the "Server.StoredProcess" content type, built on the spawnable server DAO
 * base with a SasStoredProcessServerMapping. Creating runs the base createObject, fetches the new
 * entry by id through the caller's auth server, sets usage version, class identifier and public
 * type on the repository entity, gives the returned object an object type and pushes the entity
 * with update(). Reading fills references only for full objects, and updates go to the base
 * updateServer.
 */
package com.ralnoro.svcs.resource.platform.server.dao.storedprocess;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasStoredProcessServer;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.SpawnableServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SasStoredProcessServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content
(
    objectTypes =
    {
        "Server.StoredProcess"
    }
)

@Repository
public class StoredProcessServerDAO
    extends SpawnableServerDAO<SasStoredProcessServer>
    implements ServerDAO<SasStoredProcessServer>
{
    public StoredProcessServerDAO()
    {
        super(new SasStoredProcessServerMapping());
    }

    // for creating new server we need to add the flags
    public SasStoredProcessServer create(SasStoredProcessServer resource, UserContextInterface userContext)
        throws ValidationException
    {
        SasStoredProcessServer obj = createObject(resource);

        String key = obj.getId();

        try 
        {
            // get an ISFetch'ed server
            ServerInterface isServer = userContext.getAuthServer();

            // The key is the id createObject returned, so the entry must already exist in the
            // repository when this fetch runs.
            MetadataInterface metadata = isServer.fetch(key);

            // call compute service update flag
            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1000000);
            // These three entity settings go out together in the update() below; the object type
            // is set only on the returned content object.
            concom.setClassIdentifier("15931E31-667F-11D5-8804-00C04F35AC8C");
            concom.setPublicType("Server.StoredProcess");
            obj.setObjectType(40L);

            // push the changes (updateFlag)
            metadata.update();
            return obj;
        }
        catch (ServiceException ex) 
        {
            // Checked service and remote failures are rethrown unchecked with message and cause
            // kept, so only ValidationException is declared.
            throw new RuntimeException(ex.getMessage(), ex);
        }
        catch (RemoteException ex) 
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public SasStoredProcessServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
    {
        SasStoredProcessServer result = makeServer(mi);

        // A descriptor is returned without references; a full read has them filled by
        // populateRefs.
        if (!doDescriptor) {
            populateRefs(result, mi);
        }

        return result;

    }

	@Override
	public SasStoredProcessServer update(SasStoredProcessServer contentObject, MetadataInterface mi) throws ObjectModifiedException
	{
		// Updates are handed to the base updateServer, which may throw ObjectModifiedException to
		// the caller.
		return updateServer(contentObject, mi);
	}
	
    @Override
    public void populateRefs(SasStoredProcessServer resource, MetadataInterface mi)
    {
    	// Adds nothing beyond the base population, which makeServerFromMetadata runs only for
    	// non-descriptor reads.
    	super.populateRefs(resource, mi);
    }
}
