package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CWM:Slot"/>
 *         &lt;element ref="{}CWM:DataSlot"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmSlotOrCWMDataSlot"
})
@XmlRootElement(name = "CWM:Object.slot")
public class CWMObjectSlot {

    // Items are CWMSlot or CWMDataSlot objects, mixed freely and kept in document order. When
    // marshalled, each item's runtime class selects its element name, so an item of any other type
    // has no element mapping.
    @XmlElements({
        @XmlElement(name = "CWM:Slot", type = CWMSlot.class),
        @XmlElement(name = "CWM:DataSlot", type = CWMDataSlot.class)
    })
    protected List<Object> cwmSlotOrCWMDataSlot;

    /**
     * Gets the value of the cwmSlotOrCWMDataSlot property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmSlotOrCWMDataSlot property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMSlotOrCWMDataSlot().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDataSlot }
     * {@link CWMSlot }
     * 
     * 
     */
    public List<Object> getCWMSlotOrCWMDataSlot() {
        // The field stays null until this first call or until unmarshalling fills it. This getter
        // therefore never returns null, but a direct read of the field can.
        if (cwmSlotOrCWMDataSlot == null) {
            cwmSlotOrCWMDataSlot = new ArrayList<Object>();
        }
        return this.cwmSlotOrCWMDataSlot;
    }

}
