/*
 * Builds relationship graphs for lineage views. It asks the relationship service for the
 * relationships around each subject resource and converts the results into relationship items
 * keyed by type and id. getRelationshipItemsWithExclusions drives the traversal:
 * processRelationships fills a result map plus three work maps of parent, child and equivalent
 * items. Each unvisited entry in those maps is then expanded by a recursive call with depth 1, and
 * the results are merged into the same result map. Keys already checked are passed down as
 * exclusions, so an item expanded at one level is not expanded again below it. search separately
 * lists resources of chosen object types whose labels contain a search string.
 */
package com.ralnoro.dm.services.lineage.server.dao;

import com.ralnoro.dm.services.lineage.server.model.RelationshipItem;
import com.ralnoro.dm.services.lineage.server.util.User;
import com.ralnoro.dm.services.lineage.spi.model.IRelationship;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipItem;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class RelationshipsDAO {

	/**
	 * Attribute key read from each relationship's attributes to set the label of the relationship
	 * built in processRelationships.
	 */
	private final static String REL_ATTRIBUTES_CONST_LABEL = "Label";

	@Autowired
	private RelationshipService _relationshipService;

	@Autowired
	private ObjectTypeService _objectTypeService;

	protected Logger  _logger = LoggerFactory.getLogger(getClass());

	/**
	 * Starts with no exclusions and keeps relationship directions as the service reports them.
	 */
	public List<IRelationshipItem> getRelationshipItems(IRelationshipItem[] subjects, int[] directions, int depth) {
	
		List<IRelationshipItem> items = getRelationshipItemsWithExclusions(subjects, directions, depth, null, false);
		return items;
	}
	
	/**
	 * Same traversal, but relationships with type code "D" have TO and FROM swapped before they
	 * are recorded and classified.
	 */
	public List<IRelationshipItem> getRelationshipItemsWithReversedDependency(IRelationshipItem[] subjects, int[] directions, int depth) {
		
		List<IRelationshipItem> items = getRelationshipItemsWithExclusions(subjects, directions, depth, null, true);
		return items;
	}

	/**
	 * Results come back in first-seen order because retVal is a LinkedHashMap keyed by
	 * getIdentifier; the same map merges duplicates reached along different paths. excludedItems
	 * holds keys already visited by the calling level and is only read here.
	 */
	private List<IRelationshipItem> getRelationshipItemsWithExclusions(IRelationshipItem[] subjects, int[] directions, int depth, Map<String, IRelationshipItem> excludedItems, boolean reverseDependency) {

		// A depth of zero or less is treated as 1, so at least the direct relationships are
		// fetched.
		if (depth <= 0) {
			depth = 1;
		}

		List<IRelationshipItem> items = new ArrayList<IRelationshipItem>();
		Map<String, IRelationshipItem> retVal = new LinkedHashMap<String, IRelationshipItem>();
		// Work maps for the follow-up expansion. Each entry keeps the direction of the request
		// that found the item.
		Map<String, RelationshipItemWithDirection> parentItems = new LinkedHashMap<String, RelationshipItemWithDirection>();
		Map<String, RelationshipItemWithDirection> childItems = new LinkedHashMap<String, RelationshipItemWithDirection>();
		Map<String, RelationshipItemWithDirection> equivalentItems = new LinkedHashMap<String, RelationshipItemWithDirection>();
		// Keys of items processed at this level. After excludedItems is merged in below, it also
		// covers every key seen by calling levels.
		Map<String, IRelationshipItem> checkedItems = new HashMap<String, IRelationshipItem>();

		for (int i = 0; i < subjects.length; i++) {
			IRelationshipItem subject = subjects[i];
			// directions is matched to subjects by index, and subjects past its end reuse
			// directions[0]. For example, subjects [a, b, c] with directions [2] query all three
			// with direction 2. An empty directions array with a non-empty subjects array throws
			// ArrayIndexOutOfBoundsException here.
			int direction = directions[0];
			if (directions.length > i ) {
				direction = directions[i];
			}

			// Direction 0 skips the subject entirely; 1, 2 and 3 map to FROM, TO and BOTH in
			// toDirection.
			if (direction != 0) {
				Resource resource = convertToResource(subject);
				// A subject whose resource cannot be found or fetched is skipped;
				// convertToResource has already logged why.
				if (resource != null) {
					try {
						List<RelationshipModel> relationshipModels = this._relationshipService.getRelationships(resource,
								null, toDirection(direction), null, depth);
						// A failure for one subject is logged, and the loop goes on with the
						// remaining subjects.
						processRelationships(relationshipModels, direction, reverseDependency, retVal, parentItems, childItems, equivalentItems, checkedItems);
					}
					catch (RelationshipException e) {
						_logger.debug("Failed to get relationships for an Item type:" + resource.getObjectType() + " id:"+ resource.getId(), e);
					}

				}
			}
		}


		if (excludedItems == null) {
			excludedItems = new HashMap<String, IRelationshipItem>();
		}
		// Merging the caller's visited keys makes the checks below skip anything an outer level
		// already handled.
		checkedItems.putAll(excludedItems);

		// Children are expanded first, then parents, then equivalents. New keys are appended to
		// retVal, so this order shapes the order of the returned list.
		if (childItems.size() > 0) {
			List<RelationshipItemWithDirection> childList = new ArrayList<RelationshipItemWithDirection>();
			for (Entry<String, RelationshipItemWithDirection> entry : childItems.entrySet()) {
				String key = entry.getKey();
				// Only items not yet processed here or by a caller are expanded.
				if (!checkedItems.containsKey(key) && !excludedItems.containsKey(key)) {
					childList.add(entry.getValue());
				}
			}

			if (childList.size() > 0) {
				// The same one-element arrays are reused for every recursive call. This works
				// because the callee reads subjects and directions only in its first loop.
				int[] dirArr = new int[1];
				IRelationshipItem[] itemArr = new IRelationshipItem[1];

				for (RelationshipItemWithDirection itemWithDir : childList) {
					dirArr[0] = itemWithDir.getDirection();
					itemArr[0] = itemWithDir.getItem();

					// Each item is expanded one level in the direction recorded for it, with this
					// level's checked keys as its exclusions.
					List<IRelationshipItem> retList = this.getRelationshipItemsWithExclusions(itemArr, dirArr, 1, checkedItems, reverseDependency);
					for (IRelationshipItem item : retList) {
						String key = this.getIdentifier(item);
						// An item already in the result is merged into the existing object, not
						// replaced, so relationships created earlier keep pointing at the object
						// that is returned.
						if (retVal.containsKey(key)) {
							IRelationshipItem existingItem = retVal.get(key);
							// Related entries are copied only when the existing item is not yet
							// marked related, so an item already related keeps its own list.
							if (item.getIsRelated() && !existingItem.getIsRelated()) {
								IRelationship[] rels = item.getRelated();
								for (IRelationship rel : rels) {
									existingItem.addRelated(rel);
								}

								existingItem.setIsRelated(true);
							}
							// A parent id found by the deeper call overwrites the existing one.
							if (item.getParentId() != null) {
								existingItem.setParentId(item.getParentId());
							}

							// Direction flags are combined bitwise: an item populated with 1 and
							// then 2 ends with 3.
							int populatedDirections = existingItem.getPopulatedDirections();
							populatedDirections |= item.getPopulatedDirections();
							existingItem.setPopulatedDirections(populatedDirections);
						}
						else {
							retVal.put(key, item);
						}
					}
				}
			}
		}

		// Parents are expanded and merged the same way as children.
		if (parentItems.size() > 0) {
			List<RelationshipItemWithDirection> parentList = new ArrayList<RelationshipItemWithDirection>();
			for (Entry<String, RelationshipItemWithDirection> entry : parentItems.entrySet()) {
				String key = entry.getKey();
				if (!checkedItems.containsKey(key) && !excludedItems.containsKey(key)) {
					parentList.add(entry.getValue());
				}
			}

			if (parentList.size() > 0) {
				int[] dirArr = new int[1];
				IRelationshipItem[] itemArr = new IRelationshipItem[1];

				for (RelationshipItemWithDirection itemWithDir : parentList) {
					dirArr[0] = itemWithDir.getDirection();
					itemArr[0] = itemWithDir.getItem();

					List<IRelationshipItem> retList = this.getRelationshipItemsWithExclusions(itemArr, dirArr, 1, checkedItems, reverseDependency);
					for (IRelationshipItem item : retList) {
						String key = this.getIdentifier(item);
						if (retVal.containsKey(key)) {
							IRelationshipItem existingItem = retVal.get(key);
							if (item.getIsRelated() && !existingItem.getIsRelated()) {
								IRelationship[] rels = item.getRelated();
								for (IRelationship rel : rels) {
									existingItem.addRelated(rel);
								}

								existingItem.setIsRelated(true);
							}
							if (item.getParentId() != null) {
								existingItem.setParentId(item.getParentId());
							}

							int populatedDirections = existingItem.getPopulatedDirections();
							populatedDirections |= item.getPopulatedDirections();
							existingItem.setPopulatedDirections(populatedDirections);
						}
						else {
							retVal.put(key, item);
						}
					}
				}
			}
		}

		// Equivalent items are merged like children and parents, except that the parent id is not
		// copied over.
		if (equivalentItems.size() > 0) {
			List<RelationshipItemWithDirection> equivalentList = new ArrayList<RelationshipItemWithDirection>();
			for (Entry<String, RelationshipItemWithDirection> entry : equivalentItems.entrySet()) {
				String key = entry.getKey();
				if (!checkedItems.containsKey(key) && !excludedItems.containsKey(key)) {
					equivalentList.add(entry.getValue());
				}
			}

			if (equivalentList.size() > 0) {
				int[] dirArr = new int[1];
				IRelationshipItem[] itemArr = new IRelationshipItem[1];

				for (RelationshipItemWithDirection itemWithDir : equivalentList) {
					dirArr[0] = itemWithDir.getDirection();
					itemArr[0] = itemWithDir.getItem();

					List<IRelationshipItem> retList = this.getRelationshipItemsWithExclusions(itemArr, dirArr, 1, checkedItems, reverseDependency);
					for (IRelationshipItem item : retList) {
						String key = this.getIdentifier(item);
						if (retVal.containsKey(key)) {
							IRelationshipItem existingItem = retVal.get(key);
							if (item.getIsRelated() && !existingItem.getIsRelated()) {
								IRelationship[] rels = item.getRelated();
								for (IRelationship rel : rels) {
									existingItem.addRelated(rel);
								}

								existingItem.setIsRelated(true);
							}

							int populatedDirections = existingItem.getPopulatedDirections();
							populatedDirections |= item.getPopulatedDirections();
							existingItem.setPopulatedDirections(populatedDirections);
						}
						else {
							retVal.put(key, item);
						}
					}
				}
			}
		}

		items.addAll(retVal.values());

		return items;
	}
    
	/**
	 * Records one service response. Each request resource and related resource is added to retVal
	 * once, and each relationship is attached to its request item. Items linked by type code "I"
	 * or "E" are queued in the work maps for further expansion. Only request resources are marked
	 * as checked, so related resources remain candidates for expansion.
	 */
	private void processRelationships(List<RelationshipModel> relationshipModels, int direction, boolean needReversal, Map<String, IRelationshipItem> retVal, Map<String, RelationshipItemWithDirection> parentItems, Map<String, RelationshipItemWithDirection> childItems, Map<String, RelationshipItemWithDirection> equivalentItems, Map<String, IRelationshipItem> checkedItems ) {
		for(RelationshipModel relationshipModel: relationshipModels) {
			Resource requestRsr = relationshipModel.getResource();
			IRelationshipItem requestItem = convertToRelationshipItem(requestRsr);
			String reqKey = getIdentifier(requestItem);

			// Reusing the stored item lets relationships from several responses build up on one
			// object.
			if (retVal.containsKey(reqKey)) {
				requestItem = retVal.get(reqKey);
			}
			else {
				retVal.put(reqKey, requestItem);
			}

			// Marking the request as checked stops the caller from expanding it again.
			checkedItems.put(reqKey, requestItem);

			List<Relationship> nodes = relationshipModel.getRelationships();
			if (nodes != null) {
				for ( Relationship node : nodes ) {
					String relType = node.getRelationshipType();
					RelationshipDirection nodeDirection = node.getDirection();
					
					// With reversal on, a "D" relationship with direction TO becomes FROM, and any
					// other direction becomes TO.
					if(needReversal && relType.equals("D")){
						if (nodeDirection == RelationshipDirection.TO) {
							nodeDirection = RelationshipDirection.FROM;
						}
						else {
							nodeDirection = RelationshipDirection.TO;
						}
					}
					
					Resource resourceNode = node.getResource();
					IRelationshipItem relationshipItem = convertToRelationshipItem(resourceNode);
					String relKey = getIdentifier(relationshipItem);

					if (retVal.containsKey(relKey)) {
						relationshipItem = retVal.get(relKey);
					}
					else {
						retVal.put(relKey, relationshipItem);
					}


					// When the attributes are null, the relationship gets no label.
					String relLabel = (node.getAttributes() == null) ? null : node.getAttributes().get(REL_ATTRIBUTES_CONST_LABEL);
					// Each relationship gets a fresh random UUID as its id. Its direction is
					// converted to the lineage direction type by matching the enum constant name.
					requestItem.addRelated(new com.ralnoro.dm.services.lineage.server.model.Relationship(UUID.randomUUID().toString(),
							relLabel, relationshipItem, relType,
							com.ralnoro.dm.services.lineage.util.RelationshipDirection.fromName(nodeDirection.name()).getId()));
					
					
					// For type code "I" the pair is recorded as parent and child. With TO, the
					// request item is the parent: the related item takes the request's id as its
					// parent id.
					if (relType.equals("I")) {
						if (nodeDirection == RelationshipDirection.TO) {
							relationshipItem.setParentId(requestItem.getId());

							if (!parentItems.containsKey(reqKey)) {
								// The first direction recorded for a key wins; later sightings do
								// not change it.
								parentItems.put(reqKey, new RelationshipItemWithDirection(direction, requestItem));
							}
							if (!childItems.containsKey(relKey)) {
								childItems.put(relKey, new RelationshipItemWithDirection(direction, relationshipItem));
							}
						}
						else 
						// FROM: relationshipItem is the parent of requestItem
						if (nodeDirection == RelationshipDirection.FROM) {
							requestItem.setParentId(relationshipItem.getId());

							if (!parentItems.containsKey(relKey)) {
								parentItems.put(relKey, new RelationshipItemWithDirection(direction, relationshipItem));
							}
							if (!childItems.containsKey(reqKey)) {
								childItems.put(reqKey, new RelationshipItemWithDirection(direction, requestItem));
							}
						}
					}
					else if (relType.equals("E")) {
						// Unlike the parent and child maps, a repeated equivalent key is
						// overwritten, so the last direction recorded wins.
						equivalentItems.put(relKey, new RelationshipItemWithDirection(direction, relationshipItem));
					}

					// Any relationship, whatever its type code, marks the request item as related.
					requestItem.setIsRelated(true);
				}
			}

			// The requested direction is OR-ed into the item even when no relationships came back.
			int populatedDirections = requestItem.getPopulatedDirections();
			populatedDirections |= direction;
			requestItem.setPopulatedDirections(populatedDirections);
		}
	}

	private String getIdentifier(IRelationshipItem anItem)
	{
		// Keys combine object type and id, so type 12 with id "a1" gives "12_a1", and equal ids of
		// different types stay distinct.
		String key = anItem.getType() + "_" + anItem.getId();
		return key;
	}

	private IRelationshipItem convertToRelationshipItem( Resource resourceNode ){

		long type = resourceNode.getObjectType();
		// New items start with the flag set to false; the resource's attributes are then copied
		// onto them.
		IRelationshipItem relationshipItem =  new RelationshipItem(resourceNode.getId(), resourceNode.getLabel(), type, false);
		try {
			Map<String, String> attributes = resourceNode.getAttributes();
			for ( Entry<String, String> attributeEntry : attributes.entrySet() ){
				relationshipItem.addAttribute(attributeEntry.getKey(), attributeEntry.getValue());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return relationshipItem;
	}

	/**
	 * Returns null when the service finds no resource or throws; both cases are logged at debug
	 * level.
	 */
	private Resource convertToResource( IRelationshipItem subject ){
		Resource resource = null;
		long type = subject.getType();
		String objectId = subject.getId();
		try {
			resource = this._relationshipService.getResource(type, objectId);
			if ( resource==null )
				_logger.debug("Failed to find resource: "+objectId);
		}catch (RelationshipException e) {
			_logger.debug("Failed to get resource ", e);
		}
		return resource;
	}

	/**
	 * Returns an empty array when searchStr is null. An empty itemTypes searches every object
	 * type; otherwise itemTypes is a comma-separated list of type names, each resolved to its
	 * numeric id. Matching is a case-insensitive substring test on the label, so "cust" matches
	 * "Customer", and resources without a label never match.
	 */
	public IRelationshipItem[] search(User user, String searchStr, String itemTypes){

		List<IRelationshipItem> matches = new ArrayList<IRelationshipItem>();

		if ( searchStr!=null ) {
			long[] objTypes;
			boolean useAllTypes = false;
			if (itemTypes.length() == 0)
				useAllTypes = true;

			if (useAllTypes) {
				List<ObjectType> types = _objectTypeService.getAllTypes();
				int len = types.size();
				objTypes = new long[len];
				for (int i = 0; i < len; i++) {
					objTypes[i] = types.get(i).getId();
				}
			}
			else {
				String[] types = itemTypes.split(",");

				int len = types.length;
				objTypes = new long[len];

				for (int i = 0; i < len; i++) {
					// Names are looked up as split, without trimming, so "A, B" looks up "A" and "
					// B".
					objTypes[i] = _objectTypeService.getTypeByName(types[i]).getId();
				}
			}

			try {
				// If loading resources fails, the error is logged and an empty array is returned.
				List<Resource> resources = this._relationshipService.getResourcesByType(objTypes);

				for(Resource resource: resources){
					//transform resource into Item and add to matches
					if ( resource.getLabel()!=null && resource.getLabel().toUpperCase().contains(searchStr.toUpperCase())){
						matches.add(convertToRelationshipItem(resource));
					}
				}
			}
			catch (RelationshipException e) {
				_logger.debug("Error loading resources from RelationshipService", e);
			}
		}

		return matches.toArray(new IRelationshipItem[matches.size()]);
	}

	/**
	 * Maps 1 to FROM, 2 to TO and 3 to BOTH. Any other value also gives BOTH, though the only
	 * caller skips 0 before reaching here.
	 */
	private RelationshipDirection toDirection(int directionConst) {
		if (directionConst == 3) {
			return RelationshipDirection.BOTH;
		}
		else if(directionConst == 1) {
			return RelationshipDirection.FROM;
		}
		else if(directionConst == 2) {
			return RelationshipDirection.TO;
		}
		else {
			return RelationshipDirection.BOTH;
		}
	}

	/**
	 * Pairs a queued item with the direction of the request that found it, so the item's follow-up
	 * expansion uses the same direction.
	 */
	private class RelationshipItemWithDirection {

		private int _direction;
		private IRelationshipItem _item;


		public RelationshipItemWithDirection()
		{
			_direction = 0;
			_item = null;
		}

		public RelationshipItemWithDirection(int direction, IRelationshipItem item)
		{
			_direction = direction;
			_item = item;
		}

		public int getDirection() {
			return _direction;
		}

		public void setDirection(int direction) {
			this._direction = direction;
		}

		public IRelationshipItem getItem() {
			return _item;
		}

		public void setItem(IRelationshipItem item) {
			this._item = item;
		}
	}

}
