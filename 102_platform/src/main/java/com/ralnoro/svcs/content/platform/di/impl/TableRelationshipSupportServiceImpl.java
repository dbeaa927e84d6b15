/*
 * Answers relationship queries for objects tagged "Table" by forwarding the ObjectIdentity to the
 * RelationshipDAO bean qualified as "tableRelationshipDAO". It matches the library and
 * external-file relationship services apart from that qualifier, so the injected DAO alone decides
 * which relationships are returned. Both the list and any ObjectNotFoundException or
 * RelationshipException come from the DAO.
 */
package com.ralnoro.svcs.content.platform.di.impl;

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

/**
 * Implementation of the RelationshipSupportService SPI for tables.
 * <p>
 * The DAO is injected by Spring based on the names of the DAOs.
 * 
 */
@Service
@Publishable
@Content(objectTypes = "Table")
@PreAuthorize("isAuthenticated()")
public class TableRelationshipSupportServiceImpl implements RelationshipSupportService {
  /**
   * Injected once through setDao. The class keeps no other state between calls.
   */
  private RelationshipDAO dao;

  @Autowired
  public void setDao(@Qualifier("tableRelationshipDAO") RelationshipDAO dao) {
    this.dao = dao;
  }

  @Override
  public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException,
      RelationshipException {
    return dao.getRelationships(objectIdentity);
  }
}
