/*
 * Answers relationship queries for "DeployedJob" objects by passing each one to a RelationshipDAO
 * that Spring wires in under the qualifier "deployedJobRelationshipDAO". The class keeps only that
 * reference and neither filters nor maps the result. Callers therefore receive exactly the list
 * the DAO builds.
 */
package com.ralnoro.svcs.scheduling.server.impl;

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
import org.springframework.stereotype.Service;

/**
 * RelationshipSupportServiceImpl can be modified to implement any custom logic needed to support retrieving an
 * objects relationships. Here it simply forwards the request onto the DAO.
 * 
 */
@Service
@Publishable
@Content(objectTypes = { "DeployedJob" })
public class DeployedJobRelationshipSupportServiceImpl implements RelationshipSupportService {
    // Assigned once by setDAO. If injection is skipped it remains null, and getRelationships would
    // throw NullPointerException.
    private RelationshipDAO dao;

    @Autowired
    public void setDAO(@Qualifier("deployedJobRelationshipDAO") RelationshipDAO dao) {
        this.dao = dao;
    }

    public DeployedJobRelationshipSupportServiceImpl()
    {
    }

    /**
	 * {@inheritDoc} <br>
	 */
    @Override
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException {
        // ObjectNotFoundException and RelationshipException from the DAO pass through to the
        // caller unchanged.
        return dao.getRelationships(objectIdentity);
    }
}
