package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.resultsetviewing.client.DatabaseConnectionInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;
import com.ralnoro.svcs.resultsetviewing.types.DataSourcePropertiesType;

import org.springframework.stereotype.Service;

/**
 * The result-set viewing service: connections to the data sources its JDBC drivers accept, and,
 * by default, to the workspace server of this machine. Its clients reach it by its client
 * interface (the server side's interface takes JDBC connections, which do not travel).
 */
@Publishable(interfaces = ResultSetViewingServiceInterface.class)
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
