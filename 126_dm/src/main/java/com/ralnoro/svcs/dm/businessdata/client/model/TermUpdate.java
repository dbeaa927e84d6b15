/*
 * Change set for one term: it names the term by id, type and version numbers and carries the
 * changed values in updateItems, a map from a string key to an Object array.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Map;

public class TermUpdate
{	
	public int id;
	public int typeID;
	public int version;
	public int minorVersion;
	public int versionID;
	public String versionLabel;
	public Map<String,Object[]> updateItems;	
}
