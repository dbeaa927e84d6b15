package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.spi.BackupServiceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class contains helper method to facilitate operations related to BackupSourceNode instances.
 */
@Component
public class BackupNodeHelper {

	@Autowired
	private BackupServiceHelper helper;

	private final static Logger logger = LogManager.getLogger(BackupNodeHelper.class);

	/**
	 * Method that provides a distinct BackupSourceNode instances for a given BackupConfiguration
	 * object. A distinct source node is made of hostname, config directory path and whether it is
	 * part of metadata tier or not. So, the resulting set will contain a maximum of two nodes for a
	 * given host combination if the node participates in both metadata and application tier. If it
	 * has a single instance on the host, then there will be only single instance of the node.
	 * 
	 * @param config
	 *            - BackupConfiguration instance
	 * @return - Set containing distinct source nodes.
	 */
	public Set<BackupSourceNode> getUniqueSourceNodes(BackupConfiguration config) {
		// Duplicates are decided by BackupSourceNode's equals and hashCode. The first node seen is
		// kept, later equal ones are dropped, and nodes on excluded tier hosts are left out.
		Set<BackupSourceNode> sourceNodes = new HashSet<BackupSourceNode>();
		List<BackupSourceConfig> sourceConfigs = config.getSources();
		for (BackupSourceConfig sourceConfig : sourceConfigs) {
			BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
			boolean isTierHostExcluded = helper.isTierHostExcluded(sourceNode.getHostName());
			if (!isTierHostExcluded && !sourceNodes.add(sourceNode)) {
				logger.debug("A source node with " + sourceNode + " is already present in unique source node list");
			}
		}
		logger.debug("getUniqueSourceNodes() Unique source node list: " + sourceNodes);
		return sourceNodes;
	}

	/**
	 * @param config
	 *            - BackupConfiguration instance from where the Backup Source Nodes are to be fetched.
	 * @return list of backup source nodes.
	 */
	public List<BackupSourceNode> getAllSourceNodes(BackupConfiguration config) {
		// Unlike getUniqueSourceNodes, this keeps duplicates in the order of config.getSources().
		// Only excluded hosts are left out.
		List<BackupSourceNode> sourceNodes = new ArrayList<BackupSourceNode>();
		List<BackupSourceConfig> sourceConfigs = config.getSources();
		for (BackupSourceConfig sourceConfig : sourceConfigs) {
			BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
			if (!helper.isTierHostExcluded(sourceNode.getHostName())) {
				sourceNodes.add(sourceNode);
			}
		}
		return sourceNodes;
	}

	/**
	 * Method that is used to provide distinct elements from the passed collection. A distinct element
	 * is made of hostname, config directory path and whether it is part of metadata tier or not.
	 * 
	 * @param collection
	 *            - Collection from where the list of distinct elements is to be fetched.
	 * @return - Set containing distinct source nodes.
	 */
	public Set<BackupSourceNode> getUniqueElements(Collection<BackupSourceNode> collection) {
		HashSet<BackupSourceNode> uniqueElements = new HashSet<BackupSourceNode>();
		if (collection != null) {
			for (BackupSourceNode node : collection) {
				// When an equal node is already in the set and the incoming one is primary, the
				// stored node is promoted instead of replaced. The first object seen stays in the
				// set.
				if ((!helper.isTierHostExcluded(node.getHostName())) && uniqueElements.contains(node)
						&& (node.isPrimary() == true)) {
					// Element is contained in unique elements and the current node is primary obtained from
					// the list of source nodes
					Iterator<BackupSourceNode> iter = uniqueElements.iterator();
					while (iter.hasNext()) {
						BackupSourceNode alreadyAddedNode = iter.next();
						// The promotion changes the caller's node object, since the set holds the
						// same references as the input collection.
						if ((alreadyAddedNode.isPrimary() == false) && alreadyAddedNode.equals(node)) {
							// Node with same name was already added, but that one is not a primary node. Mark the
							// existing node as primary.
							alreadyAddedNode.setIsPrimary(true);
							alreadyAddedNode.setMetadataTier(true);
						}
					}
				} else if (!helper.isTierHostExcluded(node.getHostName())) {
					// A node not yet present is added as is. A non-primary node equal to one
					// already present is not added again.
					uniqueElements.add(node);
				}
			}
		}
		return uniqueElements;
	}

}
