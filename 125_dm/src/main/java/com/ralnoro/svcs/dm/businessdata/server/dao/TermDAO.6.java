package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;
import com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {

    @Log
    private Logger _logger;

    @Autowired
    private ITermMapper _mapper;

    @Autowired
    private IItemAttributeMapper _itemAttributeMapper;

    @Autowired
    private RelationDAO _relationDAO;

    @Autowired
    private ContactDAO _contactDAO;

    @Autowired
    private TaskDAO _taskDAO;

    private ItemAttributeMapperProxy _defaultItemAttributeMapperProxy;

    /**
     * Passes on a failed lock lookup unchanged. A term locked by another user gives code 10 with
     * the lock status as data. Otherwise the lock status is returned as success.
     */
    private QueryResult validateLockedStatus(int termID, String userId) {
        QueryResult qr = getLockStatus(termID);
        if (qr.succeeded()) {
            TermLockStatus lockStatus = (TermLockStatus)qr.data;
            if(lockStatus.isLocked && !lockStatus.lockedByID.equals(userId)) {
                qr = new QueryResult(10, "Term locked by someone else", lockStatus);
            }
        }
        return qr;
    }

    /**
     * On success, data is the parent id. An unknown term gives code 5 and is logged.
     */
    private QueryResult getTermParentId(final int termId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(termId);
        QueryResult qr =
            currMBBasicTerm != null ?
            QueryResult.createSuccessResult(currMBBasicTerm.parentID) :
            new QueryResult(5, "Term id not found");
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * On success, data is the realTermID of the row. An unknown term gives code 5 and is logged.
     */
    private QueryResult getRealTermId(final int termId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(termId);
        QueryResult qr =
            currMBBasicTerm != null ?
            QueryResult.createSuccessResult(currMBBasicTerm.realTermID) :
            new QueryResult(5, "Term id not found");
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Unlike the lookups by term id, this one does not log a miss.
     */
    private QueryResult getDraftTermId(final int srcTermId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfoByRealTermId(srcTermId);
        QueryResult qr =
            currMBBasicTerm != null ?
            QueryResult.createSuccessResult(currMBBasicTerm.termID) :
            new QueryResult(5, "Get basic term info By Real Term ID: Source term id not found");
        return qr;
    }

    private List<Integer> getDraftTermIdsByMbTerms(List<MbTerm> terms) {
        return getDraftTermIdsByTermIds(toTermIdListForMbTerms(terms));
    }

    private List<Integer> getDraftTermIdsByTerms(List<Term> terms) {
        return getDraftTermIdsByTermIds(toTermIdListForTerms(terms));
    }

    /**
     * Same lookup for primitive arrays. The returned array is not aligned with termIds by index.
     */
    private int[] getDraftTermIdsByTermIds(final int[] termIds) {
        List<Integer> draftTermList = getDraftTermIdsByTermIds(Arrays.asList(ArrayUtils.toObject(termIds)));
        return ArrayUtils.toPrimitive(draftTermList.toArray(new Integer[draftTermList.size()]));
    }

    /**
     * Ids go to the mapper in chunks of at most 4086 per call. An empty input returns an empty
     * list without querying. The result follows mapper order and leaves out real ids that have no
     * draft, so it can be shorter than the input.
     */
    private List<Integer> getDraftTermIdsByTermIds(final List<Integer> termIds) {
        // return draft termIds for the input realTermIds
        ArrayList<Integer> draftTermIds = new ArrayList<Integer>();

        // partition the total list in to sub list
        if (termIds.size() > 0) {
            // split the list into sub lists
            List<List<Integer>> l = DAOUtil.partition(termIds, 4086);

            for (List<Integer> subTermIds : l) {
                List<MbBasicTerm> currMBBasicTerms = _mapper.getBasicTermInfoByRealTermIds(subTermIds);
                for (MbBasicTerm basicTerm : currMBBasicTerms) {
                    draftTermIds.add(basicTerm.termID);
                }
            }
        }

        return draftTermIds;
    }

    // converts int[] to List<Integer>
    private static List<Integer> toList(int[] array) {
      List<Integer> list = new ArrayList<Integer>(array.length);
      for (int a : array) {
         list.add(a);
      }
      return list;
    }

    // converts List<Integer> to int[]
    private static int[] toArray(List<Integer> list) {
      int[] array = new int[list.size()];
      for (int i=0;i<list.size();i++) {
          array[i] = list.get(i);
      }

      return array;
    }

    // list of term id for mb terms
    private static List<Integer> toTermIdListForMbTerms(List<MbTerm> termList) {
        List<Integer> subTermIds = new ArrayList<Integer>(termList.size());
        for (MbTerm term : termList) {
            subTermIds.add(term.termID);
        }
        return subTermIds;
    }

    // list of term id for terms
    private static List<Integer> toTermIdListForTerms(List<Term> termList) {
        List<Integer> subTermIds = new ArrayList<Integer>(termList.size());
        for (Term term : termList) {
            subTermIds.add(term.id);
        }
        return subTermIds;
    }

    /**
     * On success, data is true only for a row with realTermID 0 and type "D", case ignored. An
     * unknown id gives code 5 and is logged.
     */
    public QueryResult isRealTermId(final int termId) {
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(termId);
        QueryResult qr = QueryResult.createSuccessResult();
        if (currMBBasicTerm != null) {
            qr.data = (currMBBasicTerm.realTermID == 0) && "D".equalsIgnoreCase(currMBBasicTerm.type);
        } else {
            qr = new QueryResult(5, "Term id not found");
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", termId={}", termId);
        }
        return qr;
    }

    /**
     * Two lookups: the draft id found by real id, then the full draft term. A missing draft row
     * gives code 5 with the draft id as data.
     */
    private QueryResult getDraftTermFromRealTermId(final int realTermId) {
        QueryResult qr = getDraftTermId(realTermId);
        if (qr.succeeded()) {
            int draftId = toIntDataValue(qr);
            Term draft = getTermImpl(draftId);
            if(draft != null) {
                qr = QueryResult.createSuccessResult(draft);
            } else {
                qr = new QueryResult(5, "Draft term doesn't exist", draftId);
            }
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", realTermId={}", realTermId);
        }
        return qr;
    }

    /**
     * A draft row has a non-zero realTermID and type "F". Anything else gives code 27, with the
     * row's values logged.
     */
    private QueryResult getRealTermFromDraftId(final int draftTermId, boolean populateTerm) {
        QueryResult qr = null;
        MbBasicTerm currMBBasicTerm = _mapper.getBasicTermInfo(draftTermId);
        if (currMBBasicTerm != null) {
            if (currMBBasicTerm.realTermID != 0 && "F".equalsIgnoreCase(currMBBasicTerm.type)) {
                Term realTerm = getTermImpl(currMBBasicTerm.realTermID, populateTerm);
                if (realTerm != null) {
                    qr = QueryResult.createSuccessResult(realTerm);
                } else {
                    qr = new QueryResult(5, "Real term for draft not found");
                }
            } else {
                qr = new QueryResult(27, "Term id not a draft id");
                _logger.error("currMBBasicTerm.realTermID={}, currMBBasicTerm.type='{}'", currMBBasicTerm.realTermID, currMBBasicTerm.type);
            }
        } else {
            qr = new QueryResult(5, "Term id not found");
        }
        if (qr.failed()) {
            _logger.error(qr.message + ", draftTermId={}", draftTermId);
        }
        return qr;
    }
    /**
     * Walks depth first, so every child is added after its own subtree, and the deepest ids come
     * first. An id that shows up again in the accumulated list raises CircularDependencyException
     * instead of being added twice.
     */
    public List<Integer> getTermDescendants(final int parentTermID) throws CircularDependencyException {

        // get all direct children for the id passed in
        List<Integer> children = _mapper.getChildren(parentTermID);
        List<Integer> descendants = new ArrayList<Integer>();

        for (int child : children)  {
            // recursively get the children
            descendants.addAll(getTermDescendants(child));
            // for detecting the circular parent child relationship
            if (descendants.contains(child)) {
                throw new CircularDependencyException("Invalid circular parent id", String.valueOf(child));
            } else {
                descendants.add(child);
            }
        }
        return descendants;
    }

    /**
     * Soft delete: the term row is disabled with "N" rather than removed, which restoreTermImpl
     * depends on.
     */
    private QueryResult deleteTermImpl(Term term, String userId) {
        final int termID = term.id;

        // a published term can't be deleted while it is a draft or while it has a draft
        if (term.hasPublished) {
            if (term.isDraft) {
                return new QueryResult(30, "Can't delete a draft term", termID);
            } else if(term.hasDraft) {
                return new QueryResult(31, "Can't delete term that has a draft", termID);
            }
        }

        // Unlock runs before disabling. A failed unlock is returned with its own code, but with
        // data replaced by the term id.
        QueryResult unlockResult = unlock(termID, userId, false);
        if (unlockResult.code != 0) {
            unlockResult.data = termID;
            return unlockResult;
        }

        setPendingDelete(termID, false);
        int rowsUpdated = _mapper.updateTermEnabled(termID, "N");
        // When no row was disabled, workflow reset and contact notification are both skipped.
        if(rowsUpdated == 0) {
            return new QueryResult(7, "No rows updated", termID);
        }
        else {
            // delete from workflow if exists
            if (term.workflowInstanceID != null) {
                _taskDAO.resetWorkflowEx(term.id, term.workflowInstanceID);
            }

            // notify the contacts that the term has been deleted
            _contactDAO.notifyTermContacts(
                termID,
                getLocalizedMessage("Term.Deleted.Subject.fmt", term.name),
                getLocalizedMessage("Term.Deleted.Message.fmt", term.name),
                userId,
                false);

            return QueryResult.createSuccessResult(termID);
        }
    }

    /**
     * The name check uses the term's old parent, so a restored term never shares an active name
     * with a sibling. Codes: 5 when no disabled term has this id, 1 when the name is taken, 7 when
     * no row was enabled.
     */
    private QueryResult restoreTermImpl(final int termID, final int termParentID) {
        QueryResult result = new QueryResult();
        // check to see if there is already a enabled term with the same name
        String termName = _mapper.getDisabledTermName(termID);
        if(termName == null) {
            result.code = 5;
            result.message = "Term not found";
            result.data = termID;
        }
        else if(_mapper.isTermNameUsed(termName, termParentID)) {
            result.code = 1;
            result.message = "Active name already exists.";
            result.data = termID;
        }
        else {
            int rowsUpdated = _mapper.updateTermEnabled(termID, "Y");
            if(rowsUpdated == 0) {
                result.code = 7;
                result.message = "No rows updated";
                result.data = termID;
            }
            else {
                // if the term has a parent, but it no longer exists, then make this a root term.
                if (termParentID != 0 && !_mapper.doesTermExist(termParentID)) {
                    _mapper.updateParentID(termID, 0);
                } else {
                    _mapper.updateParentID(termID, termParentID);
                }
                result.code = 0;
                result.message = "Success";
                result.data = termID;
                publishTermToRelationships(termID, true);
            }
        }

        return result;
    }

    /**
     * Both the term row and the given version row are unlocked.
     */
    private void unlockImpl(int termID, int termVersionID) {
        _mapper.unlockTerm(termID);
        _mapper.unlockTermVersion(termVersionID);
    }

    private QueryResult verifyCorrectVersionIsLockedByUser(MbTermVersion current, int updateVersionID, String userId) {
        return verifyCorrectVersionIsLockedByUser(current.termVersionID, updateVersionID, current.lockedByID, userId);
    }

    private QueryResult verifyCorrectVersionIsLockedByUser(Term current, int updateVersionID, String userId) {
        return verifyCorrectVersionIsLockedByUser(current.versionID, updateVersionID, current.lockedByID, userId);
    }

    /**
     * The version check comes first (code 2), then the lock owner (code 15).
     */
    private QueryResult verifyCorrectVersionIsLockedByUser(int currentVersionID, int updateVersionID, String currentLockedByID, String userId) {
        if (currentVersionID != updateVersionID)
            return new QueryResult(2, "Incorrect term version", null);

        return verifyVersionIsLockedByUser(currentLockedByID, userId);
    }

    /**
     * A null lock owner never matches, so an unlocked version fails with code 15.
     */
    private QueryResult verifyVersionIsLockedByUser(String lockedByID, String userId) {
        if (lockedByID != null && lockedByID.equals(userId))
            return QueryResult.createSuccessResult();

        return new QueryResult(15, "Term version not locked by specified account", userId);
    }

    private QueryResult verifyUserId(String userId) {
        if (userId == null) {
            return new QueryResult(11, "User id not specified", null);
        }

        return QueryResult.createSuccessResult();
    }

    /**
     * The new version number is one above current, so version 3 yields 4. It starts enabled and
     * locked by its creator, with lock and create dates set to the same instant.
     */
    private MbTermVersion createVersion(MbTermVersion current, String versionLabel, String userId) {
        Date now = new Date();

        MbTermVersion newVersion = new MbTermVersion();
        newVersion.termID      = current.termID;
        newVersion.termName    = current.termName;
        newVersion.version     = current.version + 1;
        newVersion.label       = versionLabel;
        newVersion.isEnabled   = "Y";
        newVersion.isActive    = current.isActive;
        newVersion.scope       = current.scope;
        newVersion.createdByID = userId;
        newVersion.isLocked    = "Y";
        newVersion.lockedByID  = userId;
        newVersion.lockedDate  = now;
        newVersion.createDate  = now;

        _mapper.insertTermVersion(newVersion);

        return newVersion;
    }

    /**
     * Copies attributes, attribute values and items from one version to another.
     */
    private void copyVersion(int sourceVersionID, int targetVersionID) {
        _itemAttributeMapper.copyItemAttributeVersions(sourceVersionID, targetVersionID);
        _itemAttributeMapper.copyItemAttributeValueVersions(sourceVersionID, targetVersionID);
        _itemAttributeMapper.copyItemVersions(sourceVersionID, targetVersionID);
    }

    /**
     * The last TYPE and ITEM_GUID attributes win. Without a GUID no lookup is made, and null is
     * returned with a warning.
     */
    private Resource toResource(TermItem item) {
        String id   = null;
        String type = null;

        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("TYPE".equals(attribute.name))
                type = attribute.value;
            else if ("ITEM_GUID".equals(attribute.name))
                id = attribute.value;
        }

        Resource resource = id != null ? _relationDAO.getResource(type, null, id) : null;
        if (resource == null)
            _logger.warn("att" + "empt to update relationship failed: type=" + type + " object id=" + id);
        return resource;
    }

    /**
     * The item name is read only when adding. The link resource and the term are joined or
     * separated with relationship type "A".
     */
    private void updateLinkRelationship(Resource termResource, TermItem item, boolean add) {
        String id   = null;
        String name = null;
        for (TermItemAttribute attribute : item.getAttributes()) {
            if ("ITEM_GUID".equals(attribute.name))
                id = attribute.value;

            else if (add && "ITEM_NAME".equals(attribute.name))
                name = attribute.value;
        }

        Resource resource = id != null ? _relationDAO.getResource("Link.BDN", name, id) : null;
        if (resource == null) {
            _logger.warn("att" + "empt to update link relationship failed: object id=" + id);
        } else {
            List<Resource> resources = new ArrayList<Resource>(1);
            resources.add(termResource);

            if (add)
                _relationDAO.addRelationships(resource, "A", resources);
            else
                _relationDAO.removeRelationships(resource, "A", resources);
        }
    }

    /**
     * Any context outside this fixed set counts as associated, including null.
     */
    private boolean isAssociatedItem(String context) {
        return
            !"DF_STATUS".equals(context)             &&
            !"DF_IMPORTANCE".equals(context)         &&
            !"DF_DESCRIPTION".equals(context)        &&
            !"DF_REQUIREMENTS".equals(context)       &&
            !"DF_LINKS".equals(context)              &&
            !"DF_COMMON_ATTRIBUTES".equals(context)  &&
            !"DF_CUSTOM".equals(context);
    }

    /**
     * Removes one item of one version from all three tables.
     */
    private void deleteItemVersionsAndValueVersions(int termVersionID, int itemID) {
        _itemAttributeMapper.deleteItemFromIAVR(termVersionID, itemID);
        _itemAttributeMapper.deleteItemFromIAVV(termVersionID, itemID);
        _itemAttributeMapper.deleteItemFromITVR(termVersionID, itemID);
    }

    /**
     * Returns one result per input id, removals first and then additions, each in input order.
     * labelsToAdd is indexed in step with termIDsToAdd, so it must be non-null and at least as
     * long whenever termIDsToAdd is given.
     */
    private QueryResult[] updateRelatedTermsForTermImpl(int                          termID,
                                                        int[]                        termIDsToRemove,
                                                        int[]                        termIDsToAdd,
                                                        String[]                     labelsToAdd,
                                                        String                       userId,
                                                        Resource                     termResource) {

        List<Resource> termResourceList = new ArrayList<Resource>(1);
        if (termResource != null)
            termResourceList.add(termResource);

        List<Resource>    relatedTermResources;
        List<QueryResult> results = new ArrayList<QueryResult>();

        // The relationship service is updated from both ends: each old related term drops its link
        // to this term here, and this term drops all its links in one batch afterwards.
        if (termIDsToRemove != null) {
            relatedTermResources = new ArrayList<Resource>();

            for (int removeID : termIDsToRemove) {
                QueryResult result = new QueryResult();
                result.data = removeID;

                if (removeID == 0) {
                    _logger.error("Attempt to remove all related terms which is no longer supported.  removeTermId == 0");
                    result.code = 5;
                    result.message = "Term with id 0 does not exist";
                }
                else
                if(_mapper.areTermsRelated(termID, removeID)) {
                    if (termResource != null) {
                        Resource oldResource = _relationDAO.getResource("Term.BDN", null, _relationDAO.toResourceID(removeID));
                        if (oldResource != null) {
                            relatedTermResources.add(oldResource);

                            _relationDAO.removeRelationships(oldResource, "A", termResourceList);
                        }
                    }

                    _mapper.removeRelatedTermAssociation(termID, removeID);
                    result.code    = 0;
                    result.message = "Success";
                }

                results.add(result);
            }

            if (relatedTermResources.size() > 0) {
                _relationDAO.removeRelationships(termResource, "A", relatedTermResources);
                relatedTermResources.clear();
            }
        }

        RelationshipModel model = new RelationshipModel(termResource);

        // A null termResource still changes the database associations, but skips the relationship
        // service and the contact notification.
        if (termIDsToAdd != null) {

            for (int i = 0;i < termIDsToAdd.length;i++) {
                int    addID = termIDsToAdd[i];
                String label = labelsToAdd[i];

                QueryResult result = new QueryResult();
                result.data = addID;

                if (termID == addID) {
                    result.message = String.format("Cannot relate a term to itself.");
                    result.code    = 26;

                } else if (label != null && label.length() > 100) {
                    result.message = "Relationship label exceeds maximum length of 100";
                    result.code    = 76;

                } else if (!termExists(addID)) {
                    result.message = String.format("Invalid input parameters supplied (%d)", addID);
                    result.code = 11;
                }
                else {
                    if (termResource != null) {
                        Resource relatedTermResource = _relationDAO.getResource("Term.BDN", null, _relationDAO.toResourceID(addID));
                        if (relatedTermResource != null) {
                            Relationship relationship = new Relationship(relatedTermResource, "A");
                            if (label != null) {
                                relationship.setAttribute("Label", label);
                            }
                            model.addRelationship(relationship);
                        }
                    }

                    // Adding a term that is already related only replaces its label, so repeated
                    // ids never insert duplicate associations.
                    if (!_mapper.areTermsRelated(termID, addID))
                        _mapper.insertRelatedTermAssociation(termID, addID, label);
                    else
                        _mapper.updateRelatedTermLabel(termID, addID, label);

                    result.code    = 0;
                    result.message = "Success";
                }

                results.add(result);
            }
        }

        // All new relationships go to the service in one call, and only when at least one related
        // resource was found.
        if (termResource != null) {
            if (model.getRelationships().size() > 0) {
                _relationDAO.addRelationships(model);
            }

            // notify the contacts that the term has been updated
            _contactDAO.notifyTermContacts(
                termID,
                getLocalizedMessage("Term.Updated.Subject.fmt", _mapper.getTermName(termID)),
                getLocalizedMessage("Term.RelatedTermsUpdated.Message"),
                userId,
                false);
        }


        return results.toArray(new QueryResult[results.size()]);
    }

    /**
     * Order matters: the new draft version is created, the current version's attributes, values
     * and items are copied into it, and only then is the old version unlocked. Updates are applied
     * to the new version alone.
     */
    private QueryResult incrementDraftVersionImpl(TermUpdate termUpdate, TermType termType, int currTermVersionID, int minorVersion, String userId) {
        MbTermVersion newDraftTermVersion = createVersionImplEx(termUpdate.id, termUpdate.versionLabel, userId, termUpdate.version, minorVersion, true);

        copyVersion(currTermVersionID, newDraftTermVersion.termVersionID);

        _mapper.unlockTermVersion(currTermVersionID);

        QueryResult qr = updateAttributesNoRelSvc(termUpdate, termType, newDraftTermVersion.termVersionID, userId, _defaultItemAttributeMapperProxy);
        // A failed attribute update goes to DAOUtil.throwIf instead of being returned with term
        // data.
        DAOUtil.throwIf(qr);

        qr.data = getTermFromVersionImpl(newDraftTermVersion.termID, newDraftTermVersion.termVersionID);
        return qr;
    }

    /**
     * versionID 0 means the term's current version. termID 0 skips the check that the version
     * belongs to the term. A missing term or version gives null, while a version of another term
     * throws.
     */
    private Term getTermFromVersionImpl(int termID, int versionID) {
        MbTerm currentTerm = null;
        if (versionID == 0) {
            // get current version
            MbTermVersion currentTermVersion = _mapper.getCurrentTermVersionDetails(termID);
            if (currentTermVersion == null) {
                _logger.debug("TermDAO.getTermFromVersionImpl() - termID: {} doesn't exist; returning null", termID);
                return null;
            }
            versionID = currentTermVersion.termVersionID;
        }
        currentTerm = _mapper.getTermVersion(versionID);
        if (currentTerm == null) {
            _logger.debug("TermDAO.getTermFromVersionImpl() - versionID: {} doesn't exist; returning null", versionID);
            return null;
        }
        if (termID != 0 && currentTerm.termID != termID) {
            throw new RuntimeException(String.format("Term version [id: %d] doesn't belong to term [id: %d]", versionID, termID));
        }

        return populateTerm(currentTerm);
    }
}
