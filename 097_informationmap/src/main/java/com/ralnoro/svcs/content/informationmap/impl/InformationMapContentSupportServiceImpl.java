/*
 * Handles content lifecycle, import, export, copy and relationship requests for information maps
 * by handing each call to one of five DAOs that Spring injects through setters. Qualifiers on four
 * of those setters select the information-map beans for export, import, copy and relationships,
 * and every method relies on the setters having run first. Delete goes to the information map DAO
 * by id. Folder-based copy, move and rename throw UnsupportedOperationException, and
 * getSupportedOperations reports only DELETE and COPY.
 */
package com.ralnoro.svcs.content.informationmap.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.informationmap.dao.InformationMapDAO;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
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

/**
 * Lifecycle, export, import, copy and relationship support for information maps.
 */
@Service
@Publishable
@Content(objectTypes = {"InformationMap", "InformationMap.Relational", "InformationMap.OLAP"})
@PreAuthorize("isAuthenticated()")
public class InformationMapContentSupportServiceImpl implements
        LifecycleSupportService,
        ExportSupportService,
        ImportSupportService,
        CopySupportService,
        RelationshipSupportService {
    // Used only by deleteObject; each of the other four DAOs backs one support interface.
    private InformationMapDAO informationMapDAO;
    private ExportDAO exportDAO;
    private ImportDAO importDAO;
    private CopyDAO copyDAO;
    private RelationshipDAO relationshipDAO;

    @Autowired
    public void setDao(InformationMapDAO dao) {
        this.informationMapDAO = dao;
    }

    @Autowired
    public void setExportDAO(@Qualifier("informationMapExportDAO") ExportDAO dao) {
        this.exportDAO = dao;
    }

    @Autowired
    public void setImportDAO(@Qualifier("informationMapImportDAO") ImportDAO dao) {
        this.importDAO = dao;
    }

    @Autowired
    public void setCopyDAO(@Qualifier("informationMapCopyDAO") CopyDAO dao) {
        this.copyDAO = dao;
    }

    @Autowired
    public void setRelationshipDao(@Qualifier("informationMapRelationshipDAO") RelationshipDAO dao) {
        this.relationshipDAO = dao;
    }

    @Override
    public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException {
        return this.copyDAO.isCopyAllowed(node, operation);
    }

    @Override
    public CopyResult copyObject(CopyNode node, CopyOperation operation) throws ContentException {
        return this.copyDAO.copyObject(node, operation);
    }

    @Override
    public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        this.importDAO.validateContents(nodes, operation);

    }

    @Override
    public ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
        return this.importDAO.importObjects(nodes, operation);
    }

    @Override
    public void validateContents(List<ExportNode> nodes, ExportOperation operation) throws ContentException {
        this.exportDAO.validateContents(nodes, operation);
    }

    @Override
    public ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation) throws ContentException {
        return this.exportDAO.exportObjects(nodes, operation);
    }

    @Override
    public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
        Assert.notNull(objectIdentity);

        return this.informationMapDAO.deleteById(objectIdentity.getId());
    }

    @Override
    public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public boolean renameObject(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
        return Arrays.asList(OperationName.DELETE, OperationName.COPY);
    }

    @Override
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity) throws ObjectNotFoundException, RelationshipException {
        return this.relationshipDAO.getRelationships(objectIdentity);
    }
}
