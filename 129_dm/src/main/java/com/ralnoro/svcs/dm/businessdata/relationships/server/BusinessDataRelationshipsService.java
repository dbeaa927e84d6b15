/*
 * Exposes business-data relationship operations. Search, path lookup and existence checks pass
 * straight to RelationDAO, while the publish methods rebuild relationships from terms and tags.
 * Each publish call can first delete resources of the affected types, then gets a model from the
 * factory, populates it and saves it. publishTerm publishes one term, optionally with its
 * descendants ordered parents first, and reports a missing term or a circular hierarchy through
 * QueryResult codes rather than exceptions.
 */
package com.ralnoro.svcs.dm.businessdata.relationships.server;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataRelationshipsService;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.relationships.client.model.IRelationshipItem;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.RequiresCapability;
import com.ralnoro.svcs.dm.businessdata.server.dao.RelationDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TagDAO;
import com.ralnoro.svcs.dm.businessdata.server.dao.TermDAO;
import com.ralnoro.svcs.dm.businessdata.server.util.Capability;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class BusinessDataRelationshipsService implements IBusinessDataRelationshipsService {
    @Autowired
    private TermDAO _termDAO;
    @Autowired
    private TagDAO _tagDAO;
    @Autowired
    private RelationDAO _relationshipsDAO;
    @Autowired
    private BDNRelationshipsModelFactory _modelFactory;

    @Log
    private Logger _log;

    public IRelationshipItem[] searchRelationships(String searchStr, String itemTypes) {
        return _relationshipsDAO.search(searchStr, itemTypes);
    }

    public String[] getPaths(long[] types, String[] ids) {
        return _relationshipsDAO.getPaths(types, ids);
    }

    /**
     * Type ids passed to deleteResourcesByType to clear old tag, term and link resources before a
     * full republish.
     */
    private static int LINK_TYPE_ID = 6001;
    private static int TAG_TYPE_ID = 6002;
    private static int TERM_TYPE_ID = 6003;

    @Override
    @RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
    public void publishAllTerms(boolean deleteOldResources) {
        // Tag resources are kept here, although term processing still adds each term's
        // relationships to its tags' models.
        if (deleteOldResources) {
            _log.info("Deleting term and link resources");
            _relationshipsDAO.deleteResourcesByType(TERM_TYPE_ID, LINK_TYPE_ID);
            _log.info("Deleted term and link resources");
        }

        final BDNRelationshipsModel model = _modelFactory.createModel();
        // The flag is false because every term is in the batch, so each child adds its own parent
        // "P" and child lookups would only repeat it.
        model.populateTerms(_termDAO.getAllTerms(), false);
        model.save();
    }

    @Override
    @RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
    public void publishAllTags(boolean deleteOldResources) {
        if (deleteOldResources) {
            _log.info("Deleting tag resources");
            _relationshipsDAO.deleteResourcesByType(TAG_TYPE_ID);
            _log.info("Deleted tag resources");
        }

        final BDNRelationshipsModel model = _modelFactory.createModel();
        // Tags are linked to their non-draft terms; no child relationships are involved here.
        model.populateTags(_tagDAO.getAllTags());
        model.save();
    }

    @Override
    @RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
    public void publishAllBDN(boolean deleteOldResources) {
        if (deleteOldResources) {
            _log.info("Deleting tag, term, and link resources");
            _relationshipsDAO.deleteResourcesByType(TAG_TYPE_ID, TERM_TYPE_ID, LINK_TYPE_ID);
            _log.info("Deleted tag, term and link resources");
        }

        final BDNRelationshipsModel model = _modelFactory.createModel();
        // Tag models are created up front and linked from the term side, so tags with no published
        // term save nothing.
        model.populateTagsAndTerms(_tagDAO.getAllTags(), _termDAO.getAllTerms(), false);
        model.save();
    }

    @Override
    public boolean[] isExistingInRelationships(String[] types, String[] ids) {
        return _relationshipsDAO.isExistingInRelationships(types, ids);
    }

    @Override
    @RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
    public QueryResult publishTerm(int termId, boolean deleteOldResources, boolean publishDescendants) {
        final Term term = _termDAO.getTerm(termId);
        if (term == null) {
            _log.error("Term not found: {}.", termId);
            return new QueryResult(5, "Term not found.");
        }

        // A mutable copy is needed because the singleton list cannot grow and descendants are
        // appended to it.
        final List<Term> termList = new ArrayList<Term>(Collections.singletonList(term));
        if (publishDescendants) {
            try {
                // The descendants come deepest first; reversed, each parent precedes its children,
                // whose paths are read from it.
                final List<Integer> descendantIds = _termDAO.getTermDescendants(termId);
                Collections.reverse(descendantIds);
                for (final int descendantId : descendantIds) {
                    // Ids that no longer resolve to a term are skipped.
                    final Term descendant = _termDAO.getTerm(descendantId);
                    if (descendant != null) {
                        termList.add(descendant);
                    }
                }
            } catch (final CircularDependencyException e) {
                // Nothing has been deleted or published yet when this result is returned.
                return new QueryResult(23, "Invalid circular parent/child relationship");
            }
        }

        final Term[] terms = termList.toArray(new Term[0]);
        // Only these terms' resources and their links are deleted. Related terms, and children
        // that are not published with them, keep their resources.
        if (deleteOldResources) {
            _log.info("Deleting term and link resources");
            for (final Term term1 : terms) {
                _relationshipsDAO.deleteResource("Term.BDN", term1.resourceID);
                deleteLinkResources(term1);
            }

            _log.info("Deleted term and link resources");
        }

        final BDNRelationshipsModel model = _modelFactory.createModel();
        // Child relationships are on because the children may not be in this batch, so their
        // parent links would otherwise be missing; a child in it is not linked twice.
        model.populateTerms(terms, true);
        model.save();

        return QueryResult.createSuccessResult();
    }

    /**
     * Deletes the Link.BDN resource named by the first ITEM_GUID of each DF_LINKS item, the same
     * id the model uses to key link resources; items without one are left alone.
     */
    private void deleteLinkResources(final Term term) {
        for (final TermItem item : term.getItems()) {
            if ("DF_LINKS".equals(item.contextType)) {
                for (final TermItemAttribute attribute : item.getAttributes()) {
                    if ("ITEM_GUID".equals(attribute.name)) {
                        final String id = attribute.value;
                        _relationshipsDAO.deleteResource("Link.BDN", id);
                        break;
                    }
                }
            }
        }
    }
}
