/*
 * Declares the service contract, marked with @ContentInterface, that returns the RelationshipModel
 * list for an ObjectIdentity, with the same signature and checked exceptions as RelationshipDAO.
 */
package com.ralnoro.svcs.content.relationship.spi;

import com.ralnoro.framework.annotation.services.ContentInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;

import java.util.List;

@ContentInterface
public abstract interface RelationshipSupportService
{
  /**
   * Callers must catch or declare both checked exceptions.
   */
  public abstract List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity)
    throws ObjectNotFoundException, RelationshipException;
}
