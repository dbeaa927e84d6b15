/*
 * Stand-in for the query metadata library's tree of the physical resources of maps: each resource
 * with its parent (a column's table, a table's library), the objects that own it (the maps'
 * transport nodes) and its replacement (another object of the metadata server, a name, a path).
 */
package com.ralnoro.iquery.metadata.resourceutil.physical;

import com.ralnoro.iquery.metadata.IntelligentQueryMetadataServiceInterface;
import com.ralnoro.iquery.metadata.physical.PhysicalResource;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.session.SessionContextInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PhysicalResourceTree
{
    private final Map<PhysicalResource, PhysicalResource> parents = new LinkedHashMap<PhysicalResource, PhysicalResource>();
    private final Map<PhysicalResource, List<Object>> owners = new HashMap<PhysicalResource, List<Object>>();
    private final Map<PhysicalResource, CMetadata> replacementObjects = new HashMap<PhysicalResource, CMetadata>();
    private final Map<PhysicalResource, String> replacementNames = new HashMap<PhysicalResource, String>();
    private final Map<PhysicalResource, String> replacementPaths = new HashMap<PhysicalResource, String>();
    private Object owningObject;

    public PhysicalResourceTree(SessionContextInterface session, IntelligentQueryMetadataServiceInterface service, Logger log)
    {
    }

    public PhysicalResourceTree()
    {
    }

    /** Adds the resource with its parent (or null). */
    public void addResource(PhysicalResource resource, PhysicalResource parent)
    {
        if (!parents.containsKey(resource) || parent != null)
        {
            parents.put(resource, parent);
        }
        owners.computeIfAbsent(resource, r -> new ArrayList<Object>());
        if (owningObject != null && !owners.get(resource).contains(owningObject))
        {
            owners.get(resource).add(owningObject);
        }
    }

    /** Makes the object the owner of the tree's resources (and of those added later). */
    public void setOwningObject(Object owner)
    {
        owningObject = owner;
        for (List<Object> list : owners.values())
        {
            if (!list.contains(owner))
            {
                list.add(owner);
            }
        }
    }

    /** Adds the other tree's resources, with their parents and owners. */
    public void addPhysicalResources(PhysicalResourceTree other)
    {
        for (Map.Entry<PhysicalResource, PhysicalResource> e : other.parents.entrySet())
        {
            addResource(e.getKey(), e.getValue());
            for (Object owner : other.owners.get(e.getKey()))
            {
                if (!owners.get(e.getKey()).contains(owner))
                {
                    owners.get(e.getKey()).add(owner);
                }
            }
        }
    }

    public List<PhysicalResource> getResources()
    {
        return new ArrayList<PhysicalResource>(parents.keySet());
    }

    public List<?> getResourceOwningObjects(PhysicalResource resource)
    {
        List<Object> list = owners.get(resource);
        return list == null ? new ArrayList<Object>() : list;
    }

    public PhysicalResource getParentResource(PhysicalResource resource)
    {
        return parents.get(resource);
    }

    public void setReplacementOMAObject(PhysicalResource resource, CMetadata object)
    {
        replacementObjects.put(resource, object);
    }

    public CMetadata getReplacementOMAObject(PhysicalResource resource)
    {
        return replacementObjects.get(resource);
    }

    public void setReplacementName(PhysicalResource resource, String name)
    {
        replacementNames.put(resource, name);
    }

    public void setReplacementPath(PhysicalResource resource, String path)
    {
        replacementPaths.put(resource, path);
    }
}
