/*
 * Serves stored-process report content objects by delegating each operation to an injected DAO.
 * Report CRUD, output refresh and generation deletion go to the report DAO, while lifecycle rename
 * and delete also pass through it. Import validation and import go to a separately qualified
 * import DAO, and relationship lookup goes to a relationship DAO. The service holds no state of
 * its own beyond these three injected references.
 */
package com.ralnoro.svcs.content.storedprocessreport.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.LifecycleSupportService;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.spi.RelationshipDAO;
import com.ralnoro.svcs.content.relationship.spi.RelationshipSupportService;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReport;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportOutput;
import com.ralnoro.svcs.content.storedprocessreport.client.StoredProcessReportService;
import com.ralnoro.svcs.content.storedprocessreport.dao.StoredProcessReportDAO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * The annotations register this bean for the "Report.StoredProcess" object type and map the copy,
 * export and data-localization aliases to their support-service interfaces.
 */
@Service
@Publishable
@Content(objectTypes = {"Report.StoredProcess"})
@ContentAliases({
    @ContentAlias(objectType = "omrCopy", supportServices = CopySupportService.class),
    @ContentAlias(objectType = "omrExport", supportServices = ExportSupportService.class),
    @ContentAlias(objectType = "omrDataLocalization", supportServices = DataLocalizationSupportService.class)
})
@PreAuthorize("isAuthenticated()")
public class StoredProcessReportServiceImpl implements StoredProcessReportService, LifecycleSupportService, ImportSupportService, RelationshipSupportService {

    public ContentObjectDescriptor copyObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new RuntimeException("NOT YET IMPLEMENTED");
    }

    // Returns whatever the DAO reports for deleting by the identity's id, so the boolean result
    // comes from the DAO alone.
    public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
        return _dao.deleteById(objectIdentity.getId());
    }

    public boolean moveObject(ObjectIdentity objectIdentity, Folder destination) throws ObjectNotFoundException, ObjectExistsException {
        throw new RuntimeException("NOT YET IMPLEMENTED");
    }

    // Loads the full report first, because the DAO rename takes the report object rather than an
    // id.
    public boolean renameObject(ObjectIdentity objectIdentity, String newName) throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        StoredProcessReport storedProcessReport = getStoredProcessReportById(objectIdentity);
        // A null lookup result means no report has that id, so the caller gets
        // ObjectNotFoundException with a localized message and the id.
        if (storedProcessReport == null)
        {
            throw new ObjectNotFoundException(RB.getStringResource("SPRSI.SPRNotFound.ex.txt"), objectIdentity.getId());
        }
        try
        {
            _dao.rename(storedProcessReport,newName);
        } catch (ObjectModifiedException me)
        {
            throw new RuntimeException(me);
        }
        return true;
    }

    // The objectType argument is ignored, so every type gets the same three operations.
    public List<OperationName> getSupportedOperations(long objectType) throws ObjectNotFoundException {
        return Arrays.asList(OperationName.RENAME, OperationName.DELETE, OperationName.COPY);
    }

    public StoredProcessReport createStoredProcessReport(ObjectIdentity parent, StoredProcessReport storedProcessReport)
            throws ObjectNotFoundException, ObjectExistsException, ValidationException {
        return _dao.create(parent, storedProcessReport);
    }

    // Fetches the full report by id and may return null. renameObject treats null as not found.
    public StoredProcessReport getStoredProcessReportById(ObjectIdentity objectIdentity) {
        return _dao.findById(objectIdentity.getId());
    }


    public StoredProcessReport updateStoredProcessReport(StoredProcessReport storedProcessReport)
            throws ObjectNotFoundException, ObjectModifiedException {
        return _dao.update(storedProcessReport);
    }

    // Unlike deleteObject, this discards the DAO's boolean result.
    public void deleteStoredProcessReport(StoredProcessReport storedProcessReport) throws ObjectNotFoundException {
        _dao.deleteById(storedProcessReport.getId());
    }

    // Removes only the listed output generations of the report, passing the array through
    // unchanged.
    public void deleteStoredProcessReportGenerations(StoredProcessReport storedProcessReport, long[] generationNumbers) throws ObjectNotFoundException {
        _dao.deleteReportOutputGenerations(storedProcessReport, generationNumbers);
    }

    public List<StoredProcessReport> getAllStoredProcessReports() {
        return _dao.findAll();
    }

    // Fetches by id through the DAO's descriptor lookup rather than the full findById used by
    // getStoredProcessReportById.
    public StoredProcessReport getStoredProcessReportDescriptor(ObjectIdentity objectIdentity) {
        return _dao.findDescriptorById(objectIdentity.getId());
    }

    public StoredProcessReport getStoredProcessReportByPath(String path) {
        return _dao.findByPath(path);
    }

    // The forceRefresh flag goes straight to the DAO, which decides whether existing output is
    // reused.
    public StoredProcessReportOutput refreshOutput(StoredProcessReport report,
                                                   boolean forceRefresh) {
        return _dao.refreshOutput(report, forceRefresh);
    }

    // Only validates, by delegating to the qualified import DAO; importObjects performs the import
    // through that same DAO.
    public void validateContents(List<ImportNode> nodesToImport, ImportOperation operation)throws ContentException {
        _importDAO.validateContents(nodesToImport, operation);
    }

    public ImportResult importObjects(List<ImportNode> nodesToImport, ImportOperation operation) throws ContentException {
        return _importDAO.importObjects(nodesToImport, operation);
    }

    // Relationship lookup is entirely the qualified relationship DAO's work.
    public List<RelationshipModel> getRelationships(ObjectIdentity identity)
            throws ObjectNotFoundException, RelationshipException {
        return _relationshipDAO.getRelationships(identity);
    }

    // Field injection means these references are set by Spring only after construction, so the
    // methods above rely on the bean being container-managed.
    @Autowired
    private StoredProcessReportDAO _dao;
    // The qualifier selects the stored-process-report import DAO by bean name among ImportDAO
    // implementations.
    @Autowired
    @Qualifier("storedProcessReportImportDAO")
    private ImportDAO _importDAO;
    // The qualifier likewise selects the stored-process-report relationship DAO by bean name.
    @Autowired
    @Qualifier("storedProcessReportRelationshipDAO")
    private RelationshipDAO _relationshipDAO;
}
