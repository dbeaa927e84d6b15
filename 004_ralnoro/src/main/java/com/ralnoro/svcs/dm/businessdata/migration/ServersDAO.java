/*
 * Builds a map from "host:port" to server name for every source connection of the server
 * components that the select matches. The lookup goes through the metadata template adapter.
 */
package com.ralnoro.svcs.dm.businessdata.migration;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class ServersDAO
{
    @Log private Logger _log;
    @Autowired private IMetadataTemplateAdapter _metadata;
    
    public Map<String, String> getHostPortToServerNameMap()
    {
        // The search selects server components by one ClassIdentifier, and the template loads each
        // one's SourceConnections.
        String xmlSelect = "<XMLSelect search=\"ServerComponent[@ClassIdentifier='DAC0D7F0-10DA-11D6-8816-AA0004006D06']\"/>";
        String template = "<Templates>" +
        		               "<ServerComponent><SourceConnections/></ServerComponent>" +
        		          "</Templates>";
        final List<BrowseMetadataInterface> servers = _metadata.searchBrowseMetadataObjects(xmlSelect, template);
        final Map<String, String> map = new HashMap<String, String>(servers.size());
        
        for (BrowseMetadataInterface server : servers) {
            final List<BrowseMetadataInterface> connections = (List<BrowseMetadataInterface>)server.get("SourceConnections");
            for (BrowseMetadataInterface connection : connections) {
                // Example: HostName "node1" and Port 8561 give the key "node1:8561". When two
                // servers share a host and port, the later server overwrites the earlier one in
                // the HashMap.
                String key = connection.get("HostName") + ":" + connection.get("Port");
                map.put(key, server.getName());
            }
        }
        
        return map;
    }
}
