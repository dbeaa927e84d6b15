package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated Line elements of LogLineSummaryType; list order is the XML order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLogLineSummaryType", propOrder = { "line" })
public class ArrayOfLogLineSummaryType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Line")
    protected List<LogLineSummaryType> line;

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
     * {@link LogLineSummaryType }
     * 
     * 
     */
    public List<LogLineSummaryType> getLine() {
        // Created on first access, so callers can add items directly and never see null.
        if (line == null) {
            line = new ArrayList<LogLineSummaryType>();
        }
        return this.line;
    }

    /**
     * Sets the value of the line property.
     * 
     * 
     *     objects allowed in the list are
     *     {@link LogLineSummaryType }
     *     
     */
    public void setLine(List<LogLineSummaryType> line) {
        // Stores the given reference. Later changes the caller makes to that list appear here, and
        // null is replaced on the next get.
        this.line = line;
    }

}
