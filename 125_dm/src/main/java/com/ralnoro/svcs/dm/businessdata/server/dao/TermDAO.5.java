package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;
import com.ralnoro.svcs.identity.client.User;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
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
    private TagDAO _tagDAO;

    @Autowired
    private NoteDAO _notesDAO;

    @Autowired
    private UserDAO _userDAO;

    @Autowired
    private RelationDAO _relationDAO;

    @Autowired
    private ContactDAO _contactDAO;

    @Autowired
    private DAOUtil _dAOUtil;

    private ItemAttributeMapperProxy _defaultItemAttributeMapperProxy;

    private BasicTerm[] setAdhocBasicTermFields(BasicTerm[] terms) {

        long start = System.currentTimeMillis();
        // Each term is updated in place and may trigger its own draft query, so the cost grows
        // with the number of terms.
        for (BasicTerm term : terms) {
            setAdhocBasicTermFields(term);
        }

        long end = System.currentTimeMillis();
        _logger.debug("setAdhocBasicTermFields ms time = {}", (end - start));

        return terms;
    }

    private Term setAdhocBasicTermFields(Term term) {

        return (Term) setAdhocBasicTermFields((BasicTerm) term);

    }

    private BasicTerm setAdhocBasicTermFields(BasicTerm basicTerm) {

        if (basicTerm != null) {
            // ADHOC
            // Set the draft owner info
            // If the real term has a draft - get the draft term info
            if (basicTerm.hasDraft) {
                // A real term flagged hasDraft takes its draft owner and workflow id from the
                // draft's modifier and workflow fields.
                QueryResult qr = getDraftTermFromRealTermId(basicTerm.id);
                if (qr.succeeded()) {
                    Term draftTerm = toTermDataValue(qr);

                    basicTerm.draftOwnerID = draftTerm.modifiedByID;
                    basicTerm.workflowInstanceID = draftTerm.workflowInstanceID;
                } else {
                    // There is no draft term
                    basicTerm.hasDraft = false;

                    String idString = toIdString(basicTerm);
                    _logger.warn("getDraftTermFromRealTermId failure. id={}", idString);
                }
            } // If current term ID is a draft, get the draft term info
            else if (basicTerm.isDraft) {
                Term term = null;
                // A full Term already carries its own modifier and workflow fields, so no query is
                // needed.
                if (basicTerm instanceof Term) {
                    term = (Term) basicTerm;
                } else {
                    // A BasicTerm needs the full record loaded before its modifier can be read.
                    QueryResult qr = getRealTermFromDraftId(basicTerm.id, true);
                    if (qr.succeeded()) {
                        term = toTermDataValue(qr);
                    }
                }

                if (term != null) {
                    basicTerm.draftOwnerID = term.modifiedByID;
                    basicTerm.workflowInstanceID = term.workflowInstanceID;
                } else {
                    String idString = toIdString(basicTerm);
                    _logger.warn("getRealTermFromDraftId failure. id={}", idString);
                }
            }
        }

        return basicTerm;
    }

    private Term[] populateFlatTerms(List<MbFlatTerm> mbTerms) {
        long start = System.currentTimeMillis();
        Term[] terms = new Term[mbTerms.size()];

        for (int i = 0; i < mbTerms.size(); i++) {
            Term term = mbTerms.get(i).toTermInfo();
            term.resourceID = createResourceId(term);
            terms[i] = term;
        }

        // User names are filled in one batch after every term has been converted.
        _userDAO.addUserNamesToTerms(terms);

        long end = System.currentTimeMillis();
        _logger.debug("populateFlatTerms ms time = {}", (end - start));

        return terms;
    }

    /**
     * Translates an array of MbTerm objects into Term objects.  This is a somewhat heavy process, used
     * sparingly.
     *
     * @param mbTerms
     * @return a Term[] array
     */
    private Term[] populateTermsInfo(List<MbTerm> mbTerms) {
        long start = System.currentTimeMillis();

        Term[] terms = new Term[mbTerms.size()];

        for (int i = 0; i < mbTerms.size(); i++) {
            Term term = mbTerms.get(i).toTermInfo();
            //TODO: this is way to heavy weight
            //TODO: save the uuid through the chain
            term.resourceID = createResourceId(term);
            terms[i] = term;
        }

        // User names are filled in one batch after the loop rather than per term.
        _userDAO.addUserNamesToTerms(terms);

        long end = System.currentTimeMillis();

        _logger.debug("populateTermsInfo ms time = {}", (end - start));

        return terms;
    }

    private QueryResult validateNameAndParent(String name, int parentID, boolean checkForExistenceOfParent) {
        // Checks run in this order: name format, then parent existence, then name uniqueness under
        // the parent. The first failure decides the result code.
        QueryResult qr = _dAOUtil.validateTermNameFormat(name);
        if (qr.succeeded()) {
            if (checkForExistenceOfParent) {
                // Check parent term if specified (zero parent ID means top-level term)
                if (parentID != 0 && !termExists(parentID)) {
                    return new QueryResult(20, "Parent term not found", null);
                }
            }
            // Check if a term with the same name/parent already exists
            if (_mapper.isTermNameUsed(name, parentID)) {
                return new QueryResult(1, "A term with the same name and parent already exists", null);
            }
        }
        return qr;
    }

    private static TermUpdate termToTermUpdate(Term term, String versionLabel) {
        TermUpdate termUpdateInfo = new TermUpdate();

        termUpdateInfo.id = term.id;
        termUpdateInfo.typeID = term.typeID;
        termUpdateInfo.version = term.version;
        termUpdateInfo.minorVersion = term.minorVersion;
        termUpdateInfo.versionID = term.versionID;
        termUpdateInfo.versionLabel = versionLabel;

        // Items are grouped by context type, and each group becomes one array in updateItems.
        Map<String, ArrayList<TermItem>> itemsMap = toTermItemByContextTypeMap(term);

        HashMap<String, Object[]> updateItems = new HashMap<>();
        for (Map.Entry<String, ArrayList<TermItem>> entry : itemsMap.entrySet()) {
            updateItems.put(entry.getKey(), entry.getValue().toArray());
        }
        termUpdateInfo.updateItems = updateItems;

        return termUpdateInfo;
    }

    private TermUpdate createRealTermUpdate(Term currentDraftTerm, String versionLabel) {
        // -1 marks a draft item that has no matching real-term item.
        final int UNKNOWN_ID = -1;

        Term realTerm = getTermImpl(currentDraftTerm.realTermID);

        Map<String, ArrayList<TermItem>> realTermItemsMap = toTermItemByContextTypeMap(realTerm);

        for (TermItem item : currentDraftTerm.getItems()) {
            // Templated items keep their own ids. Only non-templated items are matched to the real
            // term's items by context type.
            boolean isTemplatedItem = _itemAttributeMapper.isTemplateItem(currentDraftTerm.typeID,
                item.contextType) > 0;
            if (!isTemplatedItem) {
                // Try to match existing right side term item.
                ArrayList<TermItem> termItemList = realTermItemsMap.get(item.contextType);
                // Each real-term item id can be reused only once because remove(0) takes it off
                // the list. For example, two draft items and one real item in a context give the
                // first draft item the real id and the second -1, so it is inserted as new.
                int itemId = CollectionUtils.isNotEmpty(termItemList) ? termItemList.remove(0).id : UNKNOWN_ID;
                item.id = itemId;
            }
        }

        TermUpdate termUpdate = termToTermUpdate(currentDraftTerm, versionLabel);
        // The update targets the real term, not the draft. Its id and versionID are swapped in
        // after the draft items have been converted.
        termUpdate.id = realTerm.id;
        termUpdate.versionID = realTerm.versionID;
        termUpdate.minorVersion = 0;
        // Publishing bumps the major version and resets the minor version. For example, a real
        // term at 3 becomes 4 with minor version 0.
        termUpdate.version = realTerm.version + 1;

        // Mark extra right side term items as removed.
        for (String context : realTermItemsMap.keySet()) {
            // Any context the real term has but the draft lacks is sent as an empty array, so
            // those real-term items are deleted when the update is applied.
            if (!termUpdate.updateItems.containsKey(context)) {
                termUpdate.updateItems.put(context, new Object[0]); // Empty array causes the existing
            }
            // items with the same context type to be removed.
        }

        return termUpdate;
    }

    private static Map<String, ArrayList<TermItem>> toTermItemByContextTypeMap(Term term) {

        HashMap<String, ArrayList<TermItem>> updateItems = new HashMap<>();
        // A null term yields an empty map. Items keep their original order within each context
        // type.
        if (term != null) {
            for (TermItem ti : term.getItems()) {
                ArrayList<TermItem> tiArrList = updateItems.get(ti.contextType);
                if (tiArrList == null) {
                    tiArrList = new ArrayList<>();
                    updateItems.put(ti.contextType, tiArrList);
                }
                tiArrList.add(ti);
            }
        }
        return updateItems;
    }

    /**
     * Gets a fully populated Term object given the ID.
     *
     * @param termID
     * @return a fully-populated Term object
     */
    private Term getTermImpl(int termID) {
        return getTermImpl(termID, true);
    }

    private Term getTermImpl(int termID, boolean populateTerm) {
        Term term = null;
        QueryResult qr = getTermImplEx(termID, populateTerm);
        if (qr.succeeded()) {
            term = toTermDataValue(qr);
        }

        return term;
    }

    private QueryResult getTermImplEx(int termID, boolean populateTerm) {
        // The current version is resolved first, and the term is then read from that version's id.
        QueryResult qr = getCurrentTermVersion(termID);
        if (qr.succeeded()) {
            MbTermVersion currentTermVersion = (MbTermVersion) qr.data;

            qr = getTermFromVersionImpl(currentTermVersion.termVersionID, populateTerm);
        }
        return qr;
    }

    private QueryResult getTermFromVersionImpl(int termVersionID) {

        return getTermFromVersionImpl(termVersionID, true);
    }

    /**
     * Gets a Term object given the TermVersionID, fully populated if requested.
     *
     * @param termVersionID
     * @return the Term object
     */
    private QueryResult getTermFromVersionImpl(int termVersionID, boolean populateTerm) {

        MbTerm currentTerm = _mapper.getTermVersion(termVersionID);

        if (currentTerm == null) {
            return new QueryResult(4, "Term version not found", termVersionID);
        }

        // Full population is the heavier path. When it is not requested, the plain MbTerm
        // conversion is used.
        Term term = populateTerm ? populateTerm(currentTerm) : currentTerm.toTerm();
        return QueryResult.createSuccessResult(term);
    }

    /**
     * Returns the version for the specified term id.
     *
     * @param termID
     * @return
     */
    private QueryResult getCurrentTermVersion(int termID) {

        MbTermVersion termVersion = _mapper.getCurrentTermVersionDetails(termID);
        if (termVersion == null) {
            return new QueryResult(5, "Term version for term id not found",
                termID);
        }

        return QueryResult.createSuccessResult(termVersion);
    }

    /**
     * Creates draft version for update operation.
     * <p>
     * Creates intermediate draft version of the specified term and copies the current version data into it.
     *
     * @param termUpdate Term data to be used to locate the term and inserted as the draft.
     * @return The resulting draft term
     */
    private QueryResult createInitialDraftVersionImpl(TermUpdate termUpdate, TermType termType, int currTermVersionID,
            String termName, String userId) {
        MbTerm draftTerm = null;

        // Change the term scope attribute to denote that the term is used as a parent for staging draft.
        _mapper.updateTermScope(termUpdate.id, "F");

        MbBasicTerm basicDraftTerm = _mapper.getBasicTermInfo(termUpdate.id);

        // Create the actual draft term, which keeps track of the staging draft.
        // Create draft term locked.
        boolean termEnabled = true;
        boolean termVersionEnabled = true;
        // The draft points back at the term through realTermID, keeps the same major version, and
        // starts at minor version 1.
        QueryResult qr = createImplEx(termName, termUpdate.versionLabel, basicDraftTerm.parentID, termUpdate.id,
            termUpdate.typeID, userId, "F", "P", termUpdate.version, 1,
            termEnabled, termVersionEnabled);
        if (qr.succeeded()) {
            draftTerm = (MbTerm) qr.data;

            // Copy old version data to new version
            copyVersion(currTermVersionID, draftTerm.currentVersion.termVersionID);
        }
        if (qr.succeeded()) {
            // Update term attributes of the new draft version
            qr = updateAttributesNoRelSvc(termUpdate, termType, draftTerm.currentVersion.termVersionID, userId,
                _defaultItemAttributeMapperProxy);
        }

        // This throws on any failure, so draftTerm is non-null whenever the next line runs.
        DAOUtil.throwIf(qr);

        qr.data = getTermFromVersionImpl(draftTerm.termID, draftTerm.currentVersion.termVersionID);
        return qr;
    }

    private QueryResult verifyDraftState(Term currentDraftTerm) {
        QueryResult qr = QueryResult.createSuccessResult();

        // A minor version above zero marks a draft. Zero or negative is reported with code 27.
        if (currentDraftTerm.minorVersion <= 0)
        // Check the minor version -- we expect a draft
        {
            qr = new QueryResult(27, "Specified term is not in draft mode", currentDraftTerm);
        }
        return qr;
    }

    private QueryResult copyTagsNoRelSvc(int srcId, int tgtId, String userId) {
        return copyTags(srcId, tgtId, true, userId);
    }

    private QueryResult copyTags(int srcId, int tgtId, boolean noRelSvc, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        final Tag[] tags = _tagDAO.getTagsForTerm(srcId);
        if (ArrayUtils.isNotEmpty(tags)) {
            final int numTags = tags.length;
            final int[] tagIds = new int[numTags];
            for (int i = 0; i < numTags; i++) {
                tagIds[i] = tags[i].id;
            }
            // Only tag ids are copied. An empty or missing tag list leaves the target untouched
            // and counts as success.
            qr = _tagDAO.updateTagsForTerm(tgtId, null, tagIds, noRelSvc, userId);
        }

        return qr;
    }

    private QueryResult copyRelatedContactsNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        Contact[] contacts = _contactDAO.query(srcId);

        final Contact[] currTargetContacts = _contactDAO.query(tgtId);

        // Contacts already on the target are skipped so that copying does not create duplicates.
        // The match relies on Contact.equals.
        contacts = removeAll(contacts, currTargetContacts);

        if (ArrayUtils.isNotEmpty(contacts)) {
            qr = _contactDAO.createNoRelSvc(tgtId, contacts, userId);
        }
        return qr;
    }

    //TODO: make java8 lambda
    private Contact[] removeAll(Contact[] lhs, Contact[] rhs) {
        ArrayList<Contact> lhsList = new ArrayList<>(Arrays.asList(lhs));
        ArrayList<Contact> rhsList = new ArrayList<>(Arrays.asList(rhs));
        // removeAll drops every element equal to any element of rhs, including repeats.
        lhsList.removeAll(rhsList);
        return lhsList.toArray(new Contact[lhsList.size()]);
    }

    private QueryResult copyRelatedObjectsNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        final int[] relatedTermIds = getRelatedTermIDs(srcId);
        if (ArrayUtils.isNotEmpty(relatedTermIds)) {
            // The labels are looked up for the same ids in the same order, so they line up with
            // relatedTermIds position by position.
            final String[] labels = getLabelsForRelatedTerms(srcId, relatedTermIds);
            qr = updateRelatedTermsForTermNoRelSvc(tgtId, null, relatedTermIds, labels, userId);
        }

        return qr;
    }

    private QueryResult copyRelatedNotesNoRelSvc(int srcId, int tgtId, String userId) {
        QueryResult qr = QueryResult.createSuccessResult();
        final Note[] notes = _notesDAO.query(srcId);
        if (ArrayUtils.isNotEmpty(notes)) {
            qr = _notesDAO.create(tgtId, notes, userId);
        }
        return qr;
    }

    /**
     * Creates a new term. No validation among parameters is performed.
     *
     * @param name              Name of term.
     * @param versionLabel      Label of version
     * @param parentID          Parent term ID, zero for root-level term
     * @param realTermID >0, creates a draft
     * @param typeID            Type ID
     * @param userId            Creator and first version modifier
     * @param objectType        Type string value of the term object
     * @param scope             "P" for primary, "F" for staging draft
     * @param version           Major version number
     * @param minorVersion      Minor version number
     * @param termEnabled       true if immediately enabled
     * @param termVersionEnabled
     * @return New term instance and its first version
     */
    private QueryResult createImplEx(String name, String versionLabel, int parentID, final int realTermID,
            int typeID, String userId, String objectType, String scope, int version, int minorVersion,
            boolean termEnabled, boolean termVersionEnabled) {

        MbTerm term = new MbTerm();

        term.parentID = parentID;
        term.realTermID = realTermID;
        term.name = name;
        term.typeID = typeID;
        term.type = objectType;
        term.scope = scope;
        term.isEnabled = termEnabled ? "Y" : "N";
        term.isActive = "Y";
        // New terms are always stored active and locked.
        term.isLocked = "Y";

        // Create term entry
        _mapper.insertTerm(term);

        // Create initial version entry
        // Initial version is always created locked by creator
        term.currentVersion = createVersionImplEx(term.termID, versionLabel, userId, version, minorVersion,
            termVersionEnabled);
        // Term's creator is version0's creator
        term.createDate = term.currentVersion.createDate;
        term.createdByID = term.currentVersion.createdByID;

        return QueryResult.createSuccessResult(term);
    }

    /**
     * Inserts a term version but does not relate it to a term necessarily.
     *
     * @param termId
     * @param versionLabel
     * @param userId
     * @param version
     * @param minorVersion
     * @param termVersionEnabled
     * @return
     */
    private MbTermVersion createVersionImplEx(int termId, String versionLabel, String userId, int version,
            int minorVersion, boolean termVersionEnabled) {
        Date now = new Date();

        MbTermVersion termVer = new MbTermVersion();

        termVer.termID = termId;
        termVer.termName = _mapper.getTermName(termId);
        termVer.version = version;
        termVer.minorVersion = minorVersion;
        termVer.label = versionLabel;
        termVer.isEnabled = termVersionEnabled ? "Y" : "N";
        termVer.isActive = "Y";
        // Every version row is created with scope "P", whatever the term's own scope is.
        termVer.scope = "P";
        termVer.isLocked = "Y";
        // The creator holds the lock from the moment the version is created.
        termVer.lockedByID = userId;
        termVer.lockedDate = now;
        termVer.createdByID = userId;
        termVer.createDate = now;

        // Create version entry
        _mapper.insertTermVersion(termVer);
        return termVer;
    }

    /**
     * Performs Create, which will also perform insert term and term versions
     *
     * @param name
     * @param versionLabel
     * @param parentID
     * @param typeID
     * @param userId
     * @return
     */
    private QueryResult createLocked(String name, String versionLabel, int parentID, int typeID, String userId) {
        Date now = new Date();
        // The term stays locked because unlockAfterCreation is false. It starts at version 1.0
        // with object type "D".
        return createImpl(name, versionLabel, parentID, typeID, userId, now, "D", 1, 0, false);
    }

    /**
     * Creates a new term. No validation among parameters is performed.
     *
     * @param name                  Name of term.
     * @param versionLabel
     * @param parentID              Parent term ID, zero for root-level term
     * @param typeID                Type ID
     * @param userId                Creator and first version modifier
     * @param createDate            Create and first version modification date
     * @param objectType            Type string value of the term object
     * @param version               Major version number
     * @param minorVersion          Minor version number
     * @param unlockAfterCreation Whether the created version is unlocked after creation
     * @return New term instance and its first version
     */
    private QueryResult createImpl(String name, String versionLabel, int parentID, int typeID, String userId,
            Date createDate, String objectType, int version, int minorVersion, boolean unlockAfterCreation) {

        // Creation fails early, with the lookup's result, when the term type is not enabled.
        QueryResult result = getEnabledTermType(typeID);
        if (result.failed()) {
            return result;
        }
        final TermType termType = (TermType) result.data;

        result = createInsertOnlyImpl(name, versionLabel, parentID, termType, userId, createDate, objectType, version,
            minorVersion, unlockAfterCreation, _defaultItemAttributeMapperProxy);
        if (result.succeeded()) {
            MbTermVersion term = (MbTermVersion) result.data;
            Resource resource = _relationDAO
                .getResource("Term.BDN", term.termName, _relationDAO.toResourceID(term.termID));
            resource.setAttribute("OPEN_URL", getTermDeepLinkUrl(term.termID));

            // The new term's resource is linked under its parent in the relationship store. The
            // old parent is passed as zero because the term had none before.
            updateParentInRelationships(term.termID, resource, 0, parentID, false);

            result.data = getTermFromVersionImpl(term.termID, term.termVersionID);
        }
        return result;
    }

    private void addDefaultContacts(TermType type, int termID, String userID) {
        List<Contact> contacts = new ArrayList<>();

        // One contact is made for each principal of each business role. When no role has
        // principals, nothing is created.
        for (TermTypeBusinessRole bizRole : type.businessRoles) {
            for (User principal : bizRole.principals) {
                Contact contact = new Contact();
                contact.role = bizRole.role;
                contact.user = principal;
                contacts.add(contact);
            }
        }

        if (!contacts.isEmpty()) {
            _contactDAO.create(termID, contacts.toArray(new Contact[contacts.size()]), userID);
        }
    }

    private QueryResult createDraftImpl(final TermType termType, String name, String versionLabel, int parentId,
        String userId, boolean unlockAfterCreation) {
        final boolean enableTerm = true;
        final boolean enableTermVersion = true;
        final boolean enableDraftTerm = true;
        final boolean enableDraftTermVersion = true;

        // create initial live term
        QueryResult qr = createImplEx(name, versionLabel, parentId, 0, termType.id, userId, "D",
            "F", 0, 0, enableTerm, enableTermVersion);
        if (qr.succeeded()) {
            final MbTerm realTerm = (MbTerm) qr.data;

            // create initial live term type info
            qr = insertTermTypeInfoForTermVer(termType, realTerm.termID, realTerm.currentVersion.termVersionID, userId,
                _defaultItemAttributeMapperProxy);

            if (qr.succeeded()) {
                // create draft term
                qr = createImplEx(name, versionLabel, parentId, realTerm.termID, termType.id, userId,
                    "F", "P", 0, 1, enableDraftTerm,
                    enableDraftTermVersion);
                if (qr.succeeded()) {
                    final MbTerm draftTerm = (MbTerm) qr.data;
                    final int draftTermVersionID = draftTerm.currentVersion.termVersionID;
                    // create draft term type info
                    qr = insertTermTypeInfoForTermVer(termType, draftTerm.termID,
                        draftTerm.currentVersion.termVersionID, userId, _defaultItemAttributeMapperProxy);

                    // The draft version is unlocked even when inserting its type info failed.
                    if (unlockAfterCreation) {
                        // unlock the draft version
                        unlockImpl(draftTerm.termID, draftTerm.currentVersion.termVersionID);
                    }

                    if (qr.succeeded()) {
                        final Term newDraftTerm = getTermFromVersionImpl(draftTerm.termID, draftTermVersionID);
                        qr.data = newDraftTerm;
                    }
                }

                // The live version is unlocked whenever its type info was inserted, whether or not
                // the draft steps succeeded.
                if (unlockAfterCreation) {
                    // unlock the live version
                    unlockImpl(realTerm.termID, realTerm.currentVersion.termVersionID);
                }
            }
        }

        return qr;
    }

    private String generatePath(int parentTermID) {
        final BasicTerm[] ancestors = getTermAncestorInfoImpl(parentTermID, true, false);

        StringBuilder path = new StringBuilder();
        // The ancestors come nearest-first, so the path is built backwards to run root-first. For
        // example, [C, B, A] gives "/A/B/C", and the path includes parentTermID itself.
        for (int i = ancestors.length - 1; i >= 0; i--) {
            path.append('/').append(ancestors[i].name);
        }

        return path.toString();
    }

    /**
     * Returns the ancestor info
     *
     * @param termId
     * @param includeTerm
     * @param populateTerm
     * @return
     */
    private Term[] getTermAncestorInfoImpl(int termId, boolean includeTerm, boolean populateTerm) {
        final int ANCESTORS_LIMIT = 100;
        List<Term> termAncestors = new ArrayList<>();
        Term currTerm = getTermImpl(termId, populateTerm);
        if (currTerm != null) {
            if (includeTerm) {
                currTerm.resourceID = createResourceId(currTerm);
                termAncestors.add(currTerm);
            }
            // Walks up the parent chain nearest-first. The loop runs while the list holds at most
            // ANCESTORS_LIMIT entries, so at most 101 terms are returned before the limit error is
            // logged.
            do {
                // A parentID of zero or less marks a top-level term and ends the walk.
                if (currTerm.parentID <= 0) {
                    return termAncestors.toArray(new Term[termAncestors.size()]);
                }

                int lockupParentId = currTerm.parentID;
                int realParentId = currTerm.parentID;

                // If the parent has a draft, the draft is read in place of the parent. The
                // resource id below still uses the real parent id.
                QueryResult qrGetDTId = getDraftTermId(lockupParentId);
                if (qrGetDTId.succeeded()) {
                    int draftTermId = toIntDataValue(qrGetDTId);
                    if (draftTermId > 0 && draftTermId != lockupParentId) {
                        // use the id of draft parent term; for populating terms we want to use the actual id
                        lockupParentId = draftTermId;
                    }
                }

                Term parent = getTermImpl(lockupParentId, populateTerm);
                // A missing ancestor ends the walk early and returns the ancestors found so far,
                // not an error.
                if (parent == null) {
                    _logger.error("getTermAncestorInfoImpl:Ancestor term not found: " + lockupParentId);
                    return termAncestors.toArray(new Term[termAncestors.size()]);
                }

                // The real id is used here so that the resource points at the real term even when
                // the draft was read.
                parent.resourceID = _relationDAO.toResourceID(realParentId);

                termAncestors.add(parent);

                // inspect the next parent
                currTerm = parent;
            } while (termAncestors.size() <= ANCESTORS_LIMIT);

            // prevent against bizarre data behaviour
            _logger.error("getTermAncestorInfoImpl:Ancestor limit exceeded: " + currTerm.parentID);
        }

        return termAncestors.toArray(new Term[termAncestors.size()]);
    }

}
