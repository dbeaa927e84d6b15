/*
 * Stand-in for the platform's connector to a workspace of a desktop client.
 */
package com.ralnoro.iom;

import com.ralnoro.iom.SAS.IWorkspace;

public class WorkspaceConnector
{
    private final IWorkspace workspace;

    WorkspaceConnector(IWorkspace workspace)
    {
        this.workspace = workspace;
    }

    public IWorkspace getWorkspace()
    {
        return workspace;
    }
}
