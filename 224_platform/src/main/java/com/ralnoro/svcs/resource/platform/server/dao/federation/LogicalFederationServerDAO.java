/*
 * Data access for "LogicalServer.Federation" objects on the logical server base DAO, using
 * LogicalFederationServerMapping. Creation stores the object, re-reads it by its new id, sets the
 * usage version and class identifier on the repository entity and commits with one
 * metadata.update(). Reading adds references unless only a descriptor is wanted.
 */
package com.ralnoro.svcs.resource.platform.server.dao.federation;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalFederationServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes="LogicalServer.Federation")
@Repository
public class LogicalFederationServerDAO
    extends LogicalServerDAO<LogicalFederationServer>
    implements ServerDAO<LogicalFederationServer>
{
    public LogicalFederationServerDAO()
    {
        super(new LogicalFederationServerMapping());
    }

    @Override
    public LogicalFederationServer create(LogicalFederationServer contentObject
                                , UserContextInterface user)
        throws ValidationException
    {

        // createObject must come first, because it yields the id used for the fetch.
        contentObject = createObject(contentObject);

        String key = contentObject.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();

            MetadataInterface metadata = isServer.fetch(key);

            ConfiguredComponent concom =
                (ConfiguredComponent) metadata.getRepositoryEntity();
            
            // Changes to the repository entity must come before the metadata.update() call that
            // commits them.
            concom.setUsageVersion(1000000.0);

            // Make sure the object type is right
            contentObject.setObjectType(89L);

            // Force the correct ClassIdentifier
            concom.setClassIdentifier("E803E04B-AAF0-4C74-86A6-F7008AA702DC");


            // Commit changes
            metadata.update();

            return contentObject;
        }
        catch (ServiceException ex)
        {
            // Both failures are rethrown unchecked, with the original exception as the cause.
            throw new RuntimeException(ex.getMessage(),ex);
        }
        catch (RemoteException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }

    }

    @Override
    public LogicalFederationServer makeServerFromMetadata(
        MetadataInterface mi
        , boolean doDescriptor)
    {
        LogicalFederationServer result = makeServer(mi);

          // A descriptor request (doDescriptor true) skips references.
          if (!doDescriptor)
          {
               // Add references
               populateRefs(result, mi);
          }

          return result;
     }
}
