/*
 * Serves function metadata for a given dialect by passing the dialect straight to the injected DAO
 * bean named dmFunctionMetadataDAO and returning its list, with no filtering or caching done here.
 */
package com.ralnoro.dm.datadirector.service.functionmetadata;

import com.ralnoro.dm.datadirector.dao.FunctionMetadataDAO;
import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionMetadata;
import com.ralnoro.dm.datadirector.spi.service.IFunctionMetadataService;

import java.util.List;

import javax.annotation.Resource;

public class FunctionMetadataService implements IFunctionMetadataService
{
    @Resource(name = "dmFunctionMetadataDAO")
    private FunctionMetadataDAO _functionMetadataDAO;

    public List<IFunctionMetadata> getFunctionMetadata(String dialect)
    {
        return _functionMetadataDAO.getFunctionMetadata(dialect);
    }
}
