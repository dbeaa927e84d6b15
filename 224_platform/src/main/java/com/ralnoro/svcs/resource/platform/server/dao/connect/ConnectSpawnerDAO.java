/*
 * Creates, reads and updates connect spawner definitions and links each spawner to the connect
 * servers that use it. create and update follow the same steps as the connect server DAO: store or
 * update through inherited code, set component values, then save with updateMetadataAll. update
 * also rebuilds its result from refreshed metadata. For full objects, makeServerFromMetadata calls
 * the overridden populateRefs. That method first fills the inherited references, then fills the
 * spawned-servers list with descriptors fetched through the inherited mainDao.
 */
package com.ralnoro.svcs.resource.platform.server.dao.connect;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.SASConnectSpawner;
import com.ralnoro.svcs.resource.platform.server.client.SasConnectServer;
import com.ralnoro.svcs.resource.platform.server.dao.SasServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.SasConnectSpawnerMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "Spawner.Connect")
@Repository
public class ConnectSpawnerDAO extends SasServerDAO<SASConnectSpawner>
        implements ServerDAO<SASConnectSpawner>
{
        public ConnectSpawnerDAO() {
                super(new SasConnectSpawnerMapping());
        }

        @Override
        public SASConnectSpawner create(SASConnectSpawner contentObject,
                        UserContextInterface user) throws ValidationException {
                // createObject runs first so that the id exists for the fetch below.
                contentObject = createObject(contentObject);
                String key = contentObject.getId();
                try {
                        ServerInterface isServer = user.getAuthServer();
                        MetadataInterface metadata = isServer.fetch(key);
                        ConfiguredComponent concom = (ConfiguredComponent) metadata
                                        .getRepositoryEntity();

                        concom.setUsageVersion(1000000.0D);
                        // The class identifier goes on the stored component, while the object type
                        // and type name are set only on the returned Java object.
                        concom.setClassIdentifier("Connect Spawner");

                        contentObject.setObjectType(61L);
                        contentObject.setObjectTypeName("Spawner.Connect");

                        concom.setPublicType("");

                        concom.updateMetadataAll();
                        return contentObject;
                } catch (MdException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                } catch (ServiceException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                } catch (RemoteException ex) {
                        throw new RuntimeException(ex.getMessage(), ex);
                }
        }

        @Override
        public SASConnectSpawner makeServerFromMetadata(MetadataInterface mi,
                        boolean doDescriptor) {
                SASConnectSpawner spawner = makeServer(mi);
                if (!doDescriptor) {
                        populateRefs(spawner, mi);
                }
                return spawner;
        }

        @Override
        public void populateRefs(SASConnectSpawner resource, MetadataInterface mi) {
                // Inherited references are filled first; this method only adds the spawned-servers
                // list on top of them.
                super.populateRefs(resource, mi);
                try {
                        // The repository entity must be a ServerComponent, or the cast throws
                        // ClassCastException.
                        ServerComponent spawner = (ServerComponent) mi.getRepositoryEntity();
                        SASConnectSpawner server = resource;
                        ReferenceList<SasConnectServer> clientList = server
                                        .getSpawnedServers();
                        // These are the components that use this spawner; each becomes one entry
                        // in the spawned-servers list.
                        List<PrimaryType> spawnedList = spawner.getUsedByComponents();
                        // A null or empty list sets the target list to null rather than to an
                        // empty list, so readers of getSpawnedServers must expect null.
                        if ((spawnedList != null) && (spawnedList.size() > 0)) {
                                // A fresh ArrayList replaces any earlier targets, which is also
                                // why the cast to ArrayList in the loop cannot fail.
                                clientList.setTargetList(new ArrayList<SasConnectServer>());
                                for (PrimaryType pt : spawnedList) {
                                        // The lookup key joins the component's FQID and metadata
                                        // type with a slash, so an FQID X of type T gives X/T.
                                        // Each descriptor is cast to SasConnectServer, so a
                                        // descriptor of another type would throw
                                        // ClassCastException.
                                        ObjectIdentity od = new ObjectIdentity(93L, pt.getFQID()
                                                        + "/" + pt.getCMetadataType());
                                        ((ArrayList<SasConnectServer>) clientList
                                                        .getTargetList()).add((SasConnectServer) this.mainDao
                                                        .getServerDescriptor(od));
                                }
                        } else {
                                clientList.setTargetList(null);
                        }
                } catch (MdException ex) {
                        // Metadata and remote failures while reading the users become an unchecked
                        // RuntimeException with the original message.
                        throw new RuntimeException(ex.getMessage());
                } catch (RemoteException ex) {
                        throw new RuntimeException(ex.getMessage());
                }

        }

        @Override
        public SASConnectSpawner update(SASConnectSpawner resource,
                        MetadataInterface metadata) throws ObjectModifiedException {
                // updateServer writes the mapped attributes first, and an ObjectModifiedException
                // there stops the update before anything else runs.
                updateServer(resource, metadata);
                try {
                        ConfiguredComponent concom = (ConfiguredComponent) metadata
                                        .getRepositoryEntity();

                        concom.setPublicType("");
                        concom.updateMetadataAll();
                        // The refresh, followed by a rebuild with doDescriptor false, makes the
                        // returned spawner and its spawned-servers list reflect what was saved.
                        metadata.refresh();
                        resource = makeServerFromMetadata(metadata, false);
                } catch (ServiceException ex) {
                        throw new RuntimeException(ex.getMessage());
                } catch (MdException ex) {
                        throw new RuntimeException(ex.getMessage());
                } catch (RemoteException ex) {
                        throw new RuntimeException(ex.getMessage());
                }
                return resource;
        }
}
