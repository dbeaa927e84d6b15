/*
 * Stand-in for the platform's web service maker client (used by 208's console plug-in): removes a
 * generated web service, the deployed component of its name that carries the property IsGenerated
 * under the maker's software component, from the metadata server (the maker's own undeployment is
 * no part of the program).
 */
package com.ralnoro.web.services.common.operations;

import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.web.services.common.WebServiceInfo;

public class RemoveWebServiceOperation implements Runnable
{
    private final DeployedComponent webServiceMaker;
    private final WebServiceInfo info;
    private final ResultState resultState = new ResultState();

    public RemoveWebServiceOperation(DeployedComponent webServiceMaker, WebServiceInfo info)
    {
        this.webServiceMaker = webServiceMaker;
        this.info = info;
    }

    @Override
    public void run()
    {
        MetadataServer server = MetadataServer.get();
        for (MdRecord component : MdTypes.record(webServiceMaker).association("DescriptiveComponent"))
        {
            for (MdRecord deployed : component.association("DeployedComponents"))
            {
                if (deployed.getName().equals(info.getDeployedWebServiceName()) && isGenerated(deployed))
                {
                    for (MdRecord property : deployed.association("Properties"))
                    {
                        server.delete(property.getId());
                    }
                    server.delete(deployed.getId());
                    resultState.successful = true;
                    return;
                }
            }
        }
    }

    private static boolean isGenerated(MdRecord deployed)
    {
        for (MdRecord property : deployed.association("Properties"))
        {
            if ("IsGenerated".equals(property.attribute("PropertyName")))
            {
                return true;
            }
        }
        return false;
    }

    public ResultState getResultState()
    {
        return resultState;
    }

    /** Whether the run removed the service. */
    public static final class ResultState
    {
        private boolean successful;

        public boolean wasSuccessful()
        {
            return successful;
        }
    }
}
