package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWM:Index.indexedFeature child of an index. It holds generic indexed features
 * and SQL index columns together in one list, in document order, and the class of each item
 * selects which element name is written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmIndexedFeatureOrCWMRDBSQLIndexColumn"
})
@XmlRootElement(name = "CWM:Index.indexedFeature")
public class CWMIndexIndexedFeature {

    // Items of any other class are rejected when marshalling. Order in the list is the order in
    // the output.
    @XmlElements({
        @XmlElement(name = "CWM:IndexedFeature", type = CWMIndexedFeature.class),
        @XmlElement(name = "CWMRDB:SQLIndexColumn", type = CWMRDBSQLIndexColumn.class)
    })
    protected List<Object> cwmIndexedFeatureOrCWMRDBSQLIndexColumn;

    /**
     * Gets the value of the cwmIndexedFeatureOrCWMRDBSQLIndexColumn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmIndexedFeatureOrCWMRDBSQLIndexColumn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIndexedFeatureOrCWMRDBSQLIndexColumn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIndexedFeature }
     * {@link CWMRDBSQLIndexColumn }
     *
     *
     */
    public List<Object> getCWMIndexedFeatureOrCWMRDBSQLIndexColumn() {
        if (cwmIndexedFeatureOrCWMRDBSQLIndexColumn == null) {
            cwmIndexedFeatureOrCWMRDBSQLIndexColumn = new ArrayList<Object>();
        }
        return this.cwmIndexedFeatureOrCWMRDBSQLIndexColumn;
    }

}
