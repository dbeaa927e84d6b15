/*
 * Wraps the item children of a mining apply output: JAXB fills one ordered list with elements of
 * seven apply-item kinds, each element name picking its class, and the getter creates that list on
 * first use and returns it live so callers can read it or add to it.
 */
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
 * With field access the list field is where the binding happens, so the getter's name plays no
 * part in the XML mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItem"
})
@XmlRootElement(name = "CWMDM:MiningApplyOutput.item")
public class CWMDMMiningApplyOutputItem {

    // Document order is kept across kinds, so a source item followed by a score item stays in that
    // order when written back.
    @XmlElements({
        @XmlElement(name = "CWMDM:ApplyOutputItem", type = CWMDMApplyOutputItem.class),
        @XmlElement(name = "CWMDM:ApplyContentItem", type = CWMDMApplyContentItem.class),
        @XmlElement(name = "CWMDM:ApplyProbabilityItem", type = CWMDMApplyProbabilityItem.class),
        @XmlElement(name = "CWMDM:ApplyRuleIdItem", type = CWMDMApplyRuleIdItem.class),
        @XmlElement(name = "CWMDM:ApplyScoreItem", type = CWMDMApplyScoreItem.class),
        @XmlElement(name = "CWMDM:ApplySourceItem", type = CWMDMApplySourceItem.class),
        @XmlElement(name = "CWMDM:ApplyTargetValueItem", type = CWMDMApplyTargetValueItem.class)
    })
    protected List<Object> cwmdmApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItem;

    // Never returns null; an element with no children yields an empty list, and each entry must be
    // tested with instanceof against the seven classes before use.
    public List<Object> getCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItem() {
        if (cwmdmApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItem == null) {
            cwmdmApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItem = new ArrayList<Object>();
        }
        return this.cwmdmApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItem;
    }

}
