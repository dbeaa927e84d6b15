/*
 * Converts a flat list of ImportExportTerm objects into a CWM relational XMI document and returns
 * it as a marshalled string. exportTerms first sorts each term into a level by counting the steps
 * up its parent chain. It then walks databases, catalogs, schemas, tables and columns in nested
 * loops, linking a child to a parent when the child's parent id equals the parent's fully
 * qualified term name. Each matched catalog becomes a top-level content item that holds its
 * schemas, tables, columns and optional description objects as nested owned elements. Identifiers
 * come from the xmiID field, which keeps counting across calls on the same instance, and the
 * CWMRelationshipObjectFactory given to the constructor turns the finished XMI object into text.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMClassifier;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMClassifierFeature;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMDescription;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMNamespaceOwnedElement;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMRDBCatalog;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMRDBColumn;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMRDBSchema;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.CWMRDBTable;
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
import java.util.TreeMap;

/**
 * Implements ITermExporter for the relational layout. An instance holds the working level lists
 * and the identifier counter that exportTerms uses, so its state changes with every export it
 * performs.
 */
public class CwmExporterRelationalPackage implements ITermExporter{
	/**
	 * Holds the string from the most recent marshalling. exportTerms overwrites it on each call
	 * and returns the same value, so it only ever reflects the last export made by this instance.
	 */
	private String CWMWriter="";
	/**
	 * Next XMI identifier to hand out. It starts at 0 when the instance is created and is
	 * incremented after every catalog, schema, table, column and description created. It is never
	 * reset, so a second export on the same instance starts numbering where the first stopped; for
	 * example, at 9 if the first export used 0 through 8.
	 */
	private int xmiID=0;
	/**
	 * Terms grouped by depth in the parent chain. exportTerms replaces each list with a fresh one
	 * at the start of every call, so they only ever hold the current input: depth 0 goes to
	 * databases, 1 to catalogs, 2 to schemas, 3 to tables and 4 to columns.
	 */
	private List<ImportExportTerm> columns, tables, schemas, catalogs, databases, theRelatedTerms;
	/**
	 * Set once in the constructor and used only for the final step of exportTerms, which turns the
	 * built XMI tree into the returned string.
	 */
	private CWMRelationshipObjectFactory relationshipFactory;
	
	/**
	 * Creates new CwmExporterRelationalPackage object with reference 
	 * to the CWMRelationshipObjectFactory
	 * @param _cwmServiceFactory - used for marshalling
	 */
	public CwmExporterRelationalPackage(CWMRelationshipObjectFactory _cwmServiceFactory) {
		// Stores the factory without checking it. If it is null, exportTerms still builds the
		// whole XMI tree and only then fails with a NullPointerException when it reaches the
		// marshalling call.
		relationshipFactory = _cwmServiceFactory;
	}
	
	/**
	 * Builds a CWM relational XMI document from the given terms and returns it marshalled to a
	 * string. The input may mix all levels in any order, because each term's level comes from its
	 * parent-chain depth rather than its list position. Output order follows database order first,
	 * then the input order of catalogs, schemas, tables and columns within each parent. An empty
	 * list produces an XMI with header values and no content, and a null list fails with a
	 * NullPointerException in the first loop.
	 */
	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport) {
		// Captures the time once at the start of the call. The same instant is written into the
		// XMI timestamp at the end, so a slow export still reports when it began.
		Calendar calendar = Calendar.getInstance();
		// The conversion to java.sql.Timestamp is kept only for its string form, which the header
		// step below writes into the root element.
		Timestamp currentTimestamp = new java.sql.Timestamp(calendar.getTime().getTime());
		Map<Integer, Integer> xmiIDsBydbID = new TreeMap<Integer, Integer>(); 
		// Scratch variable reused at every level for the current term's name. Each use assigns it
		// first, so nothing carries over from one iteration to the next.
		String name=new String();
		
		// Each level list is replaced rather than cleared, so terms from a previous call never
		// reach this one; the matching loops below read only these fresh lists.
		this.columns= new ArrayList<ImportExportTerm>();
		this.tables= new ArrayList<ImportExportTerm>();
		this.schemas= new ArrayList<ImportExportTerm>();
		this.catalogs= new ArrayList<ImportExportTerm>();
		this.databases= new ArrayList<ImportExportTerm>();
		this.theRelatedTerms= new ArrayList<ImportExportTerm>();
		
		List<CWMRDBCatalog> CWMCatalogs = new ArrayList<CWMRDBCatalog>();
		List<CWMRDBSchema> CWMSchemas = new ArrayList<CWMRDBSchema>();
		List<CWMRDBTable> CWMTables = new ArrayList<CWMRDBTable>();
		List<CWMRDBColumn> CWMColumns = new ArrayList<CWMRDBColumn>();
		
		// Root XMI object and its content container. Only catalogs are put into content directly;
		// schemas, tables, columns and all descriptions reach the output only by being nested
		// inside a catalog, so anything not under an exported catalog is left out.
		XMI cwmXMI = new XMI();
		XMIContent content =  new XMIContent();
		
		
		List<ImportExportTerm> termsThatFitIntoRelational = new ArrayList<ImportExportTerm> ();
		ImportExportTerm catagorizingTerm;
		//The depth of a term in its parent chain decides its relational level
		for ( ImportExportTerm t : termsToExport ){
			catagorizingTerm= t;
			// Counter ends up as the number of parent links above t. It starts at zero for each
			// term, so depths never carry over between terms.
			int Counter =0; 
			// Follows getParent until it returns null, which relies on every parent chain ending;
			// a chain that loops back on itself would keep this loop running. Example: a column
			// whose parents are a table, a schema, a catalog and a root term takes four steps,
			// giving Counter 4.
			while ( catagorizingTerm.getParent() != null ){
				
				// Moves the cursor one step up. catagorizingTerm is only a cursor; t itself is the
				// term that gets bucketed.
				catagorizingTerm= catagorizingTerm.getParent();
				Counter+=1;
			} 
			// Depth alone decides the bucket, with no type field of the term consulted. Depth 0
			// marks a root treated as a database, 1 a catalog, 2 a schema, 3 a table and 4 a
			// column, so a term nested one level too deep is handled as the next relational kind
			// down.
			if (Counter ==0 ){
				// Database-level terms are never written to the output; they only anchor the
				// catalog matching below.
				databases.add(t);
			}
			else if (Counter ==1){
				// Catalog-level terms are the only ones later placed directly into the XMI
				// content, and only when their parent id matches a root term in this same input.
				catalogs.add(t);
				termsThatFitIntoRelational.add(t);
			}
			else if (Counter ==2){
				schemas.add(t);
				termsThatFitIntoRelational.add(t);
		
			}
			else if(Counter ==3){
				tables.add(t);
				termsThatFitIntoRelational.add(t);
			}
			else if (Counter ==4){
				// Depth 4 is the deepest level kept. Columns have no children in the output;
				// anything below a column falls into the next branch.
				columns.add(t);
				termsThatFitIntoRelational.add(t);
				
			}
			else if ( Counter >4){
				// Terms deeper than four levels are reported on standard output and dropped. Their
				// descendants are dropped as well, since those are deeper still.
				System.out.println(t.getName() + " "+ "Invalid term, will be ignored");
	
			}
		}
		
		
		
		// Builds the tree by nested scans: each database is tested against every catalog, each
		// matched catalog against every schema, and so on down to columns. Each inner list is
		// scanned in full for every matched parent, so the work grows with the product of the
		// level sizes. A term listed twice in the input, or a catalog whose parent id matches two
		// databases, is emitted once per match, each time with its own identifiers.
		for ( ImportExportTerm A : databases ){
			for( ImportExportTerm B   : catalogs ){
				
				// Terms whose description is exactly "Key/Index" are skipped at every level. A
				// skipped term never becomes the current parent, so its children never match and
				// are left out too. Putting the constant on the left lets a null description
				// simply fail the test.
				if ("Key/Index".equals(B.getDescription())){
					System.out.println("Filtered out a key");
					// continue skips only this catalog; the loop moves on to the next catalog for
					// the same database.
					continue;
				}
				
				// A catalog belongs to a database when its parent id equals the database's fully
				// qualified term name. A null parent id here throws a NullPointerException, so
				// every non-key term below the root must carry a parent id.
				if ( B.getParentId().equals(A.getFullyQualifiedTermName()) ){
					// catalog is the element added to the XMI content. catalogOwnedElement gathers
					// the catalog's description and its schemas, and it is attached to the catalog
					// at the end only if it received anything.
					CWMRDBCatalog catalog = new CWMRDBCatalog();
					CWMNamespaceOwnedElement catalogOwnedElement = new CWMNamespaceOwnedElement();
	    			// The name is taken straight from the term with no trimming or escaping here,
	    			// so the marshaller receives exactly what the term holds.
	    			name = B.getName();
	    			xmiIDsBydbID.put(B.getDbId(), xmiID);
	    			catalog.setName(name);
	    			// The catalog takes the current counter value as its identifier before the
	    			// counter moves on, so the next object created gets the following number.
	    			catalog.setXmiId(Integer.toString(xmiID));
	    			// Advancing immediately after the catalog means its description, if any, takes
	    			// the next number, ahead of every schema.
	    			xmiID++;
	    			CWMCatalogs.add(catalog);
	    			
	    			//Creates and adds description
	    			if (B.getDescription() != null && B.getDescription().isEmpty() == false)
	    			{
	    				// A description object is created only for a non-null, non-empty
	    				// description, and it takes its own identifier, so whether a term has a
	    				// description shifts the numbers of everything after it. Example: a
	    				// catalog with a description gets 0 and its description 1, and the first
	    				// schema then gets 2; without the description, the schema would get 1.
	    				CWMDescription catDesc = new CWMDescription();
		    			catDesc.setBody(B.getDescription());
		    			// Both links point at the catalog object itself, which ties the marshalled
		    			// description to this catalog.
		    			catDesc.getModelElement().add(catalog);
		    			catDesc.getNamespace().add(catalog);
		    			catDesc.setXmiId(Integer.toString(xmiID));
		    			
		    			xmiID++;
	    				// The description is stored among the catalog's owned elements, ahead of
	    				// any schemas, rather than in the top-level content.
	    				catalogOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
						.add(catDesc);
	    			}
	    			
	    			// Schemas are scanned inside the catalog block, so the catalog variable is in
	    			// scope for the namespace link and each schema lands in the owned element of
	    			// the catalog it matched.
	    			for( ImportExportTerm C : schemas ){
	    				
	    				// A Key/Index schema is skipped before matching, which also keeps all of
	    				// its tables and columns out of the output.
	    				if ("Key/Index".equals(C.getDescription())){
	    					System.out.println("Filtered out a key");
	    					continue;
	    				}

	    				// Same matching rule one level down: the schema's parent id must equal
	    				// this catalog's fully qualified name. Schemas whose parent is not among
	    				// the matched catalogs are never emitted.
	    				if ( C.getParentId().equals(B.getFullyQualifiedTermName()) ){
	    					CWMRDBSchema schema = new CWMRDBSchema();
	    					// schemaOwnedElement collects the schema's description and its tables.
	    					// It is added to the schema at the end of this block only if it is
	    					// non-empty.
	    					CWMNamespaceOwnedElement schemaOwnedElement = new CWMNamespaceOwnedElement(); 
	    					name = C.getName();
	    					schema.setName(name);
	    					// The identifier is read here, but the counter is advanced only after
	    					// the schema is added to the catalog. Nothing in between reads xmiID,
	    					// so the schema still owns this number alone.
	    					schema.setXmiId(Integer.toString(xmiID));
	    					
	    					//Sets the schema to catalog namespace reference
	    					schema.getNamespace().add(catalog);
	    					
	    					//Adds the schema element to the catalog element
	    					catalogOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    						.add(schema);
	    					xmiIDsBydbID.put(C.getDbId(), xmiID);
			    			// From here, the schema's description and then its tables draw the
			    			// following numbers.
			    			xmiID++;
	    					CWMSchemas.add(schema);
	    					
	    					//Creates and adds description
	    	    			if (C.getDescription() != null && C.getDescription().isEmpty() == false)
	    	    			{
	    	    				// The schema description follows the same rule as the catalog's
	    	    				// but is stored in schemaOwnedElement, so it reaches the output
	    	    				// only through the attach step at the end of the schema block.
	    	    				CWMDescription schemaDesc = new CWMDescription();
	    		    			schemaDesc.setBody(C.getDescription());
	    		    			schemaDesc.getModelElement().add(schema);
	    		    			schemaDesc.getNamespace().add(schema);
	    		    			schemaDesc.setXmiId(Integer.toString(xmiID));
	    		    			xmiID++;
	    		    			schemaOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    		    			.add(schemaDesc);
	    					}
	    					
	    					// Tables are matched against the current schema; the whole table list
	    					// is scanned once for each matched schema.
	    					for( ImportExportTerm D : tables ){
	    						
	    						// Key/Index tables are skipped before matching, so their columns
	    						// never find a parent to match against.
	    						if ("Key/Index".equals(D.getDescription())){
	    							System.out.println("Filtered out a key");
	    							continue;
		    					}

	    						// A table joins this schema when its parent id equals the schema's
	    						// fully qualified name; a table with a null parent id makes this
	    						// call throw.
	    						if ( D.getParentId().equals(C.getFullyQualifiedTermName()) ){
	    							
	    							//Creates new table
	    							CWMRDBTable aTableTerm = new CWMRDBTable();
	    							// Nesting used for each table: the table holds
	    							// tableOwnedElement, which holds classifierCol and any
	    							// descriptions, and classifierCol holds classifierColumn,
	    							// which lists the columns. All three are created fresh per
	    							// table, so one table's columns never mix with another's.
	    							CWMClassifier classifierCol = new CWMClassifier();
	    							CWMClassifierFeature classifierColumn = new CWMClassifierFeature();
	    							CWMNamespaceOwnedElement tableOwnedElement = new CWMNamespaceOwnedElement();
	    							name = D.getName();
	    							aTableTerm.setName(name);
	    							// The table identifier is taken here, and the counter is
	    							// advanced after the table is added to the schema's owned
	    							// element, mirroring the schema step.
	    							aTableTerm.setXmiId(Integer.toString(xmiID));
	    							
	    							//Sets the table to defined schema reference
	    							aTableTerm.getNamespace().add(schema);
	    							
	    							//Adds the table element to the schema element
	    							
	    							schemaOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    									.add(aTableTerm);
	    							xmiIDsBydbID.put(D.getDbId(), xmiID);
	    							// Advancing here gives the table's description, if any, the
	    							// next number, and its columns follow after that.
	    							xmiID++;
			    	    			CWMTables.add(aTableTerm);
			    	    			
			    	    			//Creates and adds description
			    	    			if (D.getDescription() != null && D.getDescription().isEmpty() == false)
			    	    			{
			    	    				// The table description refers to the table as both
			    	    				// element and namespace. It is kept in tableOwnedElement,
			    	    				// ahead of the classifier that is added after the columns.
			    	    				CWMDescription tableDesc = new CWMDescription();
			    		    			tableDesc.setBody(D.getDescription());
			    		    			tableDesc.getModelElement().add(aTableTerm);
			    		    			tableDesc.getNamespace().add(aTableTerm);
			    		    			tableDesc.setXmiId(Integer.toString(xmiID));
			    		    			xmiID++;
			    		    			tableOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
			    		    			.add(tableDesc);
			    	    			}
	    								
	    								// Every column in the input is tested for each matched
	    								// table. Columns are appended to classifierColumn in input
	    								// order, so their order in the output follows the input
	    								// list rather than any name or position field.
	    								for( ImportExportTerm G : columns ){
	    									// Key/Index columns are left out of the classifier. No
	    									// description object is made for them, since their
	    									// description is the marker itself.
	    									if ("Key/Index".equals(G.getDescription())){
	    										System.out.println("Filtered out a key");
	    										continue;
	    			    					}

	    									// A column belongs to this table when its parent id
	    									// equals the table's fully qualified name.
	    									if ( G.getParentId().equals(D.getFullyQualifiedTermName()) ){
	    										CWMRDBColumn aColTerm = new CWMRDBColumn();
	    										name = G.getName();
	    										aColTerm.setName(name);
	    										// Each column takes the current counter value, and
	    										// the counter advances after the column is placed in
	    										// the classifier feature, then again if a
	    										// description follows. Example: a table with id 3
	    										// and no description, holding two described columns,
	    										// gives column 4, description 5, column 6 and
	    										// description 7.
	    										aColTerm.setXmiId(Integer.toString(xmiID));
	    										//Sets Column element to owner table
	    										aColTerm.getOwner().add(aTableTerm);
	    										xmiIDsBydbID.put(G.getDbId(), xmiID);
	    										
	    										//Adds the column to the table's classifier feature
	    										classifierColumn.getCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRendering()
								    						.add(aColTerm);
										xmiID++;
										CWMColumns.add(aColTerm);
					    	    			
					    	    			//Creates and adds description
										if (G.getDescription() != null && G.getDescription().isEmpty() == false)
										{
											// Column descriptions name the column as model element
											// but the owning table as namespace. They are stored
											// in the table's owned element list rather than under
											// the column or the classifier.
											CWMDescription colDesc = new CWMDescription();
											colDesc.setBody(G.getDescription());
											colDesc.getModelElement().add(aColTerm);
											colDesc.getNamespace().add(aTableTerm);
											colDesc.setXmiId(Integer.toString(xmiID));
											xmiID++;
											tableOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
										.add(colDesc);
										}
	    									}
	    								}
	    							//Adds the class element to the table element
	    							tableOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    						.add(classifierCol);
	    							//checks if tableOwnedElement is empty
	    							if ( tableOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    									.isEmpty() == false){
	    								// Gives the table its owned element list, which holds the
	    								// classifier and any table or column descriptions. Without
	    								// this step, neither the columns nor those descriptions
	    								// would appear under the table in the output.
	    								aTableTerm.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeatureOrCWMRDBNamedColumnSetOptionScopeColumnOrCWMRDBNamedColumnSetTypeOrCWMRDBNamedColumnSetUsingTriggerOrCWMRDBTableIsTemporaryOrCWMRDBTableTemporaryScopeOrCWMRDBTableTriggerOrCWMRDBTableIsSystem()
	    									.add(tableOwnedElement);
	    								// Links the column list to the classifier. The same
	    								// classifier object was already placed in
	    								// tableOwnedElement above, so filling it here still shows
	    								// up inside the table.
	    								classifierCol.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMClassifierIsAbstractOrCWMClassifierFeature()
    								.add(classifierColumn);
	    							}
	    						}
	    					}
	    					
	    					//Attaches the owned elements to the schema if any were added
	    					if ( schemaOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    								.isEmpty() == false){
	    								// The schema gets its owned element list only when a
	    								// description or at least one table was added, so a schema
	    								// with neither is written without an owned element
	    								// wrapper.
	    								schema.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElement()
	    								.add(schemaOwnedElement);
	    							}
	    						}
	    					}
	    					
	    					//Attaches the owned elements to the catalog if any were added
	    					if ( catalogOwnedElement.getCWMModelElementOrCWMNamespaceOrCWMClassifierOrCWMClassOrCWMAssociationOrCWMRDBColumnSetOrCWMRDBNamedColumnSetOrCWMRDBTableOrCWMRDBViewOrCWMRDBQueryColumnSetOrCWMRDBSQLStructuredTypeOrCWMRECRecordDefOrCWMMDBDimensionOrCWMXMLElementTypeOrCWMOLAPCubeOrCWMOLAPCubeDeploymentOrCWMOLAPCubeDimensionAssociationOrCWMOLAPCubeRegionOrCWMOLAPDimensionOrCWMOLAPDimensionDeploymentOrCWMOLAPHierarchyOrCWMOLAPLevelBasedHierarchyOrCWMOLAPValueBasedHierarchyOrCWMOLAPHierarchyLevelAssociationOrCWMOLAPMemberSelectionGroupOrCWMOLAPHierarchyMemberSelectionGroupOrCWMOLAPMemberSelectionOrCWMOLAPLevelOrCWMOLAPCodedLevelOrCWMDMAttributeUsageSetOrCWMDMLogicalDataOrCWMDMModelSignatureOrCWMDataTypeOrCWMEnumerationOrCWMTypeAliasOrCWMRDBSQLDistinctTypeOrCWMRDBSQLSimpleTypeOrCWMSubsystemOrCWMSoftwareSystemOrCWMTFMTransformationActivityOrCWMInterfaceOrCWMUnionOrCWMComponentOrCWMTFMTransformationTaskOrCWMRDBSQLDataTypeOrCWMRECGroupOrCWMIVRenderedObjectOrCWMPackageOrCWMModelOrCWMExtentOrCWMRDBRowSetOrCWMRECRecordSetOrCWMMDBMemberSetOrCWMXMLDocumentOrCWMDeployedComponentOrCWMDataManagerOrCWMDataProviderOrCWMDeployedSoftwareSystemOrCWMTypeSystemOrCWMRDBCatalogOrCWMRDBSchemaOrCWMRECRecordFileOrCWMMDBSchemaOrCWMXMLSchemaOrCWMOLAPDeploymentGroupOrCWMOLAPSchemaOrCWMDMCatalogOrCWMIVRenderedObjectSetOrCWMBUSNomenclatureOrCWMBUSTaxonomyOrCWMBUSGlossaryOrCWMBUSBusinessDomainOrCWMWHPCustomCalendarOrCWMWHPProcessPackageOrCWMResponsiblePartyOrCWMDescriptionOrCWMDocumentOrCWMMachineOrCWMTFMTransformationOrCWMTFMTransformationMapOrCWMOLAPContentMapOrCWMOLAPStructureMapOrCWMTFMTransformationTreeOrCWMDMMiningTransformationOrCWMTFMClassifierMapOrCWMDMSchemaOrCWMFeatureOrCWMStructuralFeatureOrCWMAttributeOrCWMUnionMemberOrCWMRDBColumnOrCWMRECFieldOrCWMRECFixedOffsetFieldOrCWMMDBDimensionedObjectOrCWMXMLAttributeOrCWMXMLElementTypeReferenceOrCWMXMLTextOrCWMOLAPMeasureOrCWMDMMiningAttributeOrCWMDMLogicalAttributeOrCWMDMSignatureAttributeOrCWMDMApplyOutputItemOrCWMDMApplyContentItemOrCWMDMApplyProbabilityItemOrCWMDMApplyRuleIdItemOrCWMDMApplyScoreItemOrCWMDMApplySourceItemOrCWMDMApplyTargetValueItemOrCWMAssociationEndOrCWMBehavioralFeatureOrCWMMethodOrCWMRDBProcedureOrCWMOperationOrCWMDMAttributeUsageOrCWMDMClusteringAttributeUsageOrCWMDMClassificationAttributeUsageOrCWMIVRenderingOrCWMIVXSLRenderingOrCWMConstraintOrCWMRDBCheckConstraintOrCWMTFMPrecedenceConstraintOrCWMDependencyOrCWMPackageUsageOrCWMTFMTransformationUseOrCWMTFMStepPrecedenceOrCWMStereotypeOrCWMArgumentOrCWMCallActionOrCWMEventOrCWMWHPWarehouseEventOrCWMWHPScheduleEventOrCWMWHPPointInTimeEventOrCWMWHPCustomCalendarEventOrCWMWHPRecurringPointInTimeEventOrCWMWHPIntervalEventOrCWMWHPExternalEventOrCWMWHPInternalEventOrCWMWHPCascadeEventOrCWMWHPRetryEventOrCWMParameterOrCWMRDBSQLParameterOrCWMGeneralizationOrCWMInstanceOrCWMDataValueOrCWMRDBColumnValueOrCWMRECFieldValueOrCWMMDBMemberValueOrCWMObjectOrCWMRDBRowOrCWMRECRecordOrCWMMDBMemberOrCWMXMLElementOrCWMSlotOrCWMDataSlotOrCWMTelephoneOrCWMEmailOrCWMLocationOrCWMSiteOrCWMContactOrCWMResourceLocatorOrCWMEnumerationLiteralOrCWMUniqueKeyOrCWMRDBUniqueConstraintOrCWMRDBPrimaryKeyOrCWMIndexOrCWMRDBSQLIndexOrCWMKeyRelationshipOrCWMRDBForeignKeyOrCWMIndexedFeatureOrCWMRDBSQLIndexColumnOrCWMProviderConnectionOrCWMTypeMappingOrCWMRDBTriggerOrCWMXMLContentOrCWMXMLElementContentOrCWMXMLMixedContentOrCWMTFMDataObjectSetOrCWMTFMTransformationStepOrCWMTFMFeatureMapOrCWMTFMClassifierFeatureMapOrCWMDMAttributeAssignmentOrCWMDMDirectAttributeAssignmentOrCWMDMPivotAttributeAssignmentOrCWMDMReversePivotAttributeAssignmentOrCWMDMSetAttributeAssignmentOrCWMDMAttributeAssignmentSetOrCWMDMCategoricalAttributePropertiesOrCWMDMOrdinalAttributePropertiesOrCWMDMNumericalAttributePropertiesOrCWMDMPhysicalDataOrCWMDMCategoryOrCWMDMCategoryMapOrCWMDMCategoryMapObjectOrCWMDMCategoryMapTableOrCWMDMCategoryMapObjectEntryOrCWMDMCategoryMatrixOrCWMDMCategoryMatrixObjectOrCWMDMCategoryMatrixTableOrCWMDMCategoryMatrixEntryOrCWMDMCategoryTaxonomyOrCWMDMMiningAlgorithmSettingsOrCWMDMMiningFunctionSettingsOrCWMDMClusteringFunctionSettingsOrCWMDMFrequentItemSetFunctionSettingsOrCWMDMAssociationRulesFunctionSettingsOrCWMDMSequenceFunctionSettingsOrCWMDMSupervisedFunctionSettingsOrCWMDMClassificationFunctionSettingsOrCWMDMApproximationFunctionSettingsOrCWMDMAttributeImportanceSettingsOrCWMDMMiningModelOrCWMDMMiningResultOrCWMDMMiningTestResultOrCWMDMClassificationTestResultOrCWMDMApproximationTestResultOrCWMDMMiningApplyOutputOrCWMDMMiningTaskOrCWMDMMiningApplyTaskOrCWMDMMiningBuildTaskOrCWMDMMiningTestTaskOrCWMDMClassificationTestTaskOrCWMDMApproximationTestTaskOrCWMDMAuxiliaryObjectOrCWMDMLiftAnalysisPointOrCWMDMLiftAnalysisOrCWMDMPriorProbabilitiesOrCWMDMPriorProbabilitiesEntryOrCWMBUSVocabularyElementOrCWMBUSConceptOrCWMBUSTermOrCWMWHPCalendarDateOrCWMWHPWarehouseProcessOrCWMWHPWarehouseStepOrCWMWHPWarehouseActivityOrCWMWHOMeasurementOrCWMWHOChangeRequestOrCWMWHOTransformationExecutionOrCWMWHOActivityExecutionOrCWMWHOStepExecution()
	    							.isEmpty() == false){
	    						// Same rule for the catalog: the owned element list, with its
	    						// description and schemas, is attached only when it holds
	    						// something. The catalog itself is added to the content right
	    						// after this in either case, so a matched catalog with no schemas
	    						// still appears, carrying only its name and identifier.
	    						catalog.getXMIExtensionOrCWMModelElementNameOrCWMModelElementVisibilityOrCWMModelElementClientDependencyOrCWMModelElementConstraintOrCWMModelElementImporterOrCWMModelElementNamespaceOrCWMModelElementTaggedValueOrCWMNamespaceOwnedElementOrCWMPackageImportedElementOrCWMRDBCatalogDefaultCharacterSetNameOrCWMRDBCatalogDefaultCollationName()
	    							.add(catalogOwnedElement);					
	    						}
					
	    					// Adds the catalog to the XMI content
	    					content.getContent().add(catalog);
				}
			}
		}

		//Adds the header information about the CWM Object
		cwmXMI.setXMIContent(content);
		// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss followed by fractional seconds, in
		// the JVM's default time zone, taken from the instant captured at the start of the call.
		cwmXMI.setTimestamp(currentTimestamp.toString());
		// Namespace values on the root XMI object are fixed strings; they are the same for every
		// export and do not depend on the input terms.
		cwmXMI.setXmlnsCWMBUS("org.omg.CWM1.0/BusinessNomenclature");
		cwmXMI.setXmlnsCWM("org.omg.CWM1.0");
		cwmXMI.setXmlnsCWMRDB("org.omg.CWM1.0/Relational");
		cwmXMI.setXmlnsCWMOLAP("org.omg.CWM1.0/OLAP");
		cwmXMI.setXmlnsCWMTFM("org.omg.CWM1.0/Transformation");
		// The XMI format version set here is separate from the metamodel version set below: 1.1
		// for XMI and 1.0 for CWM.
		cwmXMI.setXmiVersion("1.1");
		
		//Adds the metamodel information about the CWM Object
		XMIHeader XMIMetaData = new XMIHeader();
		// The header names the metamodel as CWM. A new header is built on each call and attached
		// to the root before marshalling, so repeated exports never accumulate metamodel entries.
		XMIMetamodel XMIModelTourName = new XMIMetamodel();
		XMIModelTourName.setXmiName("CWM");
		XMIModelTourName.setXmiVersion("1.0");
		XMIMetaData.getXMIMetamodel().add(XMIModelTourName);
		cwmXMI.setXMIHeader(XMIMetaData);
		
		//Marshals the CWM object for return
		CWMWriter= relationshipFactory.marshallResourcesToString(cwmXMI);
			
		// Returns the marshalled string, which also stays in CWMWriter. Any exception from the
		// factory reaches the caller, since nothing here catches it.
		return CWMWriter;
	}

	@Override
	public String exportTerms(List<ImportExportTerm> termsToExport,
			String exportType) {
		return null;
	}

}
