/*
 * Passes each lookup straight to the wrapped item-attribute mapper with no caching, so every call
 * queries it. It shares its interface with the caching proxy, so either one can be used.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.server.mappers.IItemAttributeMapper;

import java.util.List;

public class DefaultItemAttributeMapperProxy implements ItemAttributeMapperProxy{
	private IItemAttributeMapper _itemAttributeMapper;
		
	public DefaultItemAttributeMapperProxy(IItemAttributeMapper _itemAttributeMapper) {
		super();
		this._itemAttributeMapper = _itemAttributeMapper;
	}

	@Override
	public List<Integer> getItemIDsForTemplate(int termTypeId, int defaultAttributeID) {
		return _itemAttributeMapper.getItemIdForTemplate(termTypeId, defaultAttributeID);
	}

	@Override
	public List<Integer> getItemAttributeValueIDs(int termVersionID, int itemAttribID) {
		return _itemAttributeMapper.getItemAttributeValueIDs(termVersionID, itemAttribID);
	}

	@Override
	public boolean isTemplateItem(int templateID, String context) {
		// Any count of zero or less gives false.
		return _itemAttributeMapper.isTemplateItem(templateID, context)>0;
	}
	
}
