package com.ralnoro.dm.services.lineage.spi;

import com.ralnoro.dm.services.lineage.spi.model.IRelationshipItem;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipTypeDefinition;

import java.util.List;
import java.util.Map;

/**
 * The lineage services: relationship graphs around given items, the registered relationship
 * types, item search and the list-group setting.
 */
public interface ILineageService {

	Map<String, String> getVersionInfo();

	List<IRelationshipItem> getRelationshipItems(IRelationshipItem[] subjects, int[] directions, int depth);

	List<IRelationshipItem> getRelationshipItemsWithReversedDependency(IRelationshipItem[] subjects, int[] directions, int depth);

	List<IRelationshipTypeDefinition> getRelationshipTypes();

	List<String> getListGroupObjects();

	void importRelationshipItems(String sourceData, int acctId) throws Exception;

	IRelationshipItem[] searchRelationships(String searchStr, String itemTypes) throws Exception;
}
