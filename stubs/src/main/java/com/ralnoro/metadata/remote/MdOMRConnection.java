/*
 * Stand-in for the platform's connection to the metadata server: the connections to its
 * interfaces. The metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) keeps its
 * objects in memory; its transport interface exports objects as XML with their deploy map and
 * imports them back (com.ralnoro.metadata.server.MdTransport); a failure is the server's error.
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
                try
                {
                    String[] exported = com.ralnoro.metadata.server.MdTransport.exportObjects(request);
                    transport.value = exported[0];
                    deployMap.value = exported[1];
                }
                catch (Exception e)
                {
                    throw new GenericError("The metadata server could not export the objects: " + e.getMessage());
                }
            }

            public void ImportMetadata(String transport, String deployMap, StringHolder output, String ns, int flags,
                    String options)
            {
                try
                {
                    output.value = com.ralnoro.metadata.server.MdTransport.importObjects(transport, deployMap);
                }
                catch (Exception e)
                {
                    throw new GenericError("The metadata server could not import the objects: " + e.getMessage());
                }
            }
        };
    }

    public void closeIMetadataTransportConnection(IMetadataTransport transport)
    {
    }
}
