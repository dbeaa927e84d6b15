package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>The LibraryMemberEntryDescriptor is the information required to describe a library member entry.<br>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = { "properties", "memberType", "libname", "member" })
@XmlRootElement(name = "LibraryMemberEntryDescriptor")
public class LibraryMemberEntryDescriptor extends DescriptorBaseType implements Serializable {
	// propOrder puts Properties first, then MemberType, Libname and Member. All of these follow
	// the inherited Description and NameValueMap.
	private static final long serialVersionUID = 1L;
    // Optional. No Properties elements are written while the list is null or empty.
    @XmlElement(name = "Properties")
    protected List<NameValuePair> properties;
    // MemberType, Libname and Member are required only in the schema. Their setters accept null.
    @XmlElement(name = "MemberType", required = true)
    protected String memberType;
    @XmlElement(name = "Libname", required = true)
    protected String libname;
    @XmlElement(name = "Member", required = true)
    protected String member;

    /**
     * Gets the value of the properties property, creating an empty list if none is set.
     * @return list of {@link NameValuePair }
     */
    public List<NameValuePair> getProperties() {
        // The list is created on the first call, so this never returns null. The returned list is
        // live, not a copy.
        if (properties == null) {
            properties = new ArrayList<NameValuePair>();
        }
        return properties;
    }

    /**
     * Gets the value of the memberType property.
     * @return possible object is {@link String }
     */
    public String getMemberType() {
        return memberType;
    }

    /**
     * Sets the value of the memberType property.
     * @param value allowed object is {@link String }
     */
    public void setMemberType(String value) {
        this.memberType = value;
    }

    /**
     * Gets the value of the libname property.
     * @return possible object is {@link String }
     */
    public String getLibname() {
        return libname;
    }

    /**
     * Sets the value of the libname property.
     * @param value allowed object is {@link String }
     */
    public void setLibname(String value) {
        this.libname = value;
    }

    /**
     * Gets the value of the member property.
     * @return possible object is {@link String }
     */
    public String getMember() {
        return member;
    }

    /**
     * Sets the value of the member property.
     * @param value allowed object is {@link String }
     */
    public void setMember(String value) {
        this.member = value;
    }

	// Keeps the caller's list by reference. Passing null makes the next getProperties start with a
	// new empty list.
	public void setProperties(List<NameValuePair> properties) {
		this.properties = properties;
	}
}
