/*
 * Manages a registry of IObjectFactory instances keyed by object type strings. Through that
 * registry it creates objects by type, resolves resource paths for objects, and fetches objects by
 * IResourcePath or by string path. Most operations come in pairs, and the form with a Class
 * argument returns a typed result instead of Object.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;

import java.util.List;
import java.util.Map;

public interface IObjectFactoryManager
{
    /**
     * The factory is registered under objectType, which is the key that the lookup methods use.
     */
    void addFactory(String objectType, IObjectFactory objectFactory);
    
    void addFactories(Map<String, IObjectFactory> objectFactories);
    
    void removeFactory(String objectType);
    
    IObjectFactory getFactory(String objectType);
    
    <T> T getFactory(String objectType, Class<T> clazz);
    
    boolean hasFactory(String objectType);
    
    void setFactories(Map<String, IObjectFactory> factories);
    
    Object getObjectByType(String objectType);
    
    <T> T getObjectByType(String objectType, Class<T> clazz);
    
    /**
     * Mirrors IObjectFactory.getResourcePath, with an added objectType that names the factory to
     * use.
     */
    IResourcePath getResourcePath(String objectType, Object objectToGetPath);
    
    IResourcePath getResourcePath(IResourcePath path, String objectType, Object objectToGetPath);
    
    <T> IResourcePath getResourcePathOfType(Class<T> clazz, String objectType, Object objectToGetPath);
    
    <T> IResourcePath getResourcePathOfType(Class<T> clazz, IResourcePath objectType);
    
    <T> T getObject(IResourcePath objectPath, Class<T> clazz);
    
    Object getObject(IResourcePath objectPath);

    /**
     * Takes the path as a string rather than as an IResourcePath.
     */
    Object getObjectByPath(String objectPath);
    
    <T> T getObjectByPath(String objectPath, Class<T> clazz);
    
    /**
     * The list form of getObject; the overload with a Class argument returns a typed list.
     */
    List<? extends Object> getObjectsByPath(List<IResourcePath> objectPaths);
    
    <T> List<T> getObjectsByPath(List<IResourcePath> objectPaths, Class<T> clazz);
    
    <T> T getObjectByParent(String parentObjectPath, String filterExpression, Class<T> clazz);
}
