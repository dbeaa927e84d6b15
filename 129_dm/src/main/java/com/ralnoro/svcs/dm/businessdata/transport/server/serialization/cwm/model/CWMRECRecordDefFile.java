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
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "cwmrecRecordFile"})
@XmlRootElement(name = "CWMREC:RecordDef.file")
public class CWMRECRecordDefFile {

    // Each CWMREC:RecordFile child is held inline in list order. Unlike the file attribute on
    // CWMRECRecordDef, these are full objects rather than id references.
    @XmlElement(name = "CWMREC:RecordFile")
    protected List<CWMRECRecordFile> cwmrecRecordFile;

    /**
     * Gets the value of the cwmrecRecordFile property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmrecRecordFile property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMRECRecordFile().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMRECRecordFile }
     */
    public List<CWMRECRecordFile> getCWMRECRecordFile() {
        // Created on first access. JAXB fills the field directly and leaves it null when no child
        // element is present.
        if (cwmrecRecordFile == null) {
            cwmrecRecordFile = new ArrayList<CWMRECRecordFile>();
        }
        return this.cwmrecRecordFile;
    }

}
