package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated Line text elements; list order is the order written to XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLineType", propOrder = { "line" })
public class ArrayOfLineType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Line")
    protected List<String> line;

    /**
     * Gets the value of the line property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLine().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getLine() {
        // Created on first access, so this getter never returns null.
        if (line == null) {
            line = new ArrayList<String>();
        }
        return this.line;
    }

    /**
     * Sets the value of the line property.
     * 
     * 
     *     objects allowed in the list are
     *     {@link String }
     *     
     */
    public void setLine(List<String> line) {
        // Stores the reference itself; a null argument is replaced with an empty list on the next
        // get.
        this.line = line;
    }

}
