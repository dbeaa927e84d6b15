package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.NestedExportNode;
import com.ralnoro.svcs.content.transport.client.ContentItem;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ExportMetadataUtil extends AbstractExportMetadataUtil<ExportNode> {
	@Override
	protected ExportNode createNestedNode() {
		return new NestedExportNode();
	}


	/**
	 * Exports the metadata for the list of export nodes.
	 * 
	 * @param transportContent The {@link ContentItem} to receive the transport metadata for the list of export nodes.
	 * @param deployMapContent The {@link ContentItem} to receive the Deploy Map metadata for the list of export nodes.
	 * @param exportNodes A list of export nodes.
	 * @throws ContentException if the exported metadata cannot be stored in the content items.
	 */
	public void exportMetadata(ContentItem transportContent, ContentItem deployMapContent, List<ExportNode> exportNodes) throws ContentException {
		// Export runs once. Transport metadata is stored before the deploy map, so a failure on
		// the first leaves the second unset.
		RequestData data = exportMetadata(exportNodes);

		this.addPackageContent(transportContent, data.getTransportMetadata());
		this.addPackageContent(deployMapContent, data.getDeployMap());
		data = null;
	}

	final void addPackageContent(ContentItem content, String contents) throws ContentException {
		try {
			// Content is stored as UTF-8 bytes. Java always supports UTF-8, so the catch is not
			// reached in practice.
			byte[] bytes = contents.getBytes("UTF-8");
			content.setContent(bytes);
		} catch (UnsupportedEncodingException e) {
			throw new ContentException(e.getMessage(), e);
		}
	}
}
