package com.ralnoro.svcs.labeledentity.client;

import java.util.Locale;

/**
 * Picks the label of a labeled entity for a locale, falling back to less specific locales and
 * then to the entity's default locale.
 */
public interface LabeledEntityEvaluationService
{
	String getLabel(LabeledEntity labeledEntity, Locale locale) throws LabeledEntityNotFoundException;

	String getLabel(String labeledEntityId, Locale locale) throws LabeledEntityNotFoundException;
}
