/*
 * Converts a list of glossary terms into a single CWM business-nomenclature XMI document and
 * returns it as a string. Each term becomes a business term with a sequential xmi id. Root terms
 * go into the glossary, child terms nest under their parents as narrower terms, related terms
 * within the export become references, tags become shared concepts, and attributes become
 * top-level attribute elements owned by their term. Every pass shares the id counter and the
 * dbId-to-xmi-id map, so all terms must be numbered before any pass that looks them up. The
 * finished XMI tree, with its header and namespace declarations, is handed to the injected
 * relationship factory for marshalling.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportLink;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTermRelationship;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMAttribute;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMAttributeInitialValue;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMBUSConcept;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMBUSGlossary;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMBUSTerm;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMBUSTermNarrowerTerm;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMBUSTermRelatedTerm;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMExpression;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMNamespaceOwnedElement;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMI;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMIContent;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMIHeader;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMIMetamodel;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships.CWMRelationshipObjectFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/*
 * TODO use an xml nsPrefix for cwmbus namespace
 * TODO add other fields from term objects which can map to the cwmbus model. 
 */
public class CwmExporter implements ITermExporter{

	/**
	 * Holds the string produced by the most recent export; each call overwrites it and then
	 * returns it.
	 */
	private String CWMWriter = "";
	/**
	 * Every xmi id written out comes from here: terms first, then concepts, then attributes, each
	 * taking the next value. It is only ever incremented, never reset, so a second export on the
	 * same instance continues numbering where the first stopped (if the first call used 0 to 6,
	 * the second starts at 7).
	 */
	private int xmiID = 0; // counter to increment IDs
	/**
	 * Root terms (those without a parent) found by the current call; replaced at the start of each
	 * export and later attached to the glossary.
	 */
	private List<ImportExportTerm> databases;
	/**
	 * Turns the finished XMI tree into a string; supplied through the constructor.
	 */
	private CWMRelationshipObjectFactory relationshipFactory;
	
	/**
	 * Stores the factory used to marshal the finished document; it is not checked here, so a null
	 * factory only fails when an export reaches the marshalling step.
	 */
	public CwmExporter(CWMRelationshipObjectFactory _cwmServiceFactory){
		relationshipFactory = _cwmServiceFactory;
	}
	
	/**
	 * Builds the document in ordered passes over termsToExport. The later passes rely on
	 * BUStermList holding the converted terms in the same order as termsToExport, which lets them
	 * find a term's business term by its xmi id or by its list position.
	 */
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport) {
		
		// Captured once at the start, so the document's timestamp records when the export began
		// rather than when marshalling finished.
		Calendar calendar = Calendar.getInstance();
		Timestamp currentTimestamp = new Timestamp(calendar.getTime().getTime());
		
		// used for relationships, stores the xmiIDs sorted by the database id. 
		// in increments of 1, in order of storage. 
		Map<Integer, Integer> xmiIDsBydbID = new TreeMap<Integer,Integer>();	
		
		// Reset on each call so root terms from an earlier export do not carry over into this
		// glossary.
		databases = new ArrayList<ImportExportTerm>();
		XMI cwmXMI = new XMI(); 
		CWMBUSGlossary glossary = new CWMBUSGlossary();
		List<CWMBUSTerm> BUStermList = new ArrayList<CWMBUSTerm>();
		CWMNamespaceOwnedElement glossaryOwnedElement = new CWMNamespaceOwnedElement();
		
		XMIContent content=new XMIContent();
		
		// Counter ends at 0 exactly when the first getParent() call returns null, so only
		// parentless terms are collected, in their input order.
		for(ImportExportTerm t: termsToExport){
			
			//Determining if a parent term should be added as a database.
			ImportExportTerm catagorizingTerm = t;
			int Counter = 0;
			while(catagorizingTerm.getParent() != null){
				catagorizingTerm = catagorizingTerm.getParent();
				Counter++;
			}
			if(Counter == 0){
				databases.add(t);
			}
		}
		
		// Groups exported terms by their parent id; a group is used later only when its key equals
		// the fully qualified name of some exported term.
		Map<String, List<ImportExportTerm>> parentTermsAndChildren = new TreeMap<String, List<ImportExportTerm>>();
		// Lets later passes find the business term built for an exported term by its fully
		// qualified name; if two terms share a name, the later one replaces the earlier entry.
		Map<String, CWMBUSTerm> BUSTermsByFullBdnName = new TreeMap<String, CWMBUSTerm>();
		for(ImportExportTerm aTerm : termsToExport){
			
			CWMBUSTerm BUSTerm = new CWMBUSTerm();
			// A definition is set only for a non-empty description; the description must not be
			// null, because equals is called on it.
			if (!aTerm.getDescription().equals(""))
				BUSTerm.setDefinition(aTerm.getDescription());
			BUSTerm.setName(aTerm.getName());
			// The term takes the current counter value as its id; on a fresh instance the first
			// three terms get 0, 1 and 2.
			BUSTerm.setXmiId(Integer.toString(xmiID));
				
			// using for relationships, storing keys to all ids, in int form, in increments of 1. 
			// used for relationship beginning.. 
			xmiIDsBydbID.put(aTerm.getDbId(), xmiID);
			xmiID++;
			
			// multiple links are joined into the example property, separated by spaces.
			ImportExportLink[] link = aTerm.getLinks();
			// counter0 counts every link, including those skipped for an empty URL, so only the
			// link at position 0 starts the example text and each later link is appended after a
			// space. Links (Docs, a) and (Spec, b) give the example Docs:a Spec:b.
			int counter0 = 0; 
			for(ImportExportLink exportLink: link){
				if(!exportLink.getUrl().isEmpty()){
					if(counter0 == 0){
						BUSTerm.setExample(exportLink.getLabel() + ":" + exportLink.getUrl());
					}else{
						BUSTerm.setExample(BUSTerm.getExample() + " " + exportLink.getLabel() + ":" + exportLink.getUrl());
					}
				}
				counter0 ++;
			}
	
			BUStermList.add(BUSTerm);
			BUSTermsByFullBdnName.put(aTerm.getFullyQualifiedTermName(), BUSTerm);
			// Appends the term to its parent's group, creating the group on first use, so each
			// parent id maps to one list in input order.
			if(parentTermsAndChildren.containsKey(aTerm.getParentId())){
				parentTermsAndChildren.get(aTerm.getParentId()).add(aTerm);
			}else if(!parentTermsAndChildren.containsKey(aTerm.getParentId())){
				parentTermsAndChildren.put(aTerm.getParentId(),new ArrayList<ImportExportTerm>());
				parentTermsAndChildren.get(aTerm.getParentId()).add(aTerm);
			}
		}
		// For each parent id, the inner scan over all terms looks for the exported term whose
		// fully qualified name matches; the work grows with the number of groups times the number
		// of terms.
		Set<String> keys = parentTermsAndChildren.keySet();
		for(String key: keys){
			for(ImportExportTerm term : termsToExport){
				if(term.getFullyQualifiedTermName().equals(key)){
					CWMBUSTermNarrowerTerm parentOwnedTerm = new CWMBUSTermNarrowerTerm();
					List<ImportExportTerm> children = parentTermsAndChildren.get(key);
					for(ImportExportTerm child : children){
						// Children are looked up by name in the map filled above, so each entry is
						// the same object held in BUStermList and later gains its own relations,
						// concepts and attributes.
						parentOwnedTerm.getCWMBUSTerm().add(BUSTermsByFullBdnName.get(child.getFullyQualifiedTermName()));
					}
					// Only a non-empty narrower-term group is attached, and it goes onto the
					// parent's business term found by the same name key.
					if(!parentOwnedTerm.getCWMBUSTerm().isEmpty()){
						BUSTermsByFullBdnName.get(term.getFullyQualifiedTermName())
						.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm().add(parentOwnedTerm);
					}
				}
			}
		}
		// Root terms are placed directly in the glossary's owned element, in input order; their
		// descendants are reached only through the narrower-term nesting built above.
		for(ImportExportTerm database: databases){
			 glossaryOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution().add(BUSTermsByFullBdnName.get(database.getFullyQualifiedTermName()));
		}
		// The owned element is attached only when at least one root term exists, so an export with
		// no roots yields a glossary without an owned element.
		if(!glossaryOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution().isEmpty()){
			glossary.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMBUSGlossaryLanguageOrCWMBUSGlossaryTaxonomyOrCWMBUSGlossaryTermOrCWMBUSGlossarySubglossary().add(glossaryOwnedElement);
		}
		
		// The glossary is the first item in the content list; concepts and attributes are appended
		// after it by the later passes.
		content.getContent().add(glossary);
		
		
		
		// Related terms are linked by reference: for each relationship a fresh business term is
		// added that carries only an xmi id reference to the target's business term, not the
		// target itself.
		for(ImportExportTerm aTerm: termsToExport){
			
			
			CWMBUSTermRelatedTerm aRelation = new CWMBUSTermRelatedTerm();
			
			//adding the relationships. 
			List<ImportExportTermRelationship> theRelatedTerms = aTerm.getRelated();
			/*
			 * Using an index, we need the term in the export not the related 
			 * Relationships associated with our term that we are feeding into the map of relationships. 
			 */
			int index = 0;
			// index ends up as aTerm's position in BUStermList. It is assigned only inside this
			// loop, but the relation is attached only when this loop added something, so index is
			// always set whenever it is used.
			for(ImportExportTermRelationship related : theRelatedTerms){
				ImportExportTerm relatedImportExport = related.getRelatedTerm();

				// Relationships pointing at terms outside this export are dropped, since those
				// terms have no xmi id here; membership is decided by the terms' equals method.
				if(termsToExport.contains(relatedImportExport)){
					int counter3 = 0;
					CWMBUSTerm relatedTerm = new CWMBUSTerm();

					for(CWMBUSTerm BustTerm: BUStermList){
						
						// Finds the target's business term by comparing its xmi id string with the
						// id recorded for the related term's dbId. With dbIds 10, 20 and 30
						// numbered 0, 1 and 2, a relation from the dbId 20 term to the dbId 30
						// term references BUStermList element 2 and sets index to 1.
						if(BustTerm.getXmiId().equals(Integer.toString(xmiIDsBydbID.get(relatedImportExport.getDbId())))){
							relatedTerm.setXmiIdref(BUStermList.get(counter3));
						}
						
						// the index needs to be the one that is equal to the aTerm's id.. 
						if(!theRelatedTerms.isEmpty()){
							int check = (int)xmiIDsBydbID.get(aTerm.getDbId());
							int check2 = Integer.parseInt((BustTerm.getXmiId())); 
							if(check == check2){
								index = counter3;
							}
							}
						
						counter3++;
					}
					aRelation.getCWMBUSTerm().add(relatedTerm);
					
				}
			}
			// All collected references are attached as one related-term element on aTerm's own
			// business term, found by index.
			if(!aRelation.getCWMBUSTerm().isEmpty()){
				BUStermList.get(index).getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMBUSVocabularyElementDefinitionOrCWMBUSVocabularyElementExampleOrCWMBUSVocabularyElementUsageOrCWMBUSVocabularyElementModelElementOrCWMBUSTermGlossaryOrCWMBUSTermConceptOrCWMBUSTermRelatedTermOrCWMBUSTermPreferredTermOrCWMBUSTermNarrowerTerm().add(aRelation);
			}
		}
		
		
		// Map used to order xmi ids by tag.
		Map<String, ArrayList<String>> xmiIDByTag = new TreeMap<String,ArrayList<String>>();
		// list used to order tags. 
		List<String> allTags = new ArrayList<String>();
		
		// Gathers, for every tag, the xmi ids of the terms that carry it, and records each
		// distinct tag once in allTags in first-seen order, so concept ids follow that order.
		for(ImportExportTerm aTerm: termsToExport){
			
			// add a tag. 
			String[] tags = aTerm.getTags();
			for(String tag : tags){
				if(!xmiIDByTag.containsValue(xmiIDsBydbID.get(aTerm.getDbId()))){
					if(!xmiIDByTag.containsKey(tag)){
						xmiIDByTag.put(tag,new ArrayList<String>());
					}
					// Ids are stored as strings so they can be compared directly with getXmiId in
					// the concept pass.
					xmiIDByTag.get(tag).add(Integer.toString(xmiIDsBydbID.get(aTerm.getDbId())));
				}
				if(!allTags.contains(tag)){
					allTags.add(tag);
				}
			}
		}
		/*
		 * Use the tag and xmi id Map to set the tags (now concepts) to the appropriate term. 
		 */
		CWMBUSConcept newConcept;
		// Each distinct tag becomes one concept with the next xmi id, numbered after all terms.
		// With three terms (ids 0 to 2) and tags x and y seen in that order, x gets 3 and y gets
		// 4.
		for(String tag : allTags){
			newConcept = new CWMBUSConcept();
			newConcept.setName(tag);
			newConcept.setXmiId(Integer.toString(xmiID));
			content.getContent().add(newConcept);
			
			// Every business term whose id is listed under the tag references the same concept
			// object, so a tag shared by many terms appears once in the content.
			for(CWMBUSTerm BustTerm : BUStermList){
				if(xmiIDByTag.get(tag).contains(BustTerm.getXmiId())){
					// sets the BUSTerm to reference the new Tag/concept.
					BustTerm.getConcept().add(newConcept);
				}
			}
			// Advances the counter once per tag, after the concept has taken its id.
			xmiID++;
		}

		// Each attribute of a term becomes its own top-level attribute element, owned by the
		// term's business term and numbered after all concepts.
		for(ImportExportTerm aTerm: termsToExport){
			
			// These hold the current attribute's fields; each is overwritten before use, so the
			// empty starting values are never written out.
			String label = "";
			String instructions = "";
			String value = "";
			String required = "";
			
			ImportExportAttribute[] attributes = aTerm.getAttribs();
			for(ImportExportAttribute attrib : attributes){
				label = attrib.getLabel();
				instructions = attrib.getInstructions();
				value = attrib.getValue();
				required = Boolean.toString(attrib.getRequired());
				// The scan matches the term's business term by xmi id, producing one attribute
				// element for each business term whose id matches.
				for(CWMBUSTerm busTerm: BUStermList){
					if(Integer.toString(xmiIDsBydbID.get(aTerm.getDbId())).equals(busTerm.getXmiId())){
						CWMAttribute attribute = new CWMAttribute();
						CWMAttributeInitialValue initialValue = new CWMAttributeInitialValue();
						CWMExpression valueExpression = new CWMExpression();
						CWMExpression instruct = new CWMExpression();
						CWMExpression bool = new CWMExpression();
						
						bool.setBody("Required: " + required);
						instruct.setBody("Instuctions: " + instructions);
						valueExpression.setBody("Value: " + value);
						
						// The initial value carries three expressions in a fixed order:
						// instructions, then value, then the required flag.
						initialValue.getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression().add(instruct);
						initialValue.getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression().add(valueExpression);
						initialValue.getCWMExpressionOrCWMBooleanExpressionOrCWMProcedureExpressionOrCWMQueryExpression().add(bool);
						
						attribute.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMFeatureOwnerScopeOrCWMFeatureOwnerOrCWMStructuralFeatureChangeabilityOrCWMStructuralFeatureMultiplicityOrCWMStructuralFeatureOrderingOrCWMStructuralFeatureTargetScopeOrCWMStructuralFeatureTypeOrCWMAttributeInitialValue().add(initialValue);
						attribute.getOwner().add(busTerm);
						attribute.setName(label);
						// Takes the next id after the concepts; if the last concept took 4, the
						// first attribute gets 5.
						attribute.setXmiId(Integer.toString(xmiID));
						
						xmiID++;
						// Attributes sit beside the glossary and concepts in the content and are
						// tied to their term through the owner reference rather than nested inside
						// it.
						content.getContent().add(attribute);				
					}
				}
			}
		}

		cwmXMI.setXMIContent(content);
		// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, taken from the time
		// captured when the export began.
		cwmXMI.setTimestamp(currentTimestamp.toString());
		// The namespace and version values are fixed strings; the header declares the CWM
		// metamodel at version 1.0, while the XMI version attribute is 1.1.
		cwmXMI.setXmlnsCWMBUS("org.omg.CWM1.0/BusinessNomenclature");
		cwmXMI.setXmlnsCWM("org.omg.CWM1.0");
		cwmXMI.setXmlnsCWMRDB("org.omg.CWM1.0/Relational");
		cwmXMI.setXmlnsCWMOLAP("org.omg.CWM1.0/OLAP");
		cwmXMI.setXmlnsCWMTFM("org.omg.CWM1.0/Transformation");
		cwmXMI.setXmiVersion("1.1");
		XMIHeader header = new XMIHeader();
		XMIMetamodel metaModel = new XMIMetamodel();
		metaModel.setXmiName("CWM");
		metaModel.setXmiVersion("1.0");
		header.getXMIMetamodel().add(metaModel);
		cwmXMI.setXMIHeader(header);
		
		// Marshalling is delegated to the factory; the string it returns is cached in CWMWriter
		// and returned to the caller.
		CWMWriter = this.relationshipFactory.marshallResourcesToString(cwmXMI);
		return CWMWriter;
	}

	








	/**
	 * This overload ignores both arguments and returns null, so callers that need output must use
	 * the single-argument exportTerms.
	 */
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport,
			String exportType) {
		// TODO Not sure that this needs to be implemented
		return null;
	}


}
