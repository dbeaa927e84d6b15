/*
 * Gathers the export nodes that an export support service reports. The list starts empty so
 * addExportNode works at once; setExportNodes replaces it, and later adds go to the new list.
 */
package com.ralnoro.svcs.content.lifecycle.spi;

import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of exporting objects: the nodes exported.
 */
public class ExportResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<ExportNode> exportNodes = new ArrayList<ExportNode>();

	public List<ExportNode> getExportNodes()
	{
		return exportNodes;
	}

	public void setExportNodes(final List<ExportNode> exportNodes)
	{
		this.exportNodes = exportNodes;
	}

	public void addExportNode(final ExportNode node)
	{
		exportNodes.add(node);
	}
}
