package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetWorkFlowServiceResponseType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GetWorkFlowServiceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="outDataTables" type="DataTable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="outputs" type="ArchitectVarValueType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="svcId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="logFile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetWorkFlowServiceResponseType", propOrder = {"outDataTables", "outputs", "svcId", "logFile"})
public class GetWorkFlowServiceResponseType {

    // Optional lists that stay null until their getters are called. The getter then creates an
    // empty ArrayList and keeps it.
    protected List<DataTable> outDataTables;
    protected List<ArchitectVarValueType> outputs;
    // Required int in the schema. It reads 0 when unset, so 0 cannot be told apart from a missing
    // value.
    protected int svcId;
    // Optional. Null means no logFile element is present.
    protected String logFile;

    /**
     * Gets the value of the outDataTables property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outDataTables property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutDataTables().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataTable }
     */
    public List<DataTable> getOutDataTables() {
        // Never returns null. The same list instance is returned on every call.
        if (outDataTables == null) {
            outDataTables = new ArrayList<DataTable>();
        }
        return this.outDataTables;
    }

    /**
     * Gets the value of the outputs property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outputs property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutputs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ArchitectVarValueType }
     */
    public List<ArchitectVarValueType> getOutputs() {
        // Live list of output values. Changes made by the caller end up in the marshalled
        // response.
        if (outputs == null) {
            outputs = new ArrayList<ArchitectVarValueType>();
        }
        return this.outputs;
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
     * @return possible object is
     * {@link String }
     */
    public String getLogFile() {
        return logFile;
    }

    /**
     * Sets the value of the logFile property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLogFile(String value) {
        this.logFile = value;
    }

}
