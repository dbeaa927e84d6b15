/*
 * Creates and rebuilds logical metadata server objects through the LogicalServerDAO logic, using
 * LogicalMetadataServerMapping. create writes the object through createObject and fetches the
 * stored entity by its id. It then sets the usage version, public type and class identifier on
 * that component and saves them with metadata.update. No update override is defined here. Checked
 * service and remote failures are rethrown unchecked with their cause.
 */
package com.ralnoro.svcs.resource.platform.server.dao.metadata;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalMetadataServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalMetadataServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.Metadata")
@Repository
public class LogicalMetadataServerDAO extends LogicalServerDAO<LogicalMetadataServer> implements ServerDAO<LogicalMetadataServer>
{
    public LogicalMetadataServerDAO()
    {
        super(new LogicalMetadataServerMapping());
    }

    @Override
    public LogicalMetadataServer create(LogicalMetadataServer po, UserContextInterface user)
        throws ValidationException
    {
        // createObject supplies the id used for the fetch, so it has to run before it.
        po = createObject(po);

        String key = po.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();                       
            MetadataInterface metadata = isServer.fetch(key);

            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1E06);
            // Here the public type is set to the object type name, whereas the Java batch DAOs set
            // it to an empty string.
            concom.setPublicType("LogicalServer.Metadata");
            // object type code of a logical metadata server
            po.setObjectType(55L);
            
            // The change of class identifier is stored by the update call below, together with the
            // two fields set above.
            concom.setClassIdentifier("0217E202-B560-11DB-AD91-001083FF6836"); 

            // The changes are saved through the metadata handle rather than with
            // updateMetadataAll, and only ServiceException and RemoteException are caught in this
            // method.
            metadata.update();
            return po;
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
	public LogicalMetadataServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
	{
		LogicalMetadataServer result = makeServer(mi);
		// References are added only when doDescriptor is false.
		if (!doDescriptor)
        {
			populateRefs(result, mi);
        }
		return result;
	}
	
}
