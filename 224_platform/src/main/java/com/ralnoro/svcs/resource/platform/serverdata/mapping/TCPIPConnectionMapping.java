/*
 * Maps a TCP/IP connection: three attribute entries for host name, port and service are appended
 * to the entries inherited from the parent connection mapping, and the combined list is attached
 * to an ObjectMapping that names the client class to build.
 */
package com.ralnoro.svcs.resource.platform.serverdata.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public class TCPIPConnectionMapping extends ConnectionMapping {

    /**
     * Built once in the static block and shared by every instance; getMapList hands out this same
     * list rather than a copy.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<>();
    static {
        myMapList.add(new AttributeMapping("Hostname", "String", "@HostName"));
        myMapList.add(new AttributeMapping("Port", "long", "@Port"));
        myMapList.add(new AttributeMapping("Service", "String", "@Service"));
    }

    @Override
    public List<AttributeMapping> getMapList() {
        return myMapList;
    }

    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<>();
        // Parent entries come first, so the full list always ends with these three.
        attributeMapList.addAll(super.getFullMapList());
        attributeMapList.addAll(myMapList);
        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result =
                new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection");
        result.mappingList = getFullMapList();
        return result;
    }

    @Override
    public String getMetadataType() {
        return "TCPIPConnection";
    }
}
