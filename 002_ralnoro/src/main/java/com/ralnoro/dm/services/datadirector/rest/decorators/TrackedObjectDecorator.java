/*
 * Sets created-by and modified-by display names on tracked objects, whether they are passed
 * directly or wrapped as the domain object of a hierarchy Node. getTrackedObject unwraps either
 * form and returns null for anything else, and every path goes through it. Collection decoration
 * gathers both user ids from every tracked element into one set, resolves them with a single
 * IdentityHelper call, and applies the shared map to each element.
 */
package com.ralnoro.dm.services.datadirector.rest.decorators;

import com.ralnoro.dm.datadirector.spi.model.ui.hierarchy.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ITrackedObject;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Adds UI specific information to {@link ITrackedObject ITrackedObjects}.
 */
public class TrackedObjectDecorator implements Decorator<Object> {

    @Autowired
    private IdentityHelper identityHelper;
    
    /** {@inheritDoc} */
    @Override
    public Collection<Object> decorateCollection(Collection<Object> objs) {
        Map<String, String> userIdMap = getUserIdMap(objs);
        
        if(!objs.isEmpty()) {
            for(Object obj : objs) {
                ITrackedObject trackedObj = getTrackedObject(obj);
                // mixed collections may hold objects that are not tracked
                if(trackedObj != null) {
                    decorateSingle(trackedObj, userIdMap);
                }
            }
        }
        
        return objs;
    }

    /** {@inheritDoc} */
    @Override
    public Object decorate(Object obj) {
        // Expects obj to have passed canDecorate, so that getTrackedObject returns a non-null
        // tracked object for decorateSingle.
        Map<String, String> userIdMap = getUserIdMap(Collections.singleton(obj));
        
        decorateSingle(getTrackedObject(obj), userIdMap);
        
        return obj;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canDecorateCollection(Collection<?> objs) {
        for(Object obj : objs) {
            // One tracked element, direct or inside a Node, is enough to accept the whole
            // collection, because decorateCollection skips the untracked ones; an empty collection
            // is refused.
            if(obj instanceof ITrackedObject) {
                return true;
            }
            else if((obj instanceof Node) && ((Node)obj).getDomainObject() instanceof ITrackedObject) {
                return true;
            }
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canDecorate(Object obj) {
        if(obj instanceof ITrackedObject) {
            return true;
        } else if((obj instanceof Node) == false) {
            return false;
        }
        
        return ((Node)obj).getDomainObject() instanceof ITrackedObject;
    }


    private void decorateSingle(ITrackedObject obj, Map<String, String> userIdMap) {
        obj.setCreatedByDisplayName(getDisplayName(obj.getCreatedBy(), userIdMap));
        obj.setModifiedByDisplayName(getDisplayName(obj.getModifiedBy(), userIdMap));
    }
    
    private String getDisplayName(String userId, Map<String, String> userIdMap) {
        // Starts from the raw id so that an unresolved name falls back to it. For example,
        // createdBy "u1" with no map entry stays "u1", and a null id stays null.
        String ret = userId;
        
        if(userId != null) {
            String displayName = userIdMap.get(userId);
            if(displayName != null) {
                ret = displayName;
            }
        }
        
        return ret;
    }
    
    private ITrackedObject getTrackedObject(Object obj) {
        if(obj instanceof ITrackedObject) {
            return (ITrackedObject) obj;
        }
        else if(obj instanceof Node) {
            // A Node whose domain object is not tracked yields null, the same as any unrelated
            // object.
            ObjectTypeInterface oti =  ((Node) obj).getDomainObject();
            if(oti instanceof ITrackedObject) {
                return (ITrackedObject) oti;
            }
        }
        
        return null;
    }
    
    private Map<String, String> getUserIdMap(Collection<Object> objs) {
        Map<String, String> userIdMap = new HashMap<String, String>();
        Set<String> userIds = new HashSet<String>();
        for(Object obj : objs) {
            ITrackedObject trackedObj = getTrackedObject(obj);
            if(trackedObj != null) {
                // Both ids go into one set, so an object created and modified by the same user
                // adds that id only once.
                userIds.add(trackedObj.getCreatedBy());
                userIds.add(trackedObj.getModifiedBy());
            }
        }
        return identityHelper.getUserIdMap(userIds);
    }
    
}
