package com.ralnoro.svcs.resource.platform.server.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps the SAS/Connect spawner. Its only own attribute records whether scripts are allowed.
 */
public class SasConnectSpawnerMapping extends SasServerMapping {
    private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();

    static {
        // Stored as a boolean property named Script.
        myMapList.add(new AttributeMapping("ScriptAllowed", "booleanPropertyValue", "Script"));
    }

    /**
     * Get the mapped metadata map
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getMapList() {
        return SasConnectSpawnerMapping.myMapList;
    }

    /**
     * Get the full mapped metadata map, including properties from ancestor classes
     *
     * @return List of mappings.
     */
    @Override
    public List<AttributeMapping> getFullMapList() {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();

        // Inherited mappings come first, then ScriptAllowed, in a new list on every call.
        attributeMapList.addAll(super.getFullMapList());

        attributeMapList.addAll(SasConnectSpawnerMapping.myMapList);

        return attributeMapList;
    }

    /**
     * Get the object mapping for this class
     *
     * @return: An object mapping
     */
    @Override
    public ObjectMapping getObjectMapping() {
        ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.resource.platform.server.client.SASConnectSpawner");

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
        // Neither ProductName nor Connections is set here, so whatever super.getDefaults() holds
        // for them stays.
        Map<String, Object> result = super.getDefaults();

        result.put("Description", "SAS Connect Spawner");
        result.put("ObjectTypeName", "Spawner.Connect");
        result.put("ObjectType", "Spawner.Connect");
        // ClassIdentifier is a plain name rather than a GUID-style value.
        result.put("ClassIdentifier", "Connect Spawner");

        List<String> serviceTypeList = new ArrayList<String>();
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
