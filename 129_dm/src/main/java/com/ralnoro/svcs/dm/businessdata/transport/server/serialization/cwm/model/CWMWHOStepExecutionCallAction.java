/*
 * Wraps the CWMWHO:StepExecution.callAction property element, collecting each nested
 * CWM:CallAction child into one list in document order.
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
    "cwmCallAction"
})
@XmlRootElement(name = "CWMWHO:StepExecution.callAction")
public class CWMWHOStepExecutionCallAction {

    @XmlElement(name = "CWM:CallAction")
    protected List<CWMCallAction> cwmCallAction;

    // Lazily creates the list and returns the same live instance each time, so with no setter all
    // changes go through this list.
    public List<CWMCallAction> getCWMCallAction() {
        if (cwmCallAction == null) {
            cwmCallAction = new ArrayList<CWMCallAction>();
        }
        return this.cwmCallAction;
    }

}
