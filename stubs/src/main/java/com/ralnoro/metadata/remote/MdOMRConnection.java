/*
 * Stand-in for the platform's connection to the metadata server: the connections to its
 * interfaces. The metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) keeps its
 * objects in memory and has no transport interface: a transport connection answers each export
 * and import with the server's error.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.meta.SASOMI.IMetadataTransport;

import org.omg.CORBA.StringHolder;

public class MdOMRConnection
{
    /** The handle of the server's repository manager: the stand-in's server. */
    public Object getCMRHandle()
    {
        return com.ralnoro.metadata.server.MetadataServer.get();
    }

    public IMetadataTransport makeIMetadataTransportConnection(Object handle) throws MdException
    {
        return new IMetadataTransport()
        {
            public void ExportMetadata(String request, StringHolder transport, StringHolder deployMap, String ns, int flags,
                    String options)
            {
                throw new GenericError("The metadata server does not export objects (no transport interface)");
            }

            public void ImportMetadata(String transport, String deployMap, StringHolder output, String ns, int flags,
                    String options)
            {
                throw new GenericError("The metadata server does not import objects (no transport interface)");
            }
        };
    }

    public void closeIMetadataTransportConnection(IMetadataTransport transport)
    {
    }
}
