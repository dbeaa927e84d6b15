/*
 * Adds the table server's mapping and defaults on top of SasServerMapping. Its six entries form
 * two chains of three, each ending in a String entry that reads one attribute of an object reached
 * through Reference entries. getFullMapList puts them after the base and SasServerMapping entries.
 * getDefaults keeps some parent values and replaces the type and product values. It installs two
 * connections that share port 2171 and Metadata authentication.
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

public class SasTableServerMapping extends SasServerMapping
{
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static
    {
        // ContentDirectory's path starts with &ConfigurationTree and ContentLocation's with
        // &ContentDirectory, so each '&' path names an entry declared just above it.
        myMapList.add(new AttributeMapping("ConfigurationTree", "Reference", "/SoftwareTrees/Tree[@Name='Configuration']"));
        myMapList.add(new AttributeMapping("ContentDirectory", "Reference", "&ConfigurationTree/Members/Directory[@Name='Content Location']"));
        myMapList.add(new AttributeMapping("ContentLocation", "String", "&ContentDirectory@DirectoryName"));
        // The second chain follows the same pattern, from TSAdmin through AdminGroupMember to
        // AdministratorsGroup, which takes the Name attribute.
        myMapList.add(new AttributeMapping("TSAdmin", "Reference", "/Groups/Group[@Name='TS Administrators']"));
        myMapList.add(new AttributeMapping("AdminGroupMember", "Reference", "&TSAdmin/Members/IdentityGroup"));
        myMapList.add(new AttributeMapping("AdministratorsGroup", "String", "&AdminGroupMember@Name"));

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
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasTableServer");
        result.mappingList = getFullMapList();
        result.setDefaultsMap(getDefaults());

        return result;
    }

    public Map<String, Object> getDefaults()
    {
        // Name and ClassIdentifier are not set again here, so they keep the values
        // SasServerMapping.getDefaults put; Description and ObjectType are overwritten.
        Map<String, Object> result = super.getDefaults();
        result.put("Description", "SAS Table Server");
        result.put("ObjectTypeName", "Server.TableServer");
        result.put("ObjectType", "Server.TableServer");
        result.put("ProductName", "SASTS");

        TCPIPConnection conn_2 = new TCPIPConnection();
        conn_2.setName("Connection: SASTS");

        conn_2.setApplicationProtocol("Bridge");
        conn_2.setAuthenticationType("Metadata");
        conn_2.setCommunicationProtocol("TCP");
        conn_2.setPort(2171L);
        conn_2.setEncryptionAlgorithm("SASProprietary");
        conn_2.setEncryptionLevel("credentials");

        // Second connection on the same port 2171: a client connection using the TKTS protocol
        // rather than Bridge, with no encryption settings.
        SASClientConnection tableServerClientConnection = new SASClientConnection();
        tableServerClientConnection.setName("Table Server Client Connection");

        tableServerClientConnection.setApplicationProtocol("TKTS");
        tableServerClientConnection.setAuthenticationType("Metadata");
        tableServerClientConnection.setCommunicationProtocol("TCP");
        tableServerClientConnection.setPort(2171L);

        // Bridge connection first, client connection second.
        List<Connection> connectionList = new ArrayList<Connection>();
        connectionList.add(conn_2);
        connectionList.add(tableServerClientConnection);

        result.put("Connections", connectionList);

        // ServiceTypes is a list of strings, as in the other server defaults.
        List<String> serviceTypeList = new ArrayList<String>();
        serviceTypeList.add("IOM Server");
        result.put("ServiceTypes", serviceTypeList);

        return result;
    }
}
