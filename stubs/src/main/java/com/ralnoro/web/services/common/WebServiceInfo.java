/*
 * Stand-in for the platform's web service maker client (used by 208's console plug-in): the
 * description of a generated web service, by its deployed name, for the signed-in user.
 */
package com.ralnoro.web.services.common;

import com.ralnoro.services.user.UserContextInterface;

public class WebServiceInfo
{
    private String deployedWebServiceName;

    /** A service of the name (may be null, set later); the namespace and user are not kept here. */
    public WebServiceInfo(String deployedWebServiceName, String namespace, UserContextInterface userContext)
    {
        this.deployedWebServiceName = deployedWebServiceName;
    }

    public String getDeployedWebServiceName()
    {
        return deployedWebServiceName;
    }

    public void setDeployedWebServiceName(String deployedWebServiceName)
    {
        this.deployedWebServiceName = deployedWebServiceName;
    }
}
