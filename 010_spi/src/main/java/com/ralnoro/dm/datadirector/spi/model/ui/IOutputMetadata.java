/*
 * Describes one output field that IStep lists. It holds the field's type, key, label, mapping
 * target, default value and scope. It also holds flags for showing the field as a summary, a label
 * or a step status, and validation flags for required, nullable, resettable and zero-length
 * values. Two strings are named after a URI endpoint map, which IStep holds as a map from string
 * keys to IURIEndpoint objects. Jackson builds an OutputMetadata for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=OutputMetadata.class)
public interface IOutputMetadata
{
	public abstract String getType();

	public abstract void setType(String type);

	/**
	 * Because these boolean getters start with getIs, Jackson keeps the Is in the property name,
	 * for example isUISummaryField.
	 */
	public abstract boolean getIsUISummaryField();

	public abstract void setIsUISummaryField(boolean isUISummaryField);

	public abstract boolean getIsUILabelField();

	public abstract void setIsUILabelField(boolean isUILabelField);

	public abstract boolean getIsStepStatusField();

	public abstract void setIsStepStatusField(boolean isStepStatusField);

	public abstract boolean getIsRequired();

	public abstract void setIsRequired(boolean isRequired);

	public abstract boolean getIsNullable();

	public abstract void setIsNullable(boolean isNullable);

	public abstract boolean getIsResetable();

	public abstract void setIsResetable(boolean isResetable);

	public abstract boolean getIsZeroLengthValid();

	public abstract void setIsZeroLengthValid(boolean isZeroLengthValid);

	public abstract String getKey();

	public abstract void setKey(String key);

	public abstract String getKeyInURIEndpointMap();

	public abstract void setKeyInURIEndpointMap(String keyInURIEndpointMap);

	public abstract String getLabel();

	public abstract void setLabel(String label);

	public abstract String getMapsTo();

	public abstract void setMapsTo(String mapsTo);

	public abstract String getPropertyInURIEndpointMap();

	public abstract void setPropertyInURIEndpointMap(
			String propertyInURIEndpointMap);

	public abstract String getDefaultValue();
	
	public abstract void setDefaultValue(String val);	

	public abstract String getScope();

	public abstract void setScope(String scope);

}
