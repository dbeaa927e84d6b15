/*
 * Binds the dimension child of a member set, collecting each nested CWMMDB:Dimension element into
 * one ordered list.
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
    "cwmmdbDimension"
})
@XmlRootElement(name = "CWMMDB:MemberSet.dimension")
public class CWMMDBMemberSetDimension {

    @XmlElement(name = "CWMMDB:Dimension")
    protected List<CWMMDBDimension> cwmmdbDimension;

    // Creates the list on first use and returns it live, so nested dimensions are attached by
    // adding to the result.
    public List<CWMMDBDimension> getCWMMDBDimension() {
        if (cwmmdbDimension == null) {
            cwmmdbDimension = new ArrayList<CWMMDBDimension>();
        }
        return this.cwmmdbDimension;
    }

}
