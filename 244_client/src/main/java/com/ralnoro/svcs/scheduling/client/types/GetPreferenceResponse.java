package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.PreferenceInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GetPreferenceResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPreferenceResponse", propOrder = {
    "preference"
})
public class GetPreferenceResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    // Qualified with the model namespace, while the unqualified elements use the package default.
    // required affects only a generated schema, so an unset preference is simply left out.
    @XmlElement(name = "Preference", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingmodel-9.3", required = true)
    protected PreferenceInfo preference;

    /**
     * Gets the value of the preference property.
     * 
     * @return
     *     possible object is
     *     {@link PreferenceInfo }
     *     
     */
    public PreferenceInfo getPreference() {
        // Returns null if the response carried no Preference element.
        return preference;
    }

    /**
     * Sets the value of the preference property.
     * 
     * @param value
     *     allowed object is
     *     {@link PreferenceInfo }
     *     
     */
    public void setPreference(PreferenceInfo value) {
        this.preference = value;
    }

}
