/*
 * Decides whether a ClassifierMap object is an orphan left behind by a bare Select transformation,
 * for use as one component of the parent orphan-analysis tool. Getters hand that tool what the
 * component supplies: its label, its metadata type, the XML search, the analysis template and the
 * repair template. isOrphan judges each ClassifierMap from its TransformRole and from its Select
 * source transformations. When a Select's loaded associations are empty, isOrphan re-reads that
 * Select through the parent tool's OMI utility. The parent tool is the only state the component
 * holds.
 */
package com.ralnoro.svcs.metadata.mgmt.impl.analysis;

import com.ralnoro.metadata.remote.FastMetadata;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from the parent reference, so one instance can judge any number of objects in
 * turn.
 */
public class OrphanedSelectClassifierMapComponent implements OrphanObjectComponentInterface {

	/**
	 * Looked up once, at class initialization, and returned unchanged by getComponentLabel.
	 */
	private static final String TOOLNAME = RB.getStringResource("OrphanedSelectClassifierMapComponent.tool.label.txt");

	/**
	 * Requests exactly what isOrphan reads: a Select's PublicType, Steps, SourceTransformations
	 * and TargetTransformations, and a ClassifierMap's TransformRole and SourceTransformations.
	 * The same template is reused for both re-reads inside isOrphan.
	 */
	private static final String ANALYZE_TEMPLATE = "<TEMPLATES><Select Name=\"\" PublicType=\"\"><Steps/><SourceTransformations/><TargetTransformations/></Select><ClassifierMap Name=\"\" TransformRole=\"\" PublicType=\"\"><SourceTransformations/></ClassifierMap></TEMPLATES>";

	/**
	 * Matches objects whose PublicType is empty and that reference a Select through either
	 * SourceTransformations or TargetTransformations.
	 */
	private static final String SELECT = "<XMLSelect search=\"*[@PublicType=''][SourceTransformations/Select] OR [TargetTransformations/Select]\"/>";

	/**
	 * Provides getOMIUtil for the server re-reads in isOrphan, and is returned by
	 * getParentAnalyzeTool.
	 */
	protected OrphanedJobMetadata _parentTool;

	public OrphanedSelectClassifierMapComponent(OrphanedJobMetadata parentTool) {
		_parentTool = parentTool;
	}

	@Override
	public String getAnalyzeTemplate() {
		return OrphanedSelectClassifierMapComponent.ANALYZE_TEMPLATE;
	}

	@Override
	public String getComponentLabel() {
		return OrphanedSelectClassifierMapComponent.TOOLNAME;
	}

	@Override
	public String getMetadataType() {
		// Fixed type name, matching the ClassifierMap element of the analysis template.
		return "ClassifierMap";
	}

	@Override
	public AnalysisTool getParentAnalyzeTool() {
		return _parentTool;
	}

	@Override
	public String getRepairTemplate() {
		// Built afresh on each call, unlike the other templates, which are constants. It is named
		// JobComponentCleanup and has one element per metadata type, Select and ClassifierMap
		// among them. Some association entries carry TemplateExpand and AutoMap attributes. Under
		// Property, UsingPrototype marks RelationalTable with yes and PhysicalTable with no.
		return "<Template TemplateName=\"JobComponentCleanup\"><AccessControlEntry><AssociatedCondition /><Permissions><Permission TemplateExpand=\"connect\" /></Permissions><Identities><Identity TemplateExpand=\"connect\" /></Identities></AccessControlEntry><AssociationProperty><SpecSourceTransformations /><UsingPrototype><WorkTable /><DataTable TemplateExpand=\"connect\" /></UsingPrototype></AssociationProperty><CustomAssociation><AssociatedObjects> <Column TemplateExpand=\"connect\" AutoMap=\"Y\" /><Index TemplateExpand=\"connect\" AutoMap=\"Y\" /><SASLibrary TemplateExpand=\"connect\" /><MiningResult TemplateExpand=\"connect\" /><JFJob TemplateExpand=\"connect\" AutoMap=\"Y\" /><WorkTable TemplateExpand=\"connect\" AutoMap=\"Y\"/><QueryTable TemplateExpand=\"connect\" AutoMap=\"Y\"/><DataTable TemplateExpand=\"connect\" /><Classifier TemplateExpand=\"connect\" AutoMap=\"Y\" /><Property /><PropertySet /></AssociatedObjects><Properties /><PropertySets /></CustomAssociation><Select><TransformationSources/><AssociatedRowSelector /><ClassifierSources><QueryTable /><WorkTable /><DataTable TemplateExpand=\"connect\" /></ClassifierSources><ClassifierTargets><QueryTable /><WorkTable /><DataTable TemplateExpand=\"connect\" /></ClassifierTargets><CustomAssociations /><Notes /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Properties /><Extensions /><FeatureMaps /><GroupByForSelect /><HavingForSelect /><OrderByForSelect /><PropertySets /><SourceCode /><SourceSpecifications /><SubstitutionVariables /><TriggeredEvents /><UsingPrototype /><WhereForSelect /><ComputeLocations><DeployedComponent TemplateExpand=\"connect\" /></ComputeLocations><TransformationTargets><Root TemplateExpand=\"connect\" /></TransformationTargets></Select><ClassifierMap><AssociatedRowSelector /><ClassifierSources><QueryTable /><DataTable TemplateExpand=\"connect\" /></ClassifierSources><ClassifierTargets><QueryTable /><DataTable TemplateExpand=\"connect\" /></ClassifierTargets><CustomAssociations /><FeatureMaps /><Properties /><Notes /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Extensions /><PropertySets /><SourceCode /><SourceSpecifications><MiningResult TemplateExpand=\"connect\" /><SASLibrary TemplateExpand=\"connect\" /></SourceSpecifications><SubstitutionVariables /><TransformationSources /><TransformationTargets /><TriggeredEvents /><UsingPrototype /><ComputeLocations><DeployedComponent TemplateExpand=\"connect\" /></ComputeLocations></ClassifierMap><Column><Keys /><Properties /><PropertySets /><Notes /><Extensions /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents></Column><Event><PropertySets /><SourceTransformations /></Event><FeatureMap><ConditionActionSets /><CustomAssociations /><Notes /><Extensions /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><FeatureSources><Column TemplateExpand=\"connect\" /></FeatureSources><FeatureTargets><Column TemplateExpand=\"connect\" /></FeatureTargets><Properties /><PropertySets /><SourceCode /><SourceTransformations /><SubstitutionVariables /><TargetTransformations /><TransformationSources /><TransformationTargets /><TriggeredEvents /></FeatureMap><File><DeployedComponents><ServerContext TemplateExpand=\"connect\" /></DeployedComponents></File><GroupByClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><PropertySets /><Properties /></GroupByClause><HavingClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns></HavingClause><Index><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><OwningPhysicalTable><PhysicalTable TemplateExpand=\"connect\" /></OwningPhysicalTable><Notes /><Extensions /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Properties /></Index><Key><KeyedColumns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></KeyedColumns><PropertySets /></Key><OrderByClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><PropertySets /><Properties /></OrderByClause><AbstractPrompt><Keywords /><ReferencedPrompts><AbstractPrompt TemplateExpand=\"connect\" /></ReferencedPrompts><ValueSource /></AbstractPrompt><Property><ExternalIdentities /><CustomAssociations /><Keywords /><PrimaryPropertyGroup /><Properties /><SpecTargetTransformations /><StoredConfiguration /><TargetTransformations /><UsingPrototype> <PhysicalTable TemplateExpand=\"no\" /> <RelationalTable TemplateExpand=\"yes\" /></UsingPrototype></Property><PropertyGroup><Properties /><PropertySets /></PropertyGroup><PropertySet><CustomAssociations /><Extensions /><Properties /><PropertySets /><SetProperties /></PropertySet><PropertyType><StoredConfiguration /></PropertyType><Prototype><Properties /><PrototypeProperties /></Prototype><QueryTable><Columns /><CustomAssociations /><Properties /><PropertySets /><Roles /></QueryTable><RowSelector><SourceCode /></RowSelector><Transformation><DeployedComponents><ServerComponent TemplateExpand=\"connect\" /></DeployedComponents><Properties /><PropertySets /><SourceCode /><SourceSpecifications><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /><Index TemplateExpand=\"connect\" AutoMap=\"Y\" /><SASLibrary TemplateExpand=\"connect\" /><MiningResult TemplateExpand=\"connect\" /><JFJob TemplateExpand=\"connect\" AutoMap=\"Y\" /><WorkTable /><QueryTable /><DataTable TemplateExpand=\"connect\" /><Classifier TemplateExpand=\"connect\" AutoMap=\"Y\" /></SourceSpecifications><SubstitutionVariables /><TransformationSources /><TransformationTargets /></Transformation><TransformationActivity><Documents><Document TemplateExpand=\"connect\" /></Documents><Extensions /><Notes /><Properties /><SourceCode /><Steps /><TransformationTargets><WorkTable /><DataTable TemplateExpand=\"connect\" /><Document TemplateExpand=\"connect\" /><SASLibrary TemplateExpand=\"connect\" /><Transformation match=\"*[@TransformRole='SASMessageQueue']\" TemplateExpand=\"connect\" /></TransformationTargets></TransformationActivity><TransformationStep><ConditionActionSets /><ComputeLocations><ServerComponent TemplateExpand=\"connect\" /></ComputeLocations><CustomAssociations /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Extensions /><Notes /><PredecessorDependencies /><Prompts /><Properties /><PropertySets /><ResponsibleParties><ResponsibleParty TemplateExpand=\"connect\" AutoMap=\"Y\" /></ResponsibleParties><SourceCode /><SourceTransformations><Transformation match=\"*[@TransformRole='SASMessageQueue']\" TemplateExpand=\"connect\" /></SourceTransformations><SubstitutionVariables /><SuccessorDependencies /><Transformations><Job TemplateExpand=\"connect\" AutoMap=\"Y\" /></Transformations><TargetTransformations><Transformation match=\"*[@TransformRole='SASMessageQueue']\" TemplateExpand=\"connect\" /></TargetTransformations><TransformationSources /><TransformationTargets /><TriggeredEvents /><UsingPrototype /></TransformationStep><Variable><AssociatedObject><QueryTable /><WorkTable /><DataTable TemplateExpand=\"connect\" /><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></AssociatedObject><CustomAssociations /></Variable><WhereClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><SourceCode /></WhereClause><WorkTable><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Extensions /><Notes /><Properties /><Columns /><Indexes /><PropertySets /><Roles /><TablePackage><SASLibrary TemplateExpand=\"connect\" /><DatabaseSchema TemplateExpand=\"connect\" /></TablePackage></WorkTable><RelationalTable><Columns /></RelationalTable></Template>";
	}

	@Override
	public String getXMLSelectString() {
		return OrphanedSelectClassifierMapComponent.SELECT;
	}

	@Override
	public boolean isOrphan(FastMetadata objectMap) throws MdException, RemoteException {
		// A missing object is never reported as an orphan.
		if (objectMap == null) {
			return false;
		}

		// Roles are compared case-insensitively, so "nway" or "storedprocess" also exempt the map,
		// whatever its associations.
		String role = (String) objectMap.get("TransformRole");
		if (role != null && (role.equalsIgnoreCase("StoredProcess") || role.equalsIgnoreCase("STARDIM")
				|| role.equalsIgnoreCase("STARFACT") || role.equalsIgnoreCase("NWAY") || role.equalsIgnoreCase("BASE")
				|| role.equalsIgnoreCase("Aggregate") || role.equalsIgnoreCase("ESRI Map File")
				|| role.equalsIgnoreCase("FormatFile") || role.equalsIgnoreCase("LOCAL"))) {
			return false;
		}

		// If this association is absent, the loop is skipped and the map counts as an orphan.
		List<FastMetadata> sourceTransformations = objectMap.getAssociation("SourceTransformations");

		if (sourceTransformations != null) {
			for (FastMetadata trans : sourceTransformations) {
				// Only Select sources are tested; a source of any other type neither clears nor
				// condemns the map.
				if (trans.get("MetadataObjectType").equals("Select")) {
					String publicType = (String) trans.get("PublicType");
					// An empty PublicType string is treated the same as a missing one.
					if (publicType != null && publicType.length() > 0) {
						return false;
					}

					// A Select that owns at least one step is in use, so the map is kept.
					List<FastMetadata> steps = trans.getAssociation("Steps");
					if (steps != null && steps.size() > 0) {
						return false;
					}

					List<FastMetadata> selectSourceTrans = trans.getAssociation("SourceTransformations");
					// An empty or absent loaded list is not trusted on its own. The Select is
					// fetched again by type and Id with the analysis template, and any source
					// found on the server clears the map.
					if (selectSourceTrans == null || selectSourceTrans.size() <= 0) {
						try {
							FastMetadata object = _parentTool.getOMIUtil().getFastMetadata(
									(String) trans.get("MetadataObjectType"), (String) trans.get("Id"),
									OrphanedSelectClassifierMapComponent.ANALYZE_TEMPLATE,
									524292);
							if (object != null) {
								List<FastMetadata> selectSourceTrans2 = object.getAssociation("SourceTransformations");
								if (selectSourceTrans2 != null && selectSourceTrans2.size() > 0) {
									return false;
								}
							}
						} catch (Exception e) {
							return false;
						}
					}
					// Reached after a re-read that found nothing; a non-empty loaded list also
					// clears the map here.
					if (selectSourceTrans != null && selectSourceTrans.size() > 0) {
						return false;
					}

					List<FastMetadata> selectTargetTrans = trans.getAssociation("TargetTransformations");
					// Same idea on the target side, but through the overload that takes an
					// Id-to-type map and returns a list. Each returned object is checked, and the
					// first one with a target transformation clears the map.
					if (selectTargetTrans == null || selectTargetTrans.size() <= 0) {
						try {
							Map<String, String> selectMap = new HashMap<String, String>();
							selectMap.put((String) trans.get("Id"), (String) trans.get("MetadataObjectType"));
							List<FastMetadata> objects = _parentTool.getOMIUtil().getFastMetadata(selectMap,
									OrphanedSelectClassifierMapComponent.ANALYZE_TEMPLATE,
									524292);
							if (objects != null) {
								for (FastMetadata object : objects) {
									List<FastMetadata> selectTargetTrans2 = object.getAssociation("TargetTransformations");
									if (selectTargetTrans2 != null && selectTargetTrans2.size() > 0) {
										return false;
									}
								}
							}
						} catch (Exception e) {
							return false;
						}
					}
					// A non-empty loaded target list clears the map as well.
					if (selectTargetTrans != null && selectTargetTrans.size() > 0) {
						return false;
					}
				}
			}
		}

		// Reached only when no role exemption applied and every Select source lacked a public
		// type, steps, source transformations and target transformations.
		return true;
	}
}
