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
 * Wrapper for the CWM:Machine.deployedComponent element. Its only content is one list mixing three
 * child element kinds in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider"
})
@XmlRootElement(name = "CWM:Machine.deployedComponent")
public class CWMMachineDeployedComponent {

    // The element name picks the class on unmarshal, and the entry's class picks the element name
    // on marshal. Entries of any other class cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "CWM:DeployedComponent", type = CWMDeployedComponent.class),
        @XmlElement(name = "CWM:DataManager", type = CWMDataManager.class),
        @XmlElement(name = "CWM:DataProvider", type = CWMDataProvider.class)
    })
    protected List<Object> cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider;

    /**
     * Gets the value of the cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMDeployedComponentOrCWMDataManagerOrCWMDataProvider().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDeployedComponent }
     * {@link CWMDataManager }
     * {@link CWMDataProvider }
     * 
     * 
     */
    public List<Object> getCWMDeployedComponentOrCWMDataManagerOrCWMDataProvider() {
        // Never returns null: the first call creates the list, and the same instance is returned
        // afterwards.
        if (cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider == null) {
            cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider = new ArrayList<Object>();
        }
        return this.cwmDeployedComponentOrCWMDataManagerOrCWMDataProvider;
    }

}
