/*
 * Binds the CWMBUS:NomenclatureHierarchy.parent wrapper element, which holds at most one nested
 * CWMBUS:Nomenclature in a single field read and written by JAXB.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmbusNomenclature" })
@XmlRootElement(name = "CWMBUS:NomenclatureHierarchy.parent")
public class CWMBUSNomenclatureHierarchyParent {

    // Stays null when the wrapper element is empty, and a null value writes no nested element on
    // marshalling.
    @XmlElement(name = "CWMBUS:Nomenclature")
    protected CWMBUSNomenclature cwmbusNomenclature;


    public CWMBUSNomenclature getCWMBUSNomenclature() {
        return cwmbusNomenclature;
    }


    public void setCWMBUSNomenclature(CWMBUSNomenclature value) {
        this.cwmbusNomenclature = value;
    }
}
