package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.PromptedSubstitutionMapping;
import com.ralnoro.svcs.content.transport.client.mapping.PromptType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implements common {@link PromptedSubstitutionMapping} method functionality to ensure proper 
 * {@link MetadataTemplate} instance injection.
 *
 */
public abstract class AbstractOMRPromptedSubstitutionMapping 
	implements PromptedSubstitutionMapping 
{

	/** The metadata template to use. */
	private MetadataTemplate metadataTemplate;

	/**
	 * Sets the metadata template instance to use.
	 * <p />
	 * Injected by Spring.
	 * <p />
	 * @param metadataTemplate
	 */
	@Autowired
	public void setMetadataTemplate(
			@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) 
	{
		// The qualifier selects the current-user template, matching the one injected into the
		// promotion DAOs.
		this.metadataTemplate = metadataTemplate;
	}
	
	/**
	 * Returns the metadata template instance to use.
	 * <p />
	 * @return MetadataTemplate
	 */
	public final MetadataTemplate getMetadataTemplate() 
	{
		return this.metadataTemplate;
	}
	
	/**
	 * Returns the prompt type used for substitutions, editable text by default.
	 */
	public PromptType getSubstitutionPromptType() 
	{
		// Subclasses override this to use a different prompt type.
		return PromptType.EDITABLE_TEXT;
	}
	
}
