/*
 * Creates and rebuilds logical Java batch server objects through the shared LogicalServerDAO
 * logic, using LogicalJavaBatchServerMapping. create writes the object through createObject and
 * fetches the stored entity by the new id. It then sets the usage version, class identifier and
 * public type on that component and saves them in one updateMetadataAll call. No update override
 * is defined here. makeServerFromMetadata adds references only when doDescriptor is false.
 */
package com.ralnoro.svcs.resource.platform.server.dao.javabatch;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalJavaBatchServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.JavaBatch")
@Repository
public class LogicalJavaBatchServerDAO extends LogicalServerDAO<LogicalJavaBatchServer> implements ServerDAO<LogicalJavaBatchServer>
{
    public LogicalJavaBatchServerDAO()
    {
        super(new LogicalJavaBatchServerMapping());
    }

    @Override
    public LogicalJavaBatchServer create(LogicalJavaBatchServer po, UserContextInterface user)
        throws ValidationException
    {
        // createObject runs first because it supplies the id used for the fetch below.
        po = createObject(po);

        String key = po.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();                       
            MetadataInterface metadata = isServer.fetch(key);

            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1E06);

            // object type code of a logical Java batch server
            po.setObjectType(66L);
            
            // The class identifier is set directly on the component here, and the value equals the
            // ClassIdentifier default in LogicalJavaBatchServerMapping.
            concom.setClassIdentifier("0069e914-b58c-4094-a686-a87df433ec4b");
            
            concom.setPublicType(""); 
            // This one call writes the usage version, class identifier and public type together;
            // setObjectType above changes only the returned po.
            concom.updateMetadataAll();           
    
            return po;
        }
        catch (MdException ex)
        {
            // Each of the three checked failures is rethrown unchecked and keeps the original
            // exception as its cause.
            throw new RuntimeException(ex.getMessage(), ex);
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
	public LogicalJavaBatchServer makeServerFromMetadata(MetadataInterface mi,
			boolean doDescriptor)
	{
		LogicalJavaBatchServer result = makeServer(mi);
		// With doDescriptor true the object comes back without its references.
		if (!doDescriptor)
        {
			populateRefs(result, mi 
                    );
        }
		return result;
	}
	
}
