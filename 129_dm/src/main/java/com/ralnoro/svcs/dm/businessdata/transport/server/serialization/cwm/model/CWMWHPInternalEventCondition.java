/*
 * Wraps the CWM:BooleanExpression children of a CWMWHP:InternalEvent.condition element. JAXB fills
 * the single list field directly, and the getter exposes it.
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
@XmlType(name = "", propOrder = { "cwmBooleanExpression" })
@XmlRootElement(name = "CWMWHP:InternalEvent.condition")
public class CWMWHPInternalEventCondition {

    @XmlElement(name = "CWM:BooleanExpression")
    protected List<CWMBooleanExpression> cwmBooleanExpression;

    // Creates the list on first call and returns the live field, so a condition with no
    // expressions reads as empty, never null.
    public List<CWMBooleanExpression> getCWMBooleanExpression() {
        if (cwmBooleanExpression == null) {
            cwmBooleanExpression = new ArrayList<CWMBooleanExpression>();
        }
        return this.cwmBooleanExpression;
    }

}
