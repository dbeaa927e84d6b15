/*
 * Builds the relationships of a content subscriber group: loadRelationships adds an "A"
 * relationship to the given model for each group member and returns a one-element list holding
 * that model. The template names the documents and members of a group. ServiceException becomes
 * RelationshipException and RemoteException becomes ContentRuntimeException, as in the channel
 * relationship DAO.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ContentSubscriberGroupInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.dao.omr.BaseOMRRelationshipDAO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SubscriberGroupRelationshipDAO
        extends BaseOMRRelationshipDAO<ContentSubscriberGroupInterface> 
{

    private static final String TEMPLATE = "<Templates>"
            + "<Group>"
            + "<Documents/>"
            + "<Members/>"
            + "</Group>"
            + "</Templates>";

    @Override
    protected String getTemplate() 
    {
        return TEMPLATE;
    }

    @Override
    protected List<RelationshipModel> loadRelationships(
            RelationshipModel model, ContentSubscriberGroupInterface sgi)
            throws RelationshipException
    {
        // Capacity 1 because only the input model is added; a group with no members still returns
        // that model, with nothing added to it.
        List<RelationshipModel> models = new ArrayList<RelationshipModel>(1);
        try 
        {
            List<MetadataInterface> members = sgi.getMembers();
            for (MetadataInterface member : members) 
            {
                relationshipUtil.addRelationship(model, member, "A");
            }

        } catch (ServiceException e) 
        {
            // The message is copied so the checked exception reads the same as the metadata error.
            throw new RelationshipException(e.getMessage(), e);
        } catch (RemoteException e) 
        {
            throw new ContentRuntimeException(e);
        }
        models.add(model);
        return models;
    }
}
