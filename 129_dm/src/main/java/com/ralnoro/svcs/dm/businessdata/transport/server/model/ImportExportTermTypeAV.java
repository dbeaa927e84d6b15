/*
 * One selectable value in a status, importance or attribute list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.model;

public class ImportExportTermTypeAV
{

	public String color;
	public boolean isDefault;
	public String label;
	public int sortOrder;
	public String value;

}
