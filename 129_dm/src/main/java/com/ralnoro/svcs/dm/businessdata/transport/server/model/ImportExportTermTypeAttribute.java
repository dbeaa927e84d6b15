/*
 * Export form of a term type attribute, its display and validation settings and allowed values.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.model;

import java.util.List;

public class ImportExportTermTypeAttribute
{
	public String label;
	public String instructions;
	public String renderer;
	public boolean isRequired;
	public boolean isHidden;
	public int sortOrder;
	public String defaultValue;
	public List<ImportExportTermTypeAV> values;

}
