/*
 * Stand-in for the IOM helper that narrows a server object to a workspace.
 */
package com.ralnoro.iom.SAS;

public final class IWorkspaceHelper
{
    private IWorkspaceHelper()
    {
    }

    public static IWorkspace narrow(org.omg.CORBA.Object object)
    {
        if (object == null || object instanceof IWorkspace)
        {
            return (IWorkspace) object;
        }
        throw new org.omg.CORBA.BAD_PARAM("not a workspace: " + object);
    }
}
