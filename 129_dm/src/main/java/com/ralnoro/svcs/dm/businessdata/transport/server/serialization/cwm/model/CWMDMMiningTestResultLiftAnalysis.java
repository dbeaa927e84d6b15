/*
 * Wraps the lift analyses of a mining test result: JAXB collects each CWMDM:LiftAnalysis child, in
 * order, into one list that the getter creates on first call and returns live for reading or
 * adding.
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
@XmlType(name = "", propOrder = { "cwmdmLiftAnalysis" })
@XmlRootElement(name = "CWMDM:MiningTestResult.liftAnalysis")
public class CWMDMMiningTestResultLiftAnalysis {

    @XmlElement(name = "CWMDM:LiftAnalysis")
    protected List<CWMDMLiftAnalysis> cwmdmLiftAnalysis;

    // Never returns null; an element with no children yields an empty list.
    public List<CWMDMLiftAnalysis> getCWMDMLiftAnalysis() {
        if (cwmdmLiftAnalysis == null) {
            cwmdmLiftAnalysis = new ArrayList<CWMDMLiftAnalysis>();
        }
        return this.cwmdmLiftAnalysis;
    }

}
