package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWM:DataProvider.resourceConnection child; its only content is a run of
 * CWM:ProviderConnection elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmProviderConnection" })
@XmlRootElement(name = "CWM:DataProvider.resourceConnection")
public class CWMDataProviderResourceConnection
{

    @XmlElement(name = "CWM:ProviderConnection")
    protected List<CWMProviderConnection> cwmProviderConnection;

    /**
     * Gets the value of the cwmProviderConnection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the cwmProviderConnection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getCWMProviderConnection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CWMProviderConnection }
     */
    public List<CWMProviderConnection> getCWMProviderConnection()
    {
        // Created on first call, so callers always get a list. A null or empty list still writes
        // this wrapper element, just with no children.
        if (this.cwmProviderConnection == null)
        {
            this.cwmProviderConnection = new ArrayList<CWMProviderConnection>();
        }
        return this.cwmProviderConnection;
    }

}
