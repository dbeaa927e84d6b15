package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;

import org.springframework.stereotype.Service;

/**
 * The result-set viewing service: connections to the data sources its JDBC drivers accept, and,
 * by default, to the workspace server of this machine.
 */
@Service
@ServerEnvironment
public class ResultSetViewingServiceImpl extends ResultSetViewingServiceBase
{
    public ResultSetViewingServiceImpl()
    {
        super();
    }

    @Override
    public DatabaseConnectionInterface connectToDefaultServer(DataSourcePropertiesType loginProperties)
            throws ResultSetViewingServiceExceptionHolder
    {
        return connectToZeroConfigWorkspaceServer(loginProperties);
    }
}
