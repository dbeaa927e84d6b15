/*
 * Answers relationship queries for objects of type SubscriberGroup.Content by passing the identity
 * to the bean named subscriberGroupRelationshipDAO, the default Spring name of
 * SubscriberGroupRelationshipDAO, and returning its list unchanged. It mirrors the channel
 * relationship service with a different DAO.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"SubscriberGroup.Content"})
@PreAuthorize("isAuthenticated()")
public class SubscriberGroupRelationshipSupportService implements
        RelationshipSupportService 
{

    // Injected into the field after the empty constructor runs, so it is null until Spring
    // finishes wiring.
    @Autowired
    @Qualifier("subscriberGroupRelationshipDAO")
    private RelationshipDAO _relationshipDAO;

    public SubscriberGroupRelationshipSupportService() 
    {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService#getRelationships(com.ralnoro.svcs.commons.ObjectIdentity)
     */
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity)
            throws ObjectNotFoundException, RelationshipException 
    {
        // Both declared exceptions come from the DAO unchanged.
        return _relationshipDAO.getRelationships(objectIdentity);
    }

}
