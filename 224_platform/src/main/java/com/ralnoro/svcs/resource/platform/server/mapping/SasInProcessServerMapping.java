package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps in-process services. It has no attributes of its own and sets no connections.
 */
public class SasInProcessServerMapping extends SasServerMapping {

    /**
     * Get the mapped metadata map
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getMapList() {
        // Returns a new empty list on each call; this class keeps no static list.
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

        // Uses a fresh SasServerMapping rather than super. Any overridable method it calls
        // therefore runs as SasServerMapping's, not as this class's.
        attributeMapList.addAll(new SasServerMapping().getFullMapList());

        return attributeMapList;
    }

    /**
     * Get the object mapping for this class
     *
     * @return: An object mapping
     */
    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SasInProcessServer");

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

        // The name comes from the current time in milliseconds, so a value of 1234 gives "Server -
        // 1234". Two calls within the same millisecond get the same name. This overwrites any
        // inherited Name.
        result.put("Name", "Server - " + System.currentTimeMillis());
        result.put("Description", "SAS In-Process Services");
        result.put("ObjectTypeName", "Server.SasInProcess");
        result.put("ObjectType", "Server.SasInProcess");
        result.put("ClassIdentifier", "c8b4baf0-5f9f-471e-ba76-1201e1e81aef");

        List<String> serviceTypes = new ArrayList<String>();
        serviceTypes.add("Logical IOM Server");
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
