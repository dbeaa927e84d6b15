package com.ralnoro.svcs.content.search.retrieval.dao.util;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.content.relationship.client.Relationship;
import com.ralnoro.svcs.content.relationship.client.RelationshipDirection;
import com.ralnoro.svcs.content.relationship.client.RelationshipException;
import com.ralnoro.svcs.content.relationship.client.RelationshipFilter;
import com.ralnoro.svcs.content.relationship.client.RelationshipModel;
import com.ralnoro.svcs.content.relationship.client.RelationshipService;
import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.content.relationship.client.ResourceFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IndexDataRelationshipUtil {
	/**
	 * The "perf." prefix lets these timings be switched on through logging configuration apart
	 * from other logging of this class.
	 */
	private static Logger perfLogger = LogManager.getLogger("perf.com.sas.svcs.content.search.spi.IndexDataRelationshipUtil");
	/**
	 * These are object types whose related objects are not collected for lookup.
	 */
	Set<Long> skipRelatedTypes = new HashSet<Long>(3);
	LookupService lookupService;
	RelationshipService relationshipService;
	
	
	public IndexDataRelationshipUtil() {
		// these types of objects should be ignored when retrieving data from
		// related objects
		skipRelatedTypes.add(225L);
		skipRelatedTypes.add(226L);
		skipRelatedTypes.add(227L);

	}

	public void setRelationshipService(RelationshipService relationshipService) {
		this.relationshipService = relationshipService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public List<Map<String, String>> getRelationshipCache(Date date, long objectType, List<ObjectIdentity> otherIdents) {
		return null;
	}

	/**
	 * This method will take a list of object identities and return a map keyed
	 * on resource id of the individual resource and a map of fields.
	 * 
	 * @param idents the objects whose relationships are read
	 * @return the index data per resource id, or null if reading failed
	 */
	public Map<String, Map<String, String>> getRelationshipData(List<ObjectIdentity> idents) {

		long start = System.currentTimeMillis();
		List<Resource> resourceList = new ArrayList<Resource>();
		for (ObjectIdentity nextIdentity : idents) {
			Resource resource = new Resource("", nextIdentity.getObjectType(), nextIdentity.getId());
			resourceList.add(resource);
		}

		RelationshipFilter relationshipFilter = new RelationshipFilter();
		// BOTH returns relationships in either direction, which is what lets the reverse fields
		// such as child and depended be filled.
		relationshipFilter.setDirection(RelationshipDirection.BOTH);
		try {
			long start2 = System.currentTimeMillis();
			List<RelationshipModel> modelList = relationshipService.getRelationships(resourceList, relationshipFilter);
			long end2 = System.currentTimeMillis();
			// The guard skips building the message string when debug logging is off.
			if (perfLogger.isDebugEnabled()) {
				perfLogger.debug("Getting relationships only took " + (end2 - start2) + " milliseconds.");
			}
			long mmstart = System.currentTimeMillis();
			Map<ObjectIdentity, ContentObjectDescriptor> contentMap = null;

			HashSet<ObjectIdentity> lookupSet = new HashSet<ObjectIdentity>();
			
			for (RelationshipModel model : modelList) {
				for (Relationship relationship : model.getRelationships()) {
					// collect the identity of the other side of each
					// relationship, skipping the ignored types
					long otherType = relationship.getResource().getObjectType();
					// Skipped types are never put in the lookup list.
					if (!skipRelatedTypes.contains(otherType)) {
						String otherId = relationship.getResource().getId();
						ObjectIdentity identity = new ObjectIdentity(otherType, otherId);

						// The set removes duplicates, so an object related to several resources is
						// looked up once.
						lookupSet.add(identity);						
					}
				}
			}
			long mmend = System.currentTimeMillis();
			if (perfLogger.isDebugEnabled()) {
				perfLogger.debug("Building lookup list took " + (mmend - mmstart) + " milliseconds.");
			}

			// lookup Set is built, look up the ids
			long lstart = System.currentTimeMillis();
			List<ObjectIdentity> lookupList = new ArrayList<ObjectIdentity>(lookupSet);
			// This step needs the whole set, which is why the models are walked twice: once to
			// collect identities and once to build records.
			contentMap = lookupService.getContentObjectsById(lookupList);
			long llend = System.currentTimeMillis();
			if (perfLogger.isDebugEnabled()) {
				perfLogger.debug("Looking up " + lookupSet.size() + " associated objects took " + (llend - lstart) + " milliseconds.");
			}
			// for each relationship model in the list, build the list of
			// relationships for it
			long nnstart = System.currentTimeMillis();
			Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
			for (RelationshipModel model : modelList) {
				Map<String, String> indexData = getIndexDataForModel(model, contentMap);
				// Records are keyed on resource id alone, so two resources with the same id but
				// different types collapse to one entry, and the later model wins.
				result.put(indexData.get("sasid"), indexData);
			}
			
			long end = System.currentTimeMillis();
			if (perfLogger.isDebugEnabled()) {
				perfLogger.debug("Building result took " + (end - nnstart) + " milliseconds.");
			}
			if (perfLogger.isDebugEnabled())
				perfLogger.debug("Getting relationship data for " + idents.size() + " objects took " + (end - start) + " milliseconds");
			return result;

		}
		catch (RelationshipException ex) {
			ex.printStackTrace();
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
		return null;

	}

	// we want to return a list of record hashmaps
	// these hashes should go as follows
	// the resource has a type and id, we get all of the relationships
	// and we populate the hash based on the other side of the
	// relationship
	public Map<String, Map<String, String>> getRelationshipUpdates(Date date, String objectType) {

		long start = System.currentTimeMillis();
		Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();

		List<RelationshipModel> modelData = getRelationshipData(date, objectType);

		Map<ObjectIdentity, ContentObjectDescriptor> contentMap = null;
		HashSet<ObjectIdentity> lookupSet = new HashSet<ObjectIdentity>();
		for (RelationshipModel model : modelData) {
			for (Relationship relationship : model.getRelationships()) {
				// collect the identity of the other side of each
				// relationship, skipping the ignored types
				long otherType = relationship.getResource().getObjectType();
				if (!skipRelatedTypes.contains(otherType)) {
					String otherId = relationship.getResource().getId();
					ObjectIdentity identity = new ObjectIdentity(otherType, otherId);

					lookupSet.add(identity);
				}
			}
		}

		// lookup Set is built, look up the ids
		long lstart = System.currentTimeMillis();
		List<ObjectIdentity> lookupList = new ArrayList<ObjectIdentity>(lookupSet);
		contentMap = lookupService.getContentObjectsById(lookupList);
		long llend = System.currentTimeMillis();
		if (perfLogger.isDebugEnabled()) {
			perfLogger.debug("Looking up " + lookupSet.size() + " associated objects took " + (llend - lstart) + " milliseconds.");
		}
		// for each relationship model in the list, build the list of
		// relationships for it
		for (RelationshipModel model : modelData) {
			Map<String, String> indexData = getIndexDataForModel(model, contentMap);
			result.put(indexData.get("sasid"), indexData);
		}

		long end = System.currentTimeMillis();
		if (perfLogger.isDebugEnabled()) {
			perfLogger.debug("Getting updated relationships took " + (end - start) + " milliseconds.");
		}

		return result;
	}

	/**
	 * Builds one index record for a model: "sasid" and "objecttype" of the resource, plus one name
	 * field and one id field per relationship type and direction. Relationships whose other side
	 * is missing from contentMap add nothing.
	 */
	Map<String, String> getIndexDataForModel(RelationshipModel model, Map<ObjectIdentity, ContentObjectDescriptor> contentMap) {
		Map<String, String> result = new HashMap<String, String>();
		Resource resource = model.getResource();
		result.put("sasid", resource.getId());
		result.put("objecttype", "" + resource.getObjectType());

		List<Relationship> relationships = model.getRelationships();
		for (Relationship relationship : relationships) {
			// get the type and direction from the relationship
			// depended on
			// depends on
			// parent
			// child
			// included
			// included in
			// associated

			String rtype = relationship.getRelationshipType();
			RelationshipDirection direction = relationship.getDirection();

			String attributeName = getAttributeName(rtype, direction);
			String attributeIdName = getAttributeIdName(rtype, direction);
			String currentValue = result.get(attributeName);
			if (currentValue == null) {
				currentValue = "";
			}

			// get the correct content objectdescriptor and get it's name
			String otherId = relationship.getResource().getId();
			long otherType = relationship.getResource().getObjectType();
			ObjectIdentity identity = new ObjectIdentity(otherType, otherId);
			ContentObjectDescriptor cod = contentMap.get(identity);
			if (cod != null) {
				String otherName = cod.getContentObject().getName();
				// Names and ids are appended together and only when the lookup found the object,
				// so the nth name and the nth id always describe the same related object. For
				// example, related objects "a" (id 1) and "b" (id 2) give "a;b" and "1;2".
				result.put(attributeName, currentValue.length() > 0 ? currentValue + ";" + otherName : otherName);
				// do the same process for the id
				// add the id attribute to the result
				currentValue = result.get(attributeIdName);
				if (currentValue == null) {
					currentValue = "";
				}
				result.put(attributeIdName, currentValue.length() > 0 ? currentValue + ";" + otherId : otherId);
			}
		}
		return result;
	}

	String getAttributeName(String rtype, RelationshipDirection direction) {
		String result = "relationship.associated.name";
		// need to determine the proper "to" index field based on the
		// relationship type and the direction
		if (rtype.equals("D")) {
			if (direction == RelationshipDirection.TO) {
				result = "relationship.depends.name";
			}
			else {
				result = "relationship.depended.name";
			}
		}
		else if (rtype.equals("I")) {
			if (direction == RelationshipDirection.TO) {
				result = "relationship.includes.name";
			}
			else {
				result = "relationship.included.name";
			}
		}
		else if (rtype.equals("P")) {
			if (direction == RelationshipDirection.TO) {
				result = "relationship.parent.name";
			}
			else {
				result = "relationship.child.name";
			}
		}
		else if (rtype.equals("A")) {
			result = "relationship.associated.name";
		}
		else if (rtype.equals("E")) {
			result = "relationship.equivalent.name";
		}
		else if (rtype.equals("S")) {
			result = "relationship.synonymous.name";
		}
		return result;
	}
	/**
	 * Must map each rtype and direction to the same relationship kind as getAttributeName, so that
	 * name and id lists pair up.
	 */
	String getAttributeIdName(String rtype, RelationshipDirection direction) {
		String result = "relationship.associated.id";
		// need to determine the proper "to" index field based on the
		// relationship type and the direction
		if (rtype.equals("D")) {
			if (direction == RelationshipDirection.TO) {
				result = "relationship.depends.id";
			}
			else {
				result = "relationship.depended.id";
			}
		}
		else if (rtype.equals("I")) {
			if (direction == RelationshipDirection.TO) {
				result = "relationship.includes.id";
			}
			else {
				result = "relationship.included.id";
			}
		}
		else if (rtype.equals("P")) {
			if (direction == RelationshipDirection.TO) {
				result = "relationship.parent.id";
			}
			else {
				result = "relationship.child.id";
			}
		}
		else if (rtype.equals("A")) {
			result = "relationship.associated.id";
		}
		else if (rtype.equals("E")) {
			result = "relationship.equivalent.id";
		}
		else if (rtype.equals("S")) {
			result = "relationship.synonymous.id";
		}
		return result;
		
	}
	
	/**
	 * Reads the models for one object type changed since the given date. The checked exception is
	 * rethrown unchecked with the original as its cause.
	 */
	List<RelationshipModel> getRelationshipData(Date date, String objectType) {
		try {
			long start = System.currentTimeMillis();
			ResourceFilter resourceFilter = new ResourceFilter();
			List<String> types = new ArrayList<String>();
			types.add(objectType);
			resourceFilter.setTypes(types);
			resourceFilter.setSinceDate(date);

			RelationshipFilter relationshipFilter = new RelationshipFilter();
			// This timing covers only building the filters, not the service call below.
			long end = System.currentTimeMillis();
			if (perfLogger.isDebugEnabled()) {
				perfLogger.debug("Getting relationship models took " + (end - start) + " milliseconds.");
			}
			return relationshipService.getRelationships(resourceFilter, relationshipFilter);
		}
		catch (RelationshipException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

}
