/*
 * Supplies the mapping and new-object defaults for a stored process server built on
 * SpawnableServerMapping. getFullMapList appends one own entry after the whole inherited list.
 * getDefaults layers type, class and product values over the parent's map. It then builds four
 * TCPIPConnection objects: one Bridge connection with credential encryption on port 8601 and three
 * load-balancing ones. getObjectMapping bundles the full list and the defaults under the stored
 * process server class name.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SasStoredProcessServerMapping extends SpawnableServerMapping
{
    /**
     * Static and shared by all instances; getMapList returns it directly, so every caller sees the
     * same list.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static
    {
        // AvailabilityTimeout is read from the LBAvailabilityTimeout property.
        myMapList.add(new AttributeMapping("AvailabilityTimeout", "LongPropertyValue", "LBAvailabilityTimeout"));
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
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasStoredProcessServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());

        return result;
    }

    public Map<String, Object> getDefaults()
    {
        // No Name is put here, so any Name entry comes from the parent's map.
        Map<String, Object> result = super.getDefaults();
        result.put("Description", "SAS Stored Process Server");
        result.put("ObjectTypeName", "Server.StoredProcess");
        result.put("ObjectType", "Server.StoredProcess");
        result.put("ClassIdentifier", "15931E31-667F-11D5-8804-00C04F35AC8C");
        result.put("ProductName", "SAS Stored Process");

        // Filled only after the connections are stored, just before it goes into the map.
        List<String> serviceTypeList = new ArrayList<String>();

        TCPIPConnection conn_2 = new TCPIPConnection();
        conn_2.setName("Connection");

        conn_2.setApplicationProtocol("Bridge");
        conn_2.setAuthenticationType("user/password");
        conn_2.setCommunicationProtocol("TCP");
        conn_2.setPort(8601L);
        // Only this connection calls the encryption setters; the three load-balancing ones below
        // do not.
        conn_2.setEncryptionAlgorithm("SASProprietary");
        conn_2.setEncryptionLevel("credentials");

        // The load-balancing connections use the MultiBridge protocol with user/password
        // authentication on ports 8611, 8621 and 8631.
        TCPIPConnection lbConn_1 = new TCPIPConnection();
        lbConn_1.setName("LB Conn 1");

        lbConn_1.setApplicationProtocol("MultiBridge");
        lbConn_1.setAuthenticationType("user/password");
        lbConn_1.setCommunicationProtocol("TCP");
        lbConn_1.setPort(8611L);

        TCPIPConnection lbConn_2 = new TCPIPConnection();
        lbConn_2.setName("LB Conn 2");

        lbConn_2.setApplicationProtocol("MultiBridge");
        lbConn_2.setAuthenticationType("user/password");
        lbConn_2.setCommunicationProtocol("TCP");
        lbConn_2.setPort(8621L);

        TCPIPConnection lbConn_3 = new TCPIPConnection();
        lbConn_3.setName("LB Conn 3");

        lbConn_3.setApplicationProtocol("MultiBridge");
        lbConn_3.setAuthenticationType("user/password");
        lbConn_3.setCommunicationProtocol("TCP");
        lbConn_3.setPort(8631L);

        // Fixes the list order: the Bridge connection at index 0, then LB Conn 1, 2 and 3 at
        // indexes 1 to 3.
        List<Connection> connectionList = new ArrayList<Connection>();
        connectionList.add(conn_2);
        connectionList.add(lbConn_1);
        connectionList.add(lbConn_2);
        connectionList.add(lbConn_3);

        result.put("Connections", connectionList);

        serviceTypeList.add("IOM Server");
        result.put("ServiceTypes", serviceTypeList);

        return result;
    }
}
