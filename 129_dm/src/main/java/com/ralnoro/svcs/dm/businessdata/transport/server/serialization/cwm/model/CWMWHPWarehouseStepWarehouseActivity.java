package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 *  * @generated
 * <p>Java class for anonymous complex type.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="CWMWHP:WarehouseActivity" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * &lt;/pre>
 *  
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmwhpWarehouseActivity" })
@XmlRootElement(name = "CWMWHP:WarehouseStep.warehouseActivity")
public class CWMWHPWarehouseStepWarehouseActivity {

    @XmlElement(name = "CWMWHP:WarehouseActivity")
    protected List<CWMWHPWarehouseActivity> cwmwhpWarehouseActivity;

    /**
     * Gets the value of the cwmwhpWarehouseActivity property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * cwmwhpWarehouseActivity property.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCWMWHPWarehouseActivity().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link CWMWHPWarehouseActivity }
     * 
     * 
     */
    public List<CWMWHPWarehouseActivity> getCWMWHPWarehouseActivity() {
        if (cwmwhpWarehouseActivity == null) {
            cwmwhpWarehouseActivity = new ArrayList<CWMWHPWarehouseActivity>();
        }
        return this.cwmwhpWarehouseActivity;
    }

}
