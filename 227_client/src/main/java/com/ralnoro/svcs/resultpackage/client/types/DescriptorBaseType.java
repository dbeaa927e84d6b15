package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/** <p>the DescriptorBaseType holds the information that all entry types support.<br> */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptorBaseType",
         propOrder = { "description", "nameValueMap" })
@XmlSeeAlso({LibraryMemberEntryDescriptor.class,FileEntryDescriptorType.class,ReferenceEntryDescriptor.class,HTMLEntryDescriptor.class})
public abstract class DescriptorBaseType implements Serializable{
	// Any new concrete descriptor must be added to the XmlSeeAlso list on this class. Otherwise
	// JAXB cannot bind it when only this base type is in the context.
	private static final long serialVersionUID = 1L;
    // Description and NameValueMap are written before every subclass's own elements.
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "NameValueMap")
    protected List<NameValueMapType> nameValueMap;

    /**
     * Gets the value of the description property.
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * @param value allowed object is {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the nameValueMap property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNameValueMap().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link NameValueMapType }
     */
    public List<NameValueMapType> getNameValueMap() {
            // The list is created on the first call, so this never returns null. Additions to the
            // returned list are kept in the object.
            if(nameValueMap == null)
                nameValueMap = new ArrayList<NameValueMapType>();

            return nameValueMap;
    }

    // Keeps the caller's list by reference. Passing null makes the next getNameValueMap start with
    // a new empty list.
    public void setNameValueMap(List<NameValueMapType> nameValueMap) {
		this.nameValueMap = nameValueMap;
	}
}
