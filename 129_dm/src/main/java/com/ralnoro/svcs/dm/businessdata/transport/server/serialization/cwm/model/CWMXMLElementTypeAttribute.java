/*
 * Maps a CWMXML:ElementType.attribute wrapper element through JAXB; its only content is an ordered
 * list of child elements of 32 possible kinds. The tag of each child decides which model class is
 * created for it. JAXB fills the list field directly during unmarshalling, while code that builds
 * the object itself gets an empty list from the getter on first call. CWMXMLElementType holds
 * instances of this class in its own mixed list under the same tag.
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
 * Field access lets JAXB write the list field itself. The empty type name makes the schema type
 * anonymous, and propOrder names the list as the one element property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering"})
@XmlRootElement(name = "CWMXML:ElementType.attribute")
public class CWMXMLElementTypeAttribute {

    // This is the tag-to-class table: during unmarshalling, a CWMRDB:Column child becomes a
    // CWMRDBColumn entry and a CWM:Operation child becomes a CWMOperation entry. During
    // marshalling, each entry's tag is chosen from its runtime class.
    @XmlElements( {
        // Prefixes such as CWM:, CWMRDB: and CWMDM: are part of the name strings and no namespace
        // is given, so tags match by this exact text.
        @XmlElement(name = "CWM:Feature", type = CWMFeature.class),
        @XmlElement(name = "CWM:StructuralFeature", type = CWMStructuralFeature.class),
        @XmlElement(name = "CWM:Attribute", type = CWMAttribute.class),
        @XmlElement(name = "CWM:UnionMember", type = CWMUnionMember.class),
        @XmlElement(name = "CWMRDB:Column", type = CWMRDBColumn.class),
        @XmlElement(name = "CWMREC:Field", type = CWMRECField.class),
        @XmlElement(name = "CWMREC:FixedOffsetField", type = CWMRECFixedOffsetField.class),
        @XmlElement(name = "CWMMDB:DimensionedObject", type = CWMMDBDimensionedObject.class),
        @XmlElement(name = "CWMXML:Attribute", type = CWMXMLAttribute.class),
        @XmlElement(name = "CWMXML:ElementTypeReference", type = CWMXMLElementTypeReference.class),
        @XmlElement(name = "CWMXML:Text", type = CWMXMLText.class),
        @XmlElement(name = "CWMOLAP:Measure", type = CWMOLAPMeasure.class),
        @XmlElement(name = "CWMDM:MiningAttribute", type = CWMDMMiningAttribute.class),
        @XmlElement(name = "CWMDM:LogicalAttribute", type = CWMDMLogicalAttribute.class),
        @XmlElement(name = "CWMDM:SignatureAttribute", type = CWMDMSignatureAttribute.class),
        @XmlElement(name = "CWMDM:ApplyOutputItem", type = CWMDMApplyOutputItem.class),
        @XmlElement(name = "CWMDM:ApplyContentItem", type = CWMDMApplyContentItem.class),
        @XmlElement(name = "CWMDM:ApplyProbabilityItem", type = CWMDMApplyProbabilityItem.class),
        @XmlElement(name = "CWMDM:ApplyRuleIdItem", type = CWMDMApplyRuleIdItem.class),
        @XmlElement(name = "CWMDM:ApplyScoreItem", type = CWMDMApplyScoreItem.class),
        @XmlElement(name = "CWMDM:ApplySourceItem", type = CWMDMApplySourceItem.class),
        @XmlElement(name = "CWMDM:ApplyTargetValueItem", type = CWMDMApplyTargetValueItem.class),
        @XmlElement(name = "CWM:AssociationEnd", type = CWMAssociationEnd.class),
        @XmlElement(name = "CWM:BehavioralFeature", type = CWMBehavioralFeature.class),
        @XmlElement(name = "CWM:Method", type = CWMMethod.class),
        @XmlElement(name = "CWMRDB:Procedure", type = CWMRDBProcedure.class),
        @XmlElement(name = "CWM:Operation", type = CWMOperation.class),
        @XmlElement(name = "CWMDM:AttributeUsage", type = CWMDMAttributeUsage.class),
        @XmlElement(name = "CWMDM:ClusteringAttributeUsage", type = CWMDMClusteringAttributeUsage.class),
        @XmlElement(name = "CWMDM:ClassificationAttributeUsage", type = CWMDMClassificationAttributeUsage.class),
        @XmlElement(name = "CWMIV:Rendering", type = CWMIVRendering.class),
        @XmlElement(name = "CWMIV:XSLRendering", type = CWMIVXSLRendering.class)
    })
    protected List<Object> cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering;

    // This returns the live list and creates it empty on the first call, so it is never null.
    // There is no setter, so code adds entries here. For example, a wrapper with a
    // CWMXML:Attribute child followed by a CWMRDB:Column child gives two entries: a
    // CWMXMLAttribute at index 0 and a CWMRDBColumn at index 1.
    public List<Object> getCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering() {
        // The null check matters for objects built in code; after unmarshalling a wrapper that had
        // children, JAXB has already set the field.
        if (cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering == null) {
            cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering = new ArrayList<Object>();
        }
        return this.cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering;
    }

}
