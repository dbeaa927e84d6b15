/*
 * Copies OMR metadata for a single node. copyMetadata exports the node's metadata into RequestData
 * through a nested export helper. pasteMetadata maps the node's connection points to targets,
 * applies renames and imports that RequestData through a nested import helper. The import helper
 * is kept in a field, so setCreatedModifiedBy only works after pasteMetadata has created it. Each
 * connection point is mapped to the copy's destination container, the operation's target for
 * cached container ids, the target of a node copied in the same operation, or its own source; when
 * such a node has no target id yet, the paste is deferred.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.client.util.FolderTypeUtil;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.CopyContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.NestedCopyNode;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.TransportNodeRenameUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Provides standard copy export and import behaviors for the OMR objects.
 *
 */
public class CopyMetadataUtil {
	
	protected ObjectTypeService objectTypeService;
	protected MetadataTemplate metadataTemplate;
	protected TransportNodeRenameUtil nodeRenameUtil;
	private NameValidator nameValidator;
	/**
	 * Replaced on every copyMetadata call.
	 */
	private CopyExportMetadataUtil exportUtil;
	/**
	 * Replaced on each pasteMetadata call that gets past the null check; setCreatedModifiedBy
	 * reuses the latest one.
	 */
	private CopyImportMetadataUtil importUtil;

	public void setNameValidator(NameValidator nameValidator) {
		this.nameValidator = nameValidator;
	}
	
	public void setMetadataTemplate(MetadataTemplate metadataTemplate) {
		this.metadataTemplate = metadataTemplate;
	}
	
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}
	
	public void setTransportNodeRenameUtil(TransportNodeRenameUtil nodeRenameUtil) {
		this.nodeRenameUtil = nodeRenameUtil;
	}
	
	/**
	 * Exports the metadata for the single node passed in and returns a RequestData object containing the results
	 * @param node CopyNode
	 * @param operation CopyOperation
	 * @param result CopyResult
	 * @return RequestData
	 * @throws ContentException
	 */
	public AbstractExportMetadataUtil.RequestData copyMetadata(CopyNode node, CopyOperation operation, CopyResult result) throws ContentException {
		// The export helper works on lists, so the single node is wrapped.
		List<CopyNode> nodeList = Arrays.asList(node);
		
		try {
			exportUtil = new CopyExportMetadataUtil();
			exportUtil.setMetadataTemplate(metadataTemplate);
			exportUtil.setObjectTypeService(objectTypeService);
			
			return exportUtil.exportMetadata(nodeList);
		} catch (Exception e) {
			// Any export failure is rethrown as ContentException with the same localized message.
			throw new ContentException(e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Imports the metadata for the single node passed in using the RequestData containing the results from the export call.
	 * @param node CopyNode
	 * @param operation CopyOperation
	 * @param result CopyResult
	 * @param requestData RequestData
	 * @throws ContentException
	 */
	public void pasteMetadata(CopyNode node, CopyOperation operation, CopyResult result, AbstractExportMetadataUtil.RequestData requestData) throws ContentException {
		// With no RequestData, nothing is imported and the node's processing state is left as it
		// is.
		if (requestData == null) return;		//there is no metadata
		List<CopyNode> nodeList = Arrays.asList(node);
		
		try {
			this.importUtil = new CopyImportMetadataUtil(operation);
			this.importUtil.setMetadataTemplate(metadataTemplate);
			this.importUtil.setObjectTypeService(objectTypeService);
			
			// A false result means a dependent node has no target id yet, so the node is marked
			// DEFERRED and no metadata is imported.
			if (!importUtil.mapConnections(node)) {
				node.setProcessingState(NodeProcessingState.DEFERRED);
				return;
			}
			
			List<LogItem> logItems = new ArrayList<LogItem>();
			
			// Renaming runs only after connection mapping succeeds, and its log items go to the
			// CopyResult.
			List<CopyNode> renamedNodes = nodeRenameUtil.getRenamedNodes(nodeList, nameValidator, (TargetTransportOperation)operation, logItems);
			if (renamedNodes != null && !renamedNodes.isEmpty()) {
				for (CopyNode cn : renamedNodes) {
					importUtil.renameItem(cn);
				}
			}
			
			for (LogItem logItem : logItems) {
				result.addLogItem(logItem);
			}
			
	        importUtil.importMetadata(nodeList, requestData.getTransportMetadata(), requestData.getDeployMap());
		} catch (Exception e) {
			throw new ContentException(e.getLocalizedMessage(), e);
		}
	}
	
	/**
	 * Does nothing if no pasteMetadata call has created an import helper.
	 */
	public void setCreatedModifiedBy(CopyNode node) throws ContentException {
		if (this.importUtil != null)
			importUtil.setCreatedModifiedBy(Arrays.asList(node));
	}
	
	private class CopyExportMetadataUtil extends AbstractExportMetadataUtil<CopyNode> {
		
		/**
		 * Nested entries found during export are created as NestedCopyNode.
		 */
		@Override
		protected CopyNode createNestedNode() {
			return new NestedCopyNode();
		}
	}
	
	private class CopyImportMetadataUtil extends AbstractImportMetadataUtil<CopyNode> {
		
		public CopyImportMetadataUtil(CopyOperation operation) {
			// The operation's target container becomes the helper's target, which
			// mapContainerConnection uses for cached container ids.
			super((TargetTransportOperation)operation, operation.getTargetContainer());
		}
		
		public boolean mapConnections(CopyNode node) throws ContentException {
			// Container ids come from the operation cache; a missing entry is treated as an empty
			// set.
			Set<String> containerIds = (Set<String>) operation.getObjectFromCache("Framework.Container.Ids");
			if (containerIds == null) {
				containerIds = Collections.emptySet();
			} else {
				// The loop runs over an array copy because the set is changed inside it; any entry
				// equal to ROOT_FOLDER_ID, ignoring case, is replaced in the cached set by the
				// server's real root folder id.
				String[] idsArray = containerIds.toArray(new String[containerIds.size()]);
				for (String id : idsArray) {
					if ("ROOT_FOLDER_ID".equalsIgnoreCase(id)) {
						String rootFolderId = getRootFolderId();
						containerIds.remove(id);
						containerIds.add(rootFolderId);
					}
				}
			}
			ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
			CopyContainerNode container = node.getContainer();
			Set<ConnectionPoint> cps = mappingUtil.getConnectionPoints(Arrays.asList(node));
			
			if (cps != null && !cps.isEmpty()) {
				// Keyed by source id; when two points share an id, the last one wins.
				Map<String, ConnectionPoint> cpCache = new HashMap<String, ConnectionPoint>(cps.size());
				
				for (ConnectionPoint cp : cps) {
					cpCache.put(cp.getSourceId(), cp);
				}
				
				Map<String, CopyNode> nodeCache = buildNodeCache();
				
				for (ConnectionPoint cp : cps) {
					// A point without a parent connection gets one when its mapping is a
					// dependency whose parent id matches another point in this node's set.
					if (cp.getParentConnection() == null) {
						ConnectionMapping mapping = mappingUtil.getConnectionMapping(cp);
						if (mapping instanceof ConnectionDependency) {
							String parentId = ((ConnectionDependency)mapping).getParentId(cp);
							if (parentId != null) {
								ConnectionPoint parentConnection = cpCache.get(parentId);
								if (parentConnection != null) {
									cp.setParentConnection(parentConnection);
								}
							}
						}
					}
					
					// Inactive or already mapped points keep their current target.
					if (!cp.isActive() || cp.isMapped()) continue;
					
					// Cases are tried in order: the copy's own container, then a cached container
					// id when there is no container, then a node in this operation, and finally
					// the point's own source.
					if (container != null && container.getId().equalsIgnoreCase(cp.getSourceId())) {
						mapContainerConnection(cp, container);
					} else if (container == null && containerIds.contains(cp.getSourceId())) {
						mapContainerConnection(cp, target);
					}  else {
						CopyNode associatedNode = getAssociatedNode(cp, nodeCache);
						
						if (associatedNode != null) {
							boolean success = mapConnectionByAssociatedNode(cp, associatedNode);
							// Returning false stops at this point, and points mapped earlier keep
							// their targets.
							if (!success) return false;
						} else {
							mapConnectionBySourceId(cp);
						}
					}
				}
			}
			return true;
		}

		/**
		 * When the point's type and the target's type form the pair 28 and 29 in either order,
		 * associated folders are moved instead of mapping the point; otherwise the target's id is
		 * used, along with its path when its content is a ContentNode.
		 */
		private void mapContainerConnection(ConnectionPoint cp, ContainerNode targetNode) {
			if (cp instanceof ContentConnectionPoint) {
				ContentConnectionPoint ccp = (ContentConnectionPoint)cp;
				long cpType = ccp.getObjectType();
				
				if ((cpType == 29L && targetNode.getObjectType() == 28L)
						|| (cpType == 28L && targetNode.getObjectType() == 29L)) {
					updateFolderConnections(ccp);
				} else {
					String path = null;
					ContentComponent targetComp = targetNode.getContentObject();
					if (targetComp instanceof ContentNode) {
						path = ((ContentNode)targetComp).getPath();
					}
					mapConnection(cp, targetNode.getId(), path);
				}
			} else {
				mapConnection(cp, targetNode.getId(), null);
			}
		}
		
		/**
		 * The destination container must already have a target id, or the copy fails with a
		 * localized error.
		 */
		private void mapContainerConnection(ConnectionPoint cp, CopyContainerNode container) throws ContentException {
    		String targetId = container.getTargetId();
    		
    		if (targetId == null) {
    			throw new ContentException(RB.getStringResource("CopyMetadataUtil.CopyError.MissingTargetId.txt", operation.getLocale()));
    		}
    		
    		mapConnection(cp, targetId, container.getTargetPath());
		}
		
		/**
		 * A FAILED dependent is checked first and throws; a dependent that has not failed but has
		 * no target id returns false, which leads to deferral.
		 */
		private boolean  mapConnectionByAssociatedNode(ConnectionPoint cp, CopyNode associatedNode) throws ContentException {
			String targetId = associatedNode.getTargetId();
			
			if (associatedNode.getProcessingState() == NodeProcessingState.FAILED) {
	    		String msg = Message.format(RB.getStringResource("CopyMetadataUtil.CopyError.DependentError.fmt.txt", operation.getLocale())
	    				, associatedNode.getContentObject().getObjectTypeName()
	    				, associatedNode.toString());
				
				throw new ContentException(msg);
			}
			
			if (targetId == null) {
				return false;
			}
			
			mapConnection(cp, targetId, associatedNode.getTargetPath());
			return true;
		}
		
		/**
		 * Maps the point back to its own source id and, for content points, its source path.
		 */
		private void mapConnectionBySourceId(ConnectionPoint cp) {
			String path = null;
			
			if (cp instanceof ContentConnectionPoint) {
				path = ((ContentConnectionPoint) cp).getSourcePath();
			}
			
			mapConnection(cp, cp.getSourceId(), path);
		}
		
		/**
		 * The target path is stored only on content connection points; other points keep just the
		 * id.
		 */
		private void mapConnection(ConnectionPoint cp, String targetId, String targetPath) {
			cp.setTargetId(targetId);
			
			if (cp instanceof ContentConnectionPoint) {
				ContentConnectionPoint ccp = (ContentConnectionPoint)cp;
				ccp.setTargetPath(targetPath);
			}
		}
		
		private CopyNode getAssociatedNode(ConnectionPoint cp, Map<String, CopyNode> nodeCache) {
			String cpId = cp.getSourceId();
			return nodeCache.get(cpId);
		}
		
		/**
		 * Indexes the operation's nodes and all their nested CopyNodes by id, so any node in the
		 * operation can be found from a connection's source id.
		 */
		private Map<String, CopyNode> buildNodeCache() {
			Map<String, CopyNode> nodeCache = new HashMap<String, CopyNode>();
			List<CopyNode> nodeList = operation.getOperationNodes();
			
			for (CopyNode node : nodeList) {
				nodeCache.put(node.getId(), node);

				List<Nested> nestedNodes = node.getNestedNodes();
				if (nestedNodes != null) {
					cacheNestedNodes(nestedNodes, nodeCache);
				}
			}
			
			return nodeCache;
		}
		
		private void cacheNestedNodes(List<Nested> nestedNodes, Map<String, CopyNode> nodeCache) {
			for (Nested nestedNode : nestedNodes) {
				// A nested entry that is not a CopyNode is skipped, along with its children.
				if (nestedNode instanceof CopyNode) {
					nodeCache.put(nestedNode.getId(), (CopyNode) nestedNode);

					List<Nested> childNested = ((CopyNode) nestedNode).getNestedNodes();
					if (childNested != null) {
						cacheNestedNodes(childNested, nodeCache);
					}
				}
			}
		}
		
		/**
		 * Each associated folder-type CopyNode that has not yet moved is moved under the helper's
		 * target; other associated objects are left alone.
		 */
		private void updateFolderConnections(ConnectionPoint cp) {
			List<TransportNode> nodeList = cp.getAssociatedObjects();
			
			if (nodeList == null || nodeList.isEmpty()) return;
			
			for (TransportNode node : nodeList) {
	            if (FolderTypeUtil.isFolderType(node.getObjectType())) {
	            	if (node instanceof CopyNode && !operation.hasNodeMoved((CopyNode)node)) {
	            		operation.moveNode((CopyNode)node, target);
	            	}
	            }
	        }
		}
		
		private String getRootFolderId() throws ContentException {
			try {
				MetadataInterface mi = this.metaTemplate.getServer().getRootFolder();
				// in the form of the connection points' ids (id/type)
				return new MetadataContentUtils().getContentId(mi);
			} catch (Exception e) {
				// Any failure while reading the root folder is rethrown as ContentException.
				throw new ContentException(e.getLocalizedMessage(), e);
			}
		}
	}
}
