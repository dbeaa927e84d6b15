package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import com.ralnoro.svcs.content.lifecycle.client.Substitution;
import com.ralnoro.svcs.content.transport.client.mapping.PromptProperties;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;

import java.util.List;
import java.util.Locale;

/**
 * The PromptedSubstitutionMapping interface defines the methods that are needed by mappings that
 * require substitution.
 * 
 */
public interface PromptedSubstitutionMapping {
	/**
	 * This is the name to use for an actual substitution
	 */
	public String getTypeName();
	
	/**
	 * Returns a string to use when displaying the name of the substitution type
	 */
	public String getTypeLabel(Locale locale);
	
	/**
	 * Returns the type of prompt to use for the substitutions.
	 */
	public PromptType getSubstitutionPromptType();
	
	/**
	 * Returns the name of the context in which the substitution should be performed.
	 */
	public String getContextName();
	
	/**
	 * Gets the list of properties for substitution.
	 */
	public List<PromptProperties> getSubstitutionProperties(Substitution substitution, Locale locale);
}
