/*
 * Supplies the values the upgrade stylesheet needs. It maps legacy resource type names to current
 * ones through a fixed table, grouped by old name when the bean is constructed, and then looks up
 * the new name's numeric id through the object type service, caching ids that were found. It also
 * maps numeric direction codes to direction words and returns relationship types unchanged. The
 * static Object-taking overloads let the stylesheet reach these instance methods on the resolver
 * passed in as a parameter.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.conversion;

import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RelationshipSchemaValueResolver {


	private static final String DEPENDENT_DIRECTION = "To";	
	private static final String USEDBY_DIRECTION = "From";
	private static final String BOTH_DIRECTION = "Both";

	private static final String DEPENDENT_RELATIONSHIP = "DependentUpon";
	private static final String INCLUDES_RELATIONSHIP = "Includes";
	private static final String PARENT_RELATIONSHIP = "Parent";
	private static final String EQUIVALENT_RELATIONSHIP = "Equivalent";
	private static final String ASSOCIATED_RELATIONSHIP = "Associated";
	private static final String SYNONYMOUS_RELATIONSHIP = "Synomym";


	/**
	 * Matches exactly eight alphanumerics, a dot, then eight more, e.g. "A1B2C3D4.E5F6G7H8"; the
	 * TABLE and Table rows append a suffix such as "/Table" to it.
	 */
	private static final String EightDotEight = "^\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\."+
        "\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}\\p{Alnum}";

	/**
	 * Old names listed more than once (TABLE and Table) must each carry a non-null regex on every
	 * row, because resolveResourceType passes every row's regex to Pattern.matches when a name has
	 * several rows.
	 */
	private static final ObjectTypeMapping[] mappings = {
		new ObjectTypeMapping("DF_LINKS","Link.BDN",null),
		new ObjectTypeMapping("DF_TAG","Tag.BDN",null),
		new ObjectTypeMapping("DF_TERM","Term.BDN",null),
		new ObjectTypeMapping("ArchitectJob","ArchitectJob.DM",null),
		new ObjectTypeMapping("DF_COLLECTIONS","Collection.DM",null),
		new ObjectTypeMapping("CustomMetric","CustomMetric.DM",null),
		new ObjectTypeMapping("Database","Database.DM",null),
		new ObjectTypeMapping("DataJob","DataJob.DM",null),
		new ObjectTypeMapping("DF_DATA_JOB","DataJob.DM",null),
		new ObjectTypeMapping("EntityResolution","EntityResolution.DM",null),
		new ObjectTypeMapping("DF_FIELDS","Column",null),
		new ObjectTypeMapping("COLUMN","Column",null),
		new ObjectTypeMapping("Embedded:Column","Column",null),
		new ObjectTypeMapping("MatchFile","MatchFile.DM",null),
		new ObjectTypeMapping("MatchReport","MatchReport.DM",null),
		new ObjectTypeMapping("MDMEntityTemplate","MDMEntityTemplate.DM",null),
		new ObjectTypeMapping("ProcessJob","ProcessJob.DM",null),
		new ObjectTypeMapping("DF_PROCESS_JOB","ProcessJob.DM",null),
		new ObjectTypeMapping("DF_PROFILES","ProfileJob.DM",null),
		new ObjectTypeMapping("ProfileJob","ProfileJob.DM",null),
		new	ObjectTypeMapping("Rule","Rule.DM",null),
		new ObjectTypeMapping("DF_RULES","Rule.DM",null),
		new ObjectTypeMapping("SASFile","SASFile.DM",null),
		new ObjectTypeMapping("Task","Task.DM",null),
		new ObjectTypeMapping("DF_TASKS","Task.DM",null),
		new ObjectTypeMapping("TABLE","Table.DM","^dfd://.*"),
		new ObjectTypeMapping("TABLE","Table",EightDotEight+"/PhysicalTable"),
		new ObjectTypeMapping("TABLE","Table",EightDotEight+"/Table"),
		new ObjectTypeMapping("Table","Table.DM","^dfd://.*"),
		new ObjectTypeMapping("Table","Table",EightDotEight+"/PhysicalTable"),
		new ObjectTypeMapping("Table","Table",EightDotEight+"/Table"),
		new ObjectTypeMapping("XMLSQLQuery","XMLSQLQuery.DM",null),
		new ObjectTypeMapping("RDM_DOMAIN_LIST","DomainList.RDM",null),
		new ObjectTypeMapping("LS","DomainList.RDM",null),
		new ObjectTypeMapping("RDM_DOMAIN_HIERARCHY","DomainHierarchy.RDM",null),
		new ObjectTypeMapping("TR","DomainHierarchy.RDM",null),
		new ObjectTypeMapping("RDM_DOMAIN_TABLE","DomainTable.RDM",null),
		new ObjectTypeMapping("LU","DomainTable.RDM",null),
		new ObjectTypeMapping("DataExploration","DataExploration.DM",null),
		
		new ObjectTypeMapping("DOCUMENT", "Document", null),
		new ObjectTypeMapping("EXTERNALFILE", "ExternalFile", null),
		new ObjectTypeMapping("Cube.Hierarchy", "Hierarchy", null),
		new	ObjectTypeMapping("Cube.Measure", "Measure", null),
		new ObjectTypeMapping("Field", "Field.DM", null),
		new ObjectTypeMapping("Report.BI", "Report.BI", null),
		
		new ObjectTypeMapping("InformationMap.OLAP.DataItem", "InformationMapDataItem", null),
		new ObjectTypeMapping("InformationMap.Relational.DataItem", "InformationMapDataItem", null),
		new ObjectTypeMapping("InformationMap.Relational.Filter", "InformationMapFilter", null),
		new ObjectTypeMapping("InformationMap.Relational.Join", "InformationMapJoin", null),
		new ObjectTypeMapping("WorkTable", "Worktable", null),
		new ObjectTypeMapping("TransformationStep", "JobTransformation", null)
		
		

	};
	
	@Autowired
	private ObjectTypeService _typeService;



	/**
	 * Built once in the constructor; each old type name keys the list of its rows in table order.
	 */
	private Map<String,List<ObjectTypeMapping>> nameMappings = new HashMap<String,List<ObjectTypeMapping>>();

	/**
	 * Synchronized because the same resolver bean may serve concurrent conversions; it caches only
	 * names whose type was found.
	 */
	private Map<String,Long> mappingCache;

	public RelationshipSchemaValueResolver()
	{
		for(ObjectTypeMapping item: mappings)
		{
			if(!nameMappings.containsKey(item.oldType))
				nameMappings.put(item.oldType, new ArrayList<ObjectTypeMapping>());
			nameMappings.get(item.oldType).add(item);
		}
		mappingCache = Collections.synchronizedMap(new HashMap<String,Long>());
	}

	/**
	 * Example: "TABLE" with identity "A1B2C3D4.E5F6G7H8/Table" gets three rows; only the third
	 * row's regex matches the whole identity, so the name becomes "Table" before the id lookup. A
	 * name not in the table is looked up as given.
	 */
	public long resolveResourceType(String resourceType, String identity)
	{
		if(nameMappings.containsKey(resourceType))
		{
			List<ObjectTypeMapping> mapping = nameMappings.get(resourceType);
			if(mapping.size() == 1)
				resourceType = mapping.get(0).newType;
			else if (mapping.size() > 1){
				// Several new types share this old type; pick by the identity's format
				for(ObjectTypeMapping m : mapping)
				{
					// Pattern.matches needs the whole identity to match. When several rows match,
					// the last one wins; when none match, the old name is kept and looked up as
					// is.
					if(Pattern.matches(m.oldIdentityRegex, identity))
						resourceType = m.newType;
				}
			}

		}
		if(!mappingCache.containsKey(resourceType))
		{
				ObjectType type = _typeService.getTypeByName(resourceType);
				if(type != null)
				{
					mappingCache.put(resourceType, type.getId());
					return type.getId();	
				}
				else {
					// A miss is not cached, so the service is asked again on the next call with
					// the same name.
					return -1;
				}
		}
		else {
				return mappingCache.get(resourceType);
		}

	}

	/**
	 * Example: 2 gives "From", 3 gives "Both", and 1, 0 or any other value falls to the default
	 * "To".
	 */
	public String resolveRelationshipDirection(int direction) {

		String newDirection = DEPENDENT_DIRECTION;

		switch (direction)
		{	
		case 2:
			newDirection = USEDBY_DIRECTION;
			break;
		case 3:
			newDirection = BOTH_DIRECTION;
			break;
		default:
			newDirection = DEPENDENT_DIRECTION;
			break;
		}

		return newDirection;
	}

	public String resolveRelationshipType(String type)
	{
		return type;
	}

	/*
	 * The upgrade stylesheet's calls (relationshipXmlUpgrade.xsl): the JDK's XSLT compiler calls no
	 * method of an object handed in as a parameter, only static ones that take it as an Object.
	 */
	public static long resolveResourceType(Object resolver, String resourceType, String identity) {
		// The cast throws ClassCastException if the stylesheet passes anything other than this
		// resolver.
		return ((RelationshipSchemaValueResolver) resolver).resolveResourceType(resourceType, identity);
	}

	public static String resolveRelationshipDirection(Object resolver, int direction) {
		return ((RelationshipSchemaValueResolver) resolver).resolveRelationshipDirection(direction);
	}

	public static String resolveRelationshipType(Object resolver, String type) {
		return ((RelationshipSchemaValueResolver) resolver).resolveRelationshipType(type);
	}
}
