package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;

/**
 * AuditableDataConnectionService contains the logic used to setup
 * AuditableWorkspaceServices for the <i>DataConnectionService</i>.
 * <P>
 * Each <code>initialize</code> method takes the following formal parameters:
 * 
 * <UL>
 * <LI>audit - the {@link Audit} object to set up
 * </UL>
 * 
 */
final class AuditableDataConnectionService
{
    // Private default constructor to prevent instantiation.
    private AuditableDataConnectionService()
    {
    }

    /**
     * Sets up the Audit for the DataConnectionService
     * <code>createDataConnection</code> method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param dataService
     *            the <i>DataService</i> to use during updates
     * @param createDataConnection
     *            the <i>CreateDataConnection</i> self-describing data type
     * @param dataConnectionService
     *            the new <i>DataConnectionService</i> connection
     */
    static void initializeCreate(Audit audit, DataServiceInterface dataService,
        CreateDataConnection createDataConnection, DataConnectionServiceInterface dataConnectionService)
    {
        // Recorded as CREATE against the data connection service object type. No object id or
        // entries are set, so the record holds only type and action.
        initAuditRecord(audit, AuditableAction.CREATE.toString());
    }

    /**
     * Sets up the Audit for the DataConnectionService release.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param objectId
     *            the id of the data connection being released.
     */
    static void initializeRelease(Audit audit, String objectId)
    {
        // Type and action come first, then the id. objectId is stored as given, including null.
        initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
        audit.setObjectId(objectId);
    }

    /**
     * Sets up the Audit for the DataConnectionService <code>updateDataset</code>
     * method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param dataConnectionService
     *            the <i>DataConnectionService</i> to use during updates
     * @param dataConnectionName
     *            the value of the <i>dataConnectionName</i> argument to the
     *            <code>updateDataset</code> method.
     */
    static void initializeUpdateDataset(Audit audit, DataConnectionServiceInterface dataConnectionService,
        String dataConnectionName)
    {
        // Recorded as UPDATE with only type and action. No object id is set.
        initAuditRecord(audit, AuditableAction.UPDATE.toString());
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DataConnection</i> based action.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param actionType
     *            the action string
     */
    private static void initAuditRecordAction(Audit audit, String actionType)
    {
        // Every record from this class shares this object type, and only the action string varies.
        audit.setObjectType(AuditConstants.OBJECTTYPE_DATACONNECTION_SERVICE);
        audit.setActionType(actionType);
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DataConnection</i> operation.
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
