/*
 * Serves as the content support service for Prompt and PromptGroup objects, limited to
 * authenticated callers, and forwards each supported operation to a DAO. Deletion goes to the
 * PromptDAO, import validation and import to the prompt import DAO, copy checks and copy to the
 * prompt copy DAO, and relationship lookup to the prompt relationship DAO. Folder-based copy, move
 * and rename throw UnsupportedOperationException, and the service reports only delete and copy as
 * supported operations. The aliases name three further object types, each paired with one support
 * interface.
 */
package com.ralnoro.svcs.resource.platform.prompt.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;
import com.ralnoro.svcs.resource.platform.prompt.dao.PromptDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Content support service for prompts and prompt groups. Deletion is delegated
 * to {@link PromptDAO}; import, copy and relationship lookups are delegated to
 * their respective DAOs.
 */
@Service
@Publishable
@Content(objectTypes = {"Prompt", "PromptGroup"})
@ContentAliases({
                    @ContentAlias(objectType = "omrExport", supportServices = ExportSupportService.class),
                    @ContentAlias(objectType = "omrDataLocalization", supportServices = DataLocalizationSupportService.class),
                    @ContentAlias(objectType = "omrDataSubstitution", supportServices = DataSubstitutionSupportService.class)})
@PreAuthorize("isAuthenticated()")
public class PromptContentSupportServiceImpl implements LifecycleSupportService,
                                                         ImportSupportService,
                                                         CopySupportService,
                                                         RelationshipSupportService {
    
    // Each DAO field is set only by its autowired setter and none is checked for null, so a call
    // made before injection fails with a NullPointerException.
    private PromptDAO promptDAO;
    private ImportDAO importDAO;
    private CopyDAO copyDAO;
    private RelationshipDAO relationshipDAO;

    /**
     * Sets the {@link PromptDAO}.
     * @param dao  the PromptDAO
     */
    @Autowired
    public void setDao(PromptDAO dao) {
        this.promptDAO = dao;
    }

    @Autowired
    public void setImportDAO(@Qualifier(value = "promptImportDAO") ImportDAO dao) {
        this.importDAO = dao;
    }

    @Autowired
    public void setCopyDAO(@Qualifier(value = "promptCopyDAO") CopyDAO dao) {
        this.copyDAO = dao;
    }

    @Autowired
    public void setRelationshipDAO(@Qualifier(value = "promptRelationshipDAO") RelationshipDAO dao) {
        this.relationshipDAO = dao;
    }

    public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException {
        // Both the copy eligibility check and the copy itself go to PromptCopyDAO, which after
        // copying rewrites references and resets the prompt id.
        return this.copyDAO.isCopyAllowed(node, operation);
    }

    public CopyResult copyObject(CopyNode node, CopyOperation operation) throws ContentException {
        return this.copyDAO.copyObject(node, operation);
    }

    public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        // Validation and import both go to the import DAO, where a failed reference update on one
        // node is logged on the operation rather than thrown.
        this.importDAO.validateContents(nodes, operation);
    }

    public ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        return this.importDAO.importObjects(nodes, operation);
    }
    
    public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        // This folder-based copy is unsupported; copies go through copyObject(CopyNode,
        // CopyOperation) instead.
        throw new UnsupportedOperationException("Not supported");
    }

    public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
        // The null check here is stricter than the DAO, which would silently ignore a null
        // identity.
        Assert.notNull(objectIdentity);
        promptDAO.delete(objectIdentity);
        // True is returned whenever the DAO returns, including when no object with that id
        // existed.
        return true;
    }

    public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean renameObject(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
        // The same two operations are reported whatever object type value is passed.
        return Arrays.asList(OperationName.DELETE, OperationName.COPY);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException {
        return relationshipDAO.getRelationships(objectIdentity);
    }
}
