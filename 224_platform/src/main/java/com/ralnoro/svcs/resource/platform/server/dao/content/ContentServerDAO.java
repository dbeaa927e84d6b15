/*
 * Data access for content server objects of type "Server.Http", built on the server base DAO with
 * the content server mapping as its attribute map. Creation first stores the object through
 * createObject, then re-reads the stored entry by its new id and adjusts repository-side fields
 * before committing them. Reading builds the server from metadata and adds references unless only
 * a descriptor is wanted. Updating writes the changes, commits, refreshes and rebuilds the object
 * from the repository. Checked repository and service failures surface as unchecked
 * RuntimeExceptions.
 */
package com.ralnoro.svcs.resource.platform.server.dao.content;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SasContentServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes="Server.Http")
@Repository
public class ContentServerDAO
    extends SasServerDAO<SasContentServer>
    implements ServerDAO<SasContentServer>
{

    public ContentServerDAO()
    {
        super(new SasContentServerMapping());
    }

    @Override
    public SasContentServer create(SasContentServer contentObject
                                , UserContextInterface user)
        throws ValidationException
    {
        // createObject must run first, because the id used for the fetch below exists only after
        // the object has been stored.
        contentObject = createObject(contentObject);

        String key = contentObject.getId();

        try
        {
            ServerInterface isServer = user.getAuthServer();

            MetadataInterface metadata = isServer.fetch(key);

            // The cast throws ClassCastException if the fetched entity is not a
            // ConfiguredComponent.
            ConfiguredComponent concom =
                (ConfiguredComponent) metadata.getRepositoryEntity();
            
            concom.setUsageVersion(1000000.0);
            concom.setPublicType("");

            // Commit changes
            concom.updateMetadataAll();

            // Update our object with the object type
            contentObject.setObjectType(62L);

            return contentObject;
        }
        catch (MdException ex)
        {
            // Only this branch keeps the original exception as the cause; the other two pass on
            // just the message.
            throw new RuntimeException(ex.getMessage(),ex);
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
    public SasContentServer makeServerFromMetadata(
        MetadataInterface mi
        , boolean doDescriptor)
    {
          SasContentServer server = makeServer(mi);

          // References are filled in only for a full object; a descriptor request (doDescriptor
          // true) returns the bare server from makeServer.
          if (!doDescriptor)
          {
               // Add references
               populateRefs(server, mi);
          }

          return server;
     }

     @Override
     public SasContentServer update
         (SasContentServer resource,
          MetadataInterface metadata)
         throws ObjectModifiedException
     {
          // Attribute changes are written first; the public type reset and commit below then act
          // on the same repository entity.
          updateServer(resource, metadata);

          try
          {

              // Update the type information on the object
              ConfiguredComponent concom =
                  (ConfiguredComponent) metadata.getRepositoryEntity();

               concom.setPublicType("");

               // Fix the object state to reflect the current state in the OMR
               concom.updateMetadataAll();
               // Re-reads the entry so that the rebuild below reflects what was just committed.
               metadata.refresh();

               SasContentServer contentServer = makeServerFromMetadata(metadata, false);

               // The caller receives a new object built from the repository, with references, not
               // the instance that was passed in.
               resource = contentServer;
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
