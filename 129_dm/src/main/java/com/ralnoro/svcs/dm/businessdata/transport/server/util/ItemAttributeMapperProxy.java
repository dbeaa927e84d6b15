package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import java.util.List;

/**
 * One implementation memoizes results and one queries every time. Both treat a positive mapper
 * result as true for isTemplateItem.
 */
public interface ItemAttributeMapperProxy {
	/*
	 * Get the list of item IDs for a term type template
	 */
	List<Integer> getItemIDsForTemplate(int termTypeId, int defaultAttributeID);

	/*
	 * Get a list of itemAttributeValueIDs for specific version ID
	 */
	List<Integer> getItemAttributeValueIDs(int termVersionID, int itemAttribID);

	/*
	 * Return true if the item is a template item for the given context
	 */
	boolean isTemplateItem(int itemId, String context);
	
}
