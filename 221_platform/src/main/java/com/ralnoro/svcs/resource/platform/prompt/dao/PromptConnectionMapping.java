/*
 * Supplies the connection mapping for the "Prompt" content type. It gives the framework a type
 * label localized from the package resource bundle and the mapping name "Prompt", which matches
 * the ConnectionType type name.
 */
package com.ralnoro.svcs.resource.platform.prompt.dao;

import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRContentNodeConnectionMapping;

import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
@ConnectionType(typeNames = {"Prompt"})
/**
 * PromptConnectionMapping is the connection mapping for Prompt objects.
 */
public class PromptConnectionMapping extends AbstractOMRContentNodeConnectionMapping {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeLabel(Locale locale) {
        // The key resolved is "PromptConnectionMapping.TypeLabel.txt" for the given locale.
        return RB.getStringResource("PromptConnectionMapping" + "." + "TypeLabel" + "." + "txt", locale);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMappingName() {
        return "Prompt";
    }
}
