/*
 * One row of the old-to-new type table, with an optional identity regex choosing among rows
 * sharing an old type.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.conversion;

public class ObjectTypeMapping {
	
	public String oldType;
	public String newType;
	public String oldIdentityRegex;
	
	public ObjectTypeMapping(String oldType, String newType, String pattern)
	{
		this.oldIdentityRegex = pattern;
		this.oldType = oldType;
		this.newType = newType;
	}

}
