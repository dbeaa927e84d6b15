package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmModelElement" })
@XmlRootElement(name = "CWM:TaggedValue.modelElement")
public class CWMTaggedValueModelElement {

    // This wrapper carries CWM:ModelElement children nested in full. The modelElement attribute on
    // CWMTaggedValue, by contrast, only names elements by ID. Each repeated child adds one entry,
    // in document order.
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
        // The list is created on first access, so the getter never returns null, even for an empty
        // wrapper element.
        if (cwmModelElement == null) {
            cwmModelElement = new ArrayList<CWMModelElement>();
        }
        return this.cwmModelElement;
    }

}
