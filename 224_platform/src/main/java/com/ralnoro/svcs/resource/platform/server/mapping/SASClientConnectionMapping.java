/*
 * Builds the metadata mapping for a client connection object and wraps it in an ObjectMapping for
 * SASClientConnection. A static list, filled once when the class loads, holds this class's four
 * entries. getFullMapList puts the inherited mappings ahead of them, and getObjectMapping builds
 * on that combined list.
 */
package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public class SASClientConnectionMapping extends ConnectionMapping {
    /**
     * This list is shared by every instance and filled only by the static block. getMapList
     * returns this list itself, not a copy, so any change made through it is seen by all later
     * callers.
     */
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static {
        myMapList.add(new AttributeMapping("Port", "long", "@Port"));
        myMapList.add(new AttributeMapping("RemoteAddress", "String", "@RemoteAddress"));
        myMapList.add(new AttributeMapping("ServerShortName", "String", "@ServerShortName"));
        myMapList.add(new AttributeMapping("Service", "String", "@Service"));
    }

    @Override
    public List<AttributeMapping> getMapList() {
        return SASClientConnectionMapping.myMapList;
    }

    /**
     * Get the full mapped metadata map, including properties from ancestor classes
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        // Inherited entries come first, so the result holds the superclass count plus four.
        // Duplicate names are not removed.
        attributeMapList.addAll(super.getFullMapList());

        attributeMapList.addAll(SASClientConnectionMapping.myMapList);

        return attributeMapList;
    }

    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.software.client.SASClientConnection");

        result.mappingList = this.getFullMapList();

        return result;
    }

    @Override
    public String getMetadataType() {
        return "SASClientConnection";
    }
}
