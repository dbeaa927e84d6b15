package com.ralnoro.svcs.labeledentity.client;

import com.ralnoro.svcs.commons.IdentifiableBase;
import com.ralnoro.svcs.commons.ObjectIdentity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A text kept in several locales (its labels, one per locale) for an owning object, with the
 * locale whose label stands in for locales that have none.
 */
public class LabeledEntity extends IdentifiableBase
{
	private static final long serialVersionUID = 1L;

	private Locale defaultLocale;
	private final Map<Locale, Label> labels = new LinkedHashMap<Locale, Label>();
	private ObjectIdentity owningObject;

	/**
	 * @param defaultLocale the locale to fall back to
	 * @param labels the labels; a later label of the same locale replaces an earlier one
	 * @param owningObject the object the entity belongs to
	 */
	public LabeledEntity(Locale defaultLocale, List<Label> labels, ObjectIdentity owningObject)
	{
		this.defaultLocale = defaultLocale;
		if (null != labels)
		{
			for (Label label : labels)
			{
				this.labels.put(label.getLocale(), label);
			}
		}
		this.owningObject = owningObject;
	}

	public Locale getDefaultLocale()
	{
		return defaultLocale;
	}

	/** @return the labels by locale (the entity's own map) */
	public Map<Locale, Label> getLabels()
	{
		return labels;
	}

	/** @return the label of exactly this locale, or null */
	public Label getLabel(Locale locale)
	{
		return labels.get(locale);
	}

	public ObjectIdentity getOwningObject()
	{
		return owningObject;
	}

	@Override
	public String toString()
	{
		return "LabeledEntity[id=" + getId() + ", defaultLocale=" + defaultLocale + ", labels=" + labels.values() + "]";
	}
}
