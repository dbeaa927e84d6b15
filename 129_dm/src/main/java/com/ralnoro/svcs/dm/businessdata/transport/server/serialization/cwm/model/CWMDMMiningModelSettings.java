/*
 * Binds the CWMDM:MiningModel.settings child element, which holds zero or more
 * CWMDM:MiningFunctionSettings elements as full objects rather than as ID references.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmdmMiningFunctionSettings"})
@XmlRootElement(name = "CWMDM:MiningModel.settings")
public class CWMDMMiningModelSettings {
    // Repeated CWMDM:MiningFunctionSettings children are read into this list in document order and
    // written back in list order, with no extra wrapper element around them.
    @XmlElement(name = "CWMDM:MiningFunctionSettings")
    protected List<CWMDMMiningFunctionSettings> cwmdmMiningFunctionSettings;

    /* Gets the value of the cwmdmMiningFunctionSettings property. This accessor method returns a reference to the
       live list, not a snapshot. */

    public List<CWMDMMiningFunctionSettings> getCWMDMMiningFunctionSettings() {
        // A null list, as when no child was present, is replaced here by an empty one, so callers
        // of this getter never receive null.
        if (cwmdmMiningFunctionSettings == null) {
            cwmdmMiningFunctionSettings = new ArrayList<CWMDMMiningFunctionSettings>();
        }
        return cwmdmMiningFunctionSettings;
    }
}
