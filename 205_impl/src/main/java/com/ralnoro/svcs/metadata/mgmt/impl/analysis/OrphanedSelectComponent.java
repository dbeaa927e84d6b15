/*
 * Decides whether a Select metadata object is orphaned, and supplies the strings an analysis tool
 * needs to query and repair such objects. The analysis template asks for the Name and PublicType
 * attributes and the Steps, SourceTransformations and TargetTransformations associations. isOrphan
 * reads PublicType and those three associations from each FastMetadata passed in. A Select counts
 * as orphaned only when it has no public type and none of the three associations holds an entry.
 * The owning AnalysisTool is stored at construction and handed back by getParentAnalyzeTool, while
 * the other getters return constants.
 */
package com.ralnoro.svcs.metadata.mgmt.impl.analysis;

import com.ralnoro.metadata.remote.FastMetadata;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Holds no state apart from the parent tool, so one instance can answer isOrphan for any number of
 * Select objects in any order.
 */
public class OrphanedSelectComponent implements OrphanObjectComponentInterface {
	/**
	 * The label is looked up through RB once, when the class is initialized, and the same string
	 * is returned by every getComponentLabel call.
	 */
	private static final String TOOLNAME = RB.getStringResource("OrphanedSelectComponent.tool.label.txt");
	/**
	 * The template's Steps, SourceTransformations and TargetTransformations match the associations
	 * that isOrphan reads. If one is removed here, isOrphan would presumably find that association
	 * empty or null and lean toward reporting an orphan.
	 */
	private static final String ANALYZE_TEMPLATE =  "<TEMPLATES><Select Name=\"\" PublicType=\"\"><Steps/><SourceTransformations/><TargetTransformations/></Select></TEMPLATES>";

    /**
     * parentAnalyzeTool
     **/
    protected AnalysisTool _parentAnalyzeTool;
	
	/**
	 * The argument is stored without a null check, so getParentAnalyzeTool returns exactly what
	 * was passed, null included.
	 */
	public OrphanedSelectComponent(AnalysisTool parentAnalyzeTool) { 
		_parentAnalyzeTool = parentAnalyzeTool;
	}

	/**
	 * Returns the shared constant, so every caller gets the same query shape for Select objects.
	 */
	@Override
	public String getAnalyzeTemplate() {
		return ANALYZE_TEMPLATE;
	}

	@Override
	public String getComponentLabel() {
		return TOOLNAME;
	}

	/**
	 * The type name is fixed to "Select", matching the root element of the analysis template.
	 */
	@Override
	public String getMetadataType() {
		return "Select";
	}

	@Override
	public AnalysisTool getParentAnalyzeTool() {
		return _parentAnalyzeTool;
	}

	/**
	 * Builds nothing at run time: the whole repair template, named JobComponentCleanup, is one
	 * string literal returned unchanged on every call. Its Select element lists the associations
	 * that template covers for this type, alongside entries for many related metadata types.
	 */
	@Override
	public String getRepairTemplate() {
		return "<Template TemplateName=\"JobComponentCleanup\"><AccessControlEntry><AssociatedCondition /><Permissions><Permission TemplateExpand=\"connect\" /></Permissions><Identities><Identity TemplateExpand=\"connect\" /></Identities></AccessControlEntry><AssociationProperty><SpecSourceTransformations /><UsingPrototype><WorkTable /><DataTable TemplateExpand=\"connect\" /></UsingPrototype></AssociationProperty><CustomAssociation><AssociatedObjects> <Column TemplateExpand=\"connect\" AutoMap=\"Y\" /><Index TemplateExpand=\"connect\" AutoMap=\"Y\" /><SASLibrary TemplateExpand=\"connect\" /><MiningResult TemplateExpand=\"connect\" /><JFJob TemplateExpand=\"connect\" AutoMap=\"Y\" /><WorkTable TemplateExpand=\"connect\" AutoMap=\"Y\"/><QueryTable TemplateExpand=\"connect\" AutoMap=\"Y\"/><DataTable TemplateExpand=\"connect\" /><Classifier TemplateExpand=\"connect\" AutoMap=\"Y\" /><Property /><PropertySet /></AssociatedObjects><Properties /><PropertySets /></CustomAssociation><Select><TransformationSources/><AssociatedRowSelector /><ClassifierSources><QueryTable /><WorkTable /><DataTable TemplateExpand=\"connect\" /></ClassifierSources><ClassifierTargets><QueryTable /><WorkTable /><DataTable TemplateExpand=\"connect\" /></ClassifierTargets><CustomAssociations /><Notes /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Properties /><Extensions /><FeatureMaps /><GroupByForSelect /><HavingForSelect /><OrderByForSelect /><PropertySets /><SourceCode /><SourceSpecifications /><SubstitutionVariables /><TriggeredEvents /><UsingPrototype /><WhereForSelect /><ComputeLocations><DeployedComponent TemplateExpand=\"connect\" /></ComputeLocations><TransformationTargets><Root TemplateExpand=\"connect\" /></TransformationTargets></Select><ClassifierMap><AssociatedRowSelector /><ClassifierSources><QueryTable /><DataTable TemplateExpand=\"connect\" /></ClassifierSources><ClassifierTargets><QueryTable /><DataTable TemplateExpand=\"connect\" /></ClassifierTargets><CustomAssociations /><FeatureMaps /><Properties /><Notes /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Extensions /><PropertySets /><SourceCode /><SourceSpecifications><MiningResult TemplateExpand=\"connect\" /><SASLibrary TemplateExpand=\"connect\" /></SourceSpecifications><SubstitutionVariables /><TransformationSources /><TransformationTargets /><TriggeredEvents /><UsingPrototype /><ComputeLocations><DeployedComponent TemplateExpand=\"connect\" /></ComputeLocations></ClassifierMap><Column><Keys /><Properties /><PropertySets /><Notes /><Extensions /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents></Column><Event><PropertySets /><SourceTransformations /></Event><FeatureMap><ConditionActionSets /><CustomAssociations /><Notes /><Extensions /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><FeatureSources><Column TemplateExpand=\"connect\" /></FeatureSources><FeatureTargets><Column TemplateExpand=\"connect\" /></FeatureTargets><Properties /><PropertySets /><SourceCode /><SourceTransformations /><SubstitutionVariables /><TargetTransformations /><TransformationSources /><TransformationTargets /><TriggeredEvents /></FeatureMap><File><DeployedComponents><ServerContext TemplateExpand=\"connect\" /></DeployedComponents></File><GroupByClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><PropertySets /><Properties /></GroupByClause><HavingClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns></HavingClause><Index><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><OwningPhysicalTable><PhysicalTable TemplateExpand=\"connect\" /></OwningPhysicalTable><Notes /><Extensions /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Properties /></Index><Key><KeyedColumns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></KeyedColumns><PropertySets /></Key><OrderByClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><PropertySets /><Properties /></OrderByClause><AbstractPrompt><Keywords /><ReferencedPrompts><AbstractPrompt TemplateExpand=\"connect\" /></ReferencedPrompts><ValueSource /></AbstractPrompt><Property><ExternalIdentities /><CustomAssociations /><Keywords /><PrimaryPropertyGroup /><Properties /><SpecTargetTransformations /><StoredConfiguration /><TargetTransformations /><UsingPrototype> <PhysicalTable TemplateExpand=\"no\" /> <RelationalTable TemplateExpand=\"yes\" /></UsingPrototype></Property><PropertyGroup><Properties /><PropertySets /></PropertyGroup><PropertySet><CustomAssociations /><Extensions /><Properties /><PropertySets /><SetProperties /></PropertySet><PropertyType><StoredConfiguration /></PropertyType><Prototype><Properties /><PrototypeProperties /></Prototype><QueryTable><Columns /><CustomAssociations /><Properties /><PropertySets /><Roles /></QueryTable><RowSelector><SourceCode /></RowSelector><Transformation><DeployedComponents><ServerComponent TemplateExpand=\"connect\" /></DeployedComponents><Properties /><PropertySets /><SourceCode /><SourceSpecifications><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /><Index TemplateExpand=\"connect\" AutoMap=\"Y\" /><SASLibrary TemplateExpand=\"connect\" /><MiningResult TemplateExpand=\"connect\" /><JFJob TemplateExpand=\"connect\" AutoMap=\"Y\" /><WorkTable /><QueryTable /><DataTable TemplateExpand=\"connect\" /><Classifier TemplateExpand=\"connect\" AutoMap=\"Y\" /></SourceSpecifications><SubstitutionVariables /><TransformationSources /><TransformationTargets /></Transformation><TransformationActivity><Documents><Document TemplateExpand=\"connect\" /></Documents><Extensions /><Notes /><Properties /><SourceCode /><Steps /><TransformationTargets><WorkTable /><DataTable TemplateExpand=\"connect\" /><Document TemplateExpand=\"connect\" /><SASLibrary TemplateExpand=\"connect\" /><Transformation match=\"*[@TransformRole='SASMessageQueue']\" TemplateExpand=\"connect\" /></TransformationTargets></TransformationActivity><TransformationStep><ConditionActionSets /><ComputeLocations><ServerComponent TemplateExpand=\"connect\" /></ComputeLocations><CustomAssociations /><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Extensions /><Notes /><PredecessorDependencies /><Prompts /><Properties /><PropertySets /><ResponsibleParties><ResponsibleParty TemplateExpand=\"connect\" AutoMap=\"Y\" /></ResponsibleParties><SourceCode /><SourceTransformations><Transformation match=\"*[@TransformRole='SASMessageQueue']\" TemplateExpand=\"connect\" /></SourceTransformations><SubstitutionVariables /><SuccessorDependencies /><Transformations><Job TemplateExpand=\"connect\" AutoMap=\"Y\" /></Transformations><TargetTransformations><Transformation match=\"*[@TransformRole='SASMessageQueue']\" TemplateExpand=\"connect\" /></TargetTransformations><TransformationSources /><TransformationTargets /><TriggeredEvents /><UsingPrototype /></TransformationStep><Variable><AssociatedObject><QueryTable /><WorkTable /><DataTable TemplateExpand=\"connect\" /><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></AssociatedObject><CustomAssociations /></Variable><WhereClause><Columns><Column TemplateExpand=\"connect\" AutoMap=\"Y\" /></Columns><SourceCode /></WhereClause><WorkTable><Documents><Document TemplateExpand=\"connect\" AutoMap=\"Y\"/></Documents><Extensions /><Notes /><Properties /><Columns /><Indexes /><PropertySets /><Roles /><TablePackage><SASLibrary TemplateExpand=\"connect\" /><DatabaseSchema TemplateExpand=\"connect\" /></TablePackage></WorkTable><RelationalTable><Columns /></RelationalTable></Template>";
	}

	/**
	 * No select string is provided by this component, and every call yields null.
	 */
	@Override
	public String getXMLSelectString() {
		return null;
	}
	 	
	/**
	 * Returns true only when all four checks below find nothing, and each check returns false as
	 * soon as it finds a value. For example, an object with PublicType "", an empty Steps list,
	 * null SourceTransformations and one TargetTransformations entry passes the first three tests
	 * and is rejected at the last one. MdException or RemoteException thrown by get or
	 * getAssociation is not caught and reaches the caller.
	 */
	@Override
	public boolean isOrphan(FastMetadata objectMap) throws MdException, RemoteException {
		// A missing object is reported as not orphaned, so a null entry is never flagged for
		// repair.
		if (objectMap == null) {
			return false;
		}
		
		// The attribute value is cast straight to String, so a non-String value would throw
		// ClassCastException rather than count as absent.
		String publicType = (String)objectMap.get("PublicType");
		// Null and the empty string are treated alike: both leave the object a candidate. Any
		// non-empty public type, even a single character, marks it as in use.
		if ((publicType != null) && (publicType.length() > 0)) {
			return false;
		}
		
		// Associations are checked in a fixed order, and a hit returns before the later
		// associations are fetched at all.
		List<FastMetadata> steps = objectMap.getAssociation("Steps");
		// A null list and a list with zero entries both count as no link. One step is enough to
		// keep the object.
		if ((steps != null) && (steps.size() > 0)) {
			return false;
		}
		
		// Same rule as for Steps: any transformation that feeds this Select keeps it from being an
		// orphan.
		List<FastMetadata> sourceTransformations = objectMap.getAssociation("SourceTransformations");
		if ((sourceTransformations != null) && (sourceTransformations.size() > 0)) {
			return false;
		}
		
		// The last association checked. An entry here rules out an orphan even when everything
		// before it was empty.
		List<FastMetadata> targetTransformations = objectMap.getAssociation("TargetTransformations");
		if ((targetTransformations != null) && (targetTransformations.size() > 0)) {
			return false;
		}

		// Reached only when the object is non-null, has no public type, and all three associations
		// are null or empty.
		return true;
	}
}
