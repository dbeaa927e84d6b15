/*
 * Binds the XML wrapper element holding the transformations for which a data object set is a
 * source, so each nested CWMTFM:Transformation child becomes one list entry.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse fr anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmtfmTransformation" })
@XmlRootElement(name = "CWMTFM:DataObjectSet.sourceTransformation")
public class CWMTFMDataObjectSetSourceTransformation {

    // JAXB sets this field directly through field access, and it stays null when no such child was
    // read and the getter was never called.
    @XmlElement(name = "CWMTFM:Transformation")
    protected List<CWMTFMTransformation> cwmtfmTransformation;

    /**
     * Gets the value of the cwmtfmTransformation property.
     *
     */
    public List<CWMTFMTransformation> getCWMTFMTransformation() {
        if (cwmtfmTransformation == null) {
            cwmtfmTransformation = new ArrayList<CWMTFMTransformation>();
        }
        return cwmtfmTransformation;
    }

}
