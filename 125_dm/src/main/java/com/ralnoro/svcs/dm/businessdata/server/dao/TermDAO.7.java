package com.ralnoro.svcs.dm.businessdata.server.dao;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermCreate;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateEx;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdateRelated;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbBasicTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTerm;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.PerformanceProfiler;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.CircularDependencyException;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.CachedDataItemAttributeMapperProxy;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ItemAttributeMapperProxy;
import com.ralnoro.svcs.dm.workflow.server.dao.TaskDAO;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TermDAO extends BaseBusinessDataDAO implements
		ILockableByIdDAO {

	@Log
	private Logger _logger;

	@Autowired
	private ITermMapper _mapper;

	@Autowired
	private IItemAttributeMapper _itemAttributeMapper;

	@Autowired
	private TagDAO _tagDAO;

	@Autowired
	private RelationDAO _relationDAO;

	@Autowired
	private ContactDAO _contactDAO;

	@Autowired
	private TaskDAO _taskDAO;

	@Autowired
	private PerformanceProfiler _performanceProfiler;

	private Term getTermFromVersionImpl(int termID, int majorVersion,
			int minorVersion) {
		int resolvedTermID = termID;
		// A minor version above zero means the term ID is looked up as a draft. If no draft is
		// found, resolvedTermID stays 0 and the method returns null.
		if (minorVersion > 0) {
			// a minor version means a draft
			resolvedTermID = 0;
			QueryResult qr = getDraftTermId(termID);
			if (qr.succeeded()) {
				resolvedTermID = toIntDataValue(qr);
			}
		}
		Term term = null;
		if (resolvedTermID > 0) {
			MbTerm currentTerm = _mapper.getEnabledTermByVersionNum(
					resolvedTermID, majorVersion, minorVersion);
			if (currentTerm == null) {
				return null;
			} else if (currentTerm.termID != resolvedTermID) {
				throw new RuntimeException(String.format(
						"Term version number [%d.%d] doesn't belong to term [id: %d]", majorVersion,
						minorVersion, resolvedTermID));
			}
			term = populateTerm(currentTerm);
		}
		return term;
	}

	/**
	 * Deletes every row tied to the term, children first and the DGOBJS row last, so nothing is
	 * left pointing at a missing term. It always returns success with the term ID, so mapper
	 * failures can surface only as exceptions.
	 */
	private QueryResult purgeImpl(int termID) {
		// get value IDs
		List<Integer> itavIDs = _itemAttributeMapper
				.getItemAttributeValueIDsByTermID(termID);
		// delete values
		_itemAttributeMapper.deleteFromIAVVByTerm(termID);
		if (itavIDs != null) {
			for (int itavID : itavIDs) {
				_itemAttributeMapper.deleteFromITAV(itavID);
			}
		}
		// delete version related records
		List<Integer> versions = _mapper.getAllVersionsForTerm(termID);
		_itemAttributeMapper.deleteIAFromIAVRByTerm(termID);
		for (int versionID : versions) {
			_mapper.deleteIdFromTable("DGIAVR", "DG_OVID", versionID);
			_mapper.deleteIdFromTable("DGITVR", "DG_OVID", versionID);
			_mapper.deleteIdFromTable("DGOVR", "DG_ID", versionID);
		}

		// delete tables pointing to this term
		_itemAttributeMapper.deleteFromIAByTerm(termID);
		_mapper.deleteIdFromTable("DGNOTS", "DG_OID", termID);
		_mapper.deleteIdFromTable("DGOACC", "DG_OID", termID);
		_mapper.deleteIdFromTable("DGOTGS", "DG_OID", termID);
		_mapper.deleteIdFromTable("DGOAS", "DG_OID", termID);
		// DGOAS is cleared in both columns, so associations where this term is on either side are
		// removed.
		_mapper.deleteIdFromTable("DGOAS", "DG_ROID", termID);
		_mapper.deleteIdFromTable("DGIT", "DG_OID", termID);
		
		// reset children
		_mapper.resetParentIDForChildren(termID);
		
		// delete term
		_mapper.deleteIdFromTable("DGOBJS", "DG_ID", termID);

		return QueryResult.createSuccessResult(Integer.valueOf(termID));
	}

	/**
	 * Only valid on a succeeded result, since unboxing null data throws NullPointerException.
	 */
	private static int toIntDataValue(QueryResult qr) {
		return (Integer) qr.data;
	}

	private static Term toTermDataValue(QueryResult qr) {
		return (Term) qr.data;
	}

	public QueryResult getWorkflowID(int id) {
		QueryResult qr = getTermImplEx(id, false);
		if (qr.succeeded()) {
			Term term = toTermDataValue(qr);
			qr.data = term.workflowInstanceID;
			// An empty ID on a draft is read from its real term instead. If that lookup fails, the
			// failed result is returned.
			if (StringUtils.isEmpty(term.workflowInstanceID)) {
				// may be draft, so get real term ID
				if (term.isDraft) {
					qr = getTermImplEx(term.realTermID, false);
					if (qr.succeeded()) {
						term = toTermDataValue(qr);
						qr.data = term.workflowInstanceID;
					}
				}
			}
		}
		return qr;
	}

	public QueryResult updateWorkflowID(int id, String workflowID) {
		QueryResult qr = getTermImplEx(id, false);
		if (qr.succeeded()) {
			Term term = toTermDataValue(qr);
			int rowsAffected = _mapper.updateWorkflowID(id, workflowID);
			_logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[]{workflowID, rowsAffected, id});
			// The workflow ID is copied to the draft/real counterpart so both rows agree. If the
			// counterpart lookup fails, that failure is ignored, and qr still holds the term, not
			// a row count.
			if (term.isDraft) {
				// may be draft, so get real term ID
				QueryResult qrGetRealTermId = getRealTermId(id);
				if (qrGetRealTermId.succeeded()) {
					int realTermId = toIntDataValue(qrGetRealTermId);
					rowsAffected = _mapper.updateWorkflowID(realTermId, workflowID);
					_logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[]{workflowID, rowsAffected, realTermId});
				}
			} else if (term.hasDraft) {
				// if the term has a draft, its workflow ID is updated too
				QueryResult qrGetDraftId = getDraftTermId(id);
				if (qrGetDraftId.succeeded()) {
					int draftId = toIntDataValue(qrGetDraftId);
					rowsAffected = _mapper.updateWorkflowID(draftId, workflowID);
					_logger.debug("Changed term workflow ID to {}, rows affected={}, where id={}", new Object[]{workflowID, rowsAffected, draftId});
				}
			}
		}
		return qr;
	}
	
	public QueryResult[] publishTermsToRelationships(int[] ids) {
		// Results line up with ids by index, and each term is fully republished.
		QueryResult[] results = new QueryResult[ids.length];
		for (int i = 0; i < ids.length; i++) {
			results[i] = publishTermToRelationships(ids[i], true);
		}
		return results;
	}

	public QueryResult getCurrentTermVersionList(int[] termIDs) {
		List<MbTermVersion> termVersions = _mapper
				.getCurrentTermVersionDetailsList(toList(termIDs));
		// Returns code 5, with the requested IDs as data, only when no versions at all are found.
		// A partial match still succeeds.
		if (termVersions == null || termVersions.isEmpty()) {
			return new QueryResult(5,
					"Term versions for term ids not found", termIDs);
		}
		return QueryResult.createSuccessResult(termVersions
				.toArray(new MbTermVersion[termVersions.size()]));
	}

	public Map<String, QueryResult> create(Map<String, TermCreate> termCreateMap) {
		Map<String, QueryResult> qrMap = new HashMap<String, QueryResult>(
				termCreateMap.size());
		// One caching proxy is shared by the whole batch, so attribute data looked up once is
		// reused for later terms.
		ItemAttributeMapperProxy itemAttributeMapperProxy = new CachedDataItemAttributeMapperProxy(
				_itemAttributeMapper);
		for (Map.Entry<String, TermCreate> termCreateEntry : termCreateMap
				.entrySet()) {
			TermCreate termCreate = termCreateEntry.getValue();
			QueryResult qr = createInsertOnlyImpl(termCreate.name,
					termCreate.versionLabel, termCreate.parentID,
					termCreate.termType, termCreate.userId,
					termCreate.createDate, "D", 1, 0, true,
					itemAttributeMapperProxy);
			if (qr.succeeded()) {
				// The version row returned on success is replaced with a minimal Term carrying
				// only id and parentID.
				MbTermVersion termVer = (MbTermVersion) qr.data;
				Term term = new Term();
				term.id = termVer.termID;
				term.parentID = termCreate.parentID;
				qr.data = term;
				if (termCreate.processRelationships) {
					// add resource to relationships
					String termResourceId = _relationDAO
							.toResourceID(termVer.termID);
					Resource termResource = _relationDAO.getResource(
							"Term.BDN", termCreate.name, termResourceId);
					termResource.setAttribute("OPEN_URL",
							getTermDeepLinkUrl(termVer.termID));
					// The old parent is 0 because a new term has no prior parent; child paths are
					// not updated since a new term has none.
					updateParentInRelationships(termVer.termID, termResource,
							0, termCreate.parentID, false);
				}
			}
			qrMap.put(termCreateEntry.getKey(), qr);
		}
		return qrMap;
	}

	public Map<TermUpdateEx, QueryResult> update(
			Collection<TermUpdateEx> termUpdateList) {
		_performanceProfiler.start();
		try {
			long startTime = System.currentTimeMillis();
			ItemAttributeMapperProxy itemAttributeMapperProxy = new CachedDataItemAttributeMapperProxy(
					_itemAttributeMapper);
			Map<TermUpdateEx, QueryResult> qrs = new HashMap<TermUpdateEx, QueryResult>(
					termUpdateList.size());
			// Each term is locked before its update. The lock is released only when the update
			// succeeds, using the version ID returned in qr.data. A failed update leaves the lock
			// held.
			for (TermUpdateEx termUpdate : termUpdateList) {
				lockImpl(termUpdate.id, termUpdate.versionID,
						termUpdate.userId, new Date());
				QueryResult qr = updateImpl(termUpdate, termUpdate.termType,
						termUpdate.userId, termUpdate.notifyTermContacts,
						termUpdate.processRelationships,
						itemAttributeMapperProxy);
				if (qr.succeeded()) {
					unlockImpl(termUpdate.id, (Integer) qr.data);
				}
				qrs.put(termUpdate, qr);
			}
			long endTime = System.currentTimeMillis();
			DAOUtil.profilerLogger.trace("inside TermDAO.updateTerm={}", (endTime - startTime));
			return qrs;

		} finally {
			// The profiler is stopped in finally so a failed update still ends the measurement.
			_performanceProfiler.stop();
		}
	}

	public Map<TermUpdateRelated, QueryResult> updateRelatedTermsForTerms(
			Collection<TermUpdateRelated> termUpdateRelatedColl,
			boolean updateRelSvc) {
		Map<TermUpdateRelated, QueryResult> resultMap = new HashMap<TermUpdateRelated, QueryResult>(
				termUpdateRelatedColl.size());
		for (TermUpdateRelated termUpdateRelated : termUpdateRelatedColl) {
			Object value = updateRelatedTermsForTermCommon(
					termUpdateRelated.termID,
					termUpdateRelated.termIDsToRemove,
					termUpdateRelated.termIDsToAdd,
					termUpdateRelated.labelsToAdd, termUpdateRelated.userId,
					updateRelSvc);
			if (value instanceof QueryResult) {
				resultMap.put(termUpdateRelated, (QueryResult) value);
			} else {
				// Every element is stored under the same key, so only the last result of the array
				// stays in the map.
				QueryResult[] results = (QueryResult[]) value;
				for (QueryResult result : results) {
					resultMap.put(termUpdateRelated, result);
				}
			}
		}
		return resultMap;
	}

	public String getTermDeepLinkUrl(int id) {
		// For id 42 this gives "[SASBusinessData]#termID=42&module=BusinessData".
		return String.format("[SASBusinessData]#termID=%s&module=%s", id,
				"BusinessData");
	}

	private QueryResult publishTermToRelationships(int id, boolean all) {
		QueryResult qr = null;
		Term term = getTermFromVersionImpl(id, 0);
		if (term == null) {
			qr = new QueryResult(5, "Term not found", id);
		} else {
			qr = publishTermToRelationships(term, all);
		}
		return qr;
	}

	private QueryResult publishTermToRelationships(Term term, boolean all) {
		// use existing resource if there is one
		Resource termResource = _relationDAO.getResource("Term.BDN",
				term.name, term.resourceID);
		if (termResource == null) {
			_logger.warn("Unable to create relationships resource for "
					+ term.name + " (" + term.resourceID + ")");
			return new QueryResult(25,
					"Unable to create term resource", term.id);
		}

		// With all set, every relationship is wiped and rebuilt: parent, children, tags, contacts
		// and related terms. Without it, only links and associated items are refreshed. In both
		// cases the result is success once a resource exists; a missing resource gives code 25.
		if (all) {
			// remove all existing relationships
			removeAllRelationships(termResource);
		} else {
			// only remove associated objects and links if we're not adding all relationships
			removeRelatedLinksAndItemsFromRelationships(term, termResource);
		}
		// set openURL
		termResource
				.setAttribute("OPEN_URL", getTermDeepLinkUrl(term.id));

		if (all) {
			// update parentID
			updateParentInRelationships(term.id, termResource, 0,
					term.parentID, false);

			// update children
			updateChildrenInRelationships(term.id, termResource);

			// update tags
			_tagDAO.publishRelatedTagsToRelationships(term.id, termResource);
			
			// update contacts
			_contactDAO.publishRelatedContactsToRelationships(term.id, termResource);
			
			// update related terms
			publishRelatedTermsToRelationships(term.id, termResource);
		}
		// update links and items
		publishRelatedLinksAndItemsToRelationships(term, termResource);
		return QueryResult.createSuccessResult(Integer.valueOf(term.id)); // always
																					// success
	}

	private void removeAllRelationships(Resource termResource) {
		_relationDAO.removeAllRelationships(termResource);
		// need to remove ref in related links
		List<Relationship> relationships = _relationDAO.getRelationships(
				termResource, "A",
				RelationshipDirection.FROM, "Link.BDN");
		if (relationships == null) {
			return;
		}
		List<Resource> termResourceList = new ArrayList<Resource>(1);
		termResourceList.add(termResource);
		for (Relationship relationship : relationships) {
			_relationDAO.removeRelationships(relationship.getResource(),
					relationship.getRelationshipType(), termResourceList);
		}
	}

	private void updateParentInRelationships(int termID,
			Resource termResource, int oldParentID, int newParentID,
			boolean updateChildPaths) {

		// A parent ID of 0 means no parent, so no relationship is removed or added for it. A
		// missing new-parent resource is only logged, and the path is still set.
		if (termResource == null) {
			return;
		}

		List<Resource> termResourceList = new ArrayList<Resource>(1);
		termResourceList.add(termResource);

		// remove relationship from current parent
		if (oldParentID != 0) {
			Resource parentResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(oldParentID));
			if (parentResource != null) {
				_relationDAO.removeRelationships(parentResource,
						"P", termResourceList);
			}
		}
		// add relationship to new parent
		if (newParentID != 0) {
			Resource parentResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(newParentID));
			if (parentResource == null) {
				_logger.warn("Resource for new parent term not found: "
						+ newParentID);
			} else {
				_relationDAO.addRelationships(parentResource,
						"P", termResourceList);
			}
		}
		// set path
		String path = generatePath(newParentID);
		termResource.setAttribute("SYSTEM.PATH", path);
		_relationDAO.updateResource(termResource);

		// set path for children
		if (updateChildPaths) {
			// Children get the parent path plus this term's label. For example, path "Root" and
			// label "Sales" give "Root/Sales".
			path = new StringBuilder(path).append('/')
					.append(termResource.getLabel()).toString();
			updatePathForChildrenTerms(termID, path);
		}
	}

	/**
	 * Recurses depth first. Each level appends the child's name, so a grandchild under
	 * "Root/Sales" and child "EU" gets "Root/Sales/EU". Descendants are still visited when a child
	 * has no resource.
	 */
	private void updatePathForChildrenTerms(int parentID, String path) {
		Term[] childTerms = getTermChildrenInfo(parentID);
		for (Term childTerm : childTerms) {
			Resource childTermResource = _relationDAO.getResource(
					"Term.BDN", childTerm.name, childTerm.resourceID);
			if (childTermResource != null) {
				childTermResource.setAttribute("SYSTEM.PATH", path);
				_relationDAO.updateResource(childTermResource);
			}
			updatePathForChildrenTerms(childTerm.id,
					new StringBuilder(path).append('/').append(childTerm.name).toString());
		}
	}

	private void updateChildrenInRelationships(int parentID,
			Resource parentResource) {

		// get term resource for each child
		List<Integer> childIDs = _mapper.getChildren(parentID);
		// Only adds child relationships and never removes stale ones. Children without a resource
		// are skipped, and the rest go in one call.
		List<Resource> childResources = new ArrayList<Resource>(childIDs.size());
		for (int childID : childIDs) {
			Resource childResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(childID));
			if (childResource != null) {
				childResources.add(childResource);
			}
		}
		if (!childResources.isEmpty()) {
			_relationDAO.addRelationships(parentResource,
					"P", childResources);
		}
	}

	private void publishRelatedTermsToRelationships(int termId,
			Resource termResource) {

		List<Integer> relatedTermIds = _mapper.getRelatedTermIDsForTerm(termId);

		// update term with related terms
		RelationshipModel model = new RelationshipModel(termResource);
		for (int relatedTermId : relatedTermIds) {
			Resource relatedTermResource = _relationDAO.getResource(
					"Term.BDN", null,
					_relationDAO.toResourceID(relatedTermId));
			if (relatedTermResource != null) {
				Relationship relationship = new Relationship(
						relatedTermResource, "A");
				String label = _mapper.getRelatedTermLabel(termId,
						relatedTermId);
				// A Label attribute is set only when a label is stored for the pair.
				if (label != null) {
					relationship.setAttribute("Label", label);
				}
				model.addRelationship(relationship);
			}
		}

		if (!model.getRelationships().isEmpty()) {
			_relationDAO.addRelationships(model);
		}
	}

	private void publishRelatedLinksAndItemsToRelationships(Term term,
			Resource termResource) {
		// update relationships with links and items
		List<Resource> relatedResources = new ArrayList<Resource>();
		// Links are updated one at a time, while associated items are collected and added together
		// under "A".
		for (TermItem item : term.getItems()) {
			if ("DF_LINKS".equals(item.contextType)) {
				updateLinkRelationship(termResource, item, true);
			} else if (isAssociatedItem(item.contextType)) {
				Resource resource = toResource(item);
				if (resource != null) {
					relatedResources.add(resource);
				}
			}
		}
		if (!relatedResources.isEmpty()) {
			_relationDAO.addRelationships(termResource,
					"A", relatedResources);
		}
	}

	private void removeRelatedLinksAndItemsFromRelationships(Term term,
			Resource termResource) {
		// remove links and items from relationships
		List<Resource> relatedResources = new ArrayList<Resource>();
		// Mirrors the publish step, removing the same links and associated items.
		for (TermItem item : term.getItems()) {
			if ("DF_LINKS".equals(item.contextType)) {
				updateLinkRelationship(termResource, item, false);
			} else if (isAssociatedItem(item.contextType)) {
				Resource resource = toResource(item);
				if (resource != null) {
					relatedResources.add(resource);
				}
			}
		}
		if (!relatedResources.isEmpty()) {
			_relationDAO.removeRelationships(termResource,
					"A", relatedResources);
		}
	}

	private QueryResult restoreTermToLastPublishedImpl(int draftTermId,
			String userId) {
		QueryResult qr = validateLockedStatus(draftTermId, userId);
		if (qr.succeeded()) {
			qr = getRealTermFromDraftId(draftTermId, false);
			if (qr.succeeded()) {
				Term realTerm = toTermDataValue(qr);
				// Restoring needs a published source; otherwise the result has code 28. On success
				// the draft is purged, the real term's scope is set to "P", and the returned data
				// becomes the real term.
				if (!realTerm.hasPublished) {
					qr = new QueryResult(
							28,
							"Draft term has no published source term");
				} else {
					qr = purgeImpl(draftTermId);
					DAOUtil.throwIf(qr);
					_mapper.updateTermScope(realTerm.id, "P");
					qr.data = getTerm(realTerm.id);

					_contactDAO.notifyTermContacts(
							realTerm.id,
							getLocalizedMessage(
									"Term.VersionRestored.Subject.fmt",
									realTerm.name),
							getLocalizedMessage(
									"Term.RestoreToLastPublished.Message.fmt",
									realTerm.name),
							userId, false);
				}
			}
		}

		return qr;
	}

	/**
	 * Returns code 5 when rootTermId is not positive. Descendants are purged one at a time and the
	 * loop stops at the first failure. The root draft is discarded only when every descendant
	 * succeeded. Because of throwIf, a normal return always carries success.
	 */
	private QueryResult discardDraftAndDescendants(int rootTermId,
			String userId) {

		QueryResult qr = new QueryResult(5,
				"Invalid term id");
		try {
			if (rootTermId > 0) {
				qr = QueryResult.createSuccessResult();
				// get descendants
				List<Integer> descendants = getTermDescendants(rootTermId);
				// purge descendants
				for (int termId : descendants) {
					qr = validateLockedStatus(termId, userId);
					if (qr.succeeded()) {
						qr = purgeImpl(termId);
					}
					if (qr.failed()) {
						// error occurred
						break;
					}
				}
				if (qr.succeeded()) {
					qr = discardDraft(rootTermId, userId);
				}
			}
			DAOUtil.throwIf(qr);
		} catch (CircularDependencyException e) {
			QueryResult qrForException = toQueryResult(rootTermId, e);
			DAOUtil.throwDAORuntimeException(qrForException);
		}
		return qr;
	}

	private QueryResult discardDraft(int draftTermId, String userId) {

		QueryResult qr = validateLockedStatus(draftTermId, userId);
		if (qr.succeeded()) {
			qr = getRealTermFromDraftId(draftTermId, false);
			if (qr.succeeded()) {
				Term realTerm = toTermDataValue(qr);
				// Only drafts whose source term was never published (version 0) can be discarded.
				// Otherwise the result has code 11.
				if (realTerm.version != 0) {
					qr = new QueryResult(
							11,
							"Draft term has a published source term");
				} else {
					// purge the draft and its source term
					qr = purgeImpl(draftTermId);
					if (qr.succeeded()) {
						qr = purgeImpl(realTerm.id);
					}
					// throw an exception if there's a failure
					DAOUtil.throwIf(qr);

					// reset term workflow status
					if (realTerm.workflowInstanceID != null) {
						_taskDAO.resetWorkflowEx(realTerm.id,
								realTerm.workflowInstanceID);
					}

					qr.data = realTerm.id;
				}
			}
		}

		return qr;
	}

	private Boolean isInDeleteWorkflow(int termId) {
		boolean isInWF = false;
		MbBasicTerm basicDraftTerm = _mapper.getBasicTermInfo(termId);
		// A term with no basic info counts as not in a delete workflow.
		if (basicDraftTerm != null) {
			isInWF = DAOConstants.isTrue(basicDraftTerm.isPendingDelete);
		}
		return isInWF;
	}

}
