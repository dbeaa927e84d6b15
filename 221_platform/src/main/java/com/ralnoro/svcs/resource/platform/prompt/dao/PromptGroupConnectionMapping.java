/*
 * Supplies the connection mapping for the "PromptGroup" content type. It provides a type label
 * localized through RB and the mapping name "PromptGroup", the same string as the ConnectionType
 * type name, so the two stay paired.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
@ConnectionType(typeNames = {"PromptGroup"})
/**
 * PromptGroupConnectionMapping is the connection mapping for PromptGroup objects.
 */
public class PromptGroupConnectionMapping extends AbstractOMRContentNodeConnectionMapping {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeLabel(Locale locale) {
        // The key resolved is "PromptGroupConnectionMapping.TypeLabel.txt" for the given locale.
        return RB.getStringResource("PromptGroupConnectionMapping" + "." + "TypeLabel" + "." + "txt", locale);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMappingName() {
        return "PromptGroup";
    }
}
