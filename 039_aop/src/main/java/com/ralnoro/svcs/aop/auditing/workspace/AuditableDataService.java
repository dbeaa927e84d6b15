package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariablesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * AuditableDataService contains the logic used to setup AuditableWorkspace
 * Services for the <i>Dataservice</i>.
 */
final class AuditableDataService
{
    // Private default constructor to prevent instantiation.
    private AuditableDataService()
    {
    }

    /**
     * Sets up the DataService create method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param workspaceService
     *            the WorkspaceService used to create the dataService connection
     * @param createType
     *            the createType
     * @param dataService
     *            the <i>DataService</i> to use during updates
     * @param e
     *            Exception that happened on create call
     */
    static void initializeCreate(Audit audit, WorkspaceServiceInterface workspaceService,
        DataServiceEventsProfileType createType, DataServiceInterface dataService, Exception e)
    {
        // Recorded as CREATE on the data service object type, with no object id or entries. The
        // same call is used whether or not an exception occurred.
        initAuditRecord(audit, AuditableAction.CREATE.toString());
    }

    /**
     * Sets up the DataService readBatchOutputVariables method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param dataService
     *            the <i>DataService</i> to use during updates
     * @param getOutputVariables
     *            The request for the data properties and their values.
     * @param getOutputVariablesResponse
     *            The output variables status.
     * @param e
     *            Exception that happened on the read call
     */
    static void initializeReadOutputVariables(Audit audit, DataServiceInterface dataService,
        GetOutputVariables getOutputVariables, GetOutputVariablesResponse getOutputVariablesResponse, Exception e)
    {
        // Recorded as READ on the data service object type, with no entries.
        initAuditRecord(audit, AuditableAction.READ.toString());
    }

    /**
     * Sets up the Audit for the Data Service release method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param objectId
     *            the value of the <code>objectId</code> argument of the
     *            DataService <code>releaseDataService</code> method that is
     *            being called.
     */
    static void initializeRelease(Audit audit, String objectId)
    {
        // Type and action come first, then the id. objectId is stored as given, including null.
        initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
        audit.setObjectId(objectId);
    }

    /**
     * Sets up the Audit for the Data Service deassignLibref method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param dataService
     *            the DataService used to deassign the libref
     * @param deassignLibref
     *            the DeassignLibrefType self-describing data type
     */
    static void initializeDeassignLibref(Audit audit, DataServiceInterface dataService, DeassignLibrefType deassignLibref)
    {
        // A deassign is recorded against the libref, not the data service. It therefore skips
        // initAuditRecordAction, which would set the data service type.
        initDeassignLibrefAuditRecord(audit, deassignLibref);
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DataService</i> operation.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param actionString
     *            the action string
     */
    private static void initAuditRecordAction(Audit audit, String actionString)
    {
        // Shared by every data service record except deassign, which sets its own object type.
        audit.setObjectType(AuditConstants.OBJECTTYPE_DATA_SERVICE);
        audit.setActionType(actionString);
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>deassignLibref</i>
     * operation.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param deassignLibref
     *            the DeassignLibrefType self-describing data type
     */
    private static void initDeassignLibrefAuditRecord(Audit audit, DeassignLibrefType deassignLibref)
    {
        // Set object type and action type.
        audit.setObjectType(AuditConstants.OBJECTTYPE_LIBREF);
        // Removing a libref assignment is recorded as deleting a libref object.
        audit.setActionType(AuditableAction.DELETE.toString());

        // Add properties.
        List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
        // deassignLibref must be non-null, or this throws NullPointerException. A null libref name
        // is stored as the entry value as-is. The list is sized for its one entry.
        auditEntries.add(new AuditEntry(AuditConstants.PROPERTYNAME_NAME, deassignLibref
            .getLibrefName()));
        // The list is always set, with its single name entry.
        audit.setAuditEntries(auditEntries);
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DataService</i> operation.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param actionString
     *            the action string
     */
    private static void initAuditRecord(Audit audit, String actionString)
    {
        // Set action type.
        initAuditRecordAction(audit, actionString);
    }
}
