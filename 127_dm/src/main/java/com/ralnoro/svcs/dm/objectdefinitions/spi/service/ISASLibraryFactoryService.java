/*
 * Holds a registry of ISASLibraryFactory instances keyed by object type, which can also be looked
 * up from a resource path. It builds a SASLibrary either from a column path or from an object type
 * plus a library reference, and generates a libname for a library.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;

import java.util.Map;

public interface ISASLibraryFactoryService
{
    void addFactory(String objectType, ISASLibraryFactory objectFactory);
    
    void addFactories(Map<String, ISASLibraryFactory> objectFactories);
    
    void removeFactory(String objectType);
    
    ISASLibraryFactory getFactory(String objectType);
    
    /**
     * Chooses a factory from a resource path instead of an explicit type string.
     */
    ISASLibraryFactory getFactory(IResourcePath resourcePath);
    
    boolean hasFactory(String objectType);
    
    boolean hasFactory(IResourcePath resourcePath);
    
    void setFactories(Map<String, ISASLibraryFactory> factories);
    
    /**
     * Takes a column path, matching ISASLibraryFactory.getSASLibrary.
     */
    SASLibrary getSASLibraryByPath(IResourcePath columnPath);
    
    SASLibrary getSASLibrary(String objectType, Object libRef);
    
    String generateLibname(SASLibrary library);
}
