/*
 * Service facade for stored processes that holds no state of its own beyond its injected DAOs.
 * CRUD and lookups go to StoredProcessDAO, source code repository directories to
 * SourceCodeRepositoryDAO, and export, import and relationship requests to DAOs chosen by bean
 * qualifier. The class-level PreAuthorize requires an authenticated caller for its methods. The
 * ContentAlias also registers it under the object type omrCopy for CopySupportService.
 */
package com.ralnoro.svcs.content.storedprocess.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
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
import com.ralnoro.svcs.content.storedprocess.client.MalformedObjectException;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcessService;
import com.ralnoro.svcs.content.storedprocess.client.TransportException;
import com.ralnoro.svcs.content.storedprocess.dao.SourceCodeRepositoryDAO;
import com.ralnoro.svcs.content.storedprocess.dao.StoredProcessDAO;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerContext;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * This provides an implementation of the <code>StoredProcess</code> service
 * which makes calls to the OMR to provide an implementation for CRUD operations
 * for Stored Process objects.
 * 
 */
@Service
@Publishable
@Content(objectTypes = "StoredProcess")
@ContentAliases({ @ContentAlias(objectType = "omrCopy", supportServices = CopySupportService.class) })
@PreAuthorize("isAuthenticated()")
public class StoredProcessServiceImpl implements StoredProcessService, LifecycleSupportService, ImportSupportService,
    ExportSupportService, RelationshipSupportService {
    // Backs stored process create, read, update, delete and rename.
    @Autowired
    private StoredProcessDAO _dao;

    // Handles source code repository directories, which are managed separately from stored
    // processes.
    @Autowired
    private SourceCodeRepositoryDAO _scrdao;

    @Autowired
    @Qualifier("storedProcessExportDAO")
    private ExportDAO _exportDAO;

    @Autowired
    @Qualifier("storedProcessImportDAO")
    private ImportDAO _importDAO;

    // The qualifier selects the stored-process relationship DAO, which lists related objects
    // alongside the stored process's own model.
    @Autowired
    @Qualifier("storedProcessRelationshipDAO")
    private RelationshipDAO _relationshipDAO;

    public StoredProcess createStoredProcess(final ObjectIdentity parent, final StoredProcess storedprocess)
        throws ObjectNotFoundException, ObjectExistsException, ValidationException, TransportException,
        MalformedObjectException {
        // The parent identity tells the DAO where the new stored process is created.
        return this._dao.create(parent, storedprocess);
    }

    @Override
    public StoredProcess getStoredProcessById(final ObjectIdentity objectIdentity)
        throws MalformedObjectException {
        // Only the id of the identity is used for the lookup.
        return this._dao.findById(objectIdentity.getId());
    }

    @Override
    public StoredProcess updateStoredProcess(final StoredProcess storedprocess)
        throws ObjectNotFoundException,
        ObjectModifiedException, TransportException, MalformedObjectException {
        return this._dao.update(storedprocess);
    }

    @Override
    public String getSourceCode(final StoredProcess storedprocess) throws ObjectNotFoundException,
        TransportException, MalformedObjectException {
        return this._dao.getSourceCode(storedprocess);
    }

     /**
     * {@inheritDoc}
     */
    public void deleteStoredProcess(StoredProcess storedprocess) throws ObjectNotFoundException
    {
        // Deletes by the stored process object, while deleteObject below deletes by id and returns
        // the DAO's boolean result.
        _dao.delete(storedprocess);
    }

    public ContentObjectDescriptor copyObject(final ObjectIdentity objectIdentity, final Folder destination)
            throws ObjectNotFoundException, ObjectExistsException {
        throw new RuntimeException("NOT YET IMPLEMENTED");
    }

    public boolean deleteObject(final ObjectIdentity objectIdentity) throws ObjectNotFoundException {
        return this._dao.deleteById(objectIdentity.getId());
    }

    public boolean moveObject(final ObjectIdentity objectIdentity, final Folder destination)
            throws ObjectNotFoundException, ObjectExistsException {
        throw new RuntimeException("NOT YET IMPLEMENTED");
    }

    public boolean renameObject(final ObjectIdentity objectIdentity, final String newName)
            throws ObjectNotFoundException, ObjectExistsException, ValidationException {

        // Loads the stored process through this class's getter so that a missing object can be
        // reported as ObjectNotFoundException carrying the id.
        final StoredProcess storedProcess = this.getStoredProcessById(objectIdentity);

        if (storedProcess == null)
            throw new ObjectNotFoundException("No stored process report found for id: " + objectIdentity,
                objectIdentity.getId());

        try {
            // ObjectModifiedException is not in this method's throws clause, so it is rethrown
            // wrapped in an unchecked RuntimeException.
            this._dao.rename(storedProcess, newName);
            // Returns true whenever rename completes without an exception; there is no false path.
            return true;
        } catch (final ObjectModifiedException e) {
            throw new RuntimeException(e);
        }
    }

    public List<OperationName> getSupportedOperations(final long objectType) throws ObjectNotFoundException {
        // The same fixed-size list is returned for every object type; the argument is not
        // examined.
        return Arrays.asList(OperationName.RENAME, OperationName.DELETE, OperationName.COPY);
    }

    public List<StoredProcess> getAllStoredProcesses() {
        return this._dao.findAll();
    }

    @Override
    public StoredProcess getStoredProcessDescriptor(final ObjectIdentity objectIdentity)
        throws IllegalArgumentException, MalformedObjectException {
        // Uses the id only and returns whatever descriptor form of the stored process the DAO
        // provides.
        return this._dao.findDescriptorById(objectIdentity.getId());
    }

    public StoredProcess getStoredProcessByPath(final String path) {
        // Path resolution is left entirely to the DAO.
        return this._dao.findByPath(path);
    }

    public Directory createSourceCodeRepository(final Directory sourceCodeRepository)
        throws ValidationException, MalformedObjectException {
        return this._scrdao.createSourceCodeRepository(sourceCodeRepository);
    }

    public void deleteSourceCodeRepository(final Directory sourceCodeRepository)
        throws ObjectNotFoundException, MalformedObjectException {
        this._scrdao.deleteSourceCodeRepository(sourceCodeRepository);
    }

    // Repositories are listed per server context.
    public List<Directory> getSourceCodeRepositories(final ServerContext serverContext) {
        return this._scrdao.getSourceCodeRepositories(serverContext);
    }

    public Directory updateSourceCodeRepository(final Directory sourceCodeRepository)
        throws ObjectNotFoundException, ObjectModifiedException, MalformedObjectException {
        return this._scrdao.updateSourceCodeRepository(sourceCodeRepository);
    }

    public Directory getSourceCodeRepositoryById(final ObjectIdentity objectIdentity)
        throws MalformedObjectException {
        return this._scrdao.getSourceCodeRepository(objectIdentity);
    }

    public boolean isSourceCodeRepositoryInUse(final Directory sourceCodeRepository)
        throws ObjectNotFoundException {
        // Reports whether any stored process refers to the given repository directory.
        return this._scrdao.isSourceCodeRepositoryInUse(sourceCodeRepository);
    }

    public void validateContents(final List<ExportNode> nodes, final ExportOperation operation)
        throws ContentException {
        // Two validateContents overloads exist; this one takes export nodes and is resolved by the
        // list's declared parameter type, the other takes import nodes.
        this._exportDAO.validateContents(nodes, operation);
    }

    public ExportResult exportObjects(final List<ExportNode> nodes, final ExportOperation operation)
        throws ContentException {
        return this._exportDAO.exportObjects(nodes, operation);
    }

    public void validateContents(final List<ImportNode> nodes, final ImportOperation operation)
        throws ContentException {
        this._importDAO.validateContents(nodes, operation);
    }

    public ImportResult importObjects(final List<ImportNode> nodes, final ImportOperation operation)
        throws ContentException {
        // Import runs through the storedProcessImportDAO bean, mirroring the export methods above.
        return this._importDAO.importObjects(nodes, operation);
    }

    /**
     * {@inheritDoc}
     */
    public List<RelationshipModel> getRelationships(ObjectIdentity objectIdentity)
    throws ObjectNotFoundException, RelationshipException
    {
        // Returns the list built by the relationship DAO for this identity.
        return this._relationshipDAO.getRelationships(objectIdentity);
    }
}
