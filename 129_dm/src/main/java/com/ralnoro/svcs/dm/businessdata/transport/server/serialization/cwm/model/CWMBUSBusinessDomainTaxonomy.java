/*
 * Maps one XML element, "CWMBUS:BusinessDomain.taxonomy", to a Java object that holds an ordered
 * mix of child elements in a single list. When JAXB reads the element, it turns each child into an
 * object of the class paired with that child's element name and adds it to the list in document
 * order. When JAXB writes the object, it works the other way: each list item's class decides which
 * element name is written. The annotated field is the only state, and JAXB reads and writes it
 * directly. Application code reaches the field through the lazily creating getter, and there is no
 * setter.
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
 * Field access makes JAXB bind the protected field directly instead of going through the getter.
 * As a result, the lazy creation in the getter does not run during binding. The type name is
 * empty, so the type is anonymous, and the class is used only through its root element. The single
 * propOrder entry must spell the field name exactly, because JAXB checks propOrder against the
 * bound properties when it builds its context. If the field is renamed without also editing this
 * string, building the context fails. The root element name has its prefix written into the name
 * string itself, not given through a namespace attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution"})
@XmlRootElement(name = "CWMBUS:BusinessDomain.taxonomy")
public class CWMBUSBusinessDomainTaxonomy {

    // Turns the list into a choice among many element names, each paired with a Java class. On
    // read, a child element whose name matches an entry becomes an instance of that entry's class
    // and is added to the list where it appeared. On write, each item's runtime class selects the
    // element name to emit, so the classes named here are the ones the list can carry when it is
    // written. Adding a new kind of child means adding a name and class pair here. The same class
    // must also be available to the JAXB context, which the type attribute already arranges.
    @XmlElements({
    // Worked example of one pairing: a child element named "CWM:ModelElement" is read into a new
    // CWMModelElement and appended to the list. On write, a CWMModelElement item in the list comes
    // out as a "CWM:ModelElement" element in the position it holds in the list. Each following
    // line follows the same pattern with its own name and class. Because an element name picks
    // exactly one class, giving two entries the same name would make the choice ambiguous for
    // JAXB. Names and classes should therefore stay paired one to one.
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

    // Returns the live backing list rather than a copy, so callers fill or change the children by
    // calling add, remove or clear on the result. Whatever the list holds when JAXB writes the
    // object becomes the child elements, in list order. For example, adding a CWMBUSTerm and then
    // a CWMBUSConcept writes a "CWMBUS:Term" element followed by a "CWMBUS:Concept" element.
    // Because there is no setter, holding on to this returned reference and editing it is the only
    // way outside code changes the contents.
    public List<Object> getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution() {
        // The field is still null when the object was built by a constructor and never filled. It
        // can also be null after JAXB read an element that had no children, because binding then
        // has nothing to add. Checking here means callers always get a usable list and never have
        // to test for null themselves.
        if (cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution == null) {
            // Creates the empty list only on first demand and stores it in the field. Later calls
            // therefore see the same instance, and items added through one returned reference are
            // visible through every other. An empty list writes no child elements, so an object
            // whose getter was called but never filled writes the same output as one whose field
            // stayed null.
            cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution = new ArrayList<Object>();
        }
        // Returns the field itself, which by this point is never null. It is either the list JAXB
        // filled while reading or the one created just above. Repeated calls return the identical
        // object.
        return this.cwmModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution;
    }
}
