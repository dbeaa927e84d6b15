/*
 * Holds a labeled entity in flat form for the MyBatis mapper: default locale, a list of labels,
 * the owning object and the id inherited from IdentifiableBase. It converts in both directions.
 * One constructor copies a LabeledEntity, turning its label map's values into a list, and
 * toLabeledEntity builds a LabeledEntity back from these fields together with the id.
 */
package com.ralnoro.svcs.labeledentity.dao.mybatis;

import com.ralnoro.svcs.commons.IdentifiableBase;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.labeledentity.client.Label;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LabeledEntityData extends IdentifiableBase
{
	private static final long serialVersionUID = 1L;

	private Locale defaultLocale;
	private List<Label> labels;
	private ObjectIdentity owningObject;

	public LabeledEntityData(LabeledEntity labeledEntity)
	{
		// The label map's values go into a new ArrayList, so adding or removing list entries here
		// leaves the entity's map alone, though the Label objects themselves are shared.
		this(labeledEntity.getDefaultLocale(), new ArrayList<Label>(labeledEntity.getLabels().values()), labeledEntity.getOwningObject());
		// The chained constructor takes no id, so the entity's id is copied separately afterwards.
		setId(labeledEntity.getId());
	}

	/**
	 * Leaves owningObject null and the id unset, and keeps the given labels list as is rather than
	 * copying it.
	 */
	public LabeledEntityData(Locale defaultLocale, List<Label> labels)
	{
		this.defaultLocale = defaultLocale;
		this.labels = labels;
	}

	/**
	 * Constructor
	 *
	 * @param defaultLocale locale to use by definition
	 * @param labels a list of all the labels
	 * @param owningObject object to which this entity belongs
	 */
	public LabeledEntityData(Locale defaultLocale, List<Label> labels, ObjectIdentity owningObject)
	{
		this(defaultLocale,labels);
		this.owningObject = owningObject;
	}

	/**
	 * Constructor
	 */
	public LabeledEntityData()
	{
		// Starts with an empty list, so getLabels on an instance built this way returns a list
		// rather than null until setLabels replaces it.
		this.labels = new ArrayList<Label>();
	}

	public void setLabels(List<Label> labels)
	{
		this.labels = labels;
	}

	public List<Label> getLabels()
	{
		return labels;
	}

	public Locale getDefaultLocale()
	{
		return defaultLocale;
	}

	public void setDefaultLocale(Locale defaultLocale)
	{
		this.defaultLocale = defaultLocale;
	}


	public ObjectIdentity getOwningObject()
	{
		return owningObject;
	}

	public void setOwningObject(ObjectIdentity owningObject)
	{
		this.owningObject = owningObject;
	}

	LabeledEntity toLabeledEntity()
	{
		LabeledEntity ret = new LabeledEntity(this.defaultLocale, this.labels, this.owningObject);
		ret.setId(getId());
		return ret;
	}
}
