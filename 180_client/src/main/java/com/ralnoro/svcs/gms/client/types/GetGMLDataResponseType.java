package com.ralnoro.svcs.gms.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Payload of the GetGMLDataResponse element. Result holds the GML text that the proxy returns; it
 * is bound to the required Result child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetGMLDataResponseType", propOrder = {
    "result"
})
public class GetGMLDataResponseType implements Serializable{

	private static final long serialVersionUID = 1L;

    @XmlElement(name = "Result", required = true)
    protected String result;

    /**
     * Gets the value of the result property.
     * 
     * @return the result as a String.
     *     
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value the result as a String.
     */
    public void setResult(String value) {
        this.result = value;
    }

}
