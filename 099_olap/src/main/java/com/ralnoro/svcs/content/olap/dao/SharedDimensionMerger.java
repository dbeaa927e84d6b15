/*
 * Merges nested nodes when a shared dimension is imported over an existing one, with deletion of
 * target objects turned on. getTargetChildReferences fetches the target dimension and returns its
 * hierarchies and levels as content components. Along the way it records the repository ids of
 * each hierarchy's calculated members and of the first target of each level's source
 * transformations. deletingTargetNestedNode copies those records into the operation cache, keyed
 * by the parent node's id. The lookup finds only what getTargetChildReferences recorded, so that
 * method must run first. setMetadataTemplate must also be called before it, or the fetch fails on
 * a null template.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.NestedImportNode;
import com.ralnoro.svcs.content.lifecycle.client.OperationNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNestedNodeMerger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedDimensionMerger extends AbstractNestedNodeMerger {

	
	/**
	 * Each operation-cache entry maps a parent node id to the repository ids recorded for its
	 * deleted children.
	 */
	public static final String PROPERTY_CALCULATED_MEMBERS_CACHE = "SharedDimension.CalculatedMembersCache";
	
	/**
	 * Same layout as the calculated-members cache, but holding repository ids of transformation
	 * targets recorded for deleted levels.
	 */
	public static final String PROPERTY_NUNIQUES_CACHE = "SharedDimension.nUniquesCache";
	
	private MetadataTemplate metadataTemplate;
	
	/**
	 * Keyed by hierarchy component id (reposId/nativeType); values are repository ids of that
	 * hierarchy's calculated members.
	 */
	private Map<String, List<String>> calculatedMembersCache = new HashMap<String, List<String>>();
	
	/**
	 * Keyed by level component id; values are repository ids of transformation targets.
	 */
	private Map<String, List<String>> nuniquesCache = new HashMap<String, List<String>>();
	
	public SharedDimensionMerger(ImportOperation operation) {
		super(operation);
		
		setDeletingTargetObjects(true);
	}

	public void setMetadataTemplate(MetadataTemplate metadataTemplate) {
		this.metadataTemplate = metadataTemplate;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ContentComponent> getTargetChildReferences(ObjectIdentity identity) {
		List<ContentComponent> nestedList = new ArrayList<ContentComponent>();
		// The merge template adds hierarchies and levels to the dimension, calculated members to
		// hierarchies, source transformations to levels, and targets to transformations.
		BrowseMetadataInterface browse = metadataTemplate.fetchBrowseMetadataById(identity.getId(), SHAREDDIMENSION_MERGE_TEMPLATE);
		if ( browse != null ) {
			List<BrowseMetadataInterface> hierarchiesList = (List<BrowseMetadataInterface>)browse.get("Hierarchies");
			if ( hierarchiesList != null ) {
				for (BrowseMetadataInterface nextHierarchy : hierarchiesList) {
					ContentComponent newHierarchy = makeContentFromBrowse(nextHierarchy, 134L, "Hierarchy");
					nestedList.add(newHierarchy);
					List<BrowseMetadataInterface> membersList = (List<BrowseMetadataInterface>)nextHierarchy.get("CalculatedMembers");
					if ( membersList != null && !membersList.isEmpty() ) {
						// A repeat call for the same hierarchy adds to the existing list, so ids
						// can appear more than once.
						List<String> members = calculatedMembersCache.get(newHierarchy.getId());
						if ( members == null ) {
							members = new ArrayList<String>();
							calculatedMembersCache.put(newHierarchy.getId(), members);
						}
						for (BrowseMetadataInterface browseMember : membersList) {
							members.add(browseMember.getReposId());
						}
					}
				}
					
			}
			List<BrowseMetadataInterface> levelsList = (List<BrowseMetadataInterface>)browse.get("Levels");
			if ( levelsList != null ) {
				for (BrowseMetadataInterface nextLevel : levelsList) {
					ContentComponent newLevel = makeContentFromBrowse(nextLevel, 139L, "Level");
					nestedList.add(newLevel);
					List<BrowseMetadataInterface> sourceTransformations = (List<BrowseMetadataInterface>)nextLevel.get("SourceTransformations");
					if ( sourceTransformations != null && !sourceTransformations.isEmpty() ) {
						// Built the same way as the calculated-members list, keyed by level id.
						List<String> nuniques = nuniquesCache.get(newLevel.getId());
						if ( nuniques == null ) {
							nuniques = new ArrayList<String>();
							nuniquesCache.put(newLevel.getId(), nuniques);
						}
						for (BrowseMetadataInterface browseSourceTransformation : sourceTransformations) {
							List<BrowseMetadataInterface> targets = (List<BrowseMetadataInterface>)browseSourceTransformation.get("TransformationTargets");
							if ( targets != null && !targets.isEmpty() ) {
								// Only the first target of each transformation is recorded; other
								// targets are ignored.
								BrowseMetadataInterface target = targets.get(0);
								nuniques.add(target.getReposId());
							}
						}
					}
				}
				
			}
		}
		return nestedList;
	}

	private ContentComponent makeContentFromBrowse(BrowseMetadataInterface browseContent, long type, String typeName) {
		ContentComponent comp = new ContentComponent();
		// Repository id "R1" with native type "Level" gives "R1/Level". The caches use this id as
		// their key, so deletingTargetNestedNode finds an entry only for a node with the same id.
		comp.setId(browseContent.getReposId() + "/" + browseContent.getNativeType());
		comp.setName( browseContent.getName());
		comp.setObjectType(type);
		comp.setObjectTypeName(typeName);
		
		return comp;
	}

	
	/**
	 * The object type decides which cache is read; for any other type, or an id with no entry,
	 * nothing is cached.
	 */
	protected void deletingTargetNestedNode(NestedImportNode deleteTargetNode) {
		// 134 is the hierarchy type, 139 the level type
		if ( 134L == deleteTargetNode.getObjectType() ) {
			List<String> calculatedMembers = calculatedMembersCache.get(deleteTargetNode.getId());
			if ( calculatedMembers != null ) {
				cacheObjectsToDelete(deleteTargetNode, calculatedMembers, PROPERTY_CALCULATED_MEMBERS_CACHE);
			}
		} else if ( 139L ==  deleteTargetNode.getObjectType() ) {
			List<String> nuniques = nuniquesCache.get(deleteTargetNode.getId());
			if ( nuniques != null ) {
				cacheObjectsToDelete(deleteTargetNode, nuniques, PROPERTY_NUNIQUES_CACHE);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void cacheObjectsToDelete(
			NestedImportNode deleteTargetNode, List<String> values, String propKey) {
		// The cache is kept on the operation, so the records outlive this merger and are shared by
		// every deletion in the operation.
		Map<String, List<String>> cache = (Map<String, List<String>>)operation.getObjectFromCache(propKey);
		if ( cache == null ) {
			cache = new HashMap<String, List<String>>();
			operation.addObjectToCache(propKey, cache);
		}
		OperationNode parentNode = deleteTargetNode.getParent();
		// Nodes without a parent are not recorded. Deleted children of the same parent add to
		// the same list.
		if ( parentNode != null ) {
			List<String> existing = cache.get(parentNode.getId());
			if ( existing == null ) {
				existing = new ArrayList<String>();
				cache.put(parentNode.getId(), existing);
			}
			// addAll adds duplicates as well, so two deleted children with overlapping records
			// repeat those ids in the parent's list.
			existing.addAll(values);
		}
	}

	
	/**
	 * Each element names the sub-associations fetched for that object type.
	 * getTargetChildReferences reads exactly these keys, so removing one leaves the matching get
	 * returning nothing.
	 */
	public static final String SHAREDDIMENSION_MERGE_TEMPLATE = 
		"<Templates>" + 
			"<SharedDimension>" + 
				"<Hierarchies/>" +
				"<Levels/>" +
			"</SharedDimension>" +
			"<Hierarchy>" + 
				"<CalculatedMembers/>" +
			"</Hierarchy>" +
			"<Level>" + 
				"<SourceTransformations/>" +
			"</Level>" +
			"<Transformation>" + 
				"<TransformationTargets/>" +
			"</Transformation>" +
		"</Templates>";
}
