package com.ralnoro.svcs.formvr.client.types;

import com.ralnoro.storage.vr.dto.ValueRetrieverConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * GetValues as Tree Parameters
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetValuesAsTreeParameters", propOrder = { "locale", "valueRetrieverConfiguration", "descendentLevel" })
public class GetValuesAsTreeParameters implements Serializable {
    // propOrder fixes the element order as Locale, ValueRetrieverConfiguration, descendentLevel.
    // The names there must match the field names.
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Locale", required = true)
    protected String locale;
    // Unlike Locale, the configuration element lives in the valueRetrieverTypes namespace.
    @XmlElement(name = "ValueRetrieverConfiguration", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetrieverTypes-9.3", required = true)
    protected ValueRetrieverConfiguration valueRetrieverConfiguration;
    // There is no @XmlElement here, but field access still maps this field, to an element named
    // descendentLevel in lower camel case, unlike its siblings. Being a primitive, it is always
    // written and defaults to 0.
    protected int descendentLevel;



	/**
	 * Gets the value of the locale property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link java.lang.String }
	 *     
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Sets the value of the locale property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link java.lang.String }
	 *     
	 */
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

    
	/**
	 * Gets the value of the descendentLevel property.
	 * 
	 */
	public int getDescendentLevel() {
		return descendentLevel;
	}

	/**
	 * Sets the value of the descendentLevel property.
	 * 
	 */
	public void setDescendentLevel(int value) {
		this.descendentLevel = value;
	}

}
