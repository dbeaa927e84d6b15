/*
 * Spring repository for the "LogicalServer.TableServer" content type, built on the logical server
 * DAO base with a LogicalTableServerMapping. Creating runs the base createObject, fetches the new
 * entry by id through the caller's auth server, sets the usage version and class identifier on the
 * repository entity, gives the returned object an object type and pushes the entity with update().
 * Reading builds a server from metadata and fills its references only when a full object, not a
 * descriptor, is asked for.
 */
package com.ralnoro.svcs.resource.platform.server.dao.table;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalTableServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalTableServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content
(
    objectTypes =
    {
        "LogicalServer.TableServer"
    }
)

@Repository
public class LogicalTableServerDAO
    extends LogicalServerDAO<LogicalTableServer>
    implements ServerDAO<LogicalTableServer>
{
    public LogicalTableServerDAO()
    {
        super(new LogicalTableServerMapping());
    }

    public LogicalTableServer create(LogicalTableServer resource, UserContextInterface userContext)
        throws ValidationException
    {
        // get the created server from super.createObject
        LogicalTableServer obj = createObject(resource);

        // get a handle on the actual metadata object
        String key = obj.getId();

        try 
        {
            // get an ISFetch'ed server
            ServerInterface isServer = userContext.getAuthServer();
            // The key is the id createObject returned, so this fetch only works once the base has
            // created the entry.
            MetadataInterface metadata = isServer.fetch(key);

            // call compute service update flag
            ConfiguredComponent concom = (ConfiguredComponent) metadata.getRepositoryEntity();
            concom.setUsageVersion(1000000);
           
            // The object type is set only on the returned content object; the class identifier and
            // usage version are the entity changes that update() pushes.
            obj.setObjectType(59L);
            concom.setClassIdentifier("E803E04B-AAF0-4C74-86A6-F7008AA702DC");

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
    public LogicalTableServer makeServerFromMetadata(MetadataInterface mi, boolean doDescriptor) 
    {
        LogicalTableServer result = makeServer(mi);

        if (!doDescriptor) {
            // A descriptor stays shallow; only a full read gets its references filled from the
            // metadata.
            populateRefs(result, mi);
        }

        return result;
    }
}
