package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.DisplayInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Request for the display name of a flow event. propOrder fixes FlowEvent, Language and Region in
 * that order on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFlowEventDisplayNameParameters", propOrder = {
    "flowEvent",
    "language",
    "region"
})
public class GetFlowEventDisplayNameParameters implements Serializable 
{

    private final static long serialVersionUID = 1L;
    // Has no namespace attribute, unlike the model types in the other wrappers. All three elements
    // are declared required.
    @XmlElement(name = "FlowEvent", required = true)
    protected DisplayInfo flowEvent;
    // Language and Region are passed on as given; nothing in this class checks their format or
    // that they are non-null.
    @XmlElement(name = "Language", required = true)
    protected String language;
    @XmlElement(name = "Region", required = true)
    protected String region;

    /**
     * Gets the value of the flowEvent property.
     * 
     * @return
     *     possible object is
     *     {@link DisplayInfo }
     *     
     */
    public DisplayInfo getFlowEvent() {
        return flowEvent;
    }

    /**
     * Sets the value of the flowEvent property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisplayInfo }
     *     
     */
    public void setFlowEvent(DisplayInfo value) {
        this.flowEvent = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Gets the value of the region property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegion() {
        return region;
    }

    /**
     * Sets the value of the region property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegion(String value) {
        this.region = value;
    }

}
