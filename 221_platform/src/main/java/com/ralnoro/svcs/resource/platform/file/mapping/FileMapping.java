/*
 * Declares how a File object's attributes map to stored metadata, as a fixed list of attribute
 * mappings built once in a static block and shared by every instance. getFullMapList puts the
 * inherited content-object mappings ahead of the File-specific ones. getObjectMapping attaches
 * that combined list to an ObjectMapping for the File client class, and getDefaults supplies
 * starting values for a new object.
 */
package com.ralnoro.svcs.resource.platform.file.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;
import com.ralnoro.svcs.content.framework.mapping.ContentObjectMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileMapping extends ContentObjectMapping
{
	/**
	 * Filled once when the class loads and returned as-is by getMapList, so every caller and every
	 * instance sees the same list object.
	 */
	private static final List<AttributeMapping> myMapList = new ArrayList<AttributeMapping>();
	static
	{
		// Third arguments with an @ prefix name attributes, as the fileRef sample in
		// FileRefMapping shows for @Name, @Desc and @FileRef.
		myMapList.add( new AttributeMapping( "FileName", "String", "@FileName" ));
		myMapList.add( new AttributeMapping( "FileExtension", "String", "@FileExtension" ));
		// The boolean RelativeName is read from a source named differently from itself,
		// @IsARelativeName.
		myMapList.add( new AttributeMapping( "RelativeName", "boolean", "@IsARelativeName" ));
		myMapList.add( new AttributeMapping( "TextRole", "String", "@TextRole" ));
		myMapList.add( new AttributeMapping( "TextType", "String", "@TextType" ));
		myMapList.add( new AttributeMapping( "Properties", "ContentProperties", "Properties" ));
		// The type given here is the FileRefMapping class rather than a simple type, so the
		// FileRefs content is described by that nested mapping.
		myMapList.add( new AttributeMapping( "FileRefList", "com.ralnoro.svcs.resource.platform.file.mapping.FileRefMapping", "FileRefs" ));
	}

	public List<AttributeMapping> getMapList() 
	{
		return myMapList;
	}
	
	@Override
	public List<AttributeMapping> getFullMapList() 
	{
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		// Parent mappings come first and File mappings follow, in a new list built on each call.
		attributeMapList.addAll( super.getFullMapList());
		attributeMapList.addAll( myMapList );
		return attributeMapList;
	}
	
	public ObjectMapping getObjectMapping()
	{
		ObjectMapping result = new ObjectMapping( "com.ralnoro.svcs.resource.platform.resourcebase.client.File" );
		result.mappingList = getFullMapList();
		return result;
	}
	
	public Map<String, Object> getDefaults()
	{
		Map<String, Object> result = new HashMap<String, Object>();
		// The default Name is the current time in milliseconds, boxed as a Long, so two objects
		// created in the same millisecond get the same default name.
		result.put( "Name", System.currentTimeMillis() );
		result.put( "ObjectType", "File" );
		return result;
	}
	
	public String getMetadataType()
	{
		return "File";
	}

}
