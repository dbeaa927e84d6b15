package com.ralnoro.dm.datadirector.factory;

import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionParameterMetadata;

/**
 * Provides a means to create Function Meta Data objects.
 */

public abstract class FunctionMetadataModelFactory {

    /**
     * Subclasses supply the concrete function and parameter metadata implementations.
     */
    public abstract IFunctionMetadata createFunctionMetadata();
    public abstract IFunctionParameterMetadata createFunctionParameterMetadata();   
}
