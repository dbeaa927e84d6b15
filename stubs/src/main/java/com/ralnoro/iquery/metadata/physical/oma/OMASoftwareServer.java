/*
 * Stand-in for the query metadata library's server resource: a server and the server context
 * (application server) that holds it.
 */
package com.ralnoro.iquery.metadata.physical.oma;

import com.ralnoro.metadata.remote.CMetadata;

public class OMASoftwareServer extends OMAResourceImpl
{
    private final Object serverContext;

    public OMASoftwareServer(CMetadata server, String label, Object serverContext)
    {
        super(server, label);
        this.serverContext = serverContext;
    }

    /** The smart object of the server's server context, or null. */
    public Object getServerContext()
    {
        return serverContext;
    }
}
