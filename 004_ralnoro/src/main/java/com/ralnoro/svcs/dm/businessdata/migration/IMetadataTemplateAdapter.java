package com.ralnoro.svcs.dm.businessdata.migration;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;

import java.util.List;

/**
 * IMetadataTemplateAdapter - wraps access to BrowseMetadata objects via a
 * provided select and template.
 */
public interface IMetadataTemplateAdapter {
	/**
	 * The select chooses which objects to return. The template chooses which associations each
	 * result carries.
	 */
	List<BrowseMetadataInterface> searchBrowseMetadataObjects(String select,
			String template);
}
