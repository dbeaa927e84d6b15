/*
 * Answers relationship type queries, the full list or one type looked up by type string or by
 * name, by forwarding each call unchanged to the relationship store. The store arrives through the
 * qualified setter and must be injected before any query.
 */
package com.ralnoro.svcs.content.relationship.impl;

import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipType;
import com.ralnoro.svcs.content.relationship.client.RelationshipTypeService;
import com.ralnoro.svcs.content.relationship.dao.RelationshipServiceDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The registered types of relationships, as the relationship store keeps them.
 */
@Service
public class RelationshipTypeServiceImpl implements RelationshipTypeService {

	/**
	 * Injected by Spring through the setter below; the qualifier sas.svcs.content.relationship
	 * names the same store bean that RelationshipServiceImpl qualifies.
	 */
	private RelationshipServiceDAO relationshipDao;

	@Autowired
	public void setRelationshipServiceDAO(@Qualifier("sas.svcs.content.relationship") RelationshipServiceDAO relationshipDao) {
		this.relationshipDao = relationshipDao;
	}

	@Override
	public List<RelationshipType> getRelationshipTypes() throws RelationshipException {
		return relationshipDao.getRelationshipTypes();
	}

	@Override
	public RelationshipType getRelationshipInfoByType(String type) throws RelationshipException {
		// Whatever the store returns for an unknown type is handed back here without any null
		// check.
		return relationshipDao.getRelationshipInfoByType(type);
	}

	@Override
	public RelationshipType getRelationshipInfoByName(String name) throws RelationshipException {
		return relationshipDao.getRelationshipInfoByName(name);
	}
}
