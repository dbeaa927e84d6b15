package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.google.common.collect.Lists;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortFieldId;
import com.ralnoro.svcs.dm.businessdata.client.model.TermSortInformation;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IPagedTermsMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.PagedTermsFilter;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbFlatTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.DefaultSchema;
import com.ralnoro.svcs.dm.businessdata.server.util.ThreadLocalSchema;
import com.ralnoro.svcs.dm.workflow.server.BusinessDataWorkflowService;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;

public class TermDAO extends BaseBusinessDataDAO implements ILockableByIdDAO {

    @Log
    private Logger _logger;

    @Autowired
    private ITermMapper _mapper;

    @Autowired
    private IPagedTermsMapper _pagedTermsMapper;

    @Autowired
    private MiscDAO _miscDAO;

    @Autowired
    private BusinessDataWorkflowService _workFlowSvc;

    @Autowired
    private com.ralnoro.svcs.authorization.client.AuthorizationService _authSvc;

    @Autowired
    private ThreadLocalSchema threadLocalSchema;

    @Autowired
    private DefaultSchema defaultSchema;

    /**
     * getPagedTermsInfo sets these fields before execute. Start then advances across repeated
     * calls.
     */
    private abstract class AbstractPagedQuery {

        String userId;                                  // who the query is running for
        Integer start;                                  // zero based index to start the results at
        Integer limit;                                  // max number of results
        TermSortFieldId sortField;                      // field to sort on
        boolean descending;                             // should sort be descending or ascending
        String collation;                               // What collation to sort on

        Map<String, Boolean> _isWorkflowParticipantCache;

        abstract List<MbFlatTerm> execute();

        /**
         * This predicate tests to see if the term is visible to the user of this query.
         * Workflow participation lookups are cached per workflow id.
         *
         * @param term  term under test
         * @return true if the term is visible.
         */
        boolean isTermVisible(MbFlatTerm term) {
            if (userId == null
                    || term.isDeletePending
                    || StringUtils.isEmpty(term.workflowId)) {

                // No user restriction, delete pending, or no workflow: the term is visible.
                return true;
            }

            // A term without a draft last modified by this user is visible.
            if (!term.hasDraft && userId.equals(term.modifiedById)) {
                return true;
            }

            // Consult the workflow service to see if the user is a past or present participant.

            Boolean isWorkflowParticipant = _isWorkflowParticipantCache == null ? null :
                                                    _isWorkflowParticipantCache.get(term.workflowId);
            // A null here means the workflow has not been asked yet. A stored false is a real
            // answer and must stay distinct from null.
            if (isWorkflowParticipant == null) {
                isWorkflowParticipant = _workFlowSvc.isPastOrPresentParticipant(term.workflowId, userId);
                if (_isWorkflowParticipantCache == null) {
                    _isWorkflowParticipantCache = new HashMap<>();
                }
                _isWorkflowParticipantCache.put(term.workflowId, isWorkflowParticipant);
            }

            // The cache lives as long as this query object, so the paging loop reuses each
            // workflow's answer across all its batches. This branch is reached only for terms with
            // a workflow id, not delete pending, and not a draft-free term last modified by this
            // user.
            return term.hasDraft == !isWorkflowParticipant;
        }
    }

    private class GetPagedChildTermsQuery extends AbstractPagedQuery {

        private int _parentId;

        GetPagedChildTermsQuery(int parentId) {
            _parentId = parentId;
        }

         /*
         * A parent id of 0 means top level terms.
         */

        @Override
        public List<MbFlatTerm> execute() {
            // Top-level terms still pass the 0 parent id to the mapper.
            PagedTermsFilter filter = (_parentId != 0) ? PagedTermsFilter.ParentedBy : PagedTermsFilter.TopLevel;
            return _pagedTermsMapper.getPagedTerms(filter, _parentId, userId, start, limit, sortField, descending, collation);
        }
    }

    private class GetPagedClaimableTermsQuery extends AbstractPagedQuery {

        private String[] _workflowIds;

        GetPagedClaimableTermsQuery(String[] workflowIds) {
            _workflowIds = workflowIds;
        }

        @Override
        boolean isTermVisible(MbFlatTerm term) {
            // All terms returned by the mapper are visible
            return true;
        }

        @Override
        public List<MbFlatTerm> execute() {
            // The mapper already limits results to the given workflow ids, and no userId is
            // passed.
            return _pagedTermsMapper.getPagedClaimableTerms(PagedTermsFilter.Claimable, _workflowIds, start, limit, sortField, descending, collation);
        }
    }

    private class GetPagedMyDraftsQuery extends AbstractPagedQuery {

        private String _userIdParameter;

        GetPagedMyDraftsQuery(String userIdParameter) {
            _userIdParameter = userIdParameter;
        }

        @Override
        boolean isTermVisible(MbFlatTerm term) {
            // All terms returned by the mapper are visible
            return true;
        }

        @Override
        public List<MbFlatTerm> execute() {
            // This query lists the drafts of the user passed in, not of the query's userId, so the
            // result does not depend on the draft-viewing capability.
            return _pagedTermsMapper.getPagedTerms(PagedTermsFilter.UsersDrafts, null, _userIdParameter, start, limit, sortField, descending, collation);
        }
    }

    private class GetPagedTermsForTagQuery extends AbstractPagedQuery {

        private int _tagId;

        GetPagedTermsForTagQuery(int tagId) {
            _tagId = tagId;
        }

        @Override
        public List<MbFlatTerm> execute() {
            return _pagedTermsMapper.getPagedTerms(PagedTermsFilter.TaggedBy, _tagId, userId, start, limit, sortField, descending, collation);
        }
    }

    private class GetPagedDeletedTermsQuery extends AbstractPagedQuery {

        private GetPagedDeletedTermsQuery() {
            super();
        }

        @Override
        boolean isTermVisible(MbFlatTerm term) {
            // Return all terms from the mapper
            return true;
        }

        @Override
        public List<MbFlatTerm> execute() {
            return _pagedTermsMapper.getPagedTerms(PagedTermsFilter.Deleted, null, userId, start, limit, sortField, descending, collation);
        }
    }

    private class SearchForPagedTermsQuery extends AbstractPagedQuery {

        private final String _searchValue;
        private final boolean _searchNames;
        private final boolean _searchNotes;
        private final boolean _searchOther;

        SearchForPagedTermsQuery(String searchValue, boolean searchNames, boolean searchNotes, boolean searchOther) {
            _searchValue = searchValue;
            _searchNames = searchNames;
            _searchNotes = searchNotes;
            _searchOther = searchOther;
        }

        @Override
        public List<MbFlatTerm> execute() {
            return _pagedTermsMapper.searchPagedTerms(PagedTermsFilter.Search, _searchValue, _searchNames, _searchNotes, _searchOther, userId, start, limit, sortField, descending, collation);
        }
    }

    /**
     * The mapper call is timed for debug logging. The list is returned unchanged.
     */
    private List<MbTerm> findTermsByName(boolean caseInsensitive, String likeSearchText) {
        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.findTermsByName(caseInsensitive, likeSearchText);
        long end = System.currentTimeMillis();
        _logger.debug("_mapper.findTermsByName ({}) ms time = {}", size(terms), end - start);
        return terms;
    }

    private List<MbTerm> findTermsByAttributeValues(boolean caseInsensitive, String likeSearchText,
                                                  List <Integer> valueIdList) {

        _logger.debug("valueIdList.size={}", size(valueIdList));

        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.findTermsByAttributeValues(caseInsensitive, likeSearchText, valueIdList);
        long end = System.currentTimeMillis();
        _logger.debug("_mapper.findTermsByAttributeValues ({}) ms time = {}", size(terms), end - start);
        return terms;
    }

    private List<MbTerm> findTermsByNotes(boolean caseInsensitive, String likeSearchText) {
        long start = System.currentTimeMillis();
        List<MbTerm> terms = _mapper.findTermsByNotes(caseInsensitive, likeSearchText);
        long end = System.currentTimeMillis();
        _logger.debug("_mapper.findTermsByNotes ({}) ms time = {}", size(terms), end - start);
        return terms;
    }

    /**
     * The backslash is escaped first so the escapes added for _ and % are not doubled. Example:
     * "a_b" becomes "a\_b" for an exact match, or "%a\_b%" otherwise. A null searchText throws.
     */
    private String formatSearchString(boolean matchExact, String searchText) {
        // Before applying the wildcards, escape any that occur in the search text
        String escapedSearchText = searchText.replace("\\", "\\\\")
                                             .replace("_", "\\_")
                                             .replace("%", "\\%");

        return matchExact ? escapedSearchText : "%" + escapedSearchText + "%";   // SQL "like" wildcards
    }

    /**
     * A null collection counts as 0 so the debug logging cannot throw.
     */
    private int size(Collection<?> collection) {
        return (collection == null) ? 0 : collection.size();
    }

    /**
     * A null array counts as 0.
     */
    private <T> int length(T[] array) {
        return (array == null) ? 0 : array.length;
    }

    /**
     * Fetch the desired page of terms, sorted as requested.   Terms the user may not read or see
     * are filtered out.
     *
     * @param query the query object to execute to get the desired terms
     * @param start a the (zero-based) index of the first term in the desired page
     * @param limit the desired page size; effectively treated as a maximum
     * @param sort the property on which to sort the results
     * @return the desired terms.
     */
    private Term[] getPagedTermsInfo(final AbstractPagedQuery query, Integer start, Integer limit, TermSortInformation[] sort) {

        /*
         * Candidate terms are queried in batches and filtered in memory (permissions and visibility)
         * until the desired number of terms is collected or the candidates are exhausted.
         */

        double PAD_FACTOR = 1.1;                            // pad limit to minimize paging calls

        boolean canViewAllDrafts = Capability.VIEW_ANOTHER_USERS_DRAFTS.currentUserHasCapability();
        // A null userId turns off the draft restriction in isTermVisible. It is also the value
        // passed to the mappers.
        query.userId = canViewAllDrafts ? null : DAOUtil.getCurrentUserId();
        query.start = start;
        setSortFields(query, sort);

        // Without a limit everything is fetched in one pass, so 64 is only a starting capacity.
        List<MbFlatTerm> results = Lists.newArrayListWithCapacity((limit != null) ? limit : 64);

        while (true) {

            Integer remaining = (limit != null) ? (limit - results.size()) : null;
            // The request is padded so that terms dropped by filtering are less likely to force
            // another call. Example: limit 20 with 5 terms kept gives remaining 15, and ceil(15 *
            // 1.1) = 17 rows are requested.
            query.limit = (limit != null) ? (int) Math.ceil(remaining * PAD_FACTOR) : null;

            long msStart = System.currentTimeMillis();
            final List<MbFlatTerm> queryResults = query.execute();
            _logger.debug("{} ms time = {}", query.getClass(), System.currentTimeMillis() - msStart);

            // A null start means the first batch began at zero, so later batches need a number to
            // add to.
            if (query.start == null){
                query.start = 0;
            }
            // The start advances by the raw batch size, not the kept count. The next batch must
            // begin after every row already read, including the ones that were filtered out.
            query.start += queryResults.size();
            // filterTerms caps the kept terms at remaining, so results never grows past limit.
            results.addAll(filterTerms(queryResults, remaining, query));

            // Keep this order. When limit is null, query.limit is also null, and the first test
            // stops the third from unboxing it.
            boolean done = (limit == null)                              // fetch all the terms, or
                    || (results.size() >= limit)                        // got the desired number of terms, or
                    || (queryResults.size() < query.limit);             // no more terms to fetch.
            if (done) {
                break;
            }
        }
        return populateFlatTerms(results);
    }

    /**
     * Screen out terms that should not be visible to the user.  In live mode includes only those terms
     * to which the user has read permission; the query's visibility check is applied in all cases.
     * At most the remaining number of terms is returned.
     *
     * @param terms candidate terms.
     * @param remaining maximum number of terms to return, or null for no maximum.
     * @param query the query whose visibility check is applied.
     * @return the visible terms.
     */
    private List<MbFlatTerm> filterTerms(List<MbFlatTerm> terms, Integer remaining, AbstractPagedQuery query) {

        // The same empty list is returned as is, and the caller only adds it to its results.
        if (terms.isEmpty()) {
            return terms;
        }

        if (liveMode()) {                                                // filter out terms without read permission
            Set<ObjectIdentity> filteredIdentities = getAuthorizedIdentities(terms, "read");
            // The size is capped by the number of authorized terms, which is the most that can be
            // kept. The loop stops as soon as n terms are collected.
            final int n = (remaining != null) ? Math.min(remaining, filteredIdentities.size()) : filteredIdentities.size();
            List<MbFlatTerm> filteredTerms = Lists.newArrayListWithCapacity(n);

            for (MbFlatTerm term : terms) {
                // The permission test comes first, so the workflow service is consulted only for
                // readable terms.
                if (filteredIdentities.contains(Term.getIdentity(term.id))
                        && query.isTermVisible(term)) {

                    filteredTerms.add(term);
                    if (filteredTerms.size() >= n) {
                        break;
                    }
                }
            }
            return filteredTerms;
        }

        // If not live, then only apply the visibility check

        final int n = (remaining != null) ? Math.min(remaining, terms.size()) : terms.size();
        List<MbFlatTerm> filteredTerms = Lists.newArrayListWithCapacity(n);

        for (MbFlatTerm term : terms) {
            if (query.isTermVisible(term)) {
                filteredTerms.add(term);
                if (filteredTerms.size() >= n) {
                    break;
                }
            }
        }
        return filteredTerms;
    }

    /**
     * Live mode means no schema is set for this thread or it is the default schema. Only live mode
     * applies permission filtering.
     */
    private boolean liveMode() {
        String currentSchema = threadLocalSchema.get();
        return StringUtils.isBlank(currentSchema) || currentSchema.equals(defaultSchema.getName());
    }

    /**
     * Count the visible terms in the supplied list.  In live mode includes only those terms
     * to which the user has read permission.
     *
     * @param terms  flat attribute terms to count
     * @param userName if not null, id of the current user.
     * @return the number of visible terms.
     */
    private int countTerms(List<MbFlatTerm> terms, String userName) {

        if (terms.isEmpty()) {
            return 0;
        }

        boolean live = liveMode();
        Set<ObjectIdentity> identities = live ? getAuthorizedIdentities(terms, "read") : null;

        int n = 0;
        for (MbFlatTerm term : terms) {
            // Identities is null outside live mode, and the live test guards it.
            if (live && !identities.contains(Term.getIdentity(term.id))) {
                // Was not in the filtered set.
                continue;
            }
            // A major version of 0 is treated as a draft here. Nothing is cached, so each matching
            // term calls the workflow service.
            if (userName != null && term.majorVersion == 0 && StringUtils.isNotEmpty(term.workflowId) && !userName.equals(term.modifiedById)) {
                // Another user's draft counts only if the current user is a past or present workflow participant
                final boolean isWorkflowParticipant = _workFlowSvc.isPastOrPresentParticipant(term.workflowId, userName);
                if (!isWorkflowParticipant) {
                    continue;
                }
            }
            n++;
        }

        return n;
    }

    /**
     * Ids are gathered into a set so duplicates are checked once. The result is wrapped in a
     * HashSet for the contains lookups by callers.
     */
    private Set<ObjectIdentity> getAuthorizedIdentities(List<MbFlatTerm> terms, String permission) {
        Set<ObjectIdentity> identities = new HashSet<>(terms.size());
        for (MbFlatTerm term : terms) {
            identities.add(Term.getIdentity(term.id));
        }

        _logger.debug("Verifying permissions on {} for {}.", identities.size(), "read");

        Set<ObjectIdentity> filteredIdentities = new HashSet<>(_authSvc.filterOnPermission(identities, "read"));
        _logger.debug("{} out of {} passed the permission filter for {}.", filteredIdentities.size(), identities.size(), "read");
        return filteredIdentities;
    }

    /**
     * A null or empty sort leaves sortField and collation null and descending false, and the
     * mapper applies its default ordering. Only the first entry is used.
     */
    private void setSortFields(AbstractPagedQuery query, TermSortInformation[] sort) {
        if (ArrayUtils.isEmpty(sort)) {
            return;         // default sort field
        }

        if (sort.length > 1) {
            _logger.warn("Only one level of sorting is currently supported.");
        }

        query.sortField = sort[0].field;
        query.descending = sort[0].descending;

        // Obtain the collation string if it's needed

        if (query.sortField.isString()) {
            query.collation = _miscDAO.getCollationForLocale(LocaleContextHolder.getLocale());
        }
    }
}
