/*
 * Groups function metadata with the category and data type metadata it refers to, as one list
 * object that Jackson and JAXB can serialize. Every list starts null and changes only through its
 * setter.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class FunctionMetadataListDto extends MetadataDto {
    private static final long serialVersionUID = 2L;

    public FunctionMetadataListDto() {
        /* default constructor */
    }

    private List<FunctionMetadataDto> functions;

    @XmlElementWrapper(name = "functions")
    @XmlElement(required = false, name = "function")
    public List<FunctionMetadataDto> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionMetadataDto> functions) {
        this.functions = functions;
    }

    private List<CategoryMetadataDto> categories;

    @XmlElementWrapper(name = "categories")
    @XmlElement(required = false, name = "category")
    public List<CategoryMetadataDto> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryMetadataDto> categories) {
        this.categories = categories;
    }

    private List<DataTypeMetadataDto> dataTypes;

    /**
     * Each data type is written as a datatType element inside the dataTypes wrapper, so XML
     * readers must match that exact name.
     */
    @XmlElementWrapper(name = "dataTypes")
    @XmlElement(required = false, name = "datatType")
    public List<DataTypeMetadataDto> getDataTypes() {
        return dataTypes;
    }

    public void setDataTypes(List<DataTypeMetadataDto> dataTypes) {
        this.dataTypes = dataTypes;
    }
}
