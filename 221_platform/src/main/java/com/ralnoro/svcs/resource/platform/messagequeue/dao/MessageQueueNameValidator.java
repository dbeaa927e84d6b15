/*
 * Decides whether a message queue name is free on the server components a transport node is
 * connected to. For each ServerComponent connection point that has a target id, the component is
 * loaded together with its init processes, and the name is invalid when any of them is a
 * MessageQueue with exactly that name.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import java.rmi.RemoteException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("MessageQueueNameValidator") 
public class MessageQueueNameValidator extends AbstractNameValidator {

    /**
     * Passed to the lookup in isValidName to request the ServerComponent together with its
     * InitProcesses list, which the loop there reads.
     */
    private static final String SERVERCOMPONENT_CONTENT_TEMPLATE = 
        "<Templates><ServerComponent><InitProcesses/></ServerComponent></Templates>";

    private MetadataTemplate metadataTemplate;
    @Autowired
    public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") 
            MetadataTemplate metadataTemplate) {
        this.metadataTemplate = metadataTemplate;
    }

    @Override
    public <T extends TargetTransportNode> boolean isValidName(String name, T node, ContentOperation<T> operation) {
        boolean isUnique = true;

        // retrieve target (ServerComponent) metadata, and verify
        // that no other message queue init process with the same name exists
        try {
            List<ConnectionPoint> connections = node.getConnectionPoints();
            for (ConnectionPoint connection : connections) {
                // Connection points of other types, and ServerComponent points with no target id
                // yet, are not checked at all.
                if (connection.getTypeName().equals("ServerComponent")) {
                    String targetId = connection.getTargetId();
                    if (targetId != null) {
                        ServerComponentInterface metaServer = (ServerComponentInterface) 
                                metadataTemplate.searchMetadataObjectById(targetId, SERVERCOMPONENT_CONTENT_TEMPLATE);
                        ServerComponent sc = (ServerComponent)metaServer.getRepositoryEntity();
                        List<Transformation> queues = sc.getInitProcesses();
                        if (queues != null) {
                            for (Transformation nextItem: queues) {
                                // The type test ignores case but the name test does not: for name
                                // Q1, an init process of type messagequeue named Q1 matches, while
                                // one named q1 does not.
                                if (("MessageQueue".equalsIgnoreCase(nextItem.getPublicType())) && (nextItem.getName().equals(name))) {
                                    isUnique = false;
                                    // Break leaves only the inner loop; later connection points
                                    // are still loaded, but isUnique never turns back to true.
                                    break;
                                }
                            }
                        }
                    }

                }
            }          
        } catch (RemoteException ex) {
            // Remote and metadata failures become unchecked exceptions that keep the original as
            // cause, as isValidName declares none.
            throw new RuntimeException(ex.getMessage(), ex);
        } catch (MdException ex) {
            throw new RuntimeException(ex.getMessage(), ex);        
        }
        return isUnique;
    }
}
