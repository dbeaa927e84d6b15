/*
 * Stand-in for the metadata server's transport interface: the export of metadata objects (with
 * what they hold) as XML with a deploy map, and their import from it. The metadata-server
 * stand-in does not transport objects (see MdOMRConnection).
 */
package com.ralnoro.meta.SASOMI;

import com.ralnoro.iom.SASIOMDefs.GenericError;

import org.omg.CORBA.StringHolder;

public interface IMetadataTransport
{
    void ExportMetadata(String request, StringHolder transport, StringHolder deployMap, String ns, int flags, String options)
            throws GenericError;

    void ImportMetadata(String transport, String deployMap, StringHolder output, String ns, int flags, String options)
            throws GenericError;
}
