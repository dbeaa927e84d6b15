package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>List of name value maps that contain entry data for an entry.<br>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = { "nameValueMap" })
@XmlRootElement(name = "NameValueMapsList")
public class NameValueMapsList implements Serializable{
	// Root element with an anonymous type. It holds the same NameValueMapType items as
	// DescriptorBaseType, but outside any descriptor.
	private static final long serialVersionUID = 1L;
    @XmlElement(name = "NameValueMap")
    protected List<NameValueMapType> nameValueMap;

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
            // The list is created on the first call, so this never returns null. Changes made to
            // the returned list are kept.
            if(nameValueMap == null)
                nameValueMap = new ArrayList<NameValueMapType>();

            return nameValueMap;
    }

    // Stores the given list itself. Passing null makes the next getNameValueMap start with a new
    // empty list.
    public void setNameValueMap(List<NameValueMapType> nameValueMap) {
    	this.nameValueMap = nameValueMap;
    }
}
