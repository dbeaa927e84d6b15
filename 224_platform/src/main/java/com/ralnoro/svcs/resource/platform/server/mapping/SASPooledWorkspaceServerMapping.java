/*
 * Maps a pooled workspace server component to metadata. Five local mappings, one a reference and
 * four numeric pool settings, are added after the inherited ones. getDefaults then layers
 * pooled-workspace values and a single connection over the superclass defaults, and
 * getObjectMapping joins both into one ObjectMapping for SASPooledWorkspaceServer, with new lists
 * and maps on every call.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SASPooledWorkspaceServerMapping extends SpawnableServerMapping {
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static {
        // Unlike the other entries, this one is typed Reference. Its key is a path expression that
        // selects, under InitProcesses, the Transformation whose Name attribute equals
        // Initialization.
        myMapList.add(new AttributeMapping("initTransformation", "Reference",
                "/InitProcesses/Transformation[@Name='Initialization']"));
        // The other four entries map pool timeout and size settings to keys with the LB prefix,
        // all typed longPropertyValue.
        myMapList.add(new AttributeMapping("InactiveProcessShutdown", "longPropertyValue", "LBRepoTimeout"));
        myMapList.add(new AttributeMapping("LaunchTimeout", "longPropertyValue", "LBAvailabilityTimeout"));
        myMapList.add(new AttributeMapping("ServerProcessMaximum", "longPropertyValue", "LBMaxServers"));
        myMapList.add(new AttributeMapping("ServerProcessMinimum", "longPropertyValue", "LBMinServers"));
    }

    @Override
    public List<AttributeMapping> getMapList() {
        return SASPooledWorkspaceServerMapping.myMapList;
    }

    /**
     * Get the full mapped metadata map, including properties from ancestor classes
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        // Superclass entries come first and the five local ones follow, so a superclass list of n
        // entries gives n + 5. The new list can be changed without touching the static table.
        attributeMapList.addAll(super.getFullMapList());

        attributeMapList.addAll(SASPooledWorkspaceServerMapping.myMapList);

        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SASPooledWorkspaceServer");

        result.mappingList = this.getFullMapList();
        // getDefaults runs again on each call, so no two ObjectMappings share a defaults map.
        result.setDefaultsMap(this.getDefaults());

        return result;
    }

    /**
     * Load up the special extra properties to set; return just those maps and lists to a caller with an map structured
     * to the source mapping instructions.
     *
     * @return: Map of nodes, attributes, etc. to set
     */
    @Override
    public Map<String, Object> getDefaults() {
        // This starts from the superclass defaults, and each put below overwrites a key of the
        // same name from that map.
        Map<String, Object> result = super.getDefaults();

        result.put("Description", "SAS Pooled Workspace Server");
        result.put("ObjectTypeName", "Server.PooledWorkspace");
        result.put("ObjectType", "Server.PooledWorkspace");
        result.put("ClassIdentifier", "620963ee-32bf-4128-bf5f-4b0df8ff90eb");
        result.put("ProductName", "SAS Pooled Workspace");

        // The connection uses communication protocol TCP, port 8701, user/password authentication
        // and credential-level encryption.
        TCPIPConnection operatorConnection = new TCPIPConnection();
        operatorConnection.setName("Connection: Pooled Workspace");
        operatorConnection.setApplicationProtocol("Bridge");
        operatorConnection.setAuthenticationType("user/password");
        operatorConnection.setCommunicationProtocol("TCP");
        operatorConnection.setPort(8701L);
        operatorConnection.setEncryptionAlgorithm("SASProprietary");
        operatorConnection.setEncryptionLevel("credentials");

        // Gotta have connections
        List<Connection> connectionList = new ArrayList<Connection>();
        connectionList.add(operatorConnection);

        // This replaces any inherited Connections value with this one-element list.
        result.put("Connections", connectionList);

        List<String> serviceTypeList = new ArrayList<String>();
        serviceTypeList.add("IOM Server");
        // ServiceTypes is likewise replaced, by a one-element list holding IOM Server.
        result.put("ServiceTypes", serviceTypeList);

        return result;
    }

    @Override
    public String getMetadataType() {
        return "ServerComponent";
    }
}
