/*
 * Describes how a content base path entry maps between object properties and repository metadata
 * of type "Directory"; the content server mapping names this class as the type of its "BasePaths"
 * attribute. Its three fixed entries are built once in the static block and shared by every
 * instance, and getObjectMapping packages them with the target class name.
 */
package com.ralnoro.svcs.resource.platform.server.dao.content;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.MappingDefinitionBaseImpl;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public class ContentBaseMapping
    extends MappingDefinitionBaseImpl
{
    /**
     * Shared by all instances and handed out as-is by getMapList, so a caller that changes the
     * returned list changes it for every user.
     */
    private static final List<AttributeMapping> myMapList =
        new ArrayList<AttributeMapping>();
    
    static
    {
        myMapList.add(
            new AttributeMapping("ContentPath", "String", "@DirectoryName"));
        myMapList.add(
            new AttributeMapping("SupportsDAV", "booleanPropertyValue", "SupportsWebDAV"));
        myMapList.add(
            new AttributeMapping("HttpServerBasePath", "booleanPropertyValue", "HttpServerBasePath"));
    }
    
    public List<AttributeMapping> getMapList()
    {
        return myMapList;
    }

    /**
     * Builds a new list on each call, so callers may change it without touching the shared
     * entries.
     */
    public List<AttributeMapping> getFullMapList()
    {
        List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
        
        attributeMapList.addAll(myMapList);
        
        return attributeMapList;
    }

    public ObjectMapping getObjectMapping()
    {
        ObjectMapping result = new ObjectMapping(
            "com.ralnoro.svcs.resource.platform.server.client.ContentBase");
        
        result.mappingList = getFullMapList();
        
        return result;
    }

    public String getMetadataType()
    {
        return "Directory";
    }

}
