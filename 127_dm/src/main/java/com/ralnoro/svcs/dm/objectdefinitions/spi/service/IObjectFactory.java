package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;

public interface IObjectFactory
{
    /**
     * The object type string selects what to create.
     */
    Object createObject(String objectType);
    
    /**
     * getObject and getResourcePath convert between objects and their resource paths in both
     * directions.
     */
    Object getObject(IResourcePath path);
    
    IResourcePath getResourcePath(Object objectToGetPath);
    
    /**
     * 
     * @param path  The expected parent path -- i.e. the resource location that is to serve as a namespace/anchor for the resultant path on the object
     * @param objectToGetPath
     * @return     an IResourcePath to objectToGetPath assuming that it is a child of path
     */
    IResourcePath getResourcePath(IResourcePath path, Object objectToGetPath);
}
