package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps the object spawner. It adds no attributes of its own, so its full list matches the
 * inherited one.
 */
public class SASObjectSpawnerMapping extends SasServerMapping {
    /**
     * Never filled, so getMapList always returns an empty list.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    /**
     * Get the mapped metadata map
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getMapList() {
        return SASObjectSpawnerMapping.myMapList;
    }

    /**
     * Get the full mapped metadata map, including properties from ancestor classes
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        attributeMapList.addAll(super.getFullMapList());

        attributeMapList.addAll(SASObjectSpawnerMapping.myMapList);

        return attributeMapList;
    }

    /**
     * Get the object mapping for this class
     *
     * @return: An object mapping
     */
    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SASObjectSpawner");

        result.mappingList = this.getFullMapList();
        result.setDefaultsMap(this.getDefaults());

        return result;
    }

    /**
     * Create an options map for this class; may be overridden to provide for separate options
     *
     * @return: A key-value map with options
     */
    @Override
    public Map<String, Object> getDefaults() {
        // Builds on super.getDefaults(). The keys set below overwrite any values it already holds.
        Map<String, Object> result = super.getDefaults();

        TCPIPConnection operatorConnection = new TCPIPConnection();
        operatorConnection.setName("Connection: Object Spawner operator");
        operatorConnection.setApplicationProtocol("Operator");
        operatorConnection.setAuthenticationType("user/password");
        operatorConnection.setCommunicationProtocol("TCPIP");
        operatorConnection.setPort(8581L);
        operatorConnection.setEncryptionAlgorithm("SASProprietary");
        operatorConnection.setEncryptionLevel("credentials");

        // The Connections key holds the operator connection and replaces any value from super.getDefaults().
        List<TCPIPConnection> connections = new ArrayList<TCPIPConnection>();
        connections.add(operatorConnection);
        result.put("Connections", connections);
        result.put("Description", "SAS Object Spawner");
        result.put("ObjectTypeName", "Spawner.IOM");
        result.put("ObjectType", "Spawner.IOM");
        // ClassIdentifier is a plain name here rather than a GUID-style value.
        result.put("ClassIdentifier", "IOM Spawner");
        result.put("ProductName", "SAS Workspace Spawner");

        List<String> serviceTypeList = new ArrayList<String>();
        // Registered as an IOM Spawner service, not an IOM Server.
        serviceTypeList.add("IOM Spawner");
        result.put("ServiceTypes", serviceTypeList);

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
