/*
 * Describes the mapping for one file reference held by a File: three string attributes read from a
 * fileRef element, as the sample XML above the list shows. It extends MappingDefinitionBaseImpl
 * and adds no inherited mappings, so getFullMapList returns a copy of its own three entries.
 * getObjectMapping wraps that copy for the FileRef client class.
 */
package com.ralnoro.svcs.resource.platform.file.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.MappingDefinitionBaseImpl;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileRefMapping extends MappingDefinitionBaseImpl
{
/*
    <fileRefs reposID_xmlKey="X">
        <fileRef Name="FILEREF1" FileRef="A5F8J30C.AA0004DG" Desc="the desc"/>
    </fileRefs>
*/
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static
	{
		myMapList.add( new AttributeMapping( "Name", "String", "@Name" ));
		myMapList.add( new AttributeMapping( "Description", "String", "@Desc" ));
		// The mapped name FileRefName differs from its source attribute, @FileRef.
		myMapList.add( new AttributeMapping( "FileRefName", "String", "@FileRef" ));
	}

	public List<AttributeMapping> getMapList() 
	{
		return myMapList;
	}

	public List<AttributeMapping> getFullMapList() 
	{
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// No parent mappings are added, so the returned list holds the same three entries as
		// getMapList, but as a new list on each call.
		attributeMapList.addAll( myMapList );
		return attributeMapList;
	}

	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping( "com.ralnoro.svcs.resource.platform.resourcebase.client.FileRef" );
		result.mappingList = getFullMapList();
		return result;
	}
	
	public Map<String, Object> getDefaults()
	{
		Map<String, Object> result = new HashMap<String, Object>();
		// The default Name is a millisecond timestamp, as in FileMapping.
		result.put( "Name", System.currentTimeMillis() );
		result.put( "ObjectType", "FileRef" );
		return result;
	}
	
	public String getMetadataType()
	{
		// The metadata type returned here is not the same string as the FileRef ObjectType default
		// set in getDefaults.
		return "SASFileRef";
	}
}
