/*
 * Passes folder import validation and import to ImportDAOs taken from the "folderImportDaos"
 * registry by each node's content type name. Both steps use the same grouping from getDAOMap and
 * make one call per DAO, so a DAO sees all its nodes together; nodes with no content object, no
 * type name or no registered DAO are skipped.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = { "Folder.Virtual","Folder", "Folder.SecuredData", "SystemFolder", "JcrFolder","RepositoryRootFolder" })
@PreAuthorize("isAuthenticated()")
public class FolderImportSupportServiceImpl implements ImportSupportService {

    private DiscoveredServicesInterface<ImportDAO> daos;

    @Autowired
    public void setDaos(@Qualifier("folderImportDaos")DiscoveredServicesInterface<ImportDAO> daos) {
        this.daos = daos;
    }

	private ImportDAO getDaoNoException(ImportNode node) {
		ContentComponent comp = node.getContentObject();
		if (comp != null) {
			String typeName = comp.getObjectTypeName();
			if (typeName != null) {
				return daos.getService(typeName);
			}
		}
		return null;
	}

	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation)
			throws ContentException {
        Map<ImportDAO, List<ImportNode>> daoNodeMap = getDAOMap(nodes);
        Set<ImportDAO> keys = daoNodeMap.keySet();
        // The order of DAO calls follows the HashMap, so it can differ from the order of types in
        // the input list.
        for(ImportDAO dao : keys) {
            dao.validateContents(daoNodeMap.get(dao), operation);
        }
	}

	@Override
	public ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation)
			throws ContentException {
        Map<ImportDAO, List<ImportNode>> daoNodeMap = getDAOMap(nodes);
        Set<ImportDAO> keys = daoNodeMap.keySet();
        // Each DAO's returned ImportResult is ignored; a normal return always yields a new
        // ImportResult, so even empty input gets a non-null result.
        for (ImportDAO dao : keys) {
            dao.importObjects(daoNodeMap.get(dao), operation);
        }
        ImportResult importResult = new ImportResult();
		return importResult;
    }

	// Returns an empty map, never null, for a null or empty list, which makes both callers do
	// nothing. Nodes keep their input order within a group: inputs A, B, C where A and C share a
	// DAO give that DAO [A, C].
	private Map<ImportDAO, List<ImportNode>> getDAOMap(List<ImportNode> nodes) {
        Map<ImportDAO, List<ImportNode>> daoNodeMap = new HashMap<ImportDAO, List<ImportNode>>(5);
        if ((nodes != null) && (!nodes.isEmpty())) {
            //First, sort the nodes by type: they must be sent to their own DAOs
            for(ImportNode nextNode : nodes) {
                ImportDAO dao = getDaoNoException(nextNode);
                if (dao != null) {
                	List<ImportNode> daoList = daoNodeMap.get(dao);
                	if (daoList == null) {
                		daoList = new ArrayList<ImportNode>();
                		daoNodeMap.put(dao,  daoList);
                	}
                	daoList.add(nextNode);
                }
            }
        }
        return daoNodeMap;
    }

}
