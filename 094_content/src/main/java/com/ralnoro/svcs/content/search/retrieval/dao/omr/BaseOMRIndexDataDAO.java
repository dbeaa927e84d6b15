/*
 * Builds the set of searchable index objects for one object type by querying a metadata server,
 * either for every object of the type or only for those affected since a date, and merges comment
 * and relationship data into each object's attributes. getObjects is the entry point: with no date
 * it hands off to getAllObjects, otherwise it first gathers ids of objects whose comments or
 * relationships changed and passes them into the server filter. Both paths choose between a full
 * metadata search and a browse search, build one search object per result, and collect guids and
 * identities along the way. Comments and relationship attributes are then matched to each object
 * through its "guid" and "sasid" attributes. Subclasses can add attributes through two empty hook
 * methods.
 */
package com.ralnoro.svcs.content.search.retrieval.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.search.client.ContentSearchObject;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.retrieval.dao.CommentCache;
import com.ralnoro.svcs.content.search.retrieval.dao.CommentEntry;
import com.ralnoro.svcs.content.search.retrieval.dao.util.IndexDataRelationshipUtil;
import com.ralnoro.svcs.content.search.spi.IndexDataSchemaDAO;
import com.ralnoro.svcs.notifications.client.AlertNotificationRetrievalServiceInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Many of these methods can be overriden if so desired.
 */
@Repository
public class BaseOMRIndexDataDAO  implements IndexDataSchemaDAO {
	/**
	 * Replaced on every dated getObjects call with the cache the comments helper returns, so its
	 * contents carry over from one incremental run to the next.
	 */
	protected CommentCache commentCache = new CommentCache();
	protected OMRIndexDataSupportTemplate supportTemplate = new OMRIndexDataSupportTemplate();	
	protected OMRIndexDataCommentsUtil commentsUtil = new OMRIndexDataCommentsUtil();
	/**
	 * Created here so the autowired setters below can hand services into it; those setters must
	 * have run before any fetch uses the helper.
	 */
	protected IndexDataRelationshipUtil relationshipUtil =  new IndexDataRelationshipUtil();
	protected ObjectTypeService typeService;
	protected MetadataTemplate metadataTemplate;
	
	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(BaseOMRIndexDataDAO.class);
	private AlertNotificationRetrievalServiceInterface notificationRetrievalService;

	@Autowired	
	public void setRelationshipService(RelationshipService relationshipService) {
		relationshipUtil.setRelationshipService(relationshipService);
	}
	
	@Autowired
	void setLookupService(LookupService lookupService){
		relationshipUtil.setLookupService(lookupService);		
	}
	
	
	@Autowired
	public void setNotificationRetrievalService(AlertNotificationRetrievalServiceInterface notificationRetrievalService) {
		this.notificationRetrievalService = notificationRetrievalService;
		commentsUtil.setAlertNotificationRetrievalService(notificationRetrievalService);
	}
	
	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		typeService = objectTypeService;
	}
	
	@Autowired
	public void setMetadataTemplate(MetadataTemplate metadataTemplate){
		this.metadataTemplate = metadataTemplate;
	}
	
	@Autowired
	public void setCommentService(CommentServiceInterface commentService) {
		commentsUtil.setCommentService(commentService);
	}
	
	/**
	 * Obtains a TypeDescriptorInterface specified by the passed type name.
	 * 
	 * @param name
	 *            The name of the desired TypeDescriptorInterface.
	 * @return The desired TypeDescriptorInterface, or null if it could not be obtained.
	 */
	protected TypeDescriptorInterface getTypeDescriptor(String name) {
		// The server comes from the user context of the metadata template, so a descriptor is only
		// found if that user's server knows the type name.
		UserContextInterface user = metadataTemplate.getUserContext();
		TypeDescriptorInterface result = null;
		try {
			ServerInterface server = user.getAuthServer();
			result = server.getTypeDescriptor(name);
		} catch (ServiceException ex) {
			ex.printStackTrace();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}

		return result;
	}
	
	
	/**
	 * Returns null for an unknown type id; any other failure is rethrown as a RuntimeException
	 * that keeps only the message.
	 */
	protected Set<ContentSearchObject> getAllObjects(long objectType, boolean doBrowse) {
		ObjectType theType = typeService.getTypeById(objectType);
		if (theType == null) {
			logger.warn("There was no valid object type found for type " + objectType);
			return null;
		}

		UserContextInterface user = metadataTemplate.getUserContext();
		List<Comment> commentList = new ArrayList<Comment>();
		List<String> guidList = new ArrayList<String>();
		List<ObjectIdentity> identityList = new ArrayList<ObjectIdentity>();
		Set<ContentSearchObject> result = new HashSet<ContentSearchObject>();

		try {
			ServerInterface server = user.getAuthServer();

			TypeDescriptorInterface tdi = getTypeDescriptor(theType.getName());
			String metadataType;
			if (tdi != null) {
				metadataType = tdi.getMetadataType();
			} else {
				metadataType = "Root";
			}
			// No date and no id list are given, so the filter is not narrowed beyond the type and
			// its metadata type.
			Filter filter = supportTemplate.makeFilter(theType.getName(),
					metadataType, null, null);

			// doBrowse selects browseSearch instead of search; the two build identities and guids
			// differently.
			if (!doBrowse) {
				List<MetadataInterface> metadataList = server.search(filter);

				for (MetadataInterface nextMi : metadataList) {
					String guid = nextMi.getGUID();
					if (guid != null)
						guidList.add(guid);

					// In search mode the identity is the repository key, while in browse mode it
					// is the repository id, a slash and the native type (id R and type T give
					// "R/T").
					ObjectIdentity identity = new ObjectIdentity(objectType,
							nextMi.getReposKey());
					identityList.add(identity);

					ContentSearchObject nextObject = supportTemplate
							.makeSearchObjectFromMetadata(nextMi, objectType);

					// Hook failures, including Errors, are only logged, so the object is still
					// added with whatever attributes it already has.
					try {
						addAdditionalMetaAttributes(nextObject.getAttributes(),
								nextMi);
					} catch (Throwable t) {
						logger.warn(
								"An exception occurred that may result in missing index data.",
								t);
					}

					result.add(nextObject);
				}
			} else {

				List<String> processedIdList = new ArrayList<String>();
				List<BrowseMetadata> browseList = server.browseSearch(filter);

				for (BrowseMetadata nextBmi : browseList) {

					String guid = supportTemplate.getGUID(nextBmi);
					if (guid != null)
						guidList.add(guid);

					ObjectIdentity identity = new ObjectIdentity(objectType,
							nextBmi.getReposId() + "/" + nextBmi.getNativeType());
					identityList.add(identity);

					ContentSearchObject nextObject = supportTemplate
							.makeSearchObjectFromBrowse(nextBmi, objectType);
					processedIdList.add(nextBmi.getReposId());

					try {
						addAdditionalAttributes(nextObject.getAttributes(),
								nextBmi);
					} catch (Throwable t) {
						logger.warn(
								"An exception occurred which might result in missing index data.",
								t);
					}

					result.add(nextObject);
				}
			}

			// Relationships are fetched in one call for all collected identities and looked up
			// below by each object's "sasid" attribute.
			Map<String, Map<String, String>> relationshipMap = relationshipUtil
					.getRelationshipData(identityList);

			// With no guid collected the comment service is not called and the comment list stays
			// empty.
			if (guidList.size() > 0) {
				commentList = commentsUtil.getAllComments(guidList);
			}

			for (ContentSearchObject nextObject : result) {
				Map<String, Object> attributes = nextObject.getAttributes();
				String guid = (String) attributes.get("guid");

				if (guid != null) {
					// Only objects that carry a "guid" attribute get comments merged in.
					commentsUtil.addComments(commentList, attributes);
				}

				String identity = (String) attributes.get("sasid");

				Map<String, String> relationships = relationshipMap
						.get(identity);
				if (relationships != null) {
					// putAll overwrites any existing attribute with the same key.
					attributes.putAll(relationships);
				}
			}

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}
	}


	@Override
	public Set<ContentSearchObject> getObjects(long objectType,
			Date modifiedSince, boolean doBrowse) {
		
		// The type is checked before the date, so an unknown type returns null even for a full
		// run.
		ObjectType theType = typeService.getTypeById(objectType);
		if (theType == null) {
			logger.warn("There was no valid object type found for type " + objectType);
			return null;
		}

		// A null date means a full fetch, handled by getAllObjects.
		if (modifiedSince == null)
			return getAllObjects(objectType, doBrowse);

		UserContextInterface user = metadataTemplate.getUserContext();
		List<Comment> commentList = new ArrayList<Comment>();
		List<String> guidList = new ArrayList<String>();
		Set<ContentSearchObject> result = new HashSet<ContentSearchObject>();

		try {
			ServerInterface server = user.getAuthServer();
			List<String> commentIds = null;
			commentIds = new ArrayList<String>();

			List<ObjectIdentity> identityList = new ArrayList<ObjectIdentity>();

			// The helper must hold the server before getCommentCache runs, because resolving
			// updated comment guids issues a browse search through it.
			commentsUtil.setServerInterface(server);
			// The refreshed cache lists commented objects by public type; only entries for this
			// type's name contribute ids to the filter.
			commentCache = commentsUtil.getCommentCache(commentCache,
					modifiedSince);
			List<CommentEntry> entries = commentCache.getCommentsOfType(theType
					.getName());
			for (CommentEntry entry : entries) {
				commentIds.add(entry.getIdentity());
			}

			Map<String, Map<String, String>> relationshipMap = relationshipUtil
					.getRelationshipUpdates(modifiedSince, theType.getName());
			// Relationship keys may be in the "id/type" form; only the part before the first slash
			// is kept, so "R/T" becomes "R", in the same form as the comment ids.
			for (String identity : relationshipMap.keySet()) {
				String fqid = identity;
				int index = fqid.indexOf('/');
				if (index > -1)
					fqid = fqid.substring(0, index);

				commentIds.add(fqid);
			}

			TypeDescriptorInterface tdi = getTypeDescriptor(theType.getName());
			String metadataType;
			if (tdi != null) {
				metadataType = tdi.getMetadataType();
			} else {
				metadataType = "Root";
			}
			// Both the date and the collected ids go into the filter.
			Filter filter = supportTemplate.makeFilter(theType.getName(),
					metadataType, modifiedSince, commentIds);

			if (!doBrowse) {
				List<MetadataInterface> metadataList = server.search(filter);

				for (MetadataInterface nextMi : metadataList) {

					identityList.add(new ObjectIdentity(objectType, nextMi
							.getReposKey()));

					String guid = nextMi.getGUID();
					if (guid != null)
						guidList.add(guid);

					ContentSearchObject nextObject = supportTemplate
							.makeSearchObjectFromMetadata(nextMi, objectType);

					try {
						addAdditionalMetaAttributes(nextObject.getAttributes(),
								nextMi);
					} catch (Throwable t) {
						logger.warn(
								"An exception occurred that may result in missing index data.",
								t);
					}

					result.add(nextObject);
				}
			} else {

				List<String> processedIdList = new ArrayList<String>();
				List<BrowseMetadata> browseList = server.browseSearch(filter);

				for (BrowseMetadata nextBmi : browseList) {

					identityList.add(new ObjectIdentity(objectType, nextBmi
							.getReposId() + "/" + nextBmi.getNativeType()));

					String guid = supportTemplate.getGUID(nextBmi);
					if (guid != null)
						guidList.add(guid);

					ContentSearchObject nextObject = supportTemplate
							.makeSearchObjectFromBrowse(nextBmi, objectType);
					processedIdList.add(nextBmi.getReposId());

					try {
						addAdditionalAttributes(nextObject.getAttributes(),
								nextBmi);
					} catch (Throwable t) {
						logger.warn(
								"An exception occurred which might result in missing index data.",
								t);
					}

					result.add(nextObject);
				}
			}

			// The comment list is only requested when at least one guid was collected; otherwise
			// it stays empty.
			if (guidList.size() > 0) {
				commentList = commentsUtil.getAllComments(guidList);
			}

			// The map of updates was needed only for ids; it is replaced by relationship data for
			// the identities actually returned by the search.
			relationshipMap = relationshipUtil
					.getRelationshipData(identityList);

			for (ContentSearchObject nextObject : result) {
				Map<String, Object> attributes = nextObject.getAttributes();
				String guid = (String) attributes.get("guid");

				if (guid != null) {
					commentsUtil.addComments(commentList, attributes);
				}

				// The "sasid" attribute is the key into the relationship map; objects without a
				// matching entry keep their attributes unchanged.
				String ident = (String) attributes.get("sasid");

				Map<String, String> relationship = relationshipMap.get(ident);
				if (relationship != null) {
					attributes.putAll(relationship);
				}
			}

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Hook for subclasses to add extra attributes from browse metadata.
	 */
	protected void addAdditionalAttributes(Map<String, Object> attributeMap,
			BrowseMetadata bmi) {
	}

	/**
	 * Hook for subclasses to add extra attributes from full metadata.
	 */
	protected void addAdditionalMetaAttributes(Map<String, Object> attributeMap,
			MetadataInterface mi) {
	}
	
	
	/**
	 * Every type id gets the same default field list from the support template.
	 */
	@Override
	public List<IndexDataAttribute> getFieldMetadataForType(long typeId) {
		return supportTemplate.getDefaultFieldMetadata();
	}

}
