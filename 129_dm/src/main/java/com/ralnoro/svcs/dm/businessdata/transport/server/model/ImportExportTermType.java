/*
 * A plain data holder for one term type in export form. TermTypeExportService fills its public
 * fields and child lists, then passes it to a term type exporter.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.model;

import java.util.Date;
import java.util.List;

public class ImportExportTermType
{

	public String name;
	public boolean allowCustomAttributes;
	public Date createdDate;
	public String description;
	public boolean isEnabled;
	public String createdById;
	public String modifiedById;
	public String workflowCreateId;
	public String workflowEditId;
	public String workflowDeleteId;
	public List<ImportExportTermTypeRole> roles;
	public List<ImportExportTermTypeAV> importanceValues;
	public List<ImportExportTermTypeAV> statusValues;
	public List<ImportExportTermTypeAttribute> attributes;

}
