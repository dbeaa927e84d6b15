package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Add an entry. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entryId",
    "properties"
})
@XmlRootElement(name = "AddEntry")
public class AddEntry implements Serializable {
	// Change this when the serialized fields change incompatibly. Both fields are also XML
	// elements, written in propOrder order: EntryId, then Properties.
	private static final long serialVersionUID = 1L;
	@XmlElement(name = "EntryId", required = true)
	protected String entryId;
	// Optional element. It stays null until getProperties or setProperties is called, and no
	// Properties elements are written while it is null or empty.
	@XmlElement(name = "Properties")
	protected List<NameValuePair> properties;

    /**
     * Gets the value of the entryId property.
     * @return possible object is {@link String}
     */
    public String getEntryId() {
        return entryId;
    }

    /**
     * Sets the value of the entryId property.
     * @param value allowed object is {@link String}
     */
    public void setEntryId(String value) {
        this.entryId = value;
    }

    /**
     * Gets the value of the properties property, creating an empty list if none is set.
     * @return list of {@link NameValuePair }
     */
    public List<NameValuePair> getProperties() {
            // The list is created on the first call, so this never returns null. Callers can add
            // to the returned live list directly.
            if(properties == null)
                properties = new ArrayList<NameValuePair>();

            return properties;
    }

    /**
     * Sets the value of the properties property.
     * @param value allowed object is a list of {@link NameValuePair }
     */
    public void setProperties(List<NameValuePair> value) {
        // Keeps the caller's list by reference. Passing null makes the next getProperties start
        // with a new empty list.
        properties = value;
    }
}
