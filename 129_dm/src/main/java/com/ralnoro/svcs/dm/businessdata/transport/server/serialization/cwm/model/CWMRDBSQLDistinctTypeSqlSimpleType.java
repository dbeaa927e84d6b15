package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMRDB:SQLDistinctType.sqlSimpleType child. It holds zero or more
 * CWMRDB:SQLSimpleType elements in document order. Fields are bound directly, so the list can be
 * null until the getter runs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmrdbsqlSimpleType"
})
@XmlRootElement(name = "CWMRDB:SQLDistinctType.sqlSimpleType")
public class CWMRDBSQLDistinctTypeSqlSimpleType {

    @XmlElement(name = "CWMRDB:SQLSimpleType")
    protected List<CWMRDBSQLSimpleType> cwmrdbsqlSimpleType;

    /**
     * Gets the value of the cwmrdbsqlSimpleType property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrdbsqlSimpleType property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRDBSQLSimpleType().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRDBSQLSimpleType }
     *
     *
     */
    public List<CWMRDBSQLSimpleType> getCWMRDBSQLSimpleType() {
        // Created on first call so callers never see null. Later calls return the same live list.
        if (cwmrdbsqlSimpleType == null) {
            cwmrdbsqlSimpleType = new ArrayList<CWMRDBSQLSimpleType>();
        }
        return this.cwmrdbsqlSimpleType;
    }

}
