/*
 * Memoizes the wrapped mapper's three item-attribute lookups in nested maps, keyed first by the
 * first argument and then by the second, so a repeated pair is answered without another mapper
 * call. Entries are never removed, so cached results last as long as this object.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachedDataItemAttributeMapperProxy implements ItemAttributeMapperProxy{
	private IItemAttributeMapper _itemAttributeMapper;
		
	public CachedDataItemAttributeMapperProxy(IItemAttributeMapper _itemAttributeMapper) {
		super();
		this._itemAttributeMapper = _itemAttributeMapper;
	}

	/**
	 * The outer key is the term type ID and the inner key the default attribute ID. The stored
	 * list is returned as is on every hit, so a caller that changes it changes later results.
	 */
	Map <Integer, Map<Integer, List<Integer>>> itemIdForTemplateMap = new HashMap<>();
	@Override
	public List<Integer> getItemIDsForTemplate(int termTypeId, int defaultAttributeID) {
		Map<Integer, List<Integer>> map = itemIdForTemplateMap.get(termTypeId);
		if(map==null) {
			map = new HashMap<>();
			itemIdForTemplateMap.put(termTypeId, map);
		}
		List<Integer> itemIDs = map.get(defaultAttributeID);
		// A null result from the mapper is stored but still reads as a miss, so that pair is
		// fetched again on the next call.
		if(itemIDs==null) {
			itemIDs = _itemAttributeMapper.getItemIdForTemplate(termTypeId, defaultAttributeID);
			map.put(defaultAttributeID, itemIDs);
		}
		return itemIDs;
	}
	
	Map <Integer, Map<Integer, List<Integer>>> itemAttributeValueIDsMap = new HashMap<>();
	@Override
	public List<Integer> getItemAttributeValueIDs(int termVersionID, int itemAttribID) {
		Map<Integer, List<Integer>> map = itemAttributeValueIDsMap.get(termVersionID);
		if(map==null) {
			map = new HashMap<>();
			itemAttributeValueIDsMap.put(termVersionID, map);
		}
		List<Integer> valueIDs = map.get(itemAttribID);
		if(valueIDs==null) {
			valueIDs = _itemAttributeMapper.getItemAttributeValueIDs(termVersionID, itemAttribID);
			map.put(itemAttribID, valueIDs);
		}
		return valueIDs;
	}
	
	Map <Integer, Map<String, Boolean>> isTemplateItemMap = new HashMap<>();
	@Override
	public boolean isTemplateItem(int templateID, String context) {
		Map<String, Boolean> map = isTemplateItemMap.get(templateID);
		if(map==null) {
			map = new HashMap<>();
			isTemplateItemMap.put(templateID, map);
		}
		Boolean isTemplateItem = map.get(context);
		if(isTemplateItem==null) {
			// The mapper's count becomes a flag: 3 caches true and 0 caches false. Since a Boolean
			// is stored, a cached false counts as a hit.
			isTemplateItem = _itemAttributeMapper.isTemplateItem(templateID, context)>0;
			map.put(context, isTemplateItem);
		}
		return isTemplateItem;
	}
	
}
