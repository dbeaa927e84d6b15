package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true) // ignores property(s) that this class doesn't contain
@XmlRootElement
public class DataTypeMetadataDto extends MetadataDto {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 2L;

    private int scalarValue;

	/**
	 * Default constructor
	 */
	public DataTypeMetadataDto() {
		// call default constructor for MetadataDto
	}
	
    /**
     * Constructor that stores the given id, name, description, and scalarValue
     * @param id
     * The DataTypeMetadataDto id
     * @param name
     * The DataTypeMetadataDto name
     * @param description
     * The DataTypeMetadataDto description
     * @param scalarValue
     * The DataTypeMetadataDto scalarValue
     */
    public DataTypeMetadataDto(String id, String name, String description, int scalarValue) {
        // Fields are set through the setters, so any subclass override of them also applies during
        // construction.
        setId(id);
        setName(name);
        setDescription(description);
        setScalarValue(scalarValue);
    }

	public int getScalarValue() {
        return scalarValue;
    }

    public void setScalarValue(int scalarValue) {
        this.scalarValue = scalarValue;
    }
}
