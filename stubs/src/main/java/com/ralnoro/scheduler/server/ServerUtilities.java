/*
 * Stand-in for the platform's scheduling library entry point (ServerUtilities), as far as the
 * scheduling service's manager calls it: the names it searches the metadata server with, and the
 * library-wide settings that the scheduling preferences give (they apply to every instance).
 */
package com.ralnoro.scheduler.server;

import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

public class ServerUtilities
{
    /** The attribute that holds a metadata object's name. */
    public static final String NAMEATTRIBUTENAME = "Name";

    /** The metadata type of a server definition. */
    public static final String SERVERCOMPONENTNAME = "ServerComponent";

    private static volatile boolean allowFlowPrefixForLogfile = true;

    private static volatile boolean outputfile = true;

    private static volatile boolean appServerResource;

    public ServerUtilities(SessionContextInterface sessionContext, UserContextInterface userContext)
            throws SchedulerException
    {
        if (sessionContext == null || userContext == null)
        {
            throw new SchedulerException("A session and a user are required.");
        }
    }

    /** Whether a job's log file name begins with its flow's name. */
    public void setAllowFlowPrefixForLogfile(boolean allow)
    {
        allowFlowPrefixForLogfile = allow;
    }

    /** Whether a job writes an output file beside its log. */
    public void setOutputfile(boolean write)
    {
        outputfile = write;
    }

    /** Whether flows sent to the process manager ask for the application server as a resource. */
    public void setAppServerResource(boolean resource)
    {
        appServerResource = resource;
    }
}
