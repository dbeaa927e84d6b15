package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.workspace.client.DataConnectionServiceInterface;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * AuditableDatasetService contains the logic used to setup AuditableWorkspace
 * Services for the <i>DatasetService</i>.
 * <P>
 * Each <code>initialize</code> method takes the following formal parameters:
 * 
 * <UL>
 * <LI>audit - the {@link Audit} object to set up
 * </UL>
 */
final class AuditableDatasetService
{
    // Private default constructor to prevent instantiation.
    private AuditableDatasetService()
    {
    }

    /**
     * Sets up the DatasetService <code>createDataService</code> method with
     * <i>createDatasetType</i> of <i>CreateDatasetFromDataConnection</i>
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param dataConnectionService
     *            the <i>DataConnection</i> representing the class object in
     *            the workspace server
     * @param datasetURI
     *            the query used for the dataset
     * @param datasetService
     *            the new <i>Datasetservice</i>
     */
    static void initializeCreateForDataCxQuery(Audit audit, DataConnectionServiceInterface dataConnectionService,
        String datasetURI, DatasetServiceInterface datasetService)
    {
        // Recorded as CREATE on the dataset service object type, with no entries or object id.
        initAuditRecord(audit, AuditableAction.CREATE.toString());
    }

    /**
     * Sets up the DatasetService <code>createDataService</code> method with
     * <i>createDatasetType</i> of <i>CreateDataset</i>
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param librefService
     *            the librefService
     * @param createDataset
     *            the <i>CreateDataset</i> self-describing data type
     * 
     */
    static void initializeCreateForLibrefCreateDataset(Audit audit, LibrefServiceInterface librefService,
        CreateDatasetType createDataset)
    {
        // Both libref paths share one helper, so a dataset opened or created through a libref is
        // recorded the same way.
        initCreateByLibrefServiceAuditRecord(audit);
    }

    /**
     * Sets up the DatasetService <code>createDataService</code> method with
     * <i>createDatasetType</i> of <i>OpenDataset</i>
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param librefService
     *            the librefService
     * @param openDataset
     *            the <i>OpenDataset</i> self-describing data type
     */
    static void initializeCreateForLibrefOpenDataset(Audit audit, LibrefServiceInterface librefService,
        OpenDatasetType openDataset)
    {
        // Same record as the create-dataset path: CREATE on the dataset service type.
        initCreateByLibrefServiceAuditRecord(audit);
    }

    /**
     * Sets up the Audit for the DatasetService <code>appendRecord</code>
     * method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param recordData
     *            the recordData argument to the DatasetService
     *            <code>appendRecord</code> method
     */
    static void initializeAppendRecord(Audit audit, RowDataType recordData)
    {
        // The outer action is UPDATE because the dataset changes. The row-level CREATE goes into
        // recordActionType. No record number is passed.
        initRowAuditRecord(audit, AuditableAction.UPDATE.toString(), null, recordData, AuditableAction.CREATE.toString());
    }

    /**
     * Sets up the Audit for the DatasetService <code>deleteRecord</code>
     * method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param recordNumber
     *            the recordNumber argument to the DatasetService
     *            <code>deleteRecord</code> method
     */
    static void initializeDeleteRecord(Audit audit, BigInteger recordNumber)
    {
        // recordData is null, but the DELETE row action is still written. For example, recordNumber
        // 42 gives recordNumber="42" and recordActionType=DELETE.
        initRowAuditRecord(audit, AuditableAction.UPDATE.toString(), recordNumber, null, AuditableAction.DELETE.toString());
    }

    /**
     * Sets up the Audit for the DatasetService <code>updateRecord</code>
     * method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param recordNumber
     *            the recordNumber argument to the DatasetService
     *            <code>updateRecord</code> method
     * @param recordData
     *            the recordData argument to the DatasetService
     *            <code>updateRecord</code> method
     */
    static void initializeUpdateRecord(Audit audit, BigInteger recordNumber, RowDataType recordData)
    {
        // Both entries are written when both arguments are non-null. For example, row 7 with data
        // gives recordNumber="7" and recordActionType=UPDATE.
        initRowAuditRecord(audit, AuditableAction.UPDATE.toString(), recordNumber, recordData, AuditableAction.UPDATE.toString());
    }

    /**
     * Sets up the Audit for the DatasetService <code>readView</code> method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param anchor
     *            the value requested for the <i>anchor</i> property when the
     *            view was queried from the data service.
     * @param view
     *            the {@link ResultSetViewType} object returned by the
     *            DatasetService <code>readView</code> service.
     */
    static void initializeReadView(Audit audit, BigInteger anchor, ResultSetViewType view)
    {
        // Both values may be null. The helper decides which entries exist.
        initViewAuditRecord(audit, anchor, view);
    }

    /**
     * Sets up the Audit for the DatasetService Release method.
     * 
     * @param audit
     *            the {@link Audit} object to set up
     * @param objectId
     *            the id of the dataservice to release
     */
    static void initializeRelease(Audit audit, String objectId)
    {
        // Type and action come first, then the id. objectId is stored as given, including null.
        initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
        audit.setObjectId(objectId);
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DatasetService</i> operation.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param actionString
     *            the action string
     */
    private static void initAuditRecordAction(Audit audit, String actionString)
    {
        // Every record from this class uses this object type, and only the action differs.
        audit.setObjectType(AuditConstants.OBJECTTYPE_DATASET_SERVICE);
        audit.setActionType(actionString);
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DatasetService</i> operation.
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

    /**
     * Sets up the <i>Audit</i> object for a call to
     * <code>DatasetService.createDataService</code> that was called from the
     * <i>Libref Service</i>. All calls to libref service to get a dataset
     * should call this method.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     */
    private static void initCreateByLibrefServiceAuditRecord(Audit audit)
    {
        // Libref-created datasets get the same CREATE record as other dataset creations.
        initAuditRecord(audit, AuditableAction.CREATE.toString());
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DatasetService</i> operation.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param actionString
     *            the action string
     * @param recordNumber
     *            Row number used in the dataset service's editing of rows.
     * @param recordData
     *            The data in an row.
     * @param recordAction
     *                the row Action used in the dataset service updates.
     */
    private static void initRowAuditRecord(Audit audit, String actionString, BigInteger recordNumber, RowDataType recordData,
        String recordAction)
    {
        // Set action.
        initAuditRecord(audit, actionString);

        // Add properties.
        // Add the row number property if a row number was given, and the
        // record action property if a record action was given. Entries are only set
        // when at least one of them exists.
        List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(2);
        // BigInteger.toString gives the full decimal value with no size limit.
        if (null != recordNumber)
        {
            // Add the recordNumber property.
            auditEntries.add(new AuditEntry(AuditConstants.PROPERTYNAME_RECORD_NUMBER, recordNumber.toString()));
        }
        // This is keyed on recordAction, so the row action is kept even when no row data is given.
        if (null != recordAction)
        {
            // Add the actionType property.
            auditEntries.add(new AuditEntry(AuditConstants.PROPERTYNAME_RECORD_ACTION, recordAction));
        }
        if (!auditEntries.isEmpty())
        {
            audit.setAuditEntries(auditEntries);
        }
    }

    /**
     * Sets up the <i>Audit</i> object for a <i>DatasetService</i> view read.
     * 
     * @param audit
     *            the <i>Audit</i> object to set up
     * @param anchor
     *            the <i>anchor</i> value that was requested for the view.
     * @param view
     *            the {@link ResultSetViewType} object returned by the
     *            DatasetService <code>readView</code> service.
     */
    private static void initViewAuditRecord(Audit audit, BigInteger anchor, ResultSetViewType view)
    {
        // Set the action type to READ.
        initAuditRecord(audit, AuditableAction.READ.toString());

        // Add properties.
        // Add anchor property.
        // Add the view anchor property.

        // Determine if the requested anchor is non-null.
        boolean hasRequestedAnchor = (null != anchor);

        // Determine if the view is non-null.
        boolean hasViewAnchor = (null != view);

        // Used only to size the list and to decide whether to set entries. For example, anchor 10
        // and a non-null view give 2.
        int numAuditEntries = hasRequestedAnchor ? 1 : 0;
        numAuditEntries += hasViewAnchor ? 1 : 0;

        // With both the anchor and the view null, the record keeps no entries at all.
        if (numAuditEntries > 0)
        {

            // Create an auditEntries list with the correct size.
            List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(numAuditEntries);

            if (hasRequestedAnchor)
            {
                // Add the requested anchor property.
                auditEntries.add(new AuditEntry(AuditConstants.PROPERTYNAME_DATASET_REQUESTED_ANCHOR,
                    anchor.toString()));
            }

            if (hasViewAnchor)
            {
                // A non-null view may still have a null anchor. The list can then hold fewer
                // entries than counted, or none, and it is still set.
                BigInteger bigIntAnchor = view.getAnchor();
                // Add the view anchor property.
                if (null != bigIntAnchor)
                {
                    // The requested anchor always precedes the view anchor in the list.
                    auditEntries.add(new AuditEntry(AuditConstants.PROPERTYNAME_DATASET_ANCHOR, bigIntAnchor.toString()));
                }
            }
            // Set even when the view anchor was null. For example, a null anchor and a view with
            // no anchor give an empty list.
            audit.setAuditEntries(auditEntries);
        }
    }

}
