package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.MappableEntity;
import com.ralnoro.svcs.content.lifecycle.client.MappingResponse;
import com.ralnoro.svcs.content.lifecycle.client.Substitution;
import com.ralnoro.svcs.content.lifecycle.client.SubstitutionKey;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.PromptedSubstitutionMapping;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.SubstitutionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.SubstitutionMappingUtil;
import com.ralnoro.svcs.content.transport.client.TransportMapping;
import com.ralnoro.svcs.content.transport.client.mapping.TextPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPrompt;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptGroup;
import com.ralnoro.svcs.content.transport.client.mapping.TransportPromptModel;
import com.ralnoro.svcs.content.transport.client.mapping.Type;
import com.ralnoro.svcs.content.transport.client.mapping.ValueChooserPrompt;

import java.rmi.dgc.VMID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class handles the substitution prompts aspect of transport
 */
class SubstitutionPromptsUtil {

    /**
     * This map is keyed by mapping type name and rebuilt on each createSubstitutionPromptGroups
     * call that has sections. createSubstitutionPrompt reads and fills it, so it must be set
     * before that method runs.
     */
    private Map<String, TransportPromptGroup> substitutionPromptGroups;

    /**
     * Returns a list of prompt groups for the substitutions found in the nodes of the specified transport
     * operation, or an empty list if there are no substitutions for the nodes.
     *
     * @param operation The transport operation for which substitution prompts are created
     * @param promptCache The prompts cache that has previously created prompts for the transport
     * @param filterMappedPrompts Boolean indicating whether or not this method should only return unmapped prompts
     * @return Returns a list of prompt groups for the substitutions found in the nodes of the specified transport
     * operation, or an empty list if there are no substitutions for the nodes.
     */
    public List<TransportPromptGroup> getSubstitutionPrompts(TransportOperation<? extends TransportNode> operation,
        Map<String, TransportPrompt> promptCache, boolean filterMappedPrompts) {

        List<TransportPromptGroup> promptGroups = new ArrayList<TransportPromptGroup>();

        // Get the list of substitution objects, organized by mapping
        Map<PromptedSubstitutionMapping, List<Substitution>> substitutions = getSubstitutionsByMapping(
            operation.getOperationNodes());

        // If we didn't find any substitutions, simply return an empty list as the method result.
        SubstitutionMappingUtil subMappingUtil = new SubstitutionMappingUtil();
        // Mappings are visited in the order they were first met across the nodes, because the map
        // is a LinkedHashMap. That order decides whether a child's parent prompt is already
        // cached.
        for (PromptedSubstitutionMapping mapping : substitutions.keySet()) {
            String label = mapping.getTypeLabel(operation.getLocale());
            List<Substitution> mappingSubs = substitutions.get(mapping);
            if (filterMappedPrompts) {
                // Leave out substitutions whose previously created prompt is already mapped
                mappingSubs = new ArrayList<Substitution>(mappingSubs);
                for (Iterator<Substitution> subIter = mappingSubs.iterator(); subIter.hasNext();) {
                    TransportPrompt cachedPrompt = promptCache.get(subIter.next().getId());
                    if ((cachedPrompt != null) && cachedPrompt.isMapped()) {
                        subIter.remove();
                    }
                }
            }
            List<TransportPrompt> prompts = createSubstitutionPrompts(mapping, mappingSubs, promptCache,
                subMappingUtil);
            TransportPromptGroup group = createPromptGroup(mapping.getTypeName(), label, prompts);
            // A group is null only for an empty prompt list, which happens when every substitution
            // of the mapping was left out as already mapped.
            if (group != null) {
                promptGroups.add(group);
            }
        }

        return promptGroups;
    }

    private TransportPromptGroup createPromptGroup(String mappingName, String label, List<TransportPrompt> prompts) {
        TransportPromptGroup promptGroup = null;

        if (prompts != null && !prompts.isEmpty()) {
            if (prompts.size() > 1) {
                Collections.sort(prompts, new SubstitutionPromptSorter());
            }

            promptGroup = new TransportPromptGroup();
            promptGroup.setType(Type.SUBSTITUTION);
            promptGroup.setTypeLabel(label);
            promptGroup.setTypeName(mappingName);
            promptGroup.setPrompts(prompts);

            // Make sure we set the owning group on the prompts
            for (TransportPrompt prompt : prompts) {
                // Each prompt needs this back reference, because mapping a prompt against another
                // TransportMapping starts from its owning group.
                prompt.setOwningGroup(promptGroup);
            }
        }

        return promptGroup;
    }

    /**
     * Returns a map of the distinct substitutions found in the specified nodes, grouped by their prompted
     * substitution mapping. Substitutions without a mapping are skipped.
     *
     * @param nodes The transport nodes in which substitutions are found
     * @return Returns a map of the substitutions grouped by mapping, which is empty if none were found.
     */
    private Map<PromptedSubstitutionMapping, List<Substitution>> getSubstitutionsByMapping(
        List<? extends TransportNode> nodes) {

        SubstitutionMappingUtil mappingUtil = new SubstitutionMappingUtil();
        // Substitution equality decides whether a substitution shared by several nodes is grouped,
        // and prompted, only once.
        Set<Substitution> subCache = new HashSet<Substitution>(); // protects against multiple children having same
        // substitutions
        Map<PromptedSubstitutionMapping, List<Substitution>> mappingCache = new LinkedHashMap<PromptedSubstitutionMapping, List<Substitution>>();
        for (TransportNode node : nodes) {
            List<Substitution> substitutions = node.getSubstitutions();

            if (substitutions != null) {
                for (Substitution sub : substitutions) {
                    if (subCache.contains(sub)) {
                        continue;
                    }

                    subCache.add(sub);
                    PromptedSubstitutionMapping mapping = mappingUtil.getSubstitutionMapping(sub);
                    if (mapping != null) {
                        List<Substitution> substitutionsByType = mappingCache.get(mapping);
                        if (substitutionsByType == null) {
                            substitutionsByType = new ArrayList<Substitution>();
                            mappingCache.put(mapping, substitutionsByType);
                        }
                        substitutionsByType.add(sub);
                    }
                }
            }
        }

        return mappingCache;
    }

    private List<TransportPrompt> createSubstitutionPrompts(PromptedSubstitutionMapping mapping,
                                                            List<Substitution> substitutions,
                                                            Map<String, TransportPrompt> promptCache,
                                                            SubstitutionMappingUtil subMappingUtil) {

        List<TransportPrompt> prompts = new ArrayList<TransportPrompt>();

        for (Substitution sub : substitutions) {

            TransportPrompt newPrompt = null;

            switch (mapping.getSubstitutionPromptType()) {
            case VALUE_CHOOSER:
                newPrompt = new ValueChooserPrompt();
                break;
            case EDITABLE_TEXT:
                newPrompt = new TextPrompt();
                break;
            }

            // This must run before setId and the cache put, because it installs a fresh internal
            // key map on the prompt.
            cacheSubstitutionKeys(sub, newPrompt);
            newPrompt.setId(sub.getId());
            newPrompt.setSourceValue(sub.getSourceValue());
            newPrompt.setProperties(mapping.getSubstitutionProperties(sub, null));

            // hook up the child to its parent
            if (mapping instanceof SubstitutionDependency) {
                // The parent prompt is found only if it was already put in promptCache, keyed by
                // its id, which equals its substitution id. So a parent mapping's prompts must be
                // created before its children's, either earlier in this call or in an earlier call
                // sharing the same cache; otherwise the child keeps no parent.
                MappableEntity parentCP = sub.getParent();
                if (parentCP instanceof ConnectionPoint) {
                    // use the parent CP to get to the parent prompt
                    TransportPrompt parentPrompt = promptCache
                        .get(((ConnectionPoint)parentCP).getSourceId());
                    if (parentPrompt != null) {
                        newPrompt.setParentPrompt(parentPrompt);
                        parentPrompt.addChildPrompt(newPrompt);
                    }
                }
            }

            // cache the prompt by its id
            promptCache.put(newPrompt.getId(), newPrompt);
            prompts.add(newPrompt);
        }

        return prompts;
    }

    /**
     * This appends to the prompt's existing internal key instead of replacing it, so a shared
     * prompt accumulates the keys of every property it answers for. Duplicate keys are not
     * removed.
     */
    private void cacheSubstitutionKeys(TransportPrompt prompt, String objectPath, String propertyKey, String contextKey) {
        Map<String, List<SubstitutionKey>> internalKey = (Map) prompt.getInternalKey();

        if (internalKey == null) {
            internalKey = new HashMap<String, List<SubstitutionKey>>();
            prompt.setInternalKey(internalKey);
        }

        List<SubstitutionKey> substitutionKeys = internalKey.get(objectPath);
        if (substitutionKeys == null) {
            substitutionKeys = new ArrayList<SubstitutionKey>();
            internalKey.put(objectPath, substitutionKeys);
        }

        SubstitutionKey key = new SubstitutionKey();
        key.setPropertyKey(propertyKey);
        key.setContextKey(contextKey);
        substitutionKeys.add(key);
    }

    /**
     * This always replaces the prompt's internal key with a new map. Keys from every associated
     * object are collected under "name(type)".
     */
    private void cacheSubstitutionKeys(Substitution sub, TransportPrompt prompt) {
        Map<String, List<SubstitutionKey>> internalKey = new HashMap<String, List<SubstitutionKey>>();
        prompt.setInternalKey(internalKey);

        List<TransportNode> nodes = sub.getAssociatedObjects();
        if ((nodes != null) && !nodes.isEmpty()) {

            for (TransportNode node : nodes) {
                // Get the full path to the content object
                String name = null;
                ContentComponent comp = node.getContentObject();
                if (comp instanceof ContentNode) {
                    name = ((ContentNode)comp).getPath();
                } else {
                    // Content nodes are keyed by full path, other components only by name. Two
                    // non-node objects with the same name and type therefore share one entry.
                    name = comp.getName();
                }

                String path = getPathWithType(name, comp.getObjectTypeName());

                List<SubstitutionKey> keys = sub.getSubstitutionKeys(node);
                List<SubstitutionKey> substitutionKeys = internalKey.get(path);
                if (substitutionKeys == null) {
                    substitutionKeys = new ArrayList<SubstitutionKey>();
                    internalKey.put(path, substitutionKeys);
                }

                substitutionKeys.addAll(keys);
            }
        }
    }

    /**
     * This returns null, not an empty list, when there are no sections. Groups come out in the
     * order their types were first seen.
     */
    public List<TransportPromptGroup> createSubstitutionPromptGroups(SectionedPropertyMap substitutions,
                                                                     Map<String, TransportPrompt> promptCache) {
        List<TransportPromptGroup> promptGroups = null;

        // Create prompt groups and prompts for substitutions
        Collection<String> sections = substitutions.getSections();
        if (!sections.isEmpty()) {
            // A new map per call keeps groups from an earlier call out of this result.
            substitutionPromptGroups = new LinkedHashMap<String, TransportPromptGroup>();

            SubstitutionMappingUtil subMappingUtil = new SubstitutionMappingUtil();

            for (String sectionName : sections) {
                PropertyMap propertyMap = substitutions.getSection(sectionName);
                String propName = null;

                Iterator<String> iter = propertyMap.getPropertyIterator();
                while (iter.hasNext()) {
                    propName = iter.next();
                    String suffix = propertyMap.getPropertySuffix(propName);

                    // The mapping is chosen by the property's suffix. Properties whose suffix has
                    // no prompted mapping get no prompt.
                    PromptedSubstitutionMapping mapping = subMappingUtil.getSubstitutionMapping(suffix);
                    if (mapping != null) {
                        // create the TransportPrompt for the substitution
                        createSubstitutionPrompt(sectionName, propName, propertyMap, mapping);
                    }
                }
            }

            promptGroups = new ArrayList<TransportPromptGroup>(substitutionPromptGroups.values());
        }

        return promptGroups;
    }

    private void createSubstitutionPrompt(String objectPath, String propName, PropertyMap propertyMap,
                                          PromptedSubstitutionMapping mapping) {
        // get the context name
        ContextWrapper context = null;
        String contextName = mapping.getContextName();
        if (contextName != null) {

            // find the context
            context = getContext(propName, contextName, propertyMap);
        }

        String propertyValue = propertyMap.getProperty(propName);

        // get the substitution group for the type, creating it if needed
        TransportPromptGroup promptGroup = null;
        String type = mapping.getTypeName();
        if (!substitutionPromptGroups.containsKey(type)) {

            promptGroup = new TransportPromptGroup();
            promptGroup.setType(Type.SUBSTITUTION);
            promptGroup.setTypeName(mapping.getTypeName());
            // No locale is available here, so the type name doubles as the label.
            promptGroup.setTypeLabel(mapping.getTypeName());
            substitutionPromptGroups.put(type, promptGroup);
        } else {
            promptGroup = substitutionPromptGroups.get(type);
        }

        // find an existing prompt or create a new one, then cache the keys
        String contextValue = context == null ? null : context.getContextPropertyValue();
        // Prompts are shared. A property whose value matches an existing prompt in the same type
        // group reuses that prompt, and its keys are appended below. One prompt can therefore
        // answer for the same value in many objects and properties.
        TransportPrompt substitutionPrompt = getSubstitutionPrompt(promptGroup, propertyValue, contextValue);

        if (substitutionPrompt == null) {
            switch (mapping.getSubstitutionPromptType()) {
            case VALUE_CHOOSER:
                substitutionPrompt = new ValueChooserPrompt();
                break;
            case EDITABLE_TEXT:
                substitutionPrompt = new TextPrompt();
                break;
            default:
                // For any other prompt type nothing is created and no keys are cached.
                return; // only create prompt for valid prompt types
            }

            promptGroup.addPrompt(substitutionPrompt);
            // A fresh VMID string gives the new prompt an id distinct from other prompts.
            substitutionPrompt.setId(new VMID().toString());
            substitutionPrompt.setOwningGroup(promptGroup);
            substitutionPrompt.setSourceValue(propertyValue);
            // The target starts equal to the source, so an unanswered prompt keeps the original
            // value.
            substitutionPrompt.setTargetValue(propertyValue);
        }

        cacheSubstitutionKeys(substitutionPrompt, objectPath, propName, contextName);
    }

    private TransportPrompt getSubstitutionPrompt(TransportPromptGroup promptGroup, String propertyValue,
                                                  String contextValue) {
        List<TransportPrompt> prompts = promptGroup.getPrompts();
        if (prompts != null) {
            for (TransportPrompt prompt : prompts) {
                String sourceValue = prompt.getSourceValue();
                // Matching is case-sensitive here, while the sorter ignores case. A prompt with a
                // parent matches only when the parent's source value equals the context value.
                if (sourceValue.equals(propertyValue)) {

                    TransportPrompt parentPrompt = prompt.getParentPrompt();
                    if ((parentPrompt != null) && !contextValue.equals(parentPrompt.getSourceValue())) {
                        continue;
                    }

                    return prompt;
                }
            }
        }

        return null;
    }

    /**
     * Attempts to determine a context for the given property name, context name, and property map by looking in a well
     * known location, falling back to the first index of that location, and then finally falling back to the unindexed
     * and first indexed context name. If the context cannot be found, null is returned.
     *
     * @param propertyName The name of the property for which a context is desired
     * @param contextName The name of the context property
     * @param propertyMap The property map to search
     */
    private ContextWrapper getContext(String propertyName, String contextName, PropertyMap propertyMap) {
        // Example for property "p" and context "c": it tries "p.c", then the first index returned
        // for "p.c", then "c", then "c" at index 1. The first hit wins.
        ContextWrapper context;

        // First, check the "well-known" location
        String name = propertyName + "." + contextName;
        if (propertyMap.containsProperty(name)) {
            context = new ContextWrapper(name, propertyMap.getProperty(name));
            return context;
        }

        // Next, check other indexes.
        int[] indexes = propertyMap.getPropertyIndexes(name);
        if ((indexes != null) && (indexes.length > 0)) {

            String cn = PropertyMap.makeIndexedPropertyName(name, indexes[0]);
            context = new ContextWrapper(cn, propertyMap.getProperty(name, indexes[0]));
            return context;
        }

        // finally, check indexed and unindexed versions of context.
        if (propertyMap.containsProperty(contextName)) {

            context = new ContextWrapper(contextName, propertyMap.getProperty(contextName));
            return context;
        }

        // Only index 1 is tried here, not whichever indexes exist as in the second step.
        if (propertyMap.containsIndexedProperty(contextName, 1)) {

            String cn = PropertyMap.makeIndexedPropertyName(contextName, 1);
            context = new ContextWrapper(cn, propertyMap.getProperty(contextName, 1));
            return context;
        }

        return null;
    }

    /**
     * This pairs the context property name actually found, which may be indexed, with its value.
     */
    private class ContextWrapper {
        private String name;
        private String value;

        public ContextWrapper(String contextPropName, String contextPropValue) {
            this.name = contextPropName;
            this.value = contextPropValue;
        }

        public String getContextPropertyName() {
            return name;
        }

        public String getContextPropertyValue() {
            return value;
        }

    }

    /**
     * Adds the mapping value to the specified prompt's substitution, if one is found. The substitution is looked up
     * in the operation by the id of the prompt.
     *
     * @param prompt The prompt
     * @param response The mapping response specified by the user
     * @param operation An operation
     */
    public void mapSubstitutionPrompt(TransportPrompt prompt, MappingResponse response,
        TransportOperation<? extends TransportNode> operation) {

        SubstitutionMappingUtil mappingUtil = new SubstitutionMappingUtil();

        // The substitution is looked up by the prompt's id. A prompt without an id maps nothing.
        Substitution sub = getSubstitution(prompt, mappingUtil, operation);

        if (sub != null) {
            PromptedSubstitutionMapping mapping = mappingUtil.getSubstitutionMapping(sub);

            if (mapping != null) {

                // Set the mapping value
                prompt.setMapped(true);
                sub.setTargetValue(prompt.getTargetValue());

                // if there is a parent, apply its target value to the
                // sub's target context
                if (prompt.getParentPrompt() != null) {
                    // This reads the parent's target value as it stands now. If the parent has not
                    // been mapped yet, its current target is applied.
                    sub.setTargetContextValue(prompt.getParentPrompt().getTargetValue());
                }
            }
        }
    }

    /**
     * Given a TransportPrompt, find the mapping value that has been assigned to that TransportPrompt, using the
     * specified TransportMapping, and apply that to this TransportPrompt.
     *
     * @param prompt The prompt
     * @param response The mapping response specified by the user
     * @param operation An operation
     * @param mapping The transport mapping holding the mapped prompts
     */
    public void mapSubstitutionPrompt(TransportPrompt prompt, MappingResponse response,
        TransportOperation<? extends TransportNode> operation, TransportMapping mapping) {

        // A prompt without an owning group is left unmapped. createPromptGroup and
        // createSubstitutionPrompt both set this back reference.
        TransportPromptGroup thisGroup = prompt.getOwningGroup();
        if (thisGroup != null) {

            // find the prompt group for the specified prompt
            TransportPromptGroup mappingGroup = findMatchingPromptGroup(mapping, thisGroup.getTypeName());
            if (mappingGroup != null) {

                // for the specified prompt, find the closest matching prompt in the specified prompt group
                TransportPrompt mappingPrompt = findMatchingPrompt(mappingGroup, prompt);
                if (mappingPrompt != null) {

                    // set the target value of this prompt to the target value of the mapping prompt
                    prompt.setTargetValue(mappingPrompt.getTargetValue());

                    // now call the base mapping method to apply the value to the substitution.
                    mapSubstitutionPrompt(prompt, response, operation);
                }
            }
        }
    }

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
     * This returns the first prompt in the mapping group, in list order, that shares an object
     * path with this prompt and holds a key whose property key and context key both match. Later
     * candidates are never considered.
     */
    private TransportPrompt findMatchingPrompt(TransportPromptGroup mappingGroup, TransportPrompt prompt) {
        // loop through the keys and match them to their corresponding keys on other prompts
        Map<String, List<SubstitutionKey>> promptInternalKey = (Map) prompt.getInternalKey();
        if ((promptInternalKey != null) && !promptInternalKey.isEmpty()) {
            List<TransportPrompt> mappingPrompts = mappingGroup.getPrompts();

            if (mappingPrompts != null) {
                for (TransportPrompt mappingPrompt : mappingPrompts) {
                    Map<String, List<SubstitutionKey>> mappingPromptInternalKey = (Map) mappingPrompt.getInternalKey();
                    if ((mappingPromptInternalKey != null) && !mappingPromptInternalKey.isEmpty()) {
                        for (String objectPath : promptInternalKey.keySet()) {
                            if (mappingPromptInternalKey.containsKey(objectPath)) {
                                // compare the keys
                                List<SubstitutionKey> keys = promptInternalKey.get(objectPath);
                                if ((keys != null) && !keys.isEmpty()) {
                                    for (SubstitutionKey key : keys) {
                                        String propertyKey = key.getPropertyKey();
                                        String contextKey = key.getContextKey();

                                        if (containsMatchingKeys(propertyKey, contextKey,
                                            mappingPromptInternalKey.get(objectPath))) {
                                            return mappingPrompt;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    private boolean containsMatchingKeys(String propertyKey, String contextKey, List<SubstitutionKey> keys) {

        if ((keys != null) && !keys.isEmpty()) {
            for (SubstitutionKey key : keys) {
                String mappingPropertyKey = key.getPropertyKey();
                String mappingContextKey = key.getContextKey();

                // A null property key never matches. A null context key matches only a null
                // context key.
                if ((propertyKey != null) && propertyKey.equals(mappingPropertyKey)) {

                    if (contextKey != null) {
                        if (contextKey.equals(mappingContextKey)) {
                            return true;
                        }
                    } else if (mappingContextKey == null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private Substitution getSubstitution(TransportPrompt prompt, SubstitutionMappingUtil mappingUtil,
        TransportOperation<? extends TransportNode> operation) {

        String id = prompt.getId();
        return (id == null) ? null : mappingUtil.getSubstitution(operation, id);
    }

    private String getPathWithType(String path, String type) {
        // For example, path "/a/b" and type "x" give "/a/b(x)".
        return path + "(" + type + ")";
    }

    /*
     * Sorts substitution prompts by their source value, ignoring case
     */
    private class SubstitutionPromptSorter implements Comparator<TransportPrompt> {

        public int compare(TransportPrompt prompt1, TransportPrompt prompt2) {
            // Sorting ignores case. Collections.sort is stable, so values equal ignoring case keep
            // their creation order.
            return prompt1.getSourceValue().compareToIgnoreCase(prompt2.getSourceValue());
        }

    }

}
