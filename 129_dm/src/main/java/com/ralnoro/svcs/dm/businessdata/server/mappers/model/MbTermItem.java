/*
 * Holds one item row with its attribute list and turns it into one of several client shapes: a
 * generic TermItem, a term type attribute definition, one selectable value of such an attribute,
 * or a single workflow id or flag. Each conversion walks attributes and picks entries by attribute
 * name, taking the stored item attribute value; names it does not know are skipped.
 * MbTermType.convertAttributes chooses which conversion to call for each item, based on its
 * parentID and contextType.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttribute;
import com.ralnoro.svcs.dm.businessdata.client.model.TermTypeAttributeValue;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOConstants;

import java.util.ArrayList;
import java.util.List;

public class MbTermItem {

	public int			itemID;
	public int			parentID;
	public int			contextID;
	public String		contextType;
	public String		itemName;
	/**
	 * Every conversion method iterates this list, so it must be non-null first; an empty list
	 * leaves each result at its defaults.
	 */
	public List<MbTermItemAttribute> attributes;
	
	/**
	 * Converts this {@code MbTermItem} into an instance of {@code TermItem}.
	 * 
	 * @return {@code TermItem} instance
	 */
	public TermItem toTermItem() {
		TermItem ti = new TermItem();
		ti.id = itemID;
		ti.contextID = contextID;
		ti.contextType = contextType;
		ti.parentID = parentID;
		
		List<TermItemAttribute> termItemAttributes = new ArrayList<TermItemAttribute>();
		for ( MbTermItemAttribute tia : this.attributes ) {
			termItemAttributes.add(tia.toTermItemAttribute());
		}
		// Passing a zero-length array lets toArray allocate one of the right size; an empty list
		// gives an empty array.
		ti.setAttributes( termItemAttributes.toArray(new TermItemAttribute[0]) );

		return ti;
	}
	
	/**
	 * @return Converts this {@code MbTermItem} into an instance of {@code TermTypeAttribute}.
	 */
	public TermTypeAttribute toTermTypeAttribute() {
		TermTypeAttribute typeAttribute = new TermTypeAttribute();
		typeAttribute.id = this.itemID;
		// Starts empty; MbTermType.convertAttributes replaces it with the item's child values, or
		// another empty array if there are none.
		typeAttribute.values = new TermTypeAttributeValue[0];
		// If the same attribute name appears more than once, the last occurrence wins.
		for ( MbTermItemAttribute attribute : this.attributes ) {
			String attributeName = attribute.getAttributeName();
			if ( "LABEL".equals(attributeName) ) { 
				typeAttribute.label = attribute.getItemAttributeValue();
			} else if ( "ITEM_DESCRIPTION".equals(attributeName) ) { 
				typeAttribute.instructions = attribute.getItemAttributeValue();
			} else if ( "IS_REQUIRED".equals(attributeName) ) { 
				typeAttribute.isRequired = DAOConstants.isTrue(attribute.getItemAttributeValue());
			} else if ( "IS_HIDDEN".equals(attributeName) ) { 
				typeAttribute.isHidden = DAOConstants.isTrue(attribute.getItemAttributeValue());
			} else if ( "SORT_ORDER".equals(attributeName) ) { 
				// A value such as "3" gives 3; null or non-numeric text throws
				// NumberFormatException and aborts the conversion.
				typeAttribute.sortOrder = Integer.parseInt(attribute.getItemAttributeValue());
			} else if ( "RENDERER".equals(attributeName) ) { 
				typeAttribute.renderer = attribute.getItemAttributeValue();
			} else if ( "ITEM_TEXT".equals(attributeName) ) { 
				typeAttribute.defaultValue = attribute.getItemAttributeValue();
			} 
		}
		return typeAttribute;
	}
	
	/**
	 * @return Converts this {@code MbTermItem} into an instance of {@code TermTypeAttributeValue}.
	 */
	public TermTypeAttributeValue toTermTypeAttributeValue() {
		TermTypeAttributeValue value = new TermTypeAttributeValue();
		value.id = this.itemID;
		for (MbTermItemAttribute attribute : this.attributes ) {
			String attributeName = attribute.getAttributeName();
			if ("LABEL".equals(attributeName)) {
				value.label = attribute.getItemAttributeValue();
				// Each field is stored next to the id of the value row it was read from, e.g.
				// label with labelValueID.
				value.labelValueID = attribute.getItemAttributeValueID();
			} else if ("IS_DEFAULT".equals(attributeName)) {
				value.isDefault = DAOConstants.isTrue(attribute.getItemAttributeValue());
				value.isDefaultValueID = attribute.getItemAttributeValueID();
			} else if ("SORT_ORDER".equals(attributeName)) {
				value.sortOrder = Integer.parseInt(attribute.getItemAttributeValue());
				value.sortOrderValueID = attribute.getItemAttributeValueID() ;
			} else if ("VERSIONABLE_ITEM_VALUE".equals(attributeName)) {
				value.value = attribute.getItemAttributeValue();
				value.valueValueID = attribute.getItemAttributeValueID() ;
			} else if ("ICON".equals(attributeName)) {
				// The ICON attribute fills the color field and its value id.
				value.color = attribute.getItemAttributeValue();
				value.colorValueID = attribute.getItemAttributeValueID();
			}
		}
		return value;
	}
	
	/**
	 * @return The workflow instance id.
	 */
	public String toTermTypeWorkflowValue() {
		// Returns the first VERSIONABLE_ITEM_VALUE found, or null when the item has none.
		String value = null;
		for ( MbTermItemAttribute attribute : this.attributes ) {
			String attributeName = attribute.getAttributeName();
			if ("VERSIONABLE_ITEM_VALUE".equals(attributeName)) {
				value = attribute.getItemAttributeValue();
				break;
			}
		}
		return value;
	}
	
	/**
	 * @return The setting to allow custom attributes.
	 */
	public boolean toTermTypeAllowCustomAttributesValue() {
		// Defaults to true when no VERSIONABLE_ITEM_VALUE attribute exists; otherwise the first
		// such value is passed to DAOConstants.isTrue.
		boolean value = true;
		for ( MbTermItemAttribute attribute : this.attributes ) {
			String attributeName = attribute.getAttributeName();
			if ("VERSIONABLE_ITEM_VALUE".equals(attributeName)) {
				value = DAOConstants.isTrue(attribute.getItemAttributeValue());
				break;
			}
		}
		return value;
	}
	
	/**
	 * Prints id and context type, e.g. item 12 of DF_STATUS gives "12:DF_STATUS".
	 */
	@Override
	public String toString() { return itemID + ":" + contextType; }
	
}
