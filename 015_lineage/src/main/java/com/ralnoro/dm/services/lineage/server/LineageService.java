/*
 * Exposes lineage operations by handing relationship traversal and search to RelationshipsDAO and
 * type listing to RelationshipTypeDAO, both injected by Spring autowiring. The one method with its
 * own logic reads the configuration settings stored under the injected application name and turns
 * a comma-separated property into a list of object names. Version information is a fixed map built
 * on each call.
 */
package com.ralnoro.dm.services.lineage.server;

import com.ralnoro.dm.services.lineage.server.dao.LineageDAO;
import com.ralnoro.dm.services.lineage.server.dao.RelationshipTypeDAO;
import com.ralnoro.dm.services.lineage.server.dao.RelationshipsDAO;
import com.ralnoro.dm.services.lineage.spi.ILineageService;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipItem;
import com.ralnoro.dm.services.lineage.spi.model.IRelationshipTypeDefinition;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public class LineageService implements ILineageService {

	@Autowired
	private LineageDAO _lineageDAO;

	@Autowired
	private RelationshipsDAO _relationshipsDAO;

	@Autowired
	private RelationshipTypeDAO _typeDAO;

    @Autowired
    private ConfigurationServiceInterface _configService;

    /**
     * Injected from the application-name property and used as the configuration lookup key in
     * getListGroupObjects and in its failure log message.
     */
    @Value("${application-name}")
    private String applicationName;
    
	protected Logger _logger = LoggerFactory.getLogger(getClass());

	@Override
	public Map<String, String> getVersionInfo() {
		// A new map is built on every call, so a caller that changes the returned map does not
		// affect later calls.
		Map<String, String> versionInfo = new HashMap<String, String>();
		versionInfo.put("name", "RelationshipExplorer");
		versionInfo.put("version", "1.0");
		return versionInfo;
	}

	@Override
	public List<IRelationshipItem> getRelationshipItems(
			IRelationshipItem[] subjects, int[] directions, int depth) {
		return _relationshipsDAO.getRelationshipItems(subjects, directions, depth);
	}

	@Override
	public List<IRelationshipItem> getRelationshipItemsWithReversedDependency(IRelationshipItem[] subjects, int[] directions, int depth) {
		// Same traversal as getRelationshipItems, except that the DAO swaps TO and FROM on
		// relationships with type code "D".
		return _relationshipsDAO.getRelationshipItemsWithReversedDependency(subjects,directions,depth);
	}

	@Override
	public List<IRelationshipTypeDefinition> getRelationshipTypes() {
		return _typeDAO.getRegisteredRelationshipTypes();
	}

    @Override
    public List<String> getListGroupObjects() {
		List<String> objects = new ArrayList<String>();
		// Any exception while reading settings, including a null settings object, is caught below,
		// so the caller gets the list collected so far instead of an exception.
		try {
			Properties props = _configService.getSettings(applicationName);
			String objectNames = props.getProperty("sasdm.lineage.listgroupobjects");
			if(!StringUtils.isEmpty(objectNames)) {
				// Blank entries are dropped, so "A,,B" yields [A, B]; entries are not trimmed, so
				// "A, B" yields "A" and " B".
				String[] objs = objectNames.split(",");

				for(String obj:objs) {
					if(!StringUtils.isEmpty(obj))
						objects.add(obj);
				}
			}
		} catch(Exception ex) {
			_logger.debug("Unable to get list-type group objects for application: " + applicationName, ex);
		}
    	return objects;
    }

	@Override
	public void importRelationshipItems(String sourceData, int acctId)
			throws Exception {
		// importing is not supported; intentionally does nothing
	}

	@Override
	public IRelationshipItem[] searchRelationships(String searchStr, String itemTypes)
			throws Exception {
		return _relationshipsDAO.search(null, searchStr, itemTypes);
	}

}
