package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetArchitectServiceResponseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetArchitectServiceResponseType", propOrder = {
    "status",
    "fieldDefinitions",
    "dataRows",
    "varValue",
    "svcId",
    "logFile"
})
public class GetArchitectServiceResponseType {

    // Written first; as a primitive int it is always present and reads 0 when never set.
    protected int status;
    // fieldDefinitions, dataRows and varValue are repeated elements in that order; null and empty
    // lists both write nothing.
    protected List<FieldDefinition> fieldDefinitions;
    // Rows are not checked against fieldDefinitions, so a row's value count may differ from the
    // number of definitions.
    protected List<DataRow> dataRows;
    // Holds name/value pairs; duplicate names are not rejected here.
    protected List<ArchitectVarValueType> varValue;
    // Primitive int, always written, 0 when never set.
    protected int svcId;
    // Optional; a null logFile is left out of the output.
    protected String logFile;

    /**
     * Gets the value of the status property.
     * 
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     */
    public void setStatus(int value) {
        // Any int is accepted; no status values are checked here.
        this.status = value;
    }

    /**
     * Gets the value of the fieldDefinitions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fieldDefinitions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFieldDefinitions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldDefinition }
     * 
     * 
     */
    public List<FieldDefinition> getFieldDefinitions() {
        // Lazily created so the getter never returns null; additions go straight into the
        // marshalled list.
        if (fieldDefinitions == null) {
            fieldDefinitions = new ArrayList<FieldDefinition>();
        }
        return this.fieldDefinitions;
    }

    /**
     * Gets the value of the dataRows property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataRows property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataRows().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataRow }
     * 
     * 
     */
    public List<DataRow> getDataRows() {
        // Same on-demand creation; the stored list is returned, not a copy.
        if (dataRows == null) {
            dataRows = new ArrayList<DataRow>();
        }
        return this.dataRows;
    }

    /**
     * Gets the value of the varValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the varValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVarValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ArchitectVarValueType }
     * 
     * 
     */
    public List<ArchitectVarValueType> getVarValue() {
        // Same pattern; the order of entries is kept on output.
        if (varValue == null) {
            varValue = new ArrayList<ArchitectVarValueType>();
        }
        return this.varValue;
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
        this.logFile = value;
    }

}
