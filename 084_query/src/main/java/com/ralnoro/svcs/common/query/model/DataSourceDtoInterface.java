/*
 * Marks the types that can serve as a query's data source. It maps each objectType name for
 * Jackson to TableDto, OMRTableDto, PigTableDto or DataSelectionDto, and the adapter lets JAXB
 * marshal any implementing class.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonSubTypes({
	@JsonSubTypes.Type(value = TableDto.class, name = "TableDto"),
	@JsonSubTypes.Type(value = OMRTableDto.class, name = "OMRTableDto"),
	@JsonSubTypes.Type(value = PigTableDto.class, name = "PigTableDto"),
	@JsonSubTypes.Type(value = DataSelectionDto.class, name = "DataSelectionDto")})
@XmlJavaTypeAdapter(AnyTypeAdapter.class)
// allows oxm to handle class inheritance 
public interface DataSourceDtoInterface extends BaseDtoInterface, JoinNodeInterface {
}
