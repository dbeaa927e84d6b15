/*
 * A user-defined attribute on a term, read from a term item's attribute pairs. It carries a label,
 * a value, instructions and a required flag.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItemAttribute;

import javax.xml.bind.annotation.XmlAttribute;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class CustomAttribute {
	@XmlAttribute
	public int id;
	
	@XmlAttribute
	public String label;
	
	@XmlAttribute
	public String value;
	
	@XmlAttribute
	public String instructions;
	
	@XmlAttribute
	public boolean isRequired;

    /**
     * Each recognised name fills one field, and names that are not recognised are skipped. The
     * ITEM_DESCRIPTION attribute supplies the instructions text, and the VERSIONABLE_ITEM_VALUE
     * attribute supplies the value.
     */
    public static CustomAttribute from(TermItem termItem) {
        CustomAttribute attribute = new CustomAttribute();
        attribute.id = termItem.id;
        
        for (TermItemAttribute item : termItem.getAttributes()) {
            if ("LABEL".equals(item.name)) {
                attribute.label = item.value;
            } else if ("VERSIONABLE_ITEM_VALUE".equals(item.name)) {
                attribute.value = item.value;
            } else if ("ITEM_DESCRIPTION".equals(item.name)) {
                attribute.instructions = item.value;
            } else if ("IS_REQUIRED".equals(item.name)) {
                // Only an exact "Y" sets the flag. "y", "N", null or a missing IS_REQUIRED
                // attribute all leave isRequired false.
                attribute.isRequired = "Y".equals(item.value);
            }
        }
        
        return attribute;
    }

    @Override
    public String toString() {
        // id is left out of this text, and only the four descriptive fields appear.
        return new ToStringBuilder(this).append("label", label).append("value", value).append("instructions", instructions).append("isRequired", isRequired).toString();
    }

}
