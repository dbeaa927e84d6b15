/*
 * Holds one version-history row of a term and copies each of its seven fields unchanged into a new
 * client HistoryItem.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;

public class MbHistoryItem {

	public int version;
	public int minorVersion;
	public String label;
	public String enabled;
	public java.util.Date termVersionCreateDate;
	public String userId;
	public int versionId;

	/**
	 * Converts this {@code MbHistoryItem} into an instance of {@code HistoryItem}.
	 * 
	 * @return {@code HistoryItem} instance
	 */
	public HistoryItem toHistoryItem() {
		HistoryItem daoModel = new HistoryItem();
		daoModel.version = version;
		daoModel.minorVersion = minorVersion;
		daoModel.label = label;
		daoModel.enabled = enabled;
		// The Date reference is shared, so changing it through either object shows in both.
		daoModel.termVersionCreateDate = termVersionCreateDate;
		daoModel.userId = userId;
		daoModel.versionId = versionId;
		return daoModel;
	}
	
}
