/*
 * Holds a term type row together with a flat list of items and business role pairings, and builds
 * a client TermType from them. toTermType copies the scalar fields and then calls
 * convertAttributes. That method splits the items: top-level ones are special settings (status,
 * importance, workflow ids, custom-attribute flag) or attribute definitions, and child items
 * become values grouped under their parent. Business roles become Role objects whose principals
 * are User objects built from ids alone. Attribute definitions, their values, status values and
 * importance values are sorted before they are stored on the TermType.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermType;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeBusinessRole;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MbTermType {
	public int				id;
	public int 			versionID;
	public String 			name;
	public String 			description;
	public java.util.Date	createdDate;
	public String 			createdByID;
	public java.util.Date  modifiedDate;
	public String			modifiedByID;
	public boolean			isEnabled;
	public boolean			isLocked;
	
	/**
	 * Holds both attribute definitions and their values; convertAttributes tells them apart by
	 * parentID.
	 */
	public List<MbTermItem> attributes;
	/**
	 * May be null, in which case convertAttributes sets an empty business role array.
	 */
	public List<MbTermTypeBusinessRole> businessRoles;
	
	/**
	 * Converts this {@code MbTermType} into an instance of {@code TermType}.
	 * 
	 * @return {@code TermType} instance
	 */
	public TermType toTermType() {
		TermType type = new TermType();
		type.id = id;
		type.versionID = versionID;
		type.name = name;
		type.description = description;
		type.createdDate = createdDate;
		type.createdByID = createdByID;
		type.modifiedDate = modifiedDate;
		type.modifiedByID = modifiedByID;
		type.isEnabled = isEnabled;
		type.isLocked = isLocked;
		convertAttributes(type);
		return type;
	}
	
	/**
	 * Each Term Type (and its attributes) is stored as a list of ItemIDs with hierarchical ItemAttributeIDs and ItemAttributeValueIDs.
	 * This method will parse and convert them to specific item objects.
	 */
	public void convertAttributes(TermType type) {
		List<TermTypeAttributeValue> statusValuesList = new ArrayList<TermTypeAttributeValue>();
		List<TermTypeAttributeValue> importanceValuesList = new ArrayList<TermTypeAttributeValue>();
		Map<Integer,TermTypeAttribute> attributesMap = new HashMap<Integer,TermTypeAttribute>();
		Map<Integer,List<TermTypeAttributeValue>> attributeValuesMap = new HashMap<Integer,List<TermTypeAttributeValue>>();
		// this.attributes must be non-null, or this loop throws NullPointerException.
		for (MbTermItem item : this.attributes ) {
			// parentID 0 marks a top-level item; any other value is the id of the item this value
			// belongs to.
			if (item.parentID == 0) {
				// This is a Term Type attribute
				if ("DF_STATUS".equals(item.contextType)) {
					type.statusID = item.itemID;
				} else if ("DF_IMPORTANCE".equals(item.contextType)) {
					type.importanceID = item.itemID;
				} else if ("DF_WFCREATE".equals(item.contextType)) {
					type.workflowCreateID = item.toTermTypeWorkflowValue();
				} else if ("DF_WFEDIT".equals(item.contextType)) {
					type.workflowEditID = item.toTermTypeWorkflowValue();
				} else if ("DF_WFDELETE".equals(item.contextType)) {
					type.workflowDeleteID = item.toTermTypeWorkflowValue();
				} else if ("DF_ALLOW_CUSTOM_ATTR".equals(item.contextType)) {
						type.allowCustomAttributes = item.toTermTypeAllowCustomAttributesValue() ;												
				} else {
					TermTypeAttribute typeAttribute = item.toTermTypeAttribute();
					// Keyed by item id so child values can be attached later; a repeated id
					// replaces the earlier definition.
					attributesMap.put(new Integer(typeAttribute.id), typeAttribute);
				}
			} else {
				// This is a Term Type Attribute value. Add it to the value list of its parent,
				// creating that list if it doesn't exist yet.
				TermTypeAttributeValue value = item.toTermTypeAttributeValue();
				value.parentID = item.parentID;
				// statusID and importanceID are set only once their top-level item has been read.
				// A value listed before its parent is compared with the field's earlier value and
				// goes to the generic map.
				if (item.parentID == type.statusID) {
					// This is a status value
					statusValuesList.add(value);
				} else if (item.parentID == type.importanceID) {
					// This is a importance value
					importanceValuesList.add(value);
				} else {
					// Values of ordinary attributes are grouped by parent id. For example, two
					// items with parentID 40 end up in one list under key 40.
					List<TermTypeAttributeValue> attributeValues = attributeValuesMap.get(new Integer(item.parentID));
					if ( attributeValues == null ) {
						attributeValues = new ArrayList<TermTypeAttributeValue>();
						attributeValues.add(value);
						attributeValuesMap.put(new Integer(item.parentID), attributeValues);
					} else {
						attributeValues.add(value);
					}
				}
			}
		}
		

		//Add term type's business roles
		int sizeBizRoles = this.businessRoles == null ? 0 : this.businessRoles.size();
		// A null businessRoles list gives an empty array here, not null.
		TermTypeBusinessRole[] ttbrArr = new TermTypeBusinessRole[sizeBizRoles];
		for (int i = 0; i < sizeBizRoles; i++) {
			TermTypeBusinessRole ttbr = new TermTypeBusinessRole();
			MbTermTypeBusinessRole mbTtbr = this.businessRoles.get(i);
			// Each pairing needs a non-null role, because toRole is called on it.
			ttbr.role = mbTtbr.role.toRole();
			int numUserIds = mbTtbr.userIds == null ? 0 : mbTtbr.userIds.size();
			// Principals carry only the user id; no other User field is set here.
			ttbr.principals = new User[numUserIds];
			for (int userIdx = 0; userIdx < numUserIds; userIdx++) {
				User user = new User();
				user.setId(mbTtbr.userIds.get(userIdx));
				ttbr.principals[userIdx] = user;
			}
			ttbrArr[i] = ttbr;
		}

		// Load the attributes and their values
		TermTypeAttribute[] typeAttributes = attributesMap.values().toArray(new TermTypeAttribute[attributesMap.size()]);
		// Arrays.sort uses TermTypeAttribute's natural ordering, so that class must be Comparable.
		Arrays.sort(typeAttributes);
		for (TermTypeAttribute typeAttribute : typeAttributes) {
			// Values whose parent id matches no attribute definition are never looked up and so
			// are dropped.
			List<TermTypeAttributeValue> attributeValues = attributeValuesMap.get(new Integer(typeAttribute.id));
			if (attributeValues != null) {
				typeAttribute.values = attributeValues.toArray(new TermTypeAttributeValue[0]);
				Arrays.sort(typeAttribute.values);
				// Set default value based on the first value for SINGLELINETEXT, MULTILINETEXT and BOOLEAN
				if ("SINGLELINETEXT".equals(typeAttribute.renderer) || "MULTILINETEXT".equals(typeAttribute.renderer) || "BOOLEAN".equals(typeAttribute.renderer)) {
					// The default comes from the unsorted list, so it is the first such value in
					// item order, not necessarily the first after sorting.
					typeAttribute.defaultValue = attributeValues.get(0).label;
				}
			} else {
				// An attribute with no child values gets an empty array.
				typeAttribute.values = new TermTypeAttributeValue[0];
			}
		}
		Collections.sort(statusValuesList);
		Collections.sort(importanceValuesList);
		
		type.attributes = typeAttributes;
		type.statusValues = statusValuesList.toArray(new TermTypeAttributeValue[0]);
		type.importanceValues = importanceValuesList.toArray(new TermTypeAttributeValue[0]);
		type.businessRoles = ttbrArr;
	}
	

	@Override
	public String toString() {
		// Prints id and name, e.g. id 7 named "Defect" gives "7:Defect".
		return id + ":" + name;
	}
	

}
