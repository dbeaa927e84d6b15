/*
 * Wraps the CWMWHO:StepExecution.activityExecution property element, whose only content is a
 * sequence of CWMWHO:ActivityExecution children that JAXB collects into one list in document
 * order.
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
    "cwmwhoActivityExecution"
})
@XmlRootElement(name = "CWMWHO:StepExecution.activityExecution")
public class CWMWHOStepExecutionActivityExecution {

    @XmlElement(name = "CWMWHO:ActivityExecution")
    protected List<CWMWHOActivityExecution> cwmwhoActivityExecution;

    // Creates the list on first use and returns it live, so callers add children by adding to it;
    // an empty list gives a wrapper with no children.
    public List<CWMWHOActivityExecution> getCWMWHOActivityExecution() {
        if (cwmwhoActivityExecution == null) {
            cwmwhoActivityExecution = new ArrayList<CWMWHOActivityExecution>();
        }
        return this.cwmwhoActivityExecution;
    }

}
