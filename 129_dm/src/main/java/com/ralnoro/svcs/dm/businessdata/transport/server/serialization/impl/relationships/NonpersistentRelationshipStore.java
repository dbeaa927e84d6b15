/*
 * Holds resources in memory, keyed first by type and then by "identity.label". Relationships are
 * kept apart from the resources as [type, identity, label] string triples, grouped per source key
 * and dependency type. Reads rebuild Resource objects from the stored fields and resolve each
 * triple against what is stored at that moment, so a link to a missing resource disappears on
 * read. Built objects are cached until the next put or delete. Putting a key that already exists
 * merges the old and new entries instead of replacing the old one.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships;

import com.ralnoro.svcs.dm.relationships.client.model.Attribute;
import com.ralnoro.svcs.dm.relationships.client.model.Attributes;
import com.ralnoro.svcs.dm.relationships.client.model.Dependencies;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NonpersistentRelationshipStore {
    /**
     * Type, then "identity.label", then the stored fields; the Resource itself is not kept.
     */
    private Map<String, Map<String, StoredResource>> resources;
    /**
     * The source key is the type joined directly to "identity.label", e.g. "BDNTERM" +
     * "42.Revenue" gives "BDNTERM42.Revenue". It maps each dependency type to its target triples.
     */
    private Map<String, Map<DependencyType, List<String[]>>> relationships;
    /**
     * Filled only by toResource. Until the next change, lookups for a key return the same
     * instance.
     */
    private Map<String, Resource> resourceCache;

    public NonpersistentRelationshipStore() {
	resources = new HashMap<String, Map<String, StoredResource>>();
	relationships = new HashMap<String, Map<DependencyType, List<String[]>>>();
	resourceCache = new HashMap<String, Resource>();
    }

    public boolean deleteResource(Resource r) {
	String key = createResourceKey(r.getIdentity(), r.getLabel());
	// The cache is dropped whenever resources is updated.
        resourceCache = new HashMap<String, Resource>();
	if (!resources.containsKey(r.getType()) || !resources.get(r.getType()).containsKey(key)) { return false; }
	resources.get(r.getType()).remove(key);
	// Empty type buckets are removed so that getTypes reports only types that still hold
	// resources.
	if (resources.get(r.getType()).size() == 0) {
	    resources.remove(r.getType());
	}
	// Only this resource's outgoing links are removed. Triples in other resources that point here
	// remain, but they resolve to null and are skipped on read.
	if (relationships.containsKey(r.getType() + key)) {
	    relationships.remove(r.getType() + key);
	}
	return true;
    }

    public Resource getResource(String type, String identity, String label) {
	if (resources.containsKey(type)) {
	    String key = createResourceKey(identity, label);
	    // A cache hit happens only if toResource built this key since the last put or delete.
	    // Otherwise a fresh object is built, and building it caches it.
	    if (resourceCache.containsKey(type + key)) {
		return resourceCache.get(type + key);
	    } else {
		StoredResource stored = resources.get(type).get(key);
		return stored == null ? null : stored.toResource();
	    }

	}
	return null;
    }

    public Resource getResource(Resource resource) {
	return getResource(resource.getType(), resource.getIdentity(), resource.getLabel());
    }

    public boolean putResource(Resource resource) {
	if (!resources.containsKey(resource.getType())) {
	    resources.put(resource.getType(), new HashMap<String, StoredResource>());
	}
	String key = createResourceKey(resource.getIdentity(), resource.getLabel());
	// The cache is dropped whenever resources is updated.
	resourceCache = new HashMap<String, Resource>();

	StoredResource createdResource = new StoredResource(resource);
	if (resources.get(resource.getType()).containsKey(key)) {
	    StoredResource prior = resources.get(resource.getType()).get(key);
	    // A re-put merges with the existing entry, while its dependencies below are only ever
	    // added to and never replaced.
	    createdResource = mergeResources(createdResource, prior);
	}
	resources.get(resource.getType()).put(key, createdResource);

	createDependencies(resource);
	return true;
    }

    /**
     * A null dependencyTypes or types list means no filter on that axis. Results gather into ret,
     * and a resource already in ret is neither added nor expanded again, which stops recursion on
     * cyclic links.
     */
    public Resources getRelatedResourcesGeneral(Resource res, boolean recursiveDepends, Resources ret, List<DependencyType> dependencyTypes, List<String> types) {
	String key = createResourceKey(res.getIdentity(), res.getLabel());
	if (!relationships.containsKey(res.getType() + key)) { return ret; }
	Map<DependencyType, List<String[]>> dependencies = relationships.get(res.getType() + key);
	for (Map.Entry<DependencyType, List<String[]>> entry : dependencies.entrySet()) {
	    DependencyType type = entry.getKey();
	    if ((dependencyTypes != null) && (!dependencyTypes.contains(type))) {
		continue;
	    }
	    List<String[]> related = entry.getValue();
	    for (String[] s : related) {
		// A target filtered out by resource type is also not traversed, so the walk does not pass
		// through it.
		if ((types != null) && (!types.contains(s[0]))) {
		    continue;
		}
		Resource relatedResource = getResource(s[0], s[1], s[2]);
		if ((relatedResource != null) && (!ret.getResource().contains(relatedResource))) {
		    ret.getResource().add(relatedResource);
		    if (recursiveDepends) {
			ret = getRelatedResourcesGeneral(relatedResource, recursiveDepends, ret, dependencyTypes, types);
		    }
		}
	    }
	}
	return ret;
    }

    public Resources getResourcesByTypes(List<String> types) {
	Resources ret = new Resources();
	for (String type : types) {
	    if (resources.containsKey(type)) {
		// Each resource is built through toResource, which also caches it. The order within a type
		// follows HashMap iteration and is unspecified.
		for (StoredResource r : resources.get(type).values()) {
		    ret.getResource().add(r.toResource());
		}
	    }
	}
	return ret;
    }

    public List<String> getTypes() {
	List<String> ret = new ArrayList<String>();
	for (String type : resources.keySet()) {
	    ret.add(type);
	}
	return ret;
    }

    private void createDependencies(Resource resource) {
	String sourceKey = String.format("%s%s", resource.getType(), createResourceKey(resource.getIdentity(), resource.getLabel()));
	if (resource.getDependencies() != null) {
	    for (Dependency d : resource.getDependencies().getDependency()) {
		for (Resource r : d.getResources()) {
		    createDependency(sourceKey, d.getType(), r.getType(), r.getIdentity(), r.getLabel());
		}
	    }
	}
    }

    private void createDependency(String sourceKey, DependencyType dependencyType, String resourceType, String identity, String label) {
	if (!relationships.containsKey(sourceKey)) {
	    relationships.put(sourceKey, new HashMap<DependencyType, List<String[]>>());
	}
	if (!relationships.get(sourceKey).containsKey(dependencyType)) {
	    relationships.get(sourceKey).put(dependencyType, new ArrayList<String[]>());
	}
	List<String[]> dependencyList = relationships.get(sourceKey).get(dependencyType);
	boolean exists = false;
	for (String[] s : dependencyList) {
	    // Arrays.equals compares element by element; an == check on a newly built array would
	    // never match.
	    exists |= Arrays.equals(s, new String[] { resourceType, identity, label });
	}
	if (!exists) {
	    dependencyList.add(new String[] { resourceType, identity, label });
	}
    }

    /**
     * Returns null when the source has no recorded links at all. Otherwise it returns one
     * Dependency per recorded type, which can have an empty resource list when none of its targets
     * are stored.
     */
    private Dependencies getDependencies(String resourceType, String identity, String label) {
	String sourceKey = resourceType + createResourceKey(identity, label);
	Dependencies d = new Dependencies();
	if (!relationships.containsKey(sourceKey)) {
	    return null;
	}
	for (DependencyType depType : relationships.get(sourceKey).keySet()) {
	    if (!relationships.get(sourceKey).containsKey(depType)) {

		continue;
	    }
	    Dependency dependency = new Dependency();
	    dependency.setType(depType);
	    for (String[] s : relationships.get(sourceKey).get(depType)) {
		String relatedType = s[0];
		String relatedIdentity = s[1];
		String relatedLabel = s[2];
		Resource related = getResource(relatedType, relatedIdentity, relatedLabel);
		if (related != null) {
		    dependency.getResources().add(related);
		}
	    }
	    d.getDependency().add(dependency);
	}
	return d;
    }

    /**
     * Identity "42" and label "Revenue" give "42.Revenue"; a null part is formatted as "null".
     */
    private String createResourceKey(String identity, String label) {
	return String.format("%s.%s", identity, label);
    }

    /**
     * Takes the new label unless it is null or empty, and the new identity, type and date unless
     * they are null. Attributes are merged by name with new ones first, so new attributes x and
     * old attributes x and y give the new x followed by the old y.
     */
    private StoredResource mergeResources(StoredResource newResource, StoredResource oldResource) {
	String newLabel = (newResource.label == null || newResource.label.equals("")) ? oldResource.label : newResource.label;
	String newIdentity = (newResource.identity == null) ? oldResource.identity : newResource.identity;
	String newType = (newResource.type == null) ? oldResource.type : newResource.type;
	Date newDate = (newResource.createDate == null) ? oldResource.createDate : newResource.createDate;
	// Attributes stay null only when neither side has any, which keeps the later adds from
	// failing.
	Attributes newAttribs = null;
	if ((newResource.attributes != null) || (oldResource.attributes != null)) {
	    newAttribs = new Attributes();
	}
	List<String> seenAttributeNames = new ArrayList<String>();
	if (newResource.attributes != null) {
	    for (Attribute a : newResource.attributes.getAttribute()) {
		newAttribs.getAttribute().add(a);
		seenAttributeNames.add(a.getName());
	    }
	}

	if (oldResource.attributes != null) {
	    for (Attribute a : oldResource.attributes.getAttribute()) {
		if (!seenAttributeNames.contains(a.getName())) {
		    newAttribs.getAttribute().add(a);
		    seenAttributeNames.add(a.getName());
		}
	    }
	}

	return new StoredResource(newLabel, newIdentity, newType, newAttribs, newDate);
    }

    /**
     * Declared as a non-static inner class so that toResource can use the store's cache and
     * getDependencies.
     */
    private class StoredResource {
	public String label;
	public String identity;
	public String type;
	public Attributes attributes;
	public Date createDate;

	public StoredResource(String label, String identity, String type, Attributes attribs, Date date) {
	    this.label = label;
	    this.identity = identity;
	    this.type = type;
	    this.attributes = attribs;
	    this.createDate = date;
	}

	public StoredResource(Resource resource) {
	    this.label = resource.getLabel();
	    this.identity = resource.getIdentity();
	    this.type = resource.getType();
	    this.attributes = resource.getAttributes();
	    this.createDate = resource.getCreateDate();
	}

	public Resource toResource() {
	    Resource resource = new Resource();
	    // The object is cached before its dependencies are resolved. On a cycle A→B→A, resolving B
	    // then finds A in the cache instead of rebuilding A without end.
	    resourceCache.put(type + createResourceKey(identity, label), resource);
	    resource.setIdentity(identity);
	    resource.setLabel(label);
	    resource.setType(type);
	    resource.setAttributes(attributes);
	    resource.setDependencies(getDependencies(type, identity, label));
	    resource.setCreateDate(createDate);
	    return resource;
	}
    }
}
