package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionMetadata;

import java.util.List;

/**
 * Provides function metadata by category.
 *
 */
public interface IFunctionMetadataService {
    /**
     * Get the function metadata for the given category
     *
     * @param category desired category
     * @return the functions available for the specified category
     */
    List<IFunctionMetadata> getFunctionMetadata(String category);

}
