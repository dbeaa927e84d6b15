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
    "cwmModelElement"
})
@XmlRootElement(name = "CWMIV:RenderedObject.modelElement")
public class CWMIVRenderedObjectModelElement {

    // Entries are whole nested elements named literally "CWM:ModelElement" with no namespace URI,
    // unlike the modelElement attribute, which refers by ID.
    @XmlElement(name = "CWM:ModelElement")
    protected List<CWMModelElement> cwmModelElement;

    /**
     * Gets the value of the cwmModelElement property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmModelElement property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMModelElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMModelElement }
     * 
     * 
     */
    public List<CWMModelElement> getCWMModelElement() {
        // Unmarshalling fills the field directly. This lazy creation only serves callers and
        // leaves a non-null empty list behind.
        if (cwmModelElement == null) {
            cwmModelElement = new ArrayList<CWMModelElement>();
        }
        return this.cwmModelElement;
    }

}
