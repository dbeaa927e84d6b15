/*
 * Builds and caches the attribute mappings for Index objects, then wraps a copy of them in an
 * ObjectMapping that names the Index client class.
 */
package com.ralnoro.svcs.content.platform.di.mapping;

import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ObjectMapping;

import java.util.ArrayList;
import java.util.List;

public class IndexMapping {
	
	private static List<AttributeMapping> attributeMapList = null;
	
	/**
	 * Fills the static cache on the first call only, and synchronized keeps two first callers from
	 * both building it. Later calls return the same shared list, so a change made by any caller is
	 * seen by all.
	 */
	public static synchronized List<AttributeMapping> getMapList() {
		if(attributeMapList!=null)
			return attributeMapList;
		attributeMapList = new ArrayList<AttributeMapping>();
		
		attributeMapList.add(new AttributeMapping("Clustered", "boolean", "@IsClustered"));
		attributeMapList.add(new AttributeMapping("Unique", "boolean", "@IsUnique"));
		attributeMapList.add(new AttributeMapping("NoMissing", "boolean", "@IsNoMiss"));
		
		attributeMapList.add(new AttributeMapping("IndexName","String", "@IndexName"));
		
		return attributeMapList;
	}
	
	/**
	 * Copies the cached list into a new one, so the ObjectMapping gets a list it can change
	 * without touching the cache.
	 */
	public static List<AttributeMapping> getFullMapList() {
		List<AttributeMapping> attributeMapList = new ArrayList<AttributeMapping>();
		attributeMapList.addAll(IndexMapping.getMapList());
		return attributeMapList;
	}
	
	public static ObjectMapping getObjectMapping() {
		ObjectMapping result = new ObjectMapping("com.ralnoro.svcs.content.platform.di.client.Index");
		result.mappingList = getFullMapList();
		return result;
	}

}
