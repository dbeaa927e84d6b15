package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.svcs.content.lifecycle.client.ImportNode;

import java.util.List;

/**
 * A NestedNodeMerger implementation mostly applies to container
 * content objects (folders, report packages, etc.) in order to
 * determine if child objects should be overwritten or not.
 */
public interface NestedNodeMerger
{
	/**
	 * Merges the nodes contained. 
	 * @param nodes		List of nodes to merge.
	 */
	void mergeNestedNodes(List<ImportNode> nodes);
}
