/*
 * Turns a metadata object into an ApplicationHistoryFolder. Anything other than a favorites folder
 * maps to null. For a favorites folder, the shared content utilities copy the common fields, and
 * then the folder's capacity and its container's name become the max size and the context name.
 */
package com.ralnoro.svcs.content.history.dao.omr;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.favorites.FavoritesFolder;
import com.ralnoro.svcs.common.client.dao.omr.MetadataContentUtils;
import com.ralnoro.svcs.common.client.dao.omr.SmartObjectMapper;
import com.ralnoro.svcs.content.history.client.ApplicationHistoryFolder;

import org.apache.log4j.Logger;

public class ApplicationHistoryFolderMapper implements SmartObjectMapper<ApplicationHistoryFolder> {

	private static Logger log = Logger.getLogger(ApplicationHistoryFolderMapper.class);

	private MetadataContentUtils metadataUtils = new MetadataContentUtils();

	/**
	 * Replaces the utilities used for the common fields; without this call, the instance created
	 * with the mapper is used.
	 */
	public void setMetadataContentUtils(MetadataContentUtils utils) {
		this.metadataUtils = utils;
	}

	public ApplicationHistoryFolder mapSmartObject(MetadataInterface mi) {
		if (!(mi instanceof FavoritesFolder)) {
			return null;
		}
		ApplicationHistoryFolder ret = new ApplicationHistoryFolder();
		metadataUtils.populateContentObjectFromMetadata(ret, mi);

		// Set after the common fields are populated, so it overrides whatever type name those
		// fields carried.
		ret.setObjectTypeName("HistoryFolder");
		FavoritesFolder favFolder = (FavoritesFolder)mi;

		try {
			ret.setMaxSize(favFolder.getMaxCapacity());
			ret.setContextName(favFolder.getContainer().getName());
		} catch (Exception e) {
			log.error("Getting properties off favorites folder",e);
			throw new RuntimeException("Exception getting properties from underlying favorites folder: " + e.getMessage());
		}
		return ret;
	}



}
