/*
 * Serves relationship lookups for ContentSubscriber objects as a Spring service open only to
 * authenticated callers. Each lookup is handed straight to the subscriber relationship DAO bean.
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
@Content(objectTypes = "ContentSubscriber")
@PreAuthorize("isAuthenticated()")
public class SubscriberRelationshipSupportService implements RelationshipSupportService
{
	@Autowired
	@Qualifier("subscriberRelationshipDAO")
	private RelationshipDAO _relationshipDAO;
	
	
	
	public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException,
			RelationshipException
	{
		// The identity is passed through unchanged, and the DAO's list or exceptions reach the
		// caller as they are.
		return _relationshipDAO.getRelationships(objectIdentity);
	}

}
