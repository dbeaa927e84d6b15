package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetWorkFlowJobParamsResponseType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GetWorkFlowJobParamsResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="inDataTables" type="DataTable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="outDataTables" type="DataTable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="inputName" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="outputName" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetWorkFlowJobParamsResponseType", propOrder = {"inDataTables", "outDataTables", "inputName", "outputName"})
public class GetWorkFlowJobParamsResponseType {

    // Four optional, repeatable lists. Each is null until its getter runs or JAXB fills it, so
    // always read them through the getters.
    protected List<DataTable> inDataTables;
    // Both table lists hold DataTable items. propOrder keeps inDataTables before outDataTables on
    // the wire.
    protected List<DataTable> outDataTables;
    // The names are plain strings held apart from the tables. Nothing here ties inputName entries
    // to inDataTables entries by position.
    protected List<String> inputName;
    protected List<String> outputName;

    /**
     * Gets the value of the inDataTables property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inDataTables property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInDataTables().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataTable }
     */
    public List<DataTable> getInDataTables() {
        // Created lazily, so the getter never returns null. An empty response gives an empty list.
        if (inDataTables == null) {
            inDataTables = new ArrayList<DataTable>();
        }
        return this.inDataTables;
    }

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
        // Uses the same pattern as above. The created list is kept in the field, so later calls
        // return the same instance.
        if (outDataTables == null) {
            outDataTables = new ArrayList<DataTable>();
        }
        return this.outDataTables;
    }

    /**
     * Gets the value of the inputName property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputName property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputName().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getInputName() {
        // Returns the live list. There is no setter, so replace the contents with clear() and
        // addAll().
        if (inputName == null) {
            inputName = new ArrayList<String>();
        }
        return this.inputName;
    }

    /**
     * Gets the value of the outputName property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the outputName property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOutputName().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getOutputName() {
        // Never returns null. Items added here are marshalled in list order.
        if (outputName == null) {
            outputName = new ArrayList<String>();
        }
        return this.outputName;
    }

}
