/*
 * Change set for a term type. Each scalar field is paired with a boolean flag named for that
 * field, because a primitive such as allowCustomAttributes set to false cannot by itself show
 * whether it was touched. Collection changes come as separate created, updated and deleted arrays,
 * with group-level is...Changed flags at the end for status, importance, attributes, attribute
 * values and business roles.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

public class TermTypeUpdate
{
	public int id;
	public int versionID;
	public String name;
	public boolean isNameChanged;
	public String description;
	public boolean isDescriptionChanged;
	public String workflowCreateID;
	public boolean isWorkflowCreateIDChanged;
	public String workflowEditID;
	public boolean isWorkflowEditIDChanged;
	public String workflowDeleteID;
	public boolean isWorkflowDeleteIDChanged;
	public boolean allowCustomAttributes;
	public boolean isAllowCustomAttributesChanged;
	public TermTypeAttributeValue[] createdStatusValues;
	public TermTypeAttributeValue[] updatedStatusValues;
	public TermTypeAttributeValue[] deletedStatusValues;
	public TermTypeAttributeValue[] createdImportanceValues;
	public TermTypeAttributeValue[] updatedImportanceValues;
	public TermTypeAttribute[] createdAttributes;
	public TermTypeAttribute[] updatedAttributes;
	public TermTypeAttribute[] deletedAttributes;
	public TermTypeAttributeValue[] createdAttributeValues;
	public TermTypeAttributeValue[] updatedAttributeValues;
	public TermTypeAttributeValue[] deletedAttributeValues;
	public TermTypeBusinessRole[] createdBusinessRoles;
	public TermTypeBusinessRole[] updatedBusinessRoles;
	public TermTypeBusinessRole[] deletedBusinessRoles;
	public boolean isStatusChanged;
	public boolean isImportanceChanged;
	public boolean isAttributesChanged;
	public boolean isAttributeValuesChanged;
	public boolean isBusinessRolesChanged;
}
