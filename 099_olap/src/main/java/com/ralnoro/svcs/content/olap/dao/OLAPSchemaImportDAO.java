package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.text.Message;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * This is the DAO for importing OLAPSchema's.
 * 
 * The OLAP Schema importer does a validation which varies from the 
 * default importer.  It verifies that the parent server node of a 
 * schema referenced by an ApplicationServer connection point does not 
 * already have an OLAPSchema associated with it.  It also verifies that
 * each of these parent servers is attached to an OLAP Server.
 */
@Repository("OLAPSchemaImportDAO")
public  class OLAPSchemaImportDAO extends BaseOMRImportDAO {

	/**
	 * Instantiates an instance of this class
	 */
	public OLAPSchemaImportDAO() {
		super("OLAPSchema");
	}

	/**
	 * This checks that no application server is referenced by more than one
	 * imported node, that there are no attached OLAPSchema's on the 
	 * parent server for a imported OLAPSchema (unless it is being overwritten),
	 * and checks that that parent server has an OLAPServer attached.
	 */
	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		super.validateContents(nodes, operation);
		
		InvalidModelContentsException invalidException = null;

		// Maps each referenced server id to the first node that referenced it. Insertion order is
		// kept, so servers are checked and errors reported in node order.
		Map<String, ImportNode> serverCache = new LinkedHashMap<String, ImportNode>();
		// create a map of application servers being referenced by the nodes
		for (ImportNode node : nodes) {
			try {
				List<ConnectionPoint> cps = node.getConnectionPoints();
				for (ConnectionPoint cp : cps) {
					if ("ApplicationServer".equalsIgnoreCase(cp.getTypeName()) && cp.getTargetId() != null) {
						String targetServerId = cp.getTargetId();
						// A second node that targets an already-claimed server is the one marked
						// invalid. The first node keeps the server.
						if (serverCache.containsKey(targetServerId)) {
							String msg = Message.format(RB.getStringResource("OLAPSchemaImportDAO.ServerSelectedError.fmt.txt", operation.getLocale()), cp.getName());
							throw new InvalidModelContentsException(msg);
						}
						serverCache.put(targetServerId, node);
						// Only the first ApplicationServer connection point with a target is
						// considered per node. Later ones on the same node are not checked.
						break;
					}
				}
			} catch (InvalidModelContentsException e) {
				// Failures are collected across all nodes and thrown once at the end, so every
				// invalid node is reported together.
				if ( invalidException == null )
					invalidException = new InvalidModelContentsException();
				invalidException.addInvalidNode(node, e.getMessage());
			}
			
		}
		MetadataTemplate metaTemplate = getMetadataTemplate();
		for (String serverId : serverCache.keySet()) {
			BrowseMetadataInterface browseServer = metaTemplate.fetchBrowseMetadataById(serverId, SERVER_TEMPLATE);
			// Servers that cannot be found in metadata are skipped without any error.
			if ( browseServer != null ) {
				try {
					List<BrowseMetadataInterface> logicalServers = (List<BrowseMetadataInterface>)browseServer.get("UsingComponents");
					// If the logical-server check fails, the schema check is skipped, so each
					// server yields at most one message.
					verifyLogicalServerExists(operation, browseServer, logicalServers);
					verifySchemaUniqueness(nodes, operation, browseServer);
					
				} catch (InvalidModelContentsException e) {
					if ( invalidException == null )
						invalidException = new InvalidModelContentsException();
					// The error is attributed to the node that first claimed this server.
					ImportNode node = serverCache.get(serverId);
					invalidException.addInvalidNode(node, e.getMessage());
				}
			}
		}

		if ( invalidException != null ) {
			throw invalidException;
		}
	}

	private void verifySchemaUniqueness(List<ImportNode> nodes,
			ImportOperation operation, BrowseMetadataInterface browseServer)
			throws InvalidModelContentsException {
		// The server is valid when it has no OLAPSchema, or when at least one existing OLAPSchema
		// is the target of an overwriting node. The message names the last schema examined.
		boolean connectionValid = true;
		String schemaName = "Unknown";
		List<BrowseMetadataInterface> schemas = (List<BrowseMetadataInterface>)browseServer.get("DataPackages");
		if ( schemas != null ) {
			
			for (BrowseMetadataInterface schema : schemas) {
				if ("OLAPSchema".equalsIgnoreCase(schema.getNativeType())) {
					schemaName = schema.getName();
					connectionValid = false;
					// Built as reposId/nativeType so it can be compared with an import node's
					// target id.
					String id = schema.getReposId() + "/" + schema.getNativeType();
					if ( isSchemaBeingOverwritten(id, nodes )) {
						connectionValid = true;
						break;
					}
						
				}
			}
		}
		
		if ( !connectionValid ) {
			String msg = Message.format(RB.getStringResource("OLAPSchemaImportDAO.OLAPSchemaExistsError.fmt.txt", operation.getLocale()), schemaName, browseServer.getName());
			throw new InvalidModelContentsException(msg);			
		}
	}

	private void verifyLogicalServerExists(ImportOperation operation,
			BrowseMetadataInterface browseServer,
			List<BrowseMetadataInterface> logicalServers)
			throws InvalidModelContentsException {
		boolean serverFound = false;
		if ( logicalServers != null ) {
			for (BrowseMetadataInterface logicalServer : logicalServers) {
				// A logical server counts only when its native type and ClassIdentifier both match
				// the fixed values. Both comparisons ignore case.
				String classId = (String)logicalServer.get("ClassIdentifier");
				if ("LogicalServer".equalsIgnoreCase(logicalServer.getNativeType()) && 
						"f3f46472-1e31-11d5-87c2-00c04f38f9f6".equalsIgnoreCase(classId)) {
					serverFound = true;
					break;
				}
			}
		} 
		if ( !serverFound ) {
			String msg = Message.format(RB.getStringResource("OLAPSchemaImportDAO.NoOLAPServerError.fmt.txt", operation.getLocale()), browseServer.getName());
			throw new InvalidModelContentsException(msg);											
		}
	}
	
	private boolean isSchemaBeingOverwritten(String id, List<ImportNode> nodes) {
		for (ImportNode node : nodes) {
			// Only overwriting nodes count, and the target id comparison ignores case.
			if (TransportUtil.isOverwriting(node) && id.equalsIgnoreCase(node.getTargetId())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Loads only DataPackages and UsingComponents, the two associations the checks read.
	 */
	private static final String SERVER_TEMPLATE = 
		"<Templates>" + 
		"<ServerContext>" + 
		"<DataPackages/>" + 
		"<UsingComponents/>" +
		"</ServerContext>" +
		"</Templates>";
	
}
