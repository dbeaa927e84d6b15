package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetArchSvcVariablesResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetArchSvcVariablesResponseType", propOrder = {
    "inputName",
    "outputName",
    "svcId",
    "logFile"
})
public class GetArchSvcVariablesResponseType {

    // inputName and outputName are repeated string elements written before svcId and logFile; null
    // and empty lists both produce no elements.
    protected List<String> inputName;
    protected List<String> outputName;
    // Primitive, so svcId is always written and is 0 if never set.
    protected int svcId;
    // Optional; null omits the logFile element.
    protected String logFile;

    /**
     * Gets the value of the inputName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getInputName() {
        // Lazily created so callers can add names directly without a null check; the list has no
        // setter.
        if (inputName == null) {
            inputName = new ArrayList<String>();
        }
        return this.inputName;
    }

    /**
     * Gets the value of the outputName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outputName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutputName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getOutputName() {
        // Same lazy pattern as inputName; the two lists are independent and need not be the same
        // length.
        if (outputName == null) {
            outputName = new ArrayList<String>();
        }
        return this.outputName;
    }

    /**
     * Gets the value of the svcId property.
     * 
     */
    public int getSvcId() {
        return svcId;
    }

    /**
     * Sets the value of the svcId property.
     * 
     */
    public void setSvcId(int value) {
        this.svcId = value;
    }

    /**
     * Gets the value of the logFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogFile() {
        return logFile;
    }

    /**
     * Sets the value of the logFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogFile(String value) {
        // Stored as given with no check on the value.
        this.logFile = value;
    }

}
