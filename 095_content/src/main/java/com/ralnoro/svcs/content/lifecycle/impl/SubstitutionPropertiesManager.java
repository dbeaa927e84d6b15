/*
 * Moves per-object substitution properties between content and an export package's substitution
 * properties file. On export, a serialized prompt model with localized header comments is combined
 * with one section per exported node, fetched from the substitution service, and saved under a
 * fixed file name. On import, the file is loaded and kept in substitutionPropertiesMap.
 * readSubstitutionProperties turns each non-connection section into Substitution objects grouped
 * by type, attaches them to the matching import nodes and links dependent ones to connection
 * points. importSubstitutions later writes each substitution's target values back into its node's
 * section and stores it through the service, so it only has an effect once
 * readSubstitutionProperties has attached substitutions to the nodes.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.client.DataSubstitutionService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.Substitution;
import com.ralnoro.svcs.content.lifecycle.client.SubstitutionKey;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.PromptedSubstitutionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.SubstitutionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.SubstitutionMappingUtil;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.text.Message;

import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * For simplified substitution properties handling and design.
 */
class SubstitutionPropertiesManager
extends AbstractPropertiesManager
{
	private final static Logger log = Logger.getLogger(SubstitutionPropertiesManager.class);

	/**
	 * Name of the package entry that writeSubstitutionProperties saves and
	 * loadSubstitutionProperties reads back.
	 */
	final static String FILENAME_SUBSTITUTION_PROPERTIES = "SubstitutionProperties.subprop";
	/**
	 * Any section whose name contains this text anywhere is treated as a connections section and
	 * skipped by the import paths.
	 */
	final static String CONNECTIONS_SECTION = "Connections: ";

	//---------------------------------------------------------------------------------------
	// Data Members
	//---------------------------------------------------------------------------------------

	private Map<String, List<Substitution>> substitutionsCache;
	/**
	 * Connection points of the import nodes keyed by source id; rebuilt by loadConnectionPoints on
	 * each dependency scan that finds substitutions.
	 */
	Map<String, ConnectionPoint> connectionPointCache;
	/**
	 * May be null; export and import then skip all service reads and writes without failing.
	 */
	private DataSubstitutionService substitutionService;

	/**
	 * Cached on the first successful load and shared by readSubstitutionProperties and
	 * importSubstitutions.
	 */
	private SectionedPropertyMap substitutionPropertiesMap; //loaded from package

	public SubstitutionPropertiesManager(ContentOperationManager transportManager,
	                                     DataSubstitutionService substitutionService)
	{
		super(transportManager);
		this.substitutionService = substitutionService;
	}

	/**
	 * For substitution property handling.
	 * 
	 * @param operation The transport operation.
	 * @param exportPackage The export package.
	 * @param streamService The stream service.
	 * @return The sectioned property file with substitutions.
	 * @throws ContentException
	 */
	public SectionedPropertyMap loadSubstitutionProperties(ImportOperation operation,
	                                                       ExportPackage exportPackage,
	                                                       StreamService streamService)
	throws ContentException
	{
		// Once a non-null map is cached, later calls return it without looking at their arguments,
		// so a second package passed to the same manager is never read; a null result is not
		// cached and the load is retried on the next call.
		if (substitutionPropertiesMap == null) {
			substitutionPropertiesMap = loadMappingProperties(exportPackage,
			                                                  FILENAME_SUBSTITUTION_PROPERTIES,
			                                                  streamService,
			                                                  operation);
		}
		return substitutionPropertiesMap;
	}

	/**
	 * For export
	 * 
	 * @param exportPackage Destination package for writing.
	 * @param operation The export operation.
	 */
	public void writeSubstitutionProperties(ExportPackage exportPackage,
	                                        ExportOperation operation)
	{
		//Serialize model and add file comments
		TransportPromptUtil promptUtil = new TransportPromptUtil();
		// The prompt model is derived from the operation alone, since no existing model is passed
		// in.
		TransportPromptModel promptModel = promptUtil.getPromptModel(operation, null/*model*/);
		// Localized header text is built from the operation's locale and passed to serialize along
		// with the model.
		PropertyList comments = generateMappingComments(operation.getLocale());
		SectionedPropertyList propertyList = promptUtil.serialize(promptModel, comments);

		//exportSubstitutions relies on accessing a substitution bundle service, which
		//may not be available.  This method checks the reference and skips work
		//as necessary.
		exportSubstitutions(propertyList, operation);

		//Save substitution properties
		saveMappingToPackage(exportPackage, propertyList, FILENAME_SUBSTITUTION_PROPERTIES);	
	}
	/**
	 * Builds the fixed header comment block: a blank line, a begin line, groups of localized lines
	 * separated by lone "#" lines, and an end line. Format resources receive literal keywords, and
	 * the example lines are written verbatim, so only the surrounding text changes with the
	 * locale.
	 */
	private PropertyList generateMappingComments(Locale locale)
	{
		PropertyList commentPropertyList = new PropertyList();

		// A comment holding only the comment marker, used as a visual separator between header
		// groups.
		String emptyComment = "#";
		commentPropertyList.addBlankLine();
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "HeaderBegin.txt",
		                                                    locale));
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header1.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header2.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header3.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header4.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header5.txt",
		                                                    locale));
	
		// Literal keyword inserted into the Header9 format text; it is not looked up from
		// resources, so it reads the same in every locale.
		final String connectionsKeyword = "[Connections]";
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header6.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header7.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header8.txt",
		                                                    locale));
		commentPropertyList.addComment(Message.format(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                                   "Header9.fmt.txt", locale),
		                                              connectionsKeyword));
	
		final String targetKeyword1 = "TargetName";
		final String targetKeyword2 = "TargetPath";
		final String targetKeyword3 = "TargetDirectory";
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header10.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header11.txt",
		                                                    locale));
		commentPropertyList.addComment(Message.format(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                                   "Header12.fmt.txt", locale),
		                                              targetKeyword1, targetKeyword2, targetKeyword3));
	
		final String serverKeyword = "ApplicationServer";
		// These two example lines are added as comments exactly as built here, unlocalized, with
		// the server keyword prefixed to an indexed source and target entry.
		final String sourceExample = serverKeyword + "[1].SourceName=SASApp";
		final String targetExample = serverKeyword + "[1].TargetName=SAS Application Server";
		// Plain values quoted in the Header16 and Header17 texts; they match the values used in
		// the example lines above.
		final String sourceServerValue = "SASApp";
		final String targetServerValue = "SAS Application Server";
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header13.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header14.txt",
		                                                    locale));
		commentPropertyList.addComment(sourceExample);
		commentPropertyList.addComment(targetExample);
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header15.txt",
		                                                    locale));
		commentPropertyList.addComment(Message.format(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                                   "Header16.fmt.txt", locale), 
		                                              sourceServerValue));
		commentPropertyList.addComment(Message.format(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                                   "Header17.fmt.txt", locale), 
		                                              targetServerValue));
	
		// Keywords inserted into the Header24 and Header25 format texts.
		final String dirPathKeyword = "DirPath";
		final String pathKeyword = "Path";
		final String applicationServerKeyword = "ApplicationServer";
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header18.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header19.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header20.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header21.txt",
		                                                    locale));
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
			                                                    "Header22.txt",
		                                                    locale));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header23.txt",
		                                                    locale));
		commentPropertyList.addComment(Message.format(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                                   "Header24.fmt.txt", locale),
		                                              dirPathKeyword, pathKeyword));
		commentPropertyList.addComment(Message.format(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                                   "Header25.fmt.txt", locale),
		                                              applicationServerKeyword));
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "Header26.txt",
		                                                    locale));
		commentPropertyList.addComment(emptyComment);
		commentPropertyList.addComment(RB.getStringResource("SubstitutionPropertiesHandler." +
		                                                    "HeaderEnd.txt",
		                                                    locale));
	
		return commentPropertyList;
	}
	/**
	 * For each export node, asks the substitution service for that object's properties and appends
	 * them as a section named by getSectionNameForNode. Nodes with a null or empty property list,
	 * or with no section name, add nothing, and the whole step is skipped when no service is set.
	 */
	private void exportSubstitutions(SectionedPropertyList sectionedPropertyList, ExportOperation operation)
	{
		if (substitutionService != null)
		{		
			// Logged at level 400 once per export, before any node is processed.
			logMessage(operation, 400, RB.getStringResource("SubstitutionPropertiesManager." +
		                                                    "ExportingSubprop.txt",
		                                                    operation.getLocale()));
		
			List<ExportNode> nodes = operation.getOperationNodes();
			for (ExportNode node : nodes)
			{
				try
				{
					// The identity is built from the node itself, so properties are read for the
					// source object being exported.
					ObjectIdentity identity = ObjectIdentityUtils.createObjectIdentity(node);
					PropertyList propList = substitutionService.getSubstitutionProperties(identity);
					if (propList != null && !propList.isEmpty())
					{
						//section header for property source based on TransportObject class
						String sectionName = getSectionNameForNode(node);
						if (sectionName != null)
							sectionedPropertyList.addSection(sectionName, propList);
					}
				}
				catch (ObjectNotFoundException onfe)
				{					
					 // Only ObjectNotFoundException is caught: the node is named at level 200, the
					 // cause is logged at level 500 and the loop moves on to the next node.
					 logMessage(operation, 200, Message.format(RB.getStringResource("SubstitutionPropertiesManager." + 
	                 "ExportException.fmt.txt", operation.getLocale()), node.toString()));
					 logMessage(operation, 500, "Cause:", onfe);
					//Do nothing, unable to find object for substitution properties
					//We will continue processing the operation. However, we will
					//note this as an exception in the log. Do not throw a ContentException,
					//as it will terminate the operation.
				}
			}
		}
	}
	
	/**
	 * Reads the package's substitution file and builds substitutions for every import node that
	 * has a matching section. Returns early without touching substitutionsCache when no file was
	 * loaded, so on a first call the cache then stays null. Otherwise the cache is replaced, and
	 * substitutions from an earlier read are never matched against the new ones.
	 */
	public void readSubstitutionProperties(ImportOperation operation, ExportPackage exportPackage, StreamService streamService)
	throws ContentException {
		SubstitutionMappingUtil subMappingUtil = new SubstitutionMappingUtil();
		SectionedPropertyMap substitutionProperties =
				loadSubstitutionProperties(operation, exportPackage, streamService);
		if (substitutionProperties == null) return;
		substitutionsCache = new HashMap<String, List<Substitution>>();
		// With no sections, the cache stays empty and no dependency scan runs.
		Collection<String> sections = substitutionProperties.getSections();
		//Process the section data (if it exists)
		if (!sections.isEmpty()) {
			//Find the import node that relates to the section based upon the section name.
			List<ImportNode> nodes = operation.getImportNodes();
			for (String sectionName : sections) {
				PropertyMap propertyMap = substitutionProperties.getSection(sectionName);
				// Uses indexOf rather than a prefix test, so the connections marker anywhere in
				// the name excludes the section.
				if (sectionName.indexOf(CONNECTIONS_SECTION) == -1) {
					// make sure the section is not for connections, only process non-connections.
					ImportNode node = getImportNode(sectionName, nodes);
					if (node != null) {
						// find the source values in this section, these are the source values
						String propName = null;
						Iterator<String> iter = propertyMap.getPropertyIterator();
						while (iter.hasNext()) {
							propName = iter.next();
							// The property's suffix selects the mapping; properties whose suffix
							// has no mapping create no substitution.
							String suffix = propertyMap.getPropertySuffix(propName);
							PromptedSubstitutionMapping mapping = subMappingUtil.getSubstitutionMapping(suffix);
							if (mapping != null) {
								createSubstitution(node, propName, propertyMap, mapping);
							}
						}
					}
				}
			}
			//Dependencies are scanned in a separate pass, once all substitutions
			//have been created, since the sections come in no particular order.
			scanForDependencies(subMappingUtil, nodes);
		}
	}

	/**
	 * Flattens all cached substitutions and, if there are any, builds the connection point cache
	 * and sets the parent of each substitution whose mapping is a SubstitutionDependency. A
	 * substitution keeps no parent when its parent id is null or matches no connection point's
	 * source id.
	 */
	private void scanForDependencies(SubstitutionMappingUtil subMappingUtil,
	                                 List<ImportNode> nodes)
	{
		List<Substitution> allSubstitutions = new ArrayList<Substitution>();
		for (Map.Entry<String, List<Substitution>> entry : substitutionsCache.entrySet())
			allSubstitutions.addAll(entry.getValue());

		if (!allSubstitutions.isEmpty())
		{
			// map dependencies
			loadConnectionPoints(nodes);
			for (Substitution sub : allSubstitutions)
			{
				PromptedSubstitutionMapping mapping = subMappingUtil.getSubstitutionMapping(sub);
				if (mapping instanceof SubstitutionDependency)
				{
					String parentId = ((SubstitutionDependency) mapping).getParentId(sub);

					// match id to a connection point and link sub to it
					if (parentId != null && connectionPointCache != null && connectionPointCache.containsKey(parentId))
					{
						ConnectionPoint cp = connectionPointCache.get(parentId);
						sub.setParent(cp);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the cache from the import nodes' connection points, keyed by source id. If two
	 * points share a source id, the later one in the set's iteration order replaces the earlier
	 * one, and the insertion order of that set is kept.
	 */
	private void loadConnectionPoints(List<ImportNode> nodes) {
		connectionPointCache = new LinkedHashMap<String, ConnectionPoint>();
		ConnectionMappingUtil connMappingUtil = new ConnectionMappingUtil();
		Set<ConnectionPoint> cps = connMappingUtil.getConnectionPoints(nodes, false, true);
		for (ConnectionPoint cp : cps) {
			connectionPointCache.put(cp.getSourceId(), cp);
		}
	}

	/**
	 * Gets or creates the substitution for one property and links it to the node. The value is
	 * trimmed and, if the mapping names a context, the matching context property is found. Within
	 * the list for the mapping's type, an existing substitution with the same source value (and
	 * context) is reused; otherwise a new one is made. For example, two nodes that both carry the
	 * same type with source value SASApp share one Substitution holding one key per node.
	 */
	private Substitution createSubstitution(ImportNode node, String propName, PropertyMap propertyMap, PromptedSubstitutionMapping mapping) {
		ContextWrapper context = null;
		String contextName = mapping.getContextName();
		if (contextName != null) {
			// Context is only looked up for mappings that name one; without it the substitution
			// matches on source value alone.
			context = getContext(propName, contextName, propertyMap);
		}
		// set the substitution with the source value
		String propertyValue = this.getPropertyValue(propertyMap, propName);
		if (propertyValue != null) {
			propertyValue = propertyValue.trim();
		}
		String type = mapping.getTypeName();
		// Substitutions are grouped by mapping type name, so equal source values under different
		// types stay separate.
		if (substitutionsCache.containsKey(type) == false) {
			List<Substitution> substitutions = new ArrayList<Substitution>();
			substitutionsCache.put(type, substitutions);
		}
		List<Substitution> substitutions = substitutionsCache.get(type);
		if (substitutions != null) {
			String contextValue = (context == null) ?  null : context.getContextPropertyValue();
			Substitution sub = getSubstitution(substitutions, propertyValue, contextValue);
			if (sub == null) {
				sub = new Substitution();
				// A VMID string gives each new substitution an id that differs from the others
				// created here.
				sub.setId(new VMID().toString());
				sub.setName(type);
				sub.setSourceValue(propertyValue);
				// The target starts equal to the source, so a substitution nobody edits writes its
				// original value back on import.
				sub.setTargetValue(propertyValue);
				if (context != null) {
					// The context is copied to both source and target context the same way as the
					// value, so an unedited context also round-trips unchanged.
					sub.setContextValue(contextValue);
					sub.setTargetContextValue(contextValue);
				}
				substitutions.add(sub);

				if (log.isDebugEnabled()) {
					log.debug("Creating substitution value \"" + sub + "\" for \"" + node.getName() + "\".");
				}
			}			
			// The key records the property name and, when a context was found, the context
			// property name; importSubstitutions uses these per node to know which entries to
			// overwrite.
			SubstitutionKey key = new SubstitutionKey();
			key.setPropertyKey(propName);
			if (context != null) {
				key.setContextKey(context.getContextPropertyName());
			}
			sub.addSubstitutionKey(node, key);
			// link the source substitutions and nodes
			node.addSubstitution(sub);
			return sub;
		}
		return null;
	}

	/**
	 * Searches the list of substitutions to find one based upon the source property value 
	 * and an optional context value.
	 * 
	 * @param substitutions The list of substitutions.
	 * @param propertyValue The source value.
	 * @param contextValue The optional context value.
	 * @return The substitution.
	 */
	private Substitution getSubstitution(List<Substitution> substitutions, String propertyValue, String contextValue) {
		// Returns the first substitution whose source value equals the given value. A null context
		// matches whatever context that substitution has, while a non-null context must be equal;
		// for example, SASApp with a null context returns the first SASApp substitution even if it
		// holds a context.
		for (Substitution sub : substitutions) {
			String subValue = sub.getSourceValue();
			if (subValue.equals(propertyValue)) {				
				if ((contextValue == null) || (contextValue.equals(sub.getContextValue())))
					return sub;
			}
		}
		return null;
	}

	/**
	 * Retrieves the value for a non-indexed property.
	 * 
	 * @param propertyMap The source property map.
	 * @param propertyName The name of the property.
	 * @return The value of the property.
	 */
	private String getPropertyValue(PropertyMap propertyMap, String propertyName) {
		String value = propertyMap.getProperty(propertyName);
		// Trimmed, so values differing only in surrounding whitespace match the same substitution.
		return (value == null) ? null : value.trim();
	}

	/**
	 * Retrieves the value for a specific index of an indexed property name.
	 * 
	 * @param propertyMap The source property map.
	 * @param propertyName The indexed name of the property.
	 * @param index The index to be retrieved.
	 * @return The value of the property.
	 */
	private String getPropertyValue(PropertyMap propertyMap, String propertyName, int index) {
		String value = propertyMap.getProperty(propertyName, index);
		// Same trimming as the non-indexed form, applied to the value at the given index.
		return (value == null) ? null : value.trim();
	}

	/**
	 * Retrieves the context for the substitution.
	 * 
	 * @param propertyName
	 * @param contextName
	 * @param propertyMap
	 * @return
	 */
	private ContextWrapper getContext(String propertyName, String contextName, PropertyMap propertyMap) {
		// Searches for the context property in four steps and returns the first hit, or null: the
		// exact name "property.context", the first index returned for that name in indexed form,
		// the bare context name, and the bare context name at index 1. For property A and context
		// B, that is A.B, then A.B at its first listed index, then B, then B at index 1.
		String name = propertyName + "." + contextName;
		// test first looking explicitly for the context name
		if (propertyMap.containsProperty(name)) {
			return new ContextWrapper(name, getPropertyValue(propertyMap, name));
		} else {
			// test the name for an indexed context name
			int[] indexes = propertyMap.getPropertyIndexes(name);
			// Only the first index reported for the qualified name is used; any further indexed
			// values are ignored.
			if ((indexes != null) && (indexes.length > 0)) {
				String cn = PropertyMap.makeIndexedPropertyName(name, indexes[0]);
				return new ContextWrapper(cn, getPropertyValue(propertyMap, name, indexes[0]));
			} else {
				// test for the context name without lineage
				if (propertyMap.containsProperty(contextName)) {
					return new ContextWrapper(contextName, getPropertyValue(propertyMap, contextName));
				} else {
					// test for an indexed context name without lineage
					if (propertyMap.containsIndexedProperty(contextName, 1)) {
						String cn = PropertyMap.makeIndexedPropertyName(contextName, 1);
						return new ContextWrapper(cn, getPropertyValue(propertyMap, contextName, 1));
					}
				}
			}
		}
		return null;
	}

	/**
	 * Helper class used internally to manage temporarily context information about individual
	 * substitutions.
	 */
	private class ContextWrapper {
		/**
		 * Full property name of the context entry, including any index, and its trimmed value.
		 */
		private String _name;
		private String _value;

		public ContextWrapper(String contextPropName, String contextPropValue) {
			_name = contextPropName;
			_value= contextPropValue;
		}

		public String getContextPropertyName() { return _name; }
		public String getContextPropertyValue() { return _value; }
	}

	/**
	 * Writes substitution target values into each node's section and stores the section on the
	 * imported object. Returns early when no file was loaded, when no section other than
	 * connections has a name, or when no service is set. Nodes without substitutions, without a
	 * section name or without a matching section are skipped.
	 */
	public void importSubstitutions(List<ImportNode> nodes, ImportOperation operation,
	                                ExportPackage exportPackage, StreamService streamService)
	throws ContentException
	{
		SectionedPropertyMap substitutionProperties =
			loadSubstitutionProperties(operation, exportPackage, streamService);
		if (substitutionProperties == null) return;

		if (!isImportingSubstitutionProperties(substitutionProperties)) return;

		if (substitutionService == null) return;

		//Processing nodes
		logMessage(operation, 500,
		           RB.getStringResource("SubstitutionPropertiesManager.ImportingSubprop.txt"));

		for (ImportNode node : nodes)
		{
			List<Substitution> subList = node.getSubstitutions(); 
			if (subList == null || subList.isEmpty()) continue;

			//Find the corresponding section
			String sectionName = getSectionNameForNode(node);
			if (sectionName == null) continue;
			PropertyMap propMap = substitutionProperties.getSection(sectionName);
			if (propMap == null) continue;

			for (Substitution sub : subList)
			{
				// Keys are looked up per node, so a substitution shared by several nodes writes
				// only this node's property names here.
				List<SubstitutionKey> substitutionKeys = sub.getSubstitutionKeys(node);
				for (SubstitutionKey key : substitutionKeys)
				{
					// A key absent from this section is skipped, so import never adds new entries
					// and only overwrites existing ones.
					if (propMap.containsProperty(key.getPropertyKey()))
					{
						String targetValue = sub.getTargetValue();
						// A null target leaves the original value in place.
						if (targetValue != null)
							propMap.setProperty(key.getPropertyKey(), targetValue);

						if (key.getContextKey() != null)
						{
							if (propMap.containsProperty(key.getContextKey()))
							{
								String targetContextValue = sub.getTargetContextValue();
								if (targetContextValue != null)
									propMap.setProperty(key.getContextKey(), targetContextValue);
							}
						}
					}
				}
			}
			// Stored once per node after all its keys are applied, even if no value in the section
			// changed.
			persistSubstitutionProperties(node, propMap, operation);
		}
	}

	/**
	 * Stores the section under the node's object type and target id, so the properties land on the
	 * imported object rather than the source. Any exception is logged at levels 200 and 500 and
	 * swallowed, so one failing node does not stop the others.
	 */
	private void persistSubstitutionProperties(ImportNode node, PropertyMap propMap, TransportOperation<?> operation) {
		try {
			ObjectIdentity identity = new ObjectIdentity(node.getObjectType(), node.getTargetId());
			substitutionService.setSubstitutionProperties(identity, propMap);
		} catch (Exception e) {
			logMessage(operation, 200, Message.format(
					RB.getStringResource("SubstitutionPropertiesManager.ImportException.fmt.txt",
			                operation.getLocale()), node.toString()));			
			logMessage(operation, 500, "Cause:", e);

			//Do nothing, unable to store the substitution properties for the object.
			//We will continue processing the operation. However, we will
			//note this as an exception in the log. Do not throw a ContentException,
			//as it will terminate the operation.
		}
	}

	/**
	 * Internal helper to determine if the property map contains any non-empty section
	 * that is not a connections section.
	 */
	private boolean isImportingSubstitutionProperties(SectionedPropertyMap substitutionProperties)
	{
		// Returns true at the first section with a non-empty name that lacks the connections
		// marker; only the name is tested, not whether the section holds any properties.
		Collection<String> sections = substitutionProperties.getSections();
		if (sections.size()>0)
		{
			for (String sectionName : sections)
			{
				if (sectionName.length()>0 && sectionName.indexOf(CONNECTIONS_SECTION)==-1)
					return true;
			}
		}
		return false;
	}
}
