package com.ralnoro.svcs.dm.objectdefinitions.spi.service;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;

/**
 * Builds a SASLibrary from a resource path that runs from the server through the library down to a
 * column.
 */
public interface ISASLibraryFactory
{
    /**
     * This method takes a resource path from server to lib to column and returns a SASLibrary that encompasses all that information.  Library may be already populated with one
     * table.
     * 
     * @param columnPath
     * @return
     */
    SASLibrary getSASLibrary(IResourcePath columnPath);
}
