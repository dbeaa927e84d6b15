/*
 * Request payload for the list retrievals: a locale, a ValueRetrieverConfiguration, and two ints,
 * index and count. With FIELD access JAXB reads the fields directly, not the getters, and writes
 * them in propOrder sequence.
 */
package com.ralnoro.svcs.formvr.client.types;

import com.ralnoro.storage.vr.dto.ValueRetrieverConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * GetValuesAsList parameters
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetValuesAsListParameters", propOrder = { "locale", "valueRetrieverConfiguration", "index", "count" })
public class GetValuesAsListParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Locale", required = true)
    protected String locale;
    // This element is placed in the valueRetrieverTypes namespace, while Locale, Index and Count
    // set no namespace.
    @XmlElement(name = "ValueRetrieverConfiguration", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", required = true)
    protected ValueRetrieverConfiguration valueRetrieverConfiguration;
    // A primitive int cannot be null, so Index is always written, as 0 when never set.
    @XmlElement(name = "Index")
    protected int index;
    // Count behaves like Index: an unset value is sent as 0.
    @XmlElement(name = "Count")
    protected int count;


	public String getLocale() {
		return locale;
	}

	public void setLocale(String value) {
		this.locale = value;
	}

    
    /**
     * Gets the value of the valueRetrieverConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link ValueRetrieverConfiguration }
     *     
     */
    public ValueRetrieverConfiguration getValueRetrieverConfiguration() {
        return valueRetrieverConfiguration;
    }

    /**
     * Sets the value of the valueRetrieverConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueRetrieverConfiguration }
     *     
     */
    public void setValueRetrieverConfiguration(ValueRetrieverConfiguration value) {
        this.valueRetrieverConfiguration = value;
    }

    
	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		this.index = value;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int value) {
		this.count = value;
	}
	
}
