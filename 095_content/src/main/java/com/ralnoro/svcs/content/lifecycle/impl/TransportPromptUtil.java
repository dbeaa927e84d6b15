/*
 * Builds, maps and converts the prompt model of a transport operation, which is an ordered list of
 * prompt groups with connection groups ahead of substitution groups. getPromptModel and
 * deserialize each create one promptCache map and pass it first to the connection helper, then to
 * the substitution helper. mapPrompt sends a single prompt to one of the two helpers, chosen by
 * the type of its owning group. serialize and deserialize convert the model to and from sectioned
 * property lists. The class holds no state, and each call creates its own helpers.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.MappingContext;
import com.ralnoro.svcs.content.lifecycle.client.MappingResponse;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptGroup;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.svcs.content.transport.client.mapping.Type;
import com.ralnoro.util.Strings;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransportPromptUtil {

	public TransportPromptModel getPromptModel(TransportOperation<? extends TransportNode> operation, MappingContext context) {
		// Same as the three-argument form with filterMappedPrompts set to false.
		return getPromptModel(operation, context, false);
	}

	public TransportPromptModel getPromptModel(TransportOperation<? extends TransportNode> operation, MappingContext context,
			boolean filterMappedPrompts) {
		TransportPromptModel promptModel = new TransportPromptModel();
		// A promptCache instance is shared by the get operations below.
		Map<String, TransportPrompt> promptCache = new HashMap<String, TransportPrompt>();

		// 1. Relevant connections, either designated (selected)
		// or available
		ConnectionPromptsUtil connectionPrompts = new ConnectionPromptsUtil();
		List<TransportPromptGroup> connectionGroups = connectionPrompts.loadConnectionPromptsForOperation(operation, context, promptCache,
				filterMappedPrompts);
		// Connection groups are added first, so they come before substitution groups in
		// getPromptGroups order.
		for (TransportPromptGroup connectionGroup : connectionGroups) {
			promptModel.addPromptGroup(connectionGroup);
		}

		// 2. Substitution Prompts - derived from the source specifications
		// on the prompt model
		SubstitutionPromptsUtil substitutionPrompts = new SubstitutionPromptsUtil();
		// Gets the same promptCache after the connection helper has already been given it.
		List<TransportPromptGroup> substitutionGroups = substitutionPrompts.getSubstitutionPrompts(operation, promptCache, filterMappedPrompts);
		for (TransportPromptGroup substitutionGroup : substitutionGroups) {
			promptModel.addPromptGroup(substitutionGroup);
		}

		return promptModel;
	}

	/**
	 * 
	 * @param prompt
	 *            the prompt object that will be mapped
	 * @param operation
	 *            the operation object that will receive the mapping information
	 * @return a MappingResponse indicating the status of the mapping process, such as
	 *         success, failure, and type of failure.
	 */
	public MappingResponse mapPrompt(TransportPrompt prompt, TransportOperation<? extends TransportNode> operation) throws ContentException {
		MappingResponse response = new MappingResponse();
		response.setOperation(operation);
		response.setPrompt(prompt);

		Type type = null;
		if (prompt.getOwningGroup() != null) {
			type = prompt.getOwningGroup().getType();
		}

		// A prompt with no owning group, or whose group type is neither CONNECTION nor
		// SUBSTITUTION, is not mapped; the response then holds only the operation and the prompt.
		if (type == Type.CONNECTION) {
			ConnectionPromptsUtil connectionPrompts = new ConnectionPromptsUtil();
			connectionPrompts.mapConnectionPrompt(prompt, response, operation);
		} else if (type == Type.SUBSTITUTION) {
			SubstitutionPromptsUtil substitutionPrompts = new SubstitutionPromptsUtil();
			substitutionPrompts.mapSubstitutionPrompt(prompt, response, operation);
		}

		return response;
	}

	/**
	 * 
	 * @param prompt
	 *            the prompt object that will be mapped
	 * @param operation
	 *            the operation object that will receive the mapping information
	 * @param mapping
	 *            the TransportMapping object that represents the mapping information
	 * @return a MappingResponse indicating the status of the mapping process, such as
	 *         success, failure, and type of failure.
	 */
	public MappingResponse mapPrompt(TransportPrompt prompt, TransportOperation<? extends TransportNode> operation, TransportMapping mapping)
			throws ContentException {
		MappingResponse response = new MappingResponse();
		response.setOperation(operation);
		response.setPrompt(prompt);

		Type type = null;
		if (prompt.getOwningGroup() != null) {
			type = prompt.getOwningGroup().getType();
		}

		if (type == Type.CONNECTION) {
			ConnectionPromptsUtil connectionPrompts = new ConnectionPromptsUtil();
			// Same dispatch as the two-argument form, except that the given TransportMapping is
			// passed on to the helper.
			connectionPrompts.mapConnectionPrompt(prompt, response, operation, mapping);
		} else if (type == Type.SUBSTITUTION) {
			SubstitutionPromptsUtil substitutionPrompts = new SubstitutionPromptsUtil();
			substitutionPrompts.mapSubstitutionPrompt(prompt, response, operation, mapping);
		}

		return response;
	}

	public SectionedPropertyList serialize(TransportPromptModel promptModel) {
		return serialize(promptModel, null);
	}

	public SectionedPropertyList serialize(TransportPromptModel promptModel, PropertyList comment) {
		SectionedPropertyList sectionedPropList = new SectionedPropertyList();
		if (comment != null) {
			// A non-null comment becomes the first section, stored under an empty section name.
			sectionedPropList.addSection("", comment);
		}

		if (promptModel != null) {
			List<TransportPromptGroup> promptGroups = promptModel.getPromptGroups();
			if (promptGroups != null && !promptGroups.isEmpty()) {
				// Every group's prompts, substitution groups included, are written through the
				// connection helper's serializeConnectionPrompt, which also receives the whole
				// sectioned list.
				ConnectionPromptsUtil connectionPrompts = new ConnectionPromptsUtil();
				for (TransportPromptGroup promptGroup : promptGroups) {
					// Numbering restarts at 1 for each group. Each prompt is stored under the
					// group's formatted type name with its number, with a blank line between
					// prompts; three prompts give entries 1, blank, 2, blank, 3.
					int count = 1;
					String formattedTypeName = getFormattedGroupName(promptGroup);
					PropertyList propList = new PropertyList();

					List<TransportPrompt> prompts = promptGroup.getPrompts();
					if (prompts != null && !prompts.isEmpty()) {
						for (TransportPrompt prompt : prompts) {
							if (count > 1) {
								propList.addBlankLine();
							}
							PropertyList nestedList = new PropertyList();
							connectionPrompts.serializeConnectionPrompt(prompt, nestedList, sectionedPropList);

							propList.addProperty(formattedTypeName, count++, nestedList);
						}
						// A group whose list ends up empty adds no section, and a group with no
						// prompts never reaches this check.
						if (!propList.isEmpty()) {
							String typeName = promptGroup.getTypeName();
							// The section name comes from the connection helper and uses the raw
							// type name, not the formatted one.
							sectionedPropList.addSection(connectionPrompts.getConnectionSectionName(typeName), propList);
						}
					}
				}
			}
		}
		return sectionedPropList;
	}

	public TransportPromptModel deserialize(SectionedPropertyMap sectionedPropertyMap) {
		TransportPromptModel promptModel = new TransportPromptModel();
		Collection<String> sections = sectionedPropertyMap.getSections();
		// An input with no sections yields an empty model.
		if (!sections.isEmpty()) {
			ConnectionPromptsUtil connectionPrompts = new ConnectionPromptsUtil();
			SubstitutionPromptsUtil substitutionPrompts = new SubstitutionPromptsUtil();
			SectionedPropertyMap substitutions = new SectionedPropertyMap();
			Map<String, TransportPrompt> promptCache = new HashMap<String, TransportPrompt>();

			for (String sectionName : sections) {
				PropertyMap propertyMap = sectionedPropertyMap.getSection(sectionName);
				if (propertyMap == null) {
					continue;
				}

				// A section whose name contains "Connections: " anywhere becomes a connection
				// group. All other sections are gathered and become substitution groups only after
				// the loop, so every connection section has been read with promptCache before the
				// substitution helper receives it.
				if (sectionName.indexOf("Connections: ") > -1) {
					TransportPromptGroup promptGroup = connectionPrompts.deserializeConnectionPromptGroup(sectionName, propertyMap, promptCache);
					if (promptGroup != null) {
						promptModel.addPromptGroup(promptGroup);
					}
				} else {
					substitutions.setSection(sectionName, propertyMap);
				}
			}
			List<TransportPromptGroup> substitutionPromptGroups = substitutionPrompts.createSubstitutionPromptGroups(substitutions, promptCache);
			// A null result from the substitution helper adds no groups.
			if (substitutionPromptGroups != null) {
				for (TransportPromptGroup group : substitutionPromptGroups) {
					promptModel.addPromptGroup(group);
				}
			}
		}
		return promptModel;
	}

	/*********************************************************************************
	 * 
	 * Utility Methods
	 * 
	 *********************************************************************************/
	private String getFormattedGroupName(TransportPromptGroup promptGroup) {
		String typeName = promptGroup.getTypeName();
		return getFormattedGroupName(typeName);
	}

	/**
	 * serialize uses this to turn a group's type name into property keys via
	 * Strings.removeWhitespace.
	 */
	private String getFormattedGroupName(String typeName) {
		return Strings.removeWhitespace(typeName);
	}

}
