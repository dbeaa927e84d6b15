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
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{CWMDM:MiningFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:ClusteringFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:FrequentItemSetFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:AssociationRulesFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:SequenceFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:SupervisedFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:ClassificationFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:ApproximationFunctionSettings}"/>
 *           &lt;element ref="{CWMDM:AttributeImportanceSettings}"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmdmMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettings" +
            "OrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettings"
})
@XmlRootElement(name = "CWMDM:Schema.miningFunctionSettings")
public class CWMDMSchemaMiningFunctionSettings {

    // The schema allows the nine settings elements in any order and mix, so they share one list
    // and their interleaving survives a round trip. On read, the element name chooses the class.
    // On write, each entry's runtime class chooses the element name, so a
    // CWMDMClusteringFunctionSettings entry is written as CWMDM:ClusteringFunctionSettings.
    @XmlElements({
            // The base settings element is listed alongside the specialised ones, each mapped to
            // its own class. A new settings kind needs its own entry here before it can be read or
            // written through this list.
            @XmlElement(name = "CWMDM:MiningFunctionSettings", type = CWMDMMiningFunctionSettings.class),
            @XmlElement(name = "CWMDM:ClusteringFunctionSettings", type = CWMDMClusteringFunctionSettings.class),
            @XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings", type = CWMDMFrequentItemSetFunctionSettings.class),
            @XmlElement(name = "CWMDM:AssociationRulesFunctionSettings", type = CWMDMAssociationRulesFunctionSettings.class),
            @XmlElement(name = "CWMDM:SequenceFunctionSettings", type = CWMDMSequenceFunctionSettings.class),
            @XmlElement(name = "CWMDM:SupervisedFunctionSettings", type = CWMDMSupervisedFunctionSettings.class),
            @XmlElement(name = "CWMDM:ClassificationFunctionSettings", type = CWMDMClassificationFunctionSettings.class),
            @XmlElement(name = "CWMDM:ApproximationFunctionSettings", type = CWMDMApproximationFunctionSettings.class),
            @XmlElement(name = "CWMDM:AttributeImportanceSettings", type = CWMDMAttributeImportanceSettings.class)
    })
    protected List<Object> cwmdmMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettings;

    /**
     * Gets the value of the cwmdmMiningFunctionSettingsOr...CWMDMAttributeImportanceSettings property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for this property.
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMDMMiningFunctionSettings }
     * {@link CWMDMClusteringFunctionSettings }
     * {@link CWMDMFrequentItemSetFunctionSettings }
     * {@link CWMDMAssociationRulesFunctionSettings }
     * {@link CWMDMSequenceFunctionSettings }
     * {@link CWMDMSupervisedFunctionSettings }
     * {@link CWMDMClassificationFunctionSettings }
     * {@link CWMDMApproximationFunctionSettings }
     * {@link CWMDMAttributeImportanceSettings }
     */
    public List<Object> getCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettings() {
        // Created on first call, so it is never null. The same live list is returned each time,
        // and its order is the order in which the children are written.
        if (cwmdmMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettings == null) {
            cwmdmMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettings = new ArrayList<Object>();
        }
        return this.cwmdmMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettings;
    }

}
