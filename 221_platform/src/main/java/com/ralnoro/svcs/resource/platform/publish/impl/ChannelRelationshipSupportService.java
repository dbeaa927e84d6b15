/*
 * Answers relationship queries for Channel objects by handing the identity to the bean named
 * channelRelationshipDAO, the default Spring name of the ChannelRelationshipDAO repository, and
 * returning its list unchanged.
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
@Content(objectTypes = {"Channel"} )
@PreAuthorize("isAuthenticated()")
public class ChannelRelationshipSupportService implements
        RelationshipSupportService 
{

    // Field injection happens after the empty constructor runs, so the field stays null until
    // Spring finishes wiring and getRelationships must not run before then.
    @Autowired
    @Qualifier("channelRelationshipDAO")
    private RelationshipDAO _relationshipDAO;

    public ChannelRelationshipSupportService() 
    {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService#getRelationships(com.ralnoro.svcs.commons.ObjectIdentity)
     */
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity)
            throws ObjectNotFoundException, RelationshipException 
    {
        // ObjectNotFoundException and RelationshipException come from the DAO unchanged.
        return _relationshipDAO.getRelationships(objectIdentity);
    }

}
