/*
 * Answers relationship queries for objects tagged with the content type "ExternalFile" by passing
 * each request unchanged to the RelationshipDAO bean qualified as "externalFileRelationshipDAO".
 * Spring injects that DAO through the setter, and the getter adds no checks or fallback, so every
 * result and every ObjectNotFoundException or RelationshipException comes from the DAO. The
 * class-level @PreAuthorize asks Spring method security for an authenticated caller.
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

@Service
@Publishable
@Content(objectTypes = "ExternalFile")
@PreAuthorize("isAuthenticated()")
public class ExternalFileContentSupportServiceImpl implements RelationshipSupportService {
  /**
   * The only state. It is set once at injection and must be in place before getRelationships is
   * called.
   */
  private RelationshipDAO relationshipDAO;

  @Autowired
  public void setRelationshipDao(@Qualifier("externalFileRelationshipDAO") RelationshipDAO relationshipDAO) {
    this.relationshipDAO = relationshipDAO;
  }

  @Override
  public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException {
    return relationshipDAO.getRelationships(objectIdentity);
  }
}
