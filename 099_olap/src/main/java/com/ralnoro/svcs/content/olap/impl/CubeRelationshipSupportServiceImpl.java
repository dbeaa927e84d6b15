/*
 * Answers relationship queries for Cube objects by passing the identity straight to the
 * relationship DAO bean named cubeRelationshipDAO.
 */
package com.ralnoro.svcs.content.olap.impl;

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

// Cube relationship
@Service
@Publishable
@Content(objectTypes = "Cube")
public class CubeRelationshipSupportServiceImpl implements RelationshipSupportService
{
	/**
	 * Set only by the setter after the empty constructor runs, so getRelationships needs injection
	 * to have completed.
	 */
	private RelationshipDAO relationshipDAO;

	public CubeRelationshipSupportServiceImpl()
	{
	}

	@Autowired
	public void setRelationshipDAO(@Qualifier("cubeRelationshipDAO") RelationshipDAO dao)
	{
		this.relationshipDAO = dao;
	}

	@Override
	public List<RelationshipModel> getRelationships(ObjectIdentity objectId)throws ObjectNotFoundException, RelationshipException
	{
		// Returns the DAO's list and exceptions unchanged, and any null handling of objectId is
		// left to the DAO.
		return this.relationshipDAO.getRelationships(objectId);
	}

}
