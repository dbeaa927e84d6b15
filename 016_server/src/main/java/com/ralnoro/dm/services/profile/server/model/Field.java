/*
 * Serializable profile field. The constructor fixes id and name, and only the metrics have a
 * setter. The metrics stay null until setFieldMetrics is called.
 */
package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.dm.services.profile.spi.model.IField;
import com.ralnoro.dm.services.profile.spi.model.IFieldMetrics;

import java.io.Serializable;

/**
 * A field of a profiled table: its id, its name and its standard metrics.
 */
public class Field implements Serializable, IField {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	/**
	 * Not transient, so serializing a Field also serializes this, and the IFieldMetrics set here
	 * must itself be serializable.
	 */
	private IFieldMetrics fieldMetrics;

	public Field(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IFieldMetrics getFieldMetrics() {
		return fieldMetrics;
	}

	@Override
	public void setFieldMetrics(IFieldMetrics fieldMetrics) {
		this.fieldMetrics = fieldMetrics;
	}
}
