/*
 * Builds the relationship list of a Channel from metadata read through ChannelInterface,
 * overriding the getTemplate and loadRelationships hooks of BaseOMRRelationshipDAO.
 * loadRelationships adds an "A" relationship to the given model for each related object it finds:
 * destination objects chosen by delivery transport first, then subscriber groups and subscribers.
 * ServiceException from the metadata becomes RelationshipException, and RemoteException becomes an
 * unchecked ContentRuntimeException.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ChannelInterface;
import com.ralnoro.services.information.metadata.ContentDestination;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.ServerInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ChannelRelationshipDAO
    extends BaseOMRRelationshipDAO<ChannelInterface>
{

    /**
     * Lists, per object kind, the association elements named for a channel and for a directory.
     */
    private static final String TEMPLATE = "<Templates>" 
            + "<ITChannel><ArchivePaths/>" 
            + "<ChannelSubscriptions/>" 
            + "<ContentDestination/>" 
            + "<Documents/>" 
            + "<SubscriberGroups/></ITChannel>"
            + "<Directory>" 
            + "<Parent/>" 
            + "<DeployedComponents/></Directory>" + "</Templates>";

    @Override
    protected String getTemplate() 
    {
        return TEMPLATE;
    }

    @Override
    protected List<RelationshipModel> loadRelationships(RelationshipModel model, ChannelInterface ci)
            throws RelationshipException 
    {
        // Capacity 1 because the only entry added is the input model, with its relationships added
        // in place.
        List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        try 
        {
            // Only transports 2 and 3 add destination relationships; any other value goes straight
            // on to subscriber groups and subscribers.
            switch (ci.getDeliveryTransport()) 
            {
            case 2:
                ContentDestination cda = ci.getArchivePath();
                if (null != cda) 
                {
                    ServerInterface si = cda.getServer();
                    // With no server on the archive path, every server listed on its directory is
                    // related.
                    if (null == si) 
                    {
                        DirectoryInterface di = cda.getDirectory();
                        List<MetadataInterface> iomServers = di.getServers();
                        for (MetadataInterface iomServer : iomServers) 
                        {
                            relationshipUtil.addRelationship(model,
                                    iomServer, "A");
                        }

                    }
                    // IOM server class identifier
                    else if (si.getClassIdentifier().equalsIgnoreCase(
                            "CBA26437-1577-4FF8-93F6-9B68B4DD8D2E")) 
                    {
                        // A server matching this class identifier is not related itself; the
                        // servers of the archive directory are related instead, as in the
                        // no-server case.
                        DirectoryInterface di = cda.getDirectory();
                        List<MetadataInterface> servers = di.getServers();
                        for (MetadataInterface server : servers) 
                        {
                            relationshipUtil.addRelationship(model, server,
                                    "A");
                        }

                    }
                    // Java server class identifier
                    else if (si.getClassIdentifier().equalsIgnoreCase(
                            "DAC0D7F0-10DA-11D6-8816-AA0004006D06")) 
                    {
                        // The base path directory is related by repository key, file path and type
                        // id, but only when its type name resolves to an ObjectType; the server is
                        // related either way.
                        DirectoryInterface di = cda.getBasePathDirectory();
                        if (null != di) 
                        {
                            ObjectType ot = getObjectType(di);
                            if (null != ot) 
                            {
                                relationshipUtil
                                        .addRelationship(model, di
                                                .getReposKey(), di
                                                .getFilePath(), ot
                                                .getId(), "A");
                            }
                        }
                        relationshipUtil.addRelationship(model, si, "A");
                    }
                }
                // A null archive path, or a server with neither class identifier, adds no
                // destination relationships.
                break;
            case 3:
                // Transport 3 reads the content destination instead of the archive path, with no
                // class identifier check: its base path directory and its server are each related
                // when present.
                ContentDestination cdw = ci.getContentDestination();
                if (null != cdw) 
                {
                    DirectoryInterface di = cdw.getBasePathDirectory();
                    if (null != di) 
                    {
                        ObjectType ot = getObjectType(di);
                        if (null != ot) 
                        {
                            relationshipUtil
                                    .addRelationship(model, di
                                            .getReposKey(), di.getFilePath(),
                                            ot.getId(), "A");
                        }
                    }
                    ServerInterface si = cdw.getServer();
                    if (null != si) 
                    {
                        relationshipUtil.addRelationship(model, si, "A");
                    }
                }
                break;
            default:
                break;
            }
            
            // Runs for every transport, after any destination relationships.
            List<MetadataInterface> groups = ci
                    .subscriberGroupsList(1);
            for (MetadataInterface group : groups) 
            {
                relationshipUtil.addRelationship(model, group, "A");
            }
            
            List<MetadataInterface> subscribers = ci
                    .subscriberList(1);
            for (MetadataInterface subscriber : subscribers) 
            {
                relationshipUtil.addRelationship(model, subscriber, "A");
            }
        }
        catch (ServiceException e) 
        {
            // The metadata message is kept on the checked exception, while a RemoteException
            // escapes unchecked.
            throw new RelationshipException(e.getMessage(), e);
        }
        catch (RemoteException e) 
        {
            throw new ContentRuntimeException(e);
        }
        models.add(model);
        return models;
    }
    
    /**
     * Looks up the ObjectType by the metadata type name; a null result makes callers skip the
     * directory relationship.
     */
    private ObjectType getObjectType(MetadataInterface mi)
    throws RemoteException, ServiceException
    {
        return objectTypeService.getTypeByName(mi.getType());
    }
}
