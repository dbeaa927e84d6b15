package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmivRendering"
})
@XmlRootElement(name = "CWMIV:RenderedObject.defaultRendering")
public class CWMIVRenderedObjectDefaultRendering {

    // Entries are whole nested rendering elements named literally "CWMIV:Rendering" with no
    // namespace URI, unlike the defaultRendering attribute, which refers by ID. Nothing here
    // limits the list to one entry.
    @XmlElement(name = "CWMIV:Rendering")
    protected List<CWMIVRendering> cwmivRendering;

    /**
     * Gets the value of the cwmivRendering property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmivRendering property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMIVRendering().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMIVRendering }
     * 
     * 
     */
    public List<CWMIVRendering> getCWMIVRendering() {
        // Unmarshalling fills the field directly. This lazy creation only serves callers and
        // leaves a non-null empty list behind.
        if (cwmivRendering == null) {
            cwmivRendering = new ArrayList<CWMIVRendering>();
        }
        return this.cwmivRendering;
    }

}
