/*
 * An object factory that also creates SASLibrary instances, either blank or from an id, libname
 * and description.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;

public interface ISASLibraryObjectFactory extends IObjectFactory
{
    public SASLibrary createNewSASLibrary();
    
    public SASLibrary createSASLibrary(String id, String libName, String description);
}
