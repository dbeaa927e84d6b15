/*
 * Binds the CWM:ModelElement.importer child element, whose content is a sequence of CWM:Package
 * elements.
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
@XmlType(name = "", propOrder = {
    "cwmPackage"
})
@XmlRootElement(name = "CWM:ModelElement.importer")
public class CWMModelElementImporter {

    @XmlElement(name = "CWM:Package")
    protected List<CWMPackage> cwmPackage;
    // Lazily creates and returns the live list; adding a CWMPackage here adds one CWM:Package
    // child on write.
    public List<CWMPackage> getCWMPackage() {
        if (cwmPackage == null) {
            cwmPackage = new ArrayList<CWMPackage>();
        }
        return this.cwmPackage;
    }
}
