/*
 * Extends the general server mapping for content servers. It adds two attributes, one tied to
 * ContentBaseMapping for base path entries, and supplies defaults for a new "Server.Http"
 * component with one HTTP connection. getObjectMapping combines the parent's full attribute list,
 * this class's entries and the defaults into the mapping for the content server class, whose
 * repository type is "ServerComponent".
 */
package com.ralnoro.svcs.resource.platform.server.dao.content;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.resource.platform.server.mapping.SasServerMapping;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SasContentServerMapping
    extends SasServerMapping
{
    private static final List<AttributeMapping> myMapList =
        new ArrayList<AttributeMapping>();
    
    static
    {
        myMapList.add(new AttributeMapping(
            "SOAPCapable", "booleanPropertyValue", "SoapCapable"));
        // The type given here is ContentBaseMapping's class name rather than a value type such as
        // "String", which ties this attribute to that mapping.
        myMapList.add(
            new AttributeMapping("BasePaths", ContentBaseMapping.class.getName(), "DataPackages"));
    }

    @Override
    public List<AttributeMapping> getMapList()
    {
        return myMapList;
    }
    
    @Override
    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        
        // Parent entries come from a separate SasServerMapping instance, so none of this class's
        // overrides take part in them; they come before this class's two entries.
        attributeMapList.addAll(new SasServerMapping().getFullMapList());
        attributeMapList.addAll(myMapList);
        
        return attributeMapList;
    }
    
    @Override
    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping(
            "com.ralnoro.svcs.resource.platform.server.client.SasContentServer");
        
        result.mappingList = getFullMapList();
        
        result.setDefaultsMap(getDefaults());
        
        return result;
    }
    
    @Override
    public Map<String, Object> getDefaults()
    {
        // Each value put below replaces any parent default with the same key.
        Map<String, Object> result = super.getDefaults();
        
        // The millisecond clock is appended, so calls made at different milliseconds give
        // different default names.
        result.put("Name", "Server - " + System.currentTimeMillis());
        result.put("Description", "SAS Content Server");
        result.put("ObjectTypeName", "Server.Http");
        result.put("ObjectType", "Server.Http");
        result.put("ClassIdentifier", "DAC0D7F0-10DA-11D6-8816-AA0004006D06");
        result.put("ProductName", "Http Server");
        
        // A new connection is built on each call, so callers never share one default connection
        // object.
        TCPIPConnection httpConnection = new TCPIPConnection();
        
        httpConnection.setName("Connection: Content Server");
        httpConnection.setApplicationProtocol("http");
        httpConnection.setAuthenticationType("Metadata");
        httpConnection.setCommunicationProtocol("tcp");
        httpConnection.setPort(8080L);
        
        List<Connection> connectionList = new ArrayList<Connection>();
        
        ((List) connectionList).add(httpConnection);
        
        result.put("Connections", connectionList);
        
        return result;
    }

    @Override
    public String getMetadataType()
    {
        return "ServerComponent";
    }
}
