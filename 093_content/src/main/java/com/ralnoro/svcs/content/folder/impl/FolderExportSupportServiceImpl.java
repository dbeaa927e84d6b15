/*
 * Before any DAO runs, exportObjects adds a "Folder" type subpackage to the operation's export
 * package and saves it. Nodes are then grouped by the DAO their content type name resolves to,
 * each DAO is called once with its group, and the results are merged. validateContents uses the
 * same grouping, and nodes that resolve to no DAO are dropped on both paths.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.cluster.httpinvoker.content.DiscoveredServicesInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportPackageService;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * Dispatches folder export requests to the export DAO registered for each
 * node's content type.
 */
@Service
@Publishable
@Content(objectTypes = { "Folder.Virtual","Folder", "Folder.SecuredData", "SystemFolder", "JcrFolder","RepositoryRootFolder" })
@PreAuthorize("isAuthenticated()")
public class FolderExportSupportServiceImpl implements ExportSupportService {

    private DiscoveredServicesInterface<ExportDAO> daos;
    private ExportPackageService exportPackageService;

    @Autowired
    public void setExportPackageService(ExportPackageService exportPackageService) {
    	this.exportPackageService = exportPackageService;
    }

    @Autowired
    public void setDaos(@Qualifier("folderExportDaos")DiscoveredServicesInterface<ExportDAO> daos) {
        this.daos = daos;
    }
    
	// Returns null when the node has no content object, its type name is null, or the registry
	// gives no DAO; callers skip such nodes.
	private ExportDAO getDaoNoException(ExportNode node) {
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
	public void validateContents(List<ExportNode> nodes, ExportOperation operation)
			throws ContentException {
		// A null or empty list validates nothing and never throws.
		if ((nodes != null) && (!nodes.isEmpty())) {
			// folders of different types are validated by their own DAOs, as in export
			Map<ExportDAO, List<ExportNode>> daoNodeMap = new HashMap<ExportDAO, List<ExportNode>>();
			for (ExportNode node : nodes) {
				ExportDAO dao = getDaoNoException(node);
				if (dao != null) {
					List<ExportNode> daoList = daoNodeMap.get(dao);
					if (daoList == null) {
						daoList = new ArrayList<ExportNode>();
						daoNodeMap.put(dao, daoList);
					}
					daoList.add(node);
				}
			}
			// DAOs are called in HashMap order, not input order, though each group keeps its nodes
			// in input order.
			for (Map.Entry<ExportDAO, List<ExportNode>> nextEntry : daoNodeMap.entrySet()) {
				nextEntry.getKey().validateContents(nextEntry.getValue(), operation);
			}
		}
	}

	@Override
    public ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation) throws ContentException {
        List<ExportResult> resultList = new ArrayList<ExportResult>(5);
        String packageid = operation.getPackageId();
        // The operation's package id and the fixed type number 159 form the identity used for both
        // package lookups.
        ObjectIdentity packageIdentity = new ObjectIdentity(159L, packageid);
        ExportPackage exportPackage = exportPackageService.getPackageById(packageIdentity);
        ExportTypeSubpackage subpackage = new ExportTypeSubpackage();
        subpackage.setTypeName("Folder");
        exportPackage.addTypeSubpackage(subpackage);
        try {
        	// Any failure to save is rethrown as a RuntimeException with the original message and
        	// cause, so no DAO runs.
        	exportPackage = exportPackageService.update(exportPackage);
        } catch (Exception ex) {
        	throw new RuntimeException(ex.getMessage(), ex);
        }

        Map<ExportDAO, List<ExportNode>> daoNodeMap = new HashMap<ExportDAO, List<ExportNode>>();
        // For a null or empty list the method returns null, yet the subpackage above has already
        // been saved.
        if ((nodes != null) && (!nodes.isEmpty())) {
            //First, sort the nodes by type: they must be sent to their own DAOs
            for(ExportNode nextNode : nodes) {
                ExportDAO dao = getDaoNoException(nextNode);
                if (dao != null) {
                	List<ExportNode> daoList = daoNodeMap.get(dao);
                	if (daoList == null) {
                		daoList = new ArrayList<ExportNode>();
                		daoNodeMap.put(dao,  daoList);
                	}
                	daoList.add(nextNode);
                }
            }
            //Second, iterate through the list of DAOs and call export for each one
        	Set<Map.Entry<ExportDAO, List<ExportNode>>> entrySet = daoNodeMap.entrySet();
        	// For example, if nodes A and C resolve to DAO X and B to DAO Y, X gets one call with
        	// [A, C] and Y one with [B], giving two results.
        	for (Map.Entry<ExportDAO, List<ExportNode>> nextEntry : entrySet) {
        		ExportDAO dao = nextEntry.getKey();
                ExportResult result = dao.exportObjects(nextEntry.getValue(), operation);
                resultList.add(result);
            }
        	
            exportPackage = exportPackageService.getPackageById(packageIdentity);
        	
            //Last, aggregate all the ExportResults together
        	if (resultList.size() == 1) {
        		// With exactly one DAO group, that DAO's own ExportResult object is returned as
        		// is.
        		return resultList.get(0);
        	}

        	// Otherwise only each result's export nodes are gathered into a new ExportResult; if
        	// no node found a DAO, the list is empty and this result has no nodes.
        	ExportResult totalResult = new ExportResult();
        	for (ExportResult nextResult : resultList) {
        		List<ExportNode> nodeList = nextResult.getExportNodes();
        		for (ExportNode nextNode: nodeList) {
        			totalResult.addExportNode(nextNode);
        		}
        	}
            return totalResult;
        }
		return null;
    }

}
