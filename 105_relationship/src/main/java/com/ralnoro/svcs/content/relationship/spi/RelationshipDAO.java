/*
 * Declares the data-access contract for loading the relationships of one object, identified by an
 * ObjectIdentity.
 */
package com.ralnoro.svcs.content.relationship.spi;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;

import java.util.List;

public interface RelationshipDAO {
   /**
    * Both exceptions are checked, so every caller must handle or propagate them.
    */
   List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException;
}
