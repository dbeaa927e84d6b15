package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermItem;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOObjectId;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.PerformanceProfiler;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO
{

    @Log
    private Logger _logger;

    @Autowired
    private ITermMapper _mapper;

    @Autowired
    private IItemAttributeMapper _itemAttributeMapper;

    // Composition term type DAO
    @Autowired
    private TermTypeDAO _termTypeDAO;

    // Composed resources RelationDAO
    @Autowired
    private RelationDAO _relationDAO;

    // Composition Contact DAO
    @Autowired
    private ContactDAO _contactDAO;

    @Autowired
    private PerformanceProfiler _performanceProfiler;

    // ---------------------------------------------------------------------------------------------------------------
    private Integer getParentDraftId(int termDraftId)
    {
        // Get the parent of the draft term (if any) and return the
        // draft term of that parent (if any).
        QueryResult qr;
        qr = getTermParentId(termDraftId);
        if (qr.succeeded())
        {
            // Get the ID of the parent
            int parentId = toIntDataValue(qr);
            if (parentId > 0)
            {
                // Get the ID of the parent draft (if one exists)
                QueryResult draftQr = getDraftTermId(parentId);
                if (draftQr.succeeded())
                    return toIntDataValue(draftQr);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private int[] reorderUnpublishedParentsFirst(int[] draftIds)
    {
        /*
        Reorders an array of draft term IDs so that the draft of a parent term (if present in the array) always
        appears before the drafts of its child terms.
        */
        final int[] draftIdsCopy = Arrays.copyOf(draftIds, draftIds.length);
        // The copy is sorted so Collections.binarySearch can find a parent in sortedDrafts, and
        // removing entries keeps the list sorted. Each ID leaves sortedDrafts exactly once, by
        // pollFirst or by remove, so the loop ends even if parent links form a cycle. Example:
        // [30, 10, 20], where 10's parent draft is 20 and 20's is 30, becomes [30, 20, 10].
        final LinkedList<Integer> sortedDrafts = new LinkedList<>();
        final List<Integer> resultList = new ArrayList<>();
        final Deque<Integer> pendingChildren = new ArrayDeque<>();

        Arrays.sort(draftIdsCopy);
        for (int draftId : draftIdsCopy)
            sortedDrafts.add(draftId);

        // Get all the items and their parents.
        Integer next = sortedDrafts.pollFirst();
        while (next != null)
        {
            final Integer parentId = getParentDraftId(next);
            // A negative index means either that there is no parent draft or that the parent draft
            // is not among the IDs still waiting. A parent already emitted or already in the chain
            // is no longer in the list, so it counts as absent.
            int parentIndex = (parentId != null) ? Collections.binarySearch(sortedDrafts, parentId) : -1; // -1 = no parent
            if (parentIndex >= 0)
            {
                // Parent term exists in the passed array.
                pendingChildren.addFirst(next);
                next = parentId;
                sortedDrafts.remove(parentIndex); // Remove parent from sortedDrafts list and iterate from the top again.
            }
            else
            {
                // Parent term does not exist in the passed array.
                resultList.add(next);
                // Append the children that were waiting for this term.
                while (!pendingChildren.isEmpty())
                    resultList.add(pendingChildren.removeFirst());
                // Fetch first item again
                next = sortedDrafts.pollFirst();
            }
        }

        // The result has one entry per input ID.
        return ArrayUtils.toPrimitive(resultList.toArray(new Integer[0]));
    }

    // ---------------------------------------------------------------------------------------------------------------
    private boolean hasUnpublishedParent(int termId)
    {
        // A term whose parent lookup fails or has no parent (ID not above 0) is treated as having
        // no unpublished parent.
        QueryResult qr;
        qr = getTermParentId(termId);
        if (qr.succeeded())
        {
            int parentId = toIntDataValue(qr);
            if (parentId > 0)
                return isUnpublishedTerm(parentId, 20, "Parent term not found");
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------------------------
    /** Returns "true" if the term has never been published or is not found, "false" if it has been published */
    private boolean isUnpublishedTerm(int termId, int notFoundErrorCode, String notFoundErrorMsg)
    {
        // Only the first returned row is examined. A term that is missing or not enabled counts as
        // unpublished.
        List<MbTerm> lit = _mapper.getEnabledTermsInfo(Collections.singletonList(termId));
        if (lit != null && lit.size() > 0)
        {
            Term parentTerm = lit.get(0).toTermInfo();
            return (!parentTerm.hasPublished);
        }
        return true;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private Term[] concat(Term[] termsArr, List<Term> termsList)
    {
        int arrLength = termsArr.length;
        int listSize = termsList.size();

        Term[] terms = new Term[arrLength + listSize];

        System.arraycopy(termsArr, 0, terms, 0, arrLength);

        for (int i = arrLength; i < arrLength + listSize; i++)
            terms[i] = termsList.get(i - arrLength);

        return terms;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private static String toEmptyIfNull(String s)
    {
        return (s == null) ? "" : s;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private static String toIdString(BasicTerm basicTerm)
    {
        String name = toEmptyIfNull(basicTerm.name);
        return name + "(" + basicTerm.id + ")";
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult toQueryResult(int termId, CircularDependencyException e)
    {
        // Code 23 marks a circular dependency. data carries the term ID that was being processed.
        QueryResult qr = new QueryResult();
        qr.code = 23;
        qr.message = e.toString();
        qr.data = termId;
        return qr;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult getEnabledTermType(int termTypeID)
    {
        return getTermType(termTypeID, true);
    }

    // ---------------------------------------------------------------------------------------------------------------
    /* Returns the term type from TermTypeDAO. Fails if it is not found or, when enabledOnly is set,
       if it is disabled.
    */
    private QueryResult getTermType(int termTypeID, boolean enabledOnly)
    {
        // A missing type (code 5) is reported before a disabled one (code 49). A disabled type
        // fails only when enabledOnly is set.
        TermType tt = _termTypeDAO.getTermType(termTypeID);
        if (tt == null)
            return new QueryResult(5, "Term type not found", termTypeID);
        else if (!tt.isEnabled && enabledOnly)
            return new QueryResult(49, "Term type is disabled", termTypeID);
        return QueryResult.createSuccessResult(tt);
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * Creates a term and its first version, both locked by the given user.
     * @param unlockAfterCreation If false, table records must be unlocked after insertTermTypeInfoForTermVer() is called.
     */
    private QueryResult createInsertOnlyImpl(String name,
            String versionLabel,
            int parentID,
            TermType termType,
            String userId,
            Date createDate,
            String objectType,
            int version,
            int minorVersion,
            boolean unlockAfterCreation,
            ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        // The name is trimmed before validation, so leading and trailing spaces are neither
        // checked nor stored.
        name = (name != null) ? name.trim() : null;

        QueryResult result = QueryResult.createSuccessResult();

        result = validateNameAndParent(name, parentID, true);
        if (result.failed())
            return result;

        Date now = new Date();
        MbBasicTerm term = new MbBasicTerm();
        term.parentID = parentID;
        term.name = name;
        term.typeID = termType.id;
        term.type = objectType;
        term.isEnabled = "Y";
        term.isActive = "Y";
        term.scope = "P";

        // Lock the term as it is inserted.
        term.isLocked = "Y";
        // term.termID is read from the object after this insert, so the insert must fill in the
        // generated key. termVersionID is used the same way after insertTermVersion.
        _mapper.insertTerm(term);

        MbTermVersion termVer = new MbTermVersion();
        termVer.termID = term.termID;
        termVer.version = version;
        termVer.minorVersion = minorVersion;
        termVer.label = versionLabel;
        termVer.isEnabled = "Y";
        termVer.isActive = "Y";
        termVer.scope = "P";

        // Lock the term version as it is inserted.
        termVer.isLocked = "Y";
        termVer.lockedByID = userId;
        // The lock date is the current time. The creation date is the caller's createDate, which
        // may differ.
        termVer.lockedDate = now;
        termVer.createdByID = userId;
        termVer.createDate = createDate;
        _mapper.insertTermVersion(termVer);

        result = insertTermTypeInfoForTermVer(termType, term.termID, termVer.termVersionID,
            userId, itemAttributeMapperProxy);

        // When requested, the unlock runs even if the template rows failed to insert. On failure
        // the result carries the insert's code and no version data.
        if (unlockAfterCreation)
        {
            unlockImpl(term.termID, termVer.termVersionID);
        }

        if (result.succeeded())
            result.data = termVer;

        return result;
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * Inserts item and item attribute rows for the given a term version. This methods inserts attribute value
     * based on the following conditions: 1. if a common attribute textual value has singleValueText then that is
     * copied to the ITAV table 2. if a common attribute TemplateItemAttributeValue (i.e. Template_Displayed_Value /
     * Template_Hidden_Value / Common_Displayed Value / Common_Hidden_Value) then that is copied to the ITAV table 3.
     * if not then TIAV.TIAV_IDs for that TIA are copied to ITAVV table
     * @param termType TermType.
     * @param termId term.termID.
     * @param termVersionID term Version ID.
     * @param userId User ID.
     * @return QueryResult
     */
    private QueryResult insertTermTypeInfoForTermVer(TermType termType, int termId, int termVersionID, String userId,
        ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            int termTypeId = termType.id;
            int termTypeVersionId = termType.versionID;

            QueryResult result = QueryResult.createSuccessResult();
            // ============================== Insert TIV table records ============

            // --[2] : Get list of simplified items (distinct item_id) for this term type from TI
            int defaultAttributeID = _itemAttributeMapper.getDefaultAttributeID("D");
            List<Integer> itemIDs = itemAttributeMapperProxy.getItemIDsForTemplate(termTypeId, defaultAttributeID);

            for (int itemID : itemIDs)
            {
                // --> Insert the item version record for the term version
                int count = _itemAttributeMapper.isCommonAttributeTextType(itemID);
                int numRowsUpdated = _itemAttributeMapper.insertItemVersion(termVersionID, itemID);

                // Each insert runs only if the previous one wrote a row. itemAttribID stays -1
                // only when the item version insert wrote nothing, and then the steps that use it
                // are skipped.
                int itemAttribID = -1;
                if (numRowsUpdated > 0)
                {
                    // --> Get the item attribute (distinct) from the TIA table based on the item_attrib_id that was inserted
                    itemAttribID = _itemAttributeMapper.getItemAttributeIDForVersionableValue(itemID);
                    // --> Insert the item attribute version record.from the input
                    numRowsUpdated = _itemAttributeMapper.insertItemAttributeVersion(termVersionID, itemAttribID);
                }

                if (numRowsUpdated > 0)
                {
                    // --> If it is a common attribute value then copy the singleValueText/TIAV based valueText
                    if (count > 0)
                    {
                        String defaultStringValue = null;
                        // Retrieve the default value from the term type version
                        defaultStringValue = _itemAttributeMapper.getItemAttributeValue(termTypeVersionId, itemAttribID);
                        // --> Insert the items from the simplified list in the term_item_attribute_value table
                        DAOObjectId newItavID = new DAOObjectId();
                        _itemAttributeMapper.insertItemAttributeValue(newItavID, defaultStringValue);
                        // --> Insert the items from the simplified list in the term_item_attribute_value_version table
                        numRowsUpdated = _itemAttributeMapper.insertItemAttributeValueVersion(termVersionID, newItavID.id, itemAttribID);
                    }
                    else
                    {
                        // Select itav_id from term_item_attribute_value based on the parent_id & item_attrib_id
                        // from TIA table. There may be one or more values
                        List<Integer> itemAttributeValueIDs = itemAttributeMapperProxy.getItemAttributeValueIDs(termTypeVersionId, itemAttribID);
                        // If the template holds no value IDs, numRowsUpdated keeps the count from
                        // the attribute version insert, so an empty value list is not a failure.
                        if (CollectionUtils.isNotEmpty(itemAttributeValueIDs))
                        {
                            // --> Insert the items from the simplified list in the term_item_attribute_value_version table
                            numRowsUpdated = _itemAttributeMapper.insertItemAttributeValueVerRows(termVersionID, itemAttribID, itemAttributeValueIDs);
                        }
                    }
                }
                // A zero count marks the whole result as failed with code 5, but the remaining
                // items are still processed.
                if (numRowsUpdated == 0)
                {
                    result.code = 5;
                }
            }
            // Add the term type's default contacts to the term
            if (result.succeeded())
                addDefaultContacts(termType, termId, userId);
            return result;
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    private void lockImpl(int termID, int termVersionID, String userId, Date lockDate)
    {
        _mapper.lockTerm(termID);
        _mapper.lockTermVersion(termVersionID, userId, lockDate);
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult updateImpl(TermUpdate termUpdate,
        TermType termType,
        String userId,
        boolean notifyTermContacts,
        boolean processRelationships,
        ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            // Order matters here. The caller must hold the lock on termUpdate.versionID. A new
            // version is created and filled from the current one, and only then is the old version
            // unlocked and the update applied to the new one.
            MbTermVersion currentVersion = null;
            QueryResult result = getCurrentTermVersion(termUpdate.id);

            if (result.succeeded())
            {
                currentVersion = (MbTermVersion) result.data;
                result = verifyCorrectVersionIsLockedByUser(currentVersion, termUpdate.versionID, userId);
            }
            if (result.succeeded())
            {
                MbTermVersion newVersion = createVersion(currentVersion, termUpdate.versionLabel, userId);
                int newTermVersionID = newVersion.termVersionID;

                copyVersion(currentVersion.termVersionID, newTermVersionID);
                // The old version is unlocked before attributes are updated. If the update fails,
                // the old version stays unlocked and the new version keeps whatever rows were
                // written.
                _mapper.unlockTermVersion(currentVersion.termVersionID);

                result = processRelationships ? updateAttributes(termUpdate, termType, newTermVersionID, userId, itemAttributeMapperProxy)
                    : updateAttributesNoRelSvc(termUpdate, termType, newTermVersionID, userId, itemAttributeMapperProxy);
                if (result.failed())
                {
                    // TODO: Undo the entire update
                    _logger.debug("Update to termVersionID: {} failed on call to updateAttributes with result: {}.",
                        termUpdate.versionID, result.code);
                    _logger.debug("Attempting to delete to termVersionID: {}", termUpdate.versionID);
                }
                // The debug lines above run before the result is handed to DAOUtil.throwIf.
                // Contacts are notified only after that call returns for a successful result.
                DAOUtil.throwIf(result);
                // On success, data holds the new version ID and no longer the MbTermVersion.
                result.data = newTermVersionID;
                if (notifyTermContacts)
                    _contactDAO.notifyTermContacts(termUpdate.id,
                            getLocalizedMessage("Term.Updated.Subject.fmt", currentVersion.termName),
                            DAOUtil.fromVersionLabel(termUpdate.versionLabel),
                            userId, false);
                _logger.debug("Update to termVersionID: {} - success", termUpdate.versionID);
            }
            return result;
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    private QueryResult updateAttributes(TermUpdate termUpdate, TermType termType, int newVersionID, String userId,
        ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        Resource termResource = _relationDAO.getResource("Term.BDN", null, _relationDAO.toResourceID(termUpdate.id));
        return updateAttributes(termUpdate, termType, newVersionID, userId, termResource, itemAttributeMapperProxy);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Updates the attributes without maintaining relationships.
    private QueryResult updateAttributesNoRelSvc(TermUpdate termUpdate, TermType termType,
        int newVersionID, String userId, ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            Resource termResource = null;
            return updateAttributes(termUpdate, termType, newVersionID, userId, termResource, itemAttributeMapperProxy);
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    /**
     * @param termUpdate The updated items, keyed by context.
     * @param newVersionID new term version to be updated.
     * @param userId User name
     * @return QueryResult indicating success or failure.
     */
    private QueryResult updateAttributes(TermUpdate termUpdate, TermType termType,
        int newVersionID, String userId, Resource termResource, ItemAttributeMapperProxy itemAttributeMapperProxy)
    {
        _performanceProfiler.start();
        try
        {
            // Lists to collect relationship Resources.
            List<Resource> removeRelationshipResources = new ArrayList<Resource>();
            List<Resource> addRelationshipResources = new ArrayList<Resource>();

            int termID = termUpdate.id;
            int templateID = termUpdate.typeID;

            QueryResult result = QueryResult.createSuccessResult();

            // Look up the term type if none was given.
            if (termType == null)
            {
                result = getTermType(termUpdate.typeID, false);
                if (result.failed())
                {
                    return result;
                }
                termType = (TermType) result.data;
            }

            int templateVersionID = termType.versionID;

            // Get all of the items (non-relationship) associated with this version of the Term.
            // We need all of the term item IDs if this is not being called from updateAttributesNoRelSvc()
            // as each term item ID is used as a relationship target.
            List<MbTermItem> termItems = (termResource != null) ?
                _mapper.getTermVersionItems(newVersionID, null) :
                _mapper.getTermVersionItemsIdsOnly(newVersionID, null);

            // Builds a map (keyed by the context type) so we can replace items
            Map<String, List<MbTermItem>> itemsMap = new HashMap<>();
            if (termItems != null)
            {
                for (MbTermItem termItem : termItems)
                {
                    List<MbTermItem> tiList = itemsMap.get(termItem.contextType);
                    if (tiList == null)
                    {
                        tiList = new ArrayList<>();
                        itemsMap.put(termItem.contextType, tiList);
                    }
                    tiList.add(termItem);
                }
            }

            // Get all of the item IDs (non-relationship) for this termTypeID
            List<MbTermItem> templateItems = _mapper.getSimplifiedTemplateItem(templateID, newVersionID);
            Map<String, List<MbTermItem>> templateItemsMap = new HashMap<>();
            if (templateItems != null)
            {
                for (MbTermItem templateItem : templateItems)
                {
                    List<MbTermItem> tiList = templateItemsMap.get(templateItem.contextType);
                    if (tiList == null)
                    {
                        tiList = new ArrayList<>();
                        templateItemsMap.put(templateItem.contextType, tiList);
                    }
                    tiList.add(templateItem);
                }
            }

            // Delete all rows from TERM_VERSION_ITEM..., TERM_ITEM_ATTRIBUTE..., and TERM_ITEM_ATTRIBUTE_VALUE... for
            // the version being updated for the passed (updated) Map.
            for (String context : termUpdate.updateItems.keySet())
            {
                boolean isAssociatedItem = isAssociatedItem(context);
                boolean isTemplatedItem = itemAttributeMapperProxy.isTemplateItem(templateID, context);
                if (!isTemplatedItem)
                {
                    // Get "current" items so that we have a list to delete from.
                    List<MbTermItem> items = itemsMap.get(context);
                    if (items != null)
                    {
                        for (MbTermItem item : items)
                        {
                            // Delete attribute versions for the item version.
                            deleteItemVersionsAndValueVersions(newVersionID, item.itemID);
                            // Old associated items are only collected here. Their relationships
                            // are removed after the loop, before the new ones are added, so an
                            // item that is both removed and re-sent ends up associated.
                            if (termResource != null)
                            {
                                if (isAssociatedItem)
                                {
                                    // Collect relationship resources.
                                    Resource resource = toResource(item.toTermItem());
                                    if (resource != null)
                                        removeRelationshipResources.add(resource);
                                }
                                else if ("DF_LINKS".equals(context))
                                    updateLinkRelationship(termResource, item.toTermItem(), false);
                            }
                        }
                    }
                }
                else
                {
                    List<MbTermItem> templateTermItems = templateItemsMap.get(context);
                    if (templateTermItems != null)
                    {
                        for (MbTermItem ti : templateTermItems)
                        {
                            deleteItemVersionsAndValueVersions(newVersionID, ti.itemID);
                        }
                    }
                }

                for (Object t : termUpdate.updateItems.get(context))
                {
                    TermItem termItem = (TermItem) t;

                    // If an item ID is less than 0, we need to insert this item into the item table before inserting
                    // it into the item version table.
                    if (termItem.id < 0)
                    {
                        _itemAttributeMapper.insertItem(termItem, termID, 0, termItem.contextType, null, userId, null);
                        _itemAttributeMapper.insertItemVersion(newVersionID, termItem.id);
                    }
                    else if (_itemAttributeMapper.getObjectVersionItemIdCount(newVersionID, termItem.id) == 0)
                    {
                        _itemAttributeMapper.insertItemVersion(newVersionID, termItem.id);
                    }

                    for (TermItemAttribute attr : termItem.getAttributes())
                    {
                        // Insert Item Attribute and Attribute Value Versions
                        Integer attributeID = _itemAttributeMapper.getAttributeID(attr.name);

                        // An unknown attribute name is logged and skipped. It does not fail the
                        // update.
                        if (attributeID != null)
                        {
                            DAOObjectId itemAttributeID = new DAOObjectId(_itemAttributeMapper.getItemAttributeID(termItem.id, attributeID));
                            DAOObjectId itemAttributeValueID = new DAOObjectId(attr.valueID);

                            boolean insertIntoITAV = false;

                            if (!isTemplatedItem)
                            {
                                if (itemAttributeID.id == null)
                                {
                                    // If the item attribute does not exist for the item, insert it
                                    // ... no values are inserted at this level.
                                    _itemAttributeMapper.insertItemAttribute(itemAttributeID, termItem.id, attributeID);
                                }
                                insertIntoITAV = true;
                            }
                            else
                            {
                                // If we are dealing with a non-common text value template, do not insert
                                // values into the ITAV table / values will be copied from the template version if they
                                // already exist, or inserted by the client.
                                if (_itemAttributeMapper.isCommonAttributeTextType(termItem.id) > 0)
                                {
                                    // we get the ITAV_ID from ITAV table where iav id = ?
                                    // and tiaid = ?.
                                    itemAttributeValueID.id = _itemAttributeMapper.
                                        getItemAttributeValueID(termUpdate.versionID, itemAttributeID.id, null);
                                }
                                else
                                {
                                    itemAttributeValueID.id = attr.valueID;
                                }

                                // If this item attribute does not exist in the item attribute table, we shouldn't be
                                // allowed to continue.
                                if (itemAttributeValueID.id == null)
                                {
                                    result.code = 16;
                                    result.message = "Invalid item_attribute_id/item_attribute_value_id association";
                                    return result;
                                }

                                String rendererType = _itemAttributeMapper.getItemAttributeValueValue(templateVersionID, "RENDERER", termItem.id);
                                if (rendererType == null)
                                {
                                    result.code = 5;
                                    result.message = "Renderer value or parent item / parent item attribute not found";
                                    return result;
                                }

                                /* Only insert text values from client. */
                                if (rendererType.equals("SINGLELINETEXT")
                                    || rendererType.equals("MULTILINETEXT")
                                    || rendererType.equals("RICHTEXT")
                                    || rendererType.equals("URL")
                                    || rendererType.equals("DATE")
                                    || rendererType.equals("BOOLEAN")
                                    || rendererType.equals("VALUETEXT")
                                ) {
                                    insertIntoITAV = true;
                                }
                            }

                            _itemAttributeMapper.insertItemAttributeVersion(newVersionID, itemAttributeID.id);
                            // insertItemAttributeValue gets the DAOObjectId itself, and its id is
                            // what the following value version row references.
                            if (insertIntoITAV)
                                _itemAttributeMapper.insertItemAttributeValue(itemAttributeValueID, attr.value);

                            _itemAttributeMapper.insertItemAttributeValueVersion(newVersionID, itemAttributeValueID.id, itemAttributeID.id);
                        }
                        else
                        {
                            _logger.warn("Unknown attribute name = '{}'", attr.name);
                        }
                    }

                    // Updated items that are resources may need to be associated with the main term.
                    if (termResource != null)
                    {
                        if (isAssociatedItem)
                        {
                            Resource resource = toResource(termItem);
                            if (resource != null)
                                addRelationshipResources.add(resource);
                        }
                        else if ("DF_LINKS".equals(context))
                            updateLinkRelationship(termResource, termItem, true);
                    }
                }
            }

            if (termResource != null)
            {
                if (!removeRelationshipResources.isEmpty())
                {
                    _relationDAO.removeRelationships(termResource, "A", removeRelationshipResources);
                }
                if (!addRelationshipResources.isEmpty())
                {
                    _relationDAO.addRelationships(termResource, "A", addRelationshipResources);
                }
            }
            // Any code set earlier that did not return is overwritten, so reaching here always
            // reports success.
            result.code = 0;
            result.message = "Success";
            return result;
        }
        finally
        {
            _performanceProfiler.stop();
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    public boolean[] doTermsExist(int[] termIDs)
    {
        // An empty input returns early without calling the mapper.
        if (termIDs.length == 0)
            return new boolean[0];

        List<Integer> termIDsList = toList(termIDs);
        List<MbBasicTerm> terms = _mapper.getBasicTermInfoList(termIDsList);
        Map<Integer, MbBasicTerm> map = new HashMap<>(terms.size());
        // Only rows of type "D" or "d" count as existing. IDs of any other type, or not returned
        // at all, give false. Duplicate IDs each get their own result.
        for (MbBasicTerm term : terms)
        {
            // For now, we only need to worry about terms and drafts to establish if a term exists.
            if ("D".equals(term.type) || "d".equals(term.type))
                map.put(term.termID, term);
        }
        boolean[] results = new boolean[termIDs.length];
        for (int i = 0; i < termIDs.length; i++)
        {
            results[i] = map.containsKey(termIDs[i]);
        }
        return results;
    }

    // ---------------------------------------------------------------------------------------------------------------
    private TermType[] getTermTypes()
    {
        // The timing is only logged at debug level. It does not affect the returned types.
        long start = System.currentTimeMillis();
        TermType[] termTypes = _termTypeDAO.getTermTypes();
        long end = System.currentTimeMillis();
        _logger.debug("_termTypeDAO.getTermTypes ({}) ms time = {}", length(termTypes), end - start);
        return termTypes;
    }
}
