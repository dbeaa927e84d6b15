/*
 * Holds two public, mutable lists that callers fill: import result details and integer tags to
 * add. Both start empty.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.model;

import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportResultDetail;

import java.util.ArrayList;
import java.util.List;

public class ImportExportCreateTagsResultDetail
{
	public List<ImportResultDetail> importResultDetailList = new ArrayList<ImportResultDetail>();
	public List<Integer> tagsToAddList = new ArrayList<Integer>();
	
}
