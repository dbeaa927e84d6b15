/*
 * Creates and reads logical connect server definitions using LogicalConnectServerMapping. create
 * lets the inherited createObject store the object and assign an id, then fetches that entry
 * through the user's authentication server. It sets the usage version, class identifier and public
 * type on the component and records the object type on the returned object. It then saves the
 * component with one updateMetadataAll call. makeServerFromMetadata adds references only when a
 * full object, not a descriptor, is requested.
 */
package com.ralnoro.svcs.resource.platform.server.dao.connect;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.server.client.LogicalConnectServer;
import com.ralnoro.svcs.resource.platform.server.dao.LogicalServerDAO;
import com.ralnoro.svcs.resource.platform.server.dao.ServerDAO;
import com.ralnoro.svcs.resource.platform.server.mapping.LogicalConnectServerMapping;

import java.rmi.RemoteException;

import org.springframework.stereotype.Repository;

@Content(objectTypes = "LogicalServer.Connect")
@Repository
public class LogicalConnectServerDAO extends
                LogicalServerDAO<LogicalConnectServer> implements
                ServerDAO<LogicalConnectServer>
{
        public LogicalConnectServerDAO() {
                super(new LogicalConnectServerMapping());
        }

        @Override
        public LogicalConnectServer create(LogicalConnectServer contentObject,
                        UserContextInterface user) throws ValidationException {
                // This must come before the fetch, since the id it assigns is the lookup key.
                contentObject = this.createObject(contentObject);
                String key = contentObject.getId();

                try {
                        ServerInterface isServer = user.getAuthServer();

                        MetadataInterface metadata = isServer.fetch(key);
                        // The fetched entity must be a ConfiguredComponent, otherwise the cast
                        // throws ClassCastException.
                        ConfiguredComponent concom = (ConfiguredComponent) metadata
                                        .getRepositoryEntity();

                        concom.setUsageVersion(1000000.0D);

                        contentObject.setObjectType(57L);
                        concom.setClassIdentifier("028e4060-d545-11d5-880d-aa0004006d06");

                        concom.setPublicType("");

                        // Sends the component changes made above in one call. Any of the three
                        // checked failures becomes an unchecked RuntimeException that keeps its
                        // cause.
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
        public LogicalConnectServer makeServerFromMetadata(MetadataInterface mi,
                        boolean doDescriptor) {
                LogicalConnectServer result = makeServer(mi);
                // When doDescriptor is false, populateRefs also loads the references.
                if (!doDescriptor) {
                        populateRefs(result, mi);
                }
                return result;
        }
}
