/*
 * Binds one XML element, tagged "CWMXML:Schema.elementType", to a Java object that holds an
 * ordered, mixed list of child model objects. A JAXB context reads and writes this class. On
 * reading, each child tag is matched to its class through the mapping table on the list field. The
 * new object is appended to the list in document order. On writing, the list is walked in order
 * and each item's runtime class picks its tag. Application code reaches the children only through
 * the lazily created list that the getter returns, and it edits them by changing that list in
 * place.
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
 * Field access makes JAXB read and fill the list field itself rather than going through the
 * getter, so the getter's lazy creation matters only to application code. The empty type name
 * makes the bound type anonymous. The property order names the single list field by its exact Java
 * name, so renaming that field without also editing the string here makes JAXB reject the class
 * with an annotation error when the context is built. The root element annotation lets an instance
 * stand as the top element of a document, or be found inside one, under the tag given below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution"
})
@XmlRootElement(name = "CWMXML:Schema.elementType")
public class CWMXMLSchemaElementType {

    // This table is the full vocabulary of child tags the list accepts. Each entry pairs one tag
    // string with one class. When reading, a child whose tag matches an entry becomes a new
    // instance of that class and is appended to the list. When writing, the item's runtime class
    // selects the tag that is emitted. Removing or renaming an entry changes which documents read
    // back, and which objects can be written out. Listing a class here also brings it into any
    // JAXB context built from this class, so those classes must exist and be bindable themselves.
    @XmlElements({
        // The entries follow one naming pattern: the text before the colon is a family prefix, and
        // the class name is that prefix joined to the part after the colon. For example,
        // "CWMRDB:Table" maps to CWMRDBTable and "CWMXML:ElementType" maps to CWMXMLElementType.
        // The list field and getter names are those class names joined by "Or", in the same order
        // as this table. A new entry therefore needs a matching class, and the long names stay as
        // they are unless both the field and the property order string are renamed together.
        @XmlElement(name = "CWM:ModelElement", type = CWMModelElement.class),
        @XmlElement(name = "CWM:Namespace", type = CWMNamespace.class),
        @XmlElement(name = "CWM:Classifier", type = CWMClassifier.class),
        @XmlElement(name = "CWM:Class", type = CWMClass.class),
        @XmlElement(name = "CWM:Association", type = CWMAssociation.class),
        @XmlElement(name = "CWMRDB:ColumnSet", type = CWMRDBColumnSet.class),
        @XmlElement(name = "CWMRDB:NamedColumnSet", type = CWMRDBNamedColumnSet.class),
        @XmlElement(name = "CWMRDB:Table", type = CWMRDBTable.class),
        @XmlElement(name = "CWMRDB:View", type = CWMRDBView.class),
        @XmlElement(name = "CWMRDB:QueryColumnSet", type = CWMRDBQueryColumnSet.class),
        @XmlElement(name = "CWMRDB:SQLStructuredType", type = CWMRDBSQLStructuredType.class),
        @XmlElement(name = "CWMREC:RecordDef", type = CWMRECRecordDef.class),
        @XmlElement(name = "CWMMDB:Dimension", type = CWMMDBDimension.class),
        @XmlElement(name = "CWMXML:ElementType", type = CWMXMLElementType.class),
        @XmlElement(name = "CWMOLAP:Cube", type = CWMOLAPCube.class),
        @XmlElement(name = "CWMOLAP:CubeDeployment", type = CWMOLAPCubeDeployment.class),
        @XmlElement(name = "CWMOLAP:CubeDimensionAssociation", type = CWMOLAPCubeDimensionAssociation.class),
        @XmlElement(name = "CWMOLAP:CubeRegion", type = CWMOLAPCubeRegion.class),
        @XmlElement(name = "CWMOLAP:Dimension", type = CWMOLAPDimension.class),
        @XmlElement(name = "CWMOLAP:DimensionDeployment", type = CWMOLAPDimensionDeployment.class),
        @XmlElement(name = "CWMOLAP:Hierarchy", type = CWMOLAPHierarchy.class),
        @XmlElement(name = "CWMOLAP:LevelBasedHierarchy", type = CWMOLAPLevelBasedHierarchy.class),
        @XmlElement(name = "CWMOLAP:ValueBasedHierarchy", type = CWMOLAPValueBasedHierarchy.class),
        @XmlElement(name = "CWMOLAP:HierarchyLevelAssociation", type = CWMOLAPHierarchyLevelAssociation.class),
        @XmlElement(name = "CWMOLAP:MemberSelectionGroup", type = CWMOLAPMemberSelectionGroup.class),
        @XmlElement(name = "CWMOLAP:HierarchyMemberSelectionGroup", type = CWMOLAPHierarchyMemberSelectionGroup.class),
        @XmlElement(name = "CWMOLAP:MemberSelection", type = CWMOLAPMemberSelection.class),
        @XmlElement(name = "CWMOLAP:Level", type = CWMOLAPLevel.class),
        @XmlElement(name = "CWMOLAP:CodedLevel", type = CWMOLAPCodedLevel.class),
        @XmlElement(name = "CWMDM:AttributeUsageSet", type = CWMDMAttributeUsageSet.class),
        @XmlElement(name = "CWMDM:LogicalData", type = CWMDMLogicalData.class),
        @XmlElement(name = "CWMDM:ModelSignature", type = CWMDMModelSignature.class),
        @XmlElement(name = "CWM:DataType", type = CWMDataType.class),
        @XmlElement(name = "CWM:Enumeration", type = CWMEnumeration.class),
        @XmlElement(name = "CWM:TypeAlias", type = CWMTypeAlias.class),
        @XmlElement(name = "CWMRDB:SQLDistinctType", type = CWMRDBSQLDistinctType.class),
        @XmlElement(name = "CWMRDB:SQLSimpleType", type = CWMRDBSQLSimpleType.class),
        @XmlElement(name = "CWM:Subsystem", type = CWMSubsystem.class),
        @XmlElement(name = "CWM:SoftwareSystem", type = CWMSoftwareSystem.class),
        @XmlElement(name = "CWMTFM:TransformationActivity", type = CWMTFMTransformationActivity.class),
        @XmlElement(name = "CWM:Interface", type = CWMInterface.class),
        @XmlElement(name = "CWM:Union", type = CWMUnion.class),
        @XmlElement(name = "CWM:Component", type = CWMComponent.class),
        @XmlElement(name = "CWMTFM:TransformationTask", type = CWMTFMTransformationTask.class),
        @XmlElement(name = "CWMRDB:SQLDataType", type = CWMRDBSQLDataType.class),
        @XmlElement(name = "CWMREC:Group", type = CWMRECGroup.class),
        @XmlElement(name = "CWMIV:RenderedObject", type = CWMIVRenderedObject.class),
        @XmlElement(name = "CWM:Package", type = CWMPackage.class),
        @XmlElement(name = "CWM:Model", type = CWMModel.class),
        @XmlElement(name = "CWM:Extent", type = CWMExtent.class),
        @XmlElement(name = "CWMRDB:RowSet", type = CWMRDBRowSet.class),
        @XmlElement(name = "CWMREC:RecordSet", type = CWMRECRecordSet.class),
        @XmlElement(name = "CWMMDB:MemberSet", type = CWMMDBMemberSet.class),
        @XmlElement(name = "CWMXML:Document", type = CWMXMLDocument.class),
        @XmlElement(name = "CWM:DeployedComponent", type = CWMDeployedComponent.class),
        @XmlElement(name = "CWM:DataManager", type = CWMDataManager.class),
        @XmlElement(name = "CWM:DataProvider", type = CWMDataProvider.class),
        @XmlElement(name = "CWM:DeployedSoftwareSystem", type = CWMDeployedSoftwareSystem.class),
        @XmlElement(name = "CWM:TypeSystem", type = CWMTypeSystem.class),
        @XmlElement(name = "CWMRDB:Catalog", type = CWMRDBCatalog.class),
        @XmlElement(name = "CWMRDB:Schema", type = CWMRDBSchema.class),
        @XmlElement(name = "CWMREC:RecordFile", type = CWMRECRecordFile.class),
        @XmlElement(name = "CWMMDB:Schema", type = CWMMDBSchema.class),
        @XmlElement(name = "CWMXML:Schema", type = CWMXMLSchema.class),
        @XmlElement(name = "CWMOLAP:DeploymentGroup", type = CWMOLAPDeploymentGroup.class),
        @XmlElement(name = "CWMOLAP:Schema", type = CWMOLAPSchema.class),
        @XmlElement(name = "CWMDM:Catalog", type = CWMDMCatalog.class),
        @XmlElement(name = "CWMIV:RenderedObjectSet", type = CWMIVRenderedObjectSet.class),
        @XmlElement(name = "CWMBUS:Nomenclature", type = CWMBUSNomenclature.class),
        @XmlElement(name = "CWMBUS:Taxonomy", type = CWMBUSTaxonomy.class),
        @XmlElement(name = "CWMBUS:Glossary", type = CWMBUSGlossary.class),
        @XmlElement(name = "CWMBUS:BusinessDomain", type = CWMBUSBusinessDomain.class),
        @XmlElement(name = "CWMWHP:CustomCalendar", type = CWMWHPCustomCalendar.class),
        @XmlElement(name = "CWMWHP:ProcessPackage", type = CWMWHPProcessPackage.class),
        @XmlElement(name = "CWM:ResponsibleParty", type = CWMResponsibleParty.class),
        @XmlElement(name = "CWM:Description", type = CWMDescription.class),
        @XmlElement(name = "CWM:Document", type = CWMDocument.class),
        @XmlElement(name = "CWM:Machine", type = CWMMachine.class),
        @XmlElement(name = "CWMTFM:Transformation", type = CWMTFMTransformation.class),
        @XmlElement(name = "CWMTFM:TransformationMap", type = CWMTFMTransformationMap.class),
        @XmlElement(name = "CWMOLAP:ContentMap", type = CWMOLAPContentMap.class),
        @XmlElement(name = "CWMOLAP:StructureMap", type = CWMOLAPStructureMap.class),
        @XmlElement(name = "CWMTFM:TransformationTree", type = CWMTFMTransformationTree.class),
        @XmlElement(name = "CWMDM:MiningTransformation", type = CWMDMMiningTransformation.class),
        @XmlElement(name = "CWMTFM:ClassifierMap", type = CWMTFMClassifierMap.class),
        @XmlElement(name = "CWMDM:Schema", type = CWMDMSchema.class),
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
        @XmlElement(name = "CWMIV:XSLRendering", type = CWMIVXSLRendering.class),
        @XmlElement(name = "CWM:Constraint", type = CWMConstraint.class),
        @XmlElement(name = "CWMRDB:CheckConstraint", type = CWMRDBCheckConstraint.class),
        @XmlElement(name = "CWMTFM:PrecedenceConstraint", type = CWMTFMPrecedenceConstraint.class),
        @XmlElement(name = "CWM:Dependency", type = CWMDependency.class),
        @XmlElement(name = "CWM:PackageUsage", type = CWMPackageUsage.class),
        @XmlElement(name = "CWMTFM:TransformationUse", type = CWMTFMTransformationUse.class),
        @XmlElement(name = "CWMTFM:StepPrecedence", type = CWMTFMStepPrecedence.class),
        @XmlElement(name = "CWM:Stereotype", type = CWMStereotype.class),
        @XmlElement(name = "CWM:Argument", type = CWMArgument.class),
        @XmlElement(name = "CWM:CallAction", type = CWMCallAction.class),
        @XmlElement(name = "CWM:Event", type = CWMEvent.class),
        @XmlElement(name = "CWMWHP:WarehouseEvent", type = CWMWHPWarehouseEvent.class),
        @XmlElement(name = "CWMWHP:ScheduleEvent", type = CWMWHPScheduleEvent.class),
        @XmlElement(name = "CWMWHP:PointInTimeEvent", type = CWMWHPPointInTimeEvent.class),
        @XmlElement(name = "CWMWHP:CustomCalendarEvent", type = CWMWHPCustomCalendarEvent.class),
        @XmlElement(name = "CWMWHP:RecurringPointInTimeEvent", type = CWMWHPRecurringPointInTimeEvent.class),
        @XmlElement(name = "CWMWHP:IntervalEvent", type = CWMWHPIntervalEvent.class),
        @XmlElement(name = "CWMWHP:ExternalEvent", type = CWMWHPExternalEvent.class),
        @XmlElement(name = "CWMWHP:InternalEvent", type = CWMWHPInternalEvent.class),
        @XmlElement(name = "CWMWHP:CascadeEvent", type = CWMWHPCascadeEvent.class),
        @XmlElement(name = "CWMWHP:RetryEvent", type = CWMWHPRetryEvent.class),
        @XmlElement(name = "CWM:Parameter", type = CWMParameter.class),
        @XmlElement(name = "CWMRDB:SQLParameter", type = CWMRDBSQLParameter.class),
        @XmlElement(name = "CWM:Generalization", type = CWMGeneralization.class),
        @XmlElement(name = "CWM:Instance", type = CWMInstance.class),
        @XmlElement(name = "CWM:DataValue", type = CWMDataValue.class),
        @XmlElement(name = "CWMRDB:ColumnValue", type = CWMRDBColumnValue.class),
        @XmlElement(name = "CWMREC:FieldValue", type = CWMRECFieldValue.class),
        @XmlElement(name = "CWMMDB:MemberValue", type = CWMMDBMemberValue.class),
        @XmlElement(name = "CWM:Object", type = CWMObject.class),
        @XmlElement(name = "CWMRDB:Row", type = CWMRDBRow.class),
        @XmlElement(name = "CWMREC:Record", type = CWMRECRecord.class),
        @XmlElement(name = "CWMMDB:Member", type = CWMMDBMember.class),
        @XmlElement(name = "CWMXML:Element", type = CWMXMLElement.class),
        @XmlElement(name = "CWM:Slot", type = CWMSlot.class),
        @XmlElement(name = "CWM:DataSlot", type = CWMDataSlot.class),
        @XmlElement(name = "CWM:Telephone", type = CWMTelephone.class),
        @XmlElement(name = "CWM:Email", type = CWMEmail.class),
        @XmlElement(name = "CWM:Location", type = CWMLocation.class),
        @XmlElement(name = "CWM:Site", type = CWMSite.class),
        @XmlElement(name = "CWM:Contact", type = CWMContact.class),
        @XmlElement(name = "CWM:ResourceLocator", type = CWMResourceLocator.class),
        @XmlElement(name = "CWM:EnumerationLiteral", type = CWMEnumerationLiteral.class),
        @XmlElement(name = "CWM:UniqueKey", type = CWMUniqueKey.class),
        @XmlElement(name = "CWMRDB:UniqueConstraint", type = CWMRDBUniqueConstraint.class),
        @XmlElement(name = "CWMRDB:PrimaryKey", type = CWMRDBPrimaryKey.class),
        @XmlElement(name = "CWM:Index", type = CWMIndex.class),
        @XmlElement(name = "CWMRDB:SQLIndex", type = CWMRDBSQLIndex.class),
        @XmlElement(name = "CWM:KeyRelationship", type = CWMKeyRelationship.class),
        @XmlElement(name = "CWMRDB:ForeignKey", type = CWMRDBForeignKey.class),
        @XmlElement(name = "CWM:IndexedFeature", type = CWMIndexedFeature.class),
        @XmlElement(name = "CWMRDB:SQLIndexColumn", type = CWMRDBSQLIndexColumn.class),
        @XmlElement(name = "CWM:ProviderConnection", type = CWMProviderConnection.class),
        @XmlElement(name = "CWM:TypeMapping", type = CWMTypeMapping.class),
        @XmlElement(name = "CWMRDB:Trigger", type = CWMRDBTrigger.class),
        @XmlElement(name = "CWMXML:Content", type = CWMXMLContent.class),
        @XmlElement(name = "CWMXML:ElementContent", type = CWMXMLElementContent.class),
        @XmlElement(name = "CWMXML:MixedContent", type = CWMXMLMixedContent.class),
        @XmlElement(name = "CWMTFM:DataObjectSet", type = CWMTFMDataObjectSet.class),
        @XmlElement(name = "CWMTFM:TransformationStep", type = CWMTFMTransformationStep.class),
        @XmlElement(name = "CWMTFM:FeatureMap", type = CWMTFMFeatureMap.class),
        @XmlElement(name = "CWMTFM:ClassifierFeatureMap", type = CWMTFMClassifierFeatureMap.class),
        @XmlElement(name = "CWMDM:AttributeAssignment", type = CWMDMAttributeAssignment.class),
        @XmlElement(name = "CWMDM:DirectAttributeAssignment", type = CWMDMDirectAttributeAssignment.class),
        @XmlElement(name = "CWMDM:PivotAttributeAssignment", type = CWMDMPivotAttributeAssignment.class),
        @XmlElement(name = "CWMDM:ReversePivotAttributeAssignment", type = CWMDMReversePivotAttributeAssignment.class),
        @XmlElement(name = "CWMDM:SetAttributeAssignment", type = CWMDMSetAttributeAssignment.class),
        @XmlElement(name = "CWMDM:AttributeAssignmentSet", type = CWMDMAttributeAssignmentSet.class),
        @XmlElement(name = "CWMDM:CategoricalAttributeProperties", type = CWMDMCategoricalAttributeProperties.class),
        @XmlElement(name = "CWMDM:OrdinalAttributeProperties", type = CWMDMOrdinalAttributeProperties.class),
        @XmlElement(name = "CWMDM:NumericalAttributeProperties", type = CWMDMNumericalAttributeProperties.class),
        @XmlElement(name = "CWMDM:PhysicalData", type = CWMDMPhysicalData.class),
        @XmlElement(name = "CWMDM:Category", type = CWMDMCategory.class),
        @XmlElement(name = "CWMDM:CategoryMap", type = CWMDMCategoryMap.class),
        @XmlElement(name = "CWMDM:CategoryMapObject", type = CWMDMCategoryMapObject.class),
        @XmlElement(name = "CWMDM:CategoryMapTable", type = CWMDMCategoryMapTable.class),
        @XmlElement(name = "CWMDM:CategoryMapObjectEntry", type = CWMDMCategoryMapObjectEntry.class),
        @XmlElement(name = "CWMDM:CategoryMatrix", type = CWMDMCategoryMatrix.class),
        @XmlElement(name = "CWMDM:CategoryMatrixObject", type = CWMDMCategoryMatrixObject.class),
        @XmlElement(name = "CWMDM:CategoryMatrixTable", type = CWMDMCategoryMatrixTable.class),
        @XmlElement(name = "CWMDM:CategoryMatrixEntry", type = CWMDMCategoryMatrixEntry.class),
        @XmlElement(name = "CWMDM:CategoryTaxonomy", type = CWMDMCategoryTaxonomy.class),
        @XmlElement(name = "CWMDM:MiningAlgorithmSettings", type = CWMDMMiningAlgorithmSettings.class),
        @XmlElement(name = "CWMDM:MiningFunctionSettings", type = CWMDMMiningFunctionSettings.class),
        @XmlElement(name = "CWMDM:ClusteringFunctionSettings", type = CWMDMClusteringFunctionSettings.class),
        @XmlElement(name = "CWMDM:FrequentItemSetFunctionSettings", type = CWMDMFrequentItemSetFunctionSettings.class),
        @XmlElement(name = "CWMDM:AssociationRulesFunctionSettings", type = CWMDMAssociationRulesFunctionSettings.class),
        @XmlElement(name = "CWMDM:SequenceFunctionSettings", type = CWMDMSequenceFunctionSettings.class),
        @XmlElement(name = "CWMDM:SupervisedFunctionSettings", type = CWMDMSupervisedFunctionSettings.class),
        @XmlElement(name = "CWMDM:ClassificationFunctionSettings", type = CWMDMClassificationFunctionSettings.class),
        @XmlElement(name = "CWMDM:ApproximationFunctionSettings", type = CWMDMApproximationFunctionSettings.class),
        @XmlElement(name = "CWMDM:AttributeImportanceSettings", type = CWMDMAttributeImportanceSettings.class),
        @XmlElement(name = "CWMDM:MiningModel", type = CWMDMMiningModel.class),
        @XmlElement(name = "CWMDM:MiningResult", type = CWMDMMiningResult.class),
        @XmlElement(name = "CWMDM:MiningTestResult", type = CWMDMMiningTestResult.class),
        @XmlElement(name = "CWMDM:ClassificationTestResult", type = CWMDMClassificationTestResult.class),
        @XmlElement(name = "CWMDM:ApproximationTestResult", type = CWMDMApproximationTestResult.class),
        @XmlElement(name = "CWMDM:MiningApplyOutput", type = CWMDMMiningApplyOutput.class),
        @XmlElement(name = "CWMDM:MiningTask", type = CWMDMMiningTask.class),
        @XmlElement(name = "CWMDM:MiningApplyTask", type = CWMDMMiningApplyTask.class),
        @XmlElement(name = "CWMDM:MiningBuildTask", type = CWMDMMiningBuildTask.class),
        @XmlElement(name = "CWMDM:MiningTestTask", type = CWMDMMiningTestTask.class),
        @XmlElement(name = "CWMDM:ClassificationTestTask", type = CWMDMClassificationTestTask.class),
        @XmlElement(name = "CWMDM:ApproximationTestTask", type = CWMDMApproximationTestTask.class),
        @XmlElement(name = "CWMDM:AuxiliaryObject", type = CWMDMAuxiliaryObject.class),
        @XmlElement(name = "CWMDM:LiftAnalysisPoint", type = CWMDMLiftAnalysisPoint.class),
        @XmlElement(name = "CWMDM:LiftAnalysis", type = CWMDMLiftAnalysis.class),
        @XmlElement(name = "CWMDM:PriorProbabilities", type = CWMDMPriorProbabilities.class),
        @XmlElement(name = "CWMDM:PriorProbabilitiesEntry", type = CWMDMPriorProbabilitiesEntry.class),
        @XmlElement(name = "CWMBUS:VocabularyElement", type = CWMBUSVocabularyElement.class),
        @XmlElement(name = "CWMBUS:Concept", type = CWMBUSConcept.class),
        @XmlElement(name = "CWMBUS:Term", type = CWMBUSTerm.class),
        @XmlElement(name = "CWMWHP:CalendarDate", type = CWMWHPCalendarDate.class),
        @XmlElement(name = "CWMWHP:WarehouseProcess", type = CWMWHPWarehouseProcess.class),
        @XmlElement(name = "CWMWHP:WarehouseStep", type = CWMWHPWarehouseStep.class),
        @XmlElement(name = "CWMWHP:WarehouseActivity", type = CWMWHPWarehouseActivity.class),
        @XmlElement(name = "CWMWHO:Measurement", type = CWMWHOMeasurement.class),
        @XmlElement(name = "CWMWHO:ChangeRequest", type = CWMWHOChangeRequest.class),
        @XmlElement(name = "CWMWHO:TransformationExecution", type = CWMWHOTransformationExecution.class),
        @XmlElement(name = "CWMWHO:ActivityExecution", type = CWMWHOActivityExecution.class),
        @XmlElement(name = "CWMWHO:StepExecution", type = CWMWHOStepExecution.class)
    })
    protected List<Object> cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution;

    /**
     * Gets the value of the cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CWMModelElement }
     * {@link CWMNamespace }
     * {@link CWMClassifier }
     * {@link CWMClass }
     * {@link CWMAssociation }
     * {@link CWMRDBColumnSet }
     * {@link CWMRDBNamedColumnSet }
     * {@link CWMRDBTable }
     * {@link CWMRDBView }
     * {@link CWMRDBQueryColumnSet }
     * {@link CWMRDBSQLStructuredType }
     * {@link CWMRECRecordDef }
     * {@link CWMMDBDimension }
     * {@link CWMXMLElementType }
     * {@link CWMOLAPCube }
     * {@link CWMOLAPCubeDeployment }
     * {@link CWMOLAPCubeDimensionAssociation }
     * {@link CWMOLAPCubeRegion }
     * {@link CWMOLAPDimension }
     * {@link CWMOLAPDimensionDeployment }
     * {@link CWMOLAPHierarchy }
     * {@link CWMOLAPLevelBasedHierarchy }
     * {@link CWMOLAPValueBasedHierarchy }
     * {@link CWMOLAPHierarchyLevelAssociation }
     * {@link CWMOLAPMemberSelectionGroup }
     * {@link CWMOLAPHierarchyMemberSelectionGroup }
     * {@link CWMOLAPMemberSelection }
     * {@link CWMOLAPLevel }
     * {@link CWMOLAPCodedLevel }
     * {@link CWMDMAttributeUsageSet }
     * {@link CWMDMLogicalData }
     * {@link CWMDMModelSignature }
     * {@link CWMDataType }
     * {@link CWMEnumeration }
     * {@link CWMTypeAlias }
     * {@link CWMRDBSQLDistinctType }
     * {@link CWMRDBSQLSimpleType }
     * {@link CWMSubsystem }
     * {@link CWMSoftwareSystem }
     * {@link CWMTFMTransformationActivity }
     * {@link CWMInterface }
     * {@link CWMUnion }
     * {@link CWMComponent }
     * {@link CWMTFMTransformationTask }
     * {@link CWMRDBSQLDataType }
     * {@link CWMRECGroup }
     * {@link CWMIVRenderedObject }
     * {@link CWMPackage }
     * {@link CWMModel }
     * {@link CWMExtent }
     * {@link CWMRDBRowSet }
     * {@link CWMRECRecordSet }
     * {@link CWMMDBMemberSet }
     * {@link CWMXMLDocument }
     * {@link CWMDeployedComponent }
     * {@link CWMDataManager }
     * {@link CWMDataProvider }
     * {@link CWMDeployedSoftwareSystem }
     * {@link CWMTypeSystem }
     * {@link CWMRDBCatalog }
     * {@link CWMRDBSchema }
     * {@link CWMRECRecordFile }
     * {@link CWMMDBSchema }
     * {@link CWMXMLSchema }
     * {@link CWMOLAPDeploymentGroup }
     * {@link CWMOLAPSchema }
     * {@link CWMDMCatalog }
     * {@link CWMIVRenderedObjectSet }
     * {@link CWMBUSNomenclature }
     * {@link CWMBUSTaxonomy }
     * {@link CWMBUSGlossary }
     * {@link CWMBUSBusinessDomain }
     * {@link CWMWHPCustomCalendar }
     * {@link CWMWHPProcessPackage }
     * {@link CWMResponsibleParty }
     * {@link CWMDescription }
     * {@link CWMDocument }
     * {@link CWMMachine }
     * {@link CWMTFMTransformation }
     * {@link CWMTFMTransformationMap }
     * {@link CWMOLAPContentMap }
     * {@link CWMOLAPStructureMap }
     * {@link CWMTFMTransformationTree }
     * {@link CWMDMMiningTransformation }
     * {@link CWMTFMClassifierMap }
     * {@link CWMDMSchema }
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
     * {@link CWMConstraint }
     * {@link CWMRDBCheckConstraint }
     * {@link CWMTFMPrecedenceConstraint }
     * {@link CWMDependency }
     * {@link CWMPackageUsage }
     * {@link CWMTFMTransformationUse }
     * {@link CWMTFMStepPrecedence }
     * {@link CWMStereotype }
     * {@link CWMArgument }
     * {@link CWMCallAction }
     * {@link CWMEvent }
     * {@link CWMWHPWarehouseEvent }
     * {@link CWMWHPScheduleEvent }
     * {@link CWMWHPPointInTimeEvent }
     * {@link CWMWHPCustomCalendarEvent }
     * {@link CWMWHPRecurringPointInTimeEvent }
     * {@link CWMWHPIntervalEvent }
     * {@link CWMWHPExternalEvent }
     * {@link CWMWHPInternalEvent }
     * {@link CWMWHPCascadeEvent }
     * {@link CWMWHPRetryEvent }
     * {@link CWMParameter }
     * {@link CWMRDBSQLParameter }
     * {@link CWMGeneralization }
     * {@link CWMInstance }
     * {@link CWMDataValue }
     * {@link CWMRDBColumnValue }
     * {@link CWMRECFieldValue }
     * {@link CWMMDBMemberValue }
     * {@link CWMObject }
     * {@link CWMRDBRow }
     * {@link CWMRECRecord }
     * {@link CWMMDBMember }
     * {@link CWMXMLElement }
     * {@link CWMSlot }
     * {@link CWMDataSlot }
     * {@link CWMTelephone }
     * {@link CWMEmail }
     * {@link CWMLocation }
     * {@link CWMSite }
     * {@link CWMContact }
     * {@link CWMResourceLocator }
     * {@link CWMEnumerationLiteral }
     * {@link CWMUniqueKey }
     * {@link CWMRDBUniqueConstraint }
     * {@link CWMRDBPrimaryKey }
     * {@link CWMIndex }
     * {@link CWMRDBSQLIndex }
     * {@link CWMKeyRelationship }
     * {@link CWMRDBForeignKey }
     * {@link CWMIndexedFeature }
     * {@link CWMRDBSQLIndexColumn }
     * {@link CWMProviderConnection }
     * {@link CWMTypeMapping }
     * {@link CWMRDBTrigger }
     * {@link CWMXMLContent }
     * {@link CWMXMLElementContent }
     * {@link CWMXMLMixedContent }
     * {@link CWMTFMDataObjectSet }
     * {@link CWMTFMTransformationStep }
     * {@link CWMTFMFeatureMap }
     * {@link CWMTFMClassifierFeatureMap }
     * {@link CWMDMAttributeAssignment }
     * {@link CWMDMDirectAttributeAssignment }
     * {@link CWMDMPivotAttributeAssignment }
     * {@link CWMDMReversePivotAttributeAssignment }
     * {@link CWMDMSetAttributeAssignment }
     * {@link CWMDMAttributeAssignmentSet }
     * {@link CWMDMCategoricalAttributeProperties }
     * {@link CWMDMOrdinalAttributeProperties }
     * {@link CWMDMNumericalAttributeProperties }
     * {@link CWMDMPhysicalData }
     * {@link CWMDMCategory }
     * {@link CWMDMCategoryMap }
     * {@link CWMDMCategoryMapObject }
     * {@link CWMDMCategoryMapTable }
     * {@link CWMDMCategoryMapObjectEntry }
     * {@link CWMDMCategoryMatrix }
     * {@link CWMDMCategoryMatrixObject }
     * {@link CWMDMCategoryMatrixTable }
     * {@link CWMDMCategoryMatrixEntry }
     * {@link CWMDMCategoryTaxonomy }
     * {@link CWMDMMiningAlgorithmSettings }
     * {@link CWMDMMiningFunctionSettings }
     * {@link CWMDMClusteringFunctionSettings }
     * {@link CWMDMFrequentItemSetFunctionSettings }
     * {@link CWMDMAssociationRulesFunctionSettings }
     * {@link CWMDMSequenceFunctionSettings }
     * {@link CWMDMSupervisedFunctionSettings }
     * {@link CWMDMClassificationFunctionSettings }
     * {@link CWMDMApproximationFunctionSettings }
     * {@link CWMDMAttributeImportanceSettings }
     * {@link CWMDMMiningModel }
     * {@link CWMDMMiningResult }
     * {@link CWMDMMiningTestResult }
     * {@link CWMDMClassificationTestResult }
     * {@link CWMDMApproximationTestResult }
     * {@link CWMDMMiningApplyOutput }
     * {@link CWMDMMiningTask }
     * {@link CWMDMMiningApplyTask }
     * {@link CWMDMMiningBuildTask }
     * {@link CWMDMMiningTestTask }
     * {@link CWMDMClassificationTestTask }
     * {@link CWMDMApproximationTestTask }
     * {@link CWMDMAuxiliaryObject }
     * {@link CWMDMLiftAnalysisPoint }
     * {@link CWMDMLiftAnalysis }
     * {@link CWMDMPriorProbabilities }
     * {@link CWMDMPriorProbabilitiesEntry }
     * {@link CWMBUSVocabularyElement }
     * {@link CWMBUSConcept }
     * {@link CWMBUSTerm }
     * {@link CWMWHPCalendarDate }
     * {@link CWMWHPWarehouseProcess }
     * {@link CWMWHPWarehouseStep }
     * {@link CWMWHPWarehouseActivity }
     * {@link CWMWHOMeasurement }
     * {@link CWMWHOChangeRequest }
     * {@link CWMWHOTransformationExecution }
     * {@link CWMWHOActivityExecution }
     * {@link CWMWHOStepExecution }
     * 
     * 
     */
    public List<Object> getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution() {
        // The field stays null on a freshly constructed object until either JAXB fills it during
        // reading or this getter first runs. The check means callers never receive null and never
        // have to create the list themselves. For example, calling the getter on a new instance
        // creates an empty list and returns it with size 0. After one item is added, a second call
        // skips this branch and returns the same list, now with size 1. A document with no child
        // elements can also leave the field null until this check runs.
        if (cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution == null) {
            // An ArrayList keeps insertion order. That order is the sequence in which children are
            // written out, so callers control output order by where they add items. It also
            // accepts the same object or equal objects more than once, and each occurrence stays a
            // separate entry. The declared element type is Object, so the compiler accepts any
            // value here, including types absent from the mapping table above. Only the table,
            // applied when JAXB processes the list, ties an entry to a tag.
            cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution = new ArrayList<Object>();
        }
        // The returned list is the object's own field, not a copy. Adds, removals, clears and
        // reorders made through it change what this object holds, and they show up in any later
        // writing. Because no setter exists, editing this list in place is the only way code
        // outside the class can change the children. Two callers who each fetch the list share one
        // instance, so a change made by one is seen by the other. Code that needs a stable view
        // while others edit it must copy the list itself.
        return this.cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution;
    }

}
