package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a wrapper element whose only content is a repeated CWMDM:ModelSignature child list, held
 * in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmdmModelSignature"})
@XmlRootElement(name = "CWMDM:MiningModel.modelSignature")
public class CWMDMMiningModelModelSignature {
    @XmlElement(name = "CWMDM:ModelSignature")
    protected List<CWMDMModelSignature> cwmdmModelSignature;

    /* Gets the value of the cwmdmModelSignature property. This accessor method returns a reference to the live
       list, not a snapshot. */

    public List<CWMDMModelSignature> getCWMDMModelSignature() {
        // This never returns null. An empty wrapper yields an empty list, and signatures are added
        // through the returned reference.
        if (cwmdmModelSignature == null) {
            cwmdmModelSignature = new ArrayList<CWMDMModelSignature>();
        }
        return cwmdmModelSignature;
    }
}
