package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jmx.export.annotation.ManagedResource;

/**
 * This implementation maintains a map of object factories for the
 * purpose of resolving resource paths to objects.
 */
@ManagedResource
@Publishable
public class ObjectFactoryManager implements IObjectFactoryManager  {

    /**
     * Collection of object factories.
     */
	private Map<String, IObjectFactory> factories = new ConcurrentHashMap<String, IObjectFactory>();

	private Logger logger = LoggerFactory.getLogger(ObjectFactoryManager.class);

	/** {@inheritDoc} */
    public void addFactory(String type, IObjectFactory f) {
    	
    	logger.debug("first");
    	// setFactories accepts null, so the map is recreated here before anything is stored.
    	if( null == factories ) {
    		factories = new ConcurrentHashMap<String, IObjectFactory>();
    	}
    	
    	logger.debug("second");
    	// The default ConcurrentHashMap rejects null keys and values. A null type or factory is
    	// ignored here instead of throwing.
    	if( null == type || null == f ) {
    		return;
    	}
    	
    	logger.debug("third");
        factories.put(type, f);
    }

    /**
     * This method adds a Map of factories to the registered factories.
     * @param map Map to seed the Map of factories.
     */
    public void addFactories(Map<String, IObjectFactory> map) {
		// This has the same null-map guard as addFactory. Entries in map are not filtered, so a
		// null key or value makes putAll on the default map throw NullPointerException.
		if( null == factories ) {
    		factories = new ConcurrentHashMap<String, IObjectFactory>();
    	}
    	
    	if (null != map) {
    		factories.putAll(map);
    	}
    }

    /**
     * @param type Type of factory to remove.
     */
    public void removeFactory(String type) {
		if( null == factories ) {
    		return;
    	}
        // With the default ConcurrentHashMap, a null type throws NullPointerException here.
        factories.remove(type);
    }

    /**
     * Retrieves a registered {@link IObjectFactory} of the specified type.
     * @param type Type of factory to retrieve.
     * @return An implementation of {@link IObjectFactory}, or <code>null</code>
     *         if a factory for the specified type was not found.
     */
    public IObjectFactory getFactory(String type) {
		if( null == factories ) {
    		return null;
    	}
        // With the default ConcurrentHashMap, a null type throws NullPointerException.
        // getObject(IResourcePath) reaches this with the path's type.
        return factories.get(type);
    }
    
    /**
     * Retrieves a registered {@link IObjectFactory} of the specified type.
     * @param type Type of factory to retrieve.
     * @return An implementation of {@link IObjectFactory}, or <code>null</code>
     *         if a factory for the specified type was not found.
     */
    public <T> T getFactory(String type, Class<T> classType) {
		if( null == factories ) {
    		return null;
    	}
    	IObjectFactory factory = factories.get(type);
    	// Null is returned both when no factory is registered and when the registered one is not a
    	// classType, so callers cannot tell these cases apart.
    	if (null != factory && classType.isAssignableFrom(factory.getClass())) {
    		return classType.cast(factory);
    	}
        return null;
    }

    public boolean hasFactory(String type) {
    	return (null != factories && factories.containsKey(type));
    }

    /**
     * This method sets the map of factories.
     * @param factories Factories to register.
     */
    public void setFactories(Map<String, IObjectFactory> factories) {
        // The map is kept by reference, not copied, so later adds write into the caller's map.
        // Null is allowed, which is why the other methods check for it.
        this.factories = factories;
    }

    /** {@inheritDoc} */
    public <T> T getObject(IResourcePath path, Class<T> type) {
        // This walks from path up through its parents and returns the first resolved object that
        // is a type. The parent chain must end in null, or the loop never stops.
        for (IResourcePath r = path; null != r; r = r.getParent()) {
            Object o = getObject(r);
            if (null != o && type.isAssignableFrom(o.getClass())) {
                return type.cast(o);
            }
        }
        return null;
    }

    /** {@inheritDoc} */
    public Object getObject(IResourcePath r) {
        // An unregistered type yields null rather than an exception.
        IObjectFactory f = getFactory(r.getType());
        if (f != null) {
            return f.getObject(r);
        }
        return null;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager#getObjectByType(java.lang.String, java.lang.Class)
	 */
	public <T> T getObjectByType(String type, Class<T> serviceClass) {
		Object svc = getObjectByType(type);
		if (null != svc && serviceClass.isAssignableFrom(svc.getClass())) {
			return serviceClass.cast(svc);
		}
		return null;
	}

    /** {@inheritDoc} */
	public Object getObjectByType(String type) {
        IObjectFactory f = getFactory(type);
        if (f != null) {
            // The factory receives the same type string it was registered under. A factory can
            // reject strings it does not support.
            return f.createObject(type);
        }
        return null;
	}
	
    /** {@inheritDoc} */
    public IResourcePath getResourcePath(String type, Object obj) {
        IObjectFactory f = getFactory(type);
        if (f != null) {
            return f.getResourcePath(obj);
        }
        return null;
    }

    /** {@inheritDoc} */
    public IResourcePath getResourcePath(IResourcePath parent, String type, Object obj) {
        IObjectFactory f = getFactory(type);
        if (f != null) {
            return f.getResourcePath(parent,obj);
        }
        return null;
    }

	@SuppressWarnings("unchecked")
	public Object getObjectByPath(String resourcePath) {
		IResourcePath rpath = ResourcePath.parse(resourcePath);
		if (null != rpath) {
			return getObject(rpath);
		}
		return null;
	}

	/**
	 * A fresh child object is created only to obtain its resource path. That path is hung under
	 * the parsed parent and resolved upward, so the result may come from the parent chain rather
	 * than the child.
	 */
	public <T> T getObjectByParent(String parentResourcePath, String childType, Class<T> valueType) {
		IResourcePath rpath = ResourcePath.parse(parentResourcePath);
		if(null != rpath){
			T obj = getObjectByType(childType,valueType);
			if (null != obj) {
				IResourcePath child = getResourcePath(childType,obj);
				if(null != child){
					// Whatever parent the factory set on the child path is replaced.
					child.setParent(rpath);
					return getObject(child,valueType);
				}
			}
		}
		return null;
	}

	public <T> T getObjectByPath(String resourcePath, Class<T> valueType) {
		IResourcePath rp = ResourcePath.parse(resourcePath);
		if (null != rp) {
			return getObject(rp,valueType);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public List<?> getObjectsByPath(List<IResourcePath> resourcePaths) {
		// Unresolved paths are dropped, so result indices need not match input indices. Null input
		// gives an empty list, never null.
		List<Object> lst = new ArrayList<Object>();
		if (null != resourcePaths) {
			for(IResourcePath p:resourcePaths){
				Object o = getObject(p);
				if (null != o) {
					lst.add(o);
				}
			}
		}
		return lst;
	}

	public <T> List<T> getObjectsByPath(List<IResourcePath> resourcePaths, Class<T> valueType) {
		List<T> lst = new ArrayList<T>();
		if (null != resourcePaths) {
			for(IResourcePath r:resourcePaths){
				Object o = getObject(r);
				if (null != o && valueType.isAssignableFrom(o.getClass())) {
					lst.add(valueType.cast(o));
				}
			}
		}
		return lst;
	}

	public <T> IResourcePath getResourcePathOfType(Class<T> valueType, IResourcePath childPath) {
		// This is the same upward walk as getObject(path, type), but it returns the path where the
		// match was found instead of the object.
		for (IResourcePath r = childPath; null != r; r = r.getParent()) {
            Object o = getObject(r);
            if (null != o && valueType.isAssignableFrom(o.getClass())) {
                return r;
            }
        }
        return null;
	}

	public <T> IResourcePath getResourcePathOfType(Class<T> valueType, String childType, Object child) {
		IResourcePath childPath = getResourcePath(childType,child);
		if (null != childPath) {
			return getResourcePathOfType(valueType, childPath);
		}
		return null;
	}
}
