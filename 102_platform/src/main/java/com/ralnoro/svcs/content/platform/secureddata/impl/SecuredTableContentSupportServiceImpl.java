/*
 * Handles lifecycle and relationship requests for the SecuredTable object type as a Spring service
 * open only to authenticated callers. Deletion is the single supported lifecycle operation and
 * goes directly to the SecuredTableDAO. Copy, move and rename throw UnsupportedOperationException.
 * Relationship lookups are passed to a RelationshipDAO picked by bean name, and its result is
 * returned unchanged. Both DAOs are set through Spring setter injection and remain null until
 * then.
 */
package com.ralnoro.svcs.content.platform.secureddata.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.platform.secureddata.dao.SecuredTableDAO;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Publishable
@Content(objectTypes = "SecuredTable")
@PreAuthorize("isAuthenticated()")
public class SecuredTableContentSupportServiceImpl implements LifecycleSupportService, RelationshipSupportService {
    private SecuredTableDAO dao;
    private RelationshipDAO relationshipDAO;

    @Autowired
    public void setDao(SecuredTableDAO dao) {
        this.dao = dao;
    }

    @Autowired
    public void setRelationshipDAO(@Qualifier("securedTableRelationshipDAO") RelationshipDAO dao) {
        this.relationshipDAO = dao;
    }

    @Override
    public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
        // Whatever objectType is passed, the answer is a fixed-size list containing only DELETE,
        // in line with copy, move and rename throwing UnsupportedOperationException.
        return Arrays.asList(OperationName.DELETE);
    }

    @Override
    public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean deleteObject(final ObjectIdentity identity) throws ObjectNotFoundException {
        // A null identity fails here with IllegalArgumentException before the DAO is called.
        Assert.notNull(identity);

        dao.delete(identity);

        // Success is reported unconditionally once the DAO returns, so callers learn of failure
        // only through exceptions.
        return true;
    }

    @Override
    public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean renameObject(ObjectIdentity identity, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException {
        return relationshipDAO.getRelationships(objectIdentity);
    }
}
