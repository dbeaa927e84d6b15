package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps the SAS/Connect server. It adds no attributes, so the full list is a copy of the inherited
 * one.
 */
public class SasConnectServerMapping extends SasServerMapping {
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
        return SasConnectServerMapping.myMapList;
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

        attributeMapList.addAll(SasConnectServerMapping.myMapList);

        return attributeMapList;
    }

    /**
     * Get the object mapping for this class
     *
     * @return: An object mapping
     */
    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasConnectServer");

        result.mappingList = this.getFullMapList();
        // Defaults are rebuilt on every call, so each ObjectMapping gets its own map.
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
        // No Connections entry is set, so connections are only what super.getDefaults() supplies.
        Map<String, Object> result = super.getDefaults();

        // These keys overwrite same-named values from the parent's defaults.
        result.put("Description", "SAS Connect Server");
        result.put("ObjectTypeName", "Server.Connect");
        result.put("ObjectType", "Server.Connect");
        result.put("ClassIdentifier", "028e4060-d545-11d5-880d-aa0004006d06");
        result.put("ProductName", "SAS/Connect");

        List<String> serviceTypeList = new ArrayList<String>();
        // Listed as an IOM Server, like the OLAP and pooled workspace servers.
        serviceTypeList.add("IOM Server");
        result.put("ServiceTypes", serviceTypeList);

        return result;
    }
    /**
     * Return metadata type; "ServerComponent"
     * @return A metadata type value
     */
    @Override
    public String getMetadataType() {
        return "ServerComponent";
    }
}
