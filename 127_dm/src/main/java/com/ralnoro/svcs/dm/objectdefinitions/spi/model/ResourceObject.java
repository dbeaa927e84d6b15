package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * 
 * Interface to set resource path information on any object
 * 
 */
public interface ResourceObject {

    /**
     * 
     * @return the resource path of this resource
     */
    IResourcePath getResourcePath();

    /**
     * Sets the resource path of this object
     * 
     * @param resourcePath
     */
    void setResourcePath(IResourcePath resourcePath);
}
