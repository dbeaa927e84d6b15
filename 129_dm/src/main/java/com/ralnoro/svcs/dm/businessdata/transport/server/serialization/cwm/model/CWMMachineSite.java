package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for CWM:Machine.site, holding zero or more CWM:Site children, each unmarshalled as a
 * CWMSite.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmSite"
})
@XmlRootElement(name = "CWM:Machine.site")
public class CWMMachineSite {

    @XmlElement(name = "CWM:Site")
    protected List<CWMSite> cwmSite;

    /**
     * Gets the value of the cwmSite property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmSite property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMSite().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMSite }
     * 
     * 
     */
    public List<CWMSite> getCWMSite() {
        // Created on first call, so callers never see null and always work on the stored list.
        if (cwmSite == null) {
            cwmSite = new ArrayList<CWMSite>();
        }
        return this.cwmSite;
    }

}
