/*
 * Binds the XML element CWM:Classifier.feature for JAXB. It holds a mixed, ordered sequence of up
 * to 32 kinds of child elements in one untyped list. On unmarshalling, JAXB reads each child's
 * tag, picks the Java class mapped to that tag on the field, and appends the new object to the
 * list in document order. On marshalling, JAXB walks the list and writes each item under the tag
 * mapped to its runtime class. There is no setter, so callers change the children only through the
 * live list the getter returns. CWMComponent holds objects of this class among its own children.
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
 * Field access makes JAXB read and write the protected field directly, so the field's annotations
 * drive the XML mapping. The getter only serves Java callers. The propOrder entry must spell the
 * field name exactly; if the field is renamed without it, JAXB rejects the class when the context
 * is built. The empty type name makes this an anonymous type, known to XML only through the root
 * element name below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering"
})
@XmlRootElement(name = "CWM:Classifier.feature")
public class CWMClassifierFeature {

    // Each entry pairs one literal tag name, prefix and colon included, with the class JAXB builds
    // for it and looks for when writing. Because all entries share one list, children of different
    // kinds keep their relative order across a read and write. Only the listed classes have a tag
    // here, so any object added to the list should be an instance of one of them.
    @XmlElements({
        // For example, the children Attribute, Operation, Attribute in that order unmarshal to a
        // list of size 3. It holds a CWMAttribute, a CWMOperation and another CWMAttribute, and
        // marshalling writes the three tags back in the same order. The XML prefix chooses between
        // classes that share a local name, such as CWM:Attribute giving CWMAttribute and
        // CWMXML:Attribute giving CWMXMLAttribute.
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

    /**
     * Gets the value of the cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMFeature }
     * {@link CWMStructuralFeature }
     * {@link CWMAttribute }
     * {@link CWMUnionMember }
     * {@link CWMRDBColumn }
     * {@link CWMRECField }
     * {@link CWMRECFixedOffsetField }
     * {@link CWMMDBDimensionedObject }
     * {@link CWMXMLAttribute }
     * {@link CWMXMLElementTypeReference }
     * {@link CWMXMLText }
     * {@link CWMOLAPMeasure }
     * {@link CWMDMMiningAttribute }
     * {@link CWMDMLogicalAttribute }
     * {@link CWMDMSignatureAttribute }
     * {@link CWMDMApplyOutputItem }
     * {@link CWMDMApplyContentItem }
     * {@link CWMDMApplyProbabilityItem }
     * {@link CWMDMApplyRuleIdItem }
     * {@link CWMDMApplyScoreItem }
     * {@link CWMDMApplySourceItem }
     * {@link CWMDMApplyTargetValueItem }
     * {@link CWMAssociationEnd }
     * {@link CWMBehavioralFeature }
     * {@link CWMMethod }
     * {@link CWMRDBProcedure }
     * {@link CWMOperation }
     * {@link CWMDMAttributeUsage }
     * {@link CWMDMClusteringAttributeUsage }
     * {@link CWMDMClassificationAttributeUsage }
     * {@link CWMIVRendering }
     * {@link CWMIVXSLRendering }
     *
     *
     */
    public List<Object> getCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering() {
        // The field stays null until a child is read by JAXB or this getter is first called. The
        // check lets callers use the result without a null test: on a fresh object the first call
        // returns an empty list rather than null.
        if (cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering == null) {
            // The new list is stored back into the field rather than returned on its own. This
            // means items added by the caller are the ones JAXB later marshals, and later calls
            // return the same list. If the list stays empty, no child elements are written inside
            // CWM:Classifier.feature.
            cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering = new ArrayList<>();
        }
        // This returns the stored list itself, not a copy. Every add, remove or reorder made by
        // the caller changes this object's content directly and shows in the next marshalling.
        // Each item is typed as Object, so a caller reading the list must check the runtime class,
        // for example with instanceof CWMOperation, before casting to reach that child's own
        // properties.
        return this.cwmFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering;
    }

}
