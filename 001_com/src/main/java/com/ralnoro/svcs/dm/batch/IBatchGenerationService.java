package com.ralnoro.svcs.dm.batch;

import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;

/**
 * pingEmbeddedProcess reports failure either by returning false or by throwing ServiceException,
 * so callers must handle both. generateCode may throw any AbstractDataDirectorException subtype,
 * while generateLibname declares no checked exception.
 */
public interface IBatchGenerationService {
    /**
     * This method will pass a tiny string to a SAS Object Spawner on the provided Hadoop Server Definition.
     * 
     * @return true if ping was successful. Another value codes for false or an exception is used.
     * @throws ServiceException
     */
    public boolean pingEmbeddedProcess(IHadoopServer serverDef) throws ServiceException;

    /**
     * This will generate a Libname statement for a provided Library.
     * 
     * @param libDefinition
     * @return
     */
    public String generateLibname(SASLibrary libDefinition);

    /**
     * This will generate a SAS Program for a flow.
     * 
     * @return
     */
    public String generateCode(Flow flow) throws AbstractDataDirectorException;

}
