package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.MappingContext;
import com.ralnoro.svcs.content.lifecycle.client.MappingResponse;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ValidationResponse;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingValueProvider;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.PromptedConnectionMapping;
import com.ralnoro.svcs.content.transport.client.MissingParentValueException;
import com.ralnoro.svcs.content.transport.client.MissingSourceValueException;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.mapping.ContentNodeSelectorPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TextPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptGroup;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.svcs.content.transport.client.mapping.Type;
import com.ralnoro.svcs.content.transport.client.mapping.ValueChooserPrompt;
import com.ralnoro.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.util.Assert;

/**
 * Utility used to manage {@link TransportPrompt}s used for connection mapping. Used during the transport life-cycle
 * to exchange mapping information.
 */
class ConnectionPromptsUtil {

	/**
	 * The trailing space is part of the prefix. Section names are built and parsed with this exact
	 * text.
	 */
	protected static final String CONNECTIONS_SECTION = "Connections: ";
	
	protected static final String SOURCE_NAME = "SourceName";
	protected static final String TARGET_NAME = "TargetName";
	/**
	 * The trailing dot separates the prefix from the parent type name in the property key.
	 */
	protected static final String PARENT_KEY = "Parent.";
	protected static final String SOURCE = "Source";
	protected static final String TARGET = "Target";
	
	/**
	 * Loads connection mapping prompts for the specified transport operation. The returned list
	 * may contain zero, one or more {@link TransportPromptGroup}s, one for each {@link PromptedConnectionMapping}
	 * that has connection points in the operation. 
	 * @param operation transport operation to load connection prompts for
	 * @return List of connection mapping {@link TransportPromptGroup}s for the specified operation
	 */
	public List<TransportPromptGroup> loadConnectionPromptsForOperation(TransportOperation<? extends TransportNode> operation) {
		// initialize a general prompt cache used to tie parent/child prompts together across prompt groups
		// ----------------------------------------------------------------------------------------------------------
		Map<String,TransportPrompt> promptCache = new HashMap<String,TransportPrompt>();
		// Uses a fresh cache, so parent/child links form only among prompts created in this call.
		return loadConnectionPromptsForOperation(operation, null, promptCache, false);
	}
	
	/**
	 * <p>
	 * Loads connection mapping prompts for the specified transport operation. The returned list
	 * may contain zero, one or more {@link TransportPromptGroup}s, one for each {@link PromptedConnectionMapping}
	 * that has connection points in the operation.
	 * </p><p>
	 * The promptGroups returned are initialized with 
	 * {@link TransportPrompt} instances corresponding to each object within each
	 * connection prompt group. A caller can leverage the cache parameter, or utilize {@link TransportPrompt#getChildPrompts()}, 
	 * to manage the nested parent / child relationships used during prompting.
	 * </p>
	 * @see ConnectionMapping#getMappingName()
	 * @param operation Transport operation to load prompts from
	 * @param context Optional mapping context
	 * @param promptCache Prompt cache to manage parent / child relationships between prompts in the returned prompt group(s). 
	 * @param filterMappedPrompts Currently unused
	 * @return Connection mapping prompt groups for the specified operation
	 * @see TransportPromptGroup#getTypeName()
	 * @see TransportPromptGroup#getPrompts()
	 * @see TransportPrompt#getChildPrompts()
	 * @see MappingValueProvider
	 */
	public List<TransportPromptGroup> loadConnectionPromptsForOperation(TransportOperation<? extends TransportNode> operation, 
																		MappingContext context, 
																		Map<String,TransportPrompt> promptCache, 
																		boolean filterMappedPrompts) {
		List<TransportPromptGroup> promptGroups = new ArrayList<TransportPromptGroup>();
		ConnectionMappingUtil cpMappingUtil = new ConnectionMappingUtil();

		// group the operation's connection points by their connection mapping
		// -------------------------------------------------------------------------
		Map<ConnectionMapping,List<ConnectionPoint>> cpCache = cpMappingUtil.getConnectionsByMapping(operation, operation.getOperationNodes(), true, true);

		// process each cached mapping and create a prompt group for each one. only concerned with
		// prompted connection mappings; other connection mapping types can be ignored.
		// ------------------------------------------------------------------------------------------
		for (ConnectionMapping mapping : cpCache.keySet()) {
			// create prompts/groups for PromptedMappings only..
			// --------------------------------------------------
			if (mapping instanceof PromptedConnectionMapping) {
				// build the prompt label, prompt list, and finally the prompt group for the mapping being processed
				// ---------------------------------------------------------------------------------------------------
				String  label = ((PromptedConnectionMapping)mapping).getTypeLabel(operation.getLocale());
				List<TransportPrompt> prompts = createConnectionPrompts((PromptedConnectionMapping)mapping, operation, context, 
																		cpCache.get(mapping), promptCache, cpMappingUtil);
				
				// create/add a TransportPromptGroup only if the list of TransportPrompts is not empty
				// ------------------------------------------------------------------------------------
				TransportPromptGroup group = createPromptGroup(mapping.getMappingName(), label, prompts);
				// Null when the mapping produced no prompts, so empty groups are never returned.
				if (group != null) {
					promptGroups.add(group);
				}
			}
		}
		
		return promptGroups;
	}
	
	/**
	 * Creates a {@link TransportPromptGroup} using the specified data.
	 * @param mappingName Transport mapping name
	 * @param label Connection mapping prompt label
	 * @param prompts List of connection mapping {@link TransportPrompt}s
	 * @return {@link TransportPromptGroup} created from data, or null if prompts is empty or null
	 */
	private TransportPromptGroup createPromptGroup(String mappingName, String label, List<TransportPrompt> prompts) {
		TransportPromptGroup promptGroup = null;
		
		// create/add a TransportPromptGroup only if the list of TransportPrompts is not empty
		// ------------------------------------------------------------------------------------
		if (prompts != null && ! prompts.isEmpty()) {
			// sort prompt list if necessary
			if (prompts.size() > 1) Collections.sort(prompts, new ConnectionPromptSorter()); 
			
			// setup the prompt group
			promptGroup = new TransportPromptGroup();
			promptGroup.setType(Type.CONNECTION);
			promptGroup.setTypeLabel(label);
			promptGroup.setTypeName(mappingName);
			promptGroup.setPrompts(prompts);
			
			// iterate through the prompts and set the owning prompt group for each one
			// ------------------------------------------------------------------------------------------------------
			for (TransportPrompt prompt : prompts) {
				// The owning group is read again later, to build parent keys during serialization
				// and to find the matching group when mapping from a TransportMapping.
				prompt.setOwningGroup(promptGroup);
			}
		}
		return promptGroup;
	}
	
	/**
	 * Creates connection mapping prompts given a list of connection points that use types defined by <code>mapping</code>.
	 * @param mapping Mapping used to create prompts for connection points
	 * @param operation Transport operation that the mapping is being used for
	 * @param context Mapping context containing client specified default values
	 * @param connectionPoints List of source connection points
	 * @param promptCache Client side transport prompt cache used to manage parent prompt relationships
	 * @param mappingUtil Connection mapping utility used to operate on connections
	 * @return List of {@link TransportPrompt}s for the specified connection points
	 */
	private List<TransportPrompt> createConnectionPrompts(PromptedConnectionMapping mapping, TransportOperation<? extends TransportNode> operation, 
														  MappingContext context, List<ConnectionPoint> connectionPoints, 
														  Map<String,TransportPrompt> promptCache, ConnectionMappingUtil mappingUtil) {
		
		// setup a cache that organizes prompts by name
		// -----------------------------------------------------
		Map<String, TransportPrompt> nameCache = new HashMap<String, TransportPrompt>();
		
		// add prompts for it's components
		// --------------------------------------
		for (ConnectionPoint cp : connectionPoints) {
			String  typeAttr = null;
			String  sourceValue = null;
			
			// default source value is the connection point path for ContentConnectionPoints;
			// use any other ConnectionPoint implementations's name not overridden by mapping 
			// implementation..
			// -----------------------------------------------------------------------------
			if (cp instanceof ContentConnectionPoint) {
				String path = ((ContentConnectionPoint)cp).getSourcePath();
				// For example, path "/a/b" with type "x" gives "/a/b(x)". The type suffix keeps
				// points of different types at the same path apart.
				sourceValue = getPathWithType(path, ((ContentConnectionPoint)cp).getTypeName());
			}
			
			// check for prompt "group attribute" and "group value" if the mapping implements MappingValueProvider
			// ---------------------------------------------------------------------------------------------------
			if (mapping instanceof MappingValueProvider) {
				String attr = ((MappingValueProvider)mapping).getMappingAttribute(cp);
				if (attr != null) {
					typeAttr = attr;
				}
				
				// check for prompt group value; returns null if 
				// none provided...
				String value = ((MappingValueProvider)mapping).getMappingValue(cp);
				if (value != null) {
					// append type for content connection points
					if ("Path".equalsIgnoreCase(typeAttr) && cp instanceof ContentConnectionPoint) {
						sourceValue = getPathWithType(value, ((ContentConnectionPoint)cp).getTypeName());
					} else {
						sourceValue = value;
					}
				}
			} 
			
			// if source value still null, use underlying cp name
			// ----------------------------------------------------------
			if (sourceValue == null) {
				// Last fallback when neither the path nor the mapping supplied a source value.
				sourceValue = cp.getName();
			}
			
			// find the prompt using sourceValue; if null create a new prompt and add
			// to the appropriate prompt group.
			// ---------------------------------------------------------------------------------------------------
			String id = cp.getSourceId();
			// Connection points with equal source values share one prompt. The first one's id
			// becomes the prompt id, and the ids of later ones are collected in the internal key
			// set, so one answer maps them all.
			TransportPrompt prompt = nameCache.get(sourceValue);
			if (prompt != null) {
				// check for additional ids, and add cp's id to the list
				// -----------------------------------------------------
				@SuppressWarnings("unchecked")
				Set<String> additionalIds = (Set<String>) prompt.getInternalKey();
				if (additionalIds == null) {
					// Holds only the ids of the extra connection points. The first point's id is
					// the prompt id and is not repeated here.
					additionalIds = new HashSet<String>(5);
					prompt.setInternalKey(additionalIds);
				}
				additionalIds.add(id);
			} else {
				// Every connection prompt type needs a case here. A type with no case leaves
				// prompt null, and the setters below then fail.
				switch (mapping.getConnectionPromptType()) {
				case OBJECT_SELECTOR:
					prompt = new ContentNodeSelectorPrompt();
					((ContentNodeSelectorPrompt)prompt).setSourceObjectName(cp.getName());
					break;
				case VALUE_CHOOSER:
					prompt = new ValueChooserPrompt();
					break;
				case EDITABLE_TEXT:
					prompt = new TextPrompt();
					break;
				}
				
				nameCache.put(sourceValue, prompt);
				prompt.setSourceValue(sourceValue);
				prompt.setId(id); // set the cp's id as the prompt's id
				
				if (typeAttr != null) {
					prompt.setTypeAttribute(typeAttr);
				}

				// check for a strict dependency on parent if the mapping implements {@link ConnectionDependency}
				// --------------------------------------------------------------------------------------------------------
				if (mapping instanceof ConnectionDependency) {
					ConnectionPoint parentCP = cp.getParentConnection();
					if (parentCP != null && ((ConnectionDependency)mapping).isStrictDependency()) {
						// The parent is found only if its connection point was already handled,
						// either earlier in this call or in an earlier call using the same cache.
						// Otherwise the child prompt is left without a parent.
						TransportPrompt parentPrompt = promptCache.get(parentCP.getSourceId());
						if (parentPrompt != null) {
							// tie the parent and child prompts together
							// -------------------------------------------
							prompt.setParentPrompt(parentPrompt);
							parentPrompt.addChildPrompt(prompt);
						}
					}
				}

				if (context != null) {
					if (operation instanceof ImportOperation) {
					}
				}				
			}
			// Every connection point id maps to its prompt in the shared cache, including ids
			// merged into an existing prompt. A child can then find its parent through any of
			// those ids.
			promptCache.put(id, prompt);
		}
		
		// HashMap values have no defined order. The prompt group sorts them by source value.
		return new ArrayList<TransportPrompt>(nameCache.values());
	}
	
	/**
	 * Serializes the data of a translation prompt into one or more {@link PropertyList}s
	 * beneath the provided the properties list and hierarchical properties list.
	 * @param prompt prompt data to serialize
	 * @param propList target property list to place serialized data within
	 * @param sectionedPropList sectioned properties list used to place the prompt data under a particular section of a properties file
	 */
	public void serializeConnectionPrompt(TransportPrompt prompt, PropertyList propList, SectionedPropertyList sectionedPropList) {
		// if this is a child prompt (that is, it has been assigned 
		// a parent prompt) then write the parent property key
		// -------------------------------------------------------
		TransportPrompt parentPrompt = prompt.getParentPrompt();
		if (parentPrompt != null) {
			TransportPromptGroup owningGroup = parentPrompt.getOwningGroup();
			if (owningGroup != null) {
				String parentType = owningGroup.getTypeName();
				String formattedParentName = getFormattedGroupName(parentType);
				// Returns null when the parent's section has not been added to sectionedPropList
				// yet, or when no entry there has the parent's source value. Parent sections
				// therefore need to be serialized before their children for the link to survive.
				String parentKey = getParentPropertyKey(parentPrompt, parentType, sectionedPropList);
				// The key is "Parent." plus the parent type with whitespace removed. The value is
				// the parent's indexed property name or null.
				propList.addProperty(PARENT_KEY + formattedParentName, parentKey);
			}
		}

		String sourceAttr = getSourceAttribute(prompt);
		String targetAttr = getTargetAttribute(prompt);
		
		// the target value is written as the prompt's source value
		// --------------------------------------------------------------------------------------
		String sourceValue = prompt.getSourceValue();
		// Deliberate as written: both the source and the target properties receive the prompt's
		// source value, so a freshly serialized entry starts out mapped to itself until the target
		// line is edited.
		String targetValue = prompt.getSourceValue();
		propList.addProperty(sourceAttr, sourceValue);
		propList.addProperty(targetAttr, targetValue);
	}
	
	/**
	 * Identifies and returns the indexed property name of the entry in the parent prompt's section
	 * whose source value matches the parent prompt's source value, or null if none matches.
	 */
	private String getParentPropertyKey(TransportPrompt parentPrompt, String parentType, SectionedPropertyList sectionedPropList) {
		String  sectionName = getConnectionSectionName(parentType);
		PropertyList propList = sectionedPropList.getSection(sectionName);
		if (propList != null) {
			PropertyMap map = propList.getMap();
			
			// retrieve a list of indices of type sub-properties.
			// --------------------------------------------------
			String formattedName = getFormattedGroupName(parentType);
			int indexes[] = map.getNestedPropertyIndexes(formattedName);
			for (int i=0; i < indexes.length; i++) {
				PropertyMap nestedMap = map.getNestedProperties(formattedName, indexes[i]);
				String attr = getSourceAttribute(parentPrompt);
				String value =  getPropertyValue(nestedMap, attr);
				// use source values to test for prompt equality
				// ---------------------------------------------------------------------------
				if (value != null && value.equals(parentPrompt.getSourceValue())) {
					// This indexed name must be built the same way as the cache key used during
					// deserialization, because it is later read back as the parent value and
					// looked up in that cache.
					return PropertyMap.makeIndexedPropertyName(formattedName, indexes[i]);
				}
			}
		}
		return null;
	}
	
	/**
	 * De-serializes connection prompts described by a specified section of a {@link PropertyMap},
	 * using the prompt cache to tie together parent prompts.
	 * This method assumes that prompts were serialized using {@link #serializeConnectionPrompt(TransportPrompt, PropertyList, SectionedPropertyList)}.
	 * Each de-serialized prompt is added to the cache under its indexed property name.
	 * @param sectionName properties section containing serialized prompt data
	 * @param propertyMap property map used to store prompt data
	 * @param promptCache cache of previously de-serialized prompts, keyed by indexed property name
	 * @return prompt group described by the section, or null if no matching connection mapping exists
	 */
	public TransportPromptGroup deserializeConnectionPromptGroup(String sectionName, PropertyMap propertyMap, Map<String, TransportPrompt> promptCache) {
		TransportPromptGroup promptGroup = null;
		String typeName = parseSectionName(sectionName);

		// prompts only need to be generated for prompted connection mappings
		// ---------------------------------------------------------------------------
		PromptedConnectionMapping mapping = getConnectionMapping(typeName);
		if (mapping != null) {
			// allocate and initialize the prompt group before iterating over any 
			// associated prompt values.
			// ------------------------------------------------------------------------
			promptGroup = new TransportPromptGroup();
			promptGroup.setType(Type.CONNECTION);
			// The mapping's own name is used rather than the section text, because the lookup
			// ignores case and the group should carry the canonical name.
			promptGroup.setTypeName(mapping.getMappingName());
			// No operation is available here, so the label uses the JVM default locale.
			promptGroup.setTypeLabel(mapping.getTypeLabel(Locale.getDefault()));

			// retrieve a list of indicies of type sub-properties.
			// --------------------------------------------------
			String formattedName = getFormattedGroupName(typeName);
			int indexes[] = propertyMap.getNestedPropertyIndexes(formattedName);
			// A section with no indexed entries yields a group with no prompts, not null.
			if (indexes != null) {
				for (int i=0, len =indexes.length; i < len; i++) {
					PropertyMap nestedMap = propertyMap.getNestedProperties(formattedName, indexes[i]);
					TransportPrompt prompt = deserializeConnectionPrompt(mapping, nestedMap, formattedName, promptCache);
					promptGroup.addPrompt(prompt);
					prompt.setOwningGroup(promptGroup);
					// Key matches the "Parent." values written by serializeConnectionPrompt, so
					// later child prompts can find this one.
					promptCache.put(PropertyMap.makeIndexedPropertyName(formattedName, indexes[i]), prompt);
				}
			}
		}
		return promptGroup;
	}
	
	/**
	 * De-serializes the mapping data of a translation prompt using properties stored in
	 * a {@link PropertyMap} and returns a new {@link TransportPrompt} initialized using
	 * data from the map.
	 */
	private TransportPrompt deserializeConnectionPrompt(PromptedConnectionMapping mapping, PropertyMap nestedMap, String mappingName, Map<String, TransportPrompt> promptCache) {
		String sourceValue = null;
		String targetValue = null;
		String parentValue = null;
		String parentKey = null;
		
		// search the propMap for the keys
		// --------------------------------
		Iterator<String> iter = nestedMap.getPropertyIterator();
		while (iter.hasNext()) {
			String key = iter.next();
			// Both "SourceName" and "Source" plus a type attribute (for example "SourcePath")
			// match this prefix. If a map holds more than one such key, the last one iterated
			// wins.
			if (key.startsWith(SOURCE)) {
				sourceValue = getPropertyValue(nestedMap, key);
			} else if (key.startsWith(TARGET)) {
				targetValue = getPropertyValue(nestedMap, key);
			} else if (key.startsWith(PARENT_KEY)) {
				// Only the presence of a "Parent." key matters here. The type name after the
				// prefix is not used to resolve the parent, because the cache is keyed by indexed
				// property name alone.
				parentKey = key.substring(PARENT_KEY.length());
				parentValue = getPropertyValue(nestedMap, key);
			}
		}
		
		if (sourceValue == null) {
			// sourceValue is always null at this point. It is passed only to fill the exception's
			// fields.
			throw new MissingSourceValueException(mappingName, sourceValue, targetValue);
		}
		
		// create a prompt and set the initial values
		// --------------------------------------------------
		TransportPrompt prompt = null;
		
		// Same rule as when loading: each connection prompt type must have a case, or prompt stays
		// null and setSourceValue fails.
		switch (mapping.getConnectionPromptType()) {
		case OBJECT_SELECTOR:
			prompt = new ContentNodeSelectorPrompt();
			break;
		case VALUE_CHOOSER:
			prompt = new ValueChooserPrompt();
			break;
		case EDITABLE_TEXT:
			prompt = new TextPrompt();
			break;
		}
		
		prompt.setSourceValue(sourceValue);
		prompt.setTargetValue(targetValue);
		
		if (parentKey != null && parentValue != null) {
			// Parent lookup needs the parent's group to be deserialized first with the same cache,
			// since the cache key is the indexed name written at serialization time. If the
			// parent's group comes later, or another cache is used, this throws
			// MissingParentValueException.
			TransportPrompt parentPrompt = promptCache.get(parentValue);
			if (parentPrompt == null) {
				throw new MissingParentValueException(mappingName, sourceValue, targetValue, parentValue);
			}
			// tie the prompts together
			// -------------------------------------------------
			prompt.setParentPrompt(parentPrompt);
			parentPrompt.addChildPrompt(prompt);
		}
		return prompt;
	}
	
	/**
	 * Returns a trimmed copy of the property specified by propertyName from the specified
	 * {@link PropertyMap} as a String or null if the property does not exist.
	 */
	private String getPropertyValue(PropertyMap propertyMap, String propertyName) {
		String value = propertyMap.getProperty(propertyName);
		return value == null ? null : value.trim();
	}
	
	/**
	 * Returns a {@link PromptedConnectionMapping} instance having a matching typeName
	 */
	private PromptedConnectionMapping getConnectionMapping(String typeName) {
		// A null type name fails with IllegalArgumentException before any mapping is scanned.
		Assert.notNull(typeName);
		
		// iterate looking for a match on type name
		// ---------------------------------------------------------
		ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
		List<ConnectionMapping> mappings = mappingUtil.getAllConnectionMappings();
		for (ConnectionMapping mapping : mappings) {
			if (mapping instanceof PromptedConnectionMapping) {
				// Matched ignoring case. The first prompted mapping with that name wins.
				if (typeName.equalsIgnoreCase(mapping.getMappingName())) {
					return (PromptedConnectionMapping) mapping;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Returns property attribute name used to store mapping information for 
	 * the specified source prompt.
	 * @param prompt prompt to retrieve property attribute from
	 * @return Property attribute name used to store mapping information for the specified prompt
	 */
	private String getSourceAttribute(TransportPrompt prompt) {
		String attr = prompt.getTypeAttribute();
		// For example, attribute "Path" gives "SourcePath". With no attribute the key is
		// "SourceName". Deserialization relies on the shared "Source" prefix.
		return attr == null ? SOURCE_NAME : (SOURCE + attr);
	}
	
	/**
	 * Returns property attribute name used to store target mapping information for 
	 * the specified source prompt.
	 * @param prompt prompt to retrieve target property attribute from
	 * @return Target property attribute name used to store mapping information for the specified prompt
	 */
	private String getTargetAttribute(TransportPrompt prompt) {
		String attr = prompt.getTypeAttribute();
		// Mirrors the source attribute, for example "TargetPath" or "TargetName".
		return attr == null ? TARGET_NAME : (TARGET + attr);
	}
	
	/**
	 * Returns the "properties-formatted" group name identified by the type name.
	 */
	private String getFormattedGroupName(String typeName) {
		// strip off whitespace
		// ---------------------------------------------------------------------
		return Strings.removeWhitespace(typeName);		
	}
	
	/**
	 * Returns the required section name for the provided parameters
	 */
	protected String getConnectionSectionName(String typeName) {
		// Uses the raw type name, whitespace included, whereas nested property keys use the
		// whitespace-free form.
		return CONNECTIONS_SECTION + typeName;
	}
	
	/**
	 * Returns the section name with the connections section prefix removed
	 */
	private String parseSectionName(String sectionName) {
		// For example, "Connections: Foo" gives "Foo". Names without the prefix are returned
		// unchanged.
		if (sectionName.indexOf(CONNECTIONS_SECTION) > -1) {
			return sectionName.substring(CONNECTIONS_SECTION.length());
		}
		return sectionName;
	}
	
	/**
	 * Returns the path with the node type appended to it
	 */
	private String getPathWithType(String path, String type) {
		return path + "(" + type + ")";
	}
	
	/**
	 * Maps connection prompts to a target specified by the prompt's target value. The prompt
	 * is marked as "mapped" whether or not the mapping succeeded; the validation result is
	 * set on the response.
	 * @param prompt prompt to map
	 * @param response response to pass along mapping validation to
	 * @param operation operation containing source nodes
	 */
	public void mapConnectionPrompt(TransportPrompt prompt, MappingResponse response, TransportOperation<? extends TransportNode> operation) throws ContentException {
		ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
		List<ConnectionPoint> cps = getConnectionPoints(prompt, mappingUtil, operation);
		if (cps != null) {
			for (ConnectionPoint cp : cps) {
				ConnectionMapping mapping = mappingUtil.getConnectionMapping(cp);
				if (mapping instanceof PromptedConnectionMapping) {
					PromptedConnectionMapping promptedMapping = (PromptedConnectionMapping) mapping;
					ValidationResponse validation = null;
					try {
						// cp is reassigned to the mapped connection point, so the properties read
						// below describe the mapping target. If ConnectionNotMappedException is
						// thrown, cp keeps the source point.
						cp = promptedMapping.mapConnection(cp, prompt.getTargetValue(), operation);
						// if no exceptions were caught, we can assume that the mapping was successful
						// ----------------------------------------------------------------------------
						validation = new ValidationResponse();				
					} catch (ConnectionNotMappedException e) {
						// Any other exception still runs the finally block, with validation left
						// null, before it propagates.
						validation = e.getValidation();
					} finally {
						// always set validation response and mapped state of prompt
						// ---------------------------------------------------------------------
						response.setValidation(validation);
						// The prompt is marked mapped even when mapping failed. Callers must read
						// the validation to tell success from failure.
						prompt.setMapped(true);
					}
					// Runs after a caught ConnectionNotMappedException as well, so properties are
					// set from the original point when mapping failed.
					prompt.setProperties(promptedMapping.getConnectionProperties(cp, operation.getLocale()));
				}
			}
		}
	}
	
	/**
	 * Maps connection prompts in the specified operation for the specified mapping.
	 * @param prompt prompt to map
	 * @param response response to pass along mapping failures to
	 * @param operation operation containing source nodes
	 * @param mapping mapping source for prompts
	 */
	public void mapConnectionPrompt(TransportPrompt prompt, MappingResponse response, 
									TransportOperation<? extends TransportNode> operation, 
									TransportMapping mapping) throws ContentException {
		// Needs the owning group set at load or deserialization time, otherwise the prompt is left
		// unmapped.
		TransportPromptGroup thisGroup = prompt.getOwningGroup();
		if (thisGroup != null) {
			TransportPromptGroup mappingGroup = findMatchingPromptGroup(mapping, thisGroup.getTypeName());
			if (mappingGroup != null) {
				TransportPrompt mappingPrompt = findMatchingPrompt(mappingGroup, prompt);
				if (mappingPrompt != null) {
					// The target comes from the matching prompt in the supplied mapping. The
					// prompt is then mapped as if the target had been entered directly.
					prompt.setTargetValue(mappingPrompt.getTargetValue());
					mapConnectionPrompt(prompt, response, operation);
				}
			}
		}
	}
	
	/**
	 * Returns a list of {@link ConnectionPoint}s corresponding to the specifed prompt
	 */
	private List<ConnectionPoint> getConnectionPoints(TransportPrompt prompt, ConnectionMappingUtil mappingUtil, TransportOperation<? extends TransportNode> operation) {		
		List<ConnectionPoint> cps = new ArrayList<ConnectionPoint>(2);
		String id = prompt.getId();
		if (id != null) {
			// The primary id comes first, then the merged ids. Ids that no longer resolve in the
			// operation are skipped instead of failing.
			ConnectionPoint cp = mappingUtil.getConnectionPoint(operation, id);
			if (cp != null) {
				cps.add(cp);
			}
			// check the prompt's internal key 
			@SuppressWarnings("unchecked")
			Set<String> additionalIds = (Set<String>) prompt.getInternalKey();
			if (additionalIds != null) {
				for (String additionalId : additionalIds) {
					ConnectionPoint additionalCP = mappingUtil.getConnectionPoint(operation, additionalId);
					if (additionalCP != null) {
						cps.add(additionalCP);
					}
				}
			}
		}
		return cps;
	}

	/**
	 * Returns a prompt group from the specified mapping that has a type name equal to the type specified by groupName, or null
	 * if such a prompt group cannot be found.
	 */
	private TransportPromptGroup findMatchingPromptGroup(TransportMapping mapping, String groupName) {
		TransportPromptModel promptModel = mapping.getPromptModel();
		if (promptModel != null) {
			List<TransportPromptGroup> groups = promptModel.getPromptGroups();
			if (groups != null) {
				for (TransportPromptGroup group : groups) {
					// Group type names are compared ignoring case, and the first match wins.
					if (groupName.equalsIgnoreCase(group.getTypeName())) {
						return group;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns a prompt having a naming and/or parent/child relationship matching those of the specified prompt,
	 * or null if such a prompt cannot be found.
	 */
	private TransportPrompt findMatchingPrompt(TransportPromptGroup mappingGroup, TransportPrompt prompt) {
		String sourceValue = prompt.getSourceValue();
		if (sourceValue != null) {
			List<TransportPrompt> mappingPrompts = mappingGroup.getPrompts();
			if (mappingPrompts != null) {
				for (TransportPrompt mappingPrompt : mappingPrompts) {
					// A child prompt matches only a candidate whose parent has the same source
					// value, ignoring case. Candidates without a parent are skipped. For a
					// parentless prompt the source value alone decides, and the first match wins.
					if (prompt.getParentPrompt() != null) {
						TransportPrompt parentPrompt = prompt.getParentPrompt();
						TransportPrompt mappingParentPrompt = mappingPrompt.getParentPrompt();
						if (mappingParentPrompt != null) {
							if (parentPrompt.getSourceValue().equalsIgnoreCase(mappingParentPrompt.getSourceValue())) {
								if (sourceValue.equalsIgnoreCase(mappingPrompt.getSourceValue())) {
									return mappingPrompt;
								}
							}
						}
					} else if (sourceValue.equalsIgnoreCase(mappingPrompt.getSourceValue())) {
						return mappingPrompt;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Compares two connection transport prompts by source values. 
	 */
	private class ConnectionPromptSorter implements Comparator<TransportPrompt> {

		@Override
		public int compare(TransportPrompt prompt1, TransportPrompt prompt2) {
			// Ignores case, so prompts that differ only by case keep their relative list order.
			return prompt1.getSourceValue().compareToIgnoreCase(prompt2.getSourceValue());
		}
	}
}
