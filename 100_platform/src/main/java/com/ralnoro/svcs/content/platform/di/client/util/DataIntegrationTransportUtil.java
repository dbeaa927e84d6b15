/*
 * Extracts the server names assigned to a connection point that maps a Library. It reads them from
 * the XML held in the AssignedServers property, or from the ServerName property when
 * AssignedServers is absent.
 */
package com.ralnoro.svcs.content.platform.di.client.util;

import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataIntegrationTransportUtil {

    public static List<String> getAssignedServersForLibraryConnection(ConnectionPoint cp) {
        // Non-Library points get the immutable Collections.emptyList, so callers must not add to
        // the result without checking.
        if (!"Library".equals(cp.getMappingName())) {
            return Collections.emptyList();
        }

        List<String> serverNames = new ArrayList<String>();
        String assignedServersProperty = cp.getProperty("AssignedServers");

        // AssignedServers takes precedence; ServerName is read only when AssignedServers is null,
        // never merged with it.
        if (assignedServersProperty != null) {

            Document doc = XMLUtil.convertStringToDocument(assignedServersProperty);
            // each child of the root element carries a server in its Name attribute
            if (doc != null) {
                Node serversNode = doc.getFirstChild();
                if (serversNode != null) {
                    NodeList childNodes = serversNode.getChildNodes();

                    for (int i = 0; i < childNodes.getLength(); i++) {
                        Node childNode = childNodes.item(i);
                        // Whitespace text nodes between elements return null attributes, so they
                        // are skipped and only element children contribute names.
                        NamedNodeMap attrs = childNode.getAttributes();
                        if (attrs == null) {
                            continue;
                        }
                        Node nameNode = attrs.getNamedItem("Name");

                        serverNames.add(nameNode.getNodeValue());
                    }
                }
            }
        } else {
            // The result is a one-entry list holding whatever getProperty returns for ServerName.
            serverNames.add(cp.getProperty("ServerName"));
        }

        return serverNames;
    }
}
