/*
 * Maps a metadata server component. It adds no attribute mappings of its own, so its full list is
 * a copy of the inherited one. Its defaults add a name built from the clock, identifying values
 * and two connections on port 8561. getObjectMapping joins these, with a new list and a new
 * defaults map on every call.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.SASClientConnection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SasMetadataServerMapping extends SpawnableServerMapping {

    /**
     * Get the mapped metadata map
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getMapList() {
        // Returns a new empty list on each call, so this class adds no entries of its own.
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        return attributeMapList;
    }

    /**
     * Get the full mapped metadata map, including properties from ancestor classes
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        // Copies the inherited full list unchanged, so the result is the same size as
        // super.getFullMapList().
        attributeMapList.addAll(super.getFullMapList());

        return attributeMapList;
    }

    /**
     * Get the object mapping for this class
     *
     * @return: An object mapping
     */
    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasMetadataServer");

        result.mappingList = this.getFullMapList();
        result.setDefaultsMap(this.getDefaults());

        return result;
    }

    /**
     * Create an options map for this class; may be overridden to provide for separate options.
     *
     * @return: A key-value map with options
     */
    @Override
    public Map<String, Object> getDefaults() {
        Map<String, Object> result = super.getDefaults();

        // The name depends on the clock at the moment of the call, so calls in different
        // milliseconds give different names. For example, a clock reading of 1000 gives "Server -
        // 1000".
        result.put("Name", "Server - " + System.currentTimeMillis());
        result.put("Description", "SAS Metadata Server");
        result.put("ObjectTypeName", "Server.Metadata");
        result.put("ObjectType", "Server.Metadata");
        result.put("ClassIdentifier", "0217E202-B560-11DB-AD91-001083FF6836");

        // This first connection carries encryption settings, while the client connection below
        // sets none. Both use TCP on port 8561.
        TCPIPConnection tcpConnection = new TCPIPConnection();
        tcpConnection.setName("Metadata Server Connection");
        tcpConnection.setApplicationProtocol("Bridge");
        tcpConnection.setAuthenticationType("user/password");
        tcpConnection.setCommunicationProtocol("TCP");
        tcpConnection.setPort(8561L);
        tcpConnection.setEncryptionAlgorithm("SASProprietary");
        tcpConnection.setEncryptionLevel("credentials");

        // The client connection differs from the first in its SBIP application protocol and its
        // name, and it sets no encryption algorithm or level.
        SASClientConnection clientConnection = new SASClientConnection();
        clientConnection.setName("Metadata Client Connection");
        clientConnection.setApplicationProtocol("SBIP");
        clientConnection.setAuthenticationType("user/password");
        clientConnection.setCommunicationProtocol("TCP");
        clientConnection.setPort(8561L);

        List<Connection> connectionList = new ArrayList<Connection>();
        connectionList.add(tcpConnection);
        connectionList.add(clientConnection);

        // This replaces any inherited Connections value with a two-element list, the TCPIP
        // connection first and the client connection second.
        result.put("Connections", connectionList);

        List<String> serviceTypes = new ArrayList<String>();
        serviceTypes.add("Logical IOM Server");
        // ServiceTypes becomes a one-element list holding Logical IOM Server, overwriting any
        // inherited value.
        result.put("ServiceTypes", serviceTypes);

        return result;
    }

    /**
     * Return metadata type; "ServerComponent"
     *
     * @return A metadata type value
     */
    @Override
    public String getMetadataType() {
        return "ServerComponent";
    }

}
