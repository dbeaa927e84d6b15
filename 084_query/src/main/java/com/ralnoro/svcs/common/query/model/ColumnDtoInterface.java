/*
 * Lets a column expression be read and written polymorphically: Jackson picks ColumnDto or
 * OMRColumnDto from the objectType name, and JAXB goes through AnyTypeAdapter because an interface
 * cannot be bound directly.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A column of a data source, used as an expression in a query.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({ @JsonSubTypes.Type(value = ColumnDto.class, name = "ColumnDto"),
    @JsonSubTypes.Type(value = OMRColumnDto.class, name = "OMRColumnDto") })
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
public interface ColumnDtoInterface extends ExpressionDtoInterface {

    DataSourceDtoInterface getDataSource();

    void setDataSource(DataSourceDtoInterface dataSource);
}
