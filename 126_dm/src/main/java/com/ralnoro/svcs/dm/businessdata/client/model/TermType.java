/*
 * Plain record of a term type, with all state in public fields and no checks: identity and
 * version, audit stamps, flags, status and importance ids, workflow ids, and arrays of status
 * values, importance values, business roles and attributes. Its string form is the id and the name
 * joined by a colon, e.g. 5:Glossary.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Date;

public class TermType
{
	public int id;
	public int versionID;
	public String name;
	public String description;
	public Date createdDate;
	public String createdByID;
	public String createdByName;
	public Date modifiedDate;
	public String modifiedByID;
	public String modifiedByName;
	public boolean isEnabled;
	public boolean isLocked;
	public boolean isRoot;
	public boolean isParent;
	public int statusID;
	public int importanceID;
	public String workflowCreateID;
	public String workflowEditID;
	public String workflowDeleteID;
	public TermTypeAttributeValue[] importanceValues;
	public TermTypeAttributeValue[] statusValues;
	public TermTypeBusinessRole[] businessRoles;
	/**
	 * This flag is a boxed Boolean, so unlike the other flags it can be null.
	 */
	public Boolean allowCustomAttributes;
	public TermTypeAttribute[] attributes;
	
	@Override
	public String toString()
	{
		return this.id + ":" + this.name;
	}
	
}
