package com.ralnoro.svcs.jobexecution.ws.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated Line elements of LogLineSummaryApplicationType. ArrayOfLogLineSummaryType
 * uses the same element name, so the enclosing type decides which class is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLogLineSummaryApplicationType", propOrder = { "line" })
public class ArrayOfLogLineSummaryApplicationType implements Serializable {

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "Line")
    protected List<LogLineSummaryApplicationType> line;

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
     * {@link LogLineSummaryApplicationType }
     * 
     * 
     */
    public List<LogLineSummaryApplicationType> getLine() {
        // Never returns null; the first call creates the list that later additions go into.
        if (line == null) {
            line = new ArrayList<LogLineSummaryApplicationType>();
        }
        return this.line;
    }

    /**
     * Sets the value of the line property.
     * 
     * 
     *     objects allowed in the list are
     *     {@link LogLineSummaryApplicationType }
     *     
     */
    public void setLine(List<LogLineSummaryApplicationType> line) {
        // Keeps the caller's list, not a copy; null resets it to lazy creation.
        this.line = line;
    }

}
