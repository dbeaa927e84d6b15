package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetArchitectServiceParamResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetArchitectServiceParamResponseType", propOrder = {
    "inFldDefs",
    "outFldDefs",
    "inputName",
    "outputName",
    "propsJob",
    "propsEDP",
    "svcId",
    "logFile"
})
public class GetArchitectServiceParamResponseType {

    // Elements are written in propOrder sequence: both field definition lists, both name lists,
    // both property lists, then svcId and logFile. Reordering the field declarations leaves the
    // output unchanged, but changing propOrder alters it.
    protected List<FieldDefinition> inFldDefs;
    // Null and empty lists are equivalent on output: both write no outFldDefs elements.
    protected List<FieldDefinition> outFldDefs;
    protected List<String> inputName;
    protected List<String> outputName;
    // propsJob and propsEDP share the JobPropertyDefinition type but are written as separate
    // element sequences, propsJob first.
    protected List<JobPropertyDefinition> propsJob;
    protected List<JobPropertyDefinition> propsEDP;
    // Primitive int, so svcId is always emitted and reads 0 when never set.
    protected int svcId;
    // Optional; null leaves out the logFile element.
    protected String logFile;

    /**
     * Gets the value of the inFldDefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inFldDefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInFldDefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldDefinition }
     * 
     * 
     */
    public List<FieldDefinition> getInFldDefs() {
        // Lazily created; every list getter here follows the same rule, never returning null and
        // exposing the stored list for in-place edits.
        if (inFldDefs == null) {
            inFldDefs = new ArrayList<FieldDefinition>();
        }
        return this.inFldDefs;
    }

    /**
     * Gets the value of the outFldDefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outFldDefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutFldDefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldDefinition }
     * 
     * 
     */
    public List<FieldDefinition> getOutFldDefs() {
        if (outFldDefs == null) {
            outFldDefs = new ArrayList<FieldDefinition>();
        }
        return this.outFldDefs;
    }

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
        // inputName entries are plain strings and are not checked against the names in inFldDefs.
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
        // outputName entries are likewise not checked against outFldDefs.
        if (outputName == null) {
            outputName = new ArrayList<String>();
        }
        return this.outputName;
    }

    /**
     * Gets the value of the propsJob property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the propsJob property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPropsJob().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobPropertyDefinition }
     * 
     * 
     */
    public List<JobPropertyDefinition> getPropsJob() {
        // With no setter, adding here changes the marshalled propsJob sequence directly.
        if (propsJob == null) {
            propsJob = new ArrayList<JobPropertyDefinition>();
        }
        return this.propsJob;
    }

    /**
     * Gets the value of the propsEDP property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the propsEDP property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPropsEDP().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobPropertyDefinition }
     * 
     * 
     */
    public List<JobPropertyDefinition> getPropsEDP() {
        // Kept apart from propsJob; moving an entry between the lists changes which element it is
        // written as.
        if (propsEDP == null) {
            propsEDP = new ArrayList<JobPropertyDefinition>();
        }
        return this.propsEDP;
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
        // No range check; negative or zero values are stored as given.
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
        // Stored as given without checking the text.
        this.logFile = value;
    }

}
