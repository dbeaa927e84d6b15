package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the query wrapper holding zero or more CWM:QueryExpression children, kept in document
 * order. The field stays null when no child is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmQueryExpression"
})
@XmlRootElement(name = "CWMRDB:QueryColumnSet.query")
public class CWMRDBQueryColumnSetQuery {

    @XmlElement(name = "CWM:QueryExpression")
    protected List<CWMQueryExpression> cwmQueryExpression;

    /**
     * Gets the value of the cwmQueryExpression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmQueryExpression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMQueryExpression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMQueryExpression }
     * 
     * 
     */
    public List<CWMQueryExpression> getCWMQueryExpression() {
        // Creates the list on first call so this getter never returns null. Each item added
        // becomes one more repeated child on marshalling.
        if (cwmQueryExpression == null) {
            cwmQueryExpression = new ArrayList<CWMQueryExpression>();
        }
        return this.cwmQueryExpression;
    }

}
