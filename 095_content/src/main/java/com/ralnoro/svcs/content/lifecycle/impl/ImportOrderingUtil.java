package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The order in which the support services of an import run: those that import containers (the
 * folders the other objects go into) first, the others after them, each in the order given.
 */
class ImportOrderingUtil {
	private final ContentOperationManager operationManager;

	public ImportOrderingUtil(ContentOperationManager operationManager) {
		this.operationManager = operationManager;
	}

	public List<ImportSupportService> setImportOrder(Map<ImportSupportService, List<ImportNode>> nodesByService) {
		List<ImportSupportService> containers = new ArrayList<ImportSupportService>();
		List<ImportSupportService> others = new ArrayList<ImportSupportService>();
		for (Map.Entry<ImportSupportService, List<ImportNode>> entry : nodesByService.entrySet()) {
			(importsContainers(entry.getValue()) ? containers : others).add(entry.getKey());
		}
		containers.addAll(others);
		return containers;
	}

	private boolean importsContainers(List<ImportNode> nodes) {
		if (nodes != null) {
			for (ImportNode node : nodes) {
				ObjectType type = operationManager.getObjectType(node.getObjectType());
				if (type != null && type.isContainer()) {
					return true;
				}
			}
		}
		return false;
	}
}
