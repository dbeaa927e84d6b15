/*
 * Supplies one creation method per model class in this package and carries the JAXB registry
 * annotation, so JAXB can find the factory when a context is built from the package name, and
 * callers get one place to create model objects. Each method calls the public no-argument
 * constructor of its class and returns the new object. Nothing is cached, pooled or configured,
 * and the class has no fields, so calls share no state and may come in any order.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation marks this class as a JAXB registry. JAXB looks for a class with this name when a
 * context is built from the package path, so renaming or moving the class would stop that lookup
 * from finding it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * A public constructor with no arguments lets JAXB or any caller create the factory by
     * reflection. The class holds no fields, so every factory instance behaves the same and none
     * needs setup before its methods are called.
     */
    public ObjectFactory() {
    }

    /**
     * Every call allocates a fresh object with the class's no-argument constructor, so two calls
     * never return the same instance and changing one result leaves earlier ones alone. All the
     * create methods below follow this same pattern; a model class without a visible no-argument
     * constructor would break its method at compile time.
     */
    public CWMRDBTableTemporaryScope createCWMRDBTableTemporaryScope() {
        return new CWMRDBTableTemporaryScope();
    }

    public CWMDMLiftAnalysisPoint createCWMDMLiftAnalysisPoint() {
        return new CWMDMLiftAnalysisPoint();
    }

    public CWMBUSVocabularyElement createCWMBUSVocabularyElement() {
        return new CWMBUSVocabularyElement();
    }

    public XMIExtension createXMIExtension() {
        return new XMIExtension();
    }

    public CWMModelElementName createCWMModelElementName() {
        return new CWMModelElementName();
    }

    public CWMModelElementVisibility createCWMModelElementVisibility() {
        return new CWMModelElementVisibility();
    }

    public CWMModelElementClientDependency createCWMModelElementClientDependency() {
        return new CWMModelElementClientDependency();
    }

    public CWMModelElementConstraint createCWMModelElementConstraint() {
        return new CWMModelElementConstraint();
    }

    public CWMModelElementImporter createCWMModelElementImporter() {
        return new CWMModelElementImporter();
    }

    public CWMModelElementNamespace createCWMModelElementNamespace() {
        return new CWMModelElementNamespace();
    }

    public CWMModelElementTaggedValue createCWMModelElementTaggedValue() {
        return new CWMModelElementTaggedValue();
    }

    public CWMBUSVocabularyElementDefinition createCWMBUSVocabularyElementDefinition() {
        return new CWMBUSVocabularyElementDefinition();
    }

    public CWMBUSVocabularyElementExample createCWMBUSVocabularyElementExample() {
        return new CWMBUSVocabularyElementExample();
    }

    public CWMBUSVocabularyElementUsage createCWMBUSVocabularyElementUsage() {
        return new CWMBUSVocabularyElementUsage();
    }

    public CWMBUSVocabularyElementModelElement createCWMBUSVocabularyElementModelElement() {
        return new CWMBUSVocabularyElementModelElement();
    }

    public CWMRDBForeignKeyUpdateRule createCWMRDBForeignKeyUpdateRule() {
        return new CWMRDBForeignKeyUpdateRule();
    }

    public CWMRDBSQLDataTypeTypeNumber createCWMRDBSQLDataTypeTypeNumber() {
        return new CWMRDBSQLDataTypeTypeNumber();
    }

    public CWMRDBQueryColumnSetQuery createCWMRDBQueryColumnSetQuery() {
        return new CWMRDBQueryColumnSetQuery();
    }

    public CWMQueryExpression createCWMQueryExpression() {
        return new CWMQueryExpression();
    }

    public CWMIVRenderedObjectDefaultRendering createCWMIVRenderedObjectDefaultRendering() {
        return new CWMIVRenderedObjectDefaultRendering();
    }

    public CWMIVRendering createCWMIVRendering() {
        return new CWMIVRendering();
    }

    public CWMRDBColumnOptionScopeColumnSet createCWMRDBColumnOptionScopeColumnSet() {
        return new CWMRDBColumnOptionScopeColumnSet();
    }

    public CWMRDBNamedColumnSet createCWMRDBNamedColumnSet() {
        return new CWMRDBNamedColumnSet();
    }

    public CWMOLAPDimensionIsTime createCWMOLAPDimensionIsTime() {
        return new CWMOLAPDimensionIsTime();
    }

    public CWMMDBMember createCWMMDBMember() {
        return new CWMMDBMember();
    }

    public CWMInstanceClassifier createCWMInstanceClassifier() {
        return new CWMInstanceClassifier();
    }

    public CWMObjectSlot createCWMObjectSlot() {
        return new CWMObjectSlot();
    }

    public CWMRDBSQLIndexIsNullable createCWMRDBSQLIndexIsNullable() {
        return new CWMRDBSQLIndexIsNullable();
    }

    public CWMRDBSQLSimpleTypeNumericScale createCWMRDBSQLSimpleTypeNumericScale() {
        return new CWMRDBSQLSimpleTypeNumericScale();
    }

    public CWMMethodBody createCWMMethodBody() {
        return new CWMMethodBody();
    }

    public CWMProcedureExpression createCWMProcedureExpression() {
        return new CWMProcedureExpression();
    }

    public XMIOctetStream createXMIOctetStream() {
        return new XMIOctetStream();
    }

    public CWMStereotype createCWMStereotype() {
        return new CWMStereotype();
    }

    public CWMStereotypeBaseClass createCWMStereotypeBaseClass() {
        return new CWMStereotypeBaseClass();
    }

    public CWMStereotypeExtendedElement createCWMStereotypeExtendedElement() {
        return new CWMStereotypeExtendedElement();
    }

    public CWMStereotypeRequiredTag createCWMStereotypeRequiredTag() {
        return new CWMStereotypeRequiredTag();
    }

    public CWMStereotypeStereotypeConstraint createCWMStereotypeStereotypeConstraint() {
        return new CWMStereotypeStereotypeConstraint();
    }

    public CWMStructuralFeatureChangeability createCWMStructuralFeatureChangeability() {
        return new CWMStructuralFeatureChangeability();
    }

    public CWMDataValue createCWMDataValue() {
        return new CWMDataValue();
    }

    public CWMDataValueValue createCWMDataValueValue() {
        return new CWMDataValueValue();
    }

    public CWMOLAPDimensionCubeDimensionAssociation createCWMOLAPDimensionCubeDimensionAssociation() {
        return new CWMOLAPDimensionCubeDimensionAssociation();
    }

    public CWMOLAPCubeDimensionAssociation createCWMOLAPCubeDimensionAssociation() {
        return new CWMOLAPCubeDimensionAssociation();
    }

    public CWMRDBPrimaryKey createCWMRDBPrimaryKey() {
        return new CWMRDBPrimaryKey();
    }

    public CWMUniqueKeyFeature createCWMUniqueKeyFeature() {
        return new CWMUniqueKeyFeature();
    }

    public CWMUniqueKeyKeyRelationship createCWMUniqueKeyKeyRelationship() {
        return new CWMUniqueKeyKeyRelationship();
    }

    public CWMRDBUniqueConstraintDeferrability createCWMRDBUniqueConstraintDeferrability() {
        return new CWMRDBUniqueConstraintDeferrability();
    }

    public CWMWHOTransformationExecution createCWMWHOTransformationExecution() {
        return new CWMWHOTransformationExecution();
    }

    public CWMWHOTransformationExecutionStartDate createCWMWHOTransformationExecutionStartDate() {
        return new CWMWHOTransformationExecutionStartDate();
    }

    public CWMWHOTransformationExecutionEndDate createCWMWHOTransformationExecutionEndDate() {
        return new CWMWHOTransformationExecutionEndDate();
    }

    public CWMWHOTransformationExecutionInProgress createCWMWHOTransformationExecutionInProgress() {
        return new CWMWHOTransformationExecutionInProgress();
    }

    public CWMWHOTransformationExecutionSuccessful createCWMWHOTransformationExecutionSuccessful() {
        return new CWMWHOTransformationExecutionSuccessful();
    }

    public CWMWHOTransformationExecutionStatus createCWMWHOTransformationExecutionStatus() {
        return new CWMWHOTransformationExecutionStatus();
    }

    public CWMRDBColumnPrecision createCWMRDBColumnPrecision() {
        return new CWMRDBColumnPrecision();
    }

    public CWMDMCategoryMatrixEntryColumnIndex createCWMDMCategoryMatrixEntryColumnIndex() {
        return new CWMDMCategoryMatrixEntryColumnIndex();
    }

    public CWMDMCategory createCWMDMCategory() {
        return new CWMDMCategory();
    }

    public CWMIndexedFeatureFeature createCWMIndexedFeatureFeature() {
        return new CWMIndexedFeatureFeature();
    }

    public CWMStructuralFeature createCWMStructuralFeature() {
        return new CWMStructuralFeature();
    }

    public CWMBUSTaxonomyConcept createCWMBUSTaxonomyConcept() {
        return new CWMBUSTaxonomyConcept();
    }

    public CWMModelElement createCWMModelElement() {
        return new CWMModelElement();
    }

    public CWMNamespace createCWMNamespace() {
        return new CWMNamespace();
    }

    public CWMClassifier createCWMClassifier() {
        return new CWMClassifier();
    }

    public CWMClass createCWMClass() {
        return new CWMClass();
    }

    public CWMAssociation createCWMAssociation() {
        return new CWMAssociation();
    }

    public CWMRDBColumnSet createCWMRDBColumnSet() {
        return new CWMRDBColumnSet();
    }

    public CWMRDBTable createCWMRDBTable() {
        return new CWMRDBTable();
    }

    public CWMRDBView createCWMRDBView() {
        return new CWMRDBView();
    }

    public CWMRDBQueryColumnSet createCWMRDBQueryColumnSet() {
        return new CWMRDBQueryColumnSet();
    }

    public CWMRDBSQLStructuredType createCWMRDBSQLStructuredType() {
        return new CWMRDBSQLStructuredType();
    }

    public CWMRECRecordDef createCWMRECRecordDef() {
        return new CWMRECRecordDef();
    }

    public CWMMDBDimension createCWMMDBDimension() {
        return new CWMMDBDimension();
    }

    public CWMXMLElementType createCWMXMLElementType() {
        return new CWMXMLElementType();
    }

    public CWMOLAPCube createCWMOLAPCube() {
        return new CWMOLAPCube();
    }

    public CWMOLAPCubeDeployment createCWMOLAPCubeDeployment() {
        return new CWMOLAPCubeDeployment();
    }

    public CWMOLAPCubeRegion createCWMOLAPCubeRegion() {
        return new CWMOLAPCubeRegion();
    }

    public CWMOLAPDimension createCWMOLAPDimension() {
        return new CWMOLAPDimension();
    }

    public CWMOLAPDimensionDeployment createCWMOLAPDimensionDeployment() {
        return new CWMOLAPDimensionDeployment();
    }

    public CWMOLAPHierarchy createCWMOLAPHierarchy() {
        return new CWMOLAPHierarchy();
    }

    public CWMOLAPLevelBasedHierarchy createCWMOLAPLevelBasedHierarchy() {
        return new CWMOLAPLevelBasedHierarchy();
    }

    public CWMOLAPValueBasedHierarchy createCWMOLAPValueBasedHierarchy() {
        return new CWMOLAPValueBasedHierarchy();
    }

    public CWMOLAPHierarchyLevelAssociation createCWMOLAPHierarchyLevelAssociation() {
        return new CWMOLAPHierarchyLevelAssociation();
    }

    public CWMOLAPMemberSelectionGroup createCWMOLAPMemberSelectionGroup() {
        return new CWMOLAPMemberSelectionGroup();
    }

    public CWMOLAPHierarchyMemberSelectionGroup createCWMOLAPHierarchyMemberSelectionGroup() {
        return new CWMOLAPHierarchyMemberSelectionGroup();
    }

    public CWMOLAPMemberSelection createCWMOLAPMemberSelection() {
        return new CWMOLAPMemberSelection();
    }

    public CWMOLAPLevel createCWMOLAPLevel() {
        return new CWMOLAPLevel();
    }

    public CWMOLAPCodedLevel createCWMOLAPCodedLevel() {
        return new CWMOLAPCodedLevel();
    }

    public CWMDMAttributeUsageSet createCWMDMAttributeUsageSet() {
        return new CWMDMAttributeUsageSet();
    }

    public CWMDMLogicalData createCWMDMLogicalData() {
        return new CWMDMLogicalData();
    }

    public CWMDMModelSignature createCWMDMModelSignature() {
        return new CWMDMModelSignature();
    }

    public CWMDataType createCWMDataType() {
        return new CWMDataType();
    }

    public CWMEnumeration createCWMEnumeration() {
        return new CWMEnumeration();
    }

    public CWMTypeAlias createCWMTypeAlias() {
        return new CWMTypeAlias();
    }

    public CWMRDBSQLDistinctType createCWMRDBSQLDistinctType() {
        return new CWMRDBSQLDistinctType();
    }

    public CWMRDBSQLSimpleType createCWMRDBSQLSimpleType() {
        return new CWMRDBSQLSimpleType();
    }

    public CWMSubsystem createCWMSubsystem() {
        return new CWMSubsystem();
    }

    public CWMSoftwareSystem createCWMSoftwareSystem() {
        return new CWMSoftwareSystem();
    }

    public CWMTFMTransformationActivity createCWMTFMTransformationActivity() {
        return new CWMTFMTransformationActivity();
    }

    public CWMInterface createCWMInterface() {
        return new CWMInterface();
    }

    public CWMUnion createCWMUnion() {
        return new CWMUnion();
    }

    public CWMComponent createCWMComponent() {
        return new CWMComponent();
    }

    public CWMTFMTransformationTask createCWMTFMTransformationTask() {
        return new CWMTFMTransformationTask();
    }

    public CWMRDBSQLDataType createCWMRDBSQLDataType() {
        return new CWMRDBSQLDataType();
    }

    public CWMRECGroup createCWMRECGroup() {
        return new CWMRECGroup();
    }

    public CWMIVRenderedObject createCWMIVRenderedObject() {
        return new CWMIVRenderedObject();
    }

    public CWMPackage createCWMPackage() {
        return new CWMPackage();
    }

    public CWMModel createCWMModel() {
        return new CWMModel();
    }

    public CWMExtent createCWMExtent() {
        return new CWMExtent();
    }

    public CWMRDBRowSet createCWMRDBRowSet() {
        return new CWMRDBRowSet();
    }

    public CWMRECRecordSet createCWMRECRecordSet() {
        return new CWMRECRecordSet();
    }

    public CWMMDBMemberSet createCWMMDBMemberSet() {
        return new CWMMDBMemberSet();
    }

    public CWMXMLDocument createCWMXMLDocument() {
        return new CWMXMLDocument();
    }

    public CWMDeployedComponent createCWMDeployedComponent() {
        return new CWMDeployedComponent();
    }

    public CWMDataManager createCWMDataManager() {
        return new CWMDataManager();
    }

    public CWMDataProvider createCWMDataProvider() {
        return new CWMDataProvider();
    }

    public CWMDeployedSoftwareSystem createCWMDeployedSoftwareSystem() {
        return new CWMDeployedSoftwareSystem();
    }

    public CWMTypeSystem createCWMTypeSystem() {
        return new CWMTypeSystem();
    }

    public CWMRDBCatalog createCWMRDBCatalog() {
        return new CWMRDBCatalog();
    }

    public CWMRDBSchema createCWMRDBSchema() {
        return new CWMRDBSchema();
    }

    public CWMRECRecordFile createCWMRECRecordFile() {
        return new CWMRECRecordFile();
    }

    public CWMMDBSchema createCWMMDBSchema() {
        return new CWMMDBSchema();
    }

    public CWMXMLSchema createCWMXMLSchema() {
        return new CWMXMLSchema();
    }

    public CWMOLAPDeploymentGroup createCWMOLAPDeploymentGroup() {
        return new CWMOLAPDeploymentGroup();
    }

    public CWMOLAPSchema createCWMOLAPSchema() {
        return new CWMOLAPSchema();
    }

    public CWMDMCatalog createCWMDMCatalog() {
        return new CWMDMCatalog();
    }

    public CWMIVRenderedObjectSet createCWMIVRenderedObjectSet() {
        return new CWMIVRenderedObjectSet();
    }

    public CWMBUSNomenclature createCWMBUSNomenclature() {
        return new CWMBUSNomenclature();
    }

    public CWMBUSTaxonomy createCWMBUSTaxonomy() {
        return new CWMBUSTaxonomy();
    }

    public CWMBUSGlossary createCWMBUSGlossary() {
        return new CWMBUSGlossary();
    }

    public CWMBUSBusinessDomain createCWMBUSBusinessDomain() {
        return new CWMBUSBusinessDomain();
    }

    public CWMWHPCustomCalendar createCWMWHPCustomCalendar() {
        return new CWMWHPCustomCalendar();
    }

    public CWMWHPProcessPackage createCWMWHPProcessPackage() {
        return new CWMWHPProcessPackage();
    }

    public CWMResponsibleParty createCWMResponsibleParty() {
        return new CWMResponsibleParty();
    }

    public CWMDescription createCWMDescription() {
        return new CWMDescription();
    }

    public CWMDocument createCWMDocument() {
        return new CWMDocument();
    }

    public CWMMachine createCWMMachine() {
        return new CWMMachine();
    }

    public CWMTFMTransformation createCWMTFMTransformation() {
        return new CWMTFMTransformation();
    }

    public CWMTFMTransformationMap createCWMTFMTransformationMap() {
        return new CWMTFMTransformationMap();
    }

    public CWMOLAPContentMap createCWMOLAPContentMap() {
        return new CWMOLAPContentMap();
    }

    public CWMOLAPStructureMap createCWMOLAPStructureMap() {
        return new CWMOLAPStructureMap();
    }

    public CWMTFMTransformationTree createCWMTFMTransformationTree() {
        return new CWMTFMTransformationTree();
    }

    public CWMDMMiningTransformation createCWMDMMiningTransformation() {
        return new CWMDMMiningTransformation();
    }

    public CWMTFMClassifierMap createCWMTFMClassifierMap() {
        return new CWMTFMClassifierMap();
    }

    public CWMDMSchema createCWMDMSchema() {
        return new CWMDMSchema();
    }

    public CWMFeature createCWMFeature() {
        return new CWMFeature();
    }

    public CWMAttribute createCWMAttribute() {
        return new CWMAttribute();
    }

    public CWMUnionMember createCWMUnionMember() {
        return new CWMUnionMember();
    }

    public CWMRDBColumn createCWMRDBColumn() {
        return new CWMRDBColumn();
    }

    public CWMRECField createCWMRECField() {
        return new CWMRECField();
    }

    public CWMRECFixedOffsetField createCWMRECFixedOffsetField() {
        return new CWMRECFixedOffsetField();
    }

    public CWMMDBDimensionedObject createCWMMDBDimensionedObject() {
        return new CWMMDBDimensionedObject();
    }

    public CWMXMLAttribute createCWMXMLAttribute() {
        return new CWMXMLAttribute();
    }

    public CWMXMLElementTypeReference createCWMXMLElementTypeReference() {
        return new CWMXMLElementTypeReference();
    }

    public CWMXMLText createCWMXMLText() {
        return new CWMXMLText();
    }

    public CWMOLAPMeasure createCWMOLAPMeasure() {
        return new CWMOLAPMeasure();
    }

    public CWMDMMiningAttribute createCWMDMMiningAttribute() {
        return new CWMDMMiningAttribute();
    }

    public CWMDMLogicalAttribute createCWMDMLogicalAttribute() {
        return new CWMDMLogicalAttribute();
    }

    public CWMDMSignatureAttribute createCWMDMSignatureAttribute() {
        return new CWMDMSignatureAttribute();
    }

    public CWMDMApplyOutputItem createCWMDMApplyOutputItem() {
        return new CWMDMApplyOutputItem();
    }

    public CWMDMApplyContentItem createCWMDMApplyContentItem() {
        return new CWMDMApplyContentItem();
    }

    public CWMDMApplyProbabilityItem createCWMDMApplyProbabilityItem() {
        return new CWMDMApplyProbabilityItem();
    }

    public CWMDMApplyRuleIdItem createCWMDMApplyRuleIdItem() {
        return new CWMDMApplyRuleIdItem();
    }

    public CWMDMApplyScoreItem createCWMDMApplyScoreItem() {
        return new CWMDMApplyScoreItem();
    }

    public CWMDMApplySourceItem createCWMDMApplySourceItem() {
        return new CWMDMApplySourceItem();
    }

    public CWMDMApplyTargetValueItem createCWMDMApplyTargetValueItem() {
        return new CWMDMApplyTargetValueItem();
    }

    public CWMAssociationEnd createCWMAssociationEnd() {
        return new CWMAssociationEnd();
    }

    public CWMBehavioralFeature createCWMBehavioralFeature() {
        return new CWMBehavioralFeature();
    }

    public CWMMethod createCWMMethod() {
        return new CWMMethod();
    }

    public CWMRDBProcedure createCWMRDBProcedure() {
        return new CWMRDBProcedure();
    }

    public CWMOperation createCWMOperation() {
        return new CWMOperation();
    }

    public CWMDMAttributeUsage createCWMDMAttributeUsage() {
        return new CWMDMAttributeUsage();
    }

    public CWMDMClusteringAttributeUsage createCWMDMClusteringAttributeUsage() {
        return new CWMDMClusteringAttributeUsage();
    }

    public CWMDMClassificationAttributeUsage createCWMDMClassificationAttributeUsage() {
        return new CWMDMClassificationAttributeUsage();
    }

    public CWMIVXSLRendering createCWMIVXSLRendering() {
        return new CWMIVXSLRendering();
    }

    public CWMConstraint createCWMConstraint() {
        return new CWMConstraint();
    }

    public CWMRDBCheckConstraint createCWMRDBCheckConstraint() {
        return new CWMRDBCheckConstraint();
    }

    public CWMTFMPrecedenceConstraint createCWMTFMPrecedenceConstraint() {
        return new CWMTFMPrecedenceConstraint();
    }

    public CWMDependency createCWMDependency() {
        return new CWMDependency();
    }

    public CWMPackageUsage createCWMPackageUsage() {
        return new CWMPackageUsage();
    }

    public CWMTFMTransformationUse createCWMTFMTransformationUse() {
        return new CWMTFMTransformationUse();
    }

    public CWMTFMStepPrecedence createCWMTFMStepPrecedence() {
        return new CWMTFMStepPrecedence();
    }

    public CWMArgument createCWMArgument() {
        return new CWMArgument();
    }

    public CWMCallAction createCWMCallAction() {
        return new CWMCallAction();
    }

    public CWMEvent createCWMEvent() {
        return new CWMEvent();
    }

    public CWMWHPWarehouseEvent createCWMWHPWarehouseEvent() {
        return new CWMWHPWarehouseEvent();
    }

    public CWMWHPScheduleEvent createCWMWHPScheduleEvent() {
        return new CWMWHPScheduleEvent();
    }

    public CWMWHPPointInTimeEvent createCWMWHPPointInTimeEvent() {
        return new CWMWHPPointInTimeEvent();
    }

    public CWMWHPCustomCalendarEvent createCWMWHPCustomCalendarEvent() {
        return new CWMWHPCustomCalendarEvent();
    }

    public CWMWHPRecurringPointInTimeEvent createCWMWHPRecurringPointInTimeEvent() {
        return new CWMWHPRecurringPointInTimeEvent();
    }

    public CWMWHPIntervalEvent createCWMWHPIntervalEvent() {
        return new CWMWHPIntervalEvent();
    }

    public CWMWHPExternalEvent createCWMWHPExternalEvent() {
        return new CWMWHPExternalEvent();
    }

    public CWMWHPInternalEvent createCWMWHPInternalEvent() {
        return new CWMWHPInternalEvent();
    }

    public CWMWHPCascadeEvent createCWMWHPCascadeEvent() {
        return new CWMWHPCascadeEvent();
    }

    public CWMWHPRetryEvent createCWMWHPRetryEvent() {
        return new CWMWHPRetryEvent();
    }

    public CWMParameter createCWMParameter() {
        return new CWMParameter();
    }

    public CWMRDBSQLParameter createCWMRDBSQLParameter() {
        return new CWMRDBSQLParameter();
    }

    public CWMGeneralization createCWMGeneralization() {
        return new CWMGeneralization();
    }

    public CWMInstance createCWMInstance() {
        return new CWMInstance();
    }

    public CWMRDBColumnValue createCWMRDBColumnValue() {
        return new CWMRDBColumnValue();
    }

    public CWMRECFieldValue createCWMRECFieldValue() {
        return new CWMRECFieldValue();
    }

    public CWMMDBMemberValue createCWMMDBMemberValue() {
        return new CWMMDBMemberValue();
    }

    public CWMObject createCWMObject() {
        return new CWMObject();
    }

    public CWMRDBRow createCWMRDBRow() {
        return new CWMRDBRow();
    }

    public CWMRECRecord createCWMRECRecord() {
        return new CWMRECRecord();
    }

    public CWMXMLElement createCWMXMLElement() {
        return new CWMXMLElement();
    }

    public CWMSlot createCWMSlot() {
        return new CWMSlot();
    }

    public CWMDataSlot createCWMDataSlot() {
        return new CWMDataSlot();
    }

    public CWMTelephone createCWMTelephone() {
        return new CWMTelephone();
    }

    public CWMEmail createCWMEmail() {
        return new CWMEmail();
    }

    public CWMLocation createCWMLocation() {
        return new CWMLocation();
    }

    public CWMSite createCWMSite() {
        return new CWMSite();
    }

    public CWMContact createCWMContact() {
        return new CWMContact();
    }

    public CWMResourceLocator createCWMResourceLocator() {
        return new CWMResourceLocator();
    }

    public CWMEnumerationLiteral createCWMEnumerationLiteral() {
        return new CWMEnumerationLiteral();
    }

    public CWMUniqueKey createCWMUniqueKey() {
        return new CWMUniqueKey();
    }

    public CWMRDBUniqueConstraint createCWMRDBUniqueConstraint() {
        return new CWMRDBUniqueConstraint();
    }

    public CWMIndex createCWMIndex() {
        return new CWMIndex();
    }

    public CWMRDBSQLIndex createCWMRDBSQLIndex() {
        return new CWMRDBSQLIndex();
    }

    public CWMKeyRelationship createCWMKeyRelationship() {
        return new CWMKeyRelationship();
    }

    public CWMRDBForeignKey createCWMRDBForeignKey() {
        return new CWMRDBForeignKey();
    }

    public CWMIndexedFeature createCWMIndexedFeature() {
        return new CWMIndexedFeature();
    }

    public CWMRDBSQLIndexColumn createCWMRDBSQLIndexColumn() {
        return new CWMRDBSQLIndexColumn();
    }

    public CWMProviderConnection createCWMProviderConnection() {
        return new CWMProviderConnection();
    }

    public CWMTypeMapping createCWMTypeMapping() {
        return new CWMTypeMapping();
    }

    public CWMRDBTrigger createCWMRDBTrigger() {
        return new CWMRDBTrigger();
    }

    public CWMXMLContent createCWMXMLContent() {
        return new CWMXMLContent();
    }

    public CWMXMLElementContent createCWMXMLElementContent() {
        return new CWMXMLElementContent();
    }

    public CWMXMLMixedContent createCWMXMLMixedContent() {
        return new CWMXMLMixedContent();
    }

    public CWMTFMDataObjectSet createCWMTFMDataObjectSet() {
        return new CWMTFMDataObjectSet();
    }

    public CWMTFMTransformationStep createCWMTFMTransformationStep() {
        return new CWMTFMTransformationStep();
    }

    public CWMTFMFeatureMap createCWMTFMFeatureMap() {
        return new CWMTFMFeatureMap();
    }

    public CWMTFMClassifierFeatureMap createCWMTFMClassifierFeatureMap() {
        return new CWMTFMClassifierFeatureMap();
    }

    public CWMDMAttributeAssignment createCWMDMAttributeAssignment() {
        return new CWMDMAttributeAssignment();
    }

    public CWMDMDirectAttributeAssignment createCWMDMDirectAttributeAssignment() {
        return new CWMDMDirectAttributeAssignment();
    }

    public CWMDMPivotAttributeAssignment createCWMDMPivotAttributeAssignment() {
        return new CWMDMPivotAttributeAssignment();
    }

    public CWMDMReversePivotAttributeAssignment createCWMDMReversePivotAttributeAssignment() {
        return new CWMDMReversePivotAttributeAssignment();
    }

    public CWMDMSetAttributeAssignment createCWMDMSetAttributeAssignment() {
        return new CWMDMSetAttributeAssignment();
    }

    public CWMDMAttributeAssignmentSet createCWMDMAttributeAssignmentSet() {
        return new CWMDMAttributeAssignmentSet();
    }

    public CWMDMCategoricalAttributeProperties createCWMDMCategoricalAttributeProperties() {
        return new CWMDMCategoricalAttributeProperties();
    }

    public CWMDMOrdinalAttributeProperties createCWMDMOrdinalAttributeProperties() {
        return new CWMDMOrdinalAttributeProperties();
    }

    public CWMDMNumericalAttributeProperties createCWMDMNumericalAttributeProperties() {
        return new CWMDMNumericalAttributeProperties();
    }

    public CWMDMPhysicalData createCWMDMPhysicalData() {
        return new CWMDMPhysicalData();
    }

    public CWMDMCategoryMap createCWMDMCategoryMap() {
        return new CWMDMCategoryMap();
    }

    public CWMDMCategoryMapObject createCWMDMCategoryMapObject() {
        return new CWMDMCategoryMapObject();
    }

    public CWMDMCategoryMapTable createCWMDMCategoryMapTable() {
        return new CWMDMCategoryMapTable();
    }

    public CWMDMCategoryMapObjectEntry createCWMDMCategoryMapObjectEntry() {
        return new CWMDMCategoryMapObjectEntry();
    }

    public CWMDMCategoryMatrix createCWMDMCategoryMatrix() {
        return new CWMDMCategoryMatrix();
    }

    public CWMDMCategoryMatrixObject createCWMDMCategoryMatrixObject() {
        return new CWMDMCategoryMatrixObject();
    }

    public CWMDMCategoryMatrixTable createCWMDMCategoryMatrixTable() {
        return new CWMDMCategoryMatrixTable();
    }

    public CWMDMCategoryMatrixEntry createCWMDMCategoryMatrixEntry() {
        return new CWMDMCategoryMatrixEntry();
    }

    public CWMDMCategoryTaxonomy createCWMDMCategoryTaxonomy() {
        return new CWMDMCategoryTaxonomy();
    }

    public CWMDMMiningAlgorithmSettings createCWMDMMiningAlgorithmSettings() {
        return new CWMDMMiningAlgorithmSettings();
    }

    public CWMDMMiningFunctionSettings createCWMDMMiningFunctionSettings() {
        return new CWMDMMiningFunctionSettings();
    }

    public CWMDMClusteringFunctionSettings createCWMDMClusteringFunctionSettings() {
        return new CWMDMClusteringFunctionSettings();
    }

    public CWMDMFrequentItemSetFunctionSettings createCWMDMFrequentItemSetFunctionSettings() {
        return new CWMDMFrequentItemSetFunctionSettings();
    }

    public CWMDMAssociationRulesFunctionSettings createCWMDMAssociationRulesFunctionSettings() {
        return new CWMDMAssociationRulesFunctionSettings();
    }

    public CWMDMSequenceFunctionSettings createCWMDMSequenceFunctionSettings() {
        return new CWMDMSequenceFunctionSettings();
    }

    public CWMDMSupervisedFunctionSettings createCWMDMSupervisedFunctionSettings() {
        return new CWMDMSupervisedFunctionSettings();
    }

    public CWMDMClassificationFunctionSettings createCWMDMClassificationFunctionSettings() {
        return new CWMDMClassificationFunctionSettings();
    }

    public CWMDMApproximationFunctionSettings createCWMDMApproximationFunctionSettings() {
        return new CWMDMApproximationFunctionSettings();
    }

    public CWMDMAttributeImportanceSettings createCWMDMAttributeImportanceSettings() {
        return new CWMDMAttributeImportanceSettings();
    }

    public CWMDMMiningModel createCWMDMMiningModel() {
        return new CWMDMMiningModel();
    }

    public CWMDMMiningResult createCWMDMMiningResult() {
        return new CWMDMMiningResult();
    }

    public CWMDMMiningTestResult createCWMDMMiningTestResult() {
        return new CWMDMMiningTestResult();
    }

    public CWMDMClassificationTestResult createCWMDMClassificationTestResult() {
        return new CWMDMClassificationTestResult();
    }

    public CWMDMApproximationTestResult createCWMDMApproximationTestResult() {
        return new CWMDMApproximationTestResult();
    }

    public CWMDMMiningApplyOutput createCWMDMMiningApplyOutput() {
        return new CWMDMMiningApplyOutput();
    }

    public CWMDMMiningTask createCWMDMMiningTask() {
        return new CWMDMMiningTask();
    }

    public CWMDMMiningApplyTask createCWMDMMiningApplyTask() {
        return new CWMDMMiningApplyTask();
    }

    public CWMDMMiningBuildTask createCWMDMMiningBuildTask() {
        return new CWMDMMiningBuildTask();
    }

    public CWMDMMiningTestTask createCWMDMMiningTestTask() {
        return new CWMDMMiningTestTask();
    }

    public CWMDMClassificationTestTask createCWMDMClassificationTestTask() {
        return new CWMDMClassificationTestTask();
    }

    public CWMDMApproximationTestTask createCWMDMApproximationTestTask() {
        return new CWMDMApproximationTestTask();
    }

    public CWMDMAuxiliaryObject createCWMDMAuxiliaryObject() {
        return new CWMDMAuxiliaryObject();
    }

    public CWMDMLiftAnalysis createCWMDMLiftAnalysis() {
        return new CWMDMLiftAnalysis();
    }

    public CWMDMPriorProbabilities createCWMDMPriorProbabilities() {
        return new CWMDMPriorProbabilities();
    }

    public CWMDMPriorProbabilitiesEntry createCWMDMPriorProbabilitiesEntry() {
        return new CWMDMPriorProbabilitiesEntry();
    }

    public CWMBUSConcept createCWMBUSConcept() {
        return new CWMBUSConcept();
    }

    public CWMBUSTerm createCWMBUSTerm() {
        return new CWMBUSTerm();
    }

    public CWMWHPCalendarDate createCWMWHPCalendarDate() {
        return new CWMWHPCalendarDate();
    }

    public CWMWHPWarehouseProcess createCWMWHPWarehouseProcess() {
        return new CWMWHPWarehouseProcess();
    }

    public CWMWHPWarehouseStep createCWMWHPWarehouseStep() {
        return new CWMWHPWarehouseStep();
    }

    public CWMWHPWarehouseActivity createCWMWHPWarehouseActivity() {
        return new CWMWHPWarehouseActivity();
    }

    public CWMWHOMeasurement createCWMWHOMeasurement() {
        return new CWMWHOMeasurement();
    }

    public CWMWHOChangeRequest createCWMWHOChangeRequest() {
        return new CWMWHOChangeRequest();
    }

    public CWMWHOActivityExecution createCWMWHOActivityExecution() {
        return new CWMWHOActivityExecution();
    }

    public CWMWHOStepExecution createCWMWHOStepExecution() {
        return new CWMWHOStepExecution();
    }

    public CWMMDBDimensionedObjectSchema createCWMMDBDimensionedObjectSchema() {
        return new CWMMDBDimensionedObjectSchema();
    }

    public CWMSoftwareSystemVersion createCWMSoftwareSystemVersion() {
        return new CWMSoftwareSystemVersion();
    }

    public CWMNamespaceOwnedElement createCWMNamespaceOwnedElement() {
        return new CWMNamespaceOwnedElement();
    }

    public CWMClassifierIsAbstract createCWMClassifierIsAbstract() {
        return new CWMClassifierIsAbstract();
    }

    public CWMClassifierFeature createCWMClassifierFeature() {
        return new CWMClassifierFeature();
    }

    public CWMOLAPCubeRegionIsReadOnly createCWMOLAPCubeRegionIsReadOnly() {
        return new CWMOLAPCubeRegionIsReadOnly();
    }

    public CWMOLAPCubeRegionIsFullyRealized createCWMOLAPCubeRegionIsFullyRealized() {
        return new CWMOLAPCubeRegionIsFullyRealized();
    }

    public CWMOLAPCubeRegionMemberSelectionGroup createCWMOLAPCubeRegionMemberSelectionGroup() {
        return new CWMOLAPCubeRegionMemberSelectionGroup();
    }

    public CWMOLAPCubeRegionCube createCWMOLAPCubeRegionCube() {
        return new CWMOLAPCubeRegionCube();
    }

    public CWMOLAPCubeRegionCubeDeployment createCWMOLAPCubeRegionCubeDeployment() {
        return new CWMOLAPCubeRegionCubeDeployment();
    }

    public CWMTFMClassifierFeatureMapFunctionDescription createCWMTFMClassifierFeatureMapFunctionDescription() {
        return new CWMTFMClassifierFeatureMapFunctionDescription();
    }

    public CWMArgumentCallAction createCWMArgumentCallAction() {
        return new CWMArgumentCallAction();
    }

    public CWMOLAPLevelBasedHierarchyHierarchyLevelAssociation createCWMOLAPLevelBasedHierarchyHierarchyLevelAssociation() {
        return new CWMOLAPLevelBasedHierarchyHierarchyLevelAssociation();
    }

    public CWMBUSTermRelatedTerm createCWMBUSTermRelatedTerm() {
        return new CWMBUSTermRelatedTerm();
    }

    public CWMOLAPDimensionMemberSelection createCWMOLAPDimensionMemberSelection() {
        return new CWMOLAPDimensionMemberSelection();
    }

    public CWMXMLContentElementType createCWMXMLContentElementType() {
        return new CWMXMLContentElementType();
    }

    public CWMBUSTermGlossary createCWMBUSTermGlossary() {
        return new CWMBUSTermGlossary();
    }

    public CWMBUSTermConcept createCWMBUSTermConcept() {
        return new CWMBUSTermConcept();
    }

    public CWMBUSTermPreferredTerm createCWMBUSTermPreferredTerm() {
        return new CWMBUSTermPreferredTerm();
    }

    public CWMBUSTermNarrowerTerm createCWMBUSTermNarrowerTerm() {
        return new CWMBUSTermNarrowerTerm();
    }

    public CWMDMMiningModelKeyValue createCWMDMMiningModelKeyValue() {
        return new CWMDMMiningModelKeyValue();
    }

    public XMIAny createXMIAny() {
        return new XMIAny();
    }

    public CWMMachineMachineID createCWMMachineMachineID() {
        return new CWMMachineMachineID();
    }

    public CWMPackageImportedElement createCWMPackageImportedElement() {
        return new CWMPackageImportedElement();
    }

    public CWMIVRenderedObjectType createCWMIVRenderedObjectType() {
        return new CWMIVRenderedObjectType();
    }

    public CWMRECFixedOffsetFieldOffset createCWMRECFixedOffsetFieldOffset() {
        return new CWMRECFixedOffsetFieldOffset();
    }

    public CWMOLAPHierarchyDefaultedDimension createCWMOLAPHierarchyDefaultedDimension() {
        return new CWMOLAPHierarchyDefaultedDimension();
    }

    public CWMMachineSite createCWMMachineSite() {
        return new CWMMachineSite();
    }

    public CWMTFMClassifierMapFeatureMap createCWMTFMClassifierMapFeatureMap() {
        return new CWMTFMClassifierMapFeatureMap();
    }

    public CWMXMLElementTypeSchema createCWMXMLElementTypeSchema() {
        return new CWMXMLElementTypeSchema();
    }

    public CWMOLAPCubeDeploymentContentMap createCWMOLAPCubeDeploymentContentMap() {
        return new CWMOLAPCubeDeploymentContentMap();
    }

    public CWMDMClassificationAttributeUsagePositiveCategory createCWMDMClassificationAttributeUsagePositiveCategory() {
        return new CWMDMClassificationAttributeUsagePositiveCategory();
    }

    public CWMLocationLocationType createCWMLocationLocationType() {
        return new CWMLocationLocationType();
    }

    public CWMIVRenderedObjectFormula createCWMIVRenderedObjectFormula() {
        return new CWMIVRenderedObjectFormula();
    }

    public CWMIVRenderedObjectAction createCWMIVRenderedObjectAction() {
        return new CWMIVRenderedObjectAction();
    }

    public CWMIVRenderedObjectFileName createCWMIVRenderedObjectFileName() {
        return new CWMIVRenderedObjectFileName();
    }

    public CWMIVRenderedObjectUrl createCWMIVRenderedObjectUrl() {
        return new CWMIVRenderedObjectUrl();
    }

    public CWMIVRenderedObjectRendering createCWMIVRenderedObjectRendering() {
        return new CWMIVRenderedObjectRendering();
    }

    public CWMIVRenderedObjectComponent createCWMIVRenderedObjectComponent() {
        return new CWMIVRenderedObjectComponent();
    }

    public CWMIVRenderedObjectComposite createCWMIVRenderedObjectComposite() {
        return new CWMIVRenderedObjectComposite();
    }

    public CWMIVRenderedObjectNeighbor createCWMIVRenderedObjectNeighbor() {
        return new CWMIVRenderedObjectNeighbor();
    }

    public CWMIVRenderedObjectReferencingNeighbor createCWMIVRenderedObjectReferencingNeighbor() {
        return new CWMIVRenderedObjectReferencingNeighbor();
    }

    public CWMIVRenderedObjectModelElement createCWMIVRenderedObjectModelElement() {
        return new CWMIVRenderedObjectModelElement();
    }

    public CWMIVRenderedObjectRenderedObjectSet createCWMIVRenderedObjectRenderedObjectSet() {
        return new CWMIVRenderedObjectRenderedObjectSet();
    }

    public CWMWHOChangeRequestChangeDescription createCWMWHOChangeRequestChangeDescription() {
        return new CWMWHOChangeRequestChangeDescription();
    }

    public CWMWHPWarehouseProcessInternalEvent createCWMWHPWarehouseProcessInternalEvent() {
        return new CWMWHPWarehouseProcessInternalEvent();
    }

    public XMIModel createXMIModel() {
        return new XMIModel();
    }

    public CWMTFMClassifierMapSource createCWMTFMClassifierMapSource() {
        return new CWMTFMClassifierMapSource();
    }

    public CWMDMMiningBuildTaskResultModel createCWMDMMiningBuildTaskResultModel() {
        return new CWMDMMiningBuildTaskResultModel();
    }

    public CWMDMMiningTestResultNumberOfTestRecords createCWMDMMiningTestResultNumberOfTestRecords() {
        return new CWMDMMiningTestResultNumberOfTestRecords();
    }

    public CWMDMMiningTestResultLiftAnalysis createCWMDMMiningTestResultLiftAnalysis() {
        return new CWMDMMiningTestResultLiftAnalysis();
    }

    public CWMDMApproximationTestResultMeanPredictedValue createCWMDMApproximationTestResultMeanPredictedValue() {
        return new CWMDMApproximationTestResultMeanPredictedValue();
    }

    public CWMDMApproximationTestResultMeanActualValue createCWMDMApproximationTestResultMeanActualValue() {
        return new CWMDMApproximationTestResultMeanActualValue();
    }

    public CWMDMApproximationTestResultMeanAbsoluteError createCWMDMApproximationTestResultMeanAbsoluteError() {
        return new CWMDMApproximationTestResultMeanAbsoluteError();
    }

    public CWMDMApproximationTestResultRmsError createCWMDMApproximationTestResultRmsError() {
        return new CWMDMApproximationTestResultRmsError();
    }

    public CWMDMApproximationTestResultRSquared createCWMDMApproximationTestResultRSquared() {
        return new CWMDMApproximationTestResultRSquared();
    }

    public CWMConstantNode createCWMConstantNode() {
        return new CWMConstantNode();
    }

    public CWMExpressionNodeExpression createCWMExpressionNodeExpression() {
        return new CWMExpressionNodeExpression();
    }

    public CWMExpressionNodeFeatureNode createCWMExpressionNodeFeatureNode() {
        return new CWMExpressionNodeFeatureNode();
    }

    public CWMExpressionNodeType createCWMExpressionNodeType() {
        return new CWMExpressionNodeType();
    }

    public CWMConstantNodeValue createCWMConstantNodeValue() {
        return new CWMConstantNodeValue();
    }

    public CWMDMAssociationRulesFunctionSettingsMaximumRuleLength createCWMDMAssociationRulesFunctionSettingsMaximumRuleLength() {
        return new CWMDMAssociationRulesFunctionSettingsMaximumRuleLength();
    }

    public CWMXMLContentType createCWMXMLContentType() {
        return new CWMXMLContentType();
    }

    public CWMXMLContentOccurrence createCWMXMLContentOccurrence() {
        return new CWMXMLContentOccurrence();
    }

    public CWMXMLContentOwnedElementType createCWMXMLContentOwnedElementType() {
        return new CWMXMLContentOwnedElementType();
    }

    public CWMXMLElementContentOrder createCWMXMLElementContentOrder() {
        return new CWMXMLElementContentOrder();
    }

    public CWMXMLElementContentOwnedContent createCWMXMLElementContentOwnedContent() {
        return new CWMXMLElementContentOwnedContent();
    }

    public CWMXMLElementContentOwnerContent createCWMXMLElementContentOwnerContent() {
        return new CWMXMLElementContentOwnerContent();
    }

    public XMINotice createXMINotice() {
        return new XMINotice();
    }

    public CWMSoftwareSystemSupplier createCWMSoftwareSystemSupplier() {
        return new CWMSoftwareSystemSupplier();
    }

    public CWMEventParameter createCWMEventParameter() {
        return new CWMEventParameter();
    }

    public CWMTFMFeatureMapSource createCWMTFMFeatureMapSource() {
        return new CWMTFMFeatureMapSource();
    }

    public CWMRDBSQLDistinctTypePrecision createCWMRDBSQLDistinctTypePrecision() {
        return new CWMRDBSQLDistinctTypePrecision();
    }

    public XMIExporterVersion createXMIExporterVersion() {
        return new XMIExporterVersion();
    }

    public CWMDMNumericalAttributePropertiesLowerBound createCWMDMNumericalAttributePropertiesLowerBound() {
        return new CWMDMNumericalAttributePropertiesLowerBound();
    }

    public CWMMDBDimensionDimensionedObject createCWMMDBDimensionDimensionedObject() {
        return new CWMMDBDimensionDimensionedObject();
    }

    public CWMRECRecordDefFieldDelimiter createCWMRECRecordDefFieldDelimiter() {
        return new CWMRECRecordDefFieldDelimiter();
    }

    public CWMRECRecordDefIsFixedWidth createCWMRECRecordDefIsFixedWidth() {
        return new CWMRECRecordDefIsFixedWidth();
    }

    public CWMRECRecordDefTextDelimiter createCWMRECRecordDefTextDelimiter() {
        return new CWMRECRecordDefTextDelimiter();
    }

    public CWMRECRecordDefFile createCWMRECRecordDefFile() {
        return new CWMRECRecordDefFile();
    }

    public CWMIVRenderingFormula createCWMIVRenderingFormula() {
        return new CWMIVRenderingFormula();
    }

    public CWMExpressionNode createCWMExpressionNode() {
        return new CWMExpressionNode();
    }

    public CWMElementNode createCWMElementNode() {
        return new CWMElementNode();
    }

    public CWMFeatureNode createCWMFeatureNode() {
        return new CWMFeatureNode();
    }

    public CWMDMAttributeUsageSuppressNormalization createCWMDMAttributeUsageSuppressNormalization() {
        return new CWMDMAttributeUsageSuppressNormalization();
    }

    public CWMOLAPHierarchyHierarchyMemberSelectionGroup createCWMOLAPHierarchyHierarchyMemberSelectionGroup() {
        return new CWMOLAPHierarchyHierarchyMemberSelectionGroup();
    }

    public CWMComponentDesignPackage createCWMComponentDesignPackage() {
        return new CWMComponentDesignPackage();
    }

    public CWMDMSetAttributeAssignmentMemberAttribute createCWMDMSetAttributeAssignmentMemberAttribute() {
        return new CWMDMSetAttributeAssignmentMemberAttribute();
    }

    public CWMTFMStepPrecedenceSucceedingStep createCWMTFMStepPrecedenceSucceedingStep() {
        return new CWMTFMStepPrecedenceSucceedingStep();
    }

    public CWMDMMiningFunctionSettingsAlgorithmSettings createCWMDMMiningFunctionSettingsAlgorithmSettings() {
        return new CWMDMMiningFunctionSettingsAlgorithmSettings();
    }

    public CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes createCWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes() {
        return new CWMDMMiningFunctionSettingsDesiredExecutionTimeInMinutes();
    }

    public CWMDMMiningFunctionSettingsAttributeUsageSet createCWMDMMiningFunctionSettingsAttributeUsageSet() {
        return new CWMDMMiningFunctionSettingsAttributeUsageSet();
    }

    public CWMDMMiningFunctionSettingsLogicalData createCWMDMMiningFunctionSettingsLogicalData() {
        return new CWMDMMiningFunctionSettingsLogicalData();
    }

    public CWMDMFrequentItemSetFunctionSettingsMinimumSupport createCWMDMFrequentItemSetFunctionSettingsMinimumSupport() {
        return new CWMDMFrequentItemSetFunctionSettingsMinimumSupport();
    }

    public CWMDMFrequentItemSetFunctionSettingsExclusion createCWMDMFrequentItemSetFunctionSettingsExclusion() {
        return new CWMDMFrequentItemSetFunctionSettingsExclusion();
    }

    public CWMDMFrequentItemSetFunctionSettingsMaximumSetSize createCWMDMFrequentItemSetFunctionSettingsMaximumSetSize() {
        return new CWMDMFrequentItemSetFunctionSettingsMaximumSetSize();
    }

    public CWMDMAssociationRulesFunctionSettingsMinimumConfidence createCWMDMAssociationRulesFunctionSettingsMinimumConfidence() {
        return new CWMDMAssociationRulesFunctionSettingsMinimumConfidence();
    }

    public XMIHeader createXMIHeader() {
        return new XMIHeader();
    }

    public XMIMetamodel createXMIMetamodel() {
        return new XMIMetamodel();
    }

    public XMIMetametamodel createXMIMetametamodel() {
        return new XMIMetametamodel();
    }

    public XMIImport createXMIImport() {
        return new XMIImport();
    }

    public CWMWHPRecurringPointInTimeEventFrequencyFactor createCWMWHPRecurringPointInTimeEventFrequencyFactor() {
        return new CWMWHPRecurringPointInTimeEventFrequencyFactor();
    }

    public CWMDeployedSoftwareSystemSoftwareSystem createCWMDeployedSoftwareSystemSoftwareSystem() {
        return new CWMDeployedSoftwareSystemSoftwareSystem();
    }

    public CWMWHOMeasurementCreationDate createCWMWHOMeasurementCreationDate() {
        return new CWMWHOMeasurementCreationDate();
    }

    public CWMFeatureOwnerScope createCWMFeatureOwnerScope() {
        return new CWMFeatureOwnerScope();
    }

    public CWMFeatureOwner createCWMFeatureOwner() {
        return new CWMFeatureOwner();
    }

    public CWMDMAttributeUsageUsage createCWMDMAttributeUsageUsage() {
        return new CWMDMAttributeUsageUsage();
    }

    public CWMDMAttributeUsageWeight createCWMDMAttributeUsageWeight() {
        return new CWMDMAttributeUsageWeight();
    }

    public CWMDMAttributeUsageAttribute createCWMDMAttributeUsageAttribute() {
        return new CWMDMAttributeUsageAttribute();
    }

    public CWMDMAttributeUsageSuppressDiscretization createCWMDMAttributeUsageSuppressDiscretization() {
        return new CWMDMAttributeUsageSuppressDiscretization();
    }

    public CWMDMClassificationAttributeUsagePriors createCWMDMClassificationAttributeUsagePriors() {
        return new CWMDMClassificationAttributeUsagePriors();
    }

    public CWMDMPhysicalDataSource createCWMDMPhysicalDataSource() {
        return new CWMDMPhysicalDataSource();
    }

    public CWMWHPCalendarDateSpecificDate createCWMWHPCalendarDateSpecificDate() {
        return new CWMWHPCalendarDateSpecificDate();
    }

    public CWMOLAPLevelHierarchyLevelAssociation createCWMOLAPLevelHierarchyLevelAssociation() {
        return new CWMOLAPLevelHierarchyLevelAssociation();
    }

    public CWMTFMTransformationActivityStep createCWMTFMTransformationActivityStep() {
        return new CWMTFMTransformationActivityStep();
    }

    public CWMOLAPDeploymentGroupSchema createCWMOLAPDeploymentGroupSchema() {
        return new CWMOLAPDeploymentGroupSchema();
    }

    public CWMOperationMethod createCWMOperationMethod() {
        return new CWMOperationMethod();
    }

    public CWMBUSBusinessDomainTaxonomy createCWMBUSBusinessDomainTaxonomy() {
        return new CWMBUSBusinessDomainTaxonomy();
    }

    public CWMWHPWarehouseEventWarehouseProcess createCWMWHPWarehouseEventWarehouseProcess() {
        return new CWMWHPWarehouseEventWarehouseProcess();
    }

    public CWMWHPRecurringPointInTimeEventRecurringType createCWMWHPRecurringPointInTimeEventRecurringType() {
        return new CWMWHPRecurringPointInTimeEventRecurringType();
    }

    public CWMWHPRecurringPointInTimeEventMonth createCWMWHPRecurringPointInTimeEventMonth() {
        return new CWMWHPRecurringPointInTimeEventMonth();
    }

    public CWMWHPRecurringPointInTimeEventDayOfMonth createCWMWHPRecurringPointInTimeEventDayOfMonth() {
        return new CWMWHPRecurringPointInTimeEventDayOfMonth();
    }

    public CWMWHPRecurringPointInTimeEventDayOfWeek createCWMWHPRecurringPointInTimeEventDayOfWeek() {
        return new CWMWHPRecurringPointInTimeEventDayOfWeek();
    }

    public CWMWHPRecurringPointInTimeEventHour createCWMWHPRecurringPointInTimeEventHour() {
        return new CWMWHPRecurringPointInTimeEventHour();
    }

    public CWMWHPRecurringPointInTimeEventMinute createCWMWHPRecurringPointInTimeEventMinute() {
        return new CWMWHPRecurringPointInTimeEventMinute();
    }

    public CWMWHPRecurringPointInTimeEventSecond createCWMWHPRecurringPointInTimeEventSecond() {
        return new CWMWHPRecurringPointInTimeEventSecond();
    }

    public CWMRDBTableIsSystem createCWMRDBTableIsSystem() {
        return new CWMRDBTableIsSystem();
    }

    public CWMDMMiningBuildTaskMiningSettings createCWMDMMiningBuildTaskMiningSettings() {
        return new CWMDMMiningBuildTaskMiningSettings();
    }

    public CWMTFMDataObjectSetElement createCWMTFMDataObjectSetElement() {
        return new CWMTFMDataObjectSetElement();
    }

    public CWMTaggedValueValue createCWMTaggedValueValue() {
        return new CWMTaggedValueValue();
    }

    public CWMOLAPDimensionDeploymentImmediateParent createCWMOLAPDimensionDeploymentImmediateParent() {
        return new CWMOLAPDimensionDeploymentImmediateParent();
    }

    public CWMResponsiblePartyContact createCWMResponsiblePartyContact() {
        return new CWMResponsiblePartyContact();
    }

    public CWMMachineIpAddress createCWMMachineIpAddress() {
        return new CWMMachineIpAddress();
    }

    public CWMIndexIsUnique createCWMIndexIsUnique() {
        return new CWMIndexIsUnique();
    }

    public CWMResponsiblePartyModelElement createCWMResponsiblePartyModelElement() {
        return new CWMResponsiblePartyModelElement();
    }

    public CWMIndexIsSorted createCWMIndexIsSorted() {
        return new CWMIndexIsSorted();
    }

    public CWMRECFixedOffsetFieldOffsetUnitBits createCWMRECFixedOffsetFieldOffsetUnitBits() {
        return new CWMRECFixedOffsetFieldOffsetUnitBits();
    }

    public CWMDataManagerDataPackage createCWMDataManagerDataPackage() {
        return new CWMDataManagerDataPackage();
    }

    public CWMRDBSQLDistinctTypeSqlSimpleType createCWMRDBSQLDistinctTypeSqlSimpleType() {
        return new CWMRDBSQLDistinctTypeSqlSimpleType();
    }

    public CWMDocumentType createCWMDocumentType() {
        return new CWMDocumentType();
    }

    public CWMWHOStepExecutionTransformationStep createCWMWHOStepExecutionTransformationStep() {
        return new CWMWHOStepExecutionTransformationStep();
    }

    public CWMWHOStepExecutionActivityExecution createCWMWHOStepExecutionActivityExecution() {
        return new CWMWHOStepExecutionActivityExecution();
    }

    public CWMWHOStepExecutionCallAction createCWMWHOStepExecutionCallAction() {
        return new CWMWHOStepExecutionCallAction();
    }

    public CWMDMMiningApplyTaskOutputAssignment createCWMDMMiningApplyTaskOutputAssignment() {
        return new CWMDMMiningApplyTaskOutputAssignment();
    }

    public CWMRDBTriggerConditionTiming createCWMRDBTriggerConditionTiming() {
        return new CWMRDBTriggerConditionTiming();
    }

    public CWMOLAPHierarchyDimension createCWMOLAPHierarchyDimension() {
        return new CWMOLAPHierarchyDimension();
    }

    public CWMOLAPHierarchyCubeDimensionAssociation createCWMOLAPHierarchyCubeDimensionAssociation() {
        return new CWMOLAPHierarchyCubeDimensionAssociation();
    }

    public CWMOLAPValueBasedHierarchyDimensionDeployment createCWMOLAPValueBasedHierarchyDimensionDeployment() {
        return new CWMOLAPValueBasedHierarchyDimensionDeployment();
    }

    public CWMIndexedFeatureIsAscending createCWMIndexedFeatureIsAscending() {
        return new CWMIndexedFeatureIsAscending();
    }

    public CWMIndexedFeatureIndex createCWMIndexedFeatureIndex() {
        return new CWMIndexedFeatureIndex();
    }

    public CWMRDBSQLSimpleTypeCharacterOctetLength createCWMRDBSQLSimpleTypeCharacterOctetLength() {
        return new CWMRDBSQLSimpleTypeCharacterOctetLength();
    }

    public CWMOLAPCubeDimensionAssociationCalcHierarchy createCWMOLAPCubeDimensionAssociationCalcHierarchy() {
        return new CWMOLAPCubeDimensionAssociationCalcHierarchy();
    }

    public CWMBUSTaxonomyDomain createCWMBUSTaxonomyDomain() {
        return new CWMBUSTaxonomyDomain();
    }

    public CWMBUSTaxonomySubtaxonomy createCWMBUSTaxonomySubtaxonomy() {
        return new CWMBUSTaxonomySubtaxonomy();
    }

    public CWMTypeSystemVersion createCWMTypeSystemVersion() {
        return new CWMTypeSystemVersion();
    }

    public CWMDMNumericalAttributePropertiesIsDiscrete createCWMDMNumericalAttributePropertiesIsDiscrete() {
        return new CWMDMNumericalAttributePropertiesIsDiscrete();
    }

    public CWMRDBTriggerEventManipulation createCWMRDBTriggerEventManipulation() {
        return new CWMRDBTriggerEventManipulation();
    }

    public CWMDMAttributeAssignmentOrderIdAttribute createCWMDMAttributeAssignmentOrderIdAttribute() {
        return new CWMDMAttributeAssignmentOrderIdAttribute();
    }

    public CWMDMAttributeAssignmentLogicalAttribute createCWMDMAttributeAssignmentLogicalAttribute() {
        return new CWMDMAttributeAssignmentLogicalAttribute();
    }

    public CWMDMPivotAttributeAssignmentSetIdAttribute createCWMDMPivotAttributeAssignmentSetIdAttribute() {
        return new CWMDMPivotAttributeAssignmentSetIdAttribute();
    }

    public CWMDMPivotAttributeAssignmentNameAttribute createCWMDMPivotAttributeAssignmentNameAttribute() {
        return new CWMDMPivotAttributeAssignmentNameAttribute();
    }

    public CWMDMPivotAttributeAssignmentValueAttribute createCWMDMPivotAttributeAssignmentValueAttribute() {
        return new CWMDMPivotAttributeAssignmentValueAttribute();
    }

    public XMIContact createXMIContact() {
        return new XMIContact();
    }

    public CWMDMCategoryMatrixEntryRowIndex createCWMDMCategoryMatrixEntryRowIndex() {
        return new CWMDMCategoryMatrixEntryRowIndex();
    }

    public CWMElementNodeModelElement createCWMElementNodeModelElement() {
        return new CWMElementNodeModelElement();
    }

    public CWMDMMiningTaskModelAssignment createCWMDMMiningTaskModelAssignment() {
        return new CWMDMMiningTaskModelAssignment();
    }

    public CWMTypeMappingSourceType createCWMTypeMappingSourceType() {
        return new CWMTypeMappingSourceType();
    }

    public CWMDeployedComponentUsingComponents createCWMDeployedComponentUsingComponents() {
        return new CWMDeployedComponentUsingComponents();
    }

    public CWMAssociationEndIsNavigable createCWMAssociationEndIsNavigable() {
        return new CWMAssociationEndIsNavigable();
    }

    public CWMRECRecordFileRecord createCWMRECRecordFileRecord() {
        return new CWMRECRecordFileRecord();
    }

    public CWMDMPriorProbabilitiesEntryPriorProbability createCWMDMPriorProbabilitiesEntryPriorProbability() {
        return new CWMDMPriorProbabilitiesEntryPriorProbability();
    }

    public CWMDMSetAttributeAssignmentSetIdAttribute createCWMDMSetAttributeAssignmentSetIdAttribute() {
        return new CWMDMSetAttributeAssignmentSetIdAttribute();
    }

    public CWMTFMClassifierMapTarget createCWMTFMClassifierMapTarget() {
        return new CWMTFMClassifierMapTarget();
    }

    public CWMDMCategoryValue createCWMDMCategoryValue() {
        return new CWMDMCategoryValue();
    }

    public CWMDMCategoryMatrixTableColumnAttribute createCWMDMCategoryMatrixTableColumnAttribute() {
        return new CWMDMCategoryMatrixTableColumnAttribute();
    }

    public CWMDMReversePivotAttributeAssignmentAttributeSelectionFunction createCWMDMReversePivotAttributeAssignmentAttributeSelectionFunction() {
        return new CWMDMReversePivotAttributeAssignmentAttributeSelectionFunction();
    }

    public CWMOLAPMemberSelectionGroupMemberSelection createCWMOLAPMemberSelectionGroupMemberSelection() {
        return new CWMOLAPMemberSelectionGroupMemberSelection();
    }

    public CWMOLAPMemberSelectionGroupCubeRegion createCWMOLAPMemberSelectionGroupCubeRegion() {
        return new CWMOLAPMemberSelectionGroupCubeRegion();
    }

    public CWMDMCategoryIsNullCategory createCWMDMCategoryIsNullCategory() {
        return new CWMDMCategoryIsNullCategory();
    }

    public CWMDMCategoryDisplayName createCWMDMCategoryDisplayName() {
        return new CWMDMCategoryDisplayName();
    }

    public CWMDMCategoryProperty createCWMDMCategoryProperty() {
        return new CWMDMCategoryProperty();
    }

    public CWMDMCategoryPrior createCWMDMCategoryPrior() {
        return new CWMDMCategoryPrior();
    }

    public CWMTFMFeatureMapFunction createCWMTFMFeatureMapFunction() {
        return new CWMTFMFeatureMapFunction();
    }

    public CWMTFMFeatureMapFunctionDescription createCWMTFMFeatureMapFunctionDescription() {
        return new CWMTFMFeatureMapFunctionDescription();
    }

    public CWMTFMFeatureMapTarget createCWMTFMFeatureMapTarget() {
        return new CWMTFMFeatureMapTarget();
    }

    public CWMTFMFeatureMapClassifierMap createCWMTFMFeatureMapClassifierMap() {
        return new CWMTFMFeatureMapClassifierMap();
    }

    public CWMDocumentModelElement createCWMDocumentModelElement() {
        return new CWMDocumentModelElement();
    }

    public CWMWHOActivityExecutionTransformationActivity createCWMWHOActivityExecutionTransformationActivity() {
        return new CWMWHOActivityExecutionTransformationActivity();
    }

    public CWMWHOActivityExecutionStepExecution createCWMWHOActivityExecutionStepExecution() {
        return new CWMWHOActivityExecutionStepExecution();
    }

    public CWMMDBDimensionSchema createCWMMDBDimensionSchema() {
        return new CWMMDBDimensionSchema();
    }

    public CWMDataProviderResourceConnection createCWMDataProviderResourceConnection() {
        return new CWMDataProviderResourceConnection();
    }

    public CWMDMClassificationTestTaskTestResult createCWMDMClassificationTestTaskTestResult() {
        return new CWMDMClassificationTestTaskTestResult();
    }

    public CWMXMLElementTypeAttribute createCWMXMLElementTypeAttribute() {
        return new CWMXMLElementTypeAttribute();
    }

    public CWMXMLElementTypeContent createCWMXMLElementTypeContent() {
        return new CWMXMLElementTypeContent();
    }

    public XMILongDescription createXMILongDescription() {
        return new XMILongDescription();
    }

    public CWMRDBTriggerActionOrientation createCWMRDBTriggerActionOrientation() {
        return new CWMRDBTriggerActionOrientation();
    }

    public CWMXMLAttributeElementType createCWMXMLAttributeElementType() {
        return new CWMXMLAttributeElementType();
    }

    public CWMTaggedValue createCWMTaggedValue() {
        return new CWMTaggedValue();
    }

    public CWMDMCategoryMatrixEntryValue createCWMDMCategoryMatrixEntryValue() {
        return new CWMDMCategoryMatrixEntryValue();
    }

    public CWMUnionMemberIsDefault createCWMUnionMemberIsDefault() {
        return new CWMUnionMemberIsDefault();
    }

    public CWMParameterBehavioralFeature createCWMParameterBehavioralFeature() {
        return new CWMParameterBehavioralFeature();
    }

    public CWMWHOMeasurementValue createCWMWHOMeasurementValue() {
        return new CWMWHOMeasurementValue();
    }

    public CWMWHOMeasurementUnit createCWMWHOMeasurementUnit() {
        return new CWMWHOMeasurementUnit();
    }

    public CWMWHOMeasurementType createCWMWHOMeasurementType() {
        return new CWMWHOMeasurementType();
    }

    public CWMWHOMeasurementEffectiveDate createCWMWHOMeasurementEffectiveDate() {
        return new CWMWHOMeasurementEffectiveDate();
    }

    public CWMWHOMeasurementModelElement createCWMWHOMeasurementModelElement() {
        return new CWMWHOMeasurementModelElement();
    }

    public CWMWHPWarehouseActivityTransformationActivity createCWMWHPWarehouseActivityTransformationActivity() {
        return new CWMWHPWarehouseActivityTransformationActivity();
    }

    public CWMIndexIsPartitioning createCWMIndexIsPartitioning() {
        return new CWMIndexIsPartitioning();
    }

    public CWMIndexIndexedFeature createCWMIndexIndexedFeature() {
        return new CWMIndexIndexedFeature();
    }

    public CWMIndexSpannedClass createCWMIndexSpannedClass() {
        return new CWMIndexSpannedClass();
    }

    public CWMRDBSQLIndexFilterCondition createCWMRDBSQLIndexFilterCondition() {
        return new CWMRDBSQLIndexFilterCondition();
    }

    public CWMRDBSQLIndexAutoUpdate createCWMRDBSQLIndexAutoUpdate() {
        return new CWMRDBSQLIndexAutoUpdate();
    }

    public CWMDeployedComponentUsedComponents createCWMDeployedComponentUsedComponents() {
        return new CWMDeployedComponentUsedComponents();
    }

    public CWMDMMiningModelSettings createCWMDMMiningModelSettings() {
        return new CWMDMMiningModelSettings();
    }

    public CWMTypeAliasType createCWMTypeAliasType() {
        return new CWMTypeAliasType();
    }

    public CWMRDBForeignKeyDeleteRule createCWMRDBForeignKeyDeleteRule() {
        return new CWMRDBForeignKeyDeleteRule();
    }

    public CWMDMCategoryTaxonomyRootCategory createCWMDMCategoryTaxonomyRootCategory() {
        return new CWMDMCategoryTaxonomyRootCategory();
    }

    public CWMDescriptionBody createCWMDescriptionBody() {
        return new CWMDescriptionBody();
    }

    public CWMWHOChangeRequestModelElement createCWMWHOChangeRequestModelElement() {
        return new CWMWHOChangeRequestModelElement();
    }

    public CWMDMMiningAttributeDisplayName createCWMDMMiningAttributeDisplayName() {
        return new CWMDMMiningAttributeDisplayName();
    }

    public CWMTFMClassifierFeatureMapFeature createCWMTFMClassifierFeatureMapFeature() {
        return new CWMTFMClassifierFeatureMapFeature();
    }

    public CWMStructuralFeatureMultiplicity createCWMStructuralFeatureMultiplicity() {
        return new CWMStructuralFeatureMultiplicity();
    }

    public CWMStructuralFeatureOrdering createCWMStructuralFeatureOrdering() {
        return new CWMStructuralFeatureOrdering();
    }

    public CWMStructuralFeatureTargetScope createCWMStructuralFeatureTargetScope() {
        return new CWMStructuralFeatureTargetScope();
    }

    public CWMStructuralFeatureType createCWMStructuralFeatureType() {
        return new CWMStructuralFeatureType();
    }

    public CWMAttributeInitialValue createCWMAttributeInitialValue() {
        return new CWMAttributeInitialValue();
    }

    public CWMRDBColumnScale createCWMRDBColumnScale() {
        return new CWMRDBColumnScale();
    }

    public CWMRDBColumnIsNullable createCWMRDBColumnIsNullable() {
        return new CWMRDBColumnIsNullable();
    }

    public CWMRDBColumnLength createCWMRDBColumnLength() {
        return new CWMRDBColumnLength();
    }

    public CWMRDBColumnCollationName createCWMRDBColumnCollationName() {
        return new CWMRDBColumnCollationName();
    }

    public CWMRDBColumnCharacterSetName createCWMRDBColumnCharacterSetName() {
        return new CWMRDBColumnCharacterSetName();
    }

    public CWMRDBColumnReferencedTableType createCWMRDBColumnReferencedTableType() {
        return new CWMRDBColumnReferencedTableType();
    }

    public CWMDMLogicalAttributeNumericalProperties createCWMDMLogicalAttributeNumericalProperties() {
        return new CWMDMLogicalAttributeNumericalProperties();
    }

    public CWMDependencyKind createCWMDependencyKind() {
        return new CWMDependencyKind();
    }

    public CWMDMSequenceFunctionSettingsWindowSize createCWMDMSequenceFunctionSettingsWindowSize() {
        return new CWMDMSequenceFunctionSettingsWindowSize();
    }

    public XMIReplace createXMIReplace() {
        return new XMIReplace();
    }

    public CWMDMCategoryMapTableTable createCWMDMCategoryMapTableTable() {
        return new CWMDMCategoryMapTableTable();
    }

    public CWMDMClusteringAttributeUsageAttributeComparisonFunction createCWMDMClusteringAttributeUsageAttributeComparisonFunction() {
        return new CWMDMClusteringAttributeUsageAttributeComparisonFunction();
    }

    public CWMDMClusteringAttributeUsageSimilarityScale createCWMDMClusteringAttributeUsageSimilarityScale() {
        return new CWMDMClusteringAttributeUsageSimilarityScale();
    }

    public CWMDMClusteringAttributeUsageComparisonMatrix createCWMDMClusteringAttributeUsageComparisonMatrix() {
        return new CWMDMClusteringAttributeUsageComparisonMatrix();
    }

    public CWMIVRenderingFileName createCWMIVRenderingFileName() {
        return new CWMIVRenderingFileName();
    }

    public CWMArgumentValue createCWMArgumentValue() {
        return new CWMArgumentValue();
    }

    public CWMTFMTransformationActivityCreationDate createCWMTFMTransformationActivityCreationDate() {
        return new CWMTFMTransformationActivityCreationDate();
    }

    public CWMDMOrdinalAttributePropertiesOrderType createCWMDMOrdinalAttributePropertiesOrderType() {
        return new CWMDMOrdinalAttributePropertiesOrderType();
    }

    public CWMRDBViewCheckOption createCWMRDBViewCheckOption() {
        return new CWMRDBViewCheckOption();
    }

    public CWMDMAttributeImportanceSettingsReturnTop createCWMDMAttributeImportanceSettingsReturnTop() {
        return new CWMDMAttributeImportanceSettingsReturnTop();
    }

    public CWMDMCategoryMatrixDiagonalDefault createCWMDMCategoryMatrixDiagonalDefault() {
        return new CWMDMCategoryMatrixDiagonalDefault();
    }

    public CWMDMCategoryMatrixOffDiagonalDefault createCWMDMCategoryMatrixOffDiagonalDefault() {
        return new CWMDMCategoryMatrixOffDiagonalDefault();
    }

    public CWMDMCategoryMatrixKind createCWMDMCategoryMatrixKind() {
        return new CWMDMCategoryMatrixKind();
    }

    public CWMDMCategoryMatrixCategory createCWMDMCategoryMatrixCategory() {
        return new CWMDMCategoryMatrixCategory();
    }

    public CWMDMCategoryMapTableGraphIdAttribute createCWMDMCategoryMapTableGraphIdAttribute() {
        return new CWMDMCategoryMapTableGraphIdAttribute();
    }

    public CWMXMLMixedContentText createCWMXMLMixedContentText() {
        return new CWMXMLMixedContentText();
    }

    public CWMTFMTransformationStepActivity createCWMTFMTransformationStepActivity() {
        return new CWMTFMTransformationStepActivity();
    }

    public CWMDMNumericalAttributePropertiesCycleBegin createCWMDMNumericalAttributePropertiesCycleBegin() {
        return new CWMDMNumericalAttributePropertiesCycleBegin();
    }

    public CWMTFMTransformationTaskOriginalTask createCWMTFMTransformationTaskOriginalTask() {
        return new CWMTFMTransformationTaskOriginalTask();
    }

    public CWMDMSchemaCategoryMatrix createCWMDMSchemaCategoryMatrix() {
        return new CWMDMSchemaCategoryMatrix();
    }

    public CWMXMLAttributeDefaultKind createCWMXMLAttributeDefaultKind() {
        return new CWMXMLAttributeDefaultKind();
    }

    public CWMDMMiningModelAlgorithmName createCWMDMMiningModelAlgorithmName() {
        return new CWMDMMiningModelAlgorithmName();
    }

    public CWMDMSchemaResult createCWMDMSchemaResult() {
        return new CWMDMSchemaResult();
    }

    public XMIContent createXMIContent() {
        return new XMIContent();
    }

    public CWMDMMiningTaskInputData createCWMDMMiningTaskInputData() {
        return new CWMDMMiningTaskInputData();
    }

    public CWMDMMiningTaskInputModel createCWMDMMiningTaskInputModel() {
        return new CWMDMMiningTaskInputModel();
    }

    public CWMDMMiningBuildTaskSettingsAssignment createCWMDMMiningBuildTaskSettingsAssignment() {
        return new CWMDMMiningBuildTaskSettingsAssignment();
    }

    public CWMDMMiningBuildTaskValidationData createCWMDMMiningBuildTaskValidationData() {
        return new CWMDMMiningBuildTaskValidationData();
    }

    public CWMDMMiningBuildTaskValidationAssignment createCWMDMMiningBuildTaskValidationAssignment() {
        return new CWMDMMiningBuildTaskValidationAssignment();
    }

    public CWMParameterDefaultValue createCWMParameterDefaultValue() {
        return new CWMParameterDefaultValue();
    }

    public CWMParameterKind createCWMParameterKind() {
        return new CWMParameterKind();
    }

    public CWMParameterEvent createCWMParameterEvent() {
        return new CWMParameterEvent();
    }

    public CWMParameterType createCWMParameterType() {
        return new CWMParameterType();
    }

    public CWMDMClusteringFunctionSettingsAggregationFunction createCWMDMClusteringFunctionSettingsAggregationFunction() {
        return new CWMDMClusteringFunctionSettingsAggregationFunction();
    }

    public CWMDMMiningTestTaskComputeLift createCWMDMMiningTestTaskComputeLift() {
        return new CWMDMMiningTestTaskComputeLift();
    }

    public CWMDMMiningTestTaskPositiveTargetCategory createCWMDMMiningTestTaskPositiveTargetCategory() {
        return new CWMDMMiningTestTaskPositiveTargetCategory();
    }

    public CWMDMCatalogSchema createCWMDMCatalogSchema() {
        return new CWMDMCatalogSchema();
    }

    public CWMSoftwareSystemType createCWMSoftwareSystemType() {
        return new CWMSoftwareSystemType();
    }

    public CWMDMCategoryMapIsMultiLevel createCWMDMCategoryMapIsMultiLevel() {
        return new CWMDMCategoryMapIsMultiLevel();
    }

    public CWMDMCategoryMapIsItemMap createCWMDMCategoryMapIsItemMap() {
        return new CWMDMCategoryMapIsItemMap();
    }

    public CWMDMApproximationTestTaskTestResult createCWMDMApproximationTestTaskTestResult() {
        return new CWMDMApproximationTestTaskTestResult();
    }

    public CWMDeployedComponentPathname createCWMDeployedComponentPathname() {
        return new CWMDeployedComponentPathname();
    }

    public CWMDeployedComponentComponent createCWMDeployedComponentComponent() {
        return new CWMDeployedComponentComponent();
    }

    public CWMDeployedComponentMachine createCWMDeployedComponentMachine() {
        return new CWMDeployedComponentMachine();
    }

    public CWMDataManagerIsCaseSensitive createCWMDataManagerIsCaseSensitive() {
        return new CWMDataManagerIsCaseSensitive();
    }

    public CWMDMMiningAttributeAttributeType createCWMDMMiningAttributeAttributeType() {
        return new CWMDMMiningAttributeAttributeType();
    }

    public CWMDMApplyContentItemTopNthIndex createCWMDMApplyContentItemTopNthIndex() {
        return new CWMDMApplyContentItemTopNthIndex();
    }

    public CWMWHPInternalEventCondition createCWMWHPInternalEventCondition() {
        return new CWMWHPInternalEventCondition();
    }

    public CWMWHPInternalEventTriggeringWP createCWMWHPInternalEventTriggeringWP() {
        return new CWMWHPInternalEventTriggeringWP();
    }

    public CWMWHPCascadeEventWaitRule createCWMWHPCascadeEventWaitRule() {
        return new CWMWHPCascadeEventWaitRule();
    }

    public CWMBUSNomenclatureHierarchyChild createCWMBUSNomenclatureHierarchyChild() {
        return new CWMBUSNomenclatureHierarchyChild();
    }

    public CWMDMOrdinalAttributePropertiesIsCyclic createCWMDMOrdinalAttributePropertiesIsCyclic() {
        return new CWMDMOrdinalAttributePropertiesIsCyclic();
    }

    public CWMEmailEmailAddress createCWMEmailEmailAddress() {
        return new CWMEmailEmailAddress();
    }

    public CWMEmailEmailType createCWMEmailEmailType() {
        return new CWMEmailEmailType();
    }

    public CWMEmailContact createCWMEmailContact() {
        return new CWMEmailContact();
    }

    public CWMDependencySupplier createCWMDependencySupplier() {
        return new CWMDependencySupplier();
    }

    public CWMDependencyClient createCWMDependencyClient() {
        return new CWMDependencyClient();
    }

    public CWMTFMStepPrecedencePrecedingStep createCWMTFMStepPrecedencePrecedingStep() {
        return new CWMTFMStepPrecedencePrecedingStep();
    }

    public CWMOLAPHierarchyLevelAssociationCurrentLevel createCWMOLAPHierarchyLevelAssociationCurrentLevel() {
        return new CWMOLAPHierarchyLevelAssociationCurrentLevel();
    }

    public CWMDMMiningModelModelSignature createCWMDMMiningModelModelSignature() {
        return new CWMDMMiningModelModelSignature();
    }

    public CWMDMCategoricalAttributePropertiesCategory createCWMDMCategoricalAttributePropertiesCategory() {
        return new CWMDMCategoricalAttributePropertiesCategory();
    }

    public CWMDMCategoryTaxonomyCategoryMap createCWMDMCategoryTaxonomyCategoryMap() {
        return new CWMDMCategoryTaxonomyCategoryMap();
    }

    public CWMDMNumericalAttributePropertiesIsCyclic createCWMDMNumericalAttributePropertiesIsCyclic() {
        return new CWMDMNumericalAttributePropertiesIsCyclic();
    }

    public CWMMDBDimensionMemberSet createCWMMDBDimensionMemberSet() {
        return new CWMMDBDimensionMemberSet();
    }

    public CWMTypeMappingIsLossy createCWMTypeMappingIsLossy() {
        return new CWMTypeMappingIsLossy();
    }

    public CWMTaggedValueTag createCWMTaggedValueTag() {
        return new CWMTaggedValueTag();
    }

    public CWMTFMClassifierFeatureMapClassifierToFeature createCWMTFMClassifierFeatureMapClassifierToFeature() {
        return new CWMTFMClassifierFeatureMapClassifierToFeature();
    }

    public CWMProviderConnectionIsReadOnly createCWMProviderConnectionIsReadOnly() {
        return new CWMProviderConnectionIsReadOnly();
    }

    public CWMProviderConnectionDataProvider createCWMProviderConnectionDataProvider() {
        return new CWMProviderConnectionDataProvider();
    }

    public CWMProviderConnectionDataManager createCWMProviderConnectionDataManager() {
        return new CWMProviderConnectionDataManager();
    }

    public CWMOLAPCubeSchema createCWMOLAPCubeSchema() {
        return new CWMOLAPCubeSchema();
    }

    public CWMGeneralizationChild createCWMGeneralizationChild() {
        return new CWMGeneralizationChild();
    }

    public CWMRDBNamedColumnSetType createCWMRDBNamedColumnSetType() {
        return new CWMRDBNamedColumnSetType();
    }

    public CWMDMCategoricalAttributePropertiesTaxonomy createCWMDMCategoricalAttributePropertiesTaxonomy() {
        return new CWMDMCategoricalAttributePropertiesTaxonomy();
    }

    public XMIAdd createXMIAdd() {
        return new XMIAdd();
    }

    public CWMDMNumericalAttributePropertiesDiscreteStepSize createCWMDMNumericalAttributePropertiesDiscreteStepSize() {
        return new CWMDMNumericalAttributePropertiesDiscreteStepSize();
    }

    public CWMTypeMappingIsBestMatch createCWMTypeMappingIsBestMatch() {
        return new CWMTypeMappingIsBestMatch();
    }

    public CWMCallActionActualArgument createCWMCallActionActualArgument() {
        return new CWMCallActionActualArgument();
    }

    public CWMMDBDimensionComposite createCWMMDBDimensionComposite() {
        return new CWMMDBDimensionComposite();
    }

    public CWMBehavioralFeatureIsQuery createCWMBehavioralFeatureIsQuery() {
        return new CWMBehavioralFeatureIsQuery();
    }

    public CWMTFMTransformationStepSucceedingStep createCWMTFMTransformationStepSucceedingStep() {
        return new CWMTFMTransformationStepSucceedingStep();
    }

    public CWMDMClassificationFunctionSettingsCostMatrix createCWMDMClassificationFunctionSettingsCostMatrix() {
        return new CWMDMClassificationFunctionSettingsCostMatrix();
    }

    public CWMDMNumericalAttributePropertiesCycleEnd createCWMDMNumericalAttributePropertiesCycleEnd() {
        return new CWMDMNumericalAttributePropertiesCycleEnd();
    }

    public CWMMultiplicity createCWMMultiplicity() {
        return new CWMMultiplicity();
    }

    public CWMMachineDeployedComponent createCWMMachineDeployedComponent() {
        return new CWMMachineDeployedComponent();
    }

    public CWMDeployedSoftwareSystemFixLevel createCWMDeployedSoftwareSystemFixLevel() {
        return new CWMDeployedSoftwareSystemFixLevel();
    }

    public CWMBehavioralFeatureParameter createCWMBehavioralFeatureParameter() {
        return new CWMBehavioralFeatureParameter();
    }

    public CWMOperationIsAbstract createCWMOperationIsAbstract() {
        return new CWMOperationIsAbstract();
    }

    public CWMDMClassificationTestResultConfusionMatrix createCWMDMClassificationTestResultConfusionMatrix() {
        return new CWMDMClassificationTestResultConfusionMatrix();
    }

    public CWMIVRenderingType createCWMIVRenderingType() {
        return new CWMIVRenderingType();
    }

    public CWMResponsiblePartyResponsibility createCWMResponsiblePartyResponsibility() {
        return new CWMResponsiblePartyResponsibility();
    }

    public CWMSlotObject createCWMSlotObject() {
        return new CWMSlotObject();
    }

    public CWMSlotValue createCWMSlotValue() {
        return new CWMSlotValue();
    }

    public CWMSlotFeature createCWMSlotFeature() {
        return new CWMSlotFeature();
    }

    public CWMDataSlotDataValue createCWMDataSlotDataValue() {
        return new CWMDataSlotDataValue();
    }

    public CWMDataSlotDataType createCWMDataSlotDataType() {
        return new CWMDataSlotDataType();
    }

    public CWMGeneralizationParent createCWMGeneralizationParent() {
        return new CWMGeneralizationParent();
    }

    public CWMOLAPCubeCubeRegion createCWMOLAPCubeCubeRegion() {
        return new CWMOLAPCubeCubeRegion();
    }

    public CWMLocationCountry createCWMLocationCountry() {
        return new CWMLocationCountry();
    }

    public CWMRECRecordFileSkipRecords createCWMRECRecordFileSkipRecords() {
        return new CWMRECRecordFileSkipRecords();
    }

    public CWMWHPExternalEventDescription createCWMWHPExternalEventDescription() {
        return new CWMWHPExternalEventDescription();
    }

    public CWMOLAPSchemaCube createCWMOLAPSchemaCube() {
        return new CWMOLAPSchemaCube();
    }

    public CWMBUSConceptTaxonomy createCWMBUSConceptTaxonomy() {
        return new CWMBUSConceptTaxonomy();
    }

    public CWMBUSConceptRelatedConcept createCWMBUSConceptRelatedConcept() {
        return new CWMBUSConceptRelatedConcept();
    }

    public CWMMachineHostName createCWMMachineHostName() {
        return new CWMMachineHostName();
    }

    public CWMMDBDimensionComponent createCWMMDBDimensionComponent() {
        return new CWMMDBDimensionComponent();
    }

    public CWMOLAPDimensionDeploymentDeploymentGroup createCWMOLAPDimensionDeploymentDeploymentGroup() {
        return new CWMOLAPDimensionDeploymentDeploymentGroup();
    }

    public CWMWHPWarehouseProcessIsSequential createCWMWHPWarehouseProcessIsSequential() {
        return new CWMWHPWarehouseProcessIsSequential();
    }

    public CWMWHPIntervalEventDuration createCWMWHPIntervalEventDuration() {
        return new CWMWHPIntervalEventDuration();
    }

    public CWMContactEmail createCWMContactEmail() {
        return new CWMContactEmail();
    }

    public CWMDMCategoryMatrixTableRowAttribute createCWMDMCategoryMatrixTableRowAttribute() {
        return new CWMDMCategoryMatrixTableRowAttribute();
    }

    public CWMSiteContainingSite createCWMSiteContainingSite() {
        return new CWMSiteContainingSite();
    }

    public CWMConstraintConstrainedElement createCWMConstraintConstrainedElement() {
        return new CWMConstraintConstrainedElement();
    }

    public CWMDMReversePivotAttributeAssignmentSelectorAttribute createCWMDMReversePivotAttributeAssignmentSelectorAttribute() {
        return new CWMDMReversePivotAttributeAssignmentSelectorAttribute();
    }

    public XMIDifference createXMIDifference() {
        return new XMIDifference();
    }

    public XMIDelete createXMIDelete() {
        return new XMIDelete();
    }

    public CWMTFMClassifierFeatureMapClassifierMap createCWMTFMClassifierFeatureMapClassifierMap() {
        return new CWMTFMClassifierFeatureMapClassifierMap();
    }

    public CWMExpression createCWMExpression() {
        return new CWMExpression();
    }

    public CWMBooleanExpression createCWMBooleanExpression() {
        return new CWMBooleanExpression();
    }

    public CWMTypeMappingTargetType createCWMTypeMappingTargetType() {
        return new CWMTypeMappingTargetType();
    }

    public CWMWHPRetryEventMaxCount createCWMWHPRetryEventMaxCount() {
        return new CWMWHPRetryEventMaxCount();
    }

    public CWMContactLocation createCWMContactLocation() {
        return new CWMContactLocation();
    }

    public CWMContactResponsibleParty createCWMContactResponsibleParty() {
        return new CWMContactResponsibleParty();
    }

    public CWMContactTelephone createCWMContactTelephone() {
        return new CWMContactTelephone();
    }

    public CWMContactUrl createCWMContactUrl() {
        return new CWMContactUrl();
    }

    public CWMOLAPCubeCubeDimensionAssociation createCWMOLAPCubeCubeDimensionAssociation() {
        return new CWMOLAPCubeCubeDimensionAssociation();
    }

    public CWMDMClusteringFunctionSettingsMinClusterSize createCWMDMClusteringFunctionSettingsMinClusterSize() {
        return new CWMDMClusteringFunctionSettingsMinClusterSize();
    }

    public CWMOLAPDimensionDeploymentHierarchyLevelAssociation createCWMOLAPDimensionDeploymentHierarchyLevelAssociation() {
        return new CWMOLAPDimensionDeploymentHierarchyLevelAssociation();
    }

    public CWMDMSchemaLogicalData createCWMDMSchemaLogicalData() {
        return new CWMDMSchemaLogicalData();
    }

    public CWMDMNumericalAttributePropertiesAnchor createCWMDMNumericalAttributePropertiesAnchor() {
        return new CWMDMNumericalAttributePropertiesAnchor();
    }

    public CWMTFMClassifierMapFunctionDescription createCWMTFMClassifierMapFunctionDescription() {
        return new CWMTFMClassifierMapFunctionDescription();
    }

    public CWMLocationContact createCWMLocationContact() {
        return new CWMLocationContact();
    }

    public CWMDMLogicalAttributeIsSetValued createCWMDMLogicalAttributeIsSetValued() {
        return new CWMDMLogicalAttributeIsSetValued();
    }

    public CWMDMLogicalAttributeCategoricalProperties createCWMDMLogicalAttributeCategoricalProperties() {
        return new CWMDMLogicalAttributeCategoricalProperties();
    }

    public XMIOwner createXMIOwner() {
        return new XMIOwner();
    }

    public CWMBUSNomenclatureHierarchy createCWMBUSNomenclatureHierarchy() {
        return new CWMBUSNomenclatureHierarchy();
    }

    public CWMBUSNomenclatureHierarchyParent createCWMBUSNomenclatureHierarchyParent() {
        return new CWMBUSNomenclatureHierarchyParent();
    }

    public CWMWHOChangeRequestStatus createCWMWHOChangeRequestStatus() {
        return new CWMWHOChangeRequestStatus();
    }

    public CWMTelephonePhoneType createCWMTelephonePhoneType() {
        return new CWMTelephonePhoneType();
    }

    public CWMDMMiningModelFunction createCWMDMMiningModelFunction() {
        return new CWMDMMiningModelFunction();
    }

    public CWMDMMiningModelModelLocation createCWMDMMiningModelModelLocation() {
        return new CWMDMMiningModelModelLocation();
    }

    public CWMDMMiningModelKeyAttribute createCWMDMMiningModelKeyAttribute() {
        return new CWMDMMiningModelKeyAttribute();
    }

    public CWMFeatureNodeArgument createCWMFeatureNodeArgument() {
        return new CWMFeatureNodeArgument();
    }

    public CWMRDBNamedColumnSetOptionScopeColumn createCWMRDBNamedColumnSetOptionScopeColumn() {
        return new CWMRDBNamedColumnSetOptionScopeColumn();
    }

    public CWMRDBNamedColumnSetUsingTrigger createCWMRDBNamedColumnSetUsingTrigger() {
        return new CWMRDBNamedColumnSetUsingTrigger();
    }

    public CWMRDBViewIsReadOnly createCWMRDBViewIsReadOnly() {
        return new CWMRDBViewIsReadOnly();
    }

    public CWMRDBViewQueryExpression createCWMRDBViewQueryExpression() {
        return new CWMRDBViewQueryExpression();
    }

    public CWMTFMTransformationTaskInverseTask createCWMTFMTransformationTaskInverseTask() {
        return new CWMTFMTransformationTaskInverseTask();
    }

    public CWMDMApproximationFunctionSettingsToleratedError createCWMDMApproximationFunctionSettingsToleratedError() {
        return new CWMDMApproximationFunctionSettingsToleratedError();
    }

    public CWMXMLSchemaVersion createCWMXMLSchemaVersion() {
        return new CWMXMLSchemaVersion();
    }

    public CWMXMLSchemaXmlNamespace createCWMXMLSchemaXmlNamespace() {
        return new CWMXMLSchemaXmlNamespace();
    }

    public CWMXMLSchemaElementType createCWMXMLSchemaElementType() {
        return new CWMXMLSchemaElementType();
    }

    public CWMAssociationEndAggregation createCWMAssociationEndAggregation() {
        return new CWMAssociationEndAggregation();
    }

    public CWMDMMiningApplyOutputItem createCWMDMMiningApplyOutputItem() {
        return new CWMDMMiningApplyOutputItem();
    }

    public CWMDMCategoryMatrixTableValueAttribute createCWMDMCategoryMatrixTableValueAttribute() {
        return new CWMDMCategoryMatrixTableValueAttribute();
    }

    public CWMLocationAddress createCWMLocationAddress() {
        return new CWMLocationAddress();
    }

    public CWMLocationCity createCWMLocationCity() {
        return new CWMLocationCity();
    }

    public CWMLocationPostCode createCWMLocationPostCode() {
        return new CWMLocationPostCode();
    }

    public CWMLocationArea createCWMLocationArea() {
        return new CWMLocationArea();
    }

    public CWMOLAPHierarchyMemberSelectionGroupHierarchy createCWMOLAPHierarchyMemberSelectionGroupHierarchy() {
        return new CWMOLAPHierarchyMemberSelectionGroupHierarchy();
    }

    public CWMXMLTextOwnerContent createCWMXMLTextOwnerContent() {
        return new CWMXMLTextOwnerContent();
    }

    public CWMDMCategoryMatrixTableSource createCWMDMCategoryMatrixTableSource() {
        return new CWMDMCategoryMatrixTableSource();
    }

    public CWMMDBSchemaDimensionedObject createCWMMDBSchemaDimensionedObject() {
        return new CWMMDBSchemaDimensionedObject();
    }

    public CWMDMPriorProbabilitiesPrior createCWMDMPriorProbabilitiesPrior() {
        return new CWMDMPriorProbabilitiesPrior();
    }

    public XMIExtensions createXMIExtensions() {
        return new XMIExtensions();
    }

    public CWMWHPCustomCalendarCustomCalendarEvent createCWMWHPCustomCalendarCustomCalendarEvent() {
        return new CWMWHPCustomCalendarCustomCalendarEvent();
    }

    public CWMBUSRelatedVocabularyElementsElement createCWMBUSRelatedVocabularyElementsElement() {
        return new CWMBUSRelatedVocabularyElementsElement();
    }

    public CWMDMNumericalAttributePropertiesUpperBound createCWMDMNumericalAttributePropertiesUpperBound() {
        return new CWMDMNumericalAttributePropertiesUpperBound();
    }

    public CWMOLAPCubeDeploymentDeploymentGroup createCWMOLAPCubeDeploymentDeploymentGroup() {
        return new CWMOLAPCubeDeploymentDeploymentGroup();
    }

    public CWMExpressionLanguage createCWMExpressionLanguage() {
        return new CWMExpressionLanguage();
    }

    public CWMOLAPDimensionDeploymentValueBasedHierarchy createCWMOLAPDimensionDeploymentValueBasedHierarchy() {
        return new CWMOLAPDimensionDeploymentValueBasedHierarchy();
    }

    public CWMOLAPHierarchyLevelAssociationDimensionDeployment createCWMOLAPHierarchyLevelAssociationDimensionDeployment() {
        return new CWMOLAPHierarchyLevelAssociationDimensionDeployment();
    }

    public CWMIVRenderedObjectSetRendering createCWMIVRenderedObjectSetRendering() {
        return new CWMIVRenderedObjectSetRendering();
    }

    public CWMBUSGlossaryTaxonomy createCWMBUSGlossaryTaxonomy() {
        return new CWMBUSGlossaryTaxonomy();
    }

    public CWMDMSchemaMiningFunctionSettings createCWMDMSchemaMiningFunctionSettings() {
        return new CWMDMSchemaMiningFunctionSettings();
    }

    public CWMXMLElementTypeReferenceOccurrence createCWMXMLElementTypeReferenceOccurrence() {
        return new CWMXMLElementTypeReferenceOccurrence();
    }

    public CWMDMApplyTargetValueItemTargetValue createCWMDMApplyTargetValueItemTargetValue() {
        return new CWMDMApplyTargetValueItemTargetValue();
    }

    public CWMDMAttributeImportanceSettingsMaximumResultSize createCWMDMAttributeImportanceSettingsMaximumResultSize() {
        return new CWMDMAttributeImportanceSettingsMaximumResultSize();
    }

    public CWMRDBForeignKeyDeferrability createCWMRDBForeignKeyDeferrability() {
        return new CWMRDBForeignKeyDeferrability();
    }

    public CWMMDBDimensionedObjectDimension createCWMMDBDimensionedObjectDimension() {
        return new CWMMDBDimensionedObjectDimension();
    }

    public CWMConstraintBody createCWMConstraintBody() {
        return new CWMConstraintBody();
    }

    public CWMRECRecordFileRecordDelimiter createCWMRECRecordFileRecordDelimiter() {
        return new CWMRECRecordFileRecordDelimiter();
    }

    public XMI createXMI() {
        return new XMI();
    }

    public CWMTelephoneContact createCWMTelephoneContact() {
        return new CWMTelephoneContact();
    }

    public XMIReference createXMIReference() {
        return new XMIReference();
    }

    public CWMOLAPDeploymentGroupCubeDeployment createCWMOLAPDeploymentGroupCubeDeployment() {
        return new CWMOLAPDeploymentGroupCubeDeployment();
    }

    public CWMOLAPDeploymentGroupDimensionDeployment createCWMOLAPDeploymentGroupDimensionDeployment() {
        return new CWMOLAPDeploymentGroupDimensionDeployment();
    }

    public CWMWHPCustomCalendarEventCustomCalendar createCWMWHPCustomCalendarEventCustomCalendar() {
        return new CWMWHPCustomCalendarEventCustomCalendar();
    }

    public CWMFeatureNodeFeature createCWMFeatureNodeFeature() {
        return new CWMFeatureNodeFeature();
    }

    public CWMDMCategoryMapTableChildAttribute createCWMDMCategoryMapTableChildAttribute() {
        return new CWMDMCategoryMapTableChildAttribute();
    }

    public CWMWHOChangeRequestChangeReason createCWMWHOChangeRequestChangeReason() {
        return new CWMWHOChangeRequestChangeReason();
    }

    public CWMIVRenderedObjectSetRenderedObject createCWMIVRenderedObjectSetRenderedObject() {
        return new CWMIVRenderedObjectSetRenderedObject();
    }

    public CWMTFMTransformationStepTask createCWMTFMTransformationStepTask() {
        return new CWMTFMTransformationStepTask();
    }

    public CWMTFMTransformationStepPrecedence createCWMTFMTransformationStepPrecedence() {
        return new CWMTFMTransformationStepPrecedence();
    }

    public CWMTFMTransformationStepPrecedingStep createCWMTFMTransformationStepPrecedingStep() {
        return new CWMTFMTransformationStepPrecedingStep();
    }

    public CWMOLAPCubeDimensionAssociationCube createCWMOLAPCubeDimensionAssociationCube() {
        return new CWMOLAPCubeDimensionAssociationCube();
    }

    public CWMWHOChangeRequestCompleted createCWMWHOChangeRequestCompleted() {
        return new CWMWHOChangeRequestCompleted();
    }

    public CWMDMSchemaTaxonomy createCWMDMSchemaTaxonomy() {
        return new CWMDMSchemaTaxonomy();
    }

    public CWMDMCategoryMatrixObjectEntry createCWMDMCategoryMatrixObjectEntry() {
        return new CWMDMCategoryMatrixObjectEntry();
    }

    public CWMDMSignatureAttributeUsageOption createCWMDMSignatureAttributeUsageOption() {
        return new CWMDMSignatureAttributeUsageOption();
    }

    public CWMWHPWarehouseStepWarehouseActivity createCWMWHPWarehouseStepWarehouseActivity() {
        return new CWMWHPWarehouseStepWarehouseActivity();
    }

    public XMIShortDescription createXMIShortDescription() {
        return new XMIShortDescription();
    }

    public CWMTFMClassifierMapFunction createCWMTFMClassifierMapFunction() {
        return new CWMTFMClassifierMapFunction();
    }

    public CWMBUSRelatedVocabularyElementsRelatedElement createCWMBUSRelatedVocabularyElementsRelatedElement() {
        return new CWMBUSRelatedVocabularyElementsRelatedElement();
    }

    public CWMDMClassificationTestResultAccuracy createCWMDMClassificationTestResultAccuracy() {
        return new CWMDMClassificationTestResultAccuracy();
    }

    public CWMKeyRelationshipUniqueKey createCWMKeyRelationshipUniqueKey() {
        return new CWMKeyRelationshipUniqueKey();
    }

    public CWMDMDirectAttributeAssignmentAttribute createCWMDMDirectAttributeAssignmentAttribute() {
        return new CWMDMDirectAttributeAssignmentAttribute();
    }

    public CWMRDBTriggerTable createCWMRDBTriggerTable() {
        return new CWMRDBTriggerTable();
    }

    public CWMRDBCatalogDefaultCollationName createCWMRDBCatalogDefaultCollationName() {
        return new CWMRDBCatalogDefaultCollationName();
    }

    public CWMOLAPHierarchyLevelAssociationLevelBasedHierarchy createCWMOLAPHierarchyLevelAssociationLevelBasedHierarchy() {
        return new CWMOLAPHierarchyLevelAssociationLevelBasedHierarchy();
    }

    public XMIField createXMIField() {
        return new XMIField();
    }

    public CWMRDBCatalogDefaultCharacterSetName createCWMRDBCatalogDefaultCharacterSetName() {
        return new CWMRDBCatalogDefaultCharacterSetName();
    }

    public CWMTFMDataObjectSetTargetTransformation createCWMTFMDataObjectSetTargetTransformation() {
        return new CWMTFMDataObjectSetTargetTransformation();
    }

    public CWMDMSchemaMiningModel createCWMDMSchemaMiningModel() {
        return new CWMDMSchemaMiningModel();
    }

    public CWMDMSchemaMiningTask createCWMDMSchemaMiningTask() {
        return new CWMDMSchemaMiningTask();
    }

    public CWMDMSchemaAuxObjects createCWMDMSchemaAuxObjects() {
        return new CWMDMSchemaAuxObjects();
    }

    public CWMMDBSchemaDimension createCWMMDBSchemaDimension() {
        return new CWMMDBSchemaDimension();
    }

    public CWMResourceLocatorUrl createCWMResourceLocatorUrl() {
        return new CWMResourceLocatorUrl();
    }

    public CWMTFMTransformationTaskTransformation createCWMTFMTransformationTaskTransformation() {
        return new CWMTFMTransformationTaskTransformation();
    }

    public CWMTFMClassifierFeatureMapClassifier createCWMTFMClassifierFeatureMapClassifier() {
        return new CWMTFMClassifierFeatureMapClassifier();
    }

    public CWMSoftwareSystemSubtype createCWMSoftwareSystemSubtype() {
        return new CWMSoftwareSystemSubtype();
    }

    public CWMPackageUsagePackageAlias createCWMPackageUsagePackageAlias() {
        return new CWMPackageUsagePackageAlias();
    }

    public CWMOLAPCubeIsVirtual createCWMOLAPCubeIsVirtual() {
        return new CWMOLAPCubeIsVirtual();
    }

    public CWMDMClusteringFunctionSettingsMaxNumberOfClusters createCWMDMClusteringFunctionSettingsMaxNumberOfClusters() {
        return new CWMDMClusteringFunctionSettingsMaxNumberOfClusters();
    }

    public CWMTFMDataObjectSetSourceTransformation createCWMTFMDataObjectSetSourceTransformation() {
        return new CWMTFMDataObjectSetSourceTransformation();
    }

    public XMITypeDefinitions createXMITypeDefinitions() {
        return new XMITypeDefinitions();
    }

    public CWMOLAPDimensionHierarchy createCWMOLAPDimensionHierarchy() {
        return new CWMOLAPDimensionHierarchy();
    }

    public CWMRECFieldScale createCWMRECFieldScale() {
        return new CWMRECFieldScale();
    }

    public CWMRDBTableTrigger createCWMRDBTableTrigger() {
        return new CWMRDBTableTrigger();
    }

    public CWMExpressionBody createCWMExpressionBody() {
        return new CWMExpressionBody();
    }

    public XMISeqItem createXMISeqItem() {
        return new XMISeqItem();
    }

    public CWMOLAPSchemaDimension createCWMOLAPSchemaDimension() {
        return new CWMOLAPSchemaDimension();
    }

    public CWMOLAPDimensionDeploymentStructureMap createCWMOLAPDimensionDeploymentStructureMap() {
        return new CWMOLAPDimensionDeploymentStructureMap();
    }

    public CWMIVRenderingAction createCWMIVRenderingAction() {
        return new CWMIVRenderingAction();
    }

    public CWMIVRenderingUrl createCWMIVRenderingUrl() {
        return new CWMIVRenderingUrl();
    }

    public CWMIVRenderingRenderedObject createCWMIVRenderingRenderedObject() {
        return new CWMIVRenderingRenderedObject();
    }

    public CWMIVRenderingDefaultedRenderedObject createCWMIVRenderingDefaultedRenderedObject() {
        return new CWMIVRenderingDefaultedRenderedObject();
    }

    public CWMIVRenderingRenderedObjectSet createCWMIVRenderingRenderedObjectSet() {
        return new CWMIVRenderingRenderedObjectSet();
    }

    public CWMRDBTriggerActionCondition createCWMRDBTriggerActionCondition() {
        return new CWMRDBTriggerActionCondition();
    }

    public CWMRDBTriggerActionStatement createCWMRDBTriggerActionStatement() {
        return new CWMRDBTriggerActionStatement();
    }

    public CWMRDBTriggerConditionReferenceNewTable createCWMRDBTriggerConditionReferenceNewTable() {
        return new CWMRDBTriggerConditionReferenceNewTable();
    }

    public CWMRDBTriggerConditionReferenceOldTable createCWMRDBTriggerConditionReferenceOldTable() {
        return new CWMRDBTriggerConditionReferenceOldTable();
    }

    public CWMRDBTriggerUsedColumnSet createCWMRDBTriggerUsedColumnSet() {
        return new CWMRDBTriggerUsedColumnSet();
    }

    public CWMRDBSQLSimpleTypeNumericPrecisionRadix createCWMRDBSQLSimpleTypeNumericPrecisionRadix() {
        return new CWMRDBSQLSimpleTypeNumericPrecisionRadix();
    }

    public CWMWHPWarehouseProcessStaticDefinition createCWMWHPWarehouseProcessStaticDefinition() {
        return new CWMWHPWarehouseProcessStaticDefinition();
    }

    public CWMWHPWarehouseProcessWarehouseEvent createCWMWHPWarehouseProcessWarehouseEvent() {
        return new CWMWHPWarehouseProcessWarehouseEvent();
    }

    public CWMWHPWarehouseStepTransformationStep createCWMWHPWarehouseStepTransformationStep() {
        return new CWMWHPWarehouseStepTransformationStep();
    }

    public CWMRDBSQLDistinctTypeScale createCWMRDBSQLDistinctTypeScale() {
        return new CWMRDBSQLDistinctTypeScale();
    }

    public CWMRECFieldLength createCWMRECFieldLength() {
        return new CWMRECFieldLength();
    }

    public CWMRECFieldPrecision createCWMRECFieldPrecision() {
        return new CWMRECFieldPrecision();
    }

    public CWMDMReversePivotAttributeAssignmentValueSelectionFunction createCWMDMReversePivotAttributeAssignmentValueSelectionFunction() {
        return new CWMDMReversePivotAttributeAssignmentValueSelectionFunction();
    }

    public CWMRDBSQLStructuredTypeColumnSet createCWMRDBSQLStructuredTypeColumnSet() {
        return new CWMRDBSQLStructuredTypeColumnSet();
    }

    public CWMRDBSQLSimpleTypeDateTimePrecision createCWMRDBSQLSimpleTypeDateTimePrecision() {
        return new CWMRDBSQLSimpleTypeDateTimePrecision();
    }

    public CWMDeployedSoftwareSystemComponentsDeployedSoftwareSystem createCWMDeployedSoftwareSystemComponentsDeployedSoftwareSystem() {
        return new CWMDeployedSoftwareSystemComponentsDeployedSoftwareSystem();
    }

    public CWMMethodSpecification createCWMMethodSpecification() {
        return new CWMMethodSpecification();
    }

    public CWMRDBProcedureType createCWMRDBProcedureType() {
        return new CWMRDBProcedureType();
    }

    public CWMTFMClassifierMapTransformationMap createCWMTFMClassifierMapTransformationMap() {
        return new CWMTFMClassifierMapTransformationMap();
    }

    public CWMTFMClassifierMapCfMap createCWMTFMClassifierMapCfMap() {
        return new CWMTFMClassifierMapCfMap();
    }

    public CWMRECRecordFileIsSelfDescribing createCWMRECRecordFileIsSelfDescribing() {
        return new CWMRECRecordFileIsSelfDescribing();
    }

    public CWMDMAuxiliaryObjectAttributeAssignmentSet createCWMDMAuxiliaryObjectAttributeAssignmentSet() {
        return new CWMDMAuxiliaryObjectAttributeAssignmentSet();
    }

    public CWMOLAPMemberSelectionDimension createCWMOLAPMemberSelectionDimension() {
        return new CWMOLAPMemberSelectionDimension();
    }

    public CWMOLAPMemberSelectionMemberSelectionGroup createCWMOLAPMemberSelectionMemberSelectionGroup() {
        return new CWMOLAPMemberSelectionMemberSelectionGroup();
    }

    public CWMOLAPCodedLevelEncoding createCWMOLAPCodedLevelEncoding() {
        return new CWMOLAPCodedLevelEncoding();
    }

    public CWMDMMiningApplyTaskApplyOutput createCWMDMMiningApplyTaskApplyOutput() {
        return new CWMDMMiningApplyTaskApplyOutput();
    }

    public CWMDMMiningApplyTaskOutputOption createCWMDMMiningApplyTaskOutputOption() {
        return new CWMDMMiningApplyTaskOutputOption();
    }

    public CWMOLAPDimensionDeploymentListOfValues createCWMOLAPDimensionDeploymentListOfValues() {
        return new CWMOLAPDimensionDeploymentListOfValues();
    }

    public CWMTaggedValueStereotype createCWMTaggedValueStereotype() {
        return new CWMTaggedValueStereotype();
    }

    public CWMDescriptionModelElement createCWMDescriptionModelElement() {
        return new CWMDescriptionModelElement();
    }

    public CWMRDBSQLDistinctTypeLength createCWMRDBSQLDistinctTypeLength() {
        return new CWMRDBSQLDistinctTypeLength();
    }

    public CWMKeyRelationshipFeature createCWMKeyRelationshipFeature() {
        return new CWMKeyRelationshipFeature();
    }

    public CWMBUSGlossaryLanguage createCWMBUSGlossaryLanguage() {
        return new CWMBUSGlossaryLanguage();
    }

    public CWMOLAPDimensionDisplayDefault createCWMOLAPDimensionDisplayDefault() {
        return new CWMOLAPDimensionDisplayDefault();
    }

    public XMIExporter createXMIExporter() {
        return new XMIExporter();
    }

    public CWMOLAPCubeDimensionAssociationDimension createCWMOLAPCubeDimensionAssociationDimension() {
        return new CWMOLAPCubeDimensionAssociationDimension();
    }

    public CWMXMLElementTypeReferenceOwnerContent createCWMXMLElementTypeReferenceOwnerContent() {
        return new CWMXMLElementTypeReferenceOwnerContent();
    }

    public CWMOLAPDimensionSchema createCWMOLAPDimensionSchema() {
        return new CWMOLAPDimensionSchema();
    }

    public CWMOLAPSchemaDeploymentGroup createCWMOLAPSchemaDeploymentGroup() {
        return new CWMOLAPSchemaDeploymentGroup();
    }

    public CWMWHOChangeRequestRequestDate createCWMWHOChangeRequestRequestDate() {
        return new CWMWHOChangeRequestRequestDate();
    }

    public CWMWHOChangeRequestCompletionDate createCWMWHOChangeRequestCompletionDate() {
        return new CWMWHOChangeRequestCompletionDate();
    }

    public CWMDMPriorProbabilitiesEntryTargetValue createCWMDMPriorProbabilitiesEntryTargetValue() {
        return new CWMDMPriorProbabilitiesEntryTargetValue();
    }

    public CWMWHPRetryEventWaitDuration createCWMWHPRetryEventWaitDuration() {
        return new CWMWHPRetryEventWaitDuration();
    }

    public CWMRDBSQLStructuredTypeReferencingColumn createCWMRDBSQLStructuredTypeReferencingColumn() {
        return new CWMRDBSQLStructuredTypeReferencingColumn();
    }

    public CWMOLAPDimensionIsMeasure createCWMOLAPDimensionIsMeasure() {
        return new CWMOLAPDimensionIsMeasure();
    }

    public CWMWHPWarehouseActivityWarehouseStep createCWMWHPWarehouseActivityWarehouseStep() {
        return new CWMWHPWarehouseActivityWarehouseStep();
    }

    public CWMResourceLocatorContact createCWMResourceLocatorContact() {
        return new CWMResourceLocatorContact();
    }

    public CWMRDBTableIsTemporary createCWMRDBTableIsTemporary() {
        return new CWMRDBTableIsTemporary();
    }

    public CWMRDBCheckConstraintDeferrability createCWMRDBCheckConstraintDeferrability() {
        return new CWMRDBCheckConstraintDeferrability();
    }

    public XMIExporterID createXMIExporterID() {
        return new XMIExporterID();
    }

    public CWMMDBMemberSetDimension createCWMMDBMemberSetDimension() {
        return new CWMMDBMemberSetDimension();
    }

    public CWMUnionDiscriminator createCWMUnionDiscriminator() {
        return new CWMUnionDiscriminator();
    }

    public CWMDMCategoryMapTableParentAttribute createCWMDMCategoryMapTableParentAttribute() {
        return new CWMDMCategoryMapTableParentAttribute();
    }

    public CWMBUSGlossaryTerm createCWMBUSGlossaryTerm() {
        return new CWMBUSGlossaryTerm();
    }

    public CWMBUSGlossarySubglossary createCWMBUSGlossarySubglossary() {
        return new CWMBUSGlossarySubglossary();
    }

    public CWMOLAPCubeDeploymentCubeRegion createCWMOLAPCubeDeploymentCubeRegion() {
        return new CWMOLAPCubeDeploymentCubeRegion();
    }

    public CWMUnionMemberMemberCase createCWMUnionMemberMemberCase() {
        return new CWMUnionMemberMemberCase();
    }

    public XMIEnum createXMIEnum() {
        return new XMIEnum();
    }

    public CWMSoftwareSystemTypespace createCWMSoftwareSystemTypespace() {
        return new CWMSoftwareSystemTypespace();
    }

    public CWMDMAttributeAssignmentSetAssignment createCWMDMAttributeAssignmentSetAssignment() {
        return new CWMDMAttributeAssignmentSetAssignment();
    }

    public CWMTelephonePhoneNumber createCWMTelephonePhoneNumber() {
        return new CWMTelephonePhoneNumber();
    }

    public CWMTaggedValueModelElement createCWMTaggedValueModelElement() {
        return new CWMTaggedValueModelElement();
    }

    public CWMCallActionOperation createCWMCallActionOperation() {
        return new CWMCallActionOperation();
    }

    public CWMDeployedSoftwareSystemComponents createCWMDeployedSoftwareSystemComponents() {
        return new CWMDeployedSoftwareSystemComponents();
    }

    public CWMDeployedSoftwareSystemComponentsDeployedComponent createCWMDeployedSoftwareSystemComponentsDeployedComponent() {
        return new CWMDeployedSoftwareSystemComponentsDeployedComponent();
    }

    public CWMDocumentReference createCWMDocumentReference() {
        return new CWMDocumentReference();
    }

    public CWMTFMClassifierFeatureMapFunction createCWMTFMClassifierFeatureMapFunction() {
        return new CWMTFMClassifierFeatureMapFunction();
    }

    public CWMElement createCWMElement() {
        return new CWMElement();
    }

    public CWMBUSRelatedVocabularyElements createCWMBUSRelatedVocabularyElements() {
        return new CWMBUSRelatedVocabularyElements();
    }

    public CWMDescriptionType createCWMDescriptionType() {
        return new CWMDescriptionType();
    }

    public CWMDescriptionLanguage createCWMDescriptionLanguage() {
        return new CWMDescriptionLanguage();
    }

    public CWMRDBSQLSimpleTypeCharacterMaximumLength createCWMRDBSQLSimpleTypeCharacterMaximumLength() {
        return new CWMRDBSQLSimpleTypeCharacterMaximumLength();
    }

    public CWMRDBSQLSimpleTypeNumericPrecision createCWMRDBSQLSimpleTypeNumericPrecision() {
        return new CWMRDBSQLSimpleTypeNumericPrecision();
    }

    public XMIUnionDiscrim createXMIUnionDiscrim() {
        return new XMIUnionDiscrim();
    }
}
