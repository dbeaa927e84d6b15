package com.ralnoro.svcs.resultsetviewing.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for WarningListType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WarningListType", propOrder = {
    "warnings"
})
public class WarningListType implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Warnings")
    protected List<WarningType> warnings;

    /**
     * Gets the value of the warnings property.
     * 
     * <pre/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <pre/>
     * For example, to add a new item, do as follows:
     * <pre/>
     *    getWarnings().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     * 
     * @see com.ralnoro.svcs.resultsetviewing.types.WarningType 
     */
    public List<WarningType> getWarnings() {
        // This never returns null, so callers such as UpdateHelper can iterate the result without
        // a check. The list is live and shared.
        if (warnings == null) {
        	warnings = new ArrayList<WarningType>();
        }
        return this.warnings;
    }
    
	/** Sets the warnings array.
	 * 
	 * @see #getWarnings
	 */
	public void setWarnings(List<WarningType> warnings){
		// The caller's list is kept by reference. Null is allowed and makes the next getWarnings
		// call return a new empty list.
		this.warnings = warnings;
	}

}
