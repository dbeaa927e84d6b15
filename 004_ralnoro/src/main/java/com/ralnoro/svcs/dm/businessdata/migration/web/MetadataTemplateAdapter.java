package com.ralnoro.svcs.dm.businessdata.migration.web;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.dm.businessdata.migration.IMetadataTemplateAdapter;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * MetadataTemplateAdapter permits the runtime operation
 * of data migration utility's ability to search the SAS
 * metadata repository.
 * 
 *
 */
public class MetadataTemplateAdapter implements IMetadataTemplateAdapter {

	/**
	 * _metadata is the wrapper around accessing the metadata stubs.
	 */
	@Autowired
	private MetadataTemplate _metadata;

	/**
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.businessdata.migration.IMetadataTemplateAdapter#searchBrowseMetadataObjects(java.lang.String, java.lang.String)
	 */
	@Override
	public List<BrowseMetadataInterface> searchBrowseMetadataObjects(String xmlSelect, String template) {
		// This is a plain delegation with no filtering or translation of the results. _metadata is
		// only set when Spring autowires this instance.
		return _metadata.searchBrowseMetadataObjects( xmlSelect, template );
	}

}
