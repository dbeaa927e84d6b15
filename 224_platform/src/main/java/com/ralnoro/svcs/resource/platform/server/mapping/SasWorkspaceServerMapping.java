/*
 * Supplies the workspace server's mapping and the values a new workspace server starts with, on
 * top of SpawnableServerMapping. getFullMapList appends one boolean property entry after every
 * inherited entry. getDefaults overrides the parent's identity and type values and adds exactly
 * one Bridge connection and one service type. getObjectMapping bundles the full list and defaults
 * under the workspace server class name.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SasWorkspaceServerMapping extends SpawnableServerMapping
{
    /**
     * Static, so one list serves every instance, and getMapList returns it without copying.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static
    {
        // AllowXCmd is read from the AllowXCMD property.
        myMapList.add(new AttributeMapping("AllowXCmd", "BooleanPropertyValue", "AllowXCMD"));
    }

    public List<AttributeMapping> getMapList()
    {
        return myMapList;
    }

    public String getMetadataType()
    {
        return "ServerComponent";
    }

    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        attributeMapList.addAll(super.getFullMapList());
        attributeMapList.addAll(myMapList);

        return attributeMapList;
    }

    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasWorkspaceServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());

        return result;
    }

    public Map<String, Object> getDefaults()
    {
        Map<String, Object> result = super.getDefaults();

        // Set here whatever the parent map held, e.g. "Server - 1700" for a call 1700 ms after the
        // epoch.
        result.put("Name", "Server - " + (System.currentTimeMillis()));
        result.put("Description", "SAS Workspace Server");
        result.put("ObjectTypeName", "Server.Workspace");
        result.put("ObjectType", "Server.Workspace");
        result.put("ClassIdentifier", "440196D4-90F0-11D0-9F41-00A024BB830C");
        result.put("ProductName", "SAS Workspace");

        // The only connection: Bridge over TCP on port 8591, with the encryption level set to
        // credentials.
        TCPIPConnection operatorConnection = new TCPIPConnection();
        operatorConnection.setName("Connection: Workspace");

        operatorConnection.setApplicationProtocol("Bridge");
        operatorConnection.setAuthenticationType("user/password");
        operatorConnection.setCommunicationProtocol("TCP");
        operatorConnection.setPort(8591L);
        operatorConnection.setEncryptionAlgorithm("SASProprietary");
        operatorConnection.setEncryptionLevel("credentials");

        // Wrapped in a list, as the Connections value is in the other server defaults.
        List<Connection> connectionList = new ArrayList<Connection>();
        connectionList.add(operatorConnection);

        result.put("Connections", connectionList);

        List<String> serviceTypes = new ArrayList<String>();
        serviceTypes.add("IOM Server");

        result.put("ServiceTypes", serviceTypes);

        return result;
    }
}
