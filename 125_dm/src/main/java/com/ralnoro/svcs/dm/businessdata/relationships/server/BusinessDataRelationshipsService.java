/*
 * Serves relationship searches and publishes Business Data terms and tags to the Relationships
 * application. Search, path and existence queries go straight to RelationDAO. Each publish method
 * can first delete existing resources by numeric type id. It then builds a fresh
 * BDNRelationshipsModel from the factory, fills it from TermDAO or TagDAO and saves it. The update
 * methods also fill a fresh model, through different calls, and never call save. publishTerm works
 * on one term and optionally its descendants, deleting resource by resource.
 * publishFromFileContents hands the file to TermImportService after its optional delete.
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
import com.ralnoro.svcs.dm.businessdata.transport.server.TermImportService;

import java.security.InvalidParameterException;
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
	private RelationDAO _relationDAO;
	@Autowired
	private BDNRelationshipsModelFactory _modelFactory;
	@Log
	private Logger _log;

	@Autowired
	private TermImportService termImportService;

	@Override
	public IRelationshipItem[] searchRelationships(String searchStr, String itemTypes)
	{
		return _relationDAO.search(searchStr, itemTypes);
	}

	@Override
	public IRelationshipItem[] searchRelationshipsEx(String searchStr, String itemTypes, int start, int limit)
		throws Exception
	{
		return _relationDAO.searchEx(searchStr, itemTypes, start, limit);
	}

	@Override
	public String[] getPaths(long[] types, String[] ids)
	{
		return _relationDAO.getPaths(types, ids);
	}

	
	/**
	 * Publishes all Terms to the Relationships application
	 *
	 * @param deleteOldResources	If true then old data in the Relationships application will be deleted before the
	 * 							terms are published
	 */
	@Override
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
	public void publishAllTerms(boolean deleteOldResources)
	{
		// The delete runs before any model is created or saved, so only previously published term
		// and link resources are removed, not the ones saved below.
		if (deleteOldResources)
		{
			_log.info("Deleting term and link resources");
			// resource type ids: 6003 term, 6001 link
			_relationDAO.deleteResourcesByType(6003L, 6001L);
			_log.info("Deleted term and link resources");
		}

		BDNRelationshipsModel model = _modelFactory.createModel();
		Term[] terms = _termDAO.getAllTerms();
		// The bulk path passes false here, while publishTerm passes true for its smaller set of
		// terms.
		model.populateTerms(terms, false);
		model.save();
	}

	/**
	 * Publishes all Tags to the Relationships application
	 *
	 * @param deleteOldResources  If true then old data in the Relationships application will be deleted before the
	 * 					   tags are published
	 */
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
	public void publishAllTags(boolean deleteOldResources)
	{
		// Only tag resources (type 6002) are cleared, so term and link resources published earlier
		// remain in place.
		if (deleteOldResources)
		{
			_log.info("Deleting tag resources");
			// resource type id: 6002 tag
			_relationDAO.deleteResourcesByType(6002L);
			_log.info("Deleted tag resources");
		}

		BDNRelationshipsModel model = _modelFactory.createModel();
		model.populateTags(_tagDAO.getAllTags());
		model.save();
	}

	/**
	 * Publishes all Tags and Terms to the Relationships application
	 *
	 * @param deleteOldResources  If true then old data in the Relationships application will be deleted before the
	 * 					   tags and terms are published
	 */
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
	public void publishAllBDN(boolean deleteOldResources)
	{
		// This clears the union of the type ids used by publishAllTags and publishAllTerms before
		// both kinds are populated into one model and saved together.
		if (deleteOldResources)
		{
			_log.info("Deleting tag, term, and link resources");
			// resource type ids: 6002 tag, 6003 term, 6001 link
			_relationDAO.deleteResourcesByType(6002L, 6003L, 6001L);
			_log.info("Deleted tag, term and link resources");
		}

		BDNRelationshipsModel model = _modelFactory.createModel();
		Term[] terms = _termDAO.getAllTerms();
		model.populateTagsAndTerms(_tagDAO.getAllTags(), terms, false);
		model.save();
	}

	@Override
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms/tags to relationships")
	public void publishFromFileContents(
			boolean deleteOldResources,
			String fileType,
			String fileContents,
            String publishLevel,
            String userId
	) {
		// publishLevel is only checked when deleting. An unknown level throws
		// InvalidParameterException before anything is deleted, and a null level throws
		// NullPointerException. When deleteOldResources is false, the level is forwarded to
		// publishToRelSvc without being checked.
		if (deleteOldResources) {
			// resource type ids: 6002 tag, 6003 term, 6001 link
			long[] resourceTypeIDs;
			// Matching ignores case, so "TAGONLY" or "TagOnly" both select only the tag type 6002.
			if (publishLevel.equalsIgnoreCase("tagOnly")) {
				resourceTypeIDs = new long[] { 6002L };
			} else if (publishLevel.equalsIgnoreCase("termsOnly")) {
				resourceTypeIDs = new long[] { 6003L, 6001L };
			} else if (publishLevel.equalsIgnoreCase("both")) {
				resourceTypeIDs = new long[] { 6002L, 6003L, 6001L };
			}
			else
			{
				throw new InvalidParameterException("publishLevel='" + publishLevel + "'");
			}

			_relationDAO.deleteResourcesByType(resourceTypeIDs);
		}

		// publishToRelSvc receives a null schema, and the other four arguments are forwarded
		// unchanged.
		final String defaultSchema = null;
		termImportService.publishToRelSvc(defaultSchema, fileType, fileContents, publishLevel, userId);
	}
	
	@Override
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "updates all tags")
	public void updateAllTags()
	{
		// Each update uses a new model and neither deletes resources nor calls save.
		BDNRelationshipsModel model = _modelFactory.createModel();
		model.updateTagResources(_tagDAO.getAllTags());
	}
	
	@Override
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "updates all terms")
	public void updateAllTerms()
	{
		BDNRelationshipsModel model = _modelFactory.createModel();
		Term[] terms = _termDAO.getAllTerms();
		model.updateTermResources(terms);
	}

	@Override
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "updates all tags and terms")
	public void updateAllBDN()
	{
		BDNRelationshipsModel model = _modelFactory.createModel();
		model.updateTagResources(_tagDAO.getAllTags());
		// Tags are updated before terms, each from a full fetch made at the time of the call.
		model.updateTermResources(_termDAO.getAllTerms());
	}

	/**
	 * Query to determine if the given resources exist in the relationships app.
	 */
	@Override
	public boolean[] isExistingInRelationships(String[] types, String[] ids) {
		return _relationDAO.isExistingInRelationships(types, ids);
	}

	@Override
	@RequiresCapability(capability = Capability.REPUBLISH_TERMS_TO_RELATIONSHIPS, context = "republish terms to relationships")
	public QueryResult publishTerm(int termId, boolean deleteOldResources, boolean publishDescendants)
	{
		// A missing term returns code 5 before any lookup of descendants or any deletion takes
		// place.
		Term term = _termDAO.getTerm(termId);
		if (term == null)
		{
			_log.error("Term not found: {}.", termId);
			return new QueryResult(5, "Term not found.");
		}

		// The term, and its descendants when asked, go through the same loop and
		// populateTerms(Term[], ...) as bulk publishing.
		List<Term> termList = new ArrayList<Term>(Collections.singletonList(term));
		if (publishDescendants)
		{
			try
			{
				// The descendants come deepest first; reversed, each parent precedes its
				// children, whose paths are read from it.
				List<Integer> descendantIds = _termDAO.getTermDescendants(termId);
				// The list from getTermDescendants is reversed in place.
				Collections.reverse(descendantIds);
				for (int descendantId : descendantIds)
				{
					// A descendant id that no longer resolves to a term is skipped silently rather
					// than failing the publish.
					Term descendant = _termDAO.getTerm(descendantId);
					if (descendant != null)
					{
						termList.add(descendant);
					}
				}
			}
			catch (CircularDependencyException e)
			{
				// A circular hierarchy aborts with code 23 before anything is deleted or saved.
				return new QueryResult(23, "Invalid circular parent/child relationship");
			}
		}
		// The array order is the requested term first, then its descendants from the top of the
		// hierarchy downward.
		Term[] terms = termList.toArray(new Term[0]);
		if (deleteOldResources)
		{
			_log.info("Deleting term and link resources");
			// Unlike the bulk methods, deletion here targets only these terms' own Term.BDN
			// resources and their link resources by id, so other terms stay untouched.
			for (Term t : terms)
			{
				_relationDAO.deleteResource("Term.BDN", t.resourceID);
				deleteLinkResources(t);
			}
			_log.info("Deleted term and link resources");
		}

		BDNRelationshipsModel model = _modelFactory.createModel();
		model.populateTerms(terms, true);
		model.save();

		return QueryResult.createSuccessResult();
	}

	/**
	 * For each DF_LINKS item, this deletes the Link.BDN resource whose id is the item's first
	 * ITEM_GUID attribute. The break stops at that first match, and link items without ITEM_GUID
	 * delete nothing.
	 */
	private void deleteLinkResources(Term term)
	{
		for (TermItem item : term.getItems())
		{
			if ("DF_LINKS".equals(item.contextType))
			{
				for (TermItemAttribute attribute : item.getAttributes())
				{
					if ("ITEM_GUID".equals(attribute.name))
					{
						String linkID = attribute.value;
						_relationDAO.deleteResource("Link.BDN", linkID);
						break;
					}
				}
			}
		}
	}

}
