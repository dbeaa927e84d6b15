package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the CWMWHO:ActivityExecution.stepExecution element. It holds zero or more
 * CWMWHO:StepExecution children in document order and nothing else.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmwhoStepExecution"
})
@XmlRootElement(name = "CWMWHO:ActivityExecution.stepExecution")
public class CWMWHOActivityExecutionStepExecution {

    @XmlElement(name = "CWMWHO:StepExecution")
    protected List<CWMWHOStepExecution> cwmwhoStepExecution;

    /**
     * Gets the value of the cwmwhoStepExecution property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmwhoStepExecution property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMWHOStepExecution().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMWHOStepExecution }
     * 
     * 
     */
    public List<CWMWHOStepExecution> getCWMWHOStepExecution() {
        // Null until a child is read or this getter runs. After that the getter never returns
        // null, and an empty list stands for a wrapper with no children.
        if (cwmwhoStepExecution == null) {
            cwmwhoStepExecution = new ArrayList<CWMWHOStepExecution>();
        }
        return this.cwmwhoStepExecution;
    }

}
