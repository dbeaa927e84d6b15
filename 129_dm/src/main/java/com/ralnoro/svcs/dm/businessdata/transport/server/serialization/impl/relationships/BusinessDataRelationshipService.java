/*
 * Implements the relationship service in memory on top of a NonpersistentRelationshipStore that
 * each instance owns, with the injected factory used for creating and unmarshalling resources.
 * Updates walk each incoming resource's dependency graph and store every reachable resource.
 * Deletes cascade to children, where a child is a resource whose D-type dependency names the
 * deleted one. Root lookups treat a resource with no D-type dependency as a root. Nothing persists
 * beyond the store's lifetime.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships;

import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectFactory;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Dependency;
import com.ralnoro.svcs.dm.relationships.client.model.DependencyType;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BusinessDataRelationshipService implements IRelationshipObjectService {
    private IRelationshipObjectFactory _factory = null;

    /**
     * Every read and write goes through this store, which lives only as long as this service
     * instance.
     */
    private NonpersistentRelationshipStore resources;

    public BusinessDataRelationshipService(IRelationshipObjectFactory factory) {
        _factory = factory;
        resources = new NonpersistentRelationshipStore();
    }

    @Override
    public IRelationshipObjectFactory getObjectFactory() {
        return _factory;
    }

    @Override
    public Resource createResource(String label, String type, String identity) {
        if (null == type || type.length() == 0) {
            throw new IllegalArgumentException("The type must be specified to create " + "a resource.");
        }
        if (null == identity || identity.length() == 0) {
            throw new IllegalArgumentException("The identity must be specified to create " + "a resource.");
        }

        // Reading the resource back after the put returns the stored view. That view may merge an
        // earlier entry with the same key and has its dependencies rebuilt, so it is not the
        // object the factory built.
        Resource r = _factory.createResource(label, type, identity);
        resources.putResource(r);
        r = resources.getResource(r);
        return r;
    }

    /**
     * Builds a parent-to-children map by asking every stored resource, of every type, for its
     * direct D-type targets, which are taken as its parents. The private overload then deletes
     * along that map.
     */
    public boolean deleteResources(Resources objectsToDelete) {
        //
        // create child lookup
        //
        Map<Resource, List<Resource>> childLookup = new HashMap<>();
        Resources allTermResources = resources.getResourcesByTypes(resources.getTypes());

        for (Resource r : allTermResources.getResource()) {
            // The call is non-recursive, so only immediate parents are recorded. Deeper levels are
            // reached later, when the cascade reaches each child.
            Resources parentResources = getRelatedResourcesByDependencyType(r, DependencyType.D, false);
            if (parentResources != null) {
                for (Resource parent : parentResources.getResource()) {
                    if (!childLookup.containsKey(parent)) {
                        childLookup.put(parent, new ArrayList<Resource>());
                    }
                    childLookup.get(parent).add(r);
                }
            }
        }
        return deleteResources(objectsToDelete, childLookup);
    }

    public Resources getRelatedResources(Resource res, boolean recursiveDepends) {
        Resources ret = new Resources();
        // Passing null for both filters accepts every dependency type and every resource type.
        resources.getRelatedResourcesGeneral(res, recursiveDepends, ret, null, null);
        return ret;
    }

    @Override
    public Resources getRelatedResourcesByDependencyType(Resource res, DependencyType type, boolean recursiveDepends) {
        return getRelatedResourcesByDependencyTypes(res, Arrays.asList(type), recursiveDepends);
    }

    @Override
    public Resources getRelatedResourcesByDependencyTypes(Resource res, List<DependencyType> types, boolean recursiveDepends) {
        return resources.getRelatedResourcesGeneral(res, recursiveDepends, new Resources(), types, null);
    }

    public Resources getRelatedResourcesByTypes(Resource res, List<String> type, boolean recursiveDepends) {
        return resources.getRelatedResourcesGeneral(res, recursiveDepends, new Resources(), null, type);
    }

    public Resource getResource(String type, String identity, String label) {
        return resources.getResource(type, identity, label);
    }

    /**
     * Resources that are not in the store are dropped without notice, so the result can be shorter
     * than the input.
     */
    public Resources getResources(Resources objects) {
        Resources ret = new Resources();
        for (Resource r : objects.getResource()) {
            Resource retrieved = resources.getResource(r);
            if (retrieved != null) {
                ret.getResource().add(retrieved);
            }
        }
        return ret;
    }

    @Override
    public Resources getResourcesByType(String type) {
        return resources.getResourcesByTypes(Arrays.asList(type));
    }

    public Resources getResourcesByTypes(List<String> types) {
        return resources.getResourcesByTypes(types);
    }

    public List<String> getTypes() {
        return resources.getTypes();
    }

    @Override
    public boolean updateResources(Resources objects) {
        if (objects != null) {
            return updateResources(objects.getResource());
        }
        return false;
    }

    /**
     * Deletes one batch, then recurses on the children of that batch. If A is parent of B and B is
     * parent of C, deleting [A] removes A and queues B, and the next call removes B and queues C.
     * Removing each parent from childLookup means its children are queued at most once, which ends
     * cycles. The result is false if the store lacked any resource it was asked to delete.
     */
    private boolean deleteResources(Resources objectsToDelete, Map<Resource, List<Resource>> childLookup) {
        boolean ret = true;
        Resources childrenToDelete = new Resources();
        for (Resource r : objectsToDelete.getResource()) {
            if (childLookup.containsKey(r)) {
                for (Resource dependent : childLookup.remove(r)) {
                    // A child that is already in the current batch is skipped, because this loop
                    // deletes it anyway.
                    if (!objectsToDelete.getResource().contains(dependent)) {
                        childrenToDelete.getResource().add(dependent);
                    }
                }
            }
            ret &= resources.deleteResource(r);
        }
        if (childrenToDelete.getResource().size() > 0) {
            deleteResources(childrenToDelete, childLookup);
        }
        return ret;
    }

    /**
     * Walks dependency targets level by level, adding each resource not yet visited, and appends
     * each deeper level to the given list, which the method also returns. The starting resources
     * are not marked visited, so one reached again through a dependency is listed a second time.
     * The store merges repeat puts of the same key.
     */
    private List<Resource> findUpdateResources(List<Resource> resources, Set<Resource> visited) {
        List<Resource> next = new ArrayList<>();
        for (Resource resource : resources) {
            if (resource.getDependencies() != null) {
                for (Dependency d : resource.getDependencies().getDependency()) {
                    for (Resource r : d.getResources()) {
                        if (!visited.contains(r)) {
                            visited.add(r);
                            next.add(r);
                        }
                    }
                }
            }
        }
        if (!next.isEmpty()) {
            resources.addAll(findUpdateResources(next, visited));
        }
        return resources;
    }

    /**
     * The list passed in is the caller's own list from Resources, so it grows by the descendants
     * found.
     */
    private boolean updateResources(List<Resource> resource) {
        // At this point, we need to retrieve all recursive related dependent nodes.
        List<Resource> resourcesAndRecursiveDescendants = findUpdateResources(resource, new HashSet<Resource>());
        for (Resource r : resourcesAndRecursiveDescendants) {
            // Each put also records that resource's outgoing dependencies as stored triples.
            resources.putResource(r);
        }
        return true;
    }

    @Override
    public Resources getRootResourcesByTypes(List<String> resourceTypes) {
        Resources retResources = new Resources();
        Resources allTerms = resources.getResourcesByTypes(resourceTypes);

        for (Resource term : allTerms.getResource()) {
            boolean hasParent = false;
            if (term.getDependencies() != null) {
                for (Dependency d : term.getDependencies().getDependency()) {
                    hasParent |= d.getType() == DependencyType.D;
                }
            }
            if (!hasParent) {
                retResources.getResource().add(term);
            }
        }
        return retResources;
    }

}
