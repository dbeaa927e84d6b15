package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmolapSchema" })
@XmlRootElement(name = "CWMOLAP:Dimension.schema")
public class CWMOLAPDimensionSchema {

    // One element name and one item class, so every entry is a CWMOLAPSchema. Repeated elements
    // become separate entries in document order.
    @XmlElement(name = "CWMOLAP:Schema")
    protected List<CWMOLAPSchema> cwmolapSchema;

    /**
     * Gets the value of the cwmolapSchema property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the cwmolapSchema property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCWMOLAPSchema().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMOLAPSchema }
     *
     *
     */
    public List<CWMOLAPSchema> getCWMOLAPSchema() {
        // The field is null until the first call when nothing was read; the getter then stores an
        // empty list.
        if (cwmolapSchema == null) {
            cwmolapSchema = new ArrayList<>();
        }
        return this.cwmolapSchema;
    }

}
